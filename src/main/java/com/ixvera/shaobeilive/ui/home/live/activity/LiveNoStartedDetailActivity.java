/*
 * Shows the detail page of one live session, picked by the "id" and "status" intent extras. The
 * page fetches the session detail, fills the header, lecturer, counter and HTML views, and then
 * uses the fee type, the status extra and the apply, buy and password flags to choose between an
 * apply button, a purchase bar, a password popup or starting playback at once. Like and collect
 * each post a toggle and then refetch the whole detail to redraw. Buying runs through the BuyPopup
 * singleton, which calls onSureClick: balance and points payments need a pay-password check first,
 * while WeChat and Alipay payments get order data from the server and pass it to their SDKs. Click
 * handlers other than the share ones that read mDetailBean assume the detail request has already
 * succeeded.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.ApplyPasswordPopup;
import com.ixvera.shaobeilive.pop.BuyPopup;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.pop.WithdrawPopup;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDetailBean;
import com.ixvera.shaobeilive.ui.mine.activity.ConversionWinActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.BalanceRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.WeiChatPayInfo;
import com.ixvera.shaobeilive.utils.CommonShareUtils;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as the listener for share results, BuyPopup confirmations and player events, so all of
 * those flows report back into this one activity.
 */
public class LiveNoStartedDetailActivity extends BaseActivity implements CommonShareUtils.OnShareListener, BuyPopup.OnSureClickListener, SuperPlayerView.OnSuperPlayerViewCallback, SuperPlayerView.onVideoListener {

    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rlyt_content)
    RelativeLayout rlytContent;
    @BindView(R.id.tv_video_play)
    TextView tvVideoPlay;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_data)
    TextView tvVideoData;
    @BindView(R.id.iv_doctor)
    CircleImageView ivDoctor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.view_content)
    View viewContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_pal)
    TextView tvPal;
    @BindView(R.id.tv_immediately_apply)
    TextView tvImmediatelyApply;
    /**
     * Process-wide share helper. This activity registers itself as its listener so that a finished
     * WeChat share calls onShareSuccess here.
     */
    private CommonShareUtils mShare;

    /**
     * Set just before each WeChat share call. onShareSuccess receives no argument, so this field
     * tells shareSuccess which counter to report.
     */
    private int shareType = 0;//0微信好友，1朋友圈
    /**
     * The last parsed detail response. It is null until the first successful fetch and is replaced
     * on every refetch. applyPassword also changes its is_pwd flag in place.
     */
    private LiveDetailBean mDetailBean;
    /**
     * Read once from the intent, defaulting to 0, and sent as the "id" parameter of every request
     * on this page.
     */
    private int mId;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;
    @BindView(R.id.tv_garde)
    TextView tvGarde;
    @BindView(R.id.rlyt_lecturer)
    RelativeLayout rlytLecturer;
    @BindView(R.id.view_lecturer)
    View viewLecturer;
    @BindView(R.id.llyt_apply)
    LinearLayout llytApply;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.llyt_share)
    LinearLayout llytShare;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.video_view)
    SuperPlayerView videoView;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.slv_video)
    ScrollView slvVideo;
    @BindView(R.id.llyt_other_layout)
    LinearLayout llytOtherLayout;
    @BindView(R.id.rllt_root)
    RelativeLayout rlltRoot;
    @BindView(R.id.view_)
    View view;
    /**
     * A new Timer is created on every onVideoPlayStart and replaces the previous reference.
     * addLookVideoSendJifen cancels it once its request finishes.
     */
    private Timer mVideoTimer;
    /**
     * Created only once. While it is non-null, isPwd never builds or shows another popup, even
     * after like or collect refetch the detail.
     */
    private ApplyPasswordPopup mApplyPopup;
    private ShapePopup mShapePopup;

    /**
     * Read from the launching intent on every call, defaulting to 0. Only the values 3 and 0 have
     * branches here; any other value leaves the apply and buy views as the layout set them.
     */
    private int getStatus() {
        return getIntent().getIntExtra("status", 0);
    }

    /**
     * Order matters here. mId must be read before BuyPopup is initialised and before the detail
     * request, because both send it. The player callbacks must be set before getLiveDetailData,
     * since its response can start playback.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBarColor(mContext, R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // The status bar is made transparent and the content draws beneath it, so this spacer view
        // takes the system status bar height to keep the title clear of it.
        statusBar.getLayoutParams().height = statusBarHeight;

        mId = getIntent().getIntExtra("id", 0);

        // The share bar is visible only for status 3. Every other status hides it.
        if (getStatus() == 3) {
            llytShare.setVisibility(View.VISIBLE);
        } else {
            llytShare.setVisibility(View.GONE);
        }
        mShare = CommonShareUtils.getInstance();
        mShare.setOnShareListener(this);

        // BuyPopup is a shared instance. It is configured with this session id and 2, and this
        // activity becomes its listener so the payment choice arrives in onSureClick.
        BuyPopup.getInstance(mContext).initPopWindow(mId, 2);
        BuyPopup.getInstance(mContext).setOnSureClickListener(this);

        // Passing false turns off the floating-window mode for all players, because the settings
        // go into a global config singleton.
        initSuperVodGlobalSetting(false);
        getLiveDetailData();

        // Listens for the in-process WeChat payment broadcast. The receiver is unregistered in
        // onDestroy.
        registerReceiver();
    }

    /**
     * Writes into the shared player configuration, so these values apply to every player in the
     * process, not just this view. The float rectangle spans the full screen width and 238dp in
     * height; on a 1080px-wide screen at density 3 that gives a 1080 by about 714 pixel rectangle.
     */
    private void initSuperVodGlobalSetting(boolean isLaunchFloatPlay) {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableFloatWindow = isLaunchFloatPlay;
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = ScreenUtils.getScreenWidth(mContext);
        rect.height = DensityUtil.dip2px(mContext, 238);
        prefs.floatViewRect = rect;
        prefs.maxCacheItem = 5;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
        prefs.playShiftDomain = "playtimeshift.live.myqcloud.com";

        // These callbacks drive the fullscreen layout switch and the watch-report timer that
        // starts in onVideoPlayStart.
        videoView.setPlayerViewCallback(this);
        videoView.setOnVideoListener(this);
    }

    /**
     * 播放视频
     */
    private void playVideoModel(String videoUrl, String videoTitle) {
        // The spinner is shown first. It is hidden again either in onVideoPlayStart or right below
        // when there is no URL.
        pbLoading.setVisibility(View.VISIBLE);
        // With an empty URL the whole player is hidden instead of played. The cover image ivVideo
        // stays visible, because only onVideoPlayStart hides it.
        if (!StringUtils.isEmpty(videoUrl)) {
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = videoUrl;
            model.title = videoTitle;
            videoView.playWithModel(model);
        } else {
            pbLoading.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * 直播详情
     */
    private void getLiveDetailData() {
        // Posts the id as a form. Runs at startup and again after every like or collect toggle, so
        // the whole page is redrawn from the server's state each time.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_DETAIL)
                .addParam("id", mId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // If parsing fails the bean is null and nothing on the page changes.
                        mDetailBean = JSONUtils.jsonString2Bean(data, LiveDetailBean.class);
                        if (mDetailBean != null) {

                            if (!StringUtils.isEmpty(mDetailBean.getTitle()))
                                tvVideoTitle.setText("" + mDetailBean.getTitle());

                            // onDestroy sets mContext to null, so a response that arrives after
                            // the page closes skips image loading.
                            if (!(mContext == null)) {
                                if (!StringUtils.isEmpty(mDetailBean.getDetail_image())) {
                                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getDetail_image()), ivVideo, mContext);
                                }
                            }
                            // Unlike the other fields, the applicant count is written without an
                            // empty check, so whatever the getter returns is appended after the
                            // label.
                            tvVideoPlay.setText("已报名人数：" + mDetailBean.getAplay_member());
                            if (!StringUtils.isEmpty(mDetailBean.getStart_time()))
                                tvVideoData.setText("" + mDetailBean.getStart_time());

                            if (!(mContext == null)) {
                                if (!StringUtils.isEmpty(mDetailBean.getAvatar())) {
                                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getAvatar()), ivDoctor, mContext);
                                }
                            }

                            if (!StringUtils.isEmpty(mDetailBean.getNickname()))
                                tvName.setText("" + mDetailBean.getNickname());

                            // Joins hospital and division with two spaces when both are present
                            // and shows whichever one exists otherwise. For example, hospital "A"
                            // with an empty division shows "A". When both are empty the previous
                            // text is kept.
                            if (!StringUtils.isEmpty(mDetailBean.getHospital()) && !StringUtils.isEmpty(mDetailBean.getDivision())) {
                                tvHospital.setText(mDetailBean.getHospital() + "  " + mDetailBean.getDivision());
                            } else if (!StringUtils.isEmpty(mDetailBean.getHospital()) && StringUtils.isEmpty(mDetailBean.getDivision())) {
                                tvHospital.setText(mDetailBean.getHospital());
                            } else if (StringUtils.isEmpty(mDetailBean.getHospital()) && !StringUtils.isEmpty(mDetailBean.getDivision())) {
                                tvHospital.setText(mDetailBean.getDivision());
                            }
                            if (!StringUtils.isEmpty(mDetailBean.getIntroduce()))
                                tvIntro.setText("" + mDetailBean.getIntroduce());

                            // Each counter is written only when it is non-empty, so an empty value
                            // leaves the last shown number in place.
                            if (!StringUtils.isEmpty(mDetailBean.getLike_num()))
                                tvPraise.setText("" + mDetailBean.getLike_num());

                            if (!StringUtils.isEmpty(mDetailBean.getFav_num()))
                                tvCollect.setText("" + mDetailBean.getFav_num());

                            if (!StringUtils.isEmpty(mDetailBean.getWechat_num()))
                                tvWx.setText("" + mDetailBean.getWechat_num());

                            if (!StringUtils.isEmpty(mDetailBean.getFriend_num()))
                                tvPal.setText("" + mDetailBean.getFriend_num());

                            // An is_like of 0 shows the plain icon and any other value shows the
                            // highlighted one. setBounds is needed because setCompoundDrawables
                            // does not size the drawable itself.
                            if (mDetailBean.getIs_like() == 0) {
                                Drawable praise = getResources().getDrawable(R.mipmap.ic_praise);
                                praise.setBounds(0, 0, praise.getMinimumWidth(), praise.getMinimumHeight());
                                tvPraise.setCompoundDrawables(null, praise, null, null);
                            } else {
                                Drawable praise = getResources().getDrawable(R.mipmap.ic_click_praise);
                                praise.setBounds(0, 0, praise.getMinimumWidth(), praise.getMinimumHeight());
                                tvPraise.setCompoundDrawables(null, praise, null, null);
                            }

                            if (mDetailBean.getIs_fav() == 0) {
                                Drawable attention = getResources().getDrawable(R.mipmap.ic_attention);
                                attention.setBounds(0, 0, attention.getMinimumWidth(), attention.getMinimumHeight());
                                tvCollect.setCompoundDrawables(null, attention, null, null);
                            } else {
                                Drawable attention = getResources().getDrawable(R.mipmap.ic_click_collect);
                                attention.setBounds(0, 0, attention.getMinimumWidth(), attention.getMinimumHeight());
                                tvCollect.setCompoundDrawables(null, attention, null, null);
                            }

                            // The HTML body is reloaded on every refetch, including refetches
                            // after like and collect.
                            loadTextContent(mDetailBean.getContent());

                            // Free sessions (type 1): status 3 hides the apply button and moves on
                            // to the password check or playback, while status 0 shows the apply
                            // button only if is_apply is not 1. Paid sessions: status 3 with a
                            // purchase hides the buy bar and moves on to the password check;
                            // without a purchase it shows the bar. Paid with status 0 sets the
                            // apply button and the buy bar separately. For example, is_apply 1
                            // with is_buy 0 hides the apply button and shows the buy bar.
                            if (mDetailBean.getType() == 1) {//免费
                                if (getStatus() == 3) {
                                    tvImmediatelyApply.setVisibility(View.GONE);
                                    isPwd();
                                } else if (getStatus() == 0) {
                                    if (mDetailBean.getIs_apply() == 1) {
                                        tvImmediatelyApply.setVisibility(View.GONE);
                                    } else {
                                        tvImmediatelyApply.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {//付费
                                if (getStatus() == 3) {
                                    if (mDetailBean.getIs_buy() == 1) {
                                        llytApply.setVisibility(View.GONE);
                                        isPwd();
                                    } else {
                                        llytApply.setVisibility(View.VISIBLE);
                                    }
                                } else if (getStatus() == 0) {
                                    if (mDetailBean.getIs_apply() == 1) {
                                        tvImmediatelyApply.setVisibility(View.GONE);
                                    } else {
                                        tvImmediatelyApply.setVisibility(View.VISIBLE);
                                    }
                                    if (mDetailBean.getIs_buy() == 1) {
                                        llytApply.setVisibility(View.GONE);
                                    } else {
                                        llytApply.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // Network failures show nothing, and the page stays as it was last drawn.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private boolean isFirst = false;

    /**
     * 直播密码
     */
    private void isPwd() {
        // An is_pwd of 1 asks for the password first. Submitting the popup runs applyPassword and
        // cancelling it closes the page. Any other value starts playback straight away with the
        // stored URL and title, the first time only.
        if (mDetailBean.getIs_pwd() == 1) {
            // The popup reference is kept after it is dismissed. Because of that, a later refetch
            // that reaches isPwd again never prompts a second time.
            if (mApplyPopup == null) {
                mApplyPopup = new ApplyPasswordPopup(mContext, new ApplyPasswordPopup.OnTollCallback() {
                    @Override
                    public void submit(String psd) {
                        applyPassword(psd);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                mApplyPopup.showAtLocation(rlltRoot, Gravity.CENTER, 0, 0);
            }
        } else if (!isFirst) {
            playVideoModel(mDetailBean.getVideo_url(), mDetailBean.getTitle());
            isFirst = true;
        }
    }

    /**
     * 输入密码
     */
    private void applyPassword(String pwd) {
        // Sends the id and the entered password. Unlike most requests here it does not call
        // form(). On success is_pwd is cleared only on the current bean. A later refetch replaces
        // the bean, and from then on it is the non-null mApplyPopup that stops isPwd from
        // prompting again.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_CHECK_PWD)
                .addParam("id", mId)
                .addParam("pwd", pwd)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("TAG", "LIVE_CHECK_PWD- " + msg);
                        mApplyPopup.dismiss();
                        mDetailBean.setIs_pwd(0);
                        // After a correct password, free sessions always play, and paid sessions
                        // play only if is_buy is 1. Playback starts with an empty title, and
                        // livePlay then reports it to the server.
                        if (mDetailBean.getType() == 1) {
                            String videoUrl = mDetailBean.getVideo_url();
                            if (!StringUtils.isEmpty(videoUrl)) {
                                playVideoModel(videoUrl, "");
                                pbLoading.setVisibility(View.VISIBLE);
                                livePlay();
                            }
                        } else {
                            if (mDetailBean.getIs_buy() == 1) {
                                String videoUrl = mDetailBean.getVideo_url();
                                if (!StringUtils.isEmpty(videoUrl)) {
                                    playVideoModel(videoUrl, "");
                                    pbLoading.setVisibility(View.VISIBLE);
                                    livePlay();
                                }
                            }
                        }
                    }

                    // A rejected password shows the server message and closes the page, so
                    // playback cannot be reached without a correct password.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "LIVE_CHECK_PWD- " + msg);
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 直播播放
     */
    private void livePlay() {
        // Reports the playback to the ADD_LIVE endpoint. A success is only logged and an error is
        // shown as a toast. It is called only from the password-success path, not when isPwd
        // starts playback directly.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_LIVE)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("TAG", "ADD_LIVE- " + msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "ADD_LIVE- " + msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_no_started_detail;
    }

    /**
     * The share actions all start with a login check: when LoginCheckUtils.check() returns true,
     * the login screen opens and the action stops there.
     */
    @OnClick({R.id.iv_black, R.id.iv_shape, R.id.tv_pal,
            R.id.tv_wx, R.id.tv_collect, R.id.tv_praise,
            R.id.tv_immediately_apply,R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.iv_shape:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mDetailBean == null) {
                    return;
                }
                // The popup hands back a share bean that is then filled with this session's title,
                // share URL, text and image, and the share is reported with the type the popup
                // gives.
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean shareInfoBean, int type) {
                        shareInfoBean.setTitle(mDetailBean.getTitle());
                        shareInfoBean.setUrl(mDetailBean.getShare_url());
                        // Html.fromHtml removes the markup, so the share summary gets plain text
                        // instead of the stored HTML.
                        shareInfoBean.setContent(Html.fromHtml(mDetailBean.getContent()).toString());
                        shareInfoBean.setIcon(mDetailBean.getDetail_image());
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
            case R.id.tv_apply:
                // The purchase options are shown over the root view, and the user's choice comes
                // back through onSureClick.
                BuyPopup.getInstance(mContext).showPopWindow(rlltRoot);
                break;
            case R.id.tv_collect:
                onCollect();
                break;
            case R.id.tv_immediately_apply:
                onLiveApply();
                break;
            case R.id.tv_pal:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mDetailBean == null) {
                    return;
                }
                // shareType must be set before the share call, because the result arrives later in
                // onShareSuccess and uses it to report friend_num.
                shareType = 1;
                ShareInfoBean infoBean = new ShareInfoBean();
                infoBean.setTitle(mDetailBean.getTitle());
                infoBean.setUrl(mDetailBean.getShare_url());
                infoBean.setContent(mDetailBean.getContent());
                mShare.toShareWxCircle(mContext, infoBean);
                break;
            case R.id.tv_praise:
                onPraise();
                break;
            case R.id.tv_wx:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mDetailBean == null) {
                    return;
                }
                shareType = 0;
                ShareInfoBean bean = new ShareInfoBean();
                bean.setTitle(mDetailBean.getTitle());
                bean.setUrl(mDetailBean.getShare_url());
                bean.setContent(mDetailBean.getContent());
                mShare.toShareWxFriend(mContext, bean);
                break;

        }
    }

    /**
     * 收藏/取消
     */
    private void onCollect() {
        // Toggles the favourite with type "3". The server decides whether to add or remove it, and
        // on success the detail is fetched again so the icon and count show the server's state.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHANGE_FAV)
                .addParam("id", mId)
                .addParam("type", "3")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        getLiveDetailData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 点赞/取消
     */
    private void onPraise() {
        // Toggles the like with type "4" and, like onCollect, refetches the detail on success so
        // the icon and count are redrawn.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_LIKE)
                .addParam("id", mId)
                .addParam("type", "4")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        getLiveDetailData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 申请直播
     */
    private void onLiveApply() {
        // On success the apply button is hidden and playback starts at once with the URL and title
        // from the current bean.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_ADD_APPLY)
                .addParam("id", mId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        tvImmediatelyApply.setVisibility(View.GONE);
                        playVideoModel(mDetailBean.getVideo_url(), mDetailBean.getTitle());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Called by CommonShareUtils after a WeChat share. It uses the shareType stored just before
     * that share began.
     */
    @Override
    public void onShareSuccess() {
        shareSuccess(shareType);
    }

    /**
     * 分享成功后
     */
    private void shareSuccess(int type) {
        // Maps the share type to the counter name the server expects: 0 sends wechat_num, 1 sends
        // friend_num, and any other value sends an empty type. For example, shareType 1 posts
        // type=friend_num with platform "2". The on-screen counts change only on the next detail
        // fetch.
        String typeNum = "";
        if (type == 0) {// 微信
            typeNum = "wechat_num";
        } else if (type == 1) {// 朋友圈
            typeNum = "friend_num";
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHARE_AFTER)
                .addParam("id", mId)
                .addParam("type", typeNum)
                .addParam("platform", "2")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 加载web
     */
    private void loadTextContent(String content) {
        // Wraps the HTML fragment in a full page and loads it with a null base URL, so relative
        // links in the content have no base to resolve against.
        String htmlData = getHtmlData(content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        // Every override only calls super. Because a WebViewClient is set, links that are clicked
        // load inside this WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        WebChromeClient wvcc = new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };

        webView.setWebChromeClient(wvcc);
    }

    /**
     * 获取Html
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport meta tag locks the page to the device width with zoom turned off. The style
        // caps images at the container width with auto height, so a 1200px-wide image in a
        // 360px-wide view is drawn 360px wide and keeps its aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the player is released, then reset unless its play mode is 3. mContext
        // is then set to null so late network callbacks skip image loading, and finally the base
        // class, the shared BuyPopup, the broadcast receiver, the share listener and the watch
        // timer are torn down.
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
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
    }

    /**
     * Routes the BuyPopup choice. "to_money" and "to_score" open the balance and points recharge
     * pages, "ye" and "jf" go through the pay-password flow, and every other type goes straight to
     * onPay, which handles "wx" and "al".
     */
    @Override
    public void onSureClick(String type, String money) {
        if ("to_money".equals(type)) {
            MyApplication.openActivity(mContext, BalanceRechargeActivity.class);
        } else if ("to_score".equals(type)) {
            MyApplication.openActivity(mContext, IntegralRechargeActivity.class);
        } else {
            if ("ye".equals(type) || "jf".equals(type)) {
                String hasPayPwd = MyApplication.mPreferenceProvider.getPayPwd();
                // Only a stored value of exactly "0" asks the user to set a pay password first. An
                // empty value or any other value goes on to the password entry popup.
                if (!StringUtils.isEmpty(hasPayPwd) && "0".equals(hasPayPwd)) {
                    MessageDialog.show((AppCompatActivity) mContext, "提示", "请先设置支付密码", "确定", "取消")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                MyApplication.openActivity(mContext, PlayPwdActivity.class);
                                return false;
                            })
                            .setOnCancelButtonClickListener((baseDialog, v) -> {
                                return false;
                            });
                } else {
                    WithdrawPopup mWithdrawPopup = new WithdrawPopup(mContext, new WithdrawPopup.OnApplyCallback() {
                        @Override
                        public void submit(String password) {
                            checkPassword(type, password);
                        }
                    });

                    mWithdrawPopup.setTitle("请输入支付密码", money);
                    // Posting to the root view delays showing the popup until the current work on
                    // the UI thread has finished.
                    rlltRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            mWithdrawPopup.showAtLocation(rlltRoot, Gravity.CENTER, 0, 0);
                        }
                    });
                }
            } else {
                onPay(type);
            }
        }
    }

    /**
     * Checks the entered pay password. Code "0" shows the server message and stops, code "2" asks
     * the user to set a password, and any other code, for example "1", continues to onPay with the
     * original type.
     */
    private void checkPassword(String type, String password) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHECK_PASSWORD)
                .addParam("password", password)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        if ("0".equals(code)) {
                            toast(msg);
                        } else if ("2".equals(code)) {
                            MessageDialog.show((AppCompatActivity) mContext, "提示", "请先设置支付密码", "确定", "取消")
                                    .setOnOkButtonClickListener((baseDialog, v) -> {
                                        MyApplication.openActivity(mContext, PlayPwdActivity.class);
                                        return false;
                                    })
                                    .setOnCancelButtonClickListener((baseDialog, v) -> {
                                        return false;
                                    });
                        } else {
                            onPay(type);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 支付
     */
    private void onPay(String payType) {

        // A code of "0" only shows a toast. Any other code with empty data means the payment is
        // already done: the buy bar is hidden and playback starts, and both branches do the same
        // thing. With data present, "wx" parses it into a WeiChatPayInfo for the SDK, while "al"
        // passes msg rather than data to aliPay as the order string.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_ORDER)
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
                                llytApply.setVisibility(View.GONE);
                                if ("ye".equals(payType)) {
                                    playVideoModel(mDetailBean.getVideo_url(), mDetailBean.getTitle());
                                } else {
                                    playVideoModel(mDetailBean.getVideo_url(), mDetailBean.getTitle());
                                }
                            } else {
                                if (!StringUtils.isEmpty(data)) {
                                    if ("wx".equals(payType)) {
                                        WeiChatPayInfo payInfo = JSONUtils.jsonString2Bean(data, WeiChatPayInfo.class);
                                        if (payInfo != null) {
                                            weiChatPay(payInfo);
                                        }
                                    } else if ("al".equals(payType)) {
                                        aliPay(msg);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String data) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread. Its result map
        // is passed back to the main thread through mHandler as message 1.
        final String orderInfo = data; // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);//构造PayTask 对象

                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信
     */
    private void weiChatPay(WeiChatPayInfo weiChatPayInfo) {
        // Builds the WeChat pay request from the server's fields, with the fixed package value
        // "Sign=WXPay" and the numeric timestamp turned into a string. sendReq reports only
        // whether the request was handed over. This page learns the payment has finished only
        // through the WEICHATPAY local broadcast.
        MyApplication myApplication = (MyApplication) getApplication();
        IWXAPI wxapi = myApplication.getWeiChartApi();
        PayReq request = new PayReq();
        request.appId = weiChatPayInfo.getAppid();
        request.partnerId = weiChatPayInfo.getPartnerid();
        request.prepayId = weiChatPayInfo.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weiChatPayInfo.getNoncestr();
        request.timeStamp = "" + weiChatPayInfo.getTimestamp();
        request.sign = weiChatPayInfo.getSign();
        if (wxapi != null) {
            boolean isPaySuccess = wxapi.sendReq(request);
            LogUtils.e("TAG", "" + isPaySuccess);
        }
    }

    /**
     * Created along with the activity, so it handles messages on the thread that built it. Message
     * 1 carries the Alipay result map from the pay thread. Message 2 comes from WeiChatPayReceiver
     * and opens ConversionWinActivity with type 1 and request code 11022.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    if (map.get("resultStatus").equals("9000")) {
                    }
                    break;
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    MyApplication.openActivityForResult(mContext, ConversionWinActivity.class, bundle, 11022);
                    break;


            }
        }
    };


    private WeiChatPayReceiver weiChatPayReceiver;

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this process with exactly this
     * action string reach the receiver.
     */
    public void registerReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvera.shaobeilive.WEICHATPAY");
        weiChatPayReceiver = new WeiChatPayReceiver();
        broadcastManager.registerReceiver(weiChatPayReceiver, intentFilter);
    }


    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    /**
     * Hides every view except the player while it is fullscreen, then reapplies the status bar
     * icon colour.
     */
    @Override
    public void onStartFullScreenPlay() {
        pbLoading.setVisibility(View.GONE);
        slvVideo.setVisibility(View.GONE);
        llytOtherLayout.setVisibility(View.GONE);
        rlytContent.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
    }

    @Override
    public void onStopFullScreenPlay() {
        slvVideo.setVisibility(View.VISIBLE);
        llytOtherLayout.setVisibility(View.VISIBLE);
        rlytContent.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarColor(mContext, R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        statusBar.getLayoutParams().height = statusBarHeight;
    }

    @Override
    public void onVidoePlayEnd() {

    }

    @Override
    public void onVideoShrink() {

    }

    @Override
    public void onVideoBack() {

    }

    /**
     * The timer delay is the passed value capped at 180 seconds, with the decimal part cut off.
     * For example, 95.6 gives a delay of 95000 ms and 600 gives 180000 ms. The Integer.MAX_VALUE
     * period is about 24.8 days, and the request callbacks cancel the timer after the first run.
     */
    @Override
    public void onVideoPlayStart(float second) {
        pbLoading.setVisibility(View.GONE);
        ivVideo.setVisibility(View.GONE);

        long mSecond;
        if (second > 180) {
            mSecond = 180L;
        } else {
            mSecond = (long) second;
        }

        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
        mVideoTimer = new Timer();
        mVideoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                addLookVideoSendJifen();
            }
        }, mSecond * 1000, Integer.MAX_VALUE);
    }

    /**
     * Runs on the Timer's thread. The request itself is asynchronous, and success, error and
     * failure all cancel the timer, so each timer sends this report only once.
     */
    private void addLookVideoSendJifen() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.NEW_PLAY_VIDEO)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("TAG", "LIVE_WATCH_VIDEO- " + msg);
                        if (mVideoTimer != null) {
                            mVideoTimer.cancel();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "LIVE_WATCH_VIDEO- " + msg);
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
     * Reacts to any broadcast with the WEICHATPAY action without reading its extras, and uses the
     * handler to open the follow-up page on the handler's thread.
     */
    public class WeiChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("TAG", "微信支付成功");
            mHandler.sendEmptyMessage(2);

        }
    }
}
