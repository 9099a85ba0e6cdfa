/*
 * Binds the level image and the marker image of a LevelAdapter row holder by id. Both fields are
 * cleared on unbind, which may run only once; a repeated call throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LevelAdapter$LeaveWordViewHolder_ViewBinding implements Unbinder {
  private LevelAdapter.LeaveWordViewHolder target;

  public LevelAdapter$LeaveWordViewHolder_ViewBinding(LevelAdapter.LeaveWordViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist in item_leave with these types, or the lookup throws.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LevelAdapter.LeaveWordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevel = null;
    target.ivView = null;
  }
}
