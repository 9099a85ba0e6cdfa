/*
 * Fills the four view fields of one reply-row ViewHolder by finding each view by id in the row and
 * casting it to the field's type. unbind nulls its held target before clearing the fields, so it
 * works once and a second call throws IllegalStateException. The row layout must hold every one of
 * these ids, since each lookup is required.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class ExchangeDetailsCommentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeDetailsCommentItemAdapter.ViewHolder target;

  public ExchangeDetailsCommentItemAdapter$ViewHolder_ViewBinding(ExchangeDetailsCommentItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeDetailsCommentItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.tvDelete = null;
    target.tvCommentContent = null;
  }
}
