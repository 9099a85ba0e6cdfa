/*
 * Drives a video detail screen: it loads one video record by the id from the launching intent,
 * fills the title, lecturer and HTML content views, loads the comments and starts playback in the
 * SuperPlayerView. Off Wi-Fi it may first ask about mobile-data autoplay. The parsed record in
 * mDetailsBean is shared state read by the player callbacks, click handlers and mHandler, so most
 * of those paths assume the detail request has already succeeded. For a paid video, a one-second
 * Timer posts message 3 to mHandler, which stops playback once the free duration passes; buying
 * goes through BuyPopup, an optional pay-password check, then a buy request that either finishes
 * directly or hands off to WeChat or Alipay, whose results come back through mHandler. A second
 * timer reports the viewing after at most 180 seconds of play, and the end of play shows either an
 * advert image or a questionnaire prompt.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.NetWorkUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.BuyPopup;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.pop.WithdrawPopup;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.home.adapter.CommentAdapter;
import com.ixvera.shaobeilive.ui.home.bean.CommentBean;
import com.ixvera.shaobeilive.ui.home.video.bean.QuestionnaireBean;
import com.ixvera.shaobeilive.ui.home.video.bean.VideoDetailsBean;
import com.ixvera.shaobeilive.ui.mine.activity.ConversionWinActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.BalanceRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.WeiChatPayInfo;
import com.ixvera.shaobeilive.utils.CommonShareUtils;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.utils.SoftKeyBoardListener;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * @Description:视频详情
 */
