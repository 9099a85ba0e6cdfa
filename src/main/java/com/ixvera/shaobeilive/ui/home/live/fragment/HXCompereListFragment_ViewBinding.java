/*
 * Binds the tab strip and the non-swiping pager of HXCompereListFragment by id in the constructor,
 * and nulls both in unbind. Lookups throw if the layout lacks either id.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;

public class HXCompereListFragment_ViewBinding implements Unbinder {
  private HXCompereListFragment target;

  public HXCompereListFragment_ViewBinding(HXCompereListFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HXCompereListFragment target = this.target;
    // Prevents a double unbind: once target is cleared, any later call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpVideo = null;
  }
}
