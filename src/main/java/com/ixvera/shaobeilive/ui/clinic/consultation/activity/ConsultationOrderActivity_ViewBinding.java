/*
 * Binds ConsultationOrderActivity's tab layout and pager from its window and throws if either view
 * is missing or has another type. unbind clears both fields, and because target is nulled first, a
 * second call throws.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.gaohui.xtablayout.XTabLayout;

public class ConsultationOrderActivity_ViewBinding implements Unbinder {
  private ConsultationOrderActivity target;

  @UiThread
  public ConsultationOrderActivity_ViewBinding(ConsultationOrderActivity target) {
    // The decor view is the search root, so both views are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationOrderActivity_ViewBinding(ConsultationOrderActivity target, View source) {
    this.target = target;

    target.tabsFive = Utils.findRequiredViewAsType(source, R.id.tabsFive, "field 'tabsFive'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsFive = null;
    target.vpContent = null;
  }
}
