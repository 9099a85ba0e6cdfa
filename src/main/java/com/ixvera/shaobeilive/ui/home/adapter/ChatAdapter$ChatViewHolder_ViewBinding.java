/*
 * Connects each view field of a ChatAdapter.ChatViewHolder to its child view in an item_chat row,
 * and later releases those references. ButterKnife.bind finds this class by the holder's binary
 * class name with _ViewBinding appended, so renaming either class breaks that lookup.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {
  /**
   * Refers to the holder until unbind runs; null afterwards means the bindings have already been
   * released.
   */
  private ChatAdapter.ChatViewHolder target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when source has no view
   * with that id or the view has another type. A layout mismatch therefore fails as soon as the
   * row is created, not later when the field is used.
   */
  public ChatAdapter$ChatViewHolder_ViewBinding(ChatAdapter.ChatViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llytImg = Utils.findRequiredViewAsType(source, R.id.llyt_img, "field 'llytImg'", LinearLayout.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvBanned = Utils.findRequiredViewAsType(source, R.id.tv_banned, "field 'tvBanned'", TextView.class);
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'ivGiftImg'", ImageView.class);
    target.rlltGift = Utils.findRequiredViewAsType(source, R.id.rllt_gift, "field 'rlltGift'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ChatViewHolder target = this.target;
    // A second unbind throws. Clearing target before the fields are nulled marks this binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.tvName = null;
    target.ivImg = null;
    target.llytImg = null;
    target.tvGiftName = null;
    target.tvGiftContent = null;
    target.tvBanned = null;
    target.ivGiftImg = null;
    target.rlltGift = null;
  }
}
