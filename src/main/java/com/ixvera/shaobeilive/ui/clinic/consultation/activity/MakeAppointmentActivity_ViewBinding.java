/*
 * Wires MakeAppointmentActivity to its layout: the constructor finds the tab bar, the pager and
 * the add button under the given root and stores them in the activity. It sends add-button taps to
 * onViewClicked through a debounced listener. unbind clears those fields and the listener.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.gaohui.xtablayout.XTabLayout;

public class MakeAppointmentActivity_ViewBinding implements Unbinder {
  private MakeAppointmentActivity target;

  private View tvAddMakeView;

  public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MakeAppointmentActivity_ViewBinding(final MakeAppointmentActivity target, View source) {
    this.target = target;

    target.tabsFive = Utils.findRequiredViewAsType(source, R.id.tabsFive, "field 'tabsFive'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The add button is both a field and a click target, so it is looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_add_make, "field 'tvAddMake' and method 'onViewClicked'");
    target.tvAddMake = Utils.castView(view, R.id.tv_add_make, "field 'tvAddMake'", TextView.class);
    tvAddMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakeAppointmentActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsFive = null;
    target.vpContent = null;
    target.tvAddMake = null;

    // Removing the listener stops the button from holding the activity after unbinding.
    tvAddMakeView.setOnClickListener(null);
    tvAddMakeView = null;
  }
}
