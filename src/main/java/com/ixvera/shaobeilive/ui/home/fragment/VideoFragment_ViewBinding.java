/*
 * Connects VideoFragment's grid, refresh layout and empty view to views found by id in an inflated
 * layout. It nulls them on unbind, so the fragment no longer holds them afterwards.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Through Butter Knife, each lookup throws if the id is missing or the view is not of the
    // expected type.
    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvExchange'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvExchange = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
