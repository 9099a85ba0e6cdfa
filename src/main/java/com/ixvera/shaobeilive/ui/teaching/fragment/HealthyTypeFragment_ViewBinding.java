/*
 * Connects HealthyTypeFragment's three view fields to the views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a layout without one of
 * these ids, or with a view of another type there, fails during binding rather than later.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthyTypeFragment_ViewBinding implements Unbinder {
  private HealthyTypeFragment target;

  public HealthyTypeFragment_ViewBinding(HealthyTypeFragment target, View source) {
    this.target = target;

    target.rlvHealth = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvHealth'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthyTypeFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvHealth = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
