/*
 * Fills an item holder's avatar, nickname and selection icon fields from its item view, throwing
 * if an id is missing or has another type. unbind nulls the three fields and throws if it is
 * called a second time. No click listeners are attached here.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class AddGroupAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddGroupAdminAdapter.ViewHolder target;

  @UiThread
  public AddGroupAdminAdapter$ViewHolder_ViewBinding(AddGroupAdminAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; nulling it marks the binding as cleared.
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupAdminAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvNickName = null;
    target.ivSelect = null;
  }
}
