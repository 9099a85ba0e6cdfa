/*
 * Binds MeetingActivity's view fields to views found under a root view, sends taps on three of
 * them to the activity's onViewClicked, and undoes all of it in unbind. Every lookup is required,
 * so Butter Knife's Utils throws if an id is missing from the layout or the view has the wrong
 * type. The three clickable views are also kept in their own fields, so unbind can detach their
 * listeners after the activity's fields are cleared. The target field shows whether bindings are
 * live, which lets unbind run only once.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.ApplyPopup;
import com.ixvera.shaobeilive.widget.HorizontalViewPager;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class MeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private MeetingActivity target;

  /**
   * Holds the view bound to ivBlack so unbind can remove its click listener; the next two fields
   * do the same for ivShape and tvCollect.
   */
  private View view2131296610;

  private View view2131297283;

  private View view2131297450;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * on the window or the required lookups fail.
   */
  public MeetingActivity_ViewBinding(MeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingActivity_ViewBinding(final MeetingActivity target, View source) {
    this.target = target;

    View view;
    // A view that also gets a listener is found as a plain View and cast separately, so the same
    // instance can be stored, assigned and given the listener. The message names both the field
    // and the method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131296610 = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before the previous one has
    // finished being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that needs only a reference, with no listener, is found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_meeting_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
    target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPortrait = Utils.findRequiredViewAsType(source, R.id.tv_portrait, "field 'tvPortrait'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", HorizontalViewPager.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.apvDialog = Utils.findRequiredViewAsType(source, R.id.apv_dialog, "field 'apvDialog'", ApplyPopup.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SuperPlayerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.llyt_center_content = Utils.findRequiredViewAsType(source, R.id.llyt_center_content, "field 'llyt_center_content'", LinearLayout.class);
    target.llyt_no_start = Utils.findRequiredViewAsType(source, R.id.llyt_no_start, "field 'llyt_no_start'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before anything else is cleared, so a second
    // call hits the guard instead of clearing the activity again.
    MeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree; these fields
    // must not be used after unbind.
    target.ivBlack = null;
    target.tvTitle = null;
    target.ivShape = null;
    target.rlytVideo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvCompany = null;
    target.tvPortrait = null;
    target.xTablayout = null;
    target.vpLive = null;
    target.ivVideo = null;
    target.tvCollect = null;
    target.tvApply = null;
    target.apvDialog = null;
    target.videoView = null;
    target.pbLoading = null;
    target.llyt_center_content = null;
    target.llyt_no_start = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null at this point.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
