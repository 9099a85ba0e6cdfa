/*
 * Assigns MightVideoActivty's tab layout and pager fields from views found by id. It also forwards
 * taps on iv_back to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the whole window through its decor view. The clicked view is kept in view7f0901ab so
 * unbind can detach its listener; unbind nulls all references and throws if called twice.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;

public class MightVideoActivty_ViewBinding implements Unbinder {
  private MightVideoActivty target;

  private View view7f0901ab;

  @UiThread
  public MightVideoActivty_ViewBinding(MightVideoActivty target) {
    // The decor view is used as the root so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MightVideoActivty_ViewBinding(final MightVideoActivty target, View source) {
    this.target = target;

    View view;
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Keeping this reference lets unbind remove the click listener later.
    view7f0901ab = view;
    // The debouncing wrapper filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MightVideoActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpVideo = null;

    // Detaching the listener stops a later tap from calling into the unbound activity.
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
