/*
 * Connects the three view fields of ToDaySubscribeActivity to views found by resource ID, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToDaySubscribeActivity_ViewBinding implements Unbinder {
  private ToDaySubscribeActivity target;

  @UiThread
  public ToDaySubscribeActivity_ViewBinding(ToDaySubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToDaySubscribeActivity_ViewBinding(ToDaySubscribeActivity target, View source) {
    this.target = target;

    // If a view is missing or has a different type, this throws an exception whose message names
    // the field given here.
    target.rlvSubscribe = Utils.findRequiredViewAsType(source, R.id.rlv_subscribe, "field 'rlvSubscribe'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDaySubscribeActivity target = this.target;
    // unbind may run only once. A second call throws, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSubscribe = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
