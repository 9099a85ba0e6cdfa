/*
 * Looks up the fragment's list, refresh layout and empty view by id and assigns them to its
 * fields, throwing if a view is missing or has the wrong type. unbind sets those fields back to
 * null.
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

public class MedicineInformationFragment_ViewBinding implements Unbinder {
  private MedicineInformationFragment target;

  @UiThread
  public MedicineInformationFragment_ViewBinding(MedicineInformationFragment target, View source) {
    this.target = target;

    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvExchange'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineInformationFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call clears the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvExchange = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
