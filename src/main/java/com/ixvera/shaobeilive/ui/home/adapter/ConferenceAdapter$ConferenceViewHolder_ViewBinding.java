/*
 * Connects the six view fields of a ConferenceAdapter.ConferenceViewHolder to the children of an
 * item_conference row, and nulls them again on unbind. ButterKnife.bind in the holder's
 * constructor creates it, and the fields are assigned directly, so they cannot be private.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ConferenceAdapter$ConferenceViewHolder_ViewBinding implements Unbinder {
  private ConferenceAdapter.ConferenceViewHolder target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when source has no view
   * with that id or the view is of another class. The field name in the message can differ from
   * the id, as ivRcommend does from iv_recommend.
   */
  public ConferenceAdapter$ConferenceViewHolder_ViewBinding(
      ConferenceAdapter.ConferenceViewHolder target, View source) {
    this.target = target;

    target.ivConference = Utils.findRequiredViewAsType(source, R.id.iv_conference, "field 'ivConference'", ImageView.class);
    target.tvConferenceName = Utils.findRequiredViewAsType(source, R.id.tv_conference_name, "field 'tvConferenceName'", TextView.class);
    target.tvConferenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_conference_address, "field 'tvConferenceAddress'", TextView.class);
    target.tvConferenceTime = Utils.findRequiredViewAsType(source, R.id.tv_conference_time, "field 'tvConferenceTime'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.ivRcommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRcommend'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.ConferenceViewHolder target = this.target;
    // Unbinding twice throws. The first call releases the holder reference before nulling the six
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConference = null;
    target.tvConferenceName = null;
    target.tvConferenceAddress = null;
    target.tvConferenceTime = null;
    target.tvClassify = null;
    target.ivRcommend = null;
  }
}
