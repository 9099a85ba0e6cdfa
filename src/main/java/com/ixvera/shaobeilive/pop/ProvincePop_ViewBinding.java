/*
 * Fills ProvincePop's cancel icon and submit button fields from its inflated view, and nulls them
 * on unbind.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ProvincePop_ViewBinding implements Unbinder {
  private ProvincePop target;

  public ProvincePop_ViewBinding(ProvincePop target, View source) {
    this.target = target;

    // A missing or mistyped view makes this throw, so both fields are non-null once construction
    // succeeds.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvincePop target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvSubmit = null;
  }
}
