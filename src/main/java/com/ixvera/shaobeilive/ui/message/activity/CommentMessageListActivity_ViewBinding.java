/*
 * Looks up CommentMessageListActivity's list, refresh layout and no-data panel by id and assigns
 * them to its fields, failing at once if a view is missing or has the wrong type. No click
 * handlers are attached. unbind clears those fields exactly once and throws if it is called again.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentMessageListActivity_ViewBinding implements Unbinder {
  private CommentMessageListActivity target;

  public CommentMessageListActivity_ViewBinding(CommentMessageListActivity target) {
    // Binds against the window decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentMessageListActivity_ViewBinding(CommentMessageListActivity target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
  }
}
