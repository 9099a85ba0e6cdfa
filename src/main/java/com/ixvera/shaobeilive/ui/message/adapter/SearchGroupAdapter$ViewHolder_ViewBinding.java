/*
 * Binds the seven views of a SearchGroupAdapter.ViewHolder to their layout IDs, then releases
 * them. The constructor looks up each view under the row's root view and writes it into the
 * holder's field. unbind nulls those fields and the stored holder, so it can succeed only once.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SearchGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGroupAdapter.ViewHolder target;

  public SearchGroupAdapter$ViewHolder_ViewBinding(SearchGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is missing under source or the view has
    // another type. The message names the field from the quoted description, so a layout change
    // that drops an ID fails as soon as the row is created.
    target.ivHeand = Utils.findRequiredViewAsType(source, R.id.iv_heand, "field 'ivHeand'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tvGroupId'", TextView.class);
    target.rlltTitle = Utils.findRequiredViewAsType(source, R.id.rllt_title, "field 'rlltTitle'", RelativeLayout.class);
    target.tvGroupContent = Utils.findRequiredViewAsType(source, R.id.tv_group_content, "field 'tvGroupContent'", TextView.class);
    target.tvGroupAdd = Utils.findRequiredViewAsType(source, R.id.tv_group_add, "field 'tvGroupAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchGroupAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeand = null;
    target.tvGroupName = null;
    target.tvGroupNum = null;
    target.tvGroupId = null;
    target.rlltTitle = null;
    target.tvGroupContent = null;
    target.tvGroupAdd = null;
  }
}
