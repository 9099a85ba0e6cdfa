/*
 * Generated ButterKnife binder for InputPopup. The constructor copies the five views from the
 * inflated layout into the popup's fields: the field, both buttons, the container and the title.
 * unbind nulls them again, after which the popup's setters would fail on null fields.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class InputPopup_ViewBinding implements Unbinder {
  private InputPopup target;

  public InputPopup_ViewBinding(InputPopup target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type. The quoted field name
    // identifies the failing binding in that error.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InputPopup target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are cleared, including llytPop, which InputPopup binds but never reads.
    target.edtName = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.tvTitle = null;
  }
}
