/*
 * Binds the seventeen views of a LeaveWordAdapter row holder. These are a time label, a patient
 * avatar and text, a doctor avatar and text, two card boxes each with an avatar, name, title and
 * time, and the llytLeft and llytRight blocks. The constructor resolves every id in the row view,
 * and unbind nulls the same fields once.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;

public class LeaveWordAdapter$LeaveWordViewHolder_ViewBinding implements Unbinder {
  private LeaveWordAdapter.LeaveWordViewHolder target;

  public LeaveWordAdapter$LeaveWordViewHolder_ViewBinding(
      LeaveWordAdapter.LeaveWordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_leave_word lacks the id or holds a view of another type, so the
    // layout must keep all seventeen ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPatient = Utils.findRequiredViewAsType(source, R.id.iv_patient, "field 'ivPatient'", CircleImageView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", CircleImageView.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTimerLeft = Utils.findRequiredViewAsType(source, R.id.tv_timer_left, "field 'tvTimerLeft'", TextView.class);
    target.rllytCasehistoryLeft = Utils.findRequiredViewAsType(source, R.id.rllyt_casehistory_left, "field 'rllytCasehistoryLeft'", RelativeLayout.class);
    target.llytLeft = Utils.findRequiredViewAsType(source, R.id.llyt_left, "field 'llytLeft'", LinearLayout.class);
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", CircleImageView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.rllytCasehistoryRight = Utils.findRequiredViewAsType(source, R.id.rllyt_casehistory_right, "field 'rllytCasehistoryRight'", RelativeLayout.class);
    target.llytRight = Utils.findRequiredViewAsType(source, R.id.llyt_right, "field 'llytRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaveWordAdapter.LeaveWordViewHolder target = this.target;
    // Clearing target first makes any later unbind throw, so the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null every field the constructor set; a view added to one list must be added to
    // the other.
    target.tvTime = null;
    target.ivPatient = null;
    target.tvPatient = null;
    target.ivHeadLeft = null;
    target.tvNameLeft = null;
    target.tvTitleLeft = null;
    target.tvTimerLeft = null;
    target.rllytCasehistoryLeft = null;
    target.llytLeft = null;
    target.ivDoctor = null;
    target.tvDoctor = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvTimer = null;
    target.rllytCasehistoryRight = null;
    target.llytRight = null;
  }
}
