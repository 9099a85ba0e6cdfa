/*
 * Fills TeachActivity's tab strip and pager fields from a view tree and nulls them on unbind,
 * which may run only once per binder.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gaohui.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

/**
 * Binds TeachActivity's views and click handlers.
 */
public class TeachActivity_ViewBinding implements Unbinder {
  private TeachActivity target;

  public TeachActivity_ViewBinding(TeachActivity target) {
    // Uses the window's decor view, so both ids are searched for across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeachActivity_ViewBinding(final TeachActivity target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'vpLayout'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeachActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpLayout = null;
  }
}
