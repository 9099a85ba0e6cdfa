/*
 * Binds the conference activity's views and makes the right title both a field and the click
 * trigger for onViewClicked. The title view is found once, cast to TextView, and kept so unbind
 * can remove its debounced listener after clearing the fields.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.ScreenPopup;

public class HomeConferenceActivity_ViewBinding implements Unbinder {
  private HomeConferenceActivity target;

  private View rightTitleView;

  public HomeConferenceActivity_ViewBinding(HomeConferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeConferenceActivity_ViewBinding(final HomeConferenceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view argument, because only this one view triggers it.
        target.onViewClicked();
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.spvFilter = Utils.findRequiredViewAsType(source, R.id.spv_filter, "field 'spvFilter'", ScreenPopup.class);
  }

  @Override
  public void unbind() {
    HomeConferenceActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rightTitle = null;
    target.xTablayout = null;
    target.vpLive = null;
    target.viewLine = null;
    target.spvFilter = null;

    // Removing the listener stops the title view from referencing the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
