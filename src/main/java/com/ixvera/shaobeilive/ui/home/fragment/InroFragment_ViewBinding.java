package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

/**
 * Binds the doctor header views of InroFragment and forwards taps on the lecturer introduction to
 * onViewClicked; unbind reverses every assignment made here.
 */
public class InroFragment_ViewBinding implements Unbinder {
  private InroFragment target;

  private View tvLecturerView;

  @UiThread
  public InroFragment_ViewBinding(final InroFragment target, View source) {
    this.target = target;

    View view;
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    // The introduction view is kept in a field so unbind can detach its listener; the debouncing
    // listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_lecturer, "method 'onViewClicked'");
    tvLecturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InroFragment target = this.target;
    // A second unbind throws, so callers must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctor = null;
    target.tvName = null;
    target.tvHospital = null;
    target.tvLecturer = null;

    // Clearing the listener drops the anonymous class that holds the fragment, so the view cannot
    // keep it alive.
    tvLecturerView.setOnClickListener(null);
    tvLecturerView = null;
  }
}
