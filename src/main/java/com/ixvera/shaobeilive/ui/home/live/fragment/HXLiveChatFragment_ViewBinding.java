/*
 * Binds the views of HXLiveChatFragment's chat and host-control layout and wires its buttons. The
 * constructor resolves every field by id in the source view. Ten of the views also get a click
 * listener that forwards to the single target.onViewClicked(View), which must tell them apart by
 * the clicked view. Each listened view is also kept in a private field here, so unbind can clear
 * both the fragment's fields and those listeners. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class HXLiveChatFragment_ViewBinding implements Unbinder {
  private HXLiveChatFragment target;

  /**
   * Each of these ten fields holds a view that received a click listener. They are kept only so
   * unbind can detach that listener; views without handlers get no such field.
   */
  private View switchCameraView;
  private View muteView;
  private View startCameraView;
  private View sharedScreenView;
  private View bannedView;
  private View startQuestionsView;
  private View downSowingView;
  private View imgView;
  private View strtQuestionsView;
  private View liveGiftView;

  public HXLiveChatFragment_ViewBinding(final HXLiveChatFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvChat = Utils.findRequiredViewAsType(source, R.id.rlv_chat, "field 'rlvChat'", RecyclerView.class);
    target.llytLive = Utils.findRequiredViewAsType(source, R.id.llyt_live, "field 'llytLive'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The view is first fetched as a plain View so the same reference can serve both as the
    // listener holder and, after castView checks its type, as the fragment's typed field.
    View view = Utils.findRequiredView(source, R.id.tv_switch_camera, "field 'tvSwitchCamera' and method 'onViewClicked'");
    target.tvSwitchCamera = Utils.castView(view, R.id.tv_switch_camera, "field 'tvSwitchCamera'", TextView.class);
    switchCameraView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. Every button in this class forwards to the same handler, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'onViewClicked'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_camera, "field 'tvStartCamera' and method 'onViewClicked'");
    target.tvStartCamera = Utils.castView(view, R.id.tv_start_camera, "field 'tvStartCamera'", TextView.class);
    startCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared_screen, "field 'tvSharedScreen' and method 'onViewClicked'");
    target.tvSharedScreen = Utils.castView(view, R.id.tv_shared_screen, "field 'tvSharedScreen'", TextView.class);
    sharedScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banned, "field 'tvBanned' and method 'onViewClicked'");
    target.tvBanned = Utils.castView(view, R.id.tv_banned, "field 'tvBanned'", TextView.class);
    bannedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_questions, "field 'tvStartQuestions' and method 'onViewClicked'");
    target.tvStartQuestions = Utils.castView(view, R.id.tv_start_questions, "field 'tvStartQuestions'", TextView.class);
    startQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_sowing, "field 'tvDownSowing' and method 'onViewClicked'");
    target.tvDownSowing = Utils.castView(view, R.id.tv_down_sowing, "field 'tvDownSowing'", TextView.class);
    downSowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Image views are wired the same way as the text buttons; the cast target is ImageView, so the
    // layout element must be an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_strt_questions, "field 'ivStrtQuestions' and method 'onViewClicked'");
    target.ivStrtQuestions = Utils.castView(view, R.id.iv_strt_questions, "field 'ivStrtQuestions'", ImageView.class);
    strtQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_gift, "field 'tvLiveGift' and method 'onViewClicked'");
    // This field is bound as an ImageView, not a TextView, matching the class passed to castView
    // here; the layout's element must be an image view despite the field's prefix.
    target.tvLiveGift = Utils.castView(view, R.id.tv_live_gift, "field 'tvLiveGift'", ImageView.class);
    liveGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two views are looked up with type checks only; neither gets a click listener, so
    // neither is stored here for unbind.
    target.rlltBottom = Utils.findRequiredViewAsType(source, R.id.rllt_bottom, "field 'rlltBottom'", RelativeLayout.class);
    target.tvAllBanned = Utils.findRequiredViewAsType(source, R.id.tv_all_banned, "field 'tvAllBanned'", TextView.class);
  }

  @Override
  public void unbind() {
    HXLiveChatFragment target = this.target;
    // The first unbind call clears target, so any later call throws here before touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected after the fragment's view is
    // destroyed, even while the fragment object itself lives on.
    target.tvTitle = null;
    target.rlvChat = null;
    target.llytLive = null;
    target.edtComment = null;
    target.tvSwitchCamera = null;
    target.tvMute = null;
    target.tvStartCamera = null;
    target.tvSharedScreen = null;
    target.tvBanned = null;
    target.tvStartQuestions = null;
    target.tvDownSowing = null;
    target.ivImg = null;
    target.ivStrtQuestions = null;
    target.tvLiveGift = null;
    target.rlltBottom = null;
    target.tvAllBanned = null;

    // Each listener captures target, so removing the listeners from the views breaks the last link
    // from the view tree back to the fragment. These calls assume the constructor completed,
    // because every stored view must be non-null here.
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    startCameraView.setOnClickListener(null);
    startCameraView = null;
    sharedScreenView.setOnClickListener(null);
    sharedScreenView = null;
    bannedView.setOnClickListener(null);
    bannedView = null;
    startQuestionsView.setOnClickListener(null);
    startQuestionsView = null;
    downSowingView.setOnClickListener(null);
    downSowingView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    strtQuestionsView.setOnClickListener(null);
    strtQuestionsView = null;
    liveGiftView.setOnClickListener(null);
    liveGiftView = null;
  }
}
