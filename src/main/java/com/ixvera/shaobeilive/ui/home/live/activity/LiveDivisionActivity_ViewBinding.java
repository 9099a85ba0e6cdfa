/*
 * Binds LiveDivisionActivity's tab layout and pager fields, and makes a tap on iv_back call its
 * no-argument onViewClicked. unbind nulls the fields, detaches the back listener and throws if
 * called twice.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class LiveDivisionActivity_ViewBinding implements Unbinder {
  private LiveDivisionActivity target;

  private View ivBackView;

  public LiveDivisionActivity_ViewBinding(LiveDivisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDivisionActivity_ViewBinding(final LiveDivisionActivity target, View source) {
    this.target = target;

    View view;
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    // iv_back has no field; the view is kept in ivBackView only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveDivisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpVideo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
