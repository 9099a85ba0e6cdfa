/*
 * Looks up five views of ApplyWinPopup's layout by id in the given root view and writes them into
 * that popup's fields, then clears those fields on unbind. Each lookup throws, naming the field,
 * if the id is missing or the view has another type.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class ApplyWinPopup_ViewBinding implements Unbinder {
  private ApplyWinPopup target;

  public ApplyWinPopup_ViewBinding(ApplyWinPopup target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytWin = Utils.findRequiredViewAsType(source, R.id.llyt_win, "field 'llytWin'", LinearLayout.class);
    target.rlytPop = Utils.findRequiredViewAsType(source, R.id.rlyt_pop, "field 'rlytPop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyWinPopup target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytWin = null;
    target.rlytPop = null;
  }
}
