/*
 * Connects a CaseHistoryDetailAdapter.TimeCaseViewHolder to its row for ButterKnife, filling
 * tvTitle and tvSex when the holder is built and nulling them in unbind().
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryDetailAdapter$TimeCaseViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryDetailAdapter.TimeCaseViewHolder target;

  @UiThread
  public CaseHistoryDetailAdapter$TimeCaseViewHolder_ViewBinding(
      CaseHistoryDetailAdapter.TimeCaseViewHolder target, View source) {
    this.target = target;

    // Both ids also appear in the select layout, because date rows are inflated from that same
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryDetailAdapter.TimeCaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
  }
}
