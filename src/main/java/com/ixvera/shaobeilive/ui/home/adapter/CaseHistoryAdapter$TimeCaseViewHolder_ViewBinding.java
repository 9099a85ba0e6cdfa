/*
 * Binds the title and date text views of a CaseHistoryAdapter.TimeCaseViewHolder, which shares its
 * row layout with the select rows, and clears them on unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryAdapter$TimeCaseViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryAdapter.TimeCaseViewHolder target;

  public CaseHistoryAdapter$TimeCaseViewHolder_ViewBinding(CaseHistoryAdapter.TimeCaseViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseHistoryAdapter.TimeCaseViewHolder target = this.target;
    // As in the other bindings, target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
  }
}
