/*
 * Attaches the six views of a CollectLiveAdapter row holder, one image view and five TextViews, to
 * their ids in the row layout and releases them on unbind. The constructor fills all the holder's
 * fields in one pass. Unbind clears the stored holder before the fields, so a later call finds
 * null and throws.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.shehuan.niv.NiceImageView;

public class CollectLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectLiveAdapter.ViewHolder target;

  public CollectLiveAdapter$ViewHolder_ViewBinding(CollectLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivVideo is looked up as a NiceImageView, and a missing id or a view of the wrong type raises
    // an IllegalStateException that names the quoted field.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", NiceImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoCharge = Utils.findRequiredViewAsType(source, R.id.tv_video_charge, "field 'tvVideoCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectLiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvVideoCharge = null;
  }
}
