/*
 * Connects ConsultationActivity's annotated fields and onViewClicked to its window's views.
 * right_title is both a bound field and a click target, so it is looked up once and cast. The
 * other four rows only get click listeners, and every clickable view is kept in a field for
 * unbind. A missing or wrongly typed view throws while binding. unbind nulls target first, so a
 * second call throws, then clears the fields and detaches all five listeners.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  /**
   * right_title view, kept so unbind can remove its listener.
   */
  private View view7f090361;

  /**
   * rllt_consultation_order view, kept so unbind can remove its listener.
   */
  private View view7f090386;

  /**
   * rllt_make_appointment view, kept so unbind can remove its listener.
   */
  private View view7f090397;

  /**
   * rllt_my_make_appointment view, kept so unbind can remove its listener.
   */
  private View view7f090398;

  /**
   * rllt_consultation view, kept so unbind can remove its listener.
   */
  private View view7f090385;

  @UiThread
  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    this.target = target;

    View view;
    // Looked up with findRequiredView and then castView, so a single lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090361 = view;
    // Every listener forwards to onViewClicked, which picks the action by view id. Debouncing
    // filters rapid repeat taps, so one quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvConsultationOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_consultation_order_number, "field 'tvConsultationOrderNumber'", TextView.class);
    target.tvMakeAppointmentNum = Utils.findRequiredViewAsType(source, R.id.tv_make_appointment_num, "field 'tvMakeAppointmentNum'", TextView.class);
    target.tvMyMakeAppointmentNum = Utils.findRequiredViewAsType(source, R.id.tv_my_make_appointment_num, "field 'tvMyMakeAppointmentNum'", TextView.class);
    // llytRoot has no listener. It is bound only to serve as the popup anchor.
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rllt_consultation_order, "method 'onViewClicked'");
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_make_appointment, "method 'onViewClicked'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_my_make_appointment, "method 'onViewClicked'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_consultation, "method 'onViewClicked'");
    view7f090385 = view;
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
    ConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.tvConsultationOrderNumber = null;
    target.tvMakeAppointmentNum = null;
    target.tvMyMakeAppointmentNum = null;
    target.llytRoot = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
