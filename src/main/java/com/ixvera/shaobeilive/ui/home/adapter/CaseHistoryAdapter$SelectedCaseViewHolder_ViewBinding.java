/*
 * Binds the title, chosen-value text and nested list views of a
 * CaseHistoryAdapter.SelectedCaseViewHolder, and clears them on unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryAdapter$SelectedCaseViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryAdapter.SelectedCaseViewHolder target;

  public CaseHistoryAdapter$SelectedCaseViewHolder_ViewBinding(
      CaseHistoryAdapter.SelectedCaseViewHolder target, View source) {
    this.target = target;

    // tv_title and tv_sex are also looked up for TimeCaseViewHolder, because the adapter builds
    // both holders from the same row layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlvSelected = Utils.findRequiredViewAsType(source, R.id.rlv_selected, "field 'rlvSelected'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseHistoryAdapter.SelectedCaseViewHolder target = this.target;
    // A binding that is already cleared throws on a repeated unbind rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
    target.rlvSelected = null;
  }
}
