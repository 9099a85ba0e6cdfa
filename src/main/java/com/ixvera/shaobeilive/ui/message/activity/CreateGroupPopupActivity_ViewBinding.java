/*
 * Binds CreateGroupPopupActivity's cover image, name field and cancel and OK labels to their
 * layout views, and installs click listeners on three of them. The cover calls the no-argument
 * onViewClicked, which opens the picker. Cancel and OK call onViewClicked(View), which switches on
 * the view id to either finish or submit. unbind nulls the fields and removes the three listeners,
 * and it may run only once.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class CreateGroupPopupActivity_ViewBinding implements Unbinder {
  private CreateGroupPopupActivity target;

  /**
   * Each stored view is one that got a click listener; unbind uses these fields to detach those
   * listeners.
   */
  private View view7f0902c6;

  private View view7f090531;

  private View view7f090646;

  public CreateGroupPopupActivity_ViewBinding(CreateGroupPopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupPopupActivity_ViewBinding(final CreateGroupPopupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.niv_add_cover, "field 'nivAddCover' and method 'onViewClicked'");
    target.nivAddCover = Utils.castView(view, R.id.niv_add_cover, "field 'nivAddCover'", NiceImageView.class);
    view7f0902c6 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap opens the picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The name field gets no listener; it is only read on submit.
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the activity can tell cancel from OK by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f090646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupPopupActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivAddCover = null;
    target.edtGroupName = null;
    target.tvCancel = null;
    target.tvOk = null;

    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f090646.setOnClickListener(null);
    view7f090646 = null;
  }
}
