/*
 * Connects VideoDetailsActivity's view fields and its single onViewClicked(View) handler to the
 * views in its layout, and undoes that on unbind. The constructor resolves every id against the
 * source view and assigns the result to the matching activity field. For clickable views it also
 * keeps a reference and installs a debouncing listener that forwards the clicked view to the
 * handler. unbind clears the target, nulls every field, then detaches and drops the kept views, so
 * the activity stops getting clicks and no longer holds the views.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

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

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which also marks this binding as used up.
     */
    private VideoDetailsActivity target;

    /**
     * Views kept only so unbind can remove their click listeners; iv_black and tv_rebroadcast have
     * no activity field and are reachable only through these slots.
     */
    private View clickIvShape;
    private View clickTvPraise;
    private View clickTvCollect;
    private View clickTvWx;
    private View clickTvPal;
    private View clickTvIssue;
    private View clickTvApply;
    private View clickTvImmediatelyApply;
    private View clickIvBlack;
    private View clickTvRebroadcast;

    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
        // Searches the activity's decor view, so every id below must be somewhere in the window's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, naming the field or method from its description
     * string, when the id is missing. Typed lookups also throw when the view has another class, so
     * a changed layout fails here at binding time rather than later in the activity.
     */
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
        this.target = target;

        // ivVideo, videoView and pbLoading are checked as ImageView, SuperPlayerView and
        // ProgressBar; a layout that swaps one of these classes fails on this line.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SuperPlayerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        // A view with both a field and a click handler is found once as a raw View, cast for the
        // field, stored in its click slot, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_shape, "field 'ivShape' and method 'onViewClicked'");
        target.ivShape = Utils.castView(view, R.id.iv_shape, "field 'ivShape'", ImageView.class);
        clickIvShape = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks. The clicked view v is passed
        // on, and it is all the shared handler receives to tell the ten click sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields with no click behaviour are assigned in one step, with the expected type checked.
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.llytBuy = Utils.findRequiredViewAsType(source, R.id.llyt_buy, "field 'llytBuy'", LinearLayout.class);
        target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvVideoPlay = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tvVideoPlay'", TextView.class);
        target.tvVideoData = Utils.findRequiredViewAsType(source, R.id.tv_video_data, "field 'tvVideoData'", TextView.class);
        // Same pattern as iv_shape; the local view variable is reused for each clickable view in
        // turn.
        view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
        target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        clickTvPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        clickTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_wx and tv_pal, like tv_praise and tv_collect, carry both a TextView field and the
        // shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        clickTvWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pal, "field 'tvPal' and method 'onViewClicked'");
        target.tvPal = Utils.castView(view, R.id.tv_pal, "field 'tvPal'", TextView.class);
        clickTvPal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields for the title and waiting-state layouts are only looked up and type-checked here.
        target.rlytTitle = Utils.findRequiredViewAsType(source, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
        target.tvWaitTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_title, "field 'tvWaitTitle'", TextView.class);
        target.tvWaitPlay = Utils.findRequiredViewAsType(source, R.id.tv_wait_play, "field 'tvWaitPlay'", TextView.class);
        target.tvWaitData = Utils.findRequiredViewAsType(source, R.id.tv_wait_data, "field 'tvWaitData'", TextView.class);
        target.rlytWait = Utils.findRequiredViewAsType(source, R.id.rlyt_wait, "field 'rlytWait'", RelativeLayout.class);
        target.llytOtherLayout = Utils.findRequiredViewAsType(source, R.id.llyt_other_layout, "field 'llytOtherLayout'", LinearLayout.class);
        target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
        // viewLecturer, statusBar, viewContent and viewLecturer1 are bound as plain View, so no
        // type check beyond View applies to them.
        target.viewLecturer = Utils.findRequiredView(source, R.id.view_lecturer, "field 'viewLecturer'");
        target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
        target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.rlytLecturer = Utils.findRequiredViewAsType(source, R.id.rlyt_lecturer, "field 'rlytLecturer'", RelativeLayout.class);
        target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rlytContent = Utils.findRequiredViewAsType(source, R.id.rlyt_content, "field 'rlytContent'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.viewLecturer1 = Utils.findRequiredView(source, R.id.view_lecturer_1, "field 'viewLecturer1'");
        // Despite the similar names, rlvCommentLayout is checked as a RelativeLayout and
        // rlvComment as a CustomRecyclerView.
        target.rlvCommentLayout = Utils.findRequiredViewAsType(source, R.id.rlv_comment_layout, "field 'rlvCommentLayout'", RelativeLayout.class);
        target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", CustomRecyclerView.class);
        target.slvVideo = Utils.findRequiredViewAsType(source, R.id.slv_video, "field 'slvVideo'", ScrollView.class);
        // The field name differs from the layout id stf_refreshLayout; the id is what must exist
        // in the layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.stf_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
        // tv_issue, tv_apply and tv_immediately_apply follow the same find, cast, store and listen
        // order as the clickable views above.
        view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onViewClicked'");
        target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        clickTvIssue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llytEditComment = Utils.findRequiredViewAsType(source, R.id.llyt_edit_comment, "field 'llytEditComment'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        clickTvApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llytApply = Utils.findRequiredViewAsType(source, R.id.llyt_apply, "field 'llytApply'", LinearLayout.class);
        target.rlltRoot = Utils.findRequiredViewAsType(source, R.id.rllt_root, "field 'rlltRoot'", RelativeLayout.class);
        target.tvAdvertising = Utils.findRequiredViewAsType(source, R.id.tv_advertising, "field 'tvAdvertising'", TextView.class);
        target.tvGarde = Utils.findRequiredViewAsType(source, R.id.tv_garde, "field 'tvGarde'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_immediately_apply, "field 'tvImmediatelyApply' and method 'onViewClicked'");
        target.tvImmediatelyApply = Utils.castView(view, R.id.tv_immediately_apply, "field 'tvImmediatelyApply'", TextView.class);
        clickTvImmediatelyApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_black is bound for its click only: there is no castView and no field, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
        clickIvBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last click binding; like iv_black, it has no field.
        view = Utils.findRequiredView(source, R.id.tv_rebroadcast, "method 'onViewClicked'");
        clickTvRebroadcast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once. After it, the activity's bound fields are null, and using any
     * of them throws NullPointerException.
     */
    @Override
    public void unbind() {
        VideoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call hits the check above.
        this.target = null;

        // Nulls every field the constructor set, releasing the activity's references to its views;
        // the two click-only views have no field to clear.
        target.ivVideo = null;
        target.videoView = null;
        target.pbLoading = null;
        target.ivShape = null;
        target.tvBuy = null;
        target.llytBuy = null;
        target.rlytVideo = null;
        target.tvVideoTitle = null;
        target.tvVideoPlay = null;
        target.tvVideoData = null;
        target.tvPraise = null;
        target.tvCollect = null;
        target.tvWx = null;
        target.tvPal = null;
        target.rlytTitle = null;
        target.tvWaitTitle = null;
        target.tvWaitPlay = null;
        target.tvWaitData = null;
        target.rlytWait = null;
        target.llytOtherLayout = null;
        target.llytBottom = null;
        target.viewLecturer = null;
        target.tvLecturer = null;
        target.ivDoctor = null;
        target.tvName = null;
        target.tvHospital = null;
        target.statusBar = null;
        target.tvIntro = null;
        target.rlytLecturer = null;
        target.viewContent = null;
        target.tvContent = null;
        target.rlytContent = null;
        target.webView = null;
        target.viewLecturer1 = null;
        target.rlvCommentLayout = null;
        target.rlvComment = null;
        target.slvVideo = null;
        target.refreshLayout = null;
        target.edtComment = null;
        target.tvIssue = null;
        target.llytEditComment = null;
        target.tvIntegral = null;
        target.tvBuyNum = null;
        target.tvApply = null;
        target.llytApply = null;
        target.rlltRoot = null;
        target.tvAdvertising = null;
        target.tvGarde = null;
        target.tvImmediatelyApply = null;

        // Removing each listener detaches the anonymous listener, which holds the activity through
        // the captured target, from its view; the click slot is then nulled.
        clickIvShape.setOnClickListener(null);
        clickIvShape = null;
        clickTvPraise.setOnClickListener(null);
        clickTvPraise = null;
        clickTvCollect.setOnClickListener(null);
        clickTvCollect = null;
        clickTvWx.setOnClickListener(null);
        clickTvWx = null;
        clickTvPal.setOnClickListener(null);
        clickTvPal = null;
        clickTvIssue.setOnClickListener(null);
        clickTvIssue = null;
        clickTvApply.setOnClickListener(null);
        clickTvApply = null;
        clickTvImmediatelyApply.setOnClickListener(null);
        clickTvImmediatelyApply = null;
        clickIvBlack.setOnClickListener(null);
        clickIvBlack = null;
        // After this the binding holds no views and no activity.
        clickTvRebroadcast.setOnClickListener(null);
        clickTvRebroadcast = null;
    }
}
