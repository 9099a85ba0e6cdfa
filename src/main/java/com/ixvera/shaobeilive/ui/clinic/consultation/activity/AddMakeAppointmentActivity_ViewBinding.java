/*
 * Connects AddMakeAppointmentActivity's view fields to the views in its layout and routes taps on
 * five views to onViewClicked. The two-argument constructor finds each view in source, checks its
 * type, and keeps every clickable view in a field so unbind can later detach its listener. The
 * one-argument form uses the window's decor view as the source. unbind clears all fields and
 * listeners, and it can run only once.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class AddMakeAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks this field to refuse a second call.
   */
  private AddMakeAppointmentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f090531;

  private View view7f090692;

  private View view7f0906b3;

  private View view7f090695;

  private View view7f090690;

  public AddMakeAppointmentActivity_ViewBinding(AddMakeAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMakeAppointmentActivity_ViewBinding(final AddMakeAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.edtCallTime = Utils.findRequiredViewAsType(source, R.id.edt_call_time, "field 'edtCallTime'", EditText.class);
    // tvSelectTime is both a bound field and a click source, so a single lookup serves both, and
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view7f090695 = view;
    // The debouncing listener filters repeated taps before forwarding the view to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_call_type, "field 'tvSelectCallType' and method 'onViewClicked'");
    target.tvSelectCallType = Utils.castView(view, R.id.tv_select_call_type, "field 'tvSelectCallType'", TextView.class);
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.rlltBottom = Utils.findRequiredViewAsType(source, R.id.rllt_bottom, "field 'rlltBottom'", RelativeLayout.class);
    // The personnel, cancel and submit views get a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_select_personnel, "method 'onViewClicked'");
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMakeAppointmentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelected = null;
    target.edtCallTime = null;
    target.tvSelectTime = null;
    target.tvSelectCallType = null;
    target.llytRoot = null;
    target.rlltBottom = null;

    // Removing the listeners stops the views from keeping references back to the activity after
    // unbinding.
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
  }
}
