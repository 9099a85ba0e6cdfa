/*
 * Looks up the name, hospital and time TextViews of a LibraryAdapter.LibraryViewHolder row by id
 * when the holder's constructor calls ButterKnife.bind, and sets all three to null on unbind.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LibraryAdapter$LibraryViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LibraryViewHolder target;

  public LibraryAdapter$LibraryViewHolder_ViewBinding(LibraryAdapter.LibraryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or is not a TextView, and the error
    // message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.LibraryViewHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvHospital = null;
    target.tvTime = null;
  }
}
