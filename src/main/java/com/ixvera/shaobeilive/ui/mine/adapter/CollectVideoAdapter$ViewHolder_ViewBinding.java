/*
 * Resolves the NiceImageView and four TextViews of a CollectVideoAdapter row holder by id in the
 * row layout, and clears them on unbind. Construction assigns all five fields at once. Unbind
 * drops the stored holder before nulling the fields, so a repeat call finds nothing and throws.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class CollectVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectVideoAdapter.ViewHolder target;

  public CollectVideoAdapter$ViewHolder_ViewBinding(CollectVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an IllegalStateException that names the quoted field if the id is
    // missing or the view is of another type.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", NiceImageView.class);
    target.tvVideoCharge = Utils.findRequiredViewAsType(source, R.id.tv_video_charge, "field 'tvVideoCharge'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tvVideoPlay'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvVideoCharge = null;
    target.tvVideoTitle = null;
    target.tvVideoPlay = null;
    target.tvVideoTime = null;
  }
}
