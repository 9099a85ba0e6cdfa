/*
 * Binding for an InviteCommentAdapter object: the constructor looks up civ_avatar as a
 * CropImageView in the source view and stores it on the adapter's field. unbind sets that field
 * back to null.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.yalantis.ucrop.view.CropImageView;

public class InviteCommentAdapter_ViewBinding implements Unbinder {
  private InviteCommentAdapter target;

  public InviteCommentAdapter_ViewBinding(InviteCommentAdapter target, View source) {
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CropImageView.class);
  }

  @Override
  public void unbind() {
    InviteCommentAdapter target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
  }
}
