/*
 * Looks up each view that a banned-list row holder needs in the inflated row, by resource id, and
 * stores it in the holder's matching field; unbind clears those fields again. ButterKnife.bind in
 * the holder's constructor runs this lookup, so the holder's fields are filled before any data is
 * shown.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class BannedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannedListAdapter.ViewHolder target;

  public BannedListAdapter$ViewHolder_ViewBinding(BannedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has another type, so the layout and the holder's field types must stay in step.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvGarde = Utils.findRequiredViewAsType(source, R.id.tv_garde, "field 'tvGarde'", TextView.class);
    target.llytName = Utils.findRequiredViewAsType(source, R.id.llyt_name, "field 'llytName'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRelieveBanned = Utils.findRequiredViewAsType(source, R.id.tv_relieve_banned, "field 'tvRelieveBanned'", TextView.class);
    target.ivCompereVice = Utils.findRequiredViewAsType(source, R.id.iv_compere_vice, "field 'ivCompereVice'", ImageView.class);
    target.ivCompereCamera = Utils.findRequiredViewAsType(source, R.id.iv_compere_camera, "field 'ivCompereCamera'", ImageView.class);
    target.llytCompere = Utils.findRequiredViewAsType(source, R.id.llyt_compere, "field 'llytCompere'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BannedListAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind on the same binding
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvNickName = null;
    target.tvGarde = null;
    target.llytName = null;
    target.tvContent = null;
    target.tvRelieveBanned = null;
    target.ivCompereVice = null;
    target.ivCompereCamera = null;
    target.llytCompere = null;
  }
}
