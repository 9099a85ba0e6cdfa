/*
 * Runs a live-room page: it loads the room's details, plays the stream in the video view, builds
 * the chat and info tabs, and handles sharing, paying, password entry and the host's moderation
 * actions. initData styles the status bar, configures the player, registers the payment receiver
 * and sets up the buy and manage popups, then fetches details only once overlay permission is
 * granted. The details response, kept in mDetailBean, decides which tabs appear, whether a
 * password prompt or a purchase bar shows, and whether playback starts. A purchase runs from the
 * buy popup through onSureClick, an optional payment-password check and onPay, which ends in a
 * wallet result, a WeChat request or an Alipay task. mHandler brings timer ticks and payment
 * results back to the main thread, where the unpaid preview is limited to its free duration.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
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
import com.ixvera.shaobeilive.pop.LiveSetPopup;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.pop.WithdrawPopup;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.fragment.ContentFragment;
import com.ixvera.shaobeilive.ui.home.fragment.InroFragment;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDetailBean;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveStremBean;
import com.ixvera.shaobeilive.ui.home.live.fragment.AudienceListFragment;
import com.ixvera.shaobeilive.ui.home.live.fragment.CompereListFragment;
import com.ixvera.shaobeilive.ui.home.live.fragment.LiveChatFragment;
import com.ixvera.shaobeilive.ui.mine.activity.ConversionWinActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.BalanceRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.WeiChatPayInfo;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 直播间窗口页
 */
