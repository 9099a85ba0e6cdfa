/*
 * Looks up the eight views of a live-video row holder in the inflated row, by resource id, and
 * stores them in the holder's fields. unbind sets the same fields to null. The holder's
 * constructor needs rlltImg from this lookup right after ButterKnife.bind, so the lookup must
 * finish before the holder resizes the image.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class LiveDivisionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveDivisionItemAdapter.ViewHolder target;

  public LiveDivisionItemAdapter$ViewHolder_ViewBinding(LiveDivisionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", NiceImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoCharge = Utils.findRequiredViewAsType(source, R.id.tv_video_charge, "field 'tvVideoCharge'", TextView.class);
    target.tvLiveStarte = Utils.findRequiredViewAsType(source, R.id.tv_live_starte, "field 'tvLiveStarte'", TextView.class);
    target.rlltImg = Utils.findRequiredViewAsType(source, R.id.rllt_img, "field 'rlltImg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveDivisionItemAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw, which shows a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvVideoCharge = null;
    target.tvLiveStarte = null;
    target.rlltImg = null;
  }
}
