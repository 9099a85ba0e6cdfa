/*
 * Wires four clickable views to the single target.onViewClicked, which has to tell them apart by
 * the clicked view's id. Two of them, tv_cancel and tv_submit, get a listener but no field. The
 * binding keeps its own reference to each clickable view, so unbind can still remove the listeners
 * after the target's fields have been nulled. The constructor binds once, and unbind may follow at
 * most once.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

/**
 * Binds the views of PublishDynamicActivity into its fields and its clicks to onViewClicked;
 * every lookup is required, so a layout without one of the ids fails at bind time.
 */
public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  /**
   * There is one such reference per clickable view. For tv_cancel and tv_submit these are the only
   * handles, since the activity has no field for them.
   */
  private View viewTvSelectType;

  private View viewRlltInvite;

  private View viewTvCancel;

  private View viewTvSubmit;

  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, kept for unbind, then cast into
    // a field where one exists.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rlvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_select_photo, "field 'rlvSelectPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    // Fails during binding if tv_select_type is not a TextView.
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    viewTvSelectType = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.stTop = Utils.findRequiredViewAsType(source, R.id.st_top, "field 'stTop'", Switch.class);
    target.rlvInvite = Utils.findRequiredViewAsType(source, R.id.rlv_invite, "field 'rlvInvite'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rllt_invite, "field 'rlltInvite' and method 'onViewClicked'");
    target.rlltInvite = Utils.castView(view, R.id.rllt_invite, "field 'rlltInvite'", RelativeLayout.class);
    viewRlltInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the message names just the method, since no field is set.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llytRoot = null;
    target.edtContent = null;
    target.rlvSelectPhoto = null;
    target.tvSelectType = null;
    target.tvContentNum = null;
    target.stTop = null;
    target.rlvInvite = null;
    target.rlltInvite = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    viewTvSelectType.setOnClickListener(null);
    viewTvSelectType = null;
    viewRlltInvite.setOnClickListener(null);
    viewRlltInvite = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
