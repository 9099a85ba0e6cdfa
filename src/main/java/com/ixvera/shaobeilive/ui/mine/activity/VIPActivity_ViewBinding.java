/*
 * Fills VIPActivity's level label, remaining-time label and level list from a view tree, and
 * clears them again on unbind, which is allowed only once.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

/**
 * Binds VIPActivity's views and click handlers.
 */
public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // class; the string names the field in that message.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.rlv_level, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvLevel = null;
    target.tvRemainingTime = null;
    target.rlvLevel = null;
  }
}
