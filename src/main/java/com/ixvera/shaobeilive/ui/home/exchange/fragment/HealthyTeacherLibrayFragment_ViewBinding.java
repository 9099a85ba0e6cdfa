/*
 * Binds five required views from the inflated layout to the fragment's fields by id and type: the
 * list, the no-data text, the no-data container, the refresh layout and the outer RelativeLayout.
 * Binding fails on any missing or mismatched view. unbind nulls those fields and its own reference
 * to the fragment.
 */
package com.ixvera.shaobeilive.ui.home.exchange.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthyTeacherLibrayFragment_ViewBinding implements Unbinder {
  private HealthyTeacherLibrayFragment target;

  public HealthyTeacherLibrayFragment_ViewBinding(HealthyTeacherLibrayFragment target,
      View source) {
    this.target = target;

    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvExchange'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlltLayout = Utils.findRequiredViewAsType(source, R.id.rllt_layout, "field 'rlltLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthyTeacherLibrayFragment target = this.target;
    // The fragment reference is cleared on the first unbind, so a second call reaches this check
    // and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvExchange = null;
    target.tvNoData = null;
    target.llytNoData = null;
    target.refreshLayout = null;
    target.rlltLayout = null;
  }
}
