/*
 * Connects a NewFriendAdapter.ViewHolder to its row layout: the constructor looks up the pinyin
 * label and the nested list by id and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class NewFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFriendAdapter.ViewHolder target;

  @UiThread
  public NewFriendAdapter$ViewHolder_ViewBinding(NewFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once, naming the quoted field, if the id is missing or is
    // of another type, so a layout mismatch never leaves a null field.
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewFriendAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinyin = null;
    target.rlvLayout = null;
  }
}
