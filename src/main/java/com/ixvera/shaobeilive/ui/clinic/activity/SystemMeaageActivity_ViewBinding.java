/*
 * Binds the three views SystemMeaageActivity uses, namely the list, its refresh layout and the
 * empty-state panel, by resource id, and nulls them again on unbind.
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

public class SystemMeaageActivity_ViewBinding implements Unbinder {
  private SystemMeaageActivity target;

  @UiThread
  public SystemMeaageActivity_ViewBinding(SystemMeaageActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMeaageActivity_ViewBinding(SystemMeaageActivity target, View source) {
    this.target = target;

    target.rlvSystme = Utils.findRequiredViewAsType(source, R.id.rlv_systme, "field 'rlvSystme'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMeaageActivity target = this.target;
    // Unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object remains.
    target.rlvSystme = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
