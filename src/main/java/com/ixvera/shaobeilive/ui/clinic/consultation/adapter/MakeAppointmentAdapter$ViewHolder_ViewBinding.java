/*
 * Fills the eight view fields of a MakeAppointmentAdapter.ViewHolder from an item view by id. A
 * missing id or wrong view type fails at once, with the field name in the message. unbind nulls
 * every field and can run only once.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class MakeAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MakeAppointmentAdapter.ViewHolder target;

  public MakeAppointmentAdapter$ViewHolder_ViewBinding(MakeAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    // The divider field named view is looked up as a plain View, not a TextView.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCallType = Utils.findRequiredViewAsType(source, R.id.tv_call_type, "field 'tvCallType'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvMakeAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_make_appointment_time, "field 'tvMakeAppointmentTime'", TextView.class);
    // tvAgree is looked up by the id v_agree, so the layout must keep that id.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.v_agree, "field 'tvAgree'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeAppointmentAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitTime = null;
    target.view = null;
    target.tvUsername = null;
    target.tvCallType = null;
    target.tvCallTime = null;
    target.tvMakeAppointmentTime = null;
    target.tvAgree = null;
    target.tvRefuse = null;
  }
}
