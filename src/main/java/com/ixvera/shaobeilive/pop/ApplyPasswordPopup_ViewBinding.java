/*
 * ButterKnife.bind in ApplyPasswordPopup.init creates this object. Its constructor finds the four
 * views by id in the inflated layout and stores them in the popup's fields, and it fails if an id
 * is missing or has another view type. unbind clears those fields once.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ApplyPasswordPopup_ViewBinding implements Unbinder {
  private ApplyPasswordPopup target;

  public ApplyPasswordPopup_ViewBinding(ApplyPasswordPopup target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyPasswordPopup target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtPassword = null;
    target.tvCancel = null;
    target.tvSubmit = null;
  }
}
