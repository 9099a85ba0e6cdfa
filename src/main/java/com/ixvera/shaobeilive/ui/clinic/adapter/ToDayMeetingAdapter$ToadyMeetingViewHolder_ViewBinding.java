/*
 * ButterKnife binding for ToDayMeetingAdapter's holder: the constructor finds the conference image
 * and the name, address, time and category text views in the item view and assigns them to the
 * holder. unbind nulls all five fields and the kept target.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ToDayMeetingAdapter$ToadyMeetingViewHolder_ViewBinding implements Unbinder {
  private ToDayMeetingAdapter.ToadyMeetingViewHolder target;

  public ToDayMeetingAdapter$ToadyMeetingViewHolder_ViewBinding(
      ToDayMeetingAdapter.ToadyMeetingViewHolder target, View source) {
    this.target = target;

    target.ivConference = Utils.findRequiredViewAsType(source, R.id.iv_conference, "field 'ivConference'", ImageView.class);
    target.tvConferenceName = Utils.findRequiredViewAsType(source, R.id.tv_conference_name, "field 'tvConferenceName'", TextView.class);
    target.tvConferenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_conference_address, "field 'tvConferenceAddress'", TextView.class);
    target.tvConferenceTime = Utils.findRequiredViewAsType(source, R.id.tv_conference_time, "field 'tvConferenceTime'", TextView.class);
    // Each lookup is required, so a layout lacking any of these ids fails when the binding is
    // built rather than later.
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
  }

  @Override
  public void unbind() {
    ToDayMeetingAdapter.ToadyMeetingViewHolder target = this.target;
    // A repeat unbind throws, since the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConference = null;
    target.tvConferenceName = null;
    target.tvConferenceAddress = null;
    target.tvConferenceTime = null;
    target.tvClassify = null;
  }
}
