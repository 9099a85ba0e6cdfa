/*
 * Connects a NewFriendItemAdapter.ViewHolder to its friend-request row: the constructor finds
 * seven views by id and stores each one in the matching holder field, and unbind sets every one of
 * them back to null and then refuses to run a second time.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class NewFriendItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFriendItemAdapter.ViewHolder target;

  @UiThread
  public NewFriendItemAdapter$ViewHolder_ViewBinding(NewFriendItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent from the inflated row or the view
    // is not of the expected class. This keeps the holder from ever holding a half-filled set of
    // views.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llytRight = Utils.findRequiredViewAsType(source, R.id.llyt_right, "field 'llytRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewFriendItemAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvNickName = null;
    target.tvLeft = null;
    target.tvContent = null;
    target.tvAddFriend = null;
    target.tvCancel = null;
    target.llytRight = null;
  }
}
