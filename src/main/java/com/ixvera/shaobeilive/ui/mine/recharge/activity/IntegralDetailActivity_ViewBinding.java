/*
 * Binds IntegralDetailActivity's spacer, title, total, tab layout and pager by id from the given
 * root. It also gives rl_back a debounced click listener that calls onViewClicked. The activity
 * has no field for rl_back, so that view is kept only here for unbind to clear. unbind nulls the
 * activity's fields and detaches the listener, and throws if called a second time.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.gaohui.xtablayout.XTabLayout;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  private View rlBackView;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    // No cast is needed because statusBarView is declared as a plain View.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpIntegral = Utils.findRequiredViewAsType(source, R.id.vp_integral, "field 'vpIntegral'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // Once target is null, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.centerTitle = null;
    target.tvIntegral = null;
    target.xTablayout = null;
    target.vpIntegral = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
