/*
 * Runs one live session screen: it loads the session's details from the server, then either
 * creates a Hyphenate live-stream conference as host or joins one as audience. It lays out member
 * video tiles, with one main tile in a large preview area and the rest in a row of small tiles.
 * For paid sessions it runs a free-preview countdown and a purchase flow through balance, points,
 * WeChat or Alipay. Every payment success path ends in mHandler or the same unlock steps: mark the
 * session bought, hide the cover, report playback, join the room and start the watch-reward timer.
 * Conference callbacks touch views only inside runOnUiThread, and the chat fragment drives
 * publishing through the public methods such as showVideo, isMute, setHome, screenShare and
 * onDownWheat. onDestroy removes the listener, stops timers and the receiver, and then either ends
 * the conference (host) or leaves it.
 */
package com.ixvera.shaobeilive.ui.home.live.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.ApplyPasswordPopup;
import com.ixvera.shaobeilive.pop.BuyPopup;
import com.ixvera.shaobeilive.pop.LiveSetPopup;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.pop.WithdrawPopup;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.fragment.ContentFragment;
import com.ixvera.shaobeilive.ui.home.fragment.InroFragment;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDetailBean;
import com.ixvera.shaobeilive.ui.home.live.fragment.HXAudienceListFragment;
import com.ixvera.shaobeilive.ui.home.live.fragment.HXCompereListFragment;
import com.ixvera.shaobeilive.ui.home.live.fragment.HXLiveChatFragment;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.BalanceRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.WeiChatPayInfo;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.utils.hxvideo.ConferenceInfo;
import com.ixvera.shaobeilive.utils.hxvideo.MultiMemberView;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.ixvera.video.utils.PhoneStateManager;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMStreamParam;
import com.hyphenate.chat.EMStreamStatistics;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.superrtc.mediamanager.ScreenCaptureManager;
import com.superrtc.sdk.VideoView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Serves as its own listener three ways: BuyPopup reports the chosen payment type through
 * onSureClick, LiveSetPopup reports moderator actions through OnLiveSetClick, and the conference
 * manager delivers stream and role events through the EMConferenceListener methods.
 */
public class HXLiveDetailsActivity extends BaseActivity implements BuyPopup.OnSureClickListener, LiveSetPopup.OnLiveSetListener, EMConferenceListener {


