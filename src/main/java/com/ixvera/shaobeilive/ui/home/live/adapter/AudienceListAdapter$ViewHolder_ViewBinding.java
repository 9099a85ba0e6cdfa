/*
 * Fills the nine view fields of one AudienceListAdapter row holder from that row's view, and
 * clears them again in unbind. Lookups throw IllegalStateException when the row layout lacks an id
 * or it has the wrong type.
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

public class AudienceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudienceListAdapter.ViewHolder target;

  /**
   * Called with the row's root view as source. ViewHolder's constructor reaches it through
   * ButterKnife.bind, so every field is set before showData runs.
   */
  public AudienceListAdapter$ViewHolder_ViewBinding(AudienceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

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

  /**
   * Only nulls fields, since no listeners are attached here. A second call throws because target
   * is already null.
   */
  @Override
  public void unbind() {
    AudienceListAdapter.ViewHolder target = this.target;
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
