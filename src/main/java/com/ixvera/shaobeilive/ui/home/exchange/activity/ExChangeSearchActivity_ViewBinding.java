/*
 * Connects ExChangeSearchActivity's list, empty-state layout and refresh layout fields to views
 * found by id, and clears them on unbind. There are no click listeners, so unbind only resets the
 * three fields and the target.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExChangeSearchActivity_ViewBinding implements Unbinder {
  private ExChangeSearchActivity target;

  public ExChangeSearchActivity_ViewBinding(ExChangeSearchActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExChangeSearchActivity_ViewBinding(ExChangeSearchActivity target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExChangeSearchActivity target = this.target;
    // unbind works once; a second call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.llytNoData = null;
    target.srfLayout = null;
  }
}
