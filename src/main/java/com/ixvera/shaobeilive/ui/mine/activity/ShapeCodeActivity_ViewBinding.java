/*
 * Fills ShapeCodeActivity's five view fields from a view tree and sends taps on the tv_share view
 * to the activity's onViewClicked. unbind undoes both, and each binder can be unbound only once.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

/**
 * Binds ShapeCodeActivity's views and click handlers.
 */
public class ShapeCodeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private ShapeCodeActivity target;

  /**
   * Kept so that unbind can still detach the listener after the activity's tvShare field has been
   * nulled.
   */
  private View tvShareView;

  public ShapeCodeActivity_ViewBinding(ShapeCodeActivity target) {
    // Looks up every id across the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShapeCodeActivity_ViewBinding(final ShapeCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view has another class; the quoted
    // string names the field in that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShapeCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvHospital = null;
    target.ivCode = null;
    target.tvShare = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
