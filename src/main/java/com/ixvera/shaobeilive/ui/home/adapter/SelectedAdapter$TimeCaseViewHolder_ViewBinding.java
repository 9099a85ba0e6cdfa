/*
 * Binds the title and value labels of a TimeCaseViewHolder row from its root view; unbind nulls
 * them and throws when run a second time.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SelectedAdapter$TimeCaseViewHolder_ViewBinding implements Unbinder {
  private SelectedAdapter.TimeCaseViewHolder target;

  public SelectedAdapter$TimeCaseViewHolder_ViewBinding(SelectedAdapter.TimeCaseViewHolder target,
      View source) {
    this.target = target;

    // Only these two ids are looked up, so the row layout may hold more views than this holder
    // uses; a missing one of the two throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedAdapter.TimeCaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSex = null;
  }
}
