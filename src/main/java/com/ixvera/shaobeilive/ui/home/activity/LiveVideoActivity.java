/*
 * Plays one live broadcast above a pager of four info tabs. initData reads the broadcast id from
 * the intent, registers the player callbacks, sets the global player options and then requests the
 * detail. When the detail arrives it builds the tabs, may start the recorded video url, fills the
 * header and runs the password check, using an empty password for open rooms. A passed check plays
 * the first pull stream's flv url and reports the visit. mId and mVideoBean feed every later
 * request and the share popup. Once playback starts, a timer reports 15 minutes of viewing.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseVideoActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ApplyPasswordPopup;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.LivePlayBean;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;
import com.ixvera.shaobeilive.ui.home.fragment.ChatFragment;
import com.ixvera.shaobeilive.ui.home.fragment.ContentFragment;
import com.ixvera.shaobeilive.ui.home.fragment.InroFragment;
import com.ixvera.shaobeilive.ui.home.fragment.OnlinePersonnelListFragment;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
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

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 直播界面
 */
public class LiveVideoActivity extends BaseVideoActivity implements SuperPlayerView.OnSuperPlayerViewCallback, SuperPlayerView.onVideoListener {

    @BindView(R.id.video_view)
    SuperPlayerView videoView;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_live)
    ViewPager vpLive;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String TAG = "LiveVideoActivity";
    /**
     * Broadcast id from the intent's data_key extra; every request here sends it as the id
     * parameter.
     */
    private String mId;
    /**
     * Detail parsed in playDetail; it stays null until that request succeeds, so the share button
     * does nothing before then.
     */
    private LiveVideoBean mVideoBean;
    /**
     * Created in setupView and dismissed by a successful password check.
     */
    private ApplyPasswordPopup mApplyPopup;
    /**
     * Filled in playDetail's success handler, in the same order as the four fragments added there.
     */
    private List<String> mTabNames = new ArrayList<>();
    private ShapePopup mShapePopup;
    /**
     * Scheduled on each playback start; cancelled on a restart, after the watch report gets any
     * reply, and in onDestroy.
     */
    private Timer mVideoTimer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        //直播间屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must be read before playDetail runs, because the detail request sends it as the id.
        mId = getIntent().getStringExtra("data_key");
        videoView.setPlayerViewCallback(this);
        videoView.setOnVideoListener(this);
        // Passing false turns floating-window play off, so the float callbacks below do nothing
        // here.
        initSuperVodGlobalSetting(false);
        playDetail();
    }

    /**
     * Sets fields on the config object returned by SuperPlayerGlobalConfig.getInstance(); the
     * float rectangle starts at the top-left corner and spans the full screen width and 238 dp of
     * height.
     */
    private void initSuperVodGlobalSetting(boolean mEnableFloatingView) {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = mEnableFloatingView;
        // 设置悬浮窗的初始位置和大小
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = ScreenUtils.getScreenWidth(mContext);
        rect.height = DensityUtil.dip2px(mContext,238);
        prefs.floatViewRect = rect;
        prefs.maxCacheItem = 5;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
        prefs.playShiftDomain = "playtimeshift.live.myqcloud.com";
        videoView.setPlayerViewCallback(this);
    }


    /**
     * 直播点击
     */
    private void livePlay() {
        // Reports the visit after the password check passes; only a server error is shown, and
        // success or network failure leave the screen unchanged.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.ADD_LIVE)
                .addParam("id", mId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns the player to portrait instead of leaving the screen.
        if (getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE) {
            videoView.setPorTrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @OnClick({R.id.iv_black, R.id.iv_shape})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                // A hidden pager means the player is in full screen, so the back icon restores the
                // tabs and portrait mode instead of finishing.
                if (vpLive.getVisibility() != GONE) {
                    finish();
                } else {
                    vpLive.setVisibility(VISIBLE);
                    xTablayout.setVisibility(VISIBLE);
                    videoView.setPorTrait();

                }
                break;
            case R.id.iv_shape:
                // Sharing needs the loaded detail. Rooms with has_pwd 1 cannot be shared, and a
                // true result from LoginCheckUtils.check() shows the login prompt instead.
                if (mVideoBean == null) {
                    return;
                }
                if (mVideoBean.getHas_pwd() == 1) {
                    ToastUtils.show(mContext, "加密直播间，不允许分享");
                    return;
                }
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean itemInfo, int posi) {
                        // The share text is the broadcast's HTML description reduced to plain text
                        // by Html.fromHtml.
                        itemInfo.setContent(Html.fromHtml(mVideoBean.getContent()).toString());
                        itemInfo.setTitle(mVideoBean.getTitle());
                        itemInfo.setUrl(mVideoBean.getShare_url());
                        itemInfo.setIcon(mVideoBean.getDetail_image());
                        // posi is the share target picked in the popup; shareSuccess maps it to
                        // the counter key it reports.
                        shareSuccess(posi);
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
     * 分享
     */
    private void shareSuccess(int posi) {
        // Only the two WXCHAT constants map to a key; any other posi sends an empty type.
        String shareKey = "";
        if (posi == ShapePopup.WXCHAT_TYPE) {
            shareKey = "wechat_num";
        } else if (posi == ShapePopup.WXCHAT_FRIEND_TYPE) {
            shareKey = "friend_num";
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHARE_AFTER).
                addParam("id", mId).
                addParam("type", shareKey).
                addParam("platform", "1").
                post().build().enqueue(mContext, new BaseCallBack<String>() {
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
     * 详情
     */
    private void playDetail() {
        // Whatever the outcome, the loading dialog is dismissed. On error or failure nothing else
        // happens, so the tabs stay empty and nothing plays.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_LIVE_DETAIL).
                addParam("id", mId).
                post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A null parse result skips playback and setupView below, but the tabs are still
                // built with that null in their bundle.
                mVideoBean = JSONUtils.jsonString2Bean(data, LiveVideoBean.class);
                List<LazyBaseFragments> fragments = new ArrayList<>();
                mTabNames.add("聊天");
                mTabNames.add("嘉宾列表");
                mTabNames.add("讲师简介");
                mTabNames.add("内容简介");
                ChatFragment chatFragment = new ChatFragment();
                // One bundle is shared by all four fragments, so each reads the same detail bean
                // under data_key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data_key", mVideoBean);
                chatFragment.setArguments(bundle);
                OnlinePersonnelListFragment onlinePersonnelListFragment = new OnlinePersonnelListFragment();
                onlinePersonnelListFragment.setArguments(bundle);
                InroFragment inroFragment = new InroFragment();
                inroFragment.setArguments(bundle);
                ContentFragment contentFragment = new ContentFragment();
                contentFragment.setArguments(bundle);
                fragments.add(chatFragment);
                fragments.add(onlinePersonnelListFragment);
                fragments.add(inroFragment);
                fragments.add(contentFragment);
                vpLive.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragments));
                xTablayout.setupWithViewPager(vpLive);
                if (mVideoBean != null && !StringUtils.isEmpty(mVideoBean.getVideo_url())) {
                    // Plays the recorded url when the detail has one; applyPassword may later call
                    // playVideoModel again with the live flv url.
                    playVideoModel(mVideoBean.getVideo_url(), "");
                }

                if (mVideoBean != null) {
                    setupView();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * Shows the spinner first. onVideoPlayStart hides it when playback begins, and an empty url
     * hides it again right after the toast.
     */
    private void playVideoModel(String url, String title) {
        pbLoading.setVisibility(VISIBLE);
        //如果视频地址为空则谈出提示
        if (!StringUtils.isEmpty(url)) {
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = url;
            model.title = title;
            videoView.playWithModel(model);
        } else {
            toast("获取视频地址出错");
            pbLoading.setVisibility(GONE);
        }
    }

    /**
     * 显示数据
     */
    private void setupView() {
        // Runs only when mVideoBean is non-null, which playDetail checks before calling it.
        tvTitle.setText(mVideoBean.getTitle());
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mVideoBean.getDetail_image()), ivVideo, mContext, R.mipmap.ic_conference);
        // Cancelling the password popup finishes the activity; submitting sends the entered text
        // to applyPassword.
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
        // Only has_pwd 1 asks for a password. Any other value runs the same server check with an
        // empty password, so open rooms also start their stream through applyPassword.
        if (mVideoBean.getHas_pwd() == 1) {
            mApplyPopup.showAtLocation(llytRoot, Gravity.CENTER, 0, 0);
        } else {
            applyPassword("");
        }
    }

    /**
     * 申请密码
     */
    private void applyPassword(String password) {
        // The server decides whether the password passes. On success the pull url list is parsed
        // from the detail's getGetPullUrl JSON, and only the first entry's flv url is played.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.CHECK_PWD)
                .addParam("id", mId)
                .addParam("pwd", password)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // On the open-room path the popup was never shown, but it is dismissed here all
                // the same.
                mApplyPopup.dismiss();
                List<LivePlayBean> datas = JSONUtils.jsonString2Beans(mVideoBean.getGetPullUrl(), LivePlayBean.class);
                // With a null or empty list nothing new starts playing, yet the visit is still
                // reported below.
                if (datas != null && datas.size() > 0) {
                    pbLoading.setVisibility(VISIBLE);
                    playVideoModel(datas.get(0).getFlv(), "");
                }
                livePlay();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the server message is shown, and the popup is not dismissed here.
                toast(msg);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后重试");
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back itself: landscape returns to portrait, otherwise the activity finishes.
        // Skipping super for this key keeps the default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE) {
                videoView.setPorTrait();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 3：悬浮窗播放模式
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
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
        // The timer is stopped first so no watch report is scheduled after teardown starts.
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
        videoView.release();
        // A floating player is released but not reset.
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.resetPlayer();
        }
        if (null != mContext) {
            mContext = null;
        }
        super.onDestroy();
    }

    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    /**
     * Floating play is turned off in initSuperVodGlobalSetting, so the float and small-return
     * callbacks are left empty.
     */
    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFullScreenPlay() {
        Log.e("zjn", "onStartFullScreenPlay");
        // Full screen hides the tabs and pager; the back icon in onViewClicked reads the pager's
        // GONE state to detect this mode.
        vpLive.setVisibility(GONE);
        xTablayout.setVisibility(GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        Log.e("zjn", "onStopFullScreenPlay");
        // Leaving full screen brings the tabs and pager back.
        vpLive.setVisibility(VISIBLE);
        xTablayout.setVisibility(VISIBLE);
    }

    @Override
    public void onVideoBack() {

    }

    @Override
    public void onVideoShrink() {

    }

    @Override
    public void onVideoPlayStart(float behindTime) {
        // Each playback start hides the spinner and cover image and restarts the watch timer, so
        // the 15-minute count begins again after any restart.
        pbLoading.setVisibility(GONE);
        ivVideo.setVisibility(GONE);
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
        }
        mVideoTimer = new Timer();
        // The first run comes after 15 * 60000 = 900000 ms, which is 15 minutes. The period of
        // Integer.MAX_VALUE ms is about 24.8 days, and any reply to the report cancels the timer.
        mVideoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                addLookVideoSendJifen();
            }
        }, 15 * 60000, Integer.MAX_VALUE);
    }

    @Override
    public void onVidoePlayEnd() {
    }

    /**
     * 观看满15分钟后上报
     */
    private void addLookVideoSendJifen() {
        // Called from the Timer's thread. Success, error and failure all cancel the timer, so one
        // report goes out per playback start.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_WATCH_VIDEO)
                .addParam("id", mId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (mVideoTimer != null) {
                    mVideoTimer.cancel();
                }
            }

            @Override
            public void onError(int code, String msg) {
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
     * 刷新在线人数
     */
    public void refreshPerson(String personNum) {
        // Called from outside this class with the online count; an empty value keeps the count
        // already shown.
        if (!StringUtils.isEmpty(personNum)) {
            tvPerson.setText(personNum);
        }
    }
}
