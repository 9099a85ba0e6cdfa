/*
 * Binds the six views of a comment-message row to the fields of
 * CommentMessageListAdapter.ViewHolder, and later releases them. The constructor looks up each
 * view by id under the row's root view. Utils.findRequiredViewAsType fails at once if a view is
 * missing or has another type. unbind drops the holder reference and nulls every field so the
 * views can be collected.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class CommentMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentMessageListAdapter.ViewHolder target;

  public CommentMessageListAdapter$ViewHolder_ViewBinding(CommentMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRevert = Utils.findRequiredViewAsType(source, R.id.tv_revert, "field 'tvRevert'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentMessageListAdapter.ViewHolder target = this.target;
    // The holder reference is cleared just below, so a second unbind finds null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvRevert = null;
    target.tvContent = null;
    target.rlvLayout = null;
  }
}
