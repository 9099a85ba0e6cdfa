/*
 * Looks up the nine views of a CaseHistoryAdapter.CaseHistoryViewHolder by id in the row's view,
 * stores them in the holder's fields, and clears them again on unbind. The constructor must run
 * before the holder uses any of these fields, and unbind can succeed only once per instance.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class CaseHistoryAdapter$CaseHistoryViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryAdapter.CaseHistoryViewHolder target;

  public CaseHistoryAdapter$CaseHistoryViewHolder_ViewBinding(
      CaseHistoryAdapter.CaseHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to be present under source and its view to be of the given
    // class. The quoted field name is only used in the failure message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvNamet = Utils.findRequiredViewAsType(source, R.id.tv_namet, "field 'tvNamet'", TextView.class);
    target.edtNamet = Utils.findRequiredViewAsType(source, R.id.edt_namet, "field 'edtNamet'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rlvUnit = Utils.findRequiredViewAsType(source, R.id.rlv_unit, "field 'rlvUnit'", RelativeLayout.class);
    target.rlvName = Utils.findRequiredViewAsType(source, R.id.rlv_name, "field 'rlvName'", RelativeLayout.class);
    target.rlvRemark = Utils.findRequiredViewAsType(source, R.id.rlv_remark, "field 'rlvRemark'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseHistoryAdapter.CaseHistoryViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the holder's views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtName = null;
    target.tvNamet = null;
    target.edtNamet = null;
    target.tvUnit = null;
    target.rlvUnit = null;
    target.rlvName = null;
    target.rlvRemark = null;
    target.tvRemark = null;
  }
}
