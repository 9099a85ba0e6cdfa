/*
 * Binds the title label, value label and nested RecyclerView of a SelectedCaseViewHolder row from
 * its root view, and unbind releases them, throwing on a second call.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedAdapter$SelectedCaseViewHolder_ViewBinding implements Unbinder {
  private SelectedAdapter.SelectedCaseViewHolder target;

  public SelectedAdapter$SelectedCaseViewHolder_ViewBinding(SelectedAdapter.SelectedCaseViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The layout must hold a RecyclerView under this id; a missing id or another view class makes
    // the lookup throw with the field name.
    target.rlvSelected = Utils.findRequiredViewAsType(source, R.id.rlv_selected, "field 'rlvSelected'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectedAdapter.SelectedCaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
    target.rlvSelected = null;
  }
}
