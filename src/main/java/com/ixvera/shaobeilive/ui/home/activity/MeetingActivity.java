/*
 * Shows the detail screen for one conference, with its sign-up button, favourite and share
 * actions, two tabs and a video player. The launch extras give an initial status and the
 * conference id. loadData posts the id to the detail endpoint, and resetView then turns the reply
 * into mConferenceBean and mCurrentType, fills the header and buttons, and builds the two
 * MeetingFragment tabs. mConferenceBean stays null until the first successful load, and the apply
 * and share actions check for it before they do anything. The SuperPlayerView callbacks hide the
 * centre content in full screen and post a viewing report each time playback starts.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseVideoActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ConferenceBean;
import com.ixvera.shaobeilive.ui.home.fragment.MeetingFragment;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.ApplyPopup;
import com.ixvera.shaobeilive.widget.HorizontalViewPager;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

/**
 * 中心 会议详情
 */
public class MeetingActivity extends BaseVideoActivity implements SuperPlayerView.OnSuperPlayerViewCallback, SuperPlayerView.onVideoListener {
    /**
     * These three values are compared with the integer parsed from the detail's status field.
     * Status "1" means not started, "2" means started, and any other number is handled as
     * finished.
     */
    public static final int TYPE_NO_START = 1;
    public static final int TYPE_STARTED = 2;
    public static final int TYPE_FINISH = 3;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_live)
    HorizontalViewPager vpLive;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_meeting_title)
    TextView tvTitle;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_portrait)
    TextView tvPortrait;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.video_view)
    SuperPlayerView videoView;
    @BindView(R.id.llyt_center_content)
    LinearLayout llyt_center_content;
    @BindView(R.id.llyt_no_start)
    LinearLayout llyt_no_start;
    @BindView(R.id.apv_dialog)
    ApplyPopup apvDialog;

    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;

    /**
     * Both tab titles are added in initData before loadData runs, so resetView always builds one
     * fragment per title.
     */
    private List<String> mTabNames = new ArrayList<>();
    private ShapePopup mShapePopup;
    /**
     * This stays null until the first detail response parses. Each later getCollect success
     * replaces it with a reloaded copy.
     */
    private ConferenceBean mConferenceBean;
    /**
     * The launch extra sets this at first, and resetView overwrites it from the server status. The
     * apply click listener reads it at click time, so it follows the latest load.
     */
    public int mCurrentType = TYPE_NO_START;
    /**
     * The conference id from the "data_key" extra is the "id" parameter of every request this
     * screen posts.
     */
    private String mId;
    /**
     * This string goes into every MeetingFragment's arguments under "type". It is "enter_type"
     * only for a finished conference and empty otherwise.
     */
    private String type = "";
    /**
     * onPause cancels and clears this timer when the player is not floating. The viewing-report
     * callbacks cancel it but leave the reference in place.
     */
    private Timer mVideoTimer;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The screen stays on while this window is in front, so a playing video does not let the
        // device sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the extra, the screen starts as not started. Without the id, mId stays null.
            mCurrentType = getIntent().getExtras().getInt("meeting_type", TYPE_NO_START);
            mId = getIntent().getExtras().getString("data_key");
        }

        // This is the initial look, taken from the launch type. resetView replaces it once the
        // detail arrives. The apply listener is attached in every state and only opens the popup
        // once the detail has loaded, while the current type is not started and the user has not
        // applied.
        if (mCurrentType == TYPE_NO_START) {
            tvApply.setText("立即报名");
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video);
            tvApply.setBackgroundDrawable(drawable);
        }
            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard is checked at click time. Example: the launch type is 1 but the
                    // server later reports status 2, so mCurrentType is 2 and the click does
                    // nothing.
                    if (mCurrentType != TYPE_NO_START || mConferenceBean == null || mConferenceBean.getIs_apply() != 0) {
                        return;
                    }
                    // check() returning true shows the login screen and stops here. The same check
                    // runs again inside submit.
                    if (LoginCheckUtils.check()) {
                        LoginCheckUtils.showLogin(mContext);
                        return;
                    }
                    apvDialog.setVisibility(View.VISIBLE);
                    // The popup reads mConferenceBean, which the check above requires loaded.
                    apvDialog.setData(mConferenceBean, new ApplyPopup.OnApplyCallback() {
                        @Override
                        public void submit(String name, String phone, String address, String time, int needHotel, int needCar, int partner) {

                            if (LoginCheckUtils.check()) {
                                LoginCheckUtils.showLogin(mContext);
                                return;
                            }
                            // The popup's values are passed through unchanged, and apply remaps
                            // the hotel and car flags before posting.
                            apply(name, phone, address, time, needHotel, needCar, partner);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });
        // Started and finished states only change the label and background. The click listener set
        // above still ignores them.
        if (mCurrentType != TYPE_NO_START) {
            if (mCurrentType == TYPE_STARTED) {
                tvApply.setText("报名截止");
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
                tvApply.setBackgroundDrawable(drawable);
            } else {
                // Only the finished state sets type to "enter_type". Every MeetingFragment built
                // in resetView receives it under "type", and resetView sets it again from the
                // loaded status.
                type = "enter_type";
                tvApply.setText("会议已结束");
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
                tvApply.setBackgroundDrawable(drawable);
            }
        }


        mTabNames.add("会议日程");
        mTabNames.add("会议视频");
        videoView.setPlayerViewCallback(this);
        videoView.setOnVideoListener(this);

        // Passing false turns off floating-window playback for this screen.
        initSuperVodGlobalSetting(false);
        // The request runs in the background. Until it succeeds, the tabs have no adapter and
        // mConferenceBean is null.
        loadData();
    }

    /**
     * These settings go into the player library's process-wide config singleton, so they also
     * apply to any other player that reads it later.
     */
    private void initSuperVodGlobalSetting(boolean enableFloatWindow) {

        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = enableFloatWindow;
        // 设置悬浮窗的初始位置和大小
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        // The floating window starts at the top-left corner, as wide as the screen and 238dp tall.
        rect.width = ScreenUtils.getScreenWidth(mContext);
        rect.height = DensityUtil.dip2px(mContext, 238) ;
        prefs.floatViewRect = rect;
        // 设置播放器缓存策略
        prefs.maxCacheItem = 5;

        // 设置播放器渲染模式
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;

        // 设置时移域名
        prefs.playShiftDomain = "playtimeshift.live.myqcloud.com";

        // This registers the same callback that initData already set.
        videoView.setPlayerViewCallback(this);
    }


    /**
     * After the hotel and car flags are inverted, the registration is posted. On success only the
     * button label and background change; mConferenceBean is not reloaded.
     */
    private void apply(String name, String phone, String address, String time, int needHotel, int needCar, int partner) {
        // Each flag is inverted: 1 is sent as "0" and every other value is sent as "1". For
        // example, needHotel 0 and needCar 1 post need_stay "1" and need_streetcar "0".
        if (1 == needHotel) {
            needHotel = 0;
        } else {
            needHotel = 1;
        }

        if (1 == needCar) {
            needCar = 0;
        } else {
            needCar = 1;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_CONFERENCE_APPLY)
                .addParam("id", mId)
                .addParam("username", name)
                .addParam("mobile", phone)
                .addParam("arrival_time", time)
                .addParam("need_stay", needHotel + "")
                .addParam("need_streetcar", needCar + "")
                .addParam("streetcar_address", address)
                .addParam("accompany_member", partner)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The server's message is shown before the button changes to the
                        // registered look.
                        toast(msg);
                        tvApply.setText("已报名");
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
                        tvApply.setBackgroundDrawable(drawable);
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
     * Callers are initData and each successful getCollect. Every success rebuilds the whole view
     * through resetView.
     */
    private void loadData() {
        BaseOkHttpClient.newBuilder()
                .addParam("id", mId)
                .url(NetUrlUtils.HOME_CONFERENCE_DETAIL)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        try {
                            // A parse or view error is printed and shown as a toast. The screen
                            // keeps its launch state and the tabs stay empty.
                            mConferenceBean = JSONUtils.jsonString2Bean(data, ConferenceBean.class);
                            resetView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("数据加载失败");
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error or a network failure shows a toast and leaves the
                        // existing view and bean as they were.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("数据加载失败");
                    }
                });
    }

    /**
     * This must run only after mConferenceBean is set. It throws if status is not a number, and
     * the catch in loadData turns that into the load-failure toast.
     */
    private void resetView() {
        // Example: status "3" gives 3, which is neither 1 nor 2, so the finished branches below
        // apply.
        mCurrentType = Integer.parseInt(mConferenceBean.getStatus());
        if (mCurrentType == TYPE_NO_START) {
            tvApply.setText("立即报名");
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video);
            tvApply.setBackgroundDrawable(drawable);
        } else if (mCurrentType == TYPE_STARTED) {
            tvApply.setText("报名截止");
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
            tvApply.setBackgroundDrawable(drawable);
        }else {
            tvApply.setText("会议已结束");
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
            tvApply.setBackgroundDrawable(drawable);
        }


        // The title goes into both the top title view and the name view.
        tvTitle.setText(mConferenceBean.getTitle());
        tvName.setText(mConferenceBean.getTitle());
        // Begin and end times are joined with " 至 ", for example "09:00 至 17:00".
        tvTime.setText(mConferenceBean.getBegin_time() + " 至 " + mConferenceBean.getEnd_time());
        tvPortrait.setText("名额限制: " + mConferenceBean.getPlaces());
        tvCompany.setText(mConferenceBean.getCompany());
        tvLocation.setText(mConferenceBean.getAddress() + "");
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mConferenceBean.getCover_image()), ivVideo, mContext);

        // is_fav 0 shows a white plain heart. Any other value shows a blue filled heart. setBounds
        // is needed because setCompoundDrawables does not size the drawable.
        if (mConferenceBean.getIs_fav() == 0) {
            tvCollect.setTextColor(Color.parseColor("#ffffffff"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_heart);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvCollect.setTextColor(Color.parseColor("#62ACEF"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_click_heart);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);

        }

        // This block runs after the one at the top of the method, so its label and background are
        // the ones left on screen. For a not-started conference it also takes is_apply into
        // account.
        if (mCurrentType == TYPE_NO_START) {

            if (mConferenceBean.getIs_apply() == 0) {
                tvApply.setText("立即报名");
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video);
                tvApply.setBackgroundDrawable(drawable);
            }else {
                tvApply.setText("已报名");
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
                tvApply.setBackgroundDrawable(drawable);
            }
        } else if (mCurrentType == TYPE_STARTED) {
            tvApply.setText("报名截止");
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
            tvApply.setBackgroundDrawable(drawable);
        }else {
            tvApply.setText("会议结束");
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_video_eee);
            tvApply.setBackgroundDrawable(drawable);
        }

        // Example: status 1 or 2 gives "", and status 3 gives "enter_type". This replaces the
        // value initData set from the launch extra.
        type = (mCurrentType == TYPE_NO_START || mCurrentType == TYPE_STARTED) ? "" : "enter_type";
        List<LazyBaseFragments> tabFragments = new ArrayList<>();
        // Index 0 goes to the schedule tab and index 1 to the video tab under "meeting". Each
        // fragment carries the whole bean.
        for (int i = 0; i < mTabNames.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("meeting", i);
            bundle.putString("type", type);
            bundle.putSerializable("data_key", mConferenceBean);
            MeetingFragment fragment = new MeetingFragment();
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
        }
        // A new adapter with new fragments is set on every reload, for instance after each
        // favourite toggle.
        vpLive.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, tabFragments));
        // The tab strip takes its titles from the adapter just set, so this line must follow
        // setAdapter.
        xTablayout.setupWithViewPager(vpLive);
    }

    /**
     * For the back key, a landscape request returns the player to portrait and otherwise finishes
     * the screen. The method returns false without calling super. Every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This reads the orientation the activity requested, not the physical rotation of the
            // device.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                videoView.setPorTrait();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * This applies the same landscape-first rule as onKeyDown to back events that reach
     * onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoView.setPorTrait();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_black, R.id.iv_shape, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    videoView.setPorTrait();
                } else {
                    finish();
                }
                break;
            // Login is checked before the null check on the bean, so a guest sees the login screen
            // even before the detail has loaded.
            case R.id.iv_shape:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mConferenceBean == null) {
                    return;
                }
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean shareInfoBean, int platForm) {
                        // Title, URL and content come from the loaded bean and replace whatever
                        // the popup supplied, then the share is reported.
                        shareInfoBean.setTitle(mConferenceBean.getTitle());
                        shareInfoBean.setUrl(mConferenceBean.getShare_url());
                        shareInfoBean.setContent(mConferenceBean.getTitle());
                        shareSuccess();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
                // The popup is anchored to the share icon's window and placed at the bottom.
                mShapePopup.showAtLocation(ivShape, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_collect:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }

                // Every state makes the same getCollect call.
                if (mCurrentType == TYPE_NO_START) {
                    getCollect();
                } else if (mCurrentType == TYPE_STARTED) {
                    getCollect();
                } else {
                    getCollect();

                }

            default:
                break;
        }
    }

    /**
     * Reports a share for this conference id. The platform sent is always "2", whatever platform
     * the share popup reported.
     */
    private void shareSuccess() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHARE_AFTER)
                .addParam("id", mId)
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
     * Posts the conference id with type "3" to the favourite endpoint. The new favourite state is
     * read back through loadData instead of being set here.
     */
    private void getCollect() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_CANCEL)
                .addParam("id", mId)
                .addParam("type", "3")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        loadData();
                        // RESULT_OK tells the activity that launched this screen that the
                        // favourite state may have changed.
                        setResult(RESULT_OK);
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
     * During full screen both content areas are hidden, so only the player shows.
     */
    @Override
    public void onStartFullScreenPlay() {
        Log.e("zjn", "onStartFullScreenPlay");
        llyt_center_content.setVisibility(View.GONE);
        llyt_no_start.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        Log.e("zjn", "onStopFullScreenPlay");
        // Leaving full screen makes both areas visible, whatever their visibility was before full
        // screen started.
        llyt_center_content.setVisibility(View.VISIBLE);
        llyt_no_start.setVisibility(View.VISIBLE);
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
    protected int getStatusBarColor() {
        return R.color.black;
    }

    protected boolean needStatusBarDarkText() {
        return true;
    }



    @Override
    public void onVideoBack() {

    }

    /**
     * The first frame hides the loading spinner and the cover image. The viewing report is posted
     * each time this callback fires.
     */
    @Override
    public void onVideoPlayStart(float fileDuration) {
        pbLoading.setVisibility(View.GONE);
        ivVideo.setVisibility(View.GONE);
        addLookVideoSendJifen();
    }

    @Override
    public void onVideoShrink() {

    }

    @Override
    public void onVidoePlayEnd() {

    }

    /**
     * The spinner is shown before the URL is checked. An empty or missing URL hides it again with
     * an error toast, and a valid URL leaves it up until onVideoPlayStart.
     */
    public void playVideoModel(String url, String catoryName) {
        pbLoading.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(url)) {
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = url;
            model.title = catoryName;
            videoView.playWithModel(model);
        } else {
            toast("获取视频地址出错");
            pbLoading.setVisibility(View.GONE);
        }

    }

    /**
     * The player is released first. A non-floating player is also reset, so a floating window can
     * outlive this screen. mContext is cleared before the base class finishes destroying.
     */
    @Override
    protected void onDestroy() {
        // 页面销毁时释放播放器资源
        videoView.release();
        // 3: floating window play mode
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.resetPlayer();
        }
        if (mContext != null) {
            mContext = null;
        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        // Coming back to this screen turns a floating-window player back into the in-page window.
        super.onResume();
        // back from floating window (3) to window mode (1)
        if (videoView.getPlayMode() == SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.requestPlayMode(SuperPlayerConst.PLAYMODE_WINDOW);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A floating player keeps playing while this screen is paused. Only a player in its page
        // or full-screen mode is paused here.
        if (videoView.getPlayMode() != SuperPlayerConst.PLAYMODE_FLOAT) {
            videoView.onPause();

            if (mVideoTimer != null) {
                mVideoTimer.cancel();
                mVideoTimer = null;
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting;
    }

    /**
     * Posts the conference id to the video-view endpoint. Success, server error and network
     * failure all just cancel the timer if there is one, and show nothing to the user.
     */
    private void addLookVideoSendJifen() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MEETING_PLAY_VIDEO)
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

}
