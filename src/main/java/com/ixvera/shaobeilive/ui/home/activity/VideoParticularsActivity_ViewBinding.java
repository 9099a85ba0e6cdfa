/*
 * Binds VideoParticularsActivity's view fields to views found by id, and routes clicks on eight of
 * them to the activity's single onViewClicked method. Each required lookup fails with the quoted
 * field description when an id is absent, so the layout must contain every id listed here. The
 * clickable views are also kept in this object's own fields, because unbind has to detach their
 * listeners after the activity's fields are cleared. The constructor binds once, and unbind
 * releases everything and may run only once.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoParticularsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private VideoParticularsActivity target;

  /**
   * Raw references to the eight clickable views, kept only so unbind can remove their click
   * listeners.
   */
  private View ivBlackView;
  private View tvApplyView;
  private View ivShapeView;
  private View tvPraiseView;
  private View tvCollectView;
  private View tvWxView;
  private View tvPalView;
  private View tvIssueView;

  public VideoParticularsActivity_ViewBinding(VideoParticularsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public VideoParticularsActivity_ViewBinding(final VideoParticularsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so the same object can be cast
    // into the field, stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view is
    // not of the requested class.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener drops a click that follows too quickly after one already accepted,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes itself here, so the activity tells them apart by the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tvVideoPlay'", TextView.class);
    target.tvVideoData = Utils.findRequiredViewAsType(source, R.id.tv_video_data, "field 'tvVideoData'", TextView.class);
    target.rlytTitle = Utils.findRequiredViewAsType(source, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    target.tvWaitTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_title, "field 'tvWaitTitle'", TextView.class);
    target.tvWaitPlay = Utils.findRequiredViewAsType(source, R.id.tv_wait_play, "field 'tvWaitPlay'", TextView.class);
    target.tvWaitData = Utils.findRequiredViewAsType(source, R.id.tv_wait_data, "field 'tvWaitData'", TextView.class);
    target.rlytWait = Utils.findRequiredViewAsType(source, R.id.rlyt_wait, "field 'rlytWait'", RelativeLayout.class);
    // Bound as a plain View with no cast, since the field only needs the View type.
    target.viewLecturer = Utils.findRequiredView(source, R.id.view_lecturer, "field 'viewLecturer'");
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // The field named view is bound from the id view_.
    target.view = Utils.findRequiredView(source, R.id.view_, "field 'view'");
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rlytLecturer = Utils.findRequiredViewAsType(source, R.id.rlyt_lecturer, "field 'rlytLecturer'", RelativeLayout.class);
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rlytContent = Utils.findRequiredViewAsType(source, R.id.rlyt_content, "field 'rlytContent'", RelativeLayout.class);
    // Same four steps as ivBlack: find the view, cast it into the field, remember it for unbind,
    // then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
    target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
    ivShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pal, "field 'tvPal' and method 'onViewClicked'");
    target.tvPal = Utils.castView(view, R.id.tv_pal, "field 'tvPal'", TextView.class);
    tvPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The player view comes from the imported com.tencent.liteav player package and is bound like
    // any other typed view.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SuperPlayerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.llytOtherLayout = Utils.findRequiredViewAsType(source, R.id.llyt_other_layout, "field 'llytOtherLayout'", LinearLayout.class);
    target.llytEditComment = Utils.findRequiredViewAsType(source, R.id.llyt_edit_comment, "field 'llytEditComment'", LinearLayout.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", CustomRecyclerView.class);
    // Field name and id differ here: refreshLayout is bound from stf_refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.stf_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The last clickable view; its listener is the eighth one removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookup order does not matter, because every find searches the same source hierarchy
    // independently.
    target.slvVideo = Utils.findRequiredViewAsType(source, R.id.slv_video, "field 'slvVideo'", ScrollView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.rlvCommentLayout = Utils.findRequiredViewAsType(source, R.id.rlv_comment_layout, "field 'rlvCommentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoParticularsActivity target = this.target;
    // Clearing this.target before touching the fields means a second call fails at once instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to views of its layout after
    // unbinding.
    target.ivVideo = null;
    target.ivBlack = null;
    target.tvTitleDesc = null;
    target.rlytVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoPlay = null;
    target.tvVideoData = null;
    target.rlytTitle = null;
    target.tvWaitTitle = null;
    target.tvWaitPlay = null;
    target.tvWaitData = null;
    target.rlytWait = null;
    target.viewLecturer = null;
    target.tvLecturer = null;
    target.ivDoctor = null;
    target.tvName = null;
    target.tvHospital = null;
    target.view = null;
    target.tvIntro = null;
    target.rlytLecturer = null;
    target.viewContent = null;
    target.tvContent = null;
    target.webView = null;
    target.rlytContent = null;
    target.tvApply = null;
    target.ivShape = null;
    target.tvPraise = null;
    target.tvCollect = null;
    target.tvWx = null;
    target.tvPal = null;
    target.videoView = null;
    target.pbLoading = null;
    target.llytOtherLayout = null;
    target.llytEditComment = null;
    target.rlvComment = null;
    target.refreshLayout = null;
    target.edtComment = null;
    target.tvIssue = null;
    target.slvVideo = null;
    target.llytRoot = null;
    target.rlvCommentLayout = null;

    // Each stored view loses its listener, which holds the activity through the captured target,
    // before the reference to the view is dropped.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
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
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
  }
}
