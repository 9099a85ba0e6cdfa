/*
 * Wires a LiveChatFragment to its inflated layout. The constructor looks up fifteen views by id
 * and stores each one in the fragment's field. Ten of those views also get a click listener that
 * forwards to the fragment's single onViewClicked method. The ten clickable views are kept here so
 * that unbind can later detach their listeners and clear every field it set. The constructor must
 * run after the layout exists, and unbind may run only once after that.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class LiveChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private LiveChatFragment target;

  /**
   * Raw references to the clickable views, held only so unbind can remove the listeners installed
   * in the constructor; the fragment's own fields are cleared separately.
   */
  private View tvSwitchCameraView;

  private View tvMuteView;

  private View tvStartCameraView;

  private View tvSharedScreenView;

  private View tvBannedView;

  private View tvStartQuestionsView;

  private View tvDownSowingView;

  private View ivImgView;

  private View ivStrtQuestionsView;

  private View tvLiveGiftView;

  /**
   * source is the root of the fragment's inflated layout. Every lookup is required: if an id is
   * absent, or a view has the wrong class, the library call throws with the quoted field
   * description, so the layout and these field types must stay in step.
   */
  public LiveChatFragment_ViewBinding(final LiveChatFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvChat = Utils.findRequiredViewAsType(source, R.id.rlv_chat, "field 'rlvChat'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // view is reused for each clickable entry: it is found untyped first so the same reference can
    // be cast into the fragment's field and also kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_switch_camera, "field 'tvSwitchCamera' and method 'onViewClicked'");
    target.tvSwitchCamera = Utils.castView(view, R.id.tv_switch_camera, "field 'tvSwitchCamera'", TextView.class);
    tvSwitchCameraView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; target is
    // final so this anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as p0, so onViewClicked must
        // tell them apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'onViewClicked'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    tvMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_camera, "field 'tvStartCamera' and method 'onViewClicked'");
    target.tvStartCamera = Utils.castView(view, R.id.tv_start_camera, "field 'tvStartCamera'", TextView.class);
    tvStartCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared_screen, "field 'tvSharedScreen' and method 'onViewClicked'");
    target.tvSharedScreen = Utils.castView(view, R.id.tv_shared_screen, "field 'tvSharedScreen'", TextView.class);
    tvSharedScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banned, "field 'tvBanned' and method 'onViewClicked'");
    target.tvBanned = Utils.castView(view, R.id.tv_banned, "field 'tvBanned'", TextView.class);
    tvBannedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_questions, "field 'tvStartQuestions' and method 'onViewClicked'");
    target.tvStartQuestions = Utils.castView(view, R.id.tv_start_questions, "field 'tvStartQuestions'", TextView.class);
    tvStartQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_sowing, "field 'tvDownSowing' and method 'onViewClicked'");
    target.tvDownSowing = Utils.castView(view, R.id.tv_down_sowing, "field 'tvDownSowing'", TextView.class);
    tvDownSowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_strt_questions, "field 'ivStrtQuestions' and method 'onViewClicked'");
    target.ivStrtQuestions = Utils.castView(view, R.id.iv_strt_questions, "field 'ivStrtQuestions'", ImageView.class);
    ivStrtQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_gift, "field 'tvLiveGift' and method 'onViewClicked'");
    // tv_live_gift is cast to ImageView despite its prefix, so the layout must declare an
    // ImageView or a subclass at that id.
    target.tvLiveGift = Utils.castView(view, R.id.tv_live_gift, "field 'tvLiveGift'", ImageView.class);
    tvLiveGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views are looked up after the clickable ones but take no listener, so unbind
    // only clears their fields.
    target.rlltBottom = Utils.findRequiredViewAsType(source, R.id.rllt_bottom, "field 'rlltBottom'", RelativeLayout.class);
    target.tvAllBanned = Utils.findRequiredViewAsType(source, R.id.tv_all_banned, "field 'tvAllBanned'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    // target is nulled before any clearing, so a second unbind fails at once with this exception
    // rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvChat = null;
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

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep it reachable; each view field is then nulled too.
    tvSwitchCameraView.setOnClickListener(null);
    tvSwitchCameraView = null;
    tvMuteView.setOnClickListener(null);
    tvMuteView = null;
    tvStartCameraView.setOnClickListener(null);
    tvStartCameraView = null;
    tvSharedScreenView.setOnClickListener(null);
    tvSharedScreenView = null;
    tvBannedView.setOnClickListener(null);
    tvBannedView = null;
    tvStartQuestionsView.setOnClickListener(null);
    tvStartQuestionsView = null;
    tvDownSowingView.setOnClickListener(null);
    tvDownSowingView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivStrtQuestionsView.setOnClickListener(null);
    ivStrtQuestionsView = null;
    tvLiveGiftView.setOnClickListener(null);
    tvLiveGiftView = null;
  }
}