    @BindView(R.id.iv_magnify)
    ImageView ivMagnify;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.llyt_buy)
    LinearLayout llytBuy;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    /**
     * Anchor view for the password, buy, pay-password and share popups, which are all shown
     * relative to the root layout.
     */
    @BindView(R.id.rllt_root)
    public RelativeLayout rlltRoot;
    @BindView(R.id.surface_baseline)
    ScrollView surfaceBaseline;
    /**
     * Video area whose height the magnify button switches between MATCH_PARENT and 238dp.
     */
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.vp_live)
    NoScrollViewPager vpLive;
    @BindView(R.id.llyt_right)
    LinearLayout llytRight;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.rllt_title)
    RelativeLayout rlltTitle;
    /**
     * Cover image over the video area. It stays visible until playback is unlocked, and it is
     * shown again when the free preview runs out.
     */
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.llyt_apply)
    LinearLayout llytApply;
    /**
     * Null until LIVE_DETAIL succeeds. onLivePlay, joinRoom, isWheat, the stream callbacks and the
     * pay handlers all dereference it, so they depend on that request having finished.
     */
    private LiveDetailBean mDetailBean;
    private ApplyPasswordPopup mApplyPopup;
    private HXLiveChatFragment mChatFragment;
    /**
     * Free-preview ticker and its task. initTimer creates them, and clearTimer cancels both and
     * nulls them.
     */
    private Timer mTimer;
    private TimerTask timerTask;
    /**
     * Free preview length in milliseconds. It is converted from the server's seconds value.
     */
    private int mFreeDuration;
    /**
     * mTime counts the milliseconds of preview elapsed, at 1000 per tick. mHonored is copied from
     * is_honored in the details.
     */
    private int mTime, mHonored;
    private ShapePopup mShapePopup;
    private boolean isZoom;
    /**
     * Separate timer for the watch-reward report. onIntegral replaces it, and onDestroy cancels
     * it.
     */
    private Timer mVideoTimer;
    /**
     * Set only when createRoom or joinRoom succeeds. Until then, screenShare, onDownWheat,
     * publish's callback and unPublish would dereference null.
     */
    private EMConference conference;
    /**
     * Parameters for the camera/mic stream. They start with audio and video off; showVideo and
     * isMute flip the flags, and the phone-state callback reads them to decide what to pause or
     * resume.
     */
    private EMStreamParam normalParam;
    /**
     * Parameters for the screen-share stream. screenShare turns its audio on before publishing.
     */
    private EMStreamParam desktopParam;
    /**
     * Remote streams seen in onStreamAdded, excluding the current user's own streams. Entries are
     * deduplicated by contains.
     */
    private List<EMConferenceStream> streamList = new ArrayList<>();
    /**
     * Subset of streamList that holds only the non-desktop streams.
     */
    private List<EMConferenceStream> talkerList = new ArrayList<>();
    /**
     * Not filled by the SDK. addOrUpdateStreamList writes the id and username of the stream this
     * device published, and onDownWheat blanks them again. Before a publish succeeds both fields
     * are unset, which makes setHome return early.
     */
    private EMConferenceStream localStream = new EMConferenceStream();
    /**
     * Maps a stream id to a generated view id, so that a stream's tile can be found later with
     * findViewById regardless of which container holds it.
     */
    private Map<String, Integer> mMemberViewIds = new HashMap<>();
    /**
     * Holds whichever tile was created most recently. publish, onStreamAdded and addConferenceView
     * each overwrite it.
     */
    private MultiMemberView localViewContainer;
    /**
     * Row of small member tiles, each sized 60dp square when it is added.
     */
    @BindView(R.id.member_container)
    RadioLayoutGroup memberContainer;
    /**
     * Large preview. The code treats child 0 as the current main tile and swaps it with row tiles
     * by removeAllViews followed by addView.
     */
    @BindView(R.id.rllt_large_preview)
    RelativeLayout rlltLargePreview;
    private boolean mIsSharedScreen = false;
    /**
     * Conference id, set only in createRoom. isEvenTheWheat uses it to grant the talker role, so
     * only the host has a value here.
     */
    private String mConferenceId;
    /**
     * Despite the name, true means voice transfer is on. isMute(true) opens the voice, and
     * showVideo reopens the voice when this is true.
     */
    private boolean isMute = true;
    private AudioManager audioManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hx_live_details_1;
    }

    private int getStatus() {
        return getIntent().getIntExtra("status", 0);
    }

    /**
     * Live session id from the "id" extra, defaulting to 0. Most server requests send it as id or
     * live_id.
     */
    public int getId() {
        return getIntent().getIntExtra("id", 0);
    }


    /**
     * The order of steps matters. Popup and conference listeners are registered and both stream
     * parameter sets are built before the detail request is sent, because that request's callback
     * may create a room, publish or open the purchase popup at once.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Prepares the shared BuyPopup for this live id with mode 2. The popup later reports the
        // user's choice back to onSureClick.
        BuyPopup.getInstance(mContext).initPopWindow(getId(), 2);
        BuyPopup.getInstance(mContext).setOnSureClickListener(this);

        LiveSetPopup.getInstance(mContext).initView();
        LiveSetPopup.getInstance(mContext).setOnLiveSetListener(this);
        // Paired with removeConferenceListener in onDestroy, so stream events stop reaching this
        // activity once it is gone.
        EMClient.getInstance().conferenceManager().addConferenceListener(this);
        // Both parameter sets start muted, so nothing is captured until the user turns on the
        // camera or mic through showVideo or isMute.
        this.normalParam = new EMStreamParam();
        this.normalParam.setStreamType(EMConferenceStream.StreamType.NORMAL);
        this.normalParam.setVideoOff(true);
        this.normalParam.setAudioOff(true);
        this.desktopParam = new EMStreamParam();
        this.desktopParam.setStreamType(EMConferenceStream.StreamType.DESKTOP);
        this.desktopParam.setVideoOff(true);
        this.desktopParam.setAudioOff(true);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Needs audioManager from the line above. It routes audio to the loudspeaker in
        // communication mode.
        openSpeaker();
        registerReceiver();
        getLiveDetailData();

    }

    /**
     * Fetches LIVE_DETAIL and branches on the result. A host (is_compere 1) creates a room. Anyone
     * else reports playback with type 3, joins the existing meeting, has the paid, password and
     * free-preview rules applied, and may be registered as a viewer. Both roles then get the four
     * tabs and, when eligible, the watch-reward timer.
     */
    private void getLiveDetailData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_DETAIL)
                .addParam("id", getId())
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // If parsing yields null, nothing else in this callback runs: no room, no
                        // tabs and no timers.
                        mDetailBean = JSONUtils.jsonString2Bean(data, LiveDetailBean.class);
                        if (mDetailBean != null) {
                            mHonored = mDetailBean.getIs_honored();
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getDetail_image()), ivVideo, mContext, R.mipmap.ic_default_pic);
                            // Hosts only create the conference. Watchers report playback and join
                            // the meeting id taken from the details.
                            if (mDetailBean.getIs_compere() == 1) {
                                createRoom();
                            } else {
                                onLivePlay(3);
                                joinRoom();
                            }

                            if (mDetailBean.getIs_compere() != 1) {
                                // Type 2 is treated as paid content. Buyers see neither bar.
                                // Non-buyers get the apply bar, an optional free-preview countdown
                                // and the price labels. Type 1 hides both bars.
                                if (mDetailBean.getType() == 2) {
                                    if (mDetailBean.getIs_buy() == 1) {
                                        llytApply.setVisibility(View.GONE);
                                        llytBuy.setVisibility(View.GONE);
                                    } else {
                                        llytApply.setVisibility(View.VISIBLE);
                                        if (!StringUtils.isEmpty(mDetailBean.getFree_duration())) {
                                            // free_duration is given in seconds and is converted
                                            // to milliseconds, e.g. "30" becomes 30000. A
                                            // non-numeric string would throw NumberFormatException
                                            // from Integer.valueOf.
                                            mFreeDuration = Integer.valueOf(mDetailBean.getFree_duration()) * 1000;
                                            initTimer();
                                        }
                                        // 充值弹框相关
                                        if (!StringUtils.isEmpty(mDetailBean.getFree_duration())) {
                                            // Price labels are filled only when a free duration
                                            // exists. Otherwise the views keep their layout text.
                                            tvBuy.setText(mDetailBean.getPrice() + "元/" + mDetailBean.getScort() + "积分购买");
                                            tvIntegral.setText(mDetailBean.getPrice() + "元/" + mDetailBean.getScort() + "积分");
                                        }
                                        if (getStatus() == 0) {
                                            tvContent.setText("应版权方要求，本内容需要购买观看");
                                        }
                                    }
                                } else if (mDetailBean.getType() == 1) {
                                    llytApply.setVisibility(View.GONE);
                                    llytBuy.setVisibility(View.GONE);
                                }
                                // The session owner, whose stored uid equals doctor_id, skips the
                                // password check and is registered as a viewer at once.
                                if (!MyApplication.mPreferenceProvider.getUId().equals(mDetailBean.getDoctor_id() + "")) {
                                    if (mDetailBean.getIs_pwd() == 1) {
                                        // The popup is created and shown only once. Submitting
                                        // checks the password on the server, and cancelling closes
                                        // the whole screen.
                                        if (mApplyPopup == null) {
                                            mApplyPopup = new ApplyPasswordPopup(mContext, new ApplyPasswordPopup.OnTollCallback() {
                                                @Override
                                                public void submit(String pwd) {
                                                    applyPassword(pwd);
                                                }

                                                @Override
                                                public void cancel() {
                                                    finish();
                                                }
                                            });
                                            mApplyPopup.showAtLocation(rlltRoot, Gravity.CENTER, 0, 0);
                                        }
                                    } else {
                                        livePlay();
                                    }
                                } else {
                                    livePlay();
                                }
                            }


                            // Titles and fragments are added in the same order, so the tab labels
                            // line up with the pages: chat, guest list, lecturer intro, content
                            // intro.
                            List<Fragment> mFragmentList = new ArrayList<>();
                            List<String> mTitleList = new ArrayList<>();
                            mTitleList.add("聊天");
                            mTitleList.add("嘉宾列表");
                            mTitleList.add("讲师简介");
                            mTitleList.add("内容简介");
                            mChatFragment = new HXLiveChatFragment();
                            Bundle bundle = new Bundle();
                            // One bundle carrying the whole details bean is shared by the chat,
                            // intro and content fragments.
                            bundle.putSerializable("data_key", mDetailBean);
                            mChatFragment.setArguments(bundle);
                            InroFragment inroFragment = new InroFragment();
                            inroFragment.setArguments(bundle);
                            ContentFragment contentFragment = new ContentFragment();
                            contentFragment.setArguments(bundle);

                            mFragmentList.add(mChatFragment);
                            // The second tab depends on role. Hosts get the compere list, and
                            // everyone else gets the audience list with a 0 flag.
                            if (mDetailBean.getIs_compere() == 1) {
                                mFragmentList.add(HXCompereListFragment.newInstance(mDetailBean.getId()));
                            } else {
                                mFragmentList.add(HXAudienceListFragment.newInstance(mDetailBean.getId(), 0));
                            }
                            mFragmentList.add(inroFragment);
                            mFragmentList.add(contentFragment);
                            vpLive.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList));
                            xTablayout.setupWithViewPager(vpLive);
                            // The watch-reward timer starts only for free sessions or ones already
                            // bought. Buyers who pay later start it from the unlock paths.
                            if (mDetailBean.getType() == 1) {
                                onIntegral();
                            } else if (mDetailBean.getIs_buy() == 1) {
                                onIntegral();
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

    /**
     * Cancels any earlier reward timer, so calling this again after a purchase does not stack two
     * reports. The first report fires after 15 * 60 * 1000 = 900000 ms. The period
     * Integer.MAX_VALUE ms is about 24.8 days, so one report is made per screen stay in practice.
     * The task runs on the Timer thread and only enqueues a request.
     */
    private void onIntegral() {
        if (mVideoTimer != null)
            mVideoTimer.cancel();
        mVideoTimer = new Timer();
        mVideoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                addLookVideoSendJifen();
            }
        }, 15 * 60 * 1000, Integer.MAX_VALUE);
    }

    /**
     * Sends the typed password to LIVE_CHECK_PWD. On success it dismisses the popup, clears is_pwd
     * (which also re-enables sharing and cover hiding), hides the cover and registers the viewer.
     * On a server error it shows the message and closes the screen.
     */
    private void applyPassword(String pwd) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_CHECK_PWD)
                .addParam("id", getId())
                .addParam("pwd", pwd)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        LogUtils.e("TAG", "LIVE_CHECK_PWD- " + msg);
                        // Only the password popup's submit reaches this method, so mApplyPopup has
                        // already been created.
                        mApplyPopup.dismiss();
                        mDetailBean.setIs_pwd(0);
                        ivVideo.setVisibility(View.GONE);
                        livePlay();
                    }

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
     * Registers the user with ADD_LIVE for this session. Success is only logged, and errors are
     * shown as a toast.
     */
    private void livePlay() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_LIVE)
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

    /**
     * Reports 15 minutes of watching to NEW_LIVE_WATCH_VIDEO. Every outcome, whether success,
     * server error or network failure, cancels mTimer if it is set.
     */
    private void addLookVideoSendJifen() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.NEW_LIVE_WATCH_VIDEO)
                .addParam("id", getId())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("TAG", "LIVE_WATCH_VIDEO- " + msg);
                        if (mTimer != null)
                            mTimer.cancel();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "LIVE_WATCH_VIDEO- " + msg);
                        if (mTimer != null)
                            mTimer.cancel();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mTimer != null)
                            mTimer.cancel();
                    }
                });
    }

    /**
     * The task fires immediately and then every 1000 ms on the Timer thread. It only posts message
     * 3, so all view changes happen in mHandler on the main thread.
     */
    private void initTimer() {
        mTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null)
                    mHandler.sendEmptyMessage(3);
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Resets the elapsed time as well as cancelling both objects, so a later initTimer counts from
     * zero again.
     */
    private void clearTimer() {
        mTime = 0;
        if (timerTask != null)
            timerTask.cancel();
        timerTask = null;
        if (mTimer != null)
            mTimer.cancel();
        mTimer = null;
    }


    /**
     * Reports playback to LIVE_PLAY using the bean's id rather than the intent id. It therefore
     * needs mDetailBean to be set. On success it tells the chat fragment to start chatting. Every
     * call in this class passes type 3.
     */
    private void onLivePlay(int type) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_PLAY)
                .addParam("id", mDetailBean.getId())
                .addParam("type", type)
                .form()
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        LogUtils.e("TAG", "LIVE_PLAY- " + msg);
                        if (mChatFragment != null) {
                            mChatFragment.chat();
                        }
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets keep-screen-on before super.onCreate, so the display does not dim while a stream is
        // playing.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Routes the hardware back key to the confirmation dialog. Returning without calling super
     * keeps the default back handling from closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does not call super.onBackPressed. The activity finishes only when the user confirms in the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否确定退出直播?", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        finish();
                        return false;
                    }
                })
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        return false;
                    }
                });
    }


    /**
     * Handles the four header buttons: back (same as the back key), apply (opens the buy popup),
     * magnify (zoom toggle) and share.
     */
    @OnClick({R.id.iv_black, R.id.tv_apply, R.id.iv_magnify, R.id.iv_shape})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                onBackPressed();
                break;
            case R.id.tv_apply:
                BuyPopup.getInstance(mContext).showPopWindow(rlltRoot);
                break;
            case R.id.iv_magnify:
                // Zoom hides the tabs and pager and lets the video area fill the parent. Unzoom
                // restores them at a fixed 238dp, converted to pixels for the current density.
                if (!isZoom) {
                    isZoom = true;
                    xTablayout.setVisibility(View.GONE);
                    vpLive.setVisibility(View.GONE);
                    ivMagnify.setImageResource(R.mipmap.ic_sx);
                    rlytVideo.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    isZoom = false;
                    xTablayout.setVisibility(View.VISIBLE);
                    vpLive.setVisibility(View.VISIBLE);
                    ivMagnify.setImageResource(R.mipmap.ic_fd);
                    rlytVideo.getLayoutParams().height = DensityUtil.dip2px(mContext, 238);
                }
                break;
            case R.id.iv_shape:
                // Sharing needs loaded details, is refused for password-protected rooms, and sends
                // users to login when LoginCheckUtils.check() returns true.
                if (mDetailBean == null) {
                    return;
                }
                if (mDetailBean.getIs_pwd() == 1) {
                    ToastUtils.show(mContext, "加密直播间，不允许分享");
                    return;
                }
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean shareInfoBean, int type) {
                        // Html.fromHtml drops the markup in the description, so the share text is
                        // plain.
                        shareInfoBean.setContent(Html.fromHtml(mDetailBean.getContent()).toString());
                        shareInfoBean.setTitle(mDetailBean.getTitle());
                        shareInfoBean.setUrl(mDetailBean.getShare_url());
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
        }
    }

    /**
     * Maps the share target to the counter name the server expects: 0 gives "wechat_num", 1 gives
     * "friend_num", and any other value sends an empty type. The platform is always "1".
     */
    private void shareSuccess(int type) {
        String shareType = "";
        if (type == 0) {
            shareType = "wechat_num";
        } else if (type == 1) {
            shareType = "friend_num";
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHARE_AFTER)
                .addParam("id", getId())
                .addParam("type", shareType)
                .addParam("platform", "1")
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


    /**
     * Dispatches on the payment type string. "to_money" and "to_score" open the recharge screens.
     * "ye" and "jf" need the pay password first. Any other type, such as "wx" or "al", goes
     * straight to onPay.
     */
    @Override
    public void onSureClick(String type, String price) {
        if ("to_money".equals(type)) {
            MyApplication.openActivity(mContext, BalanceRechargeActivity.class);
        } else if ("to_score".equals(type)) {
            MyApplication.openActivity(mContext, IntegralRechargeActivity.class);
        } else {
            if ("ye".equals(type) || "jf".equals(type)) {
                String payPwd = MyApplication.mPreferenceProvider.getPayPwd();
                // A stored pay-password value of "0" is taken to mean no password is set, so the
                // user is sent to set one instead of being prompted.
                if (!StringUtils.isEmpty(payPwd) && "0".equals(payPwd)) {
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
                } else {
                    WithdrawPopup mWithdrawPopup = new WithdrawPopup(mContext, new WithdrawPopup.OnApplyCallback() {
                        @Override
                        public void submit(String pwd) {
                            checkPassword(type, pwd);
                        }
                    });
                    mWithdrawPopup.setTitle("请输入支付密码", price);
                    // Showing is posted to the root view's queue, so the popup opens after the
                    // current click handling has returned.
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
     * Verifies the pay password with CHECK_PASSWORD. Code "0" shows the message, code "2" means no
     * password is set and offers to set one, and any other code proceeds to onPay with the
     * original type.
     */
    private void checkPassword(String payType, String pwd) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHECK_PASSWORD)
                .addParam("password", pwd)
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
                        } else {
                            onPay(payType);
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
     * Creates the order with LIVE_ORDER. If data is empty, the payment was settled on the server,
     * and only the exact success message unlocks playback. If data is present, it is a third-party
     * payment: "wx" data is parsed into WeChat pay fields, and "al" passes msg, not data, to the
     * Alipay SDK as the order string.
     */
    private void onPay(String type) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_ORDER)
                .addParam("id", getId())
                .addParam("type", type)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        if ("0".equals(code)) {
                            toast(msg);
                        } else {
                            LogUtils.e("TAG", "LIVE_ORDER- " + msg);
                            if (StringUtils.isEmpty(data)) {
                                toast(msg);
                                if ("支付成功".equals(msg)) {
                                    llytApply.setVisibility(View.GONE);
                                    llytBuy.setVisibility(View.GONE);
                                    // The same unlock sequence as mHandler cases 1 and 2: mark the
                                    // session bought, hide the cover, report playback, join the
                                    // conference and start the watch-reward timer.
                                    mDetailBean.setIs_buy(1);
                                    ivVideo.setVisibility(View.GONE);
                                    onLivePlay(3);
                                    joinRoom();
                                    onIntegral();
                                }
                            } else {
                                if (!StringUtils.isEmpty(data)) {
                                    if ("wx".equals(type)) {
                                        WeiChatPayInfo payInfo = JSONUtils.jsonString2Bean(data, WeiChatPayInfo.class);
                                        if (payInfo != null) {
                                            weiChatPay(payInfo);
                                        }
                                    } else
                                        if ("al".equals(type)) {
                                        aliPay(msg);
                                    }
                                }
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

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map comes
     * back to the main thread through mHandler as message 1. The true argument asks the SDK to
     * show its loading UI.
     */
    private void aliPay(String s) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(s, true);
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
     * Builds the WeChat PayReq from the server's signed fields. The package value is the fixed
     * "Sign=WXPay" that the WeChat app-pay API requires. The outcome does not come back here;
     * success arrives later through WeiChatPayReceiver as message 2. If the app holds no API
     * instance, nothing is sent.
     */
    private void weiChatPay(WeiChatPayInfo info) {
        IWXAPI msgApi = ((MyApplication) getApplication()).getWeiChartApi();
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp() + "";
        request.sign = info.getSign();
        if (msgApi != null) {
            boolean sendReq = msgApi.sendReq(request);
            LogUtils.e("TAG", sendReq + "");
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * looper. Message 1 carries the Alipay result, 2 signals WeChat success, and 3 is a
     * free-preview tick.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Alipay result; "9000" means the payment went through
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String status = map.get("resultStatus");
                    if ("9000".equals(status)) {
                        mDetailBean.setIs_buy(1);
                        ivVideo.setVisibility(View.GONE);
                        onLivePlay(3);
                        joinRoom();
                        onIntegral();
                    }
                    break;
                case 2:
                    mDetailBean.setIs_buy(1);
                    ivVideo.setVisibility(View.GONE);
                    onLivePlay(3);
                    joinRoom();
                    onIntegral();
                    break;
                case 3:
                    // The first tick arrives with no delay and sets mTime to 1000. With
                    // mFreeDuration 30000, the test first passes on the 31st tick (31000 > 30000),
                    // about 30 s in. At that point the buy bar and cover reappear and the ticker
                    // stops.
                    mTime = mTime + 1000;
                    if (mTime > mFreeDuration) {
                        llytBuy.setVisibility(View.VISIBLE);
                        ivVideo.setVisibility(View.VISIBLE);
                        clearTimer();
                    }
                    break;
            }
        }
    };

    @Override
    public void onMemberExited(EMConferenceMember member) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Tiles are built for remote streams only. The result is a subscribed surface placed either in
     * the large preview or in the small row.
     */
    @Override
    public void onStreamAdded(EMConferenceStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String appKey = EMClient.getInstance().getOptions().getAppKey();
                String userId = stream.getMemberName();
                // The member name is the app key, one separator character, then the user name.
                // Skipping appKey.length() + 1 characters leaves the user name, so the user's own
                // streams are ignored. For example, key "k#a" (length 3) and member "k#a_shaobei7"
                // give substring(4) = "shaobei7".
                if (appKey != null && appKey.length() < userId.length()) {
                    if (!userId.substring(appKey.length() + 1).equals(EMClient.getInstance().getCurrentUser())) {
                        if (!streamList.contains(stream)) {
                            streamList.add(stream);
                            if (stream.getStreamType() != EMConferenceStream.StreamType.DESKTOP) {
                                talkerList.add(stream);
                            }
                        }
                        // Each remote stream gets its own surface marked as a media overlay, so it
                        // draws above the local preview surface, which publish sets with overlay
                        // off.
                        EMCallSurfaceView surfaceView = new EMCallSurfaceView(mContext);
                        surfaceView.setZOrderMediaOverlay(true);
                        surfaceView.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFit);
                        subscribe(stream, surfaceView);
                        // Only the designated main user's screen-share takes the large preview
                        // directly here. Any tile already there moves down to the row.
                        if (!StringUtils.isEmpty(mDetailBean.getHome_user_id() + "")
                                && ("shaobei" + mDetailBean.getHome_user_id()).equals(stream.getUsername())) {
                            if (stream.getStreamType() == EMConferenceStream.StreamType.DESKTOP) {
                                ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                ViewGroup.MarginLayoutParams paramsLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                paramsLargeFirstLeft.height = DensityUtil.dip2px(mContext, 60);
                                paramsLargeFirstLeft.width = DensityUtil.dip2px(mContext, 60);
                                localViewContainer = new MultiMemberView(mContext);
                                localViewContainer.setId(getViewIdByStreamId(stream.getStreamId()));
                                localViewContainer.setVideoOff(stream.isVideoOff());
                                localViewContainer.setAudioOff(stream.isAudioOff());
                                localViewContainer.setStreamId(stream.getStreamId());
                                localViewContainer.getSurfaceViewContainer().addView(surfaceView);
                                MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
                                if (container != null) {
                                    rlltLargePreview.removeAllViews();
                                    memberContainer.addView(container, paramsLeft);
                                    rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                                } else {
                                    rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                                    // The cover is hidden only for an open room that is free or
                                    // already bought. Otherwise it keeps covering the video.
                                    if (mDetailBean.getIs_pwd() == 0) {
                                        if (mDetailBean.getType() == 1 || mDetailBean.getIs_buy() == 1) {
                                            ivVideo.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // The main user's camera stream and every other user's stream go
                                // through addConferenceView, which places them according to the
                                // current role.
                                addConferenceView(surfaceView, stream);
                            }
                        } else {
                            addConferenceView(surfaceView, stream);
                        }
                    }

                }
            }
        });
    }

    /**
     * Clears the main-user marker if its owner's stream left. If the removed stream was the main
     * tile, a replacement is promoted: for the doctor's desktop stream, that user's other streams
     * in streamList; otherwise this device's own tile. The small tile is then removed, and the
     * lists are pruned unless this device is a Talker.
     */
    @Override
    public void onStreamRemoved(EMConferenceStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (stream.getUsername().equals("shaobei" + Constants.MAIN_USER_ID)) {
                    Constants.MAIN_USER_ID = "";
                }
                if (rlltLargePreview.getChildAt(0) != null && ((MultiMemberView) rlltLargePreview.getChildAt(0)).getStreamId().equals(stream.getStreamId())) {
                    if (stream.getUsername().equals("shaobei" + mDetailBean.getDoctor_id())) {
                        if (stream.getStreamType() == EMConferenceStream.StreamType.DESKTOP) {
                            // Every streamList entry from the same user is moved into the large
                            // preview in turn, and each move clears the previous one. The last
                            // match in list order ends up as the main tile.
                            for (int i = 0; i < streamList.size(); i++) {
                                if (stream.getUsername().equals(streamList.get(i).getUsername())) {
                                    rlltLargePreview.removeAllViews();
                                    MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(streamList.get(i).getStreamId()));
                                    ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    memberContainer.removeView(currentMemberView);
                                    rlltLargePreview.addView(currentMemberView, paramsLargeFirstLeft);
                                }
                            }
                        }
                    } else {
                        // Falls back to this device's own tile, which is found through the id
                        // recorded for localStream.
                        rlltLargePreview.removeAllViews();
                        MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(localStream.getStreamId()));
                        ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        memberContainer.removeView(currentMemberView);
                        rlltLargePreview.addView(currentMemberView, paramsLargeFirstLeft);
                    }
                }
                removeConferenceView(stream.getStreamId());
                if (ConferenceInfo.getInstance().getConference().getConferenceRole() != EMConferenceManager.EMConferenceRole.Talker) {
                    streamList.remove(stream);
                    talkerList.remove(stream);
                }

            }
        });
    }

    /**
     * Refreshes the tile's mute and video indicators and re-binds or detaches its surface to match
     * the stream's new state.
     */
    @Override
    public void onStreamUpdate(EMConferenceStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateConferenceMemberView(stream);
            }
        });
    }

    /**
     * The server removed this user from the conference. Error 412 shows the "kicked out" text, and
     * any other code shows "live closed". Either way the screen finishes once the dialog is
     * confirmed.
     */
    @Override
    public void onPassiveLeave(int error, String message) {
        LogUtils.e("TAG", "onPassiveLeave == " + error + "-----" + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String msg = "直播已关闭";
                if (412 == error) {
                    msg = "您被踢出直播间";
                }
                MessageDialog.show((AppCompatActivity) mContext, "", msg, "确定")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                baseDialog.doDismiss();
                                finish();
                                return false;
                            }
                        });
            }
        });
    }

    /**
     * Shows the SDK error and then unpublishes the desktop stream id recorded in the conference.
     * unPublish also stops a running screen capture.
     */
    @Override
    public void onPubDesktopStreamFailed(int error, String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "发布共享桌面流失败  errorMessage:" + errorMessage, Toast.LENGTH_SHORT).show();
                unPublish(conference.getPubStreamId(EMConferenceStream.StreamType.DESKTOP));
            }
        });
    }

    @Override
    public void onConferenceState(EMConferenceListener.ConferenceState state) {

    }

    @Override
    public void onStreamStatistics(EMStreamStatistics statistics) {

    }

    @Override
    public void onStreamSetup(String streamId) {
    }

    @Override
    public void onReceiveInvite(String confId, String password, String extension) {

    }

    /**
     * Reacts only to promotion to Talker. The role is recorded in ConferenceInfo before publish,
     * because addConferenceView and publish's callback branch on it. The chat fragment is then
     * told to show its leave-mic control.
     */
    @Override
    public void onRoleChanged(EMConferenceManager.EMConferenceRole role) {
        if (role == EMConferenceManager.EMConferenceRole.Talker) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ConferenceInfo.getInstance().getConference().setConferenceRole(EMConferenceManager.EMConferenceRole.Talker);
                    publish();
                    if (mChatFragment != null) {
                        mChatFragment.setTvDownSowing(true);
                    }
                }
            });
        }
    }

    @Override
    public void onMemberJoined(EMConferenceMember member) {
    }

    @Override
    public void onSpeakers(List<String> members) {

    }


    /**
     * Any broadcast with the registered action is treated as a successful WeChat payment and
     * becomes message 2 on mHandler.
     */
    public class WeiChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("TAG", "微信支付成功");
            mHandler.sendEmptyMessage(2);
        }
    }

    private LocalBroadcastManager localBroadcastManager;
    private WeiChatPayReceiver weiChatPayReceiver;

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent inside this app process are
     * received. onDestroy unregisters the same receiver instance.
     */
    public void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvera.shaobeilive.WEICHATPAY");
        weiChatPayReceiver = new WeiChatPayReceiver();
        localBroadcastManager.registerReceiver(weiChatPayReceiver, intentFilter);
    }

    /**
     * Maps the moderator menu's action code to a request: 1 honor, 2 mute chat, 3 unmute chat, 4
     * kick, 5 toggle mic linking. Any other code does nothing.
     */
    @Override
    public void OnLiveSetClick(String userId, int role) {
        switch (role) {
            case 1:
                setHonored(userId);
                break;
            case 2:
                setBanned(userId);
                break;
            case 3:
                setCancelBanned(userId);
                break;
            case 4:
                onKickLive(userId);
                break;
            case 5:
                isWheat(userId);
                break;
        }
    }

    /**
     * Lifts a chat ban for one user in this session. Both outcomes are reported by toast.
     */
    private void setCancelBanned(String bannerId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SET_CANCEL_BANNED)
                .addParam("live_id", getId())
                .addParam("banner_id", bannerId)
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
     * Bans a user from chatting in this session. The server's message is shown either way.
     */
    private void setBanned(String bannerId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SET_BANNED)
                .addParam("live_id", getId())
                .addParam("banner_id", bannerId)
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
     * Asks STRAW whether this user has a mic link. If type is "1", the user becomes main (type 1),
     * or stops being main (type 2) when they already are Constants.MAIN_USER_ID. Any other type
     * shows a toast and clears the main-user marker.
     */
    private void isWheat(String mUserId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.STRAW)
                .addParam("live_id", mDetailBean.getId())
                .addParam("user_id", mUserId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        String type = JSONUtils.getNoteJson(data, "type");
                        if ("1".equals(type)) {
                            if (!StringUtils.isEmpty(Constants.MAIN_USER_ID) && mUserId.equals(Constants.MAIN_USER_ID)) {
                                setHome(mUserId, 2);
                            } else {
                                setHome(mUserId, 1);
                            }
                        } else {
                            toast("主播还没有发起连麦");
                            Constants.MAIN_USER_ID = "";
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
     * Server-side counterpart of the tile swap. Type 1 sets the user as main and type 2 clears it.
     * Success is silent. The public setHome(String) overload is the one that moves views.
     */
    private void setHome(String mUserId, int type) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SET_HOME)
                .addParam("live_id", getId())
                .addParam("user_id", mUserId)
                .addParam("type", type)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {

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
     * Marks a user as honored in this session and shows the server's reply.
     */
    private void setHonored(String userId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SET_HONORED)
                .addParam("live_id", getId())
                .addParam("user_id", userId)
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
     * Sends the new conference id as meeting_id for this session. joinRoom reads meeting_id from
     * the details to join. On success the chat fragment starts chatting.
     */
    private void startLive(String roomId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.START_LIVE)
                .addParam("live_id", mDetailBean.getId())
                .addParam("meeting_id", roomId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        if (mChatFragment != null) {
                            mChatFragment.chat();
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
     * Creates and joins a live-stream conference, then records it in ConferenceInfo with the Admin
     * role. Only after that does it report the room to the server and publish on the UI thread, so
     * publish's callback sees the Admin role and places the host's tile in the large preview.
     */
    private void createRoom() {
        EMValueCallBack<EMConference> callBack = new EMValueCallBack<EMConference>() {
            @Override
            public void onSuccess(EMConference value) {
                mConferenceId = value.getConferenceId();
                ConferenceInfo.getInstance().setConference(value);
                conference = ConferenceInfo.getInstance().getConference();
                ConferenceInfo.getInstance().getConference().setConferenceRole(EMConferenceManager.EMConferenceRole.Admin);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startLive(value.getConferenceId());
                        publish();
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(errorMsg);
                    }
                });
            }
        };
        // joinRoom passes the same literal password, so watchers can join the room created here.
        EMClient.getInstance().conferenceManager().createAndJoinConference(EMConferenceManager.EMConferenceType.LiveStream, "111111", true, true, callBack);
    }

    /**
     * Joins the conference whose id the server stored as meeting_id and records the Audience role.
     * Errors are ignored, which leaves conference null.
     */
    private void joinRoom() {
        String confId = mDetailBean.getMeeting_id();
        EMClient.getInstance().conferenceManager().joinConference(confId, "111111", new EMValueCallBack<EMConference>() {
            @Override
            public void onSuccess(EMConference value) {
                ConferenceInfo.getInstance().setConference(value);
                ConferenceInfo.getInstance().getConference().setConferenceRole(EMConferenceManager.EMConferenceRole.Audience);
                conference = ConferenceInfo.getInstance().getConference();
            }

            @Override
            public void onError(int error, String errorMsg) {
            }
        });
    }

    /**
     * Forces loudspeaker output and communication mode. onDestroy sets the mode back to
     * MODE_NORMAL.
     */
    public void openSpeaker() {
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * 关闭扬声器
     */
    public void closeSpeaker() {
        // Only turns the loudspeaker off; the audio mode stays in communication.
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

    }

    /**
     * Registered when a publish succeeds and removed in destoryConference or exitConfrence. During
     * a phone call it pauses only the transfers that normalParam marks as on, and it resumes the
     * same ones when the line goes idle. Ringing is not handled.
     */
    PhoneStateManager.PhoneStateCallback phoneStateCallback = new PhoneStateManager.PhoneStateCallback() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (!normalParam.isAudioOff()) {
                        try {
                            EMClient.getInstance().callManager().pauseVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!normalParam.isVideoOff()) {
                        try {
                            EMClient.getInstance().callManager().pauseVideoTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (!normalParam.isAudioOff()) {
                        try {
                            EMClient.getInstance().callManager().resumeVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!normalParam.isVideoOff()) {
                        try {
                            EMClient.getInstance().callManager().resumeVideoTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Removes the stream's tile from the small row. If the tile is not in the row, for example
     * while it is the main tile, the row is left unchanged.
     */
    private void removeConferenceView(String streamId) {
        int viewId = getViewIdByStreamId(streamId);
        View needRemoteView = findViewById(viewId);
        memberContainer.removeView(needRemoteView);
    }

    /**
     * Needs an existing tile for the stream id. Video-off detaches rendering by passing a null
     * surface; video-on re-binds the tile's first surface child. The local or remote call is
     * chosen by comparing the stream's user with the current user.
     */
    private void updateConferenceMemberView(EMConferenceStream stream) {
        MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(stream.getStreamId()));
        currentMemberView.setAudioOff(stream.isAudioOff());
        currentMemberView.setVideoOff(stream.isVideoOff());
        EMCallSurfaceView surfaceView = (EMCallSurfaceView) currentMemberView.getSurfaceViewContainer().getChildAt(0);
        surfaceView.setZOrderMediaOverlay(true);
        if (stream.isVideoOff()) {
            if (stream.getUsername().equals(EMClient.getInstance().getCurrentUser())) {
                EMClient.getInstance().conferenceManager().updateLocalSurfaceView(null);
            } else {
                EMClient.getInstance().conferenceManager().updateRemoteSurfaceView(stream.getStreamId(), null);
            }
        } else {
            if (stream.getUsername().equals(EMClient.getInstance().getCurrentUser())) {
                EMClient.getInstance().conferenceManager().updateLocalSurfaceView(surfaceView);
            } else {
                EMClient.getInstance().conferenceManager().updateRemoteSurfaceView(stream.getStreamId(), surfaceView);
            }
        }
    }


    /**
     * Gives each stream id one stable view id. generateViewId returns ids that do not clash with
     * resource ids. Streams whose id has been blanked to "" all share a single entry.
     */
    private int getViewIdByStreamId(String streamId) {
        if (mMemberViewIds.containsKey(streamId)) {
            return mMemberViewIds.get(streamId);
        } else {
            int newViewId = View.generateViewId();
            mMemberViewIds.put(streamId, newViewId);
            return newViewId;
        }
    }

    /**
     * Places a remote stream's tile according to this device's role. Admin: every stream goes to
     * the small row without an avatar. Talker: only the doctor's screen-share takes the large
     * preview. Audience: the main user's streams and the doctor's screen-share take it over, the
     * doctor's camera takes it only when it is empty, and all others go to the row with a head
     * image.
     */
    private void addConferenceView(EMCallSurfaceView surfaceView, EMConferenceStream stream) {
        localViewContainer = new MultiMemberView(mContext);
        localViewContainer.setId(getViewIdByStreamId(stream.getStreamId()));
        localViewContainer.setVideoOff(stream.isVideoOff());
        localViewContainer.setAudioOff(stream.isAudioOff());
        localViewContainer.setStreamId(stream.getStreamId());
        localViewContainer.getSurfaceViewContainer().addView(surfaceView);
        ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams paramsLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLeft.height = DensityUtil.dip2px(mContext, 60);
        paramsLeft.width = DensityUtil.dip2px(mContext, 60);
        if (ConferenceInfo.getInstance().getConference().getConferenceRole() == EMConferenceManager.EMConferenceRole.Admin) {
            memberContainer.addView(localViewContainer, paramsLeft);
            localViewContainer.getAvatarImageView().setVisibility(View.GONE);
        } else if (ConferenceInfo.getInstance().getConference().getConferenceRole() == EMConferenceManager.EMConferenceRole.Talker) {
            // Doctor streams are identified by the username "shaobei" followed by the doctor_id
            // from the details.
            if (("shaobei" + mDetailBean.getDoctor_id()).equals(stream.getUsername())) {
                if (stream.getStreamType() == EMConferenceStream.StreamType.DESKTOP) {
                    MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
                    if (container != null) {
                        rlltLargePreview.removeAllViews();
                        memberContainer.addView(container, paramsLeft);
                        rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                    } else {
                        rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                        if (mDetailBean.getType() == 1 || mDetailBean.getIs_buy() == 1) {
                            ivVideo.setVisibility(View.GONE);
                        }
                    }
                } else {
                    localViewContainer.setHeadImage();
                    memberContainer.addView(localViewContainer, paramsLeft);
                }
            } else {
                localViewContainer.setHeadImage();
                memberContainer.addView(localViewContainer, paramsLeft);
            }
        } else {
            if (!StringUtils.isEmpty(mDetailBean.getHome_user_id() + "") && stream.getUsername().equals("shaobei" + mDetailBean.getHome_user_id())) {
                MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
                if (container != null) {
                    rlltLargePreview.removeAllViews();
                    memberContainer.addView(container, paramsLeft);
                    rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                } else {
                    rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                    if (mDetailBean.getIs_pwd() == 0) {
                        if (mDetailBean.getType() == 1 || mDetailBean.getIs_buy() == 1) {
                            ivVideo.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (stream.getUsername().equals("shaobei" + mDetailBean.getDoctor_id())) {
                if (stream.getStreamType() == EMConferenceStream.StreamType.DESKTOP) {
                    MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
                    if (container != null) {
                        rlltLargePreview.removeAllViews();
                        memberContainer.addView(container, paramsLeft);
                        rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                    } else {
                        rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                        if (mDetailBean.getIs_pwd() == 0) {
                            if (mDetailBean.getType() == 1 || mDetailBean.getIs_buy() == 1) {
                                ivVideo.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // The doctor's camera never displaces an existing main tile, so a screen-share
                    // or main-user tile that is already showing keeps the large preview.
                    MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
                    if (container != null) {
                        memberContainer.addView(localViewContainer, paramsLeft);
                    } else {
                        rlltLargePreview.addView(localViewContainer, paramsLargeFirstLeft);
                        if (mDetailBean.getIs_pwd() == 0) {
                            if (mDetailBean.getType() == 1 || mDetailBean.getIs_buy() == 1) {
                                ivVideo.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            } else {
                localViewContainer.setHeadImage();
                memberContainer.addView(localViewContainer, paramsLeft);
            }
        }
    }

    /**
     * String concatenation means a null count shows the text "null" instead of throwing.
     */
    public void refreshPerson(String num) {
        tvPerson.setText("" + num);
    }


    /**
     * Turns the local camera and mic on or off together and records this in normalParam for the
     * phone-state callback. The cover is toggled only when the local tile is the main one. If
     * there is no main tile, the method returns before the final voice step, which otherwise
     * reapplies the isMute flag.
     */
    public void showVideo(boolean isOpen) {
        if (isOpen) {
            normalParam.setAudioOff(false);
            normalParam.setVideoOff(false);
            EMClient.getInstance().conferenceManager().openVideoTransfer();
            MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
            if (localStream == null || container == null) {
                return;
            }
            if (container.getStreamId().equals(localStream.getStreamId())) {
                ivVideo.setVisibility(View.GONE);
            }
        } else {
            normalParam.setAudioOff(true);
            normalParam.setVideoOff(true);
            EMClient.getInstance().conferenceManager().closeVideoTransfer();
            MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
            if (localStream == null || container == null) {
                return;
            }
            if (container.getStreamId().equals(localStream.getStreamId())) {
                ivVideo.setVisibility(View.VISIBLE);
            }
        }

        if (isMute) {
            EMClient.getInstance().conferenceManager().openVoiceTransfer();
        } else {
            EMClient.getInstance().conferenceManager().closeVoiceTransfer();
        }
    }


    public void switchCamera() {
        EMClient.getInstance().conferenceManager().switchCamera();
    }

    /**
     * Stores the flag so showVideo can reapply it. True opens voice transfer and false closes it,
     * with normalParam updated to match.
     */
    public void isMute(boolean isMute) {
        this.isMute = isMute;
        if (isMute) {
            normalParam.setAudioOff(false);
            EMClient.getInstance().conferenceManager().openVoiceTransfer();
        } else {
            normalParam.setAudioOff(true);
            EMClient.getInstance().conferenceManager().closeVoiceTransfer();
        }
    }

    /**
     * Makes the given user's tile the main one by swapping it with the current main tile. Nothing
     * happens until this device has published, because localStream has no username before that.
     * The second loop runs after the first, so when the user has both camera and screen streams,
     * the screen-share finishes as the main tile.
     */
    public void setHome(String mUserId) {
        String username = localStream.getUsername();
        if (StringUtils.isEmpty(username)) {
            return;
        }
        if (!StringUtils.isEmpty(username) && username.equals("shaobei" + mUserId)) {
            MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(localStream.getStreamId()));
            ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
            ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.height = DensityUtil.dip2px(mContext, 60);
            params1.width = DensityUtil.dip2px(mContext, 60);
            rlltLargePreview.removeAllViews();
            memberContainer.addView(container, params1);
            memberContainer.removeView(currentMemberView);
            rlltLargePreview.addView(currentMemberView, paramsLargeFirstLeft);
        } else {
            for (int i = 0; i < streamList.size(); i++) {
                if (streamList.get(i).getUsername().equals("shaobei" + mUserId) &&
                        streamList.get(i).getStreamType() != EMConferenceStream.StreamType.DESKTOP) {
                    MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(streamList.get(i).getStreamId()));
                    ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
                    ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.height = DensityUtil.dip2px(mContext, 60);
                    params1.width = DensityUtil.dip2px(mContext, 60);
                    rlltLargePreview.removeAllViews();
                    memberContainer.addView(container, params1);
                    memberContainer.removeView(currentMemberView);
                    rlltLargePreview.addView(currentMemberView, paramsLargeFirstLeft);
                }
            }
            for (int i = 0; i < streamList.size(); i++) {
                if (streamList.get(i).getUsername().equals("shaobei" + mUserId) &&
                        streamList.get(i).getStreamType() == EMConferenceStream.StreamType.DESKTOP) {
                    MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(streamList.get(i).getStreamId()));
                    ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
                    ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.height = DensityUtil.dip2px(mContext, 60);
                    params1.width = DensityUtil.dip2px(mContext, 60);
                    rlltLargePreview.removeAllViews();
                    memberContainer.addView(container, params1);
                    memberContainer.removeView(currentMemberView);
                    rlltLargePreview.addView(currentMemberView, paramsLargeFirstLeft);
                }
            }
        }
    }

    /**
     * Restores the default main tile. An Admin gets its own local tile; anyone else gets the first
     * stream in streamList. Both branches need a tile in the large preview, and the second also
     * needs a non-empty list. If the default is already showing, nothing changes.
     */
    public void setClearHome() {
        if (ConferenceInfo.getInstance().getConference().getConferenceRole() == EMConferenceManager.EMConferenceRole.Admin) {
            String streamId = localStream.getStreamId();
            MultiMemberView mainUser = (MultiMemberView) rlltLargePreview.getChildAt(0);
            if (mainUser.getStreamId().equals(localStream.getStreamId())) {
                return;
            }
            ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(streamId));
            MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
            ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.height = DensityUtil.dip2px(mContext, 60);
            params1.width = DensityUtil.dip2px(mContext, 60);
            rlltLargePreview.removeAllViews();
            memberContainer.addView(container, params1);
            memberContainer.removeView(currentMemberView);
            rlltLargePreview.addView(currentMemberView, paramsLargeFirstLeft);
        } else {
            MultiMemberView mainUser = (MultiMemberView) rlltLargePreview.getChildAt(0);
            if (mainUser.getStreamId().equals(streamList.get(0).getStreamId())) {
                return;
            }
            MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(streamList.get(0).getStreamId()));
            ViewGroup.MarginLayoutParams paramsLargeFirstLeft = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MultiMemberView container = (MultiMemberView) rlltLargePreview.getChildAt(0);
            ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.height = DensityUtil.dip2px(mContext, 60);
            params1.width = DensityUtil.dip2px(mContext, 60);
            rlltLargePreview.removeAllViews();
            memberContainer.addView(container, params1);
            memberContainer.removeView(currentMemberView);
            rlltLargePreview.addView(currentMemberView, paramsLargeFirstLeft);
        }
    }

    /**
     * Asks the SDK to demote this device to Audience. On success the chat fragment's mic, camera
     * and screen flags are reset and its views refreshed, and the server is updated. If the local
     * tile was the main one, the doctor's stream takes its place. In both cases the local tile is
     * dropped.
     */
    public void onDownWheat() {
        // The SDK helper builds the conference member id from the app key and the current user, in
        // the same appKey-plus-name form that onStreamAdded strips.
        String userID = EasyUtils.getMediaRequestUid(EMClient.getInstance().getOptions().getAppKey(), EMClient.getInstance().getCurrentUser());
        EMConferenceMember member = new EMConferenceMember(userID, null, null, null);
        EMClient.getInstance().conferenceManager().grantRole(conference.getConferenceId(), member, EMConferenceManager.EMConferenceRole.Audience, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(final String value) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mChatFragment != null) {
                            mChatFragment.setTvDownSowing(false);
                            mChatFragment.isSharedScreen = false;
                            mChatFragment.isStartCamera = false;
                            mChatFragment.isSendWheat = false;
                            mChatFragment.showVideo();
                            mChatFragment.screenShare();
                        }
                        updateStraw();
                        MultiMemberView childAt = (MultiMemberView) rlltLargePreview.getChildAt(0);
                        if (!childAt.getStreamId().equals(localStream.getStreamId())) {
                            removeConferenceView(localStream.getStreamId());
                            // Blanks the local stream record, so setHome later returns early until
                            // a new publish succeeds.
                            localStream.setStreamName("");
                            localStream.setStreamId("");
                        } else {
                            for (int i = 0; i < streamList.size(); i++) {
                                if (streamList.get(i).getUsername().equals("shaobei" + mDetailBean.getDoctor_id())) {
                                    MultiMemberView currentMemberView = findViewById(getViewIdByStreamId(streamList.get(i).getStreamId()));
                                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    memberContainer.removeView(currentMemberView);
                                    rlltLargePreview.removeAllViews();
                                    rlltLargePreview.addView(currentMemberView, params);
                                    ivVideo.setVisibility(View.GONE);
                                    removeConferenceView(localStream.getStreamId());
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                EMLog.e("TAG", "requesteven_wheat  request_tobe_audience failed, error: " + error + " - " + errorMsg);
            }
        });
    }


    /**
     * Stopping unpublishes the desktop stream. Starting sets the capture source: on API 21 and
     * above, no share view, because frames come from ScreenCaptureManager bitmaps; below that, the
     * window's decor view. Capture size is set to the full display in pixels and audio is enabled.
     * After the publish succeeds, capture starts if it is idle.
     */
    public void screenShare(boolean isSharedScreen) {
        mIsSharedScreen = isSharedScreen;
        if (!isSharedScreen) {
            unPublish(conference.getPubStreamId(EMConferenceStream.StreamType.DESKTOP));
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                this.desktopParam.setShareView(null);
            } else {
                this.desktopParam.setShareView(this.mContext.getWindow().getDecorView());
            }

            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            EMClient.getInstance().callManager().getCallOptions().setVideoResolution(width, height);
            this.desktopParam.setAudioOff(false);
            EMClient.getInstance().conferenceManager().publish(this.desktopParam, new EMValueCallBack<String>() {
                public void onSuccess(String streamId) {
                    conference.setPubStreamId(streamId, EMConferenceStream.StreamType.DESKTOP);
                    if (ScreenCaptureManager.getInstance().state == ScreenCaptureManager.State.IDLE) {
                        HXLiveDetailsActivity.this.startScreenCapture();
                    }
                }

                public void onError(int error, String errorMsg) {
                }
            });
        }
    }

    /**
     * Initializes the capture manager and forwards each captured bitmap to the conference as
     * external video. onActivityResult starts the capture with the grant returned for request code
     * 1000.
     */
    private void startScreenCapture() {
        if (Build.VERSION.SDK_INT >= 21 && ScreenCaptureManager.getInstance().state == ScreenCaptureManager.State.IDLE) {
            ScreenCaptureManager.getInstance().init(this.mContext);
            ScreenCaptureManager.getInstance().setScreenCaptureCallback(new ScreenCaptureManager.ScreenCaptureCallback() {
                public void onBitmap(Bitmap bitmap) {
                    EMClient.getInstance().conferenceManager().inputExternalVideoData(bitmap);
                }
            });
        }
    }


    /**
     * Host-side prompt for a mic-link request. If the applicant is the current main user, the
     * marker is cleared first. Accepting grants the Talker role in the conference the host created
     * and then tells the chat fragment; declining tells the fragment to refuse. The member name is
     * the fixed prefix followed by the user id.
     */
    public void isEvenTheWheat(String username, String id) {
        if (id.equals(Constants.MAIN_USER_ID)) {
            Constants.MAIN_USER_ID = "";
        }
        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "用户" + username + "申请连麦", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog1, View v) {
                        baseDialog1.doDismiss();
                        EMConferenceMember member = new EMConferenceMember("YOUR_ORG_NAME#YOUR_APP_NAME_shaobei" + id, null, null, null);
                        EMClient.getInstance().conferenceManager().grantRole(mConferenceId, member, EMConferenceManager.EMConferenceRole.Talker, new EMValueCallBack<String>() {
                            @Override
                            public void onSuccess(final String value) {
                                LogUtils.e("TAG", " requestTalkerDisplay  request_tobe_speaker changeRole success, result: " + value);
                                if (mChatFragment != null) {
                                    mChatFragment.agreeWheat(id);
                                }
                            }

                            @Override
                            public void onError(int error, final String errorMsg) {
                                LogUtils.e("TAG", " requestTalkerDisplay  request_tobe_speaker changeRole failed, error: " + error + " - " + errorMsg);
                            }
                        });
                        return false;
                    }
                })
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog1, View v) {
                        baseDialog1.doDismiss();
                        if (mChatFragment != null) {
                            mChatFragment.refuseWheat(id);
                        }
                        return false;
                    }
                });
    }

    /**
     * Records the locally published stream.
     *
     * @param userId
     * @param streamId
     */
    private void addOrUpdateStreamList(String userId, String streamId) {
        // Only a null userId is rejected; the value itself is not stored. The stream id and the
        // current user name are recorded as this device's own stream.
        if (userId == null) {
            return;
        }
        localStream.setStreamId(streamId);
        localStream.setUsername(EMClient.getInstance().getCurrentUser());
    }


    /**
     * Publishes camera and mic at 1280x720 with a 900 kbps floor. On success it records the stream
     * id, starts watching phone calls, binds a local surface and builds the local tile. An Admin's
     * tile becomes the main one and hides the cover; a Talker's tile joins the small row with a
     * head image. Errors are ignored.
     */
    public void publish() {
        normalParam.setVideoHeight(720);
        normalParam.setVideoWidth(1280);
        normalParam.setMinVideoKbps(900);
        EMClient.getInstance().conferenceManager().publish(normalParam, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String streamId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conference.setPubStreamId(streamId, EMConferenceStream.StreamType.NORMAL);
                        addOrUpdateStreamList("local-stream", streamId);
                        PhoneStateManager.get(mContext).addStateCallback(phoneStateCallback);
                        EMCallSurfaceView surfaceView = new EMCallSurfaceView(mContext);
                        surfaceView.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFit);
                        // The local surface is kept off the top and out of the media-overlay
                        // layer, so remote surfaces marked as overlays draw above it.
                        surfaceView.setZOrderOnTop(false);
                        surfaceView.setZOrderMediaOverlay(false);
                        EMClient.getInstance().conferenceManager().setLocalSurfaceView(surfaceView);
                        localViewContainer = new MultiMemberView(mContext);
                        localViewContainer.setId(getViewIdByStreamId(streamId));
                        localViewContainer.setVideoOff(false);
                        localViewContainer.setAudioOff(false);
                        localViewContainer.setStreamId(streamId);
                        localViewContainer.getSurfaceViewContainer().addView(surfaceView);
                        if (ConferenceInfo.getInstance().getConference().getConferenceRole() == EMConferenceManager.EMConferenceRole.Admin) {
                            rlltLargePreview.addView(localViewContainer);
                            ivVideo.setVisibility(View.GONE);
                        } else {
                            localViewContainer.setHeadImage();
                            ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params1.height = DensityUtil.dip2px(mContext, 60);
                            params1.width = DensityUtil.dip2px(mContext, 60);
                            memberContainer.addView(localViewContainer, params1);
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    /**
     * Binds a remote stream to its surface. Success and failure are only logged.
     */
    private void subscribe(EMConferenceStream stream, EMCallSurfaceView surfaceView) {
        EMClient.getInstance().conferenceManager().subscribe(stream, surfaceView, new EMValueCallBack<String>() {
            public void onSuccess(String value) {
                LogUtils.e("TAg", "订阅流成功 = " + value);
            }

            public void onError(int error, String errorMsg) {
                LogUtils.e("TAg", "订阅流失败 = " + errorMsg + "---" + error);
            }
        });
    }

    /**
     * Stops receiving a remote stream. Both outcomes are ignored.
     */
    private void unSubscribe(EMConferenceStream stream) {
        EMClient.getInstance().conferenceManager().unsubscribe(stream, new EMValueCallBack<String>() {
            public void onSuccess(String value) {
            }

            public void onError(int error, String errorMsg) {
            }
        });
    }

    /**
     * Stops the screen capture only when it is running and the stream being removed is the
     * recorded desktop stream, so unpublishing the camera stream leaves the capture alone.
     */
    private void unPublish(String streamId) {
        if (ScreenCaptureManager.getInstance().state == ScreenCaptureManager.State.RUNNING) {
            String desktopStreamId = this.conference.getPubStreamId(EMConferenceStream.StreamType.DESKTOP);
            if (!TextUtils.isEmpty(desktopStreamId) && streamId.equals(desktopStreamId)) {
                ScreenCaptureManager.getInstance().stop();
            }
        }

        EMClient.getInstance().conferenceManager().unpublish(streamId, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                EMLog.i("TAG", "unpublish scuessed ");
            }

            @Override
            public void onError(int error, String errorMsg) {
                EMLog.i("TAG", "unpublish failed: error=" + error + ", msg=" + errorMsg);
            }
        });
    }

    /**
     * The conference listener is removed first, so late stream events do not touch views during
     * teardown. Audio is restored, popups and timers are released, and pending preview ticks are
     * dropped. A host ends the session on the server and destroys the conference. Anyone else,
     * including when the details never loaded, sends a kick with no target and leaves the
     * conference.
     */
    @Override
    protected void onDestroy() {
        EMClient.getInstance().conferenceManager().removeConferenceListener(this);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setMicrophoneMute(false);
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(weiChatPayReceiver);
        LiveSetPopup.getInstance(mContext).onDestroy();
        BuyPopup.getInstance(mContext).onDestory();
        clearTimer();
        // Removes any preview tick already queued, so message 3 cannot show views after the screen
        // is gone.
        mHandler.removeMessages(3);
        if (mVideoTimer != null)
            mVideoTimer.cancel();
        if (mChatFragment != null)
            mChatFragment.close();
        if (mDetailBean != null && mDetailBean.getIs_compere() == 1) {
            stopLive();
            destoryConference();
        } else {
            onKickLive("");
            exitConfrence();
        }
        streamList.clear();
        talkerList.clear();
        MyApplication.mPreferenceProvider.setAutoplay(false);
    }

    /**
     * Stops screen capture and phone-call monitoring, then ends the conference for all members.
     * Only failure is logged.
     */
    public void destoryConference() {
        ScreenCaptureManager.getInstance().stop();
        PhoneStateManager.get(mContext).removeStateCallback(phoneStateCallback);
        EMClient.getInstance().conferenceManager().destroyConference(new EMValueCallBack() {
            public void onSuccess(Object value) {
                HXLiveDetailsActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            public void onError(int error, String errorMsg) {
                LogUtils.e("TAG", "exit conference failed " + error + ", " + errorMsg);
            }
        });
    }

    /**
     * Stops local capture and phone-call monitoring, then leaves the conference without ending it
     * for others.
     */
    public void exitConfrence() {
        ScreenCaptureManager.getInstance().stop();
        PhoneStateManager.get(mContext).removeStateCallback(phoneStateCallback);
        EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack() {
            public void onSuccess(Object value) {
                HXLiveDetailsActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            public void onError(int error, String errorMsg) {
                LogUtils.e("TAG", "exit conference failed " + error + ", " + errorMsg);
            }
        });
    }

    /**
     * Tells the server the host's live session has ended and shows its reply.
     */
    private void stopLive() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.STOP_LIVE)
                .addParam("live_id", mDetailBean.getId())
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
     * Sends kick_id only when non-empty. With an empty id, as used in onDestroy, the request
     * carries just live_id. Moderator action 4 passes the target user's id.
     */
    public void onKickLive(String kickId) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.KICK_LIVE)
                .addParam("live_id", getId());
        if (!StringUtils.isEmpty(kickId)) {
            builder.addParam("kick_id", kickId);
        }
        builder.form()
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "KICK_LIVE- " + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * Request code 1000 carries the screen-capture grant: on API 21 and above, rotation is reset
     * to 0 and the manager starts with that grant. The picture selector's results go to the chat
     * fragment for upload. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                if (Build.VERSION.SDK_INT >= 21) {
                    EMClient.getInstance().callManager().getCallOptions().setRotation(0);
                    ScreenCaptureManager.getInstance().start(resultCode, data);
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mSelectPhotoList = PictureSelector.obtainMultipleResult(data);
                if (mChatFragment != null) {
                    mChatFragment.uploadImg(mSelectPhotoList);
                }
            }
        }
    }

    /**
     * Tells UPDATE_STRAW that mic linking changed, sending no parameters. Every outcome is
     * ignored.
     */
    private void updateStraw() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPDATE_STRAW)
                .form()
                .json()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

}
