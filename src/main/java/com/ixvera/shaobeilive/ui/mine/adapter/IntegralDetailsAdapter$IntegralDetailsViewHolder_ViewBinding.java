/*
 * Binds the title and count text views of an IntegralDetailsAdapter row holder by id, and unbind
 * clears both fields. A second unbind throws IllegalStateException because target is already null.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class IntegralDetailsAdapter$IntegralDetailsViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailsAdapter.IntegralDetailsViewHolder target;

  public IntegralDetailsAdapter$IntegralDetailsViewHolder_ViewBinding(
      IntegralDetailsAdapter.IntegralDetailsViewHolder target, View source) {
    this.target = target;

    // The binding writes to the holder field tvTile by name, so renaming that field means changing
    // this line and the unbind line too.
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailsAdapter.IntegralDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTile = null;
    target.tvCount = null;
  }
}
