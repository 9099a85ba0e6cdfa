/*
 * Binding for an InviteCommentAdapter2 object: the constructor looks up civ_avatar as a
 * CropImageView in the source view and stores it on the adapter's field. unbind sets that field
 * back to null.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.yalantis.ucrop.view.CropImageView;

public class InviteCommentAdapter2_ViewBinding implements Unbinder {
  private InviteCommentAdapter2 target;

  public InviteCommentAdapter2_ViewBinding(InviteCommentAdapter2 target, View source) {
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CropImageView.class);
  }

  @Override
  public void unbind() {
    InviteCommentAdapter2 target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
  }
}
