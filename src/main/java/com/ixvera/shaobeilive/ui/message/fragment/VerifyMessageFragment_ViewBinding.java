/*
 * Looks up the fragment's four views by id in the given root view and assigns them to its fields.
 * unbind sets those fields back to null.
 */
package com.ixvera.shaobeilive.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerifyMessageFragment_ViewBinding implements Unbinder {
  private VerifyMessageFragment target;

  public VerifyMessageFragment_ViewBinding(VerifyMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the error message.
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlltSearch = Utils.findRequiredViewAsType(source, R.id.rllt_search, "field 'rlltSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VerifyMessageFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that are being destroyed.
    target.rlvLayout = null;
    target.llytNoData = null;
    target.refreshLayout = null;
    target.rlltSearch = null;
  }
}
