/*
 * Wires ConsultationSelectMemberActivity to its layout: the constructor looks up each view by id
 * under the given root and stores it in the activity's fields. It also attaches debounced click
 * listeners to five buttons, all of which forward to onViewClicked. The clicked views are kept
 * here so unbind can detach their listeners and clear every reference.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.SideLetterBar;

public class ConsultationSelectMemberActivity_ViewBinding implements Unbinder {
  private ConsultationSelectMemberActivity target;

  private View tvVoiceView;

  private View tvVideoView;

  private View tvCancelView;

  private View tvSearchView;

  private View tvSubmitView;

  public ConsultationSelectMemberActivity_ViewBinding(ConsultationSelectMemberActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationSelectMemberActivity_ViewBinding(final ConsultationSelectMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout change shows up when binding runs rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlvSelectMember = Utils.findRequiredViewAsType(source, R.id.rlv_select_member, "field 'rlvSelectMember'", RecyclerView.class);
    target.rlvFriendList = Utils.findRequiredViewAsType(source, R.id.rlv_friend_list, "field 'rlvFriendList'", CustomRecyclerView.class);
    target.sideLetterBer = Utils.findRequiredViewAsType(source, R.id.side_letter_ber, "field 'sideLetterBer'", SideLetterBar.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.llytSearch = Utils.findRequiredViewAsType(source, R.id.llyt_search, "field 'llytSearch'", LinearLayout.class);
    // tv_submit is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap on voice or video does
    // not start two group requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These buttons are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "method 'onViewClicked'");
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationSelectMemberActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtSearch = null;
    target.rlvSelectMember = null;
    target.rlvFriendList = null;
    target.sideLetterBer = null;
    target.tvLetterOverlay = null;
    target.llytSearch = null;
    target.tvSubmit = null;

    // Listeners are removed so the views stop holding the activity after unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
  }
}
