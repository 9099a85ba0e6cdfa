/*
 * Fills the activity's list, empty-view and refresh-layout fields by id. Each lookup is required,
 * so a missing id or a view of another type fails during binding. unbind nulls the fields again.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class NoClassHealthtActivity_ViewBinding implements Unbinder {
  private NoClassHealthtActivity target;

  public NoClassHealthtActivity_ViewBinding(NoClassHealthtActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoClassHealthtActivity_ViewBinding(NoClassHealthtActivity target, View source) {
    this.target = target;

    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvExchange'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoClassHealthtActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvExchange = null;
    target.llytNoData = null;
    target.refreshLayout = null;
  }
}
