/*
 * Connects ScreenPopup's annotated fields to views found under a source view, and routes clicks on
 * tv_time, tv_be_start, tv_no_start and tv_end to onViewClicked. The constructor fills every
 * field. unbind reverses this by nulling each field and removing the four click listeners. unbind
 * may be called only once.
 */
package com.ixvera.shaobeilive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ScreenPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state marks the bindings as already cleared.
   */
  private ScreenPopup target;

  /**
   * These four view fields keep the clickable views so unbind can still detach their listeners
   * after the target's fields are nulled.
   */
  private View view7f0906cf;

  private View view7f090510;

  private View view7f09063e;

  private View view7f09057e;

  public ScreenPopup_ViewBinding(ScreenPopup target) {
    // Searches the target's own view hierarchy.
    this(target, target);
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here rather than
   * leaving a null field to fail later.
   */
  public ScreenPopup_ViewBinding(final ScreenPopup target, View source) {
    this.target = target;

    View view;
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlvCate = Utils.findRequiredViewAsType(source, R.id.rlv_cate, "field 'rlvCate'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0906cf = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap on tv_time opens a
    // single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_be_start, "field 'tvBeStart' and method 'onViewClicked'");
    target.tvBeStart = Utils.castView(view, R.id.tv_be_start, "field 'tvBeStart'", TextView.class);
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_start, "field 'tvNoStart' and method 'onViewClicked'");
    target.tvNoStart = Utils.castView(view, R.id.tv_no_start, "field 'tvNoStart'", TextView.class);
    view7f09063e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view7f09057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener here; ScreenPopup.init sets theirs.
    target.rlytPop = Utils.findRequiredView(source, R.id.rlyt_pop, "field 'rlytPop'");
    target.viGone = Utils.findRequiredView(source, R.id.vi_gone, "field 'viGone'");
  }

  @Override
  public void unbind() {
    ScreenPopup target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScreen = null;
    target.tvCancel = null;
    target.rlvCate = null;
    target.edtSearch = null;
    target.tvTime = null;
    target.tvBeStart = null;
    target.tvNoStart = null;
    target.tvEnd = null;
    target.rlytPop = null;
    target.viGone = null;

    // Listeners are removed so the views no longer hold a reference to the target through this
    // binding.
    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f09063e.setOnClickListener(null);
    view7f09063e = null;
    view7f09057e.setOnClickListener(null);
    view7f09057e = null;
  }
}
