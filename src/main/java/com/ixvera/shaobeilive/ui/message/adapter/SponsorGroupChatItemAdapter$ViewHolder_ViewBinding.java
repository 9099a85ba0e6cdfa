/*
 * Binds the four views of a SponsorGroupChatItemAdapter.ViewHolder to their layout IDs, and nulls
 * them again on unbind.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class SponsorGroupChatItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SponsorGroupChatItemAdapter.ViewHolder target;

  public SponsorGroupChatItemAdapter$ViewHolder_ViewBinding(
      SponsorGroupChatItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // cb_select is looked up as an ImageView and civ_head as a CircleImageView. If the layout's
    // views are of other types, or an ID is missing, the lookup throws IllegalStateException
    // naming the field.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SponsorGroupChatItemAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.civHead = null;
    target.tvNickName = null;
    target.tvContent = null;
  }
}
