/*
 * Assigns ApplyFragment's three view fields from views found by id in the given root view, and
 * clears them again on unbind. Each lookup is required and is checked against the field's type.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
    this.target = target;

    target.rlvApply = Utils.findRequiredViewAsType(source, R.id.rlv_apply, "field 'rlvApply'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyFragment target = this.target;
    // A second unbind finds target null and throws, so unbind succeeds at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvApply = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
