/*
 * Binds ExChangeFragment's three view fields by id from the inflated layout and clears them again
 * on unbind.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExChangeFragment_ViewBinding implements Unbinder {
  private ExChangeFragment target;

  public ExChangeFragment_ViewBinding(ExChangeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error.
    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvExchange'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExChangeFragment target = this.target;
    // Unbind may run only once, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvExchange = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
