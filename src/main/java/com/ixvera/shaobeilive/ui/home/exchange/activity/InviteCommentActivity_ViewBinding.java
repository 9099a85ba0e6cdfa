/*
 * Binds InviteCommentActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the cancel, submit and search views to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as that root. unbind undoes both
 * steps and may run only once.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.SideLetterBar;

public class InviteCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and uses that to detect a second call.
   */
  private InviteCommentActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvCancelView;

  private View tvSubmitView;

  private View tvSearchView;

  public InviteCommentActivity_ViewBinding(InviteCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCommentActivity_ViewBinding(final InviteCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvSelectMember = Utils.findRequiredViewAsType(source, R.id.rlv_select_member, "field 'rlvSelectMember'", RecyclerView.class);
    target.rlvFriendList = Utils.findRequiredViewAsType(source, R.id.rlv_friend_list, "field 'rlvFriendList'", CustomRecyclerView.class);
    target.sideLetterBer = Utils.findRequiredViewAsType(source, R.id.side_letter_ber, "field 'sideLetterBer'", SideLetterBar.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCommentActivity target = this.target;
    // A second unbind throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtSearch = null;
    target.rlvSelectMember = null;
    target.rlvFriendList = null;
    target.sideLetterBer = null;
    target.tvLetterOverlay = null;

    // Listeners are removed before the references are dropped so the views can no longer call into
    // the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
