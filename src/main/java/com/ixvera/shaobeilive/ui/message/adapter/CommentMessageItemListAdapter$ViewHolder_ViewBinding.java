/*
 * Fills a comment row holder's name and content TextViews from its item view, throwing if either
 * id is missing or has another type. unbind nulls both fields and throws on a second call.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CommentMessageItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentMessageItemListAdapter.ViewHolder target;

  @UiThread
  public CommentMessageItemListAdapter$ViewHolder_ViewBinding(
      CommentMessageItemListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups run against the row passed as source, not against an activity window.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageItemListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above rejects any later unbind.
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
  }
}
