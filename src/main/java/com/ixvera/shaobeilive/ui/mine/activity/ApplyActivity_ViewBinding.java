/*
 * Binds the list, refresh layout and empty-state layout of ApplyActivity to their fields by id,
 * and nulls them again on unbind. A missing view or one of the wrong type makes the lookup fail,
 * naming the field in its message.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // The decor view as root covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    // Throws on a second unbind, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.srlLayout = null;
    target.llytNoData = null;
  }
}