public class LiveDetailActivity extends BaseActivity implements
        BuyPopup.OnSureClickListener,
        SuperPlayerView.OnSuperPlayerViewCallback, SuperPlayerView.onVideoListener,
        LiveSetPopup.OnLiveSetListener{

    /**
     * Views are bound by ButterKnife.bind in onCreate and stay null until that call has run.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.llyt_right)
    LinearLayout llytRight;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * The player reports to this activity through the player and video callbacks registered in
     * initSuperVodGlobalSetting, so onVideoPlayStart and the full-screen methods below run from
     * its events.
     */
    @BindView(R.id.video_view)
    SuperPlayerView videoView;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * The anchor for the password, withdraw and warning popups; its post() calls delay showing a
     * popup until the view is laid out.
     */
    @BindView(R.id.llyt_root)
    public LinearLayout llytRoot;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    /**
     * The purchase bar over the video: shown when the free preview runs out (message 3) and hidden
     * after a wallet payment succeeds.
     */
    @BindView(R.id.llyt_buy)
    LinearLayout llytBuy;
    /**
     * The price row: shown with the price text when the room is not bought and free_duration is
     * set, and hidden once bought.
     */
    @BindView(R.id.llyt_apply)
    LinearLayout llytApply;
    @BindView(R.id.tv_title_desc)
    TextView tvTitle;
    @BindView(R.id.vp_live)
    ViewPager vpLive;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_content)
    TextView tvContent;

    // 直播
    public LiveStremBean mLiveStremBean;

    /**
     * Set just before the overlay settings screen opens; onResume reads it and clears it, so the
     * permission check and the details load run again exactly once on return.
     */
    private boolean isCheckPermission = false;
    //分享
    private ShapePopup mShapePopup;

    //试看免费时间
    private int mFreeDuration;


    /**
     * Reads the "status" extra and defaults to 0 when it is missing; a value of 0 makes the
     * details load show the must-buy notice in tvContent.
     */
    private int getStatus() {
        return getIntent().getIntExtra("status",0);
    }

    /**
     * Reads the room id from the "id" extra and defaults to 0; most requests here send it as id or
     * live_id, while onLivePlay sends mDetailBean.getId() instead.
     */
    public int getId() {
        return getIntent().getIntExtra("id", 0);
    }

    //直播聊天
    private LiveChatFragment mChatFragment;
    //直播详情
    private LiveDetailBean mDetailBean;

    /**
     * 悬浮窗权限提示框
     */
    private WornPopup mWornPopup;

    /**
     * 观看直播输入密码的提示框
     */
    private ApplyPasswordPopup mApplyPopup;


    public int mHonored = 0;

    /* 初始化定时器 */
    private  void initTimer() {
        // A fresh Timer posts message 3 to mHandler; the task runs on the timer's own thread, so
        // it only sends a message and leaves all view work to the handler on the main thread.
        mTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null ) {
                    mHandler.sendEmptyMessage(3);
                }
            }
        };
        // With a delay of 0 and a period of 1000 ms, the first tick fires at once, so mTime is
        // already 1000 after the first message.
        mTimer.schedule(timerTask,0,1000); //每个一秒
    }
    /* 清除定时器 */
    private  void clearTimer() {
        // 清零重新计时
        mTime = 0;
        // 清除定时器
        if (timerTask != null) {
            // clearTimer resets mTime so a later preview counts from zero; the task and the timer
            // are both cancelled and set to null, so a second call does nothing.
            timerTask.cancel();
            timerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    //视频播放计时
    private Timer mVideoTimer;

    /**
     * The handler is created while the activity is constructed on the main thread, so it takes
     * that thread's looper; what 1 is the Alipay result from aliPay's worker thread, 2 comes from
     * the WeChat pay broadcast, and 3 is the preview tick from initTimer.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 支付宝支付结果
                case 1:
                    // msg.obj holds the result map that PayTask.payV2 returned in aliPay;
                    // resultStatus is the key read from it.
                    Map<String,String> map = ((Map<String,String>) msg.obj);
                    String resultStatus = null;
                    if (map != null) {
                        resultStatus = map.get("resultStatus");
                    }
                    if(resultStatus.equals("9000")) {
                        //支付成功
                    } else {
                        //支付失败

                    }
                    break;
                case 2:
                    // After the WeChat pay broadcast, ConversionWinActivity opens for a result
                    // with type 1 in its bundle.
                    Bundle mBundle0 = new Bundle();
                    mBundle0.putInt("type", 1);
                    MyApplication.openActivityForResult(mContext, ConversionWinActivity.class, mBundle0, 11022);
                    break;
                case 3:
                    // mTime counts milliseconds in 1000 ms steps; for example, with free_duration
                    // "30", mFreeDuration is 30000 and the 31st tick (mTime 31000, about 30 s
                    // after play starts) ends the preview.
                    mTime += 1000;
                    if (mDetailBean.getIs_buy() == 0) {
                        if (mTime > mFreeDuration) {
                            // Ending the preview stops playback, brings back the cover image and
                            // the purchase bar and hides the spinner; clearTimer then stops
                            // further ticks.
                            if (videoView != null) {
                                videoView.stopPlay();
                                ivVideo.setVisibility(View.VISIBLE);
                                llytBuy.setVisibility(View.VISIBLE);
                                pbLoading.setVisibility(View.GONE);
                            }
                            clearTimer();
                        }
                    } else {
                        // Once is_buy is 1, for example after onPay sets it, the next tick just
                        // stops the timer, so the video keeps playing.
                        clearTimer();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //计时
    private int mTime;
    private Timer mTimer;
    private TimerTask timerTask;
    //微信支付回调
    private WeiChatPayReceiver weiChatPayReceiver;
    @Override
    protected int getLayoutId() {
        // The content layout that BaseActivity inflates for this screen.
        return R.layout.activity_live_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed and returns false rather than reaching the default
        // key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initData(Bundle bundle) {
        // 防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The status bar takes the theme color with light icons; onStopFullScreenPlay restores
        // this same look after full screen.
        StatusBarUtils.setStatusBarColor(mContext, R.color.theme);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, false);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        //获取到状态栏的高度
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // The statusBar spacer view gets the status bar's height so the page content starts below
        // it.
        params.height = statusBarHeight;
        // Floating-window playback is turned off for this screen by passing false.
        initSuperVodGlobalSetting(false);
        //初始化接受支付信息的广播
        registerReceiver();
        //初始化购买弹窗
        BuyPopup.getInstance(mContext).initPopWindow(getId(), 2);
        BuyPopup.getInstance(mContext).setOnSureClickListener(this);

        // 初始化管理弹窗
        LiveSetPopup.getInstance(mContext).initView();
        LiveSetPopup.getInstance(mContext).setOnLiveSetListener(this);
        //检查悬浮窗权限
        if (!Settings.canDrawOverlays(mContext)) {
            checkPermission();
        } else {
            getLiveDetailData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the first resume after the settings screen opened, and clears the flag
        // first so later resumes skip this check.
        if (isCheckPermission) {
            isCheckPermission = false;
            if (!Settings.canDrawOverlays(mContext)) {
                checkPermission();
            } else {
                getLiveDetailData();
            }
        }
        // The player is resumed or paused only while it is playing, so a stopped preview is not
        // restarted by onResume.
        if (videoView.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAYING) {
            videoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAYING) {
            videoView.onPause();
        }
    }
    //刷新观看人数
    public void refreshPerson(String num) {
        // Empty or null counts are ignored, so the last shown number stays.
        if (!StringUtils.isEmpty(num)) {
            tvPerson.setText(num);
        }
    }

    /**
     * 设置点播的全局设置
     * @param supportFloatWindow 是否支持悬浮窗
     */
    private void initSuperVodGlobalSetting(boolean supportFloatWindow) {
        //----------------------
        // 点播的全局设置
        //----------------------
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = supportFloatWindow;
        // 设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        // The floating window, if it were enabled, would sit at the top left, as wide as the
        // screen and 238 dp tall.
        rect.x = 0;
        rect.y = 0;
        rect.width = ScreenUtils.getScreenWidth(mContext);
        rect.height = DensityUtil.dip2px(mContext, 238);
        prefs.floatViewRect = rect;
        // 设置播放器缓存个数
        prefs.maxCacheItem = 5;
        // 开启硬件加速
        prefs.enableHWAcceleration = true;
        //设置渲染模式
        prefs.renderMode = 1;
        prefs.playShiftDomain = "playtimeshift.live.myqcloud.com";
        // Registers this activity for player events; these callbacks are how onVideoPlayStart
        // starts the preview and credit timers.
        videoView.setPlayerViewCallback(this);
        videoView.setOnVideoListener(this);
        videoView.onHide();
    }

    /**
     * 获取直播详情
     */
    private void getLiveDetailData() {
        // Posts the room id with a loading indicator; on success the data is parsed into
        // mDetailBean, and if parsing gives null nothing else happens.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_DETAIL)
                .addParam("id", getId())
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        mDetailBean = JSONUtils.jsonString2Bean(data, LiveDetailBean.class);
                        if (mDetailBean == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(mDetailBean.getTitle()))
                        tvTitle.setText(mDetailBean.getTitle());
                        // The cover image loads from detail_image with a default picture; it stays
                        // visible until playback starts.
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getDetail_image()),
                                ivVideo,mContext,R.mipmap.ic_default_pic);
                        // The four titles are fixed, and the fragments below are added in the same
                        // order, so the adapter pairs each title with its tab by index.
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        titles.add("聊天");
                        titles.add("嘉宾列表");
                        titles.add("讲师简介");
                        titles.add("内容简介");
                        mChatFragment = new LiveChatFragment();
                        Bundle mBundle = new Bundle();
                        // The chat, lecturer-intro and content fragments all get the same bundle,
                        // holding the details under "data_key".
                        mBundle.putSerializable("data_key", mDetailBean);
                        mChatFragment.setArguments(mBundle);
                        InroFragment inroFragment = new InroFragment();
                        inroFragment.setArguments(mBundle);
                        ContentFragment contentFragment = new ContentFragment();
                        contentFragment.setArguments(mBundle);
                        fragments.add(mChatFragment);
                        // A host (is_compere 1) gets the compere list as the second tab; anyone
                        // else gets the audience list, built with the room id and 0.
                        if (mDetailBean.getIs_compere() == 1) {
                            fragments.add(CompereListFragment.newInstance(mDetailBean.getId()));
                        }else {
                            fragments.add(AudienceListFragment.newInstance(mDetailBean.getId(), 0));
                        }
                        fragments.add(inroFragment);
                        fragments.add(contentFragment);
                        vpLive.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(),titles,fragments));
                        xTablayout.setupWithViewPager(vpLive);
                        //非主持人上报播放量
                        if (mDetailBean.getIs_compere() != 1) {
                            onLivePlay(3);
                        }
                        // Chat starts after the pager has its adapter, using the details passed in
                        // the bundle.
                        if (mChatFragment != null) {
                            mChatFragment.chat();
                        }
                        // Type 1 goes through the password check in isPwd. For other types, a
                        // bought room hides the price row and asks for the watch credit. An
                        // unbought room turns free_duration from seconds into milliseconds, for
                        // example "60" into 60000, for the preview timer.
                        if (mDetailBean.getType() == 1){
                            isPwd();
                        }else {
                            if (mDetailBean.getIs_buy() == 1){
                                llytApply.setVisibility(View.GONE);
                                addLookVideoSendJifen();
                            }else {
                                if (!StringUtils.isEmpty(mDetailBean.getFree_duration())){
                                    mFreeDuration = Integer.valueOf(mDetailBean.getFree_duration()) * 1000 ;
                                }
                                //价格
                                if (!StringUtils.isEmpty(mDetailBean.getFree_duration())) {
                                    // The price and points cost appear in both the buy button and
                                    // the price row, and the row is shown only when free_duration
                                    // is non-empty.
                                    tvBuy.setText(mDetailBean.getPrice() + "元/" + mDetailBean.getScort()+"积分购买");
                                    llytApply.setVisibility(View.VISIBLE);
                                    tvIntegral.setText(mDetailBean.getPrice() + "元/" + mDetailBean.getScort()+"积分");
                                }
                                // With the default status of 0, the notice says that the content
                                // must be bought to watch.
                                if (getStatus() == 0) {
                                    tvContent.setText("应版权方要求，本内容需要购买观看");
                                }
                            }
                        }

                    }
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "LIVE_DETAIL- " + msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
    //判断观看密码
    private void isPwd(){
        // With is_pwd 1, the password popup is built and shown only on the first call. Submit
        // sends the password through applyPassword, and cancel closes the whole activity. Without
        // a password, the first pull URL's FLV address plays, but only when the list and that
        // address are non-empty.
        if (mDetailBean.getIs_pwd() == 1) {
            if (mApplyPopup == null) {
                mApplyPopup = new ApplyPasswordPopup(mContext, new ApplyPasswordPopup.OnTollCallback() {
                    @Override
                    public void submit(String password) {
                        applyPassword(password);
                    }
                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                mApplyPopup.showAtLocation(llytRoot, Gravity.CENTER,0,0);
            }
        }else {
            if (mDetailBean.getGetPullUrl() != null && !mDetailBean.getGetPullUrl().isEmpty()
                    && !StringUtils.isEmpty(mDetailBean.getGetPullUrl().get(0).getFlv())) {
                playVideoModel(mDetailBean.getGetPullUrl().get(0).getFlv());
            }
        }
    }

    /**
     * 上报直播操作
     * @param type 操作类型
     */
    private void onLivePlay(int type) {
        // Sends mDetailBean's id with the given type, so this must run only after the details have
        // loaded.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_PLAY)
                .addParam("id", mDetailBean.getId())
                .addParam("type",type)
                .form()
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        LogUtils.e("TAG", "LIVE_PLAY- " + msg);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "LIVE_PLAY- " + msg);
                        toast(msg);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 提交观看直播的密码
     */
    private void applyPassword(String password) {
        // Sends the room id and the typed password without form encoding, unlike the details
        // request.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_CHECK_PWD)
                .addParam("id", getId())
                .addParam("pwd", password)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        LogUtils.e("TAG", "LIVE_CHECK_PWD- " + msg);
                        // On success, is_pwd is set to 0 locally, which also allows sharing. The
                        // first pull URL then plays, and livePlay records the view.
                        mApplyPopup.dismiss();
                        mDetailBean.setIs_pwd(0);
                        List<LiveDetailBean.PullUrlBean> pullUrlBean = mDetailBean.getGetPullUrl();
                        if (pullUrlBean != null && pullUrlBean.size() > 0) {
                            playVideoModel(pullUrlBean.get(0).getFlv());
                        }
                        //增加直播次数
                        livePlay();
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // A rejected password shows the message and closes the room.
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
     * 添加直播增加次数
     */
    private void livePlay() {
        // Called only after a password has been accepted; it logs or shows the server's message
        // and changes nothing on screen.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_LIVE)
                .addParam("id", getId())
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

    private void playVideoModel(String url) {
        // The spinner shows first and is hidden again in onVideoPlayStart, or right away when the
        // URL is empty.
        pbLoading.setVisibility(View.VISIBLE);

        if (!StringUtils.isEmpty(url)) {
            SuperPlayerModel superPlayerModel = new SuperPlayerModel();
            superPlayerModel.url = url;
            // An empty title is passed, so the player shows no title text.
            superPlayerModel.title = "";
            videoView.playWithModel(superPlayerModel);
        } else {
            toast("获取视频地址出错");
            pbLoading.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.iv_black,R.id.iv_shape,R.id.tv_apply})
    public void onViewClicked(View view) {
        // Handles the back arrow, share and buy buttons; share does nothing until the details have
        // loaded.
        switch (view.getId()){
            case R.id.iv_black:
                onBackPressed();
                break;
            case R.id.iv_shape:
                if (mDetailBean == null) {
                    return;
                }
                // Password rooms cannot be shared until applyPassword has cleared is_pwd; when
                // LoginCheckUtils.check() returns true, the login screen shows instead of the
                // share popup.
                if (mDetailBean.getIs_pwd() == 1) {
                    ToastUtils.show(mContext,"加密直播间，不允许分享");
                    return;
                }
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean shareInfo, int platform) {
                        // The share text is the room's HTML content with tags removed through
                        // Html.fromHtml; the title, link and image also come from the details, and
                        // the share is then reported to the server.
                        shareInfo.setContent(Html.fromHtml(mDetailBean.getContent()).toString());
                        shareInfo.setTitle(mDetailBean.getTitle());
                        shareInfo.setUrl(mDetailBean.getShare_url());
                        shareInfo.setIcon(mDetailBean.getDetail_image());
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
            case R.id.tv_apply:
                //购买价格
                BuyPopup.getInstance(mContext).showPopWindow(llytRoot);
                break;
        }
    }
    //分享成功后调用
    private void shareSuccess(int platform) {
        // Platform 0 is sent as "wechat_num" and 1 as "friend_num"; any other platform sends an
        // empty type, and the platform param is always "1".
        String shareType = "";
        if (platform == 0) {
            shareType = "wechat_num";
        }else if (platform == 1) {
            shareType = "friend_num";
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHARE_AFTER)
                .addParam("id", getId())
                .addParam("type",shareType)
                .addParam("platform","1")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("TAG", "SHARE_AFTER- " + msg);
                        toast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "SHARE_AFTER- " + msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    public void onStartFullScreenPlay() {
        // Full screen hides the tab bar and pager; the status bar text color comes from
        // needStatusBarDarkText.
        vpLive.setVisibility(View.GONE);
        xTablayout.setVisibility(View.GONE);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        //获取到状态栏的高度
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = statusBarHeight;
    }
    @Override
    public void onStopFullScreenPlay() {
        // Brings back the tabs and the same status bar look that initData sets.
        vpLive.setVisibility(View.VISIBLE);
        xTablayout.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarColor(mContext, R.color.theme);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, false);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        //获取到状态栏的高度
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = statusBarHeight;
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
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    //视频开始播放
    @Override
    public void onVideoPlayStart(float time) {
        // The preview timer runs only for type 2 rooms when the viewer is neither the host nor a
        // buyer.
        if(mDetailBean.getType() == 2) {
            if (mDetailBean.getIs_compere() != 1 && mDetailBean.getIs_buy() == 0) {
                //初始化定时器
                initTimer();
            }
        }
        pbLoading.setVisibility(View.GONE);
        ivVideo.setVisibility(View.GONE);
        // Any earlier credit timer is cancelled first, so only one timer is waiting after each
        // playback start.
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
        mVideoTimer = new Timer();
        // The first run comes after 900000 ms (15 × 60 × 1000). Every outcome of the credit
        // request cancels this timer.
        mVideoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                addLookVideoSendJifen();
            }
        },900000,Integer.MAX_VALUE);//15分钟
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
    //看直播视频赠送积分
    private void addLookVideoSendJifen() {
        // Asks the server for the watch credit for this room; it is called directly for bought
        // rooms and by the 15-minute timer. Success, error and network failure all cancel
        // mVideoTimer.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.NEW_LIVE_WATCH_VIDEO)
                .addParam("id", getId())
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
    @Override
    public void onSureClick(String type, String message) {
        // "to_money" and "to_score" open the balance and points recharge screens. "ye" and "jf" go
        // through the payment password. Any other type, such as "wx" or "al", places the order at
        // once.
        if ("to_money".equals(type)) {
            MyApplication.openActivity(mContext, BalanceRechargeActivity.class);
        } else if ("to_score".equals(type)) {
            MyApplication.openActivity(mContext, IntegralRechargeActivity.class);
        } else if ("ye".equals(type) || "jf".equals(type)) {
            // A stored payment password of "0" shows a dialog that leads to PlayPwdActivity and
            // stops here; an empty or other value goes on to password entry.
            String payPwd = MyApplication.mPreferenceProvider.getPayPwd();
            if (!StringUtils.isEmpty(payPwd)) {
                if ("0".equals(payPwd)){
                    MessageDialog.show((AppCompatActivity) mContext, "提示", "请先设置支付密码", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    MyApplication.openActivity(mContext, PlayPwdActivity.class);
                                    return false;
                                }
                            })
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            });
                    return;
                }
            }
            // The typed password is checked together with the same pay type; the popup is posted
            // to llytRoot so it shows after layout.
            WithdrawPopup mWithdrawPopup = new WithdrawPopup(mContext, (psw) -> checkPassword(type, psw));
            mWithdrawPopup.setTitle( "请输入支付密码",message);
            llytRoot.post(new Runnable() {
                @Override
                public void run() {
                    mWithdrawPopup.showAtLocation(llytRoot, Gravity.CENTER,0,0);
                }
            });
        } else {
            onPay(type);
        }
    }
    //下单
    private void onPay(String type) {
        // Places an order for this room with the chosen pay type; what comes back decides the path
        // below.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_ORDER)
                .addParam("id", getId())
                .addParam("type",type)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        LogUtils.e("TAG", "LIVE_ORDER- " + msg);
                        // Code "0" only shows the message and stops; an empty data field means a
                        // wallet (balance or points) payment whose message is the result.
                        if ("0".equals(code)) {
                            toast(msg);
                            return;
                        }
                        //余额或者积分支付
                        if (StringUtils.isEmpty(data)) {
                            toast(msg);
                            if ("支付成功".equals(msg)) {
                                // Only the exact message "支付成功" marks the room as bought. It hides
                                // both purchase views, and message 3 stops the preview timer on
                                // its next tick. The first pull URL then plays if one exists.
                                mDetailBean.setIs_buy(1);
                                llytApply.setVisibility(View.GONE);
                                llytBuy.setVisibility(View.GONE);
                                if (mDetailBean.getIs_buy() == 1 && mDetailBean.getIs_pwd() == 0) {
                                    if (mDetailBean.getGetPullUrl() != null && !mDetailBean.getGetPullUrl().isEmpty()
                                            && !StringUtils.isEmpty(mDetailBean.getGetPullUrl().get(0).getFlv())) {
                                        String url = mDetailBean.getGetPullUrl().get(0).getFlv();
                                        playVideoModel(url);
                                    }
                                }
                            }
                            return;
                        }
                        if (!StringUtils.isEmpty(data)) {
                            // "wx" parses the data into a WeChat order and sends it; "al" passes
                            // the msg field, not data, as the Alipay order string.
                            if ("wx".equals(type)) {
                                WeiChatPayInfo weiChatPay = JSONUtils.jsonString2Bean(data, WeiChatPayInfo.class);
                                if (weiChatPay != null) {
                                    weiChatPay(weiChatPay);
                                }
                            } else if ("al".equals(type)) {
                                aliPay(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "LIVE_ORDER- " + msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }
    //检测支付密码
    private void checkPassword(String type,String password) {
        // Sends only the typed password. Code "0" shows the message, code "2" offers to set a
        // payment password, and any other code places the order through onPay.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHECK_PASSWORD)
                .addParam("password", password)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        if ("0".equals(code)) {
                            toast(msg);
                            return;
                        }
                        //未设置支付密码
                        if ("2".equals(code)) {
                            MessageDialog.show((AppCompatActivity) mContext, "提示", "请先设置支付密码", "确定", "取消")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            MyApplication.openActivity(mContext, PlayPwdActivity.class);
                                            return false;
                                        }
                                    })
                                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            return false;
                                        }
                                    });
                            return;
                        }
                        //密码正确
                        onPay(type);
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
    private void aliPay(String orderInfo) {
        // payV2 blocks until the payment screen finishes, so it runs on a new thread, and the
        // result map goes back to mHandler as message 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void weiChatPay(WeiChatPayInfo data) {
        // The request fields come from the server's order. packageValue is fixed as "Sign=WXPay"
        // and the timestamp becomes a string; nothing is sent when the app's API object is null.
        // The outcome comes back through WeChatPayReceiver.
        IWXAPI iwxapi = ((MyApplication) getApplication()).getWeiChartApi();
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp() + "";
        req.sign = data.getSign();
        if (iwxapi!=null) {
            LogUtils.e("TAG", iwxapi.sendReq(req) + "");
        }
    }

    //注册支付广播
    public void registerReceiver() {
        // Registers on LocalBroadcastManager, so only broadcasts sent in this app with this action
        // reach the receiver.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixvera.xinlijiuyuan.WEICHATPAY");
        weiChatPayReceiver = new WeiChatPayReceiver();
        // 注册广播
        localBroadcastManager.registerReceiver(weiChatPayReceiver,filter);
    }

    //微信支付广播接收
    public class WeiChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast with the registered action counts as a WeChat payment success and
            // posts message 2 to open ConversionWinActivity.
            LogUtils.e("TAG","微信支付成功");
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful image-picker results are handled; the chosen media goes to the chat
        // fragment for upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (mChatFragment != null) {
                        mChatFragment.uploadImg(selectList);
                    }
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        //离开页面释放资源
        clearTimer();
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
        // The player is released, and it is also reset unless it is in floating mode.
        videoView.release();
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.resetPlayer();
        }
        if (mContext != null) {
            mContext = null;
        }
        // The shared manage and buy popups are torn down before the base class finishes
        // destruction.
        LiveSetPopup.getInstance(mContext).onDestroy();
        BuyPopup.getInstance(mContext).onDestory();
        super.onDestroy();
    }
    /**
     * The warning popup's confirm sets isCheckPermission and opens the overlay-permission settings
     * for this package; cancel closes the activity. Showing is posted to llytRoot so it happens
     * after layout.
     */
    private void checkPermission() {
        // 先判断是否有悬浮窗权限
        if (!Settings.canDrawOverlays(mContext)) {
            mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {

                @Override
                public void submit() {
                    isCheckPermission = true;
                    // 启动Activity让用户授权
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + mContext.getPackageName()));
                    startActivityForResult(intent, 0);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            mWornPopup.setButton("取消","确定");
            mWornPopup.setTitle("请开启悬浮框权限！");
            llytRoot.post(new Runnable() {
                @Override
                public void run() {
                    mWornPopup.showAtLocation(llytRoot, Gravity.CENTER,0,0);
                }
            });
        }
    }
    /**
     * Uses reflection to call Display.getRealMetrics and returns the full screen height minus the
     * usable height; for example, 2340 − 2210 gives 130 px. Any exception returns 0.
     */
    public int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * Called from the manage popup with a user id; types other than 1, 2 and 3 do nothing.
     */
    @Override
    public void OnLiveSetClick(String id, int type) {
        // 管理 1 荣誉 2禁言 3取消禁言
        switch (type) {
            case 1:
                setHonored(id);
                break;
            case 2:
                setBanned(id);
                break;
            case 3:
                setCancelBanned(id);
                break;
        }
    }

    /**
     * 取消禁言
     */
    private void setCancelBanned(String id) {
        // Sends the room as live_id and the user as banner_id; success and error both just show
        // the server message.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SET_CANCEL_BANNED)
                .addParam("live_id", getId())
                .addParam("banner_id", id)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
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
     * 禁言
     */
    private void setBanned(String id) {
        // Sends the same live_id and banner_id params as the unban request, to the ban endpoint.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SET_BANNED)
                .addParam("live_id", getId())
                .addParam("banner_id", id)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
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
     * 荣誉管理员
     */
    private void setHonored(String id) {
        // Unlike the ban requests, this one sends the user as user_id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SET_HONORED)
                .addParam("live_id", getId())
                .addParam("user_id", id)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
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
}
