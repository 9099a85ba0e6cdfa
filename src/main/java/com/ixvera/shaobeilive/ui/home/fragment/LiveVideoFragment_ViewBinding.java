/*
 * Assigns the fragment's list, refresh layout and empty-view fields from the inflated view,
 * failing if any id is missing or has the wrong type. unbind nulls the same three fields and drops
 * the target.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveVideoFragment_ViewBinding implements Unbinder {
  private LiveVideoFragment target;

  @UiThread
  public LiveVideoFragment_ViewBinding(LiveVideoFragment target, View source) {
    this.target = target;

    target.rlvLive = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLive'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLive = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
