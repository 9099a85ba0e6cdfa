/*
 * Assigns the list, the refresh layout and the no-data container from the inflated layout to the
 * fragment's three fields. Each view is looked up by id and checked against its type, so a missing
 * or mismatched view fails when binding. unbind clears those fields and drops the fragment
 * reference, and calling it twice throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.home.exchange.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeCheckFragment_ViewBinding implements Unbinder {
  private ExchangeCheckFragment target;

  public ExchangeCheckFragment_ViewBinding(ExchangeCheckFragment target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
  }
}