public class VideoDetailsActivity extends BaseActivity implements CommonShareUtils.OnShareListener, SuperPlayerView.OnSuperPlayerViewCallback, SuperPlayerView.onVideoListener, BuyPopup.OnSureClickListener {


    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.rlyt_wait)
    RelativeLayout rlytWait;
    /**
     * Player view whose callbacks (this activity implements both its listener interfaces) drive
     * the loading spinner, both timers and the full-screen layout changes.
     */
    @BindView(R.id.video_view)
    SuperPlayerView videoView;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Cover image over the player: loaded from the record, hidden when playback starts, and shown
     * again when the free preview stops or when the advert image is displayed at the end of play.
     */
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Advert label, visible only during the 3-second advert image shown after play ends.
     */
    @BindView(R.id.tv_advertising)
    TextView tvAdvertising;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_wait_title)
    TextView tvWaitTitle;
    @BindView(R.id.tv_video_play)
    TextView tvVideoPlay;
    @BindView(R.id.tv_wait_play)
    TextView tvWaitPlay;
    @BindView(R.id.tv_wait_data)
    TextView tvWaitData;
    @BindView(R.id.tv_video_data)
    TextView tvVideoData;
    @BindView(R.id.rlyt_content)
    RelativeLayout rlytContent;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.iv_doctor)
    CircleImageView ivDoctor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rlyt_lecturer)
    RelativeLayout rlytLecturer;
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;
    @BindView(R.id.view_lecturer)
    View viewLecturer;
    @BindView(R.id.view_lecturer_1)
    View viewLecturer1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_content)
    View viewContent;
    /**
     * Comment list nested inside the scroll view; its layout manager refuses vertical scrolling so
     * the outer ScrollView scrolls the whole page.
     */
    @BindView(R.id.rlv_comment)
    CustomRecyclerView rlvComment;
    @BindView(R.id.stf_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.slv_video)
    ScrollView slvVideo;
    @BindView(R.id.llyt_other_layout)
    LinearLayout llytOtherLayout;
    @BindView(R.id.rlv_comment_layout)
    RelativeLayout rlvCommentLayout;
    @BindView(R.id.rllt_root)
    RelativeLayout rlltRoot;
    /**
     * Buy overlay shown when the free preview runs out, hidden again on replay or after a
     * successful balance or points payment.
     */
    @BindView(R.id.llyt_buy)
    LinearLayout llytBuy;
    @BindView(R.id.tv_garde)
    TextView tvGarde;
    /**
     * Spacer sized to the status bar height, because the status bar is made transparent and the
     * content would otherwise sit under it.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    private CommentAdapter mCommentAdapter;
    /**
     * Replaced by each comment response, so it holds only the latest result, not everything the
     * adapter shows.
     */
    private List<CommentBean> mCommentBeanList = new ArrayList<>();
    /**
     * Video id from the intent extra "id"; 0 when the extra is missing. Every request sends it,
     * except onLiveFreeEnd, which uses the id from the loaded record.
     */
    private int mId;
    /**
     * Null until the detail request parses successfully. The player callbacks, handler message 3
     * and the collect and praise responses read it without checking, so they rely on it being set
     * first.
     */
    private VideoDetailsBean mDetailsBean;
    /**
     * 分享弹窗
     */
    private ShapePopup mShapePopup;
    private CommonShareUtils mShare;
    /**
     * Milliseconds counted by the free-preview timer: raised by 1000 per message 3 and reset to 0
     * in clearTimer.
     */
    private int mTime;
    /**
     * Free-preview timer, created by initTimer when playback starts for a video with is_free 1.
     */
    private Timer mTimer;
    private TimerTask timerTask;
    /**
     * Free preview length in milliseconds: the record's free_duration seconds times 1000, so "30"
     * becomes 30000.
     */
    private int mFreeDuration;
    /**
     * Saved before a direct share click so that the asynchronous onShareSuccess can report which
     * target was used.
     */
    private int shareType = 0;  // 0  微信   1 朋友圈
    /**
     * Kept so that onDestroy unregisters the same instance from LocalBroadcastManager.
     */
    private WeiChatPayReceiver weiChatPayReceiver;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.llyt_apply)
    LinearLayout llytApply;
    @BindView(R.id.tv_immediately_apply)
    TextView tvImmediatelyApply;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_pal)
    TextView tvPal;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.llyt_edit_comment)
    LinearLayout llytEditComment;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    private WornPopup mWornPopup;
    /**
     * Questionnaire returned after the detail request; while it is null, the end of play shows no
     * questionnaire prompt.
     */
    private QuestionnaireBean mQuesBean;
    /**
     * Timer for the viewing report. It is replaced on every play start and cancelled once the
     * report request finishes in any way.
     */
    private Timer mVideoTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //浸透状态栏
        StatusBarUtils.setStatusBarColor(mContext, R.color.transparent);
        // Dark or light status-bar icons follow the needStatusBarDarkText setting from
        // BaseActivity.
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
        int height = StatusBarUtils.getStatusBarHeight(mContext);
        // The spacer takes the status bar height. The params object is changed in place without
        // calling setLayoutParams, so the new height is used when the view is next laid out.
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = height;
        //初始化微信分享工具类
        mShare = CommonShareUtils.getInstance();
        // Share results come back to this activity through onShareSuccess. The helper is obtained
        // through getInstance, and onDestroy clears this listener.
        mShare.setOnShareListener(this);

        // Read before anything else that sends the id; the default 0 is used when the intent
        // carries no "id".
        mId = getIntent().getIntExtra("id", 0);
        videoView.setPlayerViewCallback(this);
        videoView.setOnVideoListener(this);
        initSuperVodGlobalSetting(false);
        // The popup is obtained through getInstance and initialised with this video id and a
        // second argument of 1; its confirm button returns to onSureClick.
        BuyPopup.getInstance(mContext).initPopWindow(mId, 1);
        BuyPopup.getInstance(mContext).setOnSureClickListener(this);

        setSoftKeyBoardListener();
        initRefreshLayout();
        initRecyclerView();
        // The detail request is asynchronous, so playback, the purchase views, the questionnaire
        // request and the free-preview timer all wait on its response.
        getVideoDetailData();
        registerReceiver();
    }


    /**
     * Raises the bottom comment bar by the reported keyboard height so the input stays above the
     * keyboard, and puts the margin back to 0 on hide. The cast requires llytBottom to sit inside
     * a RelativeLayout.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener listener =
                new SoftKeyBoardListener(mContext);
        listener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.e("TAG", "height == " + height);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llytBottom.getLayoutParams();
                params.bottomMargin = height;
                llytBottom.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.e("TAG", "keyBoardHide == " + height);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llytBottom.getLayoutParams();
                params.bottomMargin = 0;
                llytBottom.setLayoutParams(params);
            }
        });

    }

    /**
     * 初始播放器
     */
    private void initSuperVodGlobalSetting(boolean enableFloatWindow) {
        // Writes into the player config returned by getInstance: float-window switch, float
        // rectangle, cache size, hardware acceleration, render mode and time-shift domain.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = enableFloatWindow;

        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        // The float rectangle starts at the top left corner, spans the screen width, and is 238 dp
        // high, converted to pixels by DensityUtil.
        rect.width = ScreenUtils.getScreenWidth(mContext);
        rect.height = DensityUtil.dip2px(mContext, 238);
        prefs.floatViewRect = rect;
        // 设置播放器缓存策略
        prefs.maxCacheItem = 5;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
        // 设置时移域名
        prefs.playShiftDomain = "playtimeshift.live.myqcloud.com";
        videoView.setPlayerViewCallback(this);

    }

    /**
     * 开始定时
     */
    private void initTimer() {
        // Ticks every 1000 ms, starting at once. The TimerTask runs on the timer thread, so it
        // only posts message 3 to mHandler, which does the view work on the main thread.
        mTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(3);
                }
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * 清楚定时
     */
    private void clearTimer() {
        // Resets the counter and cancels both task and timer so a later initTimer starts from
        // zero. It always ends by calling onLiveFreeEnd, including when the tick found the video
        // already bought.
        mTime = 0;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        onLiveFreeEnd();
    }

    /**
     * 停留免费时长结束
     */
    private void onLiveFreeEnd() {
        // Reports the end of the free stay using the record's own id. Success and network failure
        // are ignored; only a server error is shown as a toast.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_FREE)
                .addParam("id", mDetailsBean.getId())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String code, String data, String msg) {

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // In landscape full screen, back first returns the player to portrait instead of closing
        // the screen; a second back then finishes normally.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoView.setPorTrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 初始化评论列表
     */
    private void initRecyclerView() {
        // Vertical scrolling is turned off on the list so the enclosing ScrollView scrolls the
        // page, comments included.
        rlvComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCommentAdapter = new CommentAdapter(mContext);
        mCommentAdapter.setVideoView(true);
        rlvComment.setAdapter(mCommentAdapter);
        // First load uses type 1, which replaces the adapter contents.
        getCommentList(1);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        // Pull to refresh reloads the comments with type 1, replacing the list.
        refreshLayout.setOnRefreshListener(refreshlayout -> getCommentList(1));
        // Load more sends no request: it reports no more data at once, so the list stays a single
        // response.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMoreWithNoMoreData();
        });
    }

    /**
     * 获取视频详情
     */
    private void getVideoDetailData() {
        // Posts the id as a form. On success it parses the data into mDetailsBean and, only when
        // that gives a non-null bean, fills the views, sets the purchase state, requests the
        // questionnaire and starts playback. A parse failure leaves the screen unfilled with no
        // message.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_DETAIL)
                .addParam("id", mId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        mDetailsBean = JSONUtils.jsonString2Bean(data, VideoDetailsBean.class);
                        if (null != mDetailsBean) {
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailsBean.getCover_image()), ivVideo, mContext, R.mipmap.ic_default_pic);
                            // free_duration is a string of seconds, so "15" becomes 15000 ms;
                            // Integer.valueOf throws NumberFormatException if it is not a whole
                            // number.
                            mFreeDuration = Integer.valueOf(mDetailsBean.getFree_duration()) * 1000;
                            tvVideoTitle.setText(mDetailsBean.getTitle() + "");
                            tvVideoPlay.setText(mDetailsBean.getPlay_num() + "次播放量");
                            tvPraise.setText(mDetailsBean.getLike_num() + "");
                            tvCollect.setText(mDetailsBean.getFav_num() + "");
                            tvWx.setText(mDetailsBean.getWechat_num() + "");
                            tvPal.setText(mDetailsBean.getFriend_num() + "");

                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailsBean.getAvatar()), ivDoctor, mContext);
                            tvName.setText(mDetailsBean.getNickname() + "");
                            tvHospital.setText(mDetailsBean.getHospital() + "  " + mDetailsBean.getDivision());
                            // The grade label shows the logged-in user's stored level from
                            // preferences, not a value from the video record.
                            tvGarde.setText(MyApplication.mPreferenceProvider.getLevel());
                            tvIntro.setText(mDetailsBean.getIntroduce() + "");

                            // The content is HTML and is shown in the WebView after getHtmlData
                            // wraps it.
                            loadTextContent(mDetailsBean.getContent());

                            // is_like 0 shows the plain praise icon and any other value the
                            // highlighted one. Bounds must be set first, because
                            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses
                            // the drawable's existing bounds.
                            if (mDetailsBean.getIs_like() == 0) {
                                Drawable top = getResources().getDrawable(R.mipmap.ic_praise);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                tvPraise.setCompoundDrawables(null, top, null, null);
                            } else {
                                Drawable top = getResources().getDrawable(R.mipmap.ic_click_praise);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                tvPraise.setCompoundDrawables(null, top, null, null);
                            }
                            // Same pattern for the favourite icon: is_fav 0 shows the plain icon,
                            // any other value the filled one.
                            if (mDetailsBean.getIs_fav() == 0) {
                                Drawable top = getResources().getDrawable(R.mipmap.ic_attention);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                tvCollect.setCompoundDrawables(null, top, null, null);
                            } else {
                                Drawable top = getResources().getDrawable(R.mipmap.ic_click_collect);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                tvCollect.setCompoundDrawables(null, top, null, null);
                            }
                            // A free video opens commenting and counts a play at once. A paid
                            // video does the same only when is_buy is 1; otherwise commenting is
                            // hidden and the price block appears, built as money then points, e.g.
                            // "9.9元/99积分".
                            if (mDetailsBean.getIs_free() == 0) {//免费
                                llytEditComment.setVisibility(View.VISIBLE);
                                addVideoPlayCount();
                            } else {
                                if (mDetailsBean.getIs_buy() == 1) {//已购买
                                    llytEditComment.setVisibility(View.VISIBLE);
                                    addVideoPlayCount();
                                } else {
                                    llytEditComment.setVisibility(View.GONE);
                                    llytApply.setVisibility(View.VISIBLE);
                                    tvIntegral.setText(mDetailsBean.getVideo_monery() + "元/" + mDetailsBean.getVideo_scort() + "积分");
                                    tvBuyNum.setText("已购买：" + mDetailsBean.getSales_num());
                                    tvBuy.setText(mDetailsBean.getVideo_monery() + "元/" + mDetailsBean.getVideo_scort() + "积分购买");
                                }
                            }
                            //问券调查
                            getQuestionaireData();
                            //先判断网络是不是wifi，
                            if (!NetWorkUtils.isWifiConnected(mContext)) {//不是wifi网络且没设置移动流量自动播放，提示是否开启
                                // Off Wi-Fi, the prompt appears only while the stored autoplay
                                // flag is false. Either button starts playback, but only OK stores
                                // the flag, so after OK the prompt is not shown again.
                                if (!MyApplication.mPreferenceProvider.isAutoplay()) {
                                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否开启移动流量自动播放？", "确定", "取消")
                                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                                @Override
                                                public boolean onClick(BaseDialog baseDialog, View v) {
                                                    baseDialog.doDismiss();
                                                    MyApplication.mPreferenceProvider.setAutoplay(true);
                                                    playVideoModel(mDetailsBean.getVideo_url(), mDetailsBean.getTitle());
                                                    return false;
                                                }
                                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            baseDialog.doDismiss();
                                            playVideoModel(mDetailsBean.getVideo_url(), mDetailsBean.getTitle());
                                            return false;
                                        }
                                    });
                                } else {//设置过了，默认自动播放
                                    playVideoModel(mDetailsBean.getVideo_url(), mDetailsBean.getTitle());
                                }

                            } else {
                                // On Wi-Fi, playback starts without asking.
                                playVideoModel(mDetailsBean.getVideo_url(), mDetailsBean.getTitle());
                            }


                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * @param url
     * @param name
     * Description 播放视频
     */
    private void playVideoModel(String url, String name) {
        // The spinner shows first and stays until onVideoPlayStart hides it. An empty url instead
        // hides the spinner and the whole player view and shows an error toast.
        pbLoading.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(url)) {
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = url;
            model.title = name;
            videoView.playWithModel(model);
        } else {
            toast("获取视频地址出错");
            pbLoading.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取评论列表
     */
    private void getCommentList(int type) {
        // Requests the video's comments with the loading flag on. Type 1 replaces the adapter list
        // and scrolls to it; any other value appends. An empty or unparsable result, a server
        // error or a network failure only ends both the refresh and load-more states, so the
        // indicators stop and the list keeps its current rows.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_LIST_COMMENT)
                .addParam("id", mId)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        mCommentBeanList = JSONUtils.jsonString2Beans(data, CommentBean.class);
                        if (null != mCommentBeanList && mCommentBeanList.size() > 0) {
                            if (type == 1) {
                                mCommentAdapter.refreshList(mCommentBeanList);
                                // Scrolls the outer ScrollView to the list's top edge so the
                                // refreshed comments are in view.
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
                    public void onError(int errorCode, String msg) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 网页内容
     *
     * @param text
     */
    private void loadTextContent(String text) {
        String htmlData = getHtmlData(text);
        WebSettings wse = webView.getSettings();
        // JavaScript is switched on before the content loads, so scripts inside the HTML run.
        wse.setJavaScriptEnabled(true);

        // With a null base URL, relative links and image paths in the content have nothing to
        // resolve against. The data is loaded as text/html in UTF-8.
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Having a WebViewClient installed keeps link navigation inside this WebView;
                // returning the default result lets it load the url itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
        //设置WebChromeClient类
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        };
        webView.setWebChromeClient(wvcc);

    }

    /**
     * 获取Html
     *
     * @param data
     * @return
     */
    public static String getHtmlData(String data) {
        // Wraps the fragment in a page with a device-width, non-zoomable viewport and a style that
        // caps images at 100% width so wide pictures fit the screen. The data is inserted as
        // given, and a null argument becomes the text "null".
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>";
        String end = "</body>" +
                "</html>";
        return head + data + end;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity, after the base
        // class has run its own onCreate.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_black, R.id.tv_rebroadcast, R.id.iv_shape, R.id.tv_issue, R.id.tv_apply,

            R.id.tv_collect, R.id.tv_praise, R.id.tv_pal, R.id.tv_wx, R.id.tv_immediately_apply})
    public void onViewClicked(View view) {
        // One handler serves every annotated id. Share, collect, praise and post first require
        // login and return early with the login prompt when LoginCheckUtils.check() is true; the
        // share actions also return when the details have not loaded.
        switch (view.getId()) {
            case R.id.iv_black:
                // The back arrow behaves like the system back key: it leaves landscape first,
                // otherwise it closes the screen.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    videoView.setPorTrait();
                } else {
                    finish();
                }
                break;
            case R.id.tv_rebroadcast:
                // Replay hides the buy overlay and shows the spinner until onVideoPlayStart hides
                // it again.
                videoView.replayPlay();
                llytBuy.setVisibility(View.GONE);
                pbLoading.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_shape://分享
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mDetailsBean == null) {
                    return;
                }
                // When the share popup succeeds, the share is filled with the title, link and
                // image from the details, and the content is reduced to plain text with
                // Html.fromHtml. The share is then reported with the platform index the popup
                // supplies.
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean share, int platform) {
                        share.setTitle(mDetailsBean.getTitle());
                        share.setUrl(mDetailsBean.getShare_url());
                        share.setContent(Html.fromHtml(mDetailsBean.getContent()).toString());
                        share.setIcon(mDetailsBean.getDetail_image());
                        shareSuccess(platform);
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
            case R.id.tv_collect://收藏
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                onCollect();
                break;
            case R.id.tv_praise://点赞
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                onPraise();
                break;
            case R.id.tv_wx://分享到微信
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mDetailsBean == null) {
                    return;
                }
                // Type 0 is saved for onShareSuccess. Here the content goes out as the raw HTML,
                // unlike the popup path, which strips the tags.
                shareType = 0;
                ShareInfoBean shareInfoBean = new ShareInfoBean();
                shareInfoBean.setTitle(mDetailsBean.getTitle());
                shareInfoBean.setUrl(mDetailsBean.getShare_url());
                shareInfoBean.setContent(mDetailsBean.getContent());
                mShare.toShareWxFriend(mContext, shareInfoBean);
                break;
            case R.id.tv_pal://分享到朋友圈
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mDetailsBean == null) {
                    return;
                }
                // Type 1 marks a share to the friends circle for the later report.
                shareType = 1;
                ShareInfoBean circleShareInfoBean = new ShareInfoBean();
                circleShareInfoBean.setTitle(mDetailsBean.getTitle());
                circleShareInfoBean.setUrl(mDetailsBean.getShare_url());
                circleShareInfoBean.setContent(mDetailsBean.getContent());
                mShare.toShareWxCircle(mContext, circleShareInfoBean);

                break;
            case R.id.tv_apply://报名购买
                // Opens the purchase popup over the root view; the chosen payment comes back
                // through onSureClick.
                BuyPopup.getInstance(mContext).showPopWindow(rlltRoot);
                break;
            case R.id.tv_immediately_apply:
                onImmediatelyApply();
                break;

            case R.id.tv_issue://发表
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Posting needs both a login and the identity check from isSendComments; without
                // the check, a toast explains the requirement.
                if (LoginCheckUtils.isSendComments()) {
                    gotoComment();
                } else {
                    ToastUtils.show(mContext, "该功能需通过身份验证");
                }

                break;
        }
    }

    /**
     * 立即报名
     */
    private void onImmediatelyApply() {
        // Registers the user for the video by mId. On success the apply button is hidden so it
        // cannot be pressed again; network failures show nothing.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_ADD_APPLY)
                .addParam("id", mId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        tvImmediatelyApply.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }


    /**
     * 去评论
     */
    private void gotoComment() {
        // Empty input is rejected before any request. Otherwise a loading dialog stays up until
        // one of the three outcomes dismisses it, and success reloads the comments as a fresh list
        // and clears the input.
        String comment = edtComment.getText().toString();
        if (StringUtils.isEmpty(comment)) {
            toast("请输入评论内容");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_ADD_COMMENT)
                .addParam("video_id", mId)
                .addParam("comment", comment)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        getCommentList(1);
                        toast(msg);
                        edtComment.setText("");
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 收藏
     */
    private void onCollect() {
        // On success the server has toggled the favourite, and the local flag and count are
        // flipped from their current values rather than read again. For example, is_fav 0 with 12
        // favourites becomes 1 with 13, and the next tap goes back to 0 with 12.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_FAV)
                .addParam("id", mId)
                .addParam("type", "1")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        if (mDetailsBean.getIs_fav() == 0) {
                            mDetailsBean.setIs_fav(1);
                            mDetailsBean.setFav_num(mDetailsBean.getFav_num() + 1);
                            Drawable top = getResources().getDrawable(R.mipmap.ic_click_collect);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            tvCollect.setText(mDetailsBean.getFav_num() + "");
                            tvCollect.setCompoundDrawables(null, top, null, null);
                        } else {
                            mDetailsBean.setIs_fav(0);
                            mDetailsBean.setFav_num(mDetailsBean.getFav_num() - 1);
                            Drawable top = getResources().getDrawable(R.mipmap.ic_attention);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            tvCollect.setCompoundDrawables(null, top, null, null);
                            tvCollect.setText(mDetailsBean.getFav_num() + "");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 点赞
     */
    private void onPraise() {
        // Same toggle logic for likes: is_like 0 with 5 likes becomes 1 with 6 and the highlighted
        // icon, and the next tap goes back to 0 with 5.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_LIKE)
                .addParam("id", mId)
                .addParam("type", "2")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        if (mDetailsBean.getIs_like() == 0) {
                            mDetailsBean.setIs_like(1);
                            mDetailsBean.setLike_num(mDetailsBean.getLike_num() + 1);
                            tvPraise.setText(mDetailsBean.getLike_num() + "");
                            Drawable top = getResources().getDrawable(R.mipmap.ic_click_praise);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            tvPraise.setCompoundDrawables(null, top, null, null);
                        } else {
                            mDetailsBean.setIs_like(0);
                            mDetailsBean.setLike_num(mDetailsBean.getLike_num() - 1);
                            tvPraise.setText(mDetailsBean.getLike_num() + "");
                            Drawable top = getResources().getDrawable(R.mipmap.ic_praise);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            tvPraise.setCompoundDrawables(null, top, null, null);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 分享之后
     */
    private void shareSuccess(int platform) {
        // Maps the platform index to a counter field: 0 gives wechat_num, 1 gives friend_num, and
        // any other value sends an empty type. The result is only toasted; the share counts on
        // screen are not updated.
        String type = "";
        if (platform == 0) {
            type = "wechat_num";//微信
        } else if (platform == 1) {
            type = "friend_num";//朋友圈
        }

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHARE_AFTER)
                .addParam("id", mId)
                .addParam("type", type)
                .addParam("platform", "2")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    public void onShareSuccess() {
        // Called by the share helper; it reports the shareType saved by the last direct share
        // click.
        shareSuccess(shareType);
    }

    @Override
    public void onStartFullScreenPlay() {
        // Hides everything except the player so it can fill the screen; onStopFullScreenPlay shows
        // the same five views again.
        llytOtherLayout.setVisibility(View.GONE);
        rlytContent.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        rlvCommentLayout.setVisibility(View.GONE);
        llytBottom.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        llytOtherLayout.setVisibility(View.VISIBLE);
        rlytContent.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        rlvCommentLayout.setVisibility(View.VISIBLE);
        llytBottom.setVisibility(View.VISIBLE);
        //浸透状态栏
        StatusBarUtils.setStatusBarColor(mContext, R.color.transparent);
        // Repeats the status bar setup from initData after leaving full screen, so the spacer
        // again matches the status bar height.
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
        int height = StatusBarUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = height;

    }

    /**
     * The float-window and small-return callbacks are required by the player interface but do
     * nothing on this screen.
     */
    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onVideoPlayStart(float duartion) {
        // A paid video starts the free-preview timer on every start, replays included. For a
        // bought video the first tick, which comes at once, stops the timer again.
        if (mDetailsBean.getIs_free() == 1) {
            initTimer();
        }
        // The spinner and cover are hidden only now that playback has actually begun.
        pbLoading.setVisibility(View.GONE);
        ivVideo.setVisibility(View.GONE);
        long time;
        // The report delay is the duration in seconds, capped at 180: 95.7 becomes 95 s and 600
        // becomes 180 s.
        if (duartion > 180) {
            time = 180;
        } else {
            time = (long) duartion;
        }
        // A new timer is made on each start after cancelling the earlier one.
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
        mVideoTimer = new Timer();
        // Fires once after the delay. A period of Integer.MAX_VALUE ms, about 24.8 days, keeps it
        // from repeating in practice, and addLookVideoSendJifen cancels the timer when its request
        // finishes.
        mVideoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                addLookVideoSendJifen();
            }
        }, 1000 * time, Integer.MAX_VALUE);
    }

    @Override
    public void onVideoBack() {

    }

    @Override
    public void onVideoShrink() {

    }

    @Override
    public void onVidoePlayEnd() {
        // Pop type 1 shows the advert image for 3 seconds and then puts back the cover; any other
        // type offers the questionnaire once it has loaded, and shows nothing without one.
        if (mDetailsBean.getPop_type() == 1) {
            // The advert image is loaded into the cover view, which is why the cover image is
            // loaded back afterwards.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailsBean.getAdv_image()), ivVideo, mContext);
            ivVideo.setVisibility(View.VISIBLE); // hidden since the play started
            tvAdvertising.setVisibility(View.VISIBLE);
            ivShape.setVisibility(View.GONE);
            // The task runs on the timer thread, so the view changes are posted to the UI thread.
            // It puts back the cover and the share icon and cancels its own timer, so it runs only
            // once.
            Timer mVTimer = new Timer();
            mVTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailsBean.getCover_image()), ivVideo, mContext);
                            tvAdvertising.setVisibility(View.GONE);
                            ivShape.setVisibility(View.VISIBLE);
                            mVTimer.cancel();
                        }
                    });
                }
            }, 3000, Integer.MAX_VALUE);

        } else if (mQuesBean != null && mQuesBean.getQueData() != null) {
            // Submit opens the questionnaire screen with the record's id under "video_id" and the
            // questionnaire data as a Serializable under "bean"; cancel does nothing.
            mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
                @Override
                public void submit() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_id", mDetailsBean.getId());
                    bundle.putSerializable("bean", mQuesBean.getQueData());
                    MyApplication.openActivity(mContext, QuestionnaireActivity.class, bundle);
                }

                @Override
                public void cancel() {

                }
            });
            mWornPopup.setTop("是否填写问卷");
            mWornPopup.setTitle(mQuesBean.getQueData().getQueTitle() + "");
            mWornPopup.showAtLocation(rlltRoot, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 播放次数自动加1
     */
    private void addVideoPlayCount() {
        // Adds one play on the server and leaves the shown count unchanged. It is called once per
        // detail load for a free or bought video, and again after a direct payment succeeds.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.NEW_PLAY_VIDEO)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 看完视频添加积分
     */
    private void addLookVideoSendJifen() {
        // Reports the viewing. Success, server error and network failure all cancel the report
        // timer, so the report is sent at most once per play start.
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
                    public void onError(int errorCode, String msg) {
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

    /**
     * 获取问卷调查数据
     */
    private void getQuestionaireData() {
        // Stores the questionnaire for onVidoePlayEnd. It is requested only after the details
        // arrive, and if play ends before this response, mQuesBean is still null and no prompt
        // appears.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_CLOSE_POP)
                .addParam("id", mId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        mQuesBean = JSONUtils.jsonString2Bean(data, QuestionnaireBean.class);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while the player reports the playing state, so a stopped preview or finished
        // video is left as it is.
        if (videoView.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAYING) {
            videoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAYING) {
            videoView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player, and also resets it unless it is in float mode. Later steps
        // unregister the pay receiver, clear the share listener and cancel the free-preview and
        // report timers, so no tick or report runs after the screen is gone.
        videoView.release();
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.resetPlayer();
        }
        if (mContext != null) {
            mContext = null;
        }
        super.onDestroy();
        BuyPopup.getInstance(mContext).onDestory();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weiChatPayReceiver);
        mShare.setOnShareListener(null);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
    }

    /**
     * Created on the main thread, so it runs on the main looper and carries timer ticks and
     * payment results from other threads to the views. Message 1 holds the Alipay result map, 2
     * comes from the WeChat pay broadcast, and 3 is a free-preview tick.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://支付宝支付
                    // The map is the PayTask.payV2 result sent by aliPay.
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String resultStatus = payResult.get("resultStatus");
                    if (resultStatus.equals("9000")) {
                    }
                    break;
                case 2://微信支付
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    // After a WeChat payment broadcast, opens ConversionWinActivity for a result,
                    // with "type" 1 in the bundle.
                    MyApplication.openActivityForResult(mContext, ConversionWinActivity.class, bundle, 11022);
                    break;
                case 3:
                    // Each tick adds 1000 ms. With is_buy 0 and a free duration of 30000, the 31st
                    // tick (mTime 31000) is the first over the limit, because the first tick comes
                    // at once and the test is strictly greater. Play then stops, the cover and buy
                    // overlay show, and the timer is cleared.
                    mTime += 1000;
                    //停留时长大于免费时间时弹窗 0 未购买     1 已购买
                    if (mDetailsBean.getIs_buy() == 0) {
                        if (mTime > mFreeDuration) {
                            if (videoView != null) {
                                videoView.stopPlay();
                                ivVideo.setVisibility(View.VISIBLE);
                                llytBuy.setVisibility(View.VISIBLE);
                                pbLoading.setVisibility(View.GONE);
                            }
                            clearTimer();
                        }
                    } else {//已购买，停止计时
                        // Any is_buy other than 0 stops the timer on its next tick, which also
                        // sends the free-end report.
                        clearTimer();
                    }

                    break;
            }
        }
    };

    @Override
    public void onSureClick(String payType, String price) {
        // "to_money" and "to_score" open the balance and points top-up screens. "ye" and "jf" need
        // a payment password. Any other type, such as "wx" or "al", goes straight to onPay.
        if ("to_money".equals(payType)) {//余额不足   去充值
            MyApplication.openActivity(mContext, BalanceRechargeActivity.class);
        } else if ("to_score".equals(payType)) {//积分不足  去充值
            MyApplication.openActivity(mContext, IntegralRechargeActivity.class);
        } else if ("ye".equals(payType) || "jf".equals(payType)) {//余额/积分 支付
            String payPwdStatus = MyApplication.mPreferenceProvider.getPayPwd();
            // A stored status of "0" offers to open the password setup screen. An empty status
            // goes on to the password popup like any other value.
            if (!StringUtils.isEmpty(payPwdStatus) && "0".equals(payPwdStatus)) {//未设置支付密码,提示去设置
                MessageDialog.show((AppCompatActivity) mContext, "提示", "请先设置支付密码", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                MyApplication.openActivity(mContext, PlayPwdActivity.class);
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
            } else {
                WithdrawPopup mWithdrawPopup = new WithdrawPopup(mContext, new WithdrawPopup.OnApplyCallback() {
                    @Override
                    public void submit(String content) {
                        //验证密码
                        checkPassword(payType, content);
                    }
                });
                mWithdrawPopup.setTitle("请输入支付密码", price);
                // The popup is posted to the root view's queue, so it is shown after the current
                // call returns. The entered password goes to checkPassword together with the pay
                // type.
                rlltRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        mWithdrawPopup.showAtLocation(rlltRoot, Gravity.CENTER, 0, 0);
                    }
                });

            }
        } else {
            onPay(payType);
        }
    }

    /**
     * 验证密码
     *
     * @param content
     */
    private void checkPassword(String payType, String content) {
        // Server code "0" only shows the message. "2" offers the password setup screen. Any other
        // code continues to onPay with the same pay type.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHECK_PASSWORD)
                .addParam("password", content)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        if ("0".equals(code)) {
                            toast(msg);
                        } else if ("2".equals(code)) {//未设置支付密码
                            MessageDialog.show((AppCompatActivity) mContext, "提示", "请先设置支付密码", "确定", "取消")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            MyApplication.openActivity(mContext, PlayPwdActivity.class);
                                            return false;
                                        }
                                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            });
                        } else {
                            onPay(payType);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 支付订单
     *
     * @param payType
     */
    private void onPay(String payType) {
        // Code "0" only shows the message. Otherwise, empty data is taken as a finished payment,
        // and only the exact success message marks the video bought. Non-empty data is order data:
        // for "wx" it is parsed into WeChat pay fields, and for "al" the msg string, not data, is
        // passed to aliPay as the order info.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BUY_VIDEO)
                .addParam("id", mId)
                .addParam("type", payType)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        if ("0".equals(code)) {
                            toast(msg);
                        } else {
                            if (StringUtils.isEmpty(data)) {
                                toast(msg);
                                if ("支付成功".equals(msg)) {//支付成功
                                    // With is_buy at 1, the next free-preview tick stops the timer
                                    // instead of stopping playback.
                                    mDetailsBean.setIs_buy(1);
                                    llytApply.setVisibility(View.GONE);
                                    llytBuy.setVisibility(View.GONE);
                                    videoView.replayPlay();
                                    llytEditComment.setVisibility(View.VISIBLE);
                                    addVideoPlayCount();
                                }
                            } else {
                                if (!StringUtils.isEmpty(data)) {
                                    if ("wx".equals(payType)) {//微信支付
                                        WeiChatPayInfo weiChatPayInfo = JSONUtils.jsonString2Bean(data, WeiChatPayInfo.class);
                                        if (null != weiChatPayInfo) {
                                            weiChatPay(weiChatPayInfo);
                                        }
                                    } else if ("al".equals(payType)) {//支付宝支付
                                        aliPay(msg);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param info
     */
    private void aliPay(String info) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its result
        // map goes to mHandler as message 1.
        final String orderInfo = info;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param bean
     */
    private void weiChatPay(WeiChatPayInfo bean) {
        // Builds the pay request from the server's prepay fields, with the fixed package value
        // "Sign=WXPay" and the timestamp turned into a string. Nothing is sent when the app holds
        // no API object. sendReq only starts the payment, and its boolean is just logged; the
        // payment outcome arrives later as the local broadcast.
        IWXAPI api = ((MyApplication) getApplication()).getWeiChartApi();
        PayReq request = new PayReq();
        //固定的一些信息
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp() + "";
        //签名
        request.sign = bean.getSign();
        //请求
        if (null != api) {
            boolean result = api.sendReq(request);
            LogUtils.e("TAG", result + "");
        }
    }

    /**
     * description: 注册广播接收者
     */
    public void registerReceiver() {
        //获取实例
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        //指定广播频道
        IntentFilter intentFilter = new IntentFilter();
        // Only local broadcasts with exactly this action reach the receiver, so the sender must
        // use the same action string.
        intentFilter.addAction("com.ixvera.shaobeilive.WEICHATPAY");

        // Kept in a field so onDestroy can unregister this same instance.
        weiChatPayReceiver = new WeiChatPayReceiver();
        //注册广播
        manager.registerReceiver(weiChatPayReceiver, intentFilter);
    }

    /**
     * 微信支付成功广播
     */
    public class WeiChatPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with this action is taken as a successful WeChat payment and forwarded
            // to mHandler as message 2.
            LogUtils.e("TAG", "微信支付成功");
            mHandler.sendEmptyMessage(2);
        }
    }

}
