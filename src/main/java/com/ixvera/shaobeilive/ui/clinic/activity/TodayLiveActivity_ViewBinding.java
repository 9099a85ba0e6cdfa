/*
 * Connects the three view fields of TodayLiveActivity to views found by resource ID, and sets them
 * back to null on unbind. The one-argument constructor looks the views up in the activity window's
 * decor view.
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

public class TodayLiveActivity_ViewBinding implements Unbinder {
  private TodayLiveActivity target;

  @UiThread
  public TodayLiveActivity_ViewBinding(TodayLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayLiveActivity_ViewBinding(TodayLiveActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is absent or is not of the requested type.
    target.rlvTodayLive = Utils.findRequiredViewAsType(source, R.id.rlv_today_live, "field 'rlvTodayLive'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayLiveActivity target = this.target;
    // Only one unbind is allowed. target is cleared before the fields are, so a repeated call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTodayLive = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
