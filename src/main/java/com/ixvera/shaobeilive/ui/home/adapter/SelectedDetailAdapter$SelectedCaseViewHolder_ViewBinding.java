/*
 * Binds a SelectedCaseViewHolder row. ButterKnife.bind in the holder's constructor locates this
 * class by name. Its constructor copies the title view, the value view and a nested RecyclerView
 * from the row into the holder, and unbind clears them and the target together.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedDetailAdapter$SelectedCaseViewHolder_ViewBinding implements Unbinder {
  private SelectedDetailAdapter.SelectedCaseViewHolder target;

  public SelectedDetailAdapter$SelectedCaseViewHolder_ViewBinding(
      SelectedDetailAdapter.SelectedCaseViewHolder target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // rlv_selected must exist as a RecyclerView in the row, or the lookup throws. The same
    // item_select_detail layout also serves TimeCaseViewHolder, which does not look it up.
    target.rlvSelected = Utils.findRequiredViewAsType(view, R.id.rlv_selected, "field 'rlvSelected'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectedDetailAdapter.SelectedCaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
    target.rlvSelected = null;
  }
}
