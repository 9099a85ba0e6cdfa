/*
 * Fills the view fields of a LiveNoStartedDetailActivity from a view tree and routes clicks on
 * eight views to its single onViewClicked method, then undoes both in unbind. The constructor does
 * all lookups at once, so it must run after the activity's layout is in place. Each lookup fails
 * fast with an IllegalStateException naming the field when its id is absent or has the wrong type.
 * The target and the clickable views are held only until unbind. unbind nulls the fields and
 * detaches the listeners, and may run only once.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class LiveNoStartedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private LiveNoStartedDetailActivity target;

  /**
   * The eight clickable views are kept here, apart from the target's fields, because unbind nulls
   * those fields before it detaches listeners. ivBlack also has no field on the activity at all.
   */
  private View tvApplyView;

  private View tvImmediatelyApplyView;

  private View ivShapeView;

  private View tvPraiseView;

  private View tvCollectView;

  private View tvWxView;

  private View tvPalView;

  private View ivBlackView;

  /**
   * Searches the window's decor view, so any id anywhere in the activity window can be found. This
   * only works once the content view has been set, or every required lookup throws.
   */
  public LiveNoStartedDetailActivity_ViewBinding(LiveNoStartedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredView(AsType) call looks up one id under source and throws
   * IllegalStateException if it is missing or cannot be cast. The quoted text, such as "field
   * 'ivVideo'", only feeds that error message.
   */
  public LiveNoStartedDetailActivity_ViewBinding(final LiveNoStartedDetailActivity target,
      View source) {
    this.target = target;

    // A scratch reference reused for every view that gets both a field and a click listener, or
    // only a listener.
    View view;
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tvVideoPlay'", TextView.class);
    target.tvVideoData = Utils.findRequiredViewAsType(source, R.id.tv_video_data, "field 'tvVideoData'", TextView.class);
    target.rlytTitle = Utils.findRequiredViewAsType(source, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    target.llytOtherLayout = Utils.findRequiredViewAsType(source, R.id.llyt_other_layout, "field 'llytOtherLayout'", LinearLayout.class);
    target.viewLecturer = Utils.findRequiredView(source, R.id.view_lecturer, "field 'viewLecturer'");
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGarde = Utils.findRequiredViewAsType(source, R.id.tv_garde, "field 'tvGarde'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // The id R.id.view_ is bound to the activity field named view, exactly as the names stand.
    target.view = Utils.findRequiredView(source, R.id.view_, "field 'view'");
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rlytLecturer = Utils.findRequiredViewAsType(source, R.id.rlyt_lecturer, "field 'rlytLecturer'", RelativeLayout.class);
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlytContent = Utils.findRequiredViewAsType(source, R.id.rlyt_content, "field 'rlytContent'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.slvVideo = Utils.findRequiredViewAsType(source, R.id.slv_video, "field 'slvVideo'", ScrollView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    // Clickable views are fetched untyped first, then cast into the typed field with castView. The
    // raw View is kept in tvApplyView so that unbind can reach it after target.tvApply has been
    // nulled.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    // A DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the clicked view. That method must
        // therefore tell the views apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.llytApply = Utils.findRequiredViewAsType(source, R.id.llyt_apply, "field 'llytApply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_immediately_apply, "field 'tvImmediatelyApply' and method 'onViewClicked'");
    target.tvImmediatelyApply = Utils.castView(view, R.id.tv_immediately_apply, "field 'tvImmediatelyApply'", TextView.class);
    tvImmediatelyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlltRoot = Utils.findRequiredViewAsType(source, R.id.rllt_root, "field 'rlltRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
    target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
    ivShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as the Tencent SuperPlayerView, so the layout must declare that exact class (or a
    // subclass) under R.id.video_view, or the cast check throws.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SuperPlayerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pal, "field 'tvPal' and method 'onViewClicked'");
    target.tvPal = Utils.castView(view, R.id.tv_pal, "field 'tvPal'", TextView.class);
    tvPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytShare = Utils.findRequiredViewAsType(source, R.id.llyt_share, "field 'llytShare'", LinearLayout.class);
    // iv_black is looked up only to attach a click listener. No activity field receives it, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws, because the first call leaves this.target null.
   */
  @Override
  public void unbind() {
    LiveNoStartedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a failure later in this method still counts
    // as unbound.
    this.target = null;

    target.ivVideo = null;
    target.statusBar = null;
    target.rlytVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoPlay = null;
    target.tvVideoData = null;
    target.rlytTitle = null;
    target.llytOtherLayout = null;
    target.viewLecturer = null;
    target.tvLecturer = null;
    target.ivDoctor = null;
    target.tvName = null;
    target.tvGarde = null;
    target.tvHospital = null;
    target.view = null;
    target.tvIntro = null;
    target.rlytLecturer = null;
    target.viewContent = null;
    target.tvContent = null;
    target.rlytContent = null;
    target.webView = null;
    target.slvVideo = null;
    target.tvIntegral = null;
    target.tvBuyNum = null;
    target.tvApply = null;
    target.llytApply = null;
    target.tvImmediatelyApply = null;
    target.rlltRoot = null;
    target.ivShape = null;
    target.videoView = null;
    target.pbLoading = null;
    target.tvPraise = null;
    target.tvCollect = null;
    target.tvWx = null;
    target.tvPal = null;
    target.llytShare = null;

    // Each anonymous listener captures the activity through the final target parameter. Detaching
    // the listeners drops that reference from the views, and nulling the stored views drops them
    // from this object.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvImmediatelyApplyView.setOnClickListener(null);
    tvImmediatelyApplyView = null;
    ivShapeView.setOnClickListener(null);
    ivShapeView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvPalView.setOnClickListener(null);
    tvPalView = null;
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
