/*
 * Binds UploadingActivity's list, empty view and refresh layout from its layout, and clears them
 * on unbind.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadingActivity_ViewBinding implements Unbinder {
  private UploadingActivity target;

  public UploadingActivity_ViewBinding(UploadingActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UploadingActivity_ViewBinding(UploadingActivity target, View source) {
    this.target = target;

    target.rlvUploading = Utils.findRequiredViewAsType(source, R.id.rlv_uploading, "field 'rlvUploading'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UploadingActivity target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvUploading = null;
    target.llytNoData = null;
    target.refreshLayout = null;
  }
}
