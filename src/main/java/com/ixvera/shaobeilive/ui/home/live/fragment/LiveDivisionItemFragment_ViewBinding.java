/*
 * Finds the fragment's two RecyclerViews, refresh layout and no-data container by id in the
 * inflated view and assigns them to its fields, then sets them back to null on unbind.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveDivisionItemFragment_ViewBinding implements Unbinder {
  private LiveDivisionItemFragment target;

  /**
   * Each lookup throws with the named field in its message if the id is missing or the view is not
   * of the expected type.
   */
  public LiveDivisionItemFragment_ViewBinding(LiveDivisionItemFragment target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_class_layout, "field 'rlvLayout'", RecyclerView.class);
    target.rlvLive = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLive'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveDivisionItemFragment target = this.target;
    // Target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.rlvLive = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
