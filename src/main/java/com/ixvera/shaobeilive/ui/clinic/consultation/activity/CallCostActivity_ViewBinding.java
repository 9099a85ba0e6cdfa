/*
 * Connects CallCostActivity's annotated fields and its onViewClicked handler to the views of its
 * window. The constructor looks up each view by id and fails at once if any view is missing or has
 * the wrong type. It keeps the two clickable views in fields so unbind can detach their listeners.
 * unbind clears the target reference first, then nulls every bound field and listener, so a second
 * call throws because target is already null.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CallCostActivity_ViewBinding implements Unbinder {
  private CallCostActivity target;

  /**
   * Deduction toggle row (llyt_select), kept so unbind can remove its listener.
   */
  private View view7f09028d;

  /**
   * Confirm-pay view (tv_affirm_pay), kept so unbind can remove its listener.
   */
  private View view7f0904ea;

  @UiThread
  public CallCostActivity_ViewBinding(CallCostActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallCostActivity_ViewBinding(final CallCostActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when the view is missing or has
    // the wrong type.
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvCallMember = Utils.findRequiredViewAsType(source, R.id.tv_call_member, "field 'tvCallMember'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvCallDuration = Utils.findRequiredViewAsType(source, R.id.tv_call_duration, "field 'tvCallDuration'", TextView.class);
    target.tvCallMoneySummation = Utils.findRequiredViewAsType(source, R.id.tv_call_money_summation, "field 'tvCallMoneySummation'", TextView.class);
    target.tvCallTotalMoneySummation = Utils.findRequiredViewAsType(source, R.id.tv_call_total_money_summation, "field 'tvCallTotalMoneySummation'", TextView.class);
    target.tvServiceMoneySummation = Utils.findRequiredViewAsType(source, R.id.tv_service_money_summation, "field 'tvServiceMoneySummation'", TextView.class);
    target.tvServiceTotalMoneySummation = Utils.findRequiredViewAsType(source, R.id.tv_service_total_money_summation, "field 'tvServiceTotalMoneySummation'", TextView.class);
    target.llytDeduction = Utils.findRequiredViewAsType(source, R.id.llyt_deduction, "field 'llytDeduction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llyt_select, "method 'onViewClicked'");
    view7f09028d = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not flip the
    // deduction twice. Both clickable views route to the same onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm_pay, "method 'onViewClicked'");
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallTime = null;
    target.tvCallMember = null;
    target.ivSelect = null;
    target.tvCallDuration = null;
    target.tvCallMoneySummation = null;
    target.tvCallTotalMoneySummation = null;
    target.tvServiceMoneySummation = null;
    target.tvServiceTotalMoneySummation = null;
    target.llytDeduction = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
  }
}
