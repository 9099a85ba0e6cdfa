/*
 * Looks up ToDayMeetingActivity's meeting list, refresh layout and empty-state panel by id and
 * assigns them to its fields; unbind later sets them back to null.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToDayMeetingActivity_ViewBinding implements Unbinder {
  private ToDayMeetingActivity target;

  @UiThread
  public ToDayMeetingActivity_ViewBinding(ToDayMeetingActivity target) {
    // Delegates with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToDayMeetingActivity_ViewBinding(ToDayMeetingActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, with the quoted field name in the message.
    target.rlvTodayMeeting = Utils.findRequiredViewAsType(source, R.id.rlv_today_meeting, "field 'rlvTodayMeeting'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDayMeetingActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTodayMeeting = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
