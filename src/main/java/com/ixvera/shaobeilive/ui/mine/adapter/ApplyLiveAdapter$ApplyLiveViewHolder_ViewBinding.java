/*
 * Binds the six views of one live-session card to the fields of
 * ApplyLiveAdapter.ApplyLiveViewHolder by view id. These are a NiceImageView cover and five text
 * views. unbind nulls them again. A missing or wrongly typed view fails at the lookup, naming the
 * field. Once unbind has run, target is null, so calling it again throws.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class ApplyLiveAdapter$ApplyLiveViewHolder_ViewBinding implements Unbinder {
  private ApplyLiveAdapter.ApplyLiveViewHolder target;

  public ApplyLiveAdapter$ApplyLiveViewHolder_ViewBinding(ApplyLiveAdapter.ApplyLiveViewHolder target,
      View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", NiceImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoCharge = Utils.findRequiredViewAsType(source, R.id.tv_video_charge, "field 'tvVideoCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyLiveAdapter.ApplyLiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the state check above catch a second unbind.
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvVideoCharge = null;
  }
}
