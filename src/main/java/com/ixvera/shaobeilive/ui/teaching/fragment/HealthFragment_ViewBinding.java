/*
 * Connects HealthFragment's four view fields to views found by id in its layout, and sends clicks
 * on the add button to onViewClicked; unbind nulls those fields and removes that listener.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  /**
   * Holds the add-button view itself, so unbind can still remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view7f0901a9;

  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // without these views fails at bind time.
    target.rlvHealth = Utils.findRequiredViewAsType(source, R.id.rlv_health, "field 'rlvHealth'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_health, "field 'ivAddHealth' and method 'onViewClicked'");
    target.ivAddHealth = Utils.castView(view, R.id.iv_add_health, "field 'ivAddHealth'", ImageView.class);
    view7f0901a9 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one tap
    // starts at most one CompileActivity launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvHealth = null;
    target.refreshLayout = null;
    target.ivAddHealth = null;
    target.llytNoData = null;

    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
