/*
 * Binds the letter header TextView and the nested CustomRecyclerView of a
 * SponsorGroupChatAdapter.ViewHolder, and clears both on unbind. A lookup throws
 * IllegalStateException if an ID is missing or the view has another type, and a second unbind
 * throws.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class SponsorGroupChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SponsorGroupChatAdapter.ViewHolder target;

  public SponsorGroupChatAdapter$ViewHolder_ViewBinding(SponsorGroupChatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    SponsorGroupChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinyin = null;
    target.rlvLayout = null;
  }
}
