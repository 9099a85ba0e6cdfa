/*
 * Binds the two tab views and the pager of TwoCodeActivity by resource ID, and routes clicks on
 * both tabs to onViewClicked. It keeps its own references to the two clickable views, so unbind
 * can detach their listeners even after the activity's fields have been cleared.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;

public class TwoCodeActivity_ViewBinding implements Unbinder {
  private TwoCodeActivity target;

  /**
   * These references are held separately because unbind sets the target's fields to null before it
   * removes the listeners.
   */
  private View tvTwoCodeView;
  private View tvDoctorCodeView;

  @UiThread
  public TwoCodeActivity_ViewBinding(TwoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeActivity_ViewBinding(final TwoCodeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up and cast in two steps because it serves as both a field and a click
    // source. The error message names both.
    view = Utils.findRequiredView(source, R.id.tv_two_code, "field 'tvTwoCode' and method 'onViewClicked'");
    target.tvTwoCode = Utils.castView(view, R.id.tv_two_code, "field 'tvTwoCode'", TextView.class);
    tvTwoCodeView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick is called, so
    // onViewClicked does not fire in bursts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_code, "field 'tvDoctorCode' and method 'onViewClicked'");
    target.tvDoctorCode = Utils.castView(view, R.id.tv_doctor_code, "field 'tvDoctorCode'", TextView.class);
    tvDoctorCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager has no click handler, so a single typed lookup is enough for it.
    target.vpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'vpLayout'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCodeActivity target = this.target;
    // A repeated unbind throws here, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTwoCode = null;
    target.tvDoctorCode = null;
    target.vpLayout = null;

    // Removing the listeners stops the tab views from calling back into an activity whose fields
    // are now null.
    tvTwoCodeView.setOnClickListener(null);
    tvTwoCodeView = null;
    tvDoctorCodeView.setOnClickListener(null);
    tvDoctorCodeView = null;
  }
}
