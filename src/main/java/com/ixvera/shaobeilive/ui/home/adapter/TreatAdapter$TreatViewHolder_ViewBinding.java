/*
 * Looks up the treat row's name, content and time text views in the item view by ID and stores
 * them in the holder. unbind nulls them and the target; a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class TreatAdapter$TreatViewHolder_ViewBinding implements Unbinder {
  private TreatAdapter.TreatViewHolder target;

  public TreatAdapter$TreatViewHolder_ViewBinding(TreatAdapter.TreatViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is absent from the layout or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TreatAdapter.TreatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
