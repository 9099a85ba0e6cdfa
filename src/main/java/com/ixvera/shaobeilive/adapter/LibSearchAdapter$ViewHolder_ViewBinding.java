/*
 * Binds LibSearchAdapter.ViewHolder. The constructor finds the title text and the options view in
 * the item layout and assigns them to the holder, and unbind clears both fields.
 */
package com.ixvera.shaobeilive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.OptionsArrView;

public class LibSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LibSearchAdapter.ViewHolder target;

  public LibSearchAdapter$ViewHolder_ViewBinding(LibSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.oavItem = Utils.findRequiredViewAsType(source, R.id.oav_item, "field 'oavItem'", OptionsArrView.class);
  }

  @Override
  public void unbind() {
    LibSearchAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.oavItem = null;
  }
}
