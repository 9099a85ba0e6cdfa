/*
 * Connects HealthyTeacherLibrayActivity's tab strip and pager fields to views found by id under
 * the given root, and nulls them on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. A second unbind call throws
 * IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class HealthyTeacherLibrayActivity_ViewBinding implements Unbinder {
  private HealthyTeacherLibrayActivity target;

  public HealthyTeacherLibrayActivity_ViewBinding(HealthyTeacherLibrayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthyTeacherLibrayActivity_ViewBinding(HealthyTeacherLibrayActivity target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthyTeacherLibrayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpContent = null;
  }
}
