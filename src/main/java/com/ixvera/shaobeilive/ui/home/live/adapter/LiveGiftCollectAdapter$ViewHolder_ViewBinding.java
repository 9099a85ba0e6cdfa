/*
 * Binds the ViewHolder's six view fields from a row view and clears them again. The constructor
 * looks up each view by id through ButterKnife's Utils.findRequiredViewAsType, which throws if a
 * view is missing or has another type, so a layout that drops one of these ids fails when the
 * binding is built. The target is held until unbind nulls every field, and unbind can run only
 * once.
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

public class LiveGiftCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveGiftCollectAdapter.ViewHolder target;

  public LiveGiftCollectAdapter$ViewHolder_ViewBinding(LiveGiftCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvGarde = Utils.findRequiredViewAsType(source, R.id.tv_garde, "field 'tvGarde'", TextView.class);
    target.llytName = Utils.findRequiredViewAsType(source, R.id.llyt_name, "field 'llytName'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveGiftCollectAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.civAvatar = null;
    target.tvNickName = null;
    target.tvGarde = null;
    target.llytName = null;
    target.tvContent = null;
  }
}
