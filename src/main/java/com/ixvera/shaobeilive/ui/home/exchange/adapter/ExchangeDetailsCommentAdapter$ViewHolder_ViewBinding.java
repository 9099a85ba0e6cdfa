/*
 * Fills the five view fields of one comment-row ViewHolder from its row view and later clears
 * them. The constructor finds each view by id, casts it to the field's type and stores it on the
 * target holder. unbind nulls its own reference before clearing the fields, so it works once and a
 * second call throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class ExchangeDetailsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeDetailsCommentAdapter.ViewHolder target;

  public ExchangeDetailsCommentAdapter$ViewHolder_ViewBinding(ExchangeDetailsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent, so the row layout must contain all five
    // ids with these view types.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.rlvItemComment = Utils.findRequiredViewAsType(source, R.id.rlv_item_comment, "field 'rlvItemComment'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeDetailsCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.tvDelete = null;
    target.tvCommentContent = null;
    target.rlvItemComment = null;
  }
}
