/*
 * Main tabbed screen: a view pager holds tab fragments picked from the stored doctor status and
 * genre, and radio buttons switch between its pages. On start, initData requests permissions,
 * builds the tabs, checks for an app update and may open a content screen described by the launch
 * intent's "data_key" extra. It then registers chat message and connection listeners, sets
 * EaseConstant's user fields and asks for notification permission if notifications are off. An
 * incoming chat message goes through a main-thread Handler, then to a server lookup of the
 * sender's nickname, and ends as a system notification that reopens this activity. onDestroy
 * removes both chat listeners and disposes the RxBus subscription.
 */
package com.ixvera.shaobeilive;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.AppUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.ixvera.shaobeilive.adapter.MainViewPagerAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.bean.ShareJumpBean;
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.AgreementPop;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.clinic.fragment.ClinicFragment;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.LiveVideoActivity;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;
import com.ixvera.shaobeilive.ui.home.activity.VideoParticularsActivity;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.ixvera.shaobeilive.ui.home.fragment.HomePageFragment;
import com.ixvera.shaobeilive.ui.message.fragment.MessageFragment;
import com.ixvera.shaobeilive.ui.mine.activity.CommodityDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.fragment.MineFragment;
import com.ixvera.shaobeilive.ui.teaching.fragment.TeachingFragment;
import com.ixvera.shaobeilive.utils.EaseMobHelper;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.exceptions.HyphenateException;
import com.zjn.updateapputils.util.CheckVersionRunnable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity {


    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;


    @BindView(R.id.rb_main_home)
    RadioButton rbMainHome;
    @BindView(R.id.rb_main_tea)
    RadioButton rbMainTea;
    @BindView(R.id.rb_main_discount)
    RadioButton rbMainDiscount;
    @BindView(R.id.rb_main_mine)
    RadioButton rbMainMine;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.rb_main_chat)
    RadioButton rbMainChat;
    /**
     * Assigned in initData and handed to MainViewPagerAdapter by initUI, so initData must run
     * before initUI.
     */
    private FragmentManager mFragmentManager;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first back
     * press always shows the toast.
     */
    private long mPressedTime = 0;
    @BindView(R.id.tv_message_chat)
    TextView tvMessageChat;

    private int mStatusBarHeight;
    /**
     * Kept so the unread badge methods and onResume can reach the chat tab. It is replaced each
     * time initUI runs, even when the current doctor status leaves it out of the pager.
     */
    private MessageFragment messageFragment;
    /**
     * Captured in onSubscribe and disposed in onDestroy, unless it is already disposed.
     */
    private Disposable mRxBusDisposable;

    /**
     * Uptime in milliseconds when the activity object is created, cast to int. It stays the same
     * for this instance, so each notification's PendingIntent reuses one request code.
     */
    private int requestCode = (int) SystemClock.uptimeMillis();
    private AgreementPop mAgreementPop;
    private static final String TAG = "MainActivity";
    private static final int MSG_EVENT_RECEIVE_OTHER_NAME = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there and not on the chat SDK's callback thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EVENT_RECEIVE_OTHER_NAME:
                    //收到消息
                    if (null != msg.obj) {
                        EMMessage emMessage = (EMMessage) msg.obj;
                        try {
                            //txt:"张三好了!"
                            String content = emMessage.getBody().toString();
                            // Every double quote is removed, so quotes inside the message text are
                            // lost too.
                            content = content.replace("txt:\"", "").replace("\"", "");
                            Log.e(TAG, "userName " + emMessage.getFrom() + " content " + content + " nickName " + emMessage.getUserName());
                            // Messages whose int attribute "type" equals 1 are skipped. If reading
                            // the attribute throws HyphenateException, the catch below logs it and
                            // no notification is shown.
                            if (emMessage.getIntAttribute("type") != 1) {
                                getUserName(emMessage.getFrom(), content);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Posts chat_id to GET_CHAT_USER. On success, the "nickname" field of the result becomes the
     * notification title and content becomes its text. A network failure is ignored silently, and
     * a server error is shown as a toast.
     */
    private void getUserName(String chatId, String content) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_CHAT_USER)
                .addParam("chat_id", chatId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String result, String msg) {
                try {
                    // An empty result shows no notification. A parse error is caught and only
                    // printed.
                    if (!StringUtils.isEmpty(result)) {
                        String nickName = JSONUtils.getNoteJson(result, "nickname");
                        notify_normal_singLine(nickName, content);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Builds and posts a heads-up style notification on the "default" channel. Tapping it reopens
     * MainActivity through a PendingIntent.
     */
    private void notify_normal_singLine(String title, String message) {
        Notification notification = null;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "default";
        // Notification channels exist only from API 26. Creating a channel with an id that already
        // exists does not add a second one, so calling this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "默认通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        // With SINGLE_TOP, if MainActivity is already on top, tapping the notification calls
        // onNewIntent, which rebuilds the tabs, instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT together with the fixed requestCode makes each new notification
        // update the existing PendingIntent rather than create another.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_shaobei)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shaobei));

        notification = builder.build();

        // The id is always 1, so each new chat notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, notification);
    }


    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Runs the startup steps in order. The tabs need mFragmentManager, and the chat listeners are
     * registered before EaseConstant gets its user values from preferences.
     */
    protected void initData(Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(this);
        mFragmentManager = getSupportFragmentManager();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Asked only on API 23 and later, with request code 123. No callback for this request
            // is handled in this class.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
        initUI();

        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // The status bar spacer is collapsed at start, and every tab click below sets it to 0
        // again.
        statusBarView.getLayoutParams().height = 0;

        // The subscription is disposed in onDestroy, and every event it receives is
        // ignored.
        RxBus.getInstance().toObservable(String.class).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRxBusDisposable = d;
            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        //版本检测 是否更新
        checkVersionUpdate();

        //跳转具体页面
        gotoJumpFromUrl();

        // Both listeners are fields, so the same instances can be removed in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        EMClient.getInstance().addConnectionListener(connectionListener);

        checkNotify();

        // Copies the stored photo URL, uid, nickname and token into EaseConstant's static fields.
        EaseConstant.chatHeadUrl = NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto());
        EaseConstant.userId = MyApplication.mPreferenceProvider.getUId();
        EaseConstant.userName = MyApplication.mPreferenceProvider.getNickname();
        EaseConstant.token = MyApplication.mPreferenceProvider.getToken();


    }

    /**
     * Receives chat SDK callbacks. Only onMessageReceived does real work; the other callbacks only
     * log.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            if (null != messages && !messages.isEmpty()) {
                Message msg = Message.obtain();
                msg.what = MSG_EVENT_RECEIVE_OTHER_NAME;
                // Only the first message of a batch is forwarded. For example, a batch of three
                // produces one notification, for messages.get(0).
                msg.obj = messages.get(0);

                // Hands the message to mHandler, so the network call and notification run on the
                // handler's thread.
                mHandler.sendMessage(msg);

            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            Log.e(TAG, "onCmdMessageReceived");
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            Log.e(TAG, "onMessageRead");
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
            Log.e(TAG, "onMessageDelivered");
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            Log.e(TAG, "onMessageRecalled");
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            Log.e(TAG, "onMessageChanged");
        }

    };

    EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int error) {
            LogUtils.e("TAG", "---" + error);
            //按断开错误码重新登录
            if (error == 206 || error == 201 || error == 2) {
                onConnectionConflict();
            }
        }
    };

    private void onConnectionConflict() {

        EaseMobHelper.login();

    }

    /**
     * Builds the pager's fragment list. Home is always first and Mine always last; the three
     * middle tabs are added only when doctor status is "1" and genre is "1" or "2". That gives
     * five pages (0 home, 1 teaching, 2 clinic, 3 message, 4 mine); otherwise there are two.
     */
    private void initUI() {
        ArrayList<LazyBaseFragments> fragmentList = new ArrayList<>();
        HomePageFragment homePageFragment = new HomePageFragment();

        TeachingFragment teachingFragment = new TeachingFragment();
        ClinicFragment clinicFragment = new ClinicFragment();
        messageFragment = new MessageFragment();
        MineFragment mineFragment = new MineFragment();


        fragmentList.add(homePageFragment);
        // Status "1" with genre "0" hides three tab buttons and adds no middle pages. A genre
        // other than "0", "1" or "2" leaves the buttons as they are and also adds no middle pages.
        if ("1".equals(MyApplication.mPreferenceProvider.getDoctorStatus())) {
            if ("0".equals(MyApplication.mPreferenceProvider.getGenre())) {
                rbMainTea.setVisibility(View.GONE);
                rbMainChat.setVisibility(View.GONE);
                rbMainDiscount.setVisibility(View.GONE);
            } else if ("1".equals(MyApplication.mPreferenceProvider.getGenre())) {
                fragmentList.add(teachingFragment);
                fragmentList.add(clinicFragment);
                fragmentList.add(messageFragment);
                rbMainChat.setVisibility(View.VISIBLE);
                rbMainTea.setVisibility(View.VISIBLE);
                rbMainDiscount.setVisibility(View.VISIBLE);
            } else if ("2".equals(MyApplication.mPreferenceProvider.getGenre())) {
                fragmentList.add(teachingFragment);
                fragmentList.add(clinicFragment);
                fragmentList.add(messageFragment);
                rbMainTea.setVisibility(View.VISIBLE);
                rbMainChat.setVisibility(View.VISIBLE);
                rbMainDiscount.setVisibility(View.VISIBLE);
            }

        } else if ("2".equals(MyApplication.mPreferenceProvider.getDoctorStatus())) {
            rbMainTea.setVisibility(View.GONE);
            rbMainDiscount.setVisibility(View.GONE);
            // Status "2" also calls LoginCheckUtils.applyRefund every time initUI runs, which
            // includes each onNewIntent.
            LoginCheckUtils.applyRefund(mContext);

        } else if ("0".equals(MyApplication.mPreferenceProvider.getDoctorStatus())) {
            rbMainTea.setVisibility(View.GONE);

            rbMainDiscount.setVisibility(View.GONE);
        }
        // Added last in every branch, so its index is the list size minus one: 4 with five pages,
        // 1 with two.
        fragmentList.add(mineFragment);
        MainViewPagerAdapter viewPagerAdapter = new MainViewPagerAdapter(mFragmentManager,
                fragmentList);
        vpMain.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();


        mAgreementPop = new AgreementPop(mContext, new AgreementPop.OnApplyCallback() {
            @Override
            public void submit() {

            }

            @Override
            public void cancel() {

            }
        });

        // Refreshes the unread badge with the chat fragment's count each time the screen returns
        // to the foreground.
        if (null != messageFragment) {
            setMessageNumShow(messageFragment.getChatCount());
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent, such as a notification tap on a single-top instance, rebuilds the fragment
        // list and a new adapter from the current preferences.
        initUI();
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme;
    }

    /**
     * Maps each button to a fixed pager index: home 0, discount 1, teaching 2, chat 3, mine 4. The
     * chat and mine buttons are gated by LoginCheckUtils.check().
     */
    @OnClick({R.id.rb_main_home, R.id.rb_main_tea, R.id.rb_main_discount, R.id.rb_main_mine, R.id.rb_main_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_main_home://首页
                vpMain.setCurrentItem(0);
                statusBarView.getLayoutParams().height = 0;
                break;
            case R.id.rb_main_discount:
                vpMain.setCurrentItem(1);
                statusBarView.getLayoutParams().height = 0;
                break;
            case R.id.rb_main_tea://教学
                vpMain.setCurrentItem(2);
                statusBarView.getLayoutParams().height = 0;
                break;
            case R.id.rb_main_chat://聊天
                // When check() returns true, the login prompt is shown and the return leaves the
                // current page unchanged.
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                vpMain.setCurrentItem(3);
                statusBarView.getLayoutParams().height = 0;
                break;
            case R.id.rb_main_mine://我的
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                vpMain.setCurrentItem(4);
                statusBarView.getLayoutParams().height = 0;
                break;

        }
    }

    /**
     * Selecting item 3 also sets Constants.IS_TO_FIREND. The chat radio button is checked whatever
     * item is passed.
     */
    public void setCurrentItem(int item) {
        if (item == 3) {
            Constants.IS_TO_FIREND = true;
        }
        vpMain.setCurrentItem(item);
        rbMainChat.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        long timeMillis = System.currentTimeMillis();
        // Two presses within 3000 ms exit. For example, a press at t=10000 shows the toast and
        // stores 10000; a press at 12500 exits; a press at 13500 would show the toast again.
        if (timeMillis - mPressedTime > 3000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = timeMillis;
        } else {
            // ActivityManagerUtils.clear() is called before finish(), and finish() closes this
            // activity.
            ActivityManagerUtils.clear();
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the platform and local version name to UPDATE_VERSION without a loading indicator. On
     * success, the returned "url" and message are passed to CheckVersionRunnable.
     */
    private void checkVersionUpdate() {

        String versionName = AppUtils.getVerName(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("platform", "android")
                .addParam("versions", versionName)
                .isLoading(false)
                .url(NetUrlUtils.UPDATE_VERSION)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String result, String msg) {
                String apkUrl = JSONUtils.getNoteJson(result, "url");
                CheckVersionRunnable checkVersionRunnable = CheckVersionRunnable.from(MainActivity.this)
                        .setDownLoadUrl(NetUrlUtils.createPhotoUrl(apkUrl))
                        .setServerUpLoadLocalVersion("" + (AppUtils.getVersionCode(MainActivity.this) + 1))
                        .setServerVersion("" + (AppUtils.getVersionCode(MainActivity.this) + 2))
                        .setUpdateMsg(msg)
                        .isUseCostomDialog(true)
                        .setNotifyTitle(getResources().getString(R.string.app_name))
                        .setVersionShow(msg);

                // The runnable runs on a pooled thread, not on this callback's thread.
                ThreadPoolUtils.newInstance().execute(checkVersionRunnable);
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("aaaa", "" + msg);
            }
        });
    }

    /**
     * Decodes a share link from the "data_key" extra into a ShareJumpBean and opens the matching
     * screen. Without the extra, nothing happens.
     */
    private void gotoJumpFromUrl() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("data_key");
        try {
            if (null != data) {
                // Drops the first 14 characters and every "shaobeilive//". Each "!" becomes a
                // field separator and each "=" a key-value separator, then the result is wrapped
                // in braces. For example, a remainder a=1!b=2 becomes {"a":"1","b":"2"}.
                String jsonData = "{\"" + data.substring(14).replace("shaobeilive//", "").replace("!", "\",\"")
                        .replace("=", "\":\"") + "\"" + "}";
                ShareJumpBean jsonBean = JSONUtils.jsonString2Bean(jsonData, ShareJumpBean.class);
                Intent in = null;
                // Type picks the target screen: 1 is live content (by state), 2 is video, 3 is
                // meeting, and 4 to 7 and 9 are ArticleActivity with different "change" values.
                // Type 8 is commodity details, and any other type reopens MainActivity.
                switch (jsonBean.getType()) {
                    case "1":
                        LiveVideoBean liveVideoBean = new LiveVideoBean();
                        liveVideoBean.setId(Integer.parseInt(jsonBean.getContentid()));
                        // State "1" opens LiveVideoActivity with the content id. "2" and "3" open
                        // VideoParticularsActivity with video "WaitLive" or "livePlay" and the
                        // bean. Any other state leaves in null, so nothing is launched.
                        if (jsonBean.getState().equals("1")) {

                            in = new Intent(mContext, LiveVideoActivity.class);
                            in.putExtra("data_key", jsonBean.getContentid());
                        } else if (jsonBean.getState().equals("2")) {

                            in = new Intent(mContext, VideoParticularsActivity.class);
                            liveVideoBean.setStatus(jsonBean.getState());
                            in.putExtra("id", jsonBean.getContentid());
                            in.putExtra("video", "WaitLive");
                            in.putExtra("data_key", liveVideoBean);
                        } else if (jsonBean.getState().equals("3")) {
                            in = new Intent(mContext, VideoParticularsActivity.class);
                            liveVideoBean.setStatus(jsonBean.getState());
                            in.putExtra("id", jsonBean.getContentid());
                            in.putExtra("video", "livePlay");
                            in.putExtra("data_key", liveVideoBean);
                        }
                        break;
                    case "2":

                        in = new Intent(mContext, VideoParticularsActivity.class);
                        VideoBean videoB = new VideoBean();
                        videoB.setId(Integer.parseInt(jsonBean.getContentid()));
                        in.putExtra("data_key", videoB);
                        in.putExtra("video", "video");
                        in.putExtra("id", jsonBean.getContentid());
                        break;
                    case "3":
                        in = new Intent(mContext, MeetingActivity.class);
                        in.putExtra("change", "treat");
                        in.putExtra("data_key", jsonBean.getContentid());
                        break;
                    case "4":
                        in = new Intent(mContext, ArticleActivity.class);
                        in.putExtra("change", "treat");
                        in.putExtra("id", jsonBean.getContentid());
                        break;
                    case "5":
                        in = new Intent(mContext, ArticleActivity.class);
                        in.putExtra("change", "exchange");
                        in.putExtra("id", jsonBean.getContentid());
                        break;
                    case "6":
                        in = new Intent(mContext, ArticleActivity.class);
                        in.putExtra("change", "study");
                        in.putExtra("id", jsonBean.getContentid());
                        break;
                    case "7":
                        in = new Intent(mContext, ArticleActivity.class);
                        in.putExtra("change", "health");
                        in.putExtra("id", jsonBean.getContentid());
                        break;
                    case "8":
                        in = new Intent(mContext, CommodityDetailsActivity.class);
                        in.putExtra("data_key", jsonBean.getContentid());
                        break;
                    case "9":
                        in = new Intent(mContext, ArticleActivity.class);
                        in.putExtra("change", "libray");
                        in.putExtra("id", jsonBean.getContentid());
                        break;
                    // An unknown type still passes the null check below, so the activity stack is
                    // cleared and a new MainActivity is started.
                    default:
                        in = new Intent(mContext, MainActivity.class);
                        break;
                }
                // The activity stack is cleared only when a target was chosen, right before
                // launching it.
                if (null != in) {
                    ActivityManagerUtils.clear();
                    startActivity(in);
                }

            }
        } catch (Exception e) {
            // Any parsing failure is caught here and only printed, and nothing is launched.
            // Examples are data shorter than 14 characters, a non-numeric content id, or a null
            // type or state.
            e.printStackTrace();
        }
    }

    //消息未读条数设置
    public void setMessageNumShow(int num) {
        // Before the badge is updated, the chat fragment is asked to load its friend and message
        // counts.
        if (null != messageFragment) {
            messageFragment.getFriendCount();
            messageFragment.getMessageCount();
        }
        // The badge is shown only for a positive count; zero or a negative count hides it.
        if (num>0) {
            tvMessageChat.setVisibility(View.VISIBLE);
        } else {
            tvMessageChat.setVisibility(View.GONE);
        }

    }

    /**
     * Passes the count and tag to the chat fragment. Before initUI has run, when the fragment is
     * null, the call does nothing.
     */
    public void setMessageBarNum(int num, int tag) {
        if (null != messageFragment) {
            messageFragment.showMessageBarNum(num, tag);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this bind call completes.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Removes the listeners before super.onDestroy, so the chat SDK holds no callbacks into a
        // destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        if (null != mRxBusDisposable && !mRxBusDisposable.isDisposed()) {
            mRxBusDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Does nothing when notifications are enabled. Otherwise it shows a dialog whose confirm
     * button opens the notification settings for this app.
     */
    private void checkNotify() {
        boolean notifycationEnable = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        if (!notifycationEnable) {
            WornPopup mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {

                @Override
                public void submit() {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        // The package and uid are set under both the Settings keys and the
                        // "app_package"/"app_uid" keys in the same intent.
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the notification settings screen cannot be started, the app details
                        // settings page for this package opens instead.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }

                @Override
                public void cancel() {

                }
            });
            mWornPopup.setTitle("请开启通知栏权限？");
            mWornPopup.setButton("取消", "确定");

            // Posted to the root view, so showAtLocation runs after the view has a window to
            // anchor the popup.
            llytRoot.post(new Runnable() {
                @Override
                public void run() {
                    mWornPopup.showAtLocation(llytRoot, Gravity.CENTER, 0, 0);
                }
            });
        }

    }
}
