/*
 * Binds the five views of a purchased-video row into the matching MyBuyVideoAdapter.ViewHolder
 * fields by resource id, and unbind sets them back to null.
 */
package com.ixvera.shaobeilive.ui.home.video.apdater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class MyBuyVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBuyVideoAdapter.ViewHolder target;

  public MyBuyVideoAdapter$ViewHolder_ViewBinding(MyBuyVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the row layout or the
    // view is not of the given class, so a layout change fails here rather than later.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", NiceImageView.class);
    target.tvVideoCharge = Utils.findRequiredViewAsType(source, R.id.tv_video_charge, "field 'tvVideoCharge'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tvVideoPlay'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBuyVideoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvVideoCharge = null;
    target.tvVideoTitle = null;
    target.tvVideoPlay = null;
    target.tvVideoTime = null;
  }
}
