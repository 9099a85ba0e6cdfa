/*
 * Binds the four TextViews of a SystemNotificationAdapter.ViewHolder to their layout IDs and
 * clears them again on unbind. Each lookup throws IllegalStateException naming the field if its ID
 * is missing from the row or the view is not a TextView. unbind nulls the stored holder before the
 * fields, so it works once and a second call throws.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class SystemNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNotificationAdapter.ViewHolder target;

  public SystemNotificationAdapter$ViewHolder_ViewBinding(
      SystemNotificationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tvSystemTime'", TextView.class);
    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_title, "field 'tvSystemTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemNotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemTime = null;
    target.tvSystemTitle = null;
    target.tvContent = null;
    target.tvMessage = null;
  }
}
