package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMHub;
import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.shaobeilive.pop.BuyPopup;
import com.ixvera.shaobeilive.pop.LiveSetPopup;
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.ui.SplashActivity;
import com.ixvera.shaobeilive.ui.home.activity.AntiepidemicKnowledgeActivity;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.MedicineInformationActivity;
import com.ixvera.shaobeilive.ui.home.activity.LiveActivity;
import com.ixvera.shaobeilive.ui.home.activity.LiveVideoActivity;
import com.ixvera.shaobeilive.ui.home.activity.TodayTaskActivity;
import com.ixvera.shaobeilive.ui.home.activity.VideoParticularsActivity;
import com.ixvera.shaobeilive.ui.home.fragment.ChatFragment;
import com.ixvera.shaobeilive.ui.home.exchange.activity.MedicalResearchActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveGiftCollectActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveNoStartedDetailActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.BalanceRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDivisionActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.MightVideoActivty;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.utils.JWebSocketClient;
import com.ixvera.shaobeilive.utils.hxvideo.ConferenceInfo;
import com.ixvera.shaobeilive.utils.hxvideo.MultiMemberView;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The home and live jobs from the home tab or the screen the user comes
 * from, against the backend replacement and its chat relay; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        EMHub.restart();
        app = new AppDriver();
        ShadowSettings.setCanDrawOverlays(true); // granted earlier
        // process-wide popups: a fresh process has none
        BuyPopup.getInstance(null).onDestory();
        LiveSetPopup.getInstance(null).onDestroy();
    }

    @After
    public void tearDown() {
        app.close();
    }

    // ---- helpers

    /** The tab shell after the splash, with the doctor (13800000001) logged in or nobody. */
    private MainActivity home(boolean doctor) throws Exception {
        if (doctor) {
            app.signIn("13800000001", "123456");
        }
        app.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.advance(2100);
        return (MainActivity) app.current();
    }

    /** Starts a live screen as the lists do, with the live's id and status. */
    private Activity openLive(Class<? extends Activity> screen, int id) {
        JsonObject live = live(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("id", id).putExtra("status", live.get("status").getAsInt());
        return app.start(screen, intent);
    }

    private JsonObject live(int id) {
        return app.server.store.find("lives", "id", String.valueOf(id));
    }

    /** Clicks the list row (the nearest clickable parent) that shows the text ("=text": exactly). */
    private void clickRow(String text) {
        for (View root : AppDriver.roots()) {
            View v = find(root, text);
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts());
    }

    /** Taps the list row that shows the text; the screen it starts, not yet opened. */
    private Intent tapRow(String text) {
        View row = null;
        for (View root : AppDriver.roots()) {
            row = row != null ? row : find(root, text);
        }
        assertNotNull("no row shows " + text + ": " + AppDriver.texts(), row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (shown != null && (text.startsWith("=") ? shown.equals(text.substring(1)) : shown.contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects a tab; the pager's scroll ends as the next frames are drawn. */
    private void tab(String title) {
        clickRow("=" + title);
        app.advance(1000);
        View decor = app.current().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        app.settle();
    }

    /** The text of the view with that id name in the list row that shows the text. */
    private String textIn(String text, String idName) {
        for (View root : AppDriver.roots()) {
            View v = find(root, text);
            while (v != null && !(v.getParent() instanceof RecyclerView)) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                return ((TextView) v.findViewById(AppDriver.id(idName))).getText().toString();
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts());
    }

    /** Clicks the view with that id name in the list row that shows the text. */
    private void clickIn(String text, String idName) {
        for (View root : AppDriver.roots()) {
            View v = find(root, text);
            while (v != null && !(v.getParent() instanceof RecyclerView)) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.findViewById(AppDriver.id(idName)).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts());
    }

    private void awaitText(String idName, String text) {
        app.await(idName + " showing " + text, () -> text.equals(((TextView) app.view(idName)).getText().toString()));
    }

    /** Posts to the replacement as the app would, with the logged-in user's token. */
    private String post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", MyApplication.mPreferenceProvider.getToken());
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(app.server.url() + "/api/" + path).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    /** Another member of a live room on another device, on the chat relay. */
    private class Member extends WebSocketClient {
        final List<JsonObject> frames = new CopyOnWriteArrayList<>();
        final String user;
        final String room;

        Member(String user, int room) throws Exception {
            super(new URI(app.chat.url()));
            this.user = user;
            this.room = String.valueOf(room);
            connectBlocking();
            say("new_join_group", "");
            await("group_num_change", ""); // in the room before anyone speaks to it
        }

        void say(String type, String message) {
            JsonObject f = new JsonObject();
            f.addProperty("type", type);
            f.addProperty("user_id", user);
            f.addProperty("group_id", room);
            f.addProperty("message", message);
            f.addProperty("anchor_id", message);
            send(f.toString());
        }

        /** The first frame of that type whose fields contain the text, once it has come. */
        JsonObject await(String type, String text) {
            java.util.function.Supplier<java.util.Optional<JsonObject>> first = () -> frames.stream()
                    .filter(f -> type.equals(f.get("type").getAsString()) && f.toString().contains(text)).findFirst();
            app.await("a " + type + " frame with " + text + " in " + frames, () -> first.get().isPresent());
            return first.get().get();
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    // ---- B. Home

    /**
     * The feed shows the lives with the live count, meetings by kind, research as text; a live,
     * a video and a section title open their screens, also after a visit to another tab.
     */
    @Test
    public void homeFeedShowsItsSectionsAndOpensTheirItems() throws Exception {
        home(true);
        RecyclerView feed = app.current().findViewById(R.id.rlv_layout);
        feed.scrollToPosition(4);
        app.settle();
        assertTrue(AppDriver.texts().contains("学术年会")); // a meeting's kind
        feed.scrollToPosition(5);
        app.settle();
        assertTrue(AppDriver.texts().contains("综述透明质酸酶的作用机制与临床应用。")); // a research row's text, without its HTML
        feed.scrollToPosition(0);
        app.settle();
        assertTrue(app.shows("直播专区"));
        assertTrue(app.shows("面部年轻化注射技术直播"));
        assertEquals("6", ((TextView) app.view("tv_count")).getText().toString());
        clickRow("面部年轻化注射技术直播");
        assertTrue(app.current() instanceof LiveDetailActivity);
        assertEquals(1, app.current().getIntent().getIntExtra("id", 0));
        app.back();
        app.clickText("查看更多"); // the live section's more row
        assertTrue(app.current() instanceof LiveDivisionActivity);
        app.back();
        app.click("rb_main_mine"); // two tabs away and back: the home page is the one built first
        app.click("rb_main_home");
        assertEquals(7, ((RecyclerView) app.current().findViewById(R.id.rlv_layout)).getAdapter().getItemCount());
        app.scroll("rlv_layout", "end");
        assertEquals("查看更多", ((TextView) app.view("tv_video_more")).getText().toString());
        app.click("rllt_video");
        assertTrue(app.current() instanceof MightVideoActivty);
        app.back();
        Intent video = tapRow("面部年轻化注射技术要点");
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("id", 0));
    }

    /** The course list from the feed pages: ten courses, and a pull at the end adds the next ones below them. */
    @Test
    public void theCourseListFromTheFeedAppendsItsNextPage() throws Exception {
        home(true);
        JsonObject course = app.server.store.find("videos", "id", "1");
        for (int i = 1; i <= 11; i++) { // 14 free courses in all
            JsonObject more = course.deepCopy();
            more.addProperty("title", "注射课程" + i);
            app.server.store.insert("videos", more);
        }
        app.scroll("rlv_layout", "end");
        app.click("rllt_video");
        RecyclerView list = (RecyclerView) app.view("rlv_exchange");
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(((SmartRefreshLayout) app.view("refresh_layout")).autoLoadMore());
        app.settle();
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /** The portal page opens; its bridge uploads a picked photo, hands its address back and closes. */
    @Test
    public void thePortalUploadsAPickedPhotoThroughItsBridge() throws Exception {
        home(true);
        app.click("llyt_top_left");
        NormalWebViewActivity portal = (NormalWebViewActivity) app.current();
        WebView web = ((TopProgressWebView) portal.findViewById(R.id.webVi_message_details)).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(app.server.url() + "/index/style/index?platform=android&user_id=1", url);

        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method showPicture = bridge.getClass().getMethod("showPicture");
        showPicture.setAccessible(true);
        showPicture.invoke(bridge);
        app.settle();
        ClinicJobsTest.pick(app, portal, 188, 1);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("androidToJs('/uploads/"));

        Method finish = bridge.getClass().getMethod("finish");
        finish.setAccessible(true);
        finish.invoke(bridge);
        assertTrue(portal.isFinishing());
    }

    /** Today's tasks; signing in marks the task and earns its points; a task leads to its screen. */
    @Test
    public void dailyTasksSignInAndLeadToTheirScreens() throws Exception {
        home(true);
        openLive(LiveNoStartedDetailActivity.class, 7);
        app.click("tv_praise");
        app.awaitToast("点赞成功");
        app.back();
        app.click("llyt_task");
        assertTrue(app.current() instanceof TodayTaskActivity);
        assertTrue(app.shows("每日签到") && app.shows("5积分") && app.shows("观看一场直播"));
        assertEquals("a like is no favourite", "前往", textIn("收藏一个内容", "tv_sure"));
        clickIn("每日签到", "tv_sure");
        app.awaitToast("签到成功");
        app.await("the task list again", () -> app.shows("已签到"));
        assertEquals(5, app.server.store.find("users", "id", "1").get("score").getAsInt());
        clickIn("观看一场直播", "tv_sure");
        assertTrue(app.current() instanceof LiveDivisionActivity);
        app.back();
        app.back();
        openLive(LiveNoStartedDetailActivity.class, 7);
        app.click("tv_collect");
        app.awaitToast("收藏成功");
        app.back();
        app.click("llyt_task");
        assertEquals("已完成", textIn("收藏一个内容", "tv_sure"));
    }

    /** The self-help and medicine article lists (started by intent: nothing opens them) list their kind and open the article. */
    @Test
    public void theArticleListsShowTheirKindAndOpenTheArticle() {
        app.start(AntiepidemicKnowledgeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AntiepidemicKnowledgeActivity.class)
                .putExtra("type", "1").putExtra("title", "防疫基本知识"));
        assertTrue(app.shows("呼吸道传染病的个人防护") && app.shows("诊室消毒与通风要点"));
        assertFalse(app.shows("烫伤后的家庭自救"));
        clickRow("诊室消毒与通风要点");
        assertTrue(app.current() instanceof ArticleActivity);
        assertEquals("article", app.current().getIntent().getStringExtra("change"));
        assertEquals("2", app.current().getIntent().getStringExtra("id"));

        app.start(MedicineInformationActivity.class, new Intent(RuntimeEnvironment.getApplication(), MedicineInformationActivity.class));
        assertTrue(app.shows("皮肤科常用外用药指南") && app.shows("光敏性药物与激光治疗"));
        app.view("tv_video").performClick();
        assertEquals(MightVideoActivty.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        app.settle();

        app.start(MedicalResearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MedicalResearchActivity.class));
        assertTrue(app.shows("皮肤科常用外用药指南"));
    }

    // ---- C. Live

    /** Lives by kind, state and category, with the category and state counts. */
    @Test
    public void livesBrowseByKindStateAndCategoryWithCounts() throws Exception {
        app.signIn("13800000001", "123456");
        app.start(LiveDivisionActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveDivisionActivity.class));
        List<String> free = AppDriver.texts();
        assertEquals(free.toString(), "4", free.get(free.indexOf("正在直播") + 1)); // badge of the state tab
        assertEquals("3", free.get(free.indexOf("即将开播") + 1));
        assertEquals("8", free.get(free.lastIndexOf("全部") + 1)); // category chips
        assertEquals("3", free.get(free.indexOf("激光治疗") + 1));
        assertTrue(app.shows("面部年轻化注射技术直播") && !app.shows("皮肤美容精品课（直播）"));
        clickRow("=激光治疗");
        assertTrue(app.shows("激光治疗病例讨论（互动）") && app.shows("直播回放：光电治疗并发症处理"));
        assertFalse(app.shows("面部年轻化注射技术直播"));
        tab("精品");
        assertTrue(app.shows("皮肤美容精品课（直播）") && app.shows("精品回放：注射并发症的预防"));
        assertFalse(app.shows("面部年轻化注射技术直播"));
        tab("即将开播");
        assertTrue(app.shows("暂无数据"));
    }

    /** A standard live as a viewer plays the room's stream with the chat, guests, lecturer and content tabs; the viewer joins the audience. */
    @Test
    public void aStandardLivePlaysWithItsTabs() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 1);
        assertTrue(app.shows("面部年轻化注射技术直播") && app.shows("正在播放"));
        assertTrue(app.shows("聊天") && app.shows("嘉宾列表") && app.shows("讲师简介") && app.shows("内容简介"));
        assertTrue(app.shows("陈医生:老师好，请问注射层次怎么判断？"));
        assertFalse(app.shows("切换摄像头")); // the guest controls are not a viewer's
        assertEquals(1, app.server.store.select("live_members", Map.of("live_id", "1", "user_id", "1")).size());
        tab("嘉宾列表");
        assertTrue(app.shows("刘教授") && app.shows("观众（3)"));
    }

    /** A live first asks for the overlay permission; once it is granted the room loads once, however often the screen resumes. */
    @Test
    public void aLiveLoadsOnceTheOverlayPermissionIsGranted() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 1);
        app.clickTextIn("请开启悬浮框权限！", "确定");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.systemIntents.get(0).getAction());
        app.grant(); // back from the settings with the permission
        app.stack.get(app.stack.size() - 1).pause().resume(); // later, back from any other screen
        app.settle();
        assertEquals(1, AppDriver.texts().stream().filter("陈医生:老师好，请问注射层次怎么判断？"::equals).count());
    }

    /** Chat in a live room: the viewer count follows the members; a member's text reaches the viewer; the viewer's text and picture reach the member and are kept. */
    @Test
    public void liveChatTextsAndPicturesReachTheRoom() throws Exception {
        app.signIn("13800000001", "123456");
        Activity live = openLive(LiveDetailActivity.class, 1);
        Member chen = new Member("102", 1);
        app.await("the viewer count", () -> "2".equals(((TextView) app.view("tv_person")).getText().toString()));
        chen.say("new_say_group", "请问术后多久可以洗脸？");
        app.await("the member's text", () -> app.shows("陈医生:请问术后多久可以洗脸？"));

        EditText edit = (EditText) app.view("edt_comment");
        edit.setText("24小时后即可");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("张医生", chen.await("send_group_ok", "24小时后即可").get("nickname").getAsString());
        app.await("the own text", () -> app.shows("张医生:24小时后即可"));

        app.click("iv_img");
        ClinicJobsTest.pick(app, live, 188, 1);
        String picture = chen.await("image_success", "/uploads/").get("content").getAsString();
        List<JsonObject> kept = app.server.store.select("live_comments", Map.of("live_id", "1"));
        assertEquals(picture, kept.get(kept.size() - 1).get("image").getAsString());
        assertEquals("24小时后即可", kept.get(kept.size() - 2).get("content_text").getAsString());
        chen.close();
    }

    /** A tap on the lecturer's introduction in the lecturer tab opens the lecturer's profile. */
    @Test
    public void theLecturerTabOpensTheLecturersProfile() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 1);
        tab("讲师简介");
        assertTrue(app.shows("四川大学华西医院 皮肤科"));
        app.click("tv_lecturer");
        assertTrue(app.current() instanceof FriendDetailActivity);
        assertEquals(101, app.current().getIntent().getIntExtra("id", 0));
        assertTrue(app.shows("刘教授"));
    }

    /** The conference the app is in. */
    private static EMConference conference() {
        return ConferenceInfo.getInstance().getConference();
    }

    /** An interactive live as a viewer joins the room's conference as audience and shows the host's stream. */
    @Test
    public void anInteractiveLiveShowsTheHostsStreamToAViewer() throws Exception {
        app.signIn("13800000001", "123456");
        EMHub.publishAs("shaobei101", "880002", EMConferenceStream.StreamType.NORMAL); // the host, on another device
        HXLiveDetailsActivity live = (HXLiveDetailsActivity) openLive(HXLiveDetailsActivity.class, 2);
        assertEquals("880002", conference().getConferenceId());
        assertEquals(EMConferenceManager.EMConferenceRole.Audience, conference().getConferenceRole());
        assertEquals(1, live.rlltRoot.<ViewGroup>findViewById(R.id.rllt_large_preview).getChildCount());
        assertTrue(app.shows("赵医生:这个病例的激光参数是多少？"));
        assertFalse(app.shows("共享屏幕")); // no guest or host controls
        assertEquals(21, live(2).get("play_num").getAsInt());
        assertEquals(1, app.server.store.select("live_members", Map.of("live_id", "2", "user_id", "1")).size());
        // the host switches to sharing the screen: the viewer's large preview shows the desktop stream instead
        EMConferenceStream desktop = EMHub.publishAs("shaobei101", "880002", EMConferenceStream.StreamType.DESKTOP);
        app.settle();
        ViewGroup large = live.rlltRoot.findViewById(R.id.rllt_large_preview);
        assertEquals(1, large.getChildCount());
        assertEquals(desktop.getStreamId(), ((MultiMemberView) large.getChildAt(0)).getStreamId());
    }

    /** A pull on the guest list of an interactive live while the server cannot be reached: the spinner stops. */
    @Test
    public void aFailedGuestListRefreshStopsTheSpinner() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(HXLiveDetailsActivity.class, 2);
        tab("嘉宾列表");
        app.server.stop(); // the connection is lost
        assertTrue(((SmartRefreshLayout) app.view("srf_layout")).autoRefresh());
        app.settle();
        assertFalse(app.shows("正在刷新..."));
    }

    /** The doctor opens their own upcoming interactive live as its host. */
    private HXLiveDetailsActivity host() throws Exception {
        app.signIn("13800000001", "123456");
        return (HXLiveDetailsActivity) openLive(HXLiveDetailsActivity.class, 6);
    }

    /** The host starts the room, publishes camera and screen, and stopping ends the live for the room. */
    @Test
    public void theHostStartsPublishesSharesTheScreenAndStops() throws Exception {
        HXLiveDetailsActivity live = host();
        assertEquals(EMConferenceManager.EMConferenceRole.Admin, conference().getConferenceRole());
        assertEquals(1, live(6).get("status").getAsInt());
        assertEquals(conference().getConferenceId(), live(6).get("meeting_id").getAsString());
        assertNotNull(conference().getPubStreamId(EMConferenceStream.StreamType.NORMAL));
        assertEquals(1, live.rlltRoot.<ViewGroup>findViewById(R.id.rllt_large_preview).getChildCount());
        Member viewer = new Member("103", 6);
        app.click("tv_start_camera");
        assertTrue(app.shows("关闭镜头"));
        app.click("tv_shared_screen");
        assertTrue(app.shows("关闭共享"));
        assertNotNull(conference().getPubStreamId(EMConferenceStream.StreamType.DESKTOP));
        app.back();
        app.clickTextIn("是否确定退出直播?", "确定");
        assertTrue(live.isDestroyed());
        assertEquals(3, live(6).get("status").getAsInt());
        assertEquals("直播已结束", viewer.await("live_finish", "").get("msg").getAsString());
        viewer.close();
    }

    /** The host's member lists and every action of the member popup reach the member. */
    @Test
    public void theHostModeratesTheMembers() throws Exception {
        host();
        Member zhao = new Member("103", 6);
        Member chen = new Member("102", 6);
        tab("嘉宾列表");
        assertTrue(app.shows("陈医生") && app.shows("赵医生") && app.shows("观众（1)"));

        clickRow("赵医生");
        app.click("tv_honored"); // 设为嘉宾
        zhao.await("honored", "");
        assertEquals("honored", app.server.store.select("live_members", Map.of("live_id", "6", "user_id", "103")).get(0).get("role").getAsString());
        clickRow("赵医生");
        app.click("tv_banned"); // 禁言
        zhao.await("banned_success", "");
        tab("禁言管理");
        clickRow("赵医生");
        app.click("tv_banned"); // 解除禁言
        zhao.await("cancel_banned", "");

        tab("成员管理");
        clickRow("陈医生");
        app.click("tv_honored"); // 设为主画面: not on the mic yet
        app.awaitToast("主播还没有发起连麦");
        chen.say("apply_wheat", "");
        app.await("the application", () -> app.shows("用户陈医生申请连麦"));
        app.clickTextIn("用户陈医生申请连麦", "确定");
        chen.await("agree_wheat_success", "");
        clickRow("陈医生");
        app.click("tv_honored");
        chen.await("set_home", "102");
        assertEquals(102, live(6).get("home_user_id").getAsInt());

        clickRow("赵医生");
        app.click("tv_remove");
        zhao.await("quit_live", "");
        assertTrue(app.server.store.select("live_members", Map.of("live_id", "6", "user_id", "103")).isEmpty());
        zhao.close();
        chen.close();
    }

    /** A guest applies for the mic, goes on it when the host agrees, and leaves it; a refusal is told. */
    @Test
    public void aGuestLinksTheMicAndLeavesIt() throws Exception {
        app.signIn("13800000001", "123456");
        EMHub.publishAs("shaobei101", "880010", EMConferenceStream.StreamType.NORMAL);
        Member host = new Member("101", 10);
        openLive(HXLiveDetailsActivity.class, 10);
        app.click("tv_down_sowing"); // 上麦
        assertEquals(1, host.await("apply_wheat_success", "张医生").get("status").getAsInt());
        host.say("refuse_wheat", "1");
        app.await("the refusal", () -> "主持人拒绝了您的连麦申请".equals(AppDriver.toast()));

        host.frames.clear();
        app.click("tv_down_sowing");
        host.await("apply_wheat_success", "张医生");
        host.say("agree_wheat", "1");
        app.await("the agreement", () -> app.server.store.select("live_members", Map.of("live_id", "10", "user_id", "1", "wheat", "1")).size() == 1);
        app.settle();
        // the host's device grants the guest the talker role
        EMClient.getInstance().conferenceManager().grantRole("880010",
                new EMConferenceMember("YOUR_EASEMOB_INIT_APP_KEY_shaobei1", null, null, null), EMConferenceManager.EMConferenceRole.Talker, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                });
        app.settle();
        assertTrue(app.shows("下播"));
        app.click("tv_down_sowing"); // 下播
        assertTrue(app.shows("上麦"));
        assertEquals(EMConferenceManager.EMConferenceRole.Audience, conference().getConferenceRole());
        assertEquals(0, app.server.store.select("live_members", Map.of("live_id", "10", "user_id", "1")).get(0).get("wheat").getAsInt());
        host.close();
    }

    /** When the host opens the quiz, a viewer asks through the question box and the host receives it. */
    @Test
    public void aViewerAnswersTheHostsQuiz() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 1);
        Member host = new Member("101", 1);
        assertFalse(app.shows("提问") || AppDriver.find("iv_strt_questions") != null);
        host.say("start_quiz", "");
        app.await("the quiz icon", () -> AppDriver.find("iv_strt_questions") != null);
        app.click("iv_strt_questions");
        assertTrue(app.shows("请输入您要提问的问题"));
        app.type("edt_password", "术后能晒太阳吗？");
        app.click("tv_submit");
        assertEquals("张医生", host.await("quiz_success", "术后能晒太阳吗？").get("nickname").getAsString());
        app.await("the question in the chat", () -> app.shows("张医生:术后能晒太阳吗？"));
        host.say("stop_quiz", "");
        app.await("the quiz closed", () -> AppDriver.find("iv_strt_questions") == null);
        host.close();
    }

    /** The host mutes the whole chat: members are told, until the host lifts it. */
    @Test
    public void theHostMutesTheWholeChat() throws Exception {
        host();
        Member zhao = new Member("103", 6);
        app.click("tv_banned");
        zhao.await("whole_success", "");
        assertEquals(1, live(6).get("whole_banned").getAsInt());
        app.click("tv_banned");
        zhao.await("cacel_whole_success", "");
        zhao.say("new_say_group", "可以说话了");
        app.await("the member's text", () -> app.shows("赵医生:可以说话了"));
        zhao.close();
    }

    /** A gift to the lecturer costs its points: too few points are refused, a free gift reaches the room. */
    @Test
    public void aGiftReachesTheRoomWhenThePointsSuffice() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 1);
        Member chen = new Member("102", 1);
        app.click("tv_live_gift");
        assertTrue(app.shows("刘教授") && app.shows("当前积分：0") && app.shows("掌声") && app.shows("10积分"));
        app.click("tv_gift_member"); // choose the receiver
        app.click("rllt_layout");
        app.click("tv_submit");
        clickRow("=掌声");
        app.click("tv_gift_send");
        app.awaitToast("积分不足，还差10积分");
        app.click("tv_live_gift"); // the gift screen closes after any answer
        clickRow("=鲜花");
        app.click("tv_gift_add");
        app.click("tv_gift_send");
        app.awaitToast("赠送成功");
        assertTrue(app.current() instanceof LiveDetailActivity);
        assertEquals("张医生赠送2个鲜花给刘教授", chen.await("group_gift", "鲜花").get("msg").getAsString());
        app.await("the gift in the chat", () -> app.shows("张医生赠送2个鲜花给刘教授"));
        JsonObject sent = app.server.store.select("live_gifts", Map.of("live_id", "1")).get(0);
        assertEquals(101, sent.get("gather_id").getAsInt());
        assertEquals(2, sent.get("gift_num").getAsInt());
        chen.close();
    }

    /** The receiver list of a live taken down meanwhile has no host: a tap on the host card does nothing. */
    @Test
    public void theHostCardDoesNothingWhenTheMembersDidNotLoad() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 1);
        app.click("tv_live_gift");
        app.server.store.remove("lives", live(1));
        app.click("tv_gift_member"); // the server no longer knows the live: no members
        app.click("rllt_layout");
        assertTrue(app.current() instanceof LiveGiftCollectActivity);
    }

    /** Signing up for an upcoming live hides the button and counts the sign-up. */
    @Test
    public void signingUpForAnUpcomingLive() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveNoStartedDetailActivity.class, 5);
        assertTrue(app.shows("即将开播：痤疮治疗新进展") && app.shows("已报名人数：0"));
        app.click("tv_immediately_apply");
        app.awaitToast("报名成功");
        assertTrue(AppDriver.find("tv_immediately_apply") == null);
        app.back();
        openLive(LiveNoStartedDetailActivity.class, 5);
        assertTrue(app.shows("已报名人数：1"));
        assertTrue(AppDriver.find("tv_immediately_apply") == null);
    }

    /** Buying a paid live: the buy panel, the recharge routes when there is no balance or points, a WeChat order left unpaid. */
    @Test
    public void buyingAPaidLiveRoutesToRechargeAndLeavesOrdersUnpaid() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 1); // a live watched before in the session
        app.back();
        openLive(LiveDetailActivity.class, 3);
        assertTrue(app.shows("99.00元/990积分") && app.shows("购买"));
        assertFalse(app.shows("正在播放"));
        app.click("tv_apply");
        assertTrue(app.shows("购买直播") && app.shows("99.00元/990积分") && app.shows("(余额0.00元)") && app.shows("充值购买"));
        app.click("tv_submit");
        assertTrue(app.current() instanceof BalanceRechargeActivity);
        app.back();
        app.click("tv_apply");
        app.click("rllt_integral");
        app.click("tv_submit");
        assertTrue(app.current() instanceof IntegralRechargeActivity);
        app.back();
        app.click("tv_apply");
        app.click("rllt_weixin");
        app.click("tv_submit");
        JsonObject order = app.server.store.select("live_orders", Map.of("live_id", "3", "user_id", "1")).get(0);
        assertEquals("wx", order.get("type").getAsString());
        assertTrue(AppDriver.find("llyt_apply") != null); // still not bought
    }

    /** A replay plays from its page; a paid replay shows the buy bar instead. */
    @Test
    public void aReplayPlaysAndAPaidReplayAsksToBuy() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveNoStartedDetailActivity.class, 7);
        assertTrue(app.shows("直播回放：光电治疗并发症处理") && app.shows("正在播放"));
        assertTrue(AppDriver.find("tv_immediately_apply") == null && AppDriver.find("tv_wx") != null);
        app.await("the replay's watch report counted", () -> live(7).get("play_num").getAsInt() == 89);
        app.back();
        openLive(LiveNoStartedDetailActivity.class, 8);
        assertTrue(AppDriver.find("llyt_apply") != null);
        assertFalse(app.shows("正在播放"));
    }

    /** Like, collect and share a live: each toggles or is stored and the counts follow. */
    @Test
    public void likeCollectAndShareALive() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(LiveNoStartedDetailActivity.class, 7);
        app.click("tv_praise");
        app.awaitToast("点赞成功");
        awaitText("tv_praise", "13");
        app.click("tv_collect");
        app.awaitToast("收藏成功");
        awaitText("tv_collect", "8");
        app.click("tv_praise");
        app.awaitToast("已取消点赞");
        awaitText("tv_praise", "12");
        app.click("iv_shape");
        app.click("tv_wx");
        app.awaitToast("分享成功");
        assertEquals("wechat_num", app.server.store.select("shares", Map.of("platform", "2")).get(0).get("type").getAsString());
    }

    /**
     * The v1 chat reconnects whenever its socket closes, for as long as the process lives; at the
     * end of a test the chat of each v1 live screen is closed for good.
     */
    private void closeV1Chats() throws Exception {
        Field socket = ChatFragment.class.getDeclaredField("jWebSocketClient");
        socket.setAccessible(true);
        for (ActivityController<? extends Activity> c : app.stack) {
            if (c.get() instanceof LiveVideoActivity) {
                for (Fragment f : ((LiveVideoActivity) c.get()).getSupportFragmentManager().getFragments()) {
                    JWebSocketClient chat = f instanceof ChatFragment ? (JWebSocketClient) socket.get(f) : null;
                    if (chat != null) {
                        chat.setCallback(null);
                        chat.close();
                    }
                }
            }
        }
    }

    /** A shaobeilive://type=1 link opens the v1 live player with its chat history and lecturer; the v1 list opens a locked one behind its password. */
    @Test
    public void theLegacyLivePlayerOpensFromALinkAndFromItsList() throws Exception {
        app.signIn("13800000001", "123456");
        app.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("shaobeilive://type=1!contentid=1!state=1")));
        app.advance(2100);
        assertTrue(app.current() instanceof LiveVideoActivity);
        assertTrue(app.shows("面部年轻化注射技术直播") && app.shows("正在播放"));
        assertTrue(app.shows("陈医生:老师好，请问注射层次怎么判断？"));
        tab("讲师简介");
        assertTrue(app.shows("刘教授") && app.shows("四川大学华西医院 皮肤科"));
        closeV1Chats();
        app.back();

        // the v1 list: only the older home tab (nothing opens it) leads there, so it is started as that tab would
        app.start(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class));
        assertTrue(app.shows("面部年轻化注射技术直播") && app.shows("加密直播：疑难病例会诊"));
        clickRow("加密直播：疑难病例会诊");
        assertTrue(app.current() instanceof LiveVideoActivity);
        assertFalse(app.shows("正在播放"));
        app.type("edt_password", "6688");
        app.click("tv_submit");
        assertTrue(app.shows("正在播放"));
        assertEquals(6, live(4).get("play_num").getAsInt());
        closeV1Chats();
    }

    /** An upcoming live of the v1 list signs the user up from its page. */
    @Test
    public void theLegacyLivePageSignsUp() throws Exception {
        app.signIn("13800000001", "123456");
        app.start(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class));
        tab("即将开播");
        clickRow("即将开播：痤疮治疗新进展");
        assertTrue(app.current() instanceof VideoParticularsActivity);
        assertEquals("立即报名", ((TextView) app.view("tv_apply")).getText().toString());
        app.click("tv_apply");
        app.awaitToast("报名成功");
        assertTrue(app.shows("已报名人数：1"));
        assertEquals(1, app.server.store.select("toggles", Map.of("path", "v2/lives/live_add_apply", "item_id", "5", "user_id", "1")).size());
    }

    // ---- rules

    /** LIVE-DISPATCH: a live opens the screen its state and kind ask for; the host's own upcoming interactive live opens the room. */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void aLiveOpensTheScreenOfItsStateAndKind() throws Exception {
        app.signIn("13800000001", "123456");
        app.start(LiveDivisionActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveDivisionActivity.class));
        Object[][] cases = {
                {"面部年轻化注射技术直播", LiveDetailActivity.class},            // live, standard
                {"激光治疗病例讨论（互动）", HXLiveDetailsActivity.class},          // live, interactive
                {"即将开播：痤疮治疗新进展", LiveNoStartedDetailActivity.class},    // upcoming, standard
                {"张医生的互动直播：激光术后护理答疑", HXLiveDetailsActivity.class}, // upcoming, interactive, own
                {"即将开播：互动病例讨论", LiveNoStartedDetailActivity.class},      // upcoming, interactive, another's
                {"直播回放：光电治疗并发症处理", LiveNoStartedDetailActivity.class}, // replay
        };
        for (Object[] c : cases) {
            Intent started = tapRow((String) c[0]);
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            app.stack.get(0).pause().resume(); // back from the screen: the list takes taps again
            app.settle();
        }
    }

    /** The free preview of a paid interactive live ends after free_duration seconds with the buy panel. */
    @Test
    public void thePaidPreviewEndsWithTheBuyPanel() throws Exception {
        app.signIn("13800000001", "123456");
        openLive(HXLiveDetailsActivity.class, 9);
        assertTrue(AppDriver.find("llyt_apply") != null && app.shows("199.00元/1990积分"));
        assertTrue(AppDriver.find("llyt_buy") == null); // previewing
        app.await("the end of the 3 s preview", () -> AppDriver.find("llyt_buy") != null);
        assertTrue(app.shows("199.00元/1990积分购买"));
    }

    /** Login gate: logged out, the home entries ask to log in and open nothing. */
    @Test
    public void loggedOutTheHomeEntriesAskToLogIn() throws Exception {
        home(false);
        app.click("llyt_task");
        assertTrue(app.shows("您还没有登录，是否去登录?"));
        app.clickTextIn("您还没有登录，是否去登录?", "取消");
        clickRow("面部年轻化注射技术直播");
        assertTrue(app.shows("您还没有登录，是否去登录?"));
        assertTrue(app.current() instanceof MainActivity);
    }

    /** Verified-doctor gate: a doctor under review cannot send to a live chat. */
    @Test
    public void aDoctorUnderReviewCannotChat() throws Exception {
        app.signIn("13800000002", "123456");
        openLive(LiveDetailActivity.class, 1);
        Member chen = new Member("102", 1);
        EditText edit = (EditText) app.view("edt_comment");
        edit.setText("你好");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.awaitToast("该功能需通过身份验证");
        app.advance(300);
        assertTrue(chen.frames.stream().noneMatch(f -> f.toString().contains("你好")));
        chen.close();
    }

    /** Password gate: a wrong room password closes the room, the right one plays it. */
    @Test
    public void aLockedLiveNeedsItsPassword() throws Exception {
        app.signIn("13800000001", "123456");
        Activity first = openLive(LiveDetailActivity.class, 4);
        assertTrue(app.shows("请输入") && !app.shows("正在播放"));
        app.type("edt_password", "1234");
        app.click("tv_submit");
        app.awaitToast("密码错误");
        assertTrue(first.isFinishing());
        openLive(LiveDetailActivity.class, 4);
        app.type("edt_password", "6688");
        app.click("tv_submit");
        assertTrue(app.shows("正在播放"));
        assertEquals(6, live(4).get("play_num").getAsInt());
    }

    /** Pay password: a points payment asks to set one first, then checks it; the points fall short and nothing is bought. */
    @Test
    public void aPointsPaymentChecksThePayPassword() throws Exception {
        app.signIn("13800000001", "123456");
        app.start(TodayTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TodayTaskActivity.class));
        clickIn("每日签到", "tv_sure"); // 5 points
        openLive(LiveDetailActivity.class, 3);
        app.click("tv_apply");
        app.click("rllt_integral");
        assertTrue(app.shows("(余额5积分)") && app.shows("立即购买"));
        app.click("tv_submit");
        app.clickTextIn("请先设置支付密码", "确定");
        assertTrue(app.current() instanceof PlayPwdActivity);

        post("user/cash_password", "cash_password", "135790"); // set on the pay password screen
        app.signIn("13800000001", "123456");
        openLive(LiveDetailActivity.class, 3);
        for (String password : new String[]{"123456", "135790"}) {
            app.click("tv_apply");
            app.click("rllt_integral");
            app.click("tv_submit");
            for (char digit : password.toCharArray()) {
                app.clickText(String.valueOf(digit));
            }
            app.awaitToast(password.equals("123456") ? "支付密码错误" : "积分不足，还差985积分");
        }
        assertTrue(app.server.store.select("live_orders", Map.of("live_id", "3")).isEmpty());
        assertTrue(AppDriver.find("llyt_apply") != null); // still to buy
    }
}
