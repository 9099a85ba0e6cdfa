/*
 * Connects a SessionAdapter.SessionViewHolder to its cover ImageView and four TextViews for name,
 * address, time and category, and nulls all five on unbind. ButterKnife.bind finds this class by
 * the holder's binary name plus "_ViewBinding" and calls this constructor with the holder and the
 * row view.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SessionAdapter$SessionViewHolder_ViewBinding implements Unbinder {
  private SessionAdapter.SessionViewHolder target;

  public SessionAdapter$SessionViewHolder_ViewBinding(SessionAdapter.SessionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the view's type as well as its id; a missing id or a wrong type throws
    // IllegalStateException naming the field.
    target.ivConference = Utils.findRequiredViewAsType(source, R.id.iv_conference, "field 'ivConference'", ImageView.class);
    target.tvConferenceName = Utils.findRequiredViewAsType(source, R.id.tv_conference_name, "field 'tvConferenceName'", TextView.class);
    target.tvConferenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_conference_address, "field 'tvConferenceAddress'", TextView.class);
    target.tvConferenceTime = Utils.findRequiredViewAsType(source, R.id.tv_conference_time, "field 'tvConferenceTime'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionAdapter.SessionViewHolder target = this.target;
    // Bindings can be cleared only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConference = null;
    target.tvConferenceName = null;
    target.tvConferenceAddress = null;
    target.tvConferenceTime = null;
    target.tvClassify = null;
  }
}
