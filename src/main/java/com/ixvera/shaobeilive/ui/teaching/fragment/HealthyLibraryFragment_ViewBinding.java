/*
 * Binds the tab layout and view pager of HealthyLibraryFragment to views found by id in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class HealthyLibraryFragment_ViewBinding implements Unbinder {
  private HealthyLibraryFragment target;

  public HealthyLibraryFragment_ViewBinding(HealthyLibraryFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so both views must exist in the
    // layout.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthyLibraryFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpContent = null;
  }
}
