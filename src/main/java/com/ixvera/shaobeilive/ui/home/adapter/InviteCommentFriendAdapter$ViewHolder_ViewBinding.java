/*
 * Binds the two views of an InviteCommentFriendAdapter.ViewHolder row when the holder's
 * constructor calls ButterKnife.bind. These are the group-letter TextView and the nested
 * CustomRecyclerView, and unbind clears both.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class InviteCommentFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteCommentFriendAdapter.ViewHolder target;

  public InviteCommentFriendAdapter$ViewHolder_ViewBinding(
      InviteCommentFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    // rlv_layout must be a CustomRecyclerView, or the lookup throws.
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteCommentFriendAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinyin = null;
    target.rlvLayout = null;
  }
}
