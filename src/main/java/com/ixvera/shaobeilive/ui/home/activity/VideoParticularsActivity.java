/*
 * Shows the detail page for one video or live item and plays it through SuperPlayerView. initData
 * reads a bean, a source tag and an id from the saved state or the intent, then picks a path by
 * the bean's runtime type and live status: a detail request fills the views, starts playback and
 * reports one play count, while paged comments load separately. Each button (like, collect, share,
 * register, comment) posts a request and updates mVideoBean and the matching views on success.
 * mVideoBean is replaced by each detail response, and mPlayCountSent and mVideoTimer are shared by
 * the load paths and the lifecycle methods.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseVideoActivity;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ApplyPasswordPopup;
import com.ixvera.shaobeilive.pop.ApplyWinPopup;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.home.adapter.CommentAdapter;
import com.ixvera.shaobeilive.ui.home.bean.CommentBean;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.ixvera.shaobeilive.utils.CommonShareUtils;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as its own share listener and player listener, so CommonShareUtils and SuperPlayerView call
 * back into this activity; onDestroy clears the share listener because CommonShareUtils is a
 * shared instance that outlives the page.
 */
public class VideoParticularsActivity extends BaseVideoActivity implements CommonShareUtils.OnShareListener, SuperPlayerView.OnSuperPlayerViewCallback, SuperPlayerView.onVideoListener {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.video_view)
    SuperPlayerView videoView;
    @BindView(R.id.tv_wait_title)
    TextView tvWaitTitle;
    @BindView(R.id.tv_wait_play)
    TextView tvWaitPlay;
    @BindView(R.id.tv_wait_data)
    TextView tvWaitData;
    @BindView(R.id.rlyt_wait)
    RelativeLayout rlytWait;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.view_lecturer)
    View viewLecturer;
    @BindView(R.id.iv_doctor)
    CircleImageView ivDoctor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pal)
    TextView tvPal;
    @BindView(R.id.llyt_other_layout)
    LinearLayout llytOtherLayout;
    @BindView(R.id.slv_video)
    ScrollView slvVideo;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.llyt_edit_comment)
    LinearLayout llytEditComment;
    @BindView(R.id.rlv_comment)
    CustomRecyclerView rlvComment;
    @BindView(R.id.stf_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_comment_layout)
    RelativeLayout rlvCommentLayout;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_play)
    TextView tvVideoPlay;
    @BindView(R.id.tv_video_data)
    TextView tvVideoData;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlyt_lecturer)
    RelativeLayout rlytLecturer;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rlyt_content)
    RelativeLayout rlytContent;
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;
    @BindView(R.id.view_)
    View view;
    @BindView(R.id.view_content)
    View viewContent;


    /**
     * Marker stored in mVideoType when the item is loaded through loadData; onPause and
     * onVideoPlayStart compare against it to decide whether the timed report applies.
     */
    private static final String JINGJIANG_VIDEO = "1";
    /**
     * Shared instance taken from CommonShareUtils.getInstance(); this activity registers itself in
     * initData and unregisters in onDestroy.
     */
    private CommonShareUtils mShare;
    //分享弹框
    private ShapePopup mShapePopup;
    //密码弹框
    private ApplyPasswordPopup mApplyPopup;
    //报名成功弹框
    private ApplyWinPopup mApplyWinPopup;
    //评论列表
    private List<CommentBean> mCommentBeanList = new ArrayList<>();
    /**
     * Holds the full comment list shown on screen; refreshList replaces it and appendToList adds a
     * page to its end.
     */
    private CommentAdapter mCommentAdapter;
    /**
     * Holds either a plain VideoBean or a LiveVideoBean. Each detail response replaces it, and the
     * live-only paths cast it to LiveVideoBean to read status, start time and registration fields.
     */
    private VideoBean mVideoBean;
    /**
     * Read only in onResume: 0 sends the play count there, while any other value switches a
     * floating player back to window mode instead.
     */
    private int isFirst = 0;
    /**
     * 1-based comment page number. A refresh sets it to 1, load more adds 1 before the request,
     * and a failed load more takes the 1 back off.
     */
    private int mPage = 1;
    /**
     * Set to true by whichever of loadData, playDetail, waitDetail or onResume reports first, so
     * later detail responses (for example waitDetail after registering) send no second count.
     */
    private boolean mPlayCountSent = false;
    /**
     * Source tag from the caller; the code compares it with "video", "livePlay" and "WaitLive" to
     * choose comment visibility, the like and collect type and which play-count endpoint to call.
     */
    private String video;
    /**
     * Item id sent as "id" or "video_id" with every request this page makes.
     */
    private String mId;
    /**
     * 0 for a WeChat friend share and 1 for a moments share; set on the tv_wx and tv_pal clicks
     * and passed to shareSuccess when onShareSuccess arrives.
     */
    private int shareType = 0;
    /**
     * Timer for the delayed report in onVideoPlayStart; cancelled by onPause, by a new play start
     * and by every outcome of addLookVideoSendJifen.
     */
    private Timer mVideoTimer;
    /**
     * Null for live items; set to JINGJIANG_VIDEO only in the plain VideoBean branch of initData.
     */
    private String mVideoType;
    /**
     * Visibility of the comment input bar captured on entering full screen, so leaving full screen
     * puts back exactly what was there (VISIBLE for the "video" source, GONE otherwise).
     */
    private int mEditCommentVisibility = View.GONE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_particulars;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * Runs once per creation. Saved state wins over the intent, so after the system recreates the
     * activity the same bean, source and id drive the page again.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the display awake for as long as this window is shown, so playback is not
        // interrupted by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mShare = CommonShareUtils.getInstance();
        mShare.setOnShareListener(this);
        // After a restore mVideoBean, video and mId are recovered from the saved state.
        if (savedInstanceState != null) {
            //Activity被系统回收时，从savedInstanceState获取之前保存的视频数据
            mVideoBean = (VideoBean) savedInstanceState.getSerializable("data_key");
            video = savedInstanceState.getString("video");
            mId = savedInstanceState.getString("id");
            // Only the "video" source shows the comment input bar; the live branches below may
            // hide it again.
            if (video != null && video.equals("video")) {
                llytEditComment.setVisibility(View.VISIBLE);
            }
        } else {
            Intent intent = getIntent();
            mVideoBean = (VideoBean) intent.getSerializableExtra("data_key");
            video = intent.getStringExtra("video");
            mId = intent.getStringExtra("id");
            if (video != null && video.equals("video")) {
                llytEditComment.setVisibility(View.VISIBLE);
            }
        }
        // Dispatches on runtime type: a LiveVideoBean by its status, any other VideoBean through
        // loadData, and a null bean (instanceof is false for null) to the waiting layout with the
        // apply button.
        if (mVideoBean instanceof LiveVideoBean) {
            // A String switch throws NullPointerException if getStatus() returns null; a status
            // with no case (such as "1") leaves the inflated layout as is and requests no detail.
            switch (((LiveVideoBean) mVideoBean).getStatus()) {
                // Status "0": shows the waiting header with start time and registration count,
                // filled by waitDetail.
                case "0":
                    rlytWait.setVisibility(View.VISIBLE);
                    rlytTitle.setVisibility(View.GONE);
                    waitDetail();
                    break;
                case "1":

                    break;
                // Statuses "2" and "3" both show the title header and hide the comment input;
                // getData later hides the apply button only for "3".
                case "2":
                    rlytTitle.setVisibility(View.VISIBLE);
                    rlytWait.setVisibility(View.GONE);
                    llytEditComment.setVisibility(View.GONE);
                    playDetail();
                    break;
                case "3":
                    rlytTitle.setVisibility(View.VISIBLE);
                    rlytWait.setVisibility(View.GONE);
                    llytEditComment.setVisibility(View.GONE);
                    playDetail();
                    //回放 没有评论
                    break;
            }
        } else if (mVideoBean instanceof VideoBean) {
            mVideoType = JINGJIANG_VIDEO;
            loadData();
        } else {
            // No bean was passed: the page still loads the live detail by mId and shows the apply
            // button and waiting header, with comments hidden.
            rlytWait.setVisibility(View.VISIBLE);
            rlytTitle.setVisibility(View.GONE);
            tvApply.setVisibility(View.VISIBLE);
            rlvCommentLayout.setVisibility(View.GONE);
            waitDetail();
        }

        // initSuperVodGlobalSetting sets the same player callback again; setting it twice has no
        // further effect on the listener used.
        videoView.setPlayerViewCallback(this);
        videoView.setOnVideoListener(this);
        // Float-window playback is switched off for this page, so onPause normally pauses the
        // player.
        initSuperVodGlobalSetting(false);
        initRefreshLayout();
        // Vertical scrolling is turned off on the list's layout manager so the list lays out all
        // its rows inside the outer ScrollView, which does the scrolling; paging comes from the
        // refresh layout instead.
        rlvComment.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCommentAdapter = new CommentAdapter(mContext);
        mCommentAdapter.setVideoView(true);
        rlvComment.setAdapter(mCommentAdapter);
        // Loads the first comment page with mPage still at its initial 1, replacing any list
        // contents.
        getCommentList(1);
    }


    /**
     * Writes into the player's global configuration object, so these values apply to every
     * SuperPlayerView that reads it afterwards, not just this one.
     */
    private void initSuperVodGlobalSetting(boolean enableFloatWindow) {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableFloatWindow = enableFloatWindow;
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = ScreenUtils.getScreenWidth(mContext);
        // The floating window rectangle sits at the top-left corner, full screen width and 238dp
        // tall; on a screen with density 3 that is 714 pixels high.
        rect.height = DensityUtil.dip2px(mContext, 238);
        prefs.floatViewRect = rect;
        prefs.maxCacheItem = 5;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
        prefs.playShiftDomain = "playtimeshift.live.myqcloud.com";
        videoView.setPlayerViewCallback(this);
    }

    /**
     * Pull-to-refresh and load-more both call getCommentList, which stops the matching spinner in
     * every callback.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getCommentList(1);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; if page 3 fails, the error callbacks
            // subtract 1 so the next load-more asks for page 3 again.
            mPage = mPage + 1;
            getCommentList(2);
        });
    }

    /**
     * type 1 replaces the shown list and type 2 appends to it; the request always uses the current
     * mPage. An empty or null page changes nothing on screen and stops both spinners, and mPage
     * stays advanced after an empty load-more.
     */
    private void getCommentList(int type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_VIDEO_COMMENT_LIST)
                .addParam("id", mId)
                .addParam("page", mPage + "")
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The field is overwritten with just this page, not accumulated; the
                        // adapter holds the full list.
                        mCommentBeanList = JSONUtils.jsonString2Beans(data, CommentBean.class);
                        if (mCommentBeanList != null && mCommentBeanList.size() > 0) {
                            if (type == 1) {
                                mCommentAdapter.refreshList(mCommentBeanList);
                                // After a refresh the outer ScrollView jumps to the top of the
                                // comment list so the new first comment is visible.
                                slvVideo.scrollTo(0, rlvComment.getTop());
                                refreshLayout.finishRefresh();
                            } else {
                                mCommentAdapter.appendToList(mCommentBeanList);
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (type == 2) {
                            mPage = mPage - 1;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (type == 2) {
                            mPage = mPage - 1;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Sends the typed comment and, on success, reloads page 1 so the new comment appears in the
     * refreshed list.
     */
    private void gotoComment() {
        String comment = edtComment.getText().toString();
        // Blank input stops here with a prompt toast and no request.
        if (StringUtils.isEmpty(comment)) {
            toast("请输入评论内容");
            return;
        }
        // The loading dialog opened here is dismissed in all three callbacks.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_VIDEO_COMMENT)
                .addParam("video_id", mId)
                .addParam("comment", comment)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Resetting mPage before getCommentList(1) makes the reload start from the
                        // first page even after earlier load-mores.
                        mPage = 1;
                        getCommentList(1);
                        toast(msg);
                        // The input is cleared only on success, so an error leaves the text for
                        // another try.
                        edtComment.setText("");
                    }

                    @Override
                    public void onError(int code, String error) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Used for live statuses "2" and "3". Requests the live detail, starts playback when a URL is
     * present, reports the play count once and fills the views through getData.
     */
    private void playDetail() {
        // Hidden before the request; getData makes it visible again unless the status is "3".
        tvApply.setVisibility(View.GONE);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_LIVE_DETAIL)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The parsed LiveVideoBean replaces whatever bean came from the intent, so
                        // later clicks use the server's values.
                        mVideoBean = JSONUtils.jsonString2Bean(data, LiveVideoBean.class);
                        if (mVideoBean != null && !StringUtils.isEmpty(mVideoBean.getVideo_url())) {
                            playVideoModel(mVideoBean.getVideo_url(), "");
                        } else {
                            // With no bean or no URL the player view is hidden entirely rather
                            // than left empty.
                            videoView.setVisibility(View.GONE);
                        }
                        // mPlayCountSent makes sure the play count is reported at most once while the
                        // activity lives. The same guard appears in waitDetail, loadData and
                        // onResume.
                        if (!mPlayCountSent) {
                            mPlayCountSent = true;
                            if ("video".equals(video)) {
                                addVideoPlayCount();
                            } else if ("livePlay".equals(video)) {
                                addLiveVideoPlayCount();
                            }
                        }
                        // getData casts mVideoBean to LiveVideoBean. It runs only when parsing
                        // returned a bean.
                        if (mVideoBean != null) {
                            getData();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Same request and handling as playDetail without hiding the apply button. Besides status "0"
     * and the no-bean case, apply calls it after registering to reload the counts and the button
     * state.
     */
    private void waitDetail() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_LIVE_DETAIL)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // After a registration this re-parse also restarts playback if the item
                        // has a URL, because playVideoModel is called again.
                        mVideoBean = JSONUtils.jsonString2Bean(data, LiveVideoBean.class);
                        if (mVideoBean != null && !StringUtils.isEmpty(mVideoBean.getVideo_url())) {
                            playVideoModel(mVideoBean.getVideo_url(), "");
                        } else {
                            videoView.setVisibility(View.GONE);
                        }
                        // After the first report this block is skipped, so reloading from apply
                        // sends no extra play count.
                        if (!mPlayCountSent) {
                            mPlayCountSent = true;
                            if ("video".equals(video)) {
                                addVideoPlayCount();
                            } else if ("livePlay".equals(video)) {
                                addLiveVideoPlayCount();
                            }
                        }
                        if (mVideoBean != null) {
                            getData();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Fills every header view from the live detail. The string concatenations turn a null field
     * into the text "null" rather than throwing.
     */
    private void getData() {
        tvTitleDesc.setText("" + mVideoBean.getTitle());
        tvVideoTitle.setText("" + mVideoBean.getTitle());
        tvWaitTitle.setText("" + mVideoBean.getTitle());
        // The LiveVideoBean casts here mean this method is only for beans parsed by playDetail or
        // waitDetail.
        tvWaitPlay.setText("开播时间：" + ((LiveVideoBean) mVideoBean).getStart_time());
        tvVideoPlay.setText(((LiveVideoBean) mVideoBean).getPlay_num() + "次播放量");
        tvVideoData.setText("" + mVideoBean.getCreate_time());
        tvWaitData.setText("已报名人数：" + ((LiveVideoBean) mVideoBean).getAplay_member());
        tvPraise.setText("" + mVideoBean.getLike_num());
        tvCollect.setText("" + mVideoBean.getFav_num());
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + mVideoBean.getAvatar()), ivDoctor, mContext, R.mipmap.ic_null_header);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + mVideoBean.getDetail_image()), ivVideo, mContext, R.mipmap.ic_null_header);
        tvName.setText("" + mVideoBean.getNickname());
        // Hospital and division are joined by one space, e.g. "City Hospital" and "Cardiology"
        // become "City Hospital Cardiology".
        tvHospital.setText(mVideoBean.getHospital() + " " + mVideoBean.getDivision());
        tvIntro.setText("" + ((LiveVideoBean) mVideoBean).getIntroduce());
        loadTextContent(mVideoBean.getContent());
        // Comments are shown only for the "video" source; "livePlay" and "WaitLive" hide them, and
        // any other source leaves the current visibility.
        if ("video".equals(video)) {
            rlvCommentLayout.setVisibility(View.VISIBLE);
        } else if ("livePlay".equals(video) || "WaitLive".equals(video)) {
            rlvCommentLayout.setVisibility(View.GONE);
        }
        // Status "3" hides the apply button; every other status shows it, with its label and
        // background settled by the is_apply block further down.
        if ("3".equals(((LiveVideoBean) mVideoBean).getStatus())) {
            tvApply.setVisibility(View.GONE);
        } else {
            if (((LiveVideoBean) mVideoBean).getIs_apply() == 1) {
                tvApply.setVisibility(View.VISIBLE);
                tvApply.setText("已报名");
                Drawable background = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
                tvApply.setBackgroundDrawable(background);
            } else {
                tvApply.setVisibility(View.VISIBLE);
                tvApply.setText("未报名");
            }

        }
        tvWx.setText("" + mVideoBean.getWechat_num());
        tvPal.setText("" + mVideoBean.getFriend_num());
        // setCompoundDrawables needs bounds already set on the drawable, so each icon gets bounds
        // equal to its minimum size before it is attached above the text.
        if (mVideoBean.getIs_like() == 0) {
            Drawable background = getResources().getDrawable(R.mipmap.ic_praise);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvPraise.setCompoundDrawables(null, background, null, null);
        } else {
            Drawable background = getResources().getDrawable(R.mipmap.ic_click_praise);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvPraise.setCompoundDrawables(null, background, null, null);
        }
        //是否收藏
        if (mVideoBean.getIs_fav() == 0) {
            Drawable background = getResources().getDrawable(R.mipmap.ic_attention);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, background, null, null);
        } else {
            Drawable background = getResources().getDrawable(R.mipmap.ic_click_collect);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, background, null, null);
        }
        // This block runs after the one above and always writes the button label and background
        // again, so is_apply 0 ends with the label set here and is_apply 1 with the grey
        // background.
        if (((LiveVideoBean) mVideoBean).getIs_apply() == 0) {
            tvApply.setText("立即报名");
            Drawable background = getBaseContext().getResources().getDrawable(R.drawable.tv_video);
            tvApply.setBackgroundDrawable(background);
        } else {
            tvApply.setText("已报名");
            Drawable background = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
            tvApply.setBackgroundDrawable(background);
        }

        tvWx.setText("" + mVideoBean.getWechat_num());
        tvPal.setText("" + mVideoBean.getFriend_num());
    }

    //获取视频详情 精彩视频
    private void loadData() {
        BaseOkHttpClient.newBuilder()
                .addParam("id", mId)
                .post()
                .url(NetUrlUtils.HOME_VIDEO_DETAIL)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Parsed as a plain VideoBean, so the live-only getData is never used on
                        // this path; setupView fills the views instead.
                        mVideoBean = JSONUtils.jsonString2Bean(data, VideoBean.class);
                        if (mVideoBean != null && !StringUtils.isEmpty(mVideoBean.getVideo_url())) {
                            // A password-protected video with a valid URL neither plays nor hides
                            // the player here; it waits for the password check.
                            if (mVideoBean.getHas_pwd() != 1) {
                                playVideoModel(mVideoBean.getVideo_url(), "");
                            }
                        } else {
                            videoView.setVisibility(View.GONE);
                        }
                        if (!mPlayCountSent) {
                            mPlayCountSent = true;
                            if ("video".equals(video)) {
                                addVideoPlayCount();
                            } else if ("livePlay".equals(video)) {
                                addLiveVideoPlayCount();
                            }
                        }
                        if (mVideoBean != null) {
                            setupView();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("ssssssssss", e.getMessage());
                    }
                });

    }

    /**
     * Wraps the HTML body and renders it in the WebView with JavaScript on. Setting a
     * WebViewClient whose shouldOverrideUrlLoading returns the default false makes tapped links
     * load inside this WebView instead of an external browser.
     */
    private void loadTextContent(String html) {
        String text = getHtmlData(html);
        webView.getSettings().setJavaScriptEnabled(true);
        // A null base URL means relative links and image paths in the content are not resolved
        // against any server.
        webView.loadDataWithBaseURL(null, "" + text, "text/html", "utf-8", null);
        //设置WeBivew的回调
        webView.setWebViewClient(new WebViewClient() {
            //拦截链接跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The overrides below only call super, so page events get the default
                // WebViewClient behavior.
                return super.shouldOverrideUrlLoading(view, url);
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //加载的资源
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            //加载错误
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // The chrome client only passes the title event to super.
        WebChromeClient wmc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        webView.setWebChromeClient(wmc);
    }

    /**
     * Builds a full HTML page around the body. The viewport meta fits the page to the device width
     * with zoom off, and the img rule scales wide pictures down: a 1200-pixel image in a
     * 360-pixel-wide view shows 360 pixels wide with its height scaled to keep the aspect ratio. A
     * null body becomes the text "null" inside the body tag.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    //加载布局（录播 精彩视频）
    private void setupView() {
        tvApply.setVisibility(View.GONE);
        tvTitleDesc.setText(mVideoBean.getTitle());
        tvVideoTitle.setText(mVideoBean.getTitle());
        tvVideoPlay.setText(mVideoBean.getPlay_num() + "次播放量");
        tvVideoData.setText(mVideoBean.getCreate_time());
        tvPraise.setText("" + mVideoBean.getLike_num());
        tvCollect.setText("" + mVideoBean.getFav_num());
        tvWx.setText("" + mVideoBean.getWechat_num());
        tvPal.setText("" + mVideoBean.getFriend_num());
        tvName.setText(mVideoBean.getNickname());
        tvHospital.setText(mVideoBean.getHospital());
        tvIntro.setText(mVideoBean.getTerritory());
        loadTextContent(mVideoBean.getContent());

        // Falls back to the conference placeholder for the cover and uses the helper's default for
        // the avatar.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mVideoBean.getDetail_image()), ivVideo, mContext, R.mipmap.ic_conference);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mVideoBean.getAvatar()), ivDoctor, mContext);
        if (mVideoBean.getIs_like() == 0) {
            Drawable background = getResources().getDrawable(R.mipmap.ic_praise);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvPraise.setCompoundDrawables(null, background, null, null);
        } else {
            Drawable background = getResources().getDrawable(R.mipmap.ic_click_praise);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvPraise.setCompoundDrawables(null, background, null, null);
        }
        //是否收藏
        if (mVideoBean.getIs_fav() == 0) {
            Drawable background = getResources().getDrawable(R.mipmap.ic_attention);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, background, null, null);
        } else {
            Drawable background = getResources().getDrawable(R.mipmap.ic_click_collect);
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, background, null, null);
        }

        // The password dialog is built on every detail load, but shown only when has_pwd is 1; a
        // submitted password goes to applyPassword with type 2, which plays the video or closes
        // the page.
        mApplyPopup = new ApplyPasswordPopup(mContext, new ApplyPasswordPopup.OnTollCallback() {
            @Override
            public void submit(String toString) {
                applyPassword(toString, 2);
            }

            @Override
            public void cancel() {
            }
        });
        if (mVideoBean.getHas_pwd() == 1) {
            mApplyPopup.showAtLocation(llytRoot, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Only a requested landscape orientation is treated as full screen; any other orientation
     * falls through to the normal back behavior.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏转为竖屏
            videoView.setPorTrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Every action except iv_black first calls LoginCheckUtils.check(); when it returns true the
     * login screen is shown and the action stops there.
     */
    @OnClick({R.id.iv_black, R.id.iv_shape, R.id.tv_issue, R.id.tv_wx, R.id.tv_pal, R.id.tv_praise, R.id.tv_apply, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    //横屏转为竖屏
                    videoView.setPorTrait();
                    return;
                }
                finish();
                break;
            case R.id.iv_shape:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // A new popup is built on each tap. Its success callback copies title, share URL,
                // plain-text content (tags removed by Html.fromHtml) and cover image from
                // mVideoBean into the bean it received, then reports the share with the popup's
                // type.
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean bean, int type) {
                        bean.setTitle(mVideoBean.getTitle());
                        bean.setUrl(mVideoBean.getShare_url());
                        bean.setContent(Html.fromHtml(mVideoBean.getContent()).toString());
                        bean.setIcon(mVideoBean.getDetail_image());
                        shareSuccess(type);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
                mShapePopup.showAtLocation(ivShape, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_issue:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Posting a comment also needs isSendComments() to pass; otherwise a toast is
                // shown and no request is made.
                if (LoginCheckUtils.isSendComments()) {
                    gotoComment();
                } else {
                    ToastUtils.show(mContext, "该功能需通过身份验证");
                }
                break;
            case R.id.tv_wx:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Recording shareType before sharing lets onShareSuccess report this as a WeChat
                // friend share (type 0).
                shareType = 0;
                ShareInfoBean wxFriendBean = new ShareInfoBean();
                wxFriendBean.setTitle(mVideoBean.getTitle());
                wxFriendBean.setUrl(mVideoBean.getShare_url());
                wxFriendBean.setContent(mVideoBean.getContent());
                // Both branches make the same call, so the source tag does not change the friend
                // share.
                if ("video".equals(video)) {
                    mShare.toShareWxFriend(mContext, wxFriendBean);
                } else {
                    mShare.toShareWxFriend(mContext, wxFriendBean);
                }

                break;
            case R.id.tv_pal:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Type 1 means onShareSuccess will report a moments share.
                shareType = 1;
                ShareInfoBean bean = new ShareInfoBean();
                bean.setTitle(mVideoBean.getTitle());
                bean.setUrl(mVideoBean.getShare_url());
                bean.setContent(mVideoBean.getContent());
                if ("video".equals(video)) {
                    mShare.toShareWxCircle(mContext, bean);
                } else {
                    mShare.toShareWxCircle(mContext, bean);
                }
                break;
            case R.id.tv_praise:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Recorded videos send like type 2 and every other source sends type 1, the same
                // split used by collect.
                if ("video".equals(video)) {
                    praise(2);
                } else {
                    praise(1);
                }
                break;
            case R.id.tv_apply:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // No bean yet (detail still loading or failed): the tap does nothing.
                if (mVideoBean == null) {
                    return;
                }
                // The registration check reads is_apply through the LiveVideoBean view of the
                // bean.
                if (mVideoBean != null && ((LiveVideoBean) mVideoBean).getIs_apply() == 1) {
                    toast("您已报过名，请不要重复提交");
                    return;
                }
                mApplyPopup = new ApplyPasswordPopup(mContext, new ApplyPasswordPopup.OnTollCallback() {
                    @Override
                    public void submit(String toString) {
                        applyPassword(toString, 1);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                // A password-protected item asks for the password first (applyPassword type 1
                // registers after the check); otherwise it registers at once with an empty
                // password.
                if (mVideoBean.getHas_pwd() == 1) {
                    mApplyPopup.showAtLocation(llytRoot, Gravity.CENTER, 0, 0);
                } else {
                    apply("");
                }
                break;
            case R.id.tv_collect:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Only "video" and "livePlay" sources send a collect request; any other source
                // makes the tap do nothing.
                if ("video".equals(video)) {
                    //录播
                    collect(2);
                } else if ("livePlay".equals(video)) {
                    //直播
                    collect(1);
                }
                break;
        }
    }

    /**
     * Tells the server a share happened. Type 0 sends "wechat_num", type 1 "friend_num", and any
     * other type an empty key; for example shareType 1 posts type=friend_num with platform "2".
     */
    private void shareSuccess(int type) {
        String shareKey = "";
        if (type == 0) {
            shareKey = "wechat_num";
        } else if (type == 1) {
            shareKey = "friend_num";
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHARE_AFTER)
                .addParam("id", mId)
                .addParam("type", shareKey)
                .addParam("platform", "2")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    //密码验证
    private void applyPassword(String toString, int type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHECK_PWD)
                .addParam("id", mId)
                .addParam("pwd", toString)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The dialog is closed only on success, so a wrong password for
                        // registration leaves it open for another try.
                        if (mApplyPopup != null) {
                            mApplyPopup.dismiss();
                        }
                        // After a correct password, type 1 goes on to register with that same
                        // password. Type 2 closes the dialog and starts the video.
                        if (type == 1) {
                            apply(toString);
                        } else if (type == 2 && mVideoBean != null && !StringUtils.isEmpty(mVideoBean.getVideo_url())) {
                            playVideoModel(mVideoBean.getVideo_url(), "");
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                        // For a protected recorded video a rejected or failed check closes the
                        // page, since playback never starts without it; type 1 just shows the
                        // error.
                        if (type == 2) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (type == 2) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Reports one play of a recorded video. Called at most once per activity through the
     * mPlayCountSent guard; success is silent and a server error is toasted.
     */
    private void addVideoPlayCount() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_VIDEO)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Live counterpart of addVideoPlayCount, posting to the live play endpoint with the same id
     * and the same silent success.
     */
    private void addLiveVideoPlayCount() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_LIVE)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    //点赞
    private void praise(int type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_CANCEL)
                .addParam("id", mId)
                .addParam("type", type + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        if (mVideoBean.getIs_like() == 0) {
                            mVideoBean.setIs_like(1);
                            mVideoBean.setLike_num(mVideoBean.getLike_num() + 1);
                            tvPraise.setText(mVideoBean.getLike_num() + "");
                            Drawable background = getResources().getDrawable(R.mipmap.ic_click_praise);
                            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
                            tvPraise.setCompoundDrawables(null, background, null, null);
                        } else {
                            mVideoBean.setIs_like(0);
                            mVideoBean.setLike_num(mVideoBean.getLike_num() - 1);
                            tvPraise.setText(mVideoBean.getLike_num() + "");
                            Drawable background = getResources().getDrawable(R.mipmap.ic_praise);
                            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
                            tvPraise.setCompoundDrawables(null, background, null, null);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    //收藏
    private void collect(int type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_CANCEL)
                .addParam("id", mId)
                .addParam("type", type + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        if (mVideoBean.getIs_fav() == 0) {
                            mVideoBean.setIs_fav(1);
                            mVideoBean.setFav_num(mVideoBean.getFav_num() + 1);
                            Drawable background = getResources().getDrawable(R.mipmap.ic_click_collect);
                            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
                            tvCollect.setText(mVideoBean.getFav_num() + "");
                            tvCollect.setCompoundDrawables(null, background, null, null);
                        } else {
                            mVideoBean.setIs_fav(0);
                            mVideoBean.setFav_num(mVideoBean.getFav_num() - 1);
                            Drawable background = getResources().getDrawable(R.mipmap.ic_attention);
                            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
                            tvCollect.setCompoundDrawables(null, background, null, null);
                            tvCollect.setText(mVideoBean.getFav_num() + "");
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    //立即报名
    private void apply(String password) {
        if (mApplyPopup != null && mApplyPopup.isShowing()) {
            mApplyPopup.dismiss();
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_LIVE_APPLY)
                .addParam("id", mId)
                .addParam("pwd", password)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("报名成功");
                        tvApply.setText("已报名");
                        Drawable background = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
                        tvApply.setBackgroundDrawable(background);
                        // Reloads the live detail so the registration count and button reflect the
                        // new state; the play count is not sent again because mPlayCountSent is
                        // already true.
                        waitDetail();
                        mApplyWinPopup = new ApplyWinPopup(mContext, new ApplyWinPopup.OnApplyWinCallback() {
                            @Override
                            public void submit() {
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // The result popup shows the start time from the bean as it was before the
                        // waitDetail reload finishes.
                        mApplyWinPopup.setTitle("开播时间：" + ((LiveVideoBean) mVideoBean).getStart_time());
                        mApplyWinPopup.showAtLocation(tvApply, Gravity.CENTER, 0, 0);
                    }

                    @Override
                    public void onError(int code, String error) {
                        toast(error);
                        // Server code 0 is handled like a success: the button shows registered,
                        // the detail reloads and the same popup appears.
                        if (code == 0) {
                            //已报名
                            tvApply.setText("已报名");
                            Drawable background = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
                            tvApply.setBackgroundDrawable(background);
                            waitDetail();
                            mApplyWinPopup = new ApplyWinPopup(mContext, new ApplyWinPopup.OnApplyWinCallback() {
                                @Override
                                public void submit() {
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            mApplyWinPopup.setTitle("开播时间：" + ((LiveVideoBean) mVideoBean).getStart_time());
                            mApplyWinPopup.showAtLocation(tvApply, Gravity.CENTER, 0, 0);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The bean, source and id survive process recreation; the bean must be Serializable.
        outState.putSerializable("data_key", mVideoBean);
        outState.putString("video", video);
        outState.putString("id", mId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Float-window playback keeps running in the background; in every other mode the player
     * pauses. For items from loadData the pending report timer is also cancelled and dropped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //非悬浮窗播放（播放模式 3 为悬浮窗）
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.onPause();
            if (JINGJIANG_VIDEO.equals(mVideoType)) {
                if (mVideoTimer != null) {
                    mVideoTimer.cancel();
                    mVideoTimer = null;
                }
            }
        }
    }

    /**
     * Acts only when the player reports the playing state; items without a bean or URL do nothing
     * beyond resuming the player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAYING) {
            videoView.onResume();
            if (mVideoBean == null || StringUtils.isEmpty(mVideoBean.getVideo_url())) {
            } else {
                // With isFirst at 0 this is another spot that can send the single play count; the
                // else branch brings a floating player back into the page's window.
                if (isFirst == 0) {
                    if (!mPlayCountSent) {
                        mPlayCountSent = true;
                        if ("video".equals(video)) {
                            addVideoPlayCount();
                        } else if ("livePlay".equals(video)) {
                            addLiveVideoPlayCount();
                        }
                    }
                } else {
                    //悬浮窗播放时切回窗口模式
                    if (videoView.getPlayMode() == SuperPlayerConst.PLAYMODE_FLOAT) {
                        videoView.requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
                    }
                }
            }
        }
    }

    /**
     * The back key is handled here and super is not called for it: landscape is turned back to
     * portrait, otherwise the activity finishes, and the method returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                //横屏转为竖屏
                videoView.setPorTrait();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the loading spinner, which onVideoPlayStart hides when playback begins; an empty URL
     * shows an error toast and hides the spinner at once. Every caller here passes an empty title.
     */
    private void playVideoModel(String url, String title) {
        pbLoading.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(url)) {
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = url;
            model.title = title;
            videoView.playWithModel(model);
        } else {
            toast("获取视频地址出错");
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the play-count flag and releases the player; resetPlayer runs only outside float
     * mode. mContext is cleared before super.onDestroy, and the share listener is removed last.
     */
    @Override
    protected void onDestroy() {
        mPlayCountSent = false;
        videoView.release();
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.resetPlayer();
        }
        if (mContext != null) {
            mContext = null;
        }
        super.onDestroy();
        mShare.setOnShareListener(null);
    }

    /**
     * Called by CommonShareUtils after a direct WeChat share; the share type comes from the last
     * tv_wx or tv_pal tap, while the ShapePopup path reports through its own callback.
     */
    @Override
    public void onShareSuccess() {
        shareSuccess(shareType);
    }

    @Override
    public void onStartFullScreenPlay() {
        // Full screen hides the comment list, the other content and the input bar. Leaving full
        // screen shows the first two again and restores the input bar's earlier visibility.
        mEditCommentVisibility = llytEditComment.getVisibility();
        refreshLayout.setVisibility(View.GONE);
        llytOtherLayout.setVisibility(View.GONE);
        llytEditComment.setVisibility(View.GONE);
    }

    /**
     * Restores the views hidden by onStartFullScreenPlay.
     */
    @Override
    public void onStopFullScreenPlay() {
        refreshLayout.setVisibility(View.VISIBLE);
        llytOtherLayout.setVisibility(View.VISIBLE);
        llytEditComment.setVisibility(mEditCommentVisibility);
    }

    /**
     * This and the other player callbacks down to onVidoePlayEnd only write a log line, except
     * onVideoPlayStart.
     */
    @Override
    public void onClickFloatCloseBtn() {
        Log.e("zjn", "onClickFloatCloseBtn");
    }

    @Override
    public void onClickSmallReturnBtn() {
        Log.e("zjn", "onClickSmallReturnBtn");
    }

    @Override
    public void onStartFloatWindowPlay() {
        Log.e("zjn", "onStartFloatWindowPlay");
    }

    @Override
    public void onVideoBack() {
        Log.e("zjn", "onVideoBack");
    }

    @Override
    public void onVideoShrink() {
        Log.e("zjn", "onVideoShrink");
    }

    /**
     * Hides the spinner and cover image once frames start; for recorded videos from loadData it
     * also schedules the delayed report.
     */
    @Override
    public void onVideoPlayStart(float playTime) {
        Log.e("zjn", "onVideoPlayStart");
        pbLoading.setVisibility(View.GONE);
        ivVideo.setVisibility(View.GONE);
        // Only videos started through loadData set mVideoType, so live and replay items never
        // start this timer. A new Timer replaces the field on each play start after cancelling
        // the previous one.
        if (JINGJIANG_VIDEO.equals(mVideoType)) {
            // The delay is playTime capped at 180 seconds and cut to whole seconds: 95.6 gives 95
            // seconds (95000 ms), and 600 gives 180 seconds (180000 ms).
            long delay = playTime > 180 ? 180 : (long) playTime;
            if (mVideoTimer != null) {
                mVideoTimer.cancel();
            }
            mVideoTimer = new Timer();
            // The task runs on the Timer's own background thread, not the main thread. The repeat
            // period is Integer.MAX_VALUE milliseconds, about 24.8 days, and each request outcome
            // cancels the timer.
            mVideoTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    addLookVideoSendJifen();
                }
            }, delay * 1000, Integer.MAX_VALUE);
        }
    }

    @Override
    public void onVidoePlayEnd() {
        Log.e("zjn", "onVidoePlayEnd");
    }

    /**
     * Posts the report for this video and, whatever the outcome, cancels the timer so the task
     * does not repeat. Timer.cancel can be called more than once, so the later cancels in onPause
     * and onVideoPlayStart still work on the same field.
     */
    private void addLookVideoSendJifen() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_PLAY_NEW_VIDEO)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (mVideoTimer != null) {
                            mVideoTimer.cancel();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (mVideoTimer != null) {
                            mVideoTimer.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mVideoTimer != null) {
                            mVideoTimer.cancel();
                        }
                    }
                });
    }
}
