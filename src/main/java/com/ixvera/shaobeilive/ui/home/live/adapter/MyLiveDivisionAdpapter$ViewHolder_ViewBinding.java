/*
 * Binds the six view fields of MyLiveDivisionAdpapter's ViewHolder by id from the row view and
 * clears them on unbind. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws
 * when the id is absent from the layout or the view has another type, so item_my_live_division
 * must keep all six ids. The binding holds its target until unbind nulls every field.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class MyLiveDivisionAdpapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLiveDivisionAdpapter.ViewHolder target;

  public MyLiveDivisionAdpapter$ViewHolder_ViewBinding(MyLiveDivisionAdpapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nivImg = Utils.findRequiredViewAsType(source, R.id.niv_img, "field 'nivImg'", NiceImageView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_live_open_time, "field 'tvLiveOpenTime'", TextView.class);
    target.tvLiveApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_live_apply_num, "field 'tvLiveApplyNum'", TextView.class);
    target.tvLiveIdentity = Utils.findRequiredViewAsType(source, R.id.tv_live_identity, "field 'tvLiveIdentity'", TextView.class);
    target.tvEntrance = Utils.findRequiredViewAsType(source, R.id.tv_entrance, "field 'tvEntrance'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLiveDivisionAdpapter.ViewHolder target = this.target;
    // The target is nulled first, so a repeat unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivImg = null;
    target.tvLiveName = null;
    target.tvLiveOpenTime = null;
    target.tvLiveApplyNum = null;
    target.tvLiveIdentity = null;
    target.tvEntrance = null;
  }
}
