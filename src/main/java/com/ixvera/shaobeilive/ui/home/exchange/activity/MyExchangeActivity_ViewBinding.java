package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.gaohui.xtablayout.XTabLayout;

/**
 * Binds the views of MyExchangeActivity into its fields;
 * every lookup is required, so a layout without one of the ids fails at bind time.
 */
public class MyExchangeActivity_ViewBinding implements Unbinder {
  private MyExchangeActivity target;

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target, View source) {
    this.target = target;

    target.tabsFive = Utils.findRequiredViewAsType(source, R.id.tabsFive, "field 'tabsFive'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsFive = null;
    target.vpContent = null;
  }
}
