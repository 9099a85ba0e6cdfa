/*
 * Finds the tab bar and pager by id in the inflated view and assigns them to
 * MyLiveDivisionFragment's fields, then sets both back to null on unbind.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.gaohui.xtablayout.XTabLayout;

public class MyLiveDivisionFragment_ViewBinding implements Unbinder {
  private MyLiveDivisionFragment target;

  public MyLiveDivisionFragment_ViewBinding(MyLiveDivisionFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyLiveDivisionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    this.target = null;

    target.xTablayout = null;
    target.vpVideo = null;
  }
}
