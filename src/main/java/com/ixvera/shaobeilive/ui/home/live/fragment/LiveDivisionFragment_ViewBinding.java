/*
 * Looks up the tab strip and the pager of a LiveDivisionFragment by id and stores them in its
 * fields; unbind clears both fields and may run only once.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.gaohui.xtablayout.XTabLayout;

public class LiveDivisionFragment_ViewBinding implements Unbinder {
  private LiveDivisionFragment target;

  public LiveDivisionFragment_ViewBinding(LiveDivisionFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    LiveDivisionFragment target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpVideo = null;
  }
}
