/*
 * Connects the views of ExChangeDetailsActivity's layout to the activity's fields and sends clicks
 * on nine of them to the single onViewClicked handler; unbind reverses all of it. The constructor
 * finds each view by id under the given root and casts it to the field's type. For every clickable
 * view it also keeps the plain View in a private field, because unbind needs those references to
 * remove the listeners. unbind is valid once per binding, after the constructor has finished. It
 * nulls the activity's view fields and these references, which breaks the links between the views
 * and the activity.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.shehuan.niv.NiceImageView;
import com.zly.widget.CollapsedTextView;

public class ExChangeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ExChangeDetailsActivity target;

  /**
   * This field and the eight like it below exist only so unbind can detach click listeners. There
   * is one per clickable id, including iv_send_comment, which has no matching field in the
   * activity.
   */
  private View civAvatarView;

  private View llytTextView;

  private View rlvImgView;

  private View rlltVideoView;

  private View llytArticleView;

  private View tvLikeView;

  private View tvCommentView;

  private View ivRightSearchView;

  private View ivSendCommentView;

  public ExChangeDetailsActivity_ViewBinding(ExChangeDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or a view of the wrong type stops
   * binding with an IllegalStateException whose message includes the quoted description.
   */
  public ExChangeDetailsActivity_ViewBinding(final ExChangeDetailsActivity target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    View view;
    // The view is looked up once as a plain View and then cast, so the same instance is stored in
    // the activity and given the listener. The description names both the field and the method, so
    // an error for a missing id points at both.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    civAvatarView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before it calls doClick.
    // Every clickable view shares onViewClicked, so the activity tells them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // ctvText must be a CollapsedTextView in the layout; any other view class makes the cast fail
    // during binding.
    target.ctvText = Utils.findRequiredViewAsType(source, R.id.ctv_text, "field 'ctvText'", CollapsedTextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_text, "field 'llytText' and method 'onViewClicked'");
    target.llytText = Utils.castView(view, R.id.llyt_text, "field 'llytText'", LinearLayout.class);
    llytTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_img, "field 'rlvImg' and method 'onViewClicked'");
    // The image list itself takes the click listener, in addition to being stored as rlvImg.
    target.rlvImg = Utils.castView(view, R.id.rlv_img, "field 'rlvImg'", CustomRecyclerView.class);
    rlvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nivVideo = Utils.findRequiredViewAsType(source, R.id.niv_video, "field 'nivVideo'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.rllt_video, "field 'rlltVideo' and method 'onViewClicked'");
    target.rlltVideo = Utils.castView(view, R.id.rllt_video, "field 'rlltVideo'", RelativeLayout.class);
    rlltVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nivArticle = Utils.findRequiredViewAsType(source, R.id.niv_article, "field 'nivArticle'", NiceImageView.class);
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tvArticleName'", TextView.class);
    target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_article, "field 'llytArticle' and method 'onViewClicked'");
    target.llytArticle = Utils.castView(view, R.id.llyt_article, "field 'llytArticle'", LinearLayout.class);
    llytArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment list, refresh layout, input box and scroll view are bound as fields only, with
    // no click handling.
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.slvView = Utils.findRequiredViewAsType(source, R.id.slv_view, "field 'slvView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_search, "field 'ivRightSearch' and method 'onViewClicked'");
    target.ivRightSearch = Utils.castView(view, R.id.iv_right_search, "field 'ivRightSearch'", ImageView.class);
    ivRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_send_comment is bound for its click alone; no activity field receives it, so the plain
    // reference below is its only holder.
    view = Utils.findRequiredView(source, R.id.iv_send_comment, "method 'onViewClicked'");
    ivSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExChangeDetailsActivity target = this.target;
    // A second unbind, or unbind after the target was cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partial failure below leaves later unbind
    // calls rejected at the check above.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order, so the activity keeps no
    // views after unbinding.
    target.viewLine = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvHospital = null;
    target.tvTop = null;
    target.ctvText = null;
    target.llytText = null;
    target.rlvImg = null;
    target.nivVideo = null;
    target.rlltVideo = null;
    target.nivArticle = null;
    target.tvArticleName = null;
    target.tvArticleContent = null;
    target.tvArticle = null;
    target.llytArticle = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvComment = null;
    target.rlvLayout = null;
    target.srfLayout = null;
    target.edtComment = null;
    target.slvView = null;
    target.ivRightSearch = null;

    // Each listener is removed before its reference is dropped. There is no null check because the
    // constructor has always set all nine references by the time unbind can run.
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    llytTextView.setOnClickListener(null);
    llytTextView = null;
    rlvImgView.setOnClickListener(null);
    rlvImgView = null;
    rlltVideoView.setOnClickListener(null);
    rlltVideoView = null;
    llytArticleView.setOnClickListener(null);
    llytArticleView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivRightSearchView.setOnClickListener(null);
    ivRightSearchView = null;
    ivSendCommentView.setOnClickListener(null);
    ivSendCommentView = null;
  }
}
