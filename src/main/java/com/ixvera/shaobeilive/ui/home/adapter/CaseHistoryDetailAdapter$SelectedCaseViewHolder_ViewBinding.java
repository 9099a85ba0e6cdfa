/*
 * Connects a CaseHistoryDetailAdapter.SelectedCaseViewHolder to its row for ButterKnife, filling
 * the title and value TextViews and the nested RecyclerView when the holder is built and nulling
 * all three in unbind().
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryDetailAdapter$SelectedCaseViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryDetailAdapter.SelectedCaseViewHolder target;

  @UiThread
  public CaseHistoryDetailAdapter$SelectedCaseViewHolder_ViewBinding(
      CaseHistoryDetailAdapter.SelectedCaseViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The view is typed as a plain RecyclerView, so the layout may use RecyclerView or any
    // subclass of it; any other view type makes the lookup throw.
    target.rlvSelected = Utils.findRequiredViewAsType(source, R.id.rlv_selected, "field 'rlvSelected'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryDetailAdapter.SelectedCaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
    target.rlvSelected = null;
  }
}
