/*
 * Connects a CaseHistoryDetailAdapter.ImageViewHolder to its row for ButterKnife, setting tvName
 * and the rlvPhoto grid when the holder is built and clearing both in unbind().
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class CaseHistoryDetailAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryDetailAdapter.ImageViewHolder target;

  @UiThread
  public CaseHistoryDetailAdapter$ImageViewHolder_ViewBinding(
      CaseHistoryDetailAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // findRequiredViewAsType throws when rlv_photo is absent or is not a CustomRecyclerView, so
    // the image layout must contain that widget type.
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryDetailAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlvPhoto = null;
  }
}
