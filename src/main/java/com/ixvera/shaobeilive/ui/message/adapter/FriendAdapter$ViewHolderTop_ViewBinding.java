/*
 * Binds the nine views of the friends-list header, three icon, count and container triples, to the
 * fields of FriendAdapter.ViewHolderTop, and later releases them. The constructor finds each one
 * by id under the header's root view and fails at once if one is missing or has the wrong type.
 * unbind clears the holder reference first, then nulls every view field, so the header views can
 * be collected.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class FriendAdapter$ViewHolderTop_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolderTop target;

  public FriendAdapter$ViewHolderTop_ViewBinding(FriendAdapter.ViewHolderTop target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.rlltAddFriend = Utils.findRequiredViewAsType(source, R.id.rllt_add_friend, "field 'rlltAddFriend'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.rlltGroup = Utils.findRequiredViewAsType(source, R.id.rllt_group, "field 'rlltGroup'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.rlltLike = Utils.findRequiredViewAsType(source, R.id.rllt_like, "field 'rlltLike'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendAdapter.ViewHolderTop target = this.target;
    // After the first unbind the reference is null, so calling unbind again throws instead of
    // quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tvMessageNum = null;
    target.rlltAddFriend = null;
    target.iv2 = null;
    target.tvGroupNum = null;
    target.rlltGroup = null;
    target.iv3 = null;
    target.tvLikeNum = null;
    target.rlltLike = null;
  }
}
