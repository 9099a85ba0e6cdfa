/*
 * Assigns ConferenceFragment's list, refresh layout and empty-state view from its layout by id,
 * and clears them again in unbind. Each view is required and must have the stated type; otherwise
 * binding fails with a message naming the field.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConferenceFragment_ViewBinding implements Unbinder {
  private ConferenceFragment target;

  public ConferenceFragment_ViewBinding(ConferenceFragment target, View source) {
    this.target = target;

    target.rlvConference = Utils.findRequiredViewAsType(source, R.id.rlv_conference, "field 'rlvConference'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConferenceFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvConference = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
