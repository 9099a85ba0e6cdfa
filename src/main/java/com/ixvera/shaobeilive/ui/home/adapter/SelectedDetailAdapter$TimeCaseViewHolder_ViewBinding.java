/*
 * Binds a TimeCaseViewHolder row. The constructor, found by ButterKnife.bind through this class's
 * name, stores the title and value TextViews into the holder. unbind clears them and the target.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedDetailAdapter$TimeCaseViewHolder_ViewBinding implements Unbinder {
  private SelectedDetailAdapter.TimeCaseViewHolder target;

  public SelectedDetailAdapter$TimeCaseViewHolder_ViewBinding(
      SelectedDetailAdapter.TimeCaseViewHolder target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only these two ids are required, although the same item_select_detail row also carries the
    // nested list that SelectedCaseViewHolder binds.
    target.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedDetailAdapter.TimeCaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
  }
}
