/*
 * Connects a SearchFriendAdapter.ViewHolder to its search-result row: it looks up the avatar,
 * name, position and address views by id into the holder's fields, and nulls all four on unbind.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class SearchFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFriendAdapter.ViewHolder target;

  @UiThread
  public SearchFriendAdapter$ViewHolder_ViewBinding(SearchFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view has another
    // type.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFriendAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvAddress = null;
  }
}
