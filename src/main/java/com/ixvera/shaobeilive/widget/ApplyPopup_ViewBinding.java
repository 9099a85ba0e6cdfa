/*
 * Connects ApplyPopup's annotated fields to the views of a given layout and detaches them again.
 * The two-argument constructor looks up each id in source, checks its type where a class is given,
 * and assigns the view to the matching field on target; ApplyPopup passes its inflated layout as
 * source. unbind clears every field and the stored target, so afterwards the popup's view fields
 * are null.
 */
package com.ixvera.shaobeilive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ApplyPopup_ViewBinding implements Unbinder {
  private ApplyPopup target;

  /**
   * Uses the popup itself as the search root, which finds only views already added to it.
   */
  public ApplyPopup_ViewBinding(ApplyPopup target) {
    this(target, target);
  }

  public ApplyPopup_ViewBinding(ApplyPopup target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, when the id is
    // absent or the view has another type.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llytPop, "field 'llytPop'", LinearLayout.class);
    target.oavStay = Utils.findRequiredViewAsType(source, R.id.oav_stay, "field 'oavStay'", OptionsArrView.class);
    target.oavJoin = Utils.findRequiredViewAsType(source, R.id.oav_join, "field 'oavJoin'", OptionsArrView.class);
    // These three are typed as plain View, so only their presence is checked.
    target.llytContent = Utils.findRequiredView(source, R.id.llyt_content, "field 'llytContent'");
    target.viLine = Utils.findRequiredView(source, R.id.vi_line, "field 'viLine'");
    target.viLine2 = Utils.findRequiredView(source, R.id.vi_line2, "field 'viLine2'");
  }

  @Override
  public void unbind() {
    ApplyPopup target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a later unbind hits the check above.
    this.target = null;

    target.ivCancel = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtTime = null;
    target.edtAddress = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvDel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.oavStay = null;
    target.oavJoin = null;
    target.llytContent = null;
    target.viLine = null;
    target.viLine2 = null;
  }
}
