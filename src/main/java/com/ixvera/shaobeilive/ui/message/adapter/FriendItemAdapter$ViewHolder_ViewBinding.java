/*
 * Binds the avatar, nickname, name, service-price and right-side container views of a friend row
 * to FriendItemAdapter.ViewHolder. The constructor fails at once if any id is missing or has the
 * wrong type. unbind clears the holder reference and then every field. A second unbind call
 * throws, because the reference is already null after the first one.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class FriendItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendItemAdapter.ViewHolder target;

  public FriendItemAdapter$ViewHolder_ViewBinding(FriendItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.llytRight = Utils.findRequiredViewAsType(source, R.id.llyt_right, "field 'llytRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendItemAdapter.ViewHolder target = this.target;
    // The reference is null after the first unbind, so this check turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvNickName = null;
    target.tvAddress = null;
    target.tvServiceMoney = null;
    target.llytRight = null;
  }
}
