/*
 * Binds twelve views of MessageActivity by id and wires the system-message row and the
 * interaction-message row to the activity's onViewClicked. The two clickable rows are also kept in
 * their own fields, so unbind can remove their listeners after it has nulled the activity's
 * fields. The single-argument constructor uses the activity's window decor view as the source, and
 * a second unbind throws IllegalStateException.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Keeps the system-message row so that unbind can detach its click listener.
   */
  private View view7f090419;

  /**
   * Keeps the interaction-message row for the same reason.
   */
  private View view7f09040a;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it is first looked up as a plain View so the listener can be
    // set on it, then cast for the typed field.
    View view;
    target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'ivSystem'", ImageView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", TextView.class);
    target.tvSystemData = Utils.findRequiredViewAsType(source, R.id.tv_system_data, "field 'tvSystemData'", TextView.class);
    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_title, "field 'tvSystemTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.rlyt_stystem_message, "field 'rlytStystemMessage' and method 'onViewClicked'");
    target.rlytStystemMessage = Utils.castView(view, R.id.rlyt_stystem_message, "field 'rlytStystemMessage'", RelativeLayout.class);
    view7f090419 = view;
    // The debouncing listener filters rapid repeat taps before it passes the tapped view to
    // target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInteraction = Utils.findRequiredViewAsType(source, R.id.iv_interaction, "field 'ivInteraction'", ImageView.class);
    target.tvInteractionName = Utils.findRequiredViewAsType(source, R.id.tv_interaction_name, "field 'tvInteractionName'", TextView.class);
    target.tvInteractionTime = Utils.findRequiredViewAsType(source, R.id.tv_interaction_time, "field 'tvInteractionTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This row shares the same onViewClicked method as the system-message row.
    view = Utils.findRequiredView(source, R.id.rlyt_interaction_message, "field 'rlytInteractionMessage' and method 'onViewClicked'");
    target.rlytInteractionMessage = Utils.castView(view, R.id.rlyt_interaction_message, "field 'rlytInteractionMessage'", RelativeLayout.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInteractionData = Utils.findRequiredViewAsType(source, R.id.tv_interaction_data, "field 'tvInteractionData'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSystem = null;
    target.tvMessageTime = null;
    target.tvSystemName = null;
    target.tvSystemData = null;
    target.tvSystemTitle = null;
    target.rlytStystemMessage = null;
    target.ivInteraction = null;
    target.tvInteractionName = null;
    target.tvInteractionTime = null;
    target.tvTitle = null;
    target.rlytInteractionMessage = null;
    target.tvInteractionData = null;

    // The listeners are detached through these separate references, because the activity's fields
    // are already null at this point.
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
