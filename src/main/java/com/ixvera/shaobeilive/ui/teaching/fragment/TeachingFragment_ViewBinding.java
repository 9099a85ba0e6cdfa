/*
 * Binds a TeachingFragment's tab layout and view pager to the views with matching ids under a
 * given root view, and clears both references again on unbind.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class TeachingFragment_ViewBinding implements Unbinder {
  private TeachingFragment target;

  public TeachingFragment_ViewBinding(TeachingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from source or the view found has
    // another type, so the layout must contain both.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeachingFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpLive = null;
  }
}
