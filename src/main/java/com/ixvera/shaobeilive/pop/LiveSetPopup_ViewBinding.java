/*
 * Fills the popup's four option fields from an inflated view and clears them again on unbind.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LiveSetPopup_ViewBinding implements Unbinder {
  private LiveSetPopup target;

  /**
   * Each lookup throws if the ID is missing or the view is not a TextView, so the view passed in
   * must contain all four.
   */
  public LiveSetPopup_ViewBinding(LiveSetPopup target, View source) {
    this.target = target;

    target.tvHonored = Utils.findRequiredViewAsType(source, R.id.tv_honored, "field 'tvHonored'", TextView.class);
    target.tvBanned = Utils.findRequiredViewAsType(source, R.id.tv_banned, "field 'tvBanned'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveSetPopup target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHonored = null;
    target.tvBanned = null;
    target.tvRemove = null;
    target.tvCancel = null;
  }
}
