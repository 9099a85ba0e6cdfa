/*
 * Connects the fragment's three view fields to views looked up by id in the inflated layout and
 * sets them back to null on unbind. A missing id or a view of the wrong type makes the constructor
 * throw. unbind can run only once per binding.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BannedListFragment_ViewBinding implements Unbinder {
  private BannedListFragment target;

  @UiThread
  public BannedListFragment_ViewBinding(BannedListFragment target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannedListFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.srfLayout = null;
    target.llytNoData = null;
  }
}
