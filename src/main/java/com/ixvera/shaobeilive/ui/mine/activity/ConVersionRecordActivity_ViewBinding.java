/*
 * Assigns the record list, the refresh layout and the no-data layout to ConVersionRecordActivity
 * from the given root. It binds no click handlers, so it keeps no view references of its own.
 * unbind() works once: it nulls the target first, throws IllegalStateException if called again,
 * and then clears the three fields.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ConVersionRecordActivity's views and click handlers.
 */
public class ConVersionRecordActivity_ViewBinding implements Unbinder {
  private ConVersionRecordActivity target;

  public ConVersionRecordActivity_ViewBinding(ConVersionRecordActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConVersionRecordActivity_ViewBinding(final ConVersionRecordActivity target, View source) {
    this.target = target;

    target.rlvRecord = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'rlvRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConVersionRecordActivity target = this.target;
    // Clearing the target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecord = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
