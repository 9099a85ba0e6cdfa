/*
 * Looks up the video row's cover image, title, play count, time and charge views in the item view
 * by ID and stores them in the holder. unbind nulls all five and the target; a second call throws.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoViewHolder target;

  public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // The cover must be a NiceImageView and the other four views TextViews, or
    // findRequiredViewAsType throws.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", NiceImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tvVideoPlay'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoCharge = Utils.findRequiredViewAsType(source, R.id.tv_video_charge, "field 'tvVideoCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoPlay = null;
    target.tvVideoTime = null;
    target.tvVideoCharge = null;
  }
}
