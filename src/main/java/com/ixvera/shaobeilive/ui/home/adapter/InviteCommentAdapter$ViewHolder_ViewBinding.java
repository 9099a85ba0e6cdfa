/*
 * Looks up the avatar CircleImageView of an InviteCommentAdapter.ViewHolder row by id when the
 * holder's constructor calls ButterKnife.bind, and sets it to null on unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class InviteCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteCommentAdapter.ViewHolder target;

  public InviteCommentAdapter$ViewHolder_ViewBinding(InviteCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no civ_avatar view or that view is not a CircleImageView.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    InviteCommentAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
  }
}
