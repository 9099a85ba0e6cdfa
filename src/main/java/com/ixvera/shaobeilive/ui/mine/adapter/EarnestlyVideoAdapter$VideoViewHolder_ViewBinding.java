/*
 * Fills a VideoViewHolder's cover NiceImageView and its four text views from the item view, and
 * nulls them on unbind.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

/**
 * ButterKnife.bind finds this class under the holder's binary name plus _ViewBinding, which is why
 * the class name contains the $.
 */
public class EarnestlyVideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private EarnestlyVideoAdapter.VideoViewHolder target;

  public EarnestlyVideoAdapter$VideoViewHolder_ViewBinding(final EarnestlyVideoAdapter.VideoViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks the id or holds another view type
    // there, so item_video must keep all five ids.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", NiceImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tvVideoPlay'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoCharge = Utils.findRequiredViewAsType(source, R.id.tv_video_charge, "field 'tvVideoCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    EarnestlyVideoAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.ivVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoPlay = null;
    target.tvVideoTime = null;
    target.tvVideoCharge = null;
  }
}
