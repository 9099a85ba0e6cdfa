/*
 * Fills the title text and photo grid fields of a CaseHistoryAdapter.ImageViewHolder from its row
 * view, and clears them later, the same way as the other row bindings in this package.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class CaseHistoryAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryAdapter.ImageViewHolder target;

  public CaseHistoryAdapter$ImageViewHolder_ViewBinding(CaseHistoryAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseHistoryAdapter.ImageViewHolder target = this.target;
    // target is nulled first, so any later unbind throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlvPhoto = null;
  }
}
