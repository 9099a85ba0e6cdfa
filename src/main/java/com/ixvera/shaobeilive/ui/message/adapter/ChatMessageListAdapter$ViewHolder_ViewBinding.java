/*
 * Fills the fields of a conversation row holder from its item view: avatar, a message-count text,
 * name, message content, time, a SwipeMenuLayout, a delete text and the main row layout. Each
 * lookup throws if the id is missing or the view has another type, naming the field in the
 * message. No click listeners are set here, so unbind only nulls the eight fields and refuses a
 * second call.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.SwipeMenuLayout;

public class ChatMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMessageListAdapter.ViewHolder target;

  @UiThread
  public ChatMessageListAdapter$ViewHolder_ViewBinding(ChatMessageListAdapter.ViewHolder target,
      View source) {
    // Stored so unbind can reach the holder; clearing it is what makes a repeated unbind throw.
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvChatMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_num, "field 'tvChatMessageNum'", TextView.class);
    target.tvMessageName = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tvMessageName'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.smlLayout = Utils.findRequiredViewAsType(source, R.id.sml_layout, "field 'smlLayout'", SwipeMenuLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlltMain = Utils.findRequiredViewAsType(source, R.id.rllt_main, "field 'rlltMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.civAvatar = null;
    target.tvChatMessageNum = null;
    target.tvMessageName = null;
    target.tvMessageContent = null;
    target.tvMessageTime = null;
    target.smlLayout = null;
    target.tvDelete = null;
    target.rlltMain = null;
  }
}
