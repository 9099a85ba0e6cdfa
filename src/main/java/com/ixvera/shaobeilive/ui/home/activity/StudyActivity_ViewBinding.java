/*
 * Connects StudyActivity's three view fields to views looked up by id under a root view; unbind
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * root. findRequiredViewAsType fails at bind time if a view is missing or has the wrong type.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyActivity_ViewBinding(StudyActivity target, View source) {
    this.target = target;

    target.rlvStudy = Utils.findRequiredViewAsType(source, R.id.rlv_study, "field 'rlvStudy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvStudy = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
