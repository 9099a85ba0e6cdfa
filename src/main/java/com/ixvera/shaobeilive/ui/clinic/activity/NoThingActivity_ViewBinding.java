/*
 * Binds NoThingActivity's layout views to its fields and wires click handling, ButterKnife style.
 * The constructor looks up three clickable rows and three text views under a root view and stores
 * each in the activity. Each row gets a listener that forwards to the activity's onViewClicked.
 * unbind reverses this once: it nulls the activity's fields, detaches the listeners and drops its
 * own references.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class NoThingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NoThingActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the activity's fields are nulled.
   */
  private View rllytTodaySubscribeView;
  private View rllytTodayMeetingView;
  private View rllytTodayLiveView;

  public NoThingActivity_ViewBinding(NoThingActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoThingActivity_ViewBinding(final NoThingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, naming the field and method in the message;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rllyt_today_subscribe, "field 'rllytTodaySubscribe' and method 'onViewClicked'");
    target.rllytTodaySubscribe = Utils.castView(view, R.id.rllyt_today_subscribe, "field 'rllytTodaySubscribe'", RelativeLayout.class);
    rllytTodaySubscribeView = view;
    // All three rows pass the clicked view to the same onViewClicked, so the handler can tell them
    // apart only by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllyt_today_meeting, "field 'rllytTodayMeeting' and method 'onViewClicked'");
    target.rllytTodayMeeting = Utils.castView(view, R.id.rllyt_today_meeting, "field 'rllytTodayMeeting'", RelativeLayout.class);
    rllytTodayMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllyt_today_live, "field 'rllytTodayLive' and method 'onViewClicked'");
    target.rllytTodayLive = Utils.castView(view, R.id.rllyt_today_live, "field 'rllytTodayLive'", RelativeLayout.class);
    rllytTodayLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubscribeNumber = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_number, "field 'tvSubscribeNumber'", TextView.class);
    target.tvMeetingNumber = Utils.findRequiredViewAsType(source, R.id.tv_meeting_number, "field 'tvMeetingNumber'", TextView.class);
    target.tvLiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_live_number, "field 'tvLiveNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    NoThingActivity target = this.target;
    // A repeated call fails here instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rllytTodaySubscribe = null;
    target.rllytTodayMeeting = null;
    target.rllytTodayLive = null;
    target.tvSubscribeNumber = null;
    target.tvMeetingNumber = null;
    target.tvLiveNumber = null;

    rllytTodaySubscribeView.setOnClickListener(null);
    rllytTodaySubscribeView = null;
    rllytTodayMeetingView.setOnClickListener(null);
    rllytTodayMeetingView = null;
    rllytTodayLiveView.setOnClickListener(null);
    rllytTodayLiveView = null;
  }
}
