/*
 * Fills the five view fields of an ApplyMeetingViewHolder from its row view by id and clears them
 * on unbind. The one constructor takes the row view as root, so the caller always supplies it,
 * unlike the activity bindings that can fall back to the window's decor view.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ApplyMeetingAdapter$ApplyMeetingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null on unbind to mark the bindings as cleared.
   */
  private ApplyMeetingAdapter.ApplyMeetingViewHolder target;

  @UiThread
  public ApplyMeetingAdapter$ApplyMeetingViewHolder_ViewBinding(
      ApplyMeetingAdapter.ApplyMeetingViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, otherwise it fails naming the
    // field.
    target.ivConference = Utils.findRequiredViewAsType(source, R.id.iv_conference, "field 'ivConference'", ImageView.class);
    target.tvConferenceName = Utils.findRequiredViewAsType(source, R.id.tv_conference_name, "field 'tvConferenceName'", TextView.class);
    target.tvConferenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_conference_address, "field 'tvConferenceAddress'", TextView.class);
    target.tvConferenceTime = Utils.findRequiredViewAsType(source, R.id.tv_conference_time, "field 'tvConferenceTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMeetingAdapter.ApplyMeetingViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConference = null;
    target.tvConferenceName = null;
    target.tvConferenceAddress = null;
    target.tvConferenceTime = null;
    target.tvStatus = null;
  }
}
