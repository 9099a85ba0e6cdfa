/*
 * Connects the tab layout and view pager fields to views found by id in the inflated layout, and
 * clears them on unbind. A missing id or a view of the wrong type makes the constructor throw, and
 * a second unbind throws.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.gaohui.xtablayout.XTabLayout;

public class CompereListFragment_ViewBinding implements Unbinder {
  private CompereListFragment target;

  @UiThread
  public CompereListFragment_ViewBinding(CompereListFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompereListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpVideo = null;
  }
}
