/*
 * ButterKnife binding for ToDayLiveAdapter's holder: the constructor finds the cover image and the
 * time, title and name text views in the item view and assigns them to the holder's fields. unbind
 * nulls all four fields and drops the kept target, so the holder no longer refers to the views.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ToDayLiveAdapter$ToadyMeetingViewHolder_ViewBinding implements Unbinder {
  private ToDayLiveAdapter.ToadyMeetingViewHolder target;

  public ToDayLiveAdapter$ToadyMeetingViewHolder_ViewBinding(
      ToDayLiveAdapter.ToadyMeetingViewHolder target, View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ToDayLiveAdapter.ToadyMeetingViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvName = null;
  }
}
