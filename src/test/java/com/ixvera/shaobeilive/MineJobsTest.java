/*
 * Drives the mine tab end to end under Robolectric. Each test gets a restarted chat hub and a new
 * AppDriver, signs in as the doctor with phone 13800000001 (mostly through mineTab), taps and
 * types through the screens, and then checks both what the screens show and the rows the backend's
 * store holds. The static helpers take the driver as a parameter. post calls the backend with the
 * stored token. tapRow clicks a list row and returns the intent it started without opening that
 * screen, and tapRowAndFollow starts that intent when a test must see the next screen. Some tests
 * change store rows directly to set up points, balances or sign-ups before driving the screens.
 */
package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMHub;
import com.ixvera.shaobeilive.ui.clinic.activity.DoctorDetailsActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.DoctorInfoActivity;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveNoStartedDetailActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.ui.message.activity.ScanActivity;
import com.ixvera.shaobeilive.ui.mine.activity.AccountActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ApplyActivity;
import com.ixvera.shaobeilive.ui.mine.activity.CollectActivity;
import com.ixvera.shaobeilive.ui.mine.activity.CommodityDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ConVersionRecordActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ConversionWinActivity;
import com.ixvera.shaobeilive.ui.mine.activity.GatherActivity;
import com.ixvera.shaobeilive.ui.mine.activity.GatherDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.activity.IntegralActivity;
import com.ixvera.shaobeilive.ui.mine.activity.MoneyActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.activity.QuestionnaireActivity;
import com.ixvera.shaobeilive.ui.mine.activity.RadioActivity;
import com.ixvera.shaobeilive.ui.mine.activity.ShapeCodeActivity;
import com.ixvera.shaobeilive.ui.mine.activity.TeachActivity;
import com.ixvera.shaobeilive.ui.mine.activity.VIPActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.BalanceRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralDetailActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The mine tab's jobs, from the mine tab of a logged-in doctor against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp") // tall enough that the screens show whole
public class MineJobsTest {

    /**
     * The driver of the app and its backend, built anew in setUp and closed in tearDown, so each
     * test starts with its own.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The chat hub is restarted before the driver is built, so the driver and its sign-in meet
        // a fresh hub.
        EMHub.restart();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Closing the driver after every test, pass or fail, keeps one test's driver from being
        // left open into the next.
        app.close();
    }

    /** The verified doctor (user 1) logged in, on the mine tab. */
    static MainActivity mineTab(AppDriver app) throws Exception {
        // User 1's credentials: the profile the tests expect (张医生, 北京协和医院, VIP2) is this doctor's.
        app.signIn("13800000001", "123456");
        MainActivity main = app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The click only starts the page switch; advancing lets it run before the pager is
        // stepped.
        app.click("rb_main_mine");
        app.advance(1000);
        ViewPager tabs = main.findViewById(R.id.vp_main);
        tabs.computeScroll(); // the frames a device draws while the page slides in
        tabs.computeScroll();
        // Settling last lets the mine page answer its requests, so callers can read the profile
        // right away.
        app.settle();
        return main;
    }

    /** Posts to the backend as the logged-in user, the way the app's screens do. */
    static String post(AppDriver app, String path, String... params) throws IOException {
        // The token is read from the app's stored preferences, so the post goes out as whoever
        // signIn left logged in. params alternate name and value: ("id", "600") adds id=600, and
        // an odd count throws at params[i + 1].
        FormBody.Builder form = new FormBody.Builder().add("token", MyApplication.mPreferenceProvider.getToken());
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // execute is synchronous, so the backend has handled the post when this returns. Tests
        // rely on that to post and then open the screen that reads the result; try-with-resources
        // closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(app.server.url() + "/api/" + path).post(form.build()).build()).execute()) {
            // The body is returned as raw text; no caller here parses it.
            return response.body().string();
        }
    }

    private JsonObject doctor() {
        // Looked up anew on each call rather than cached, so each check reads the row as the store
        // holds it then.
        return app.server.store.find("users", "id", "1");
    }

    /** Waits for the screen to be the current one. */
    static void awaitScreen(AppDriver app, Class<? extends Activity> screen) {
        // The failure message is built when await is called, so it names the screen that was
        // current at the start, not at the time it fails.
        app.await(screen.getSimpleName() + ", not " + app.current(), () -> screen.isInstance(app.current()));
    }

    /** The list row that shows the text, on the screen or scrolled out of it, or null. */
    static View listed(String text) {
        // The roots are searched in the order AppDriver.roots() gives, so rows in any window it
        // reports are found, and the first match wins.
        for (View root : AppDriver.roots()) {
            View row = row(root, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text and returns the screen it asked for, without opening it. */
    static Intent tapRow(AppDriver app, String text) {
        // Lists fill only after their requests answer, hence the wait; the row is then looked up
        // again, because the lambda keeps no result.
        app.await("a row shows " + text, () -> listed(text) != null);
        View row = listed(text);
        // getNextStartedActivity hands back the intent Robolectric recorded for the tap, or null
        // if the tap started nothing; tapRowAndFollow asserts it is not null.
        row.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View row(View view, String text) {
        // The match is the view whose parent is the RecyclerView, so the whole row, the one with
        // the item's click listener, is returned rather than the label inside it.
        if (view.getParent() instanceof RecyclerView && shows(view, text)) {
            return view;
        }
        // Only visible groups are searched. The row test above comes first, so a row inside a
        // visible list counts even if the row itself is hidden.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A substring match: a row counts if any TextView in it contains the text, hidden or not,
        // so "-30.00" matches a longer amount label as well.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Turns the open picker's wheel to the item and confirms. */
    static void pick(AppDriver app, int index) {
        // The wheel is taken from the first root, where the picker dialog opened by the preceding
        // click is expected to be.
        NumberPicker wheel = find(AppDriver.roots().get(0), NumberPicker.class);
        assertNotNull("no picker", wheel);
        // NumberPicker.setValue clamps or wraps a value outside the wheel's range and does not
        // call the value-change listener, so the new value only takes effect through what 确定 reads
        // from the wheel.
        wheel.setValue(index);
        // Confirming by the button's text clicks 确定 in whichever window the driver finds it.
        app.clickText("确定");
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Turns the screen's own pager (vp_layout, not the tab shell's vp_main) to that page.
     */
    private void page(int index) {
        ((ViewPager) app.view("vp_layout")).setCurrentItem(index);
        // Half a second for the page to come in and request its list before the next tapRow waits
        // on it.
        app.advance(500);
    }

    /** The summary and the VIP screen show the server's profile. */
    @Test
    public void theSummaryAndTheVipScreenShowTheProfile() throws Exception {
        mineTab(app);
        assertTrue(app.shows("张医生"));
        assertTrue(app.shows("北京协和医院"));
        assertTrue(app.shows("VIP2"));
        assertTrue(app.shows("剩余免费通话时长：30分钟"));
        // Before any sign-in that day the label reads 未签到; the sign-in test flips it to 已签到.
        assertEquals("未签到", ((TextView) app.view("tv_sign")).getText().toString());

        app.click("tv_vip");
        awaitScreen(app, VIPActivity.class);
        assertEquals("VIP2", ((TextView) app.view("tv_level")).getText().toString());
        assertTrue(app.shows("剩余免费通话时长：30分钟"));
    }

    /** Signing in once a day earns points, shown in the income detail. */
    @Test
    public void signingInOnceADayEarnsPoints() throws Exception {
        mineTab(app);
        app.click("tv_sign");
        app.awaitToast("签到成功");
        assertEquals("已签到", ((TextView) app.view("tv_sign")).getText().toString());
        // One sign-in takes the doctor's score from 0 to 5.
        assertEquals(5, doctor().get("score").getAsInt());
        // Counting toasts around the second tap proves it showed none at all, neither a success
        // nor an error.
        int toasts = ShadowToast.shownToastCount();
        app.click("tv_sign"); // once a day: the second tap earns nothing
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("已签到", ((TextView) app.view("tv_sign")).getText().toString());

        app.click("llyt_integral");
        // The points page shows the same 5 the store holds, and its detail lists the +5 from 每日签到.
        assertEquals("5", ((TextView) app.view("tv_integral")).getText().toString());
        app.click("tv_header_right");
        awaitScreen(app, IntegralDetailActivity.class);
        assertTrue(app.shows("每日签到"));
        assertTrue(app.shows("+5"));
    }

    /** The profile editor saves photo, province, hospital, division and rank. */
    @Test
    public void editMyDoctorProfile() throws Exception {
        mineTab(app);
        app.click("rlyt_message");
        Activity editor = app.current();
        assertTrue(editor instanceof DoctorInfoActivity);
        assertEquals("张医生", ((EditText) app.view("edt_name")).getText().toString());
        app.type("edt_name", "张明");
        app.click("rlyt_header");
        // The driver's own image pick for the photo, not the wheel helper of this class; the saved
        // avatar path is checked to start with /uploads/.
        app.pick(1);
        app.click("tv_province");
        // Wheel item 1 of the province list is saved as province_id 2, as the checks below show;
        // item 1 of the division wheel becomes 整形外科 and item 2 of the rank wheel 主治医师.
        pick(app, 1);
        app.type("tctv_hospital", "上海瑞金医院");
        app.click("tv_section");
        pick(app, 1);
        app.click("tv_rank");
        pick(app, 2);
        app.click("right_title");
        app.awaitToast("保存成功");

        JsonObject user = doctor();
        assertEquals("张明", user.get("nickname").getAsString());
        assertEquals("上海瑞金医院", user.get("hospital").getAsString());
        assertEquals("整形外科", user.get("division").getAsString());
        assertEquals("主治医师", user.get("rank").getAsString());
        assertEquals("2", user.get("province_id").getAsString());
        assertTrue(user.get("avatar").getAsString().startsWith("/uploads/"));
        app.back();
        // After back, settling lets the mine tab show the saved nickname 张明.
        app.settle();
        assertTrue(app.shows("张明"));
    }

    /** The older profile editor (nothing opens it: started as its callers would) saves photo, expertise and introduction. */
    @Test
    public void editMyProfileInTheOlderEditor() throws Exception {
        app.signIn("13800000001", "123456");
        Activity editor = app.start(DoctorDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class));
        app.settle();
        app.click("rlyt_header");
        app.pick(1);
        // The older editor opens with the stored province 北京市; item 2 of its wheel is saved as
        // province_id 3, 广东省.
        assertEquals("北京市", ((TextView) app.view("tv_province")).getText().toString());
        app.click("tv_province");
        pick(app, 2);
        app.type("edt_skilled", "激光与注射");
        app.type("edt_self_introduction", "专注面部年轻化。");
        app.click("right_title");
        app.awaitToast("保存成功");
        // A successful save closes the editor.
        assertTrue(editor.isFinishing());
        JsonObject user = doctor();
        assertEquals("激光与注射", user.get("territory").getAsString());
        assertEquals("专注面部年轻化。", user.get("introduce").getAsString());
        assertEquals(3, user.get("province_id").getAsInt()); // 广东省
        assertTrue(user.get("avatar").getAsString().startsWith("/uploads/"));
    }

    /** Create a questionnaire, add a question, publish it, delete it. */
    @Test
    public void myQuestionnaires() throws Exception {
        mineTab(app);
        app.click("tv_questionnaire");
        awaitScreen(app, QuestionnaireActivity.class);
        assertTrue(app.shows("术后满意度调查"));
        // The same id as the mine tab's entry: on this screen it opens the form that creates a
        // questionnaire.
        app.click("tv_questionnaire");
        app.type("edt_name", "随访问卷");
        app.click("tv_submit");
        awaitScreen(app, GatherDetailsActivity.class);
        app.click("right_title");
        awaitScreen(app, RadioActivity.class);
        app.click("tv_add_issue");
        app.click("tv_write");
        app.click("right_title");
        // Saving before a question is typed is refused with this toast and the screen stays.
        app.awaitToast("请填写问题");
        app.type("et_question", "术后是否按时换药？");
        app.click("right_title");
        awaitScreen(app, QuestionnaireActivity.class);
        app.settle();

        // The new questionnaire's store row; its id is the questionnaire_id of the question saved
        // with it.
        JsonObject created = app.server.store.find("questionnaires", "title", "随访问卷");
        assertEquals("术后是否按时换药？", app.server.store.find("questions", "questionnaire_id",
                created.get("id").getAsString()).get("title").getAsString());
        assertTrue(app.shows("随访问卷"));
        app.clickText("发布");
        app.awaitToast("发布成功");
        // A published questionnaire has issue 1.
        assertEquals(1, created.get("issue").getAsInt());

        app.clickText("删除");
        // The delete only happens once 确定 is clicked in the dialog that asks 是否确定删除？.
        app.clickTextIn("是否确定删除？", "确定");
        app.settle();
        app.awaitToast("删除成功");
        // find gives null once no row has that title, so the questionnaire is gone from the store
        // as well as the list.
        assertNull(app.server.store.find("questionnaires", "title", "随访问卷"));
        assertFalse(app.shows("随访问卷"));
    }

    /** The collection lists my published questionnaires, searches them and shows the answers collected. */
    @Test
    public void theQuestionnaireCollection() throws Exception {
        mineTab(app);
        app.click("tv_gather");
        awaitScreen(app, GatherActivity.class);
        EditText search = (EditText) app.view("edt_search");
        search.setText("换药");
        // Masking the IME options with IME_MASK_ACTION yields the field's action id, so
        // onEditorAction acts as if the keyboard's action key had been pressed and the search
        // runs.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        app.settle();
        // 换药 matches no published title, so the seeded 术后满意度调查 drops out; searching 满意度 brings it
        // back.
        assertFalse(app.shows("术后满意度调查"));
        search.setText("满意度");
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        app.settle();
        assertTrue(app.shows("术后满意度调查"));
        tapRowAndFollow("术后满意度调查");
        awaitScreen(app, GatherDetailsActivity.class);
        assertTrue(app.shows("复诊预约再方便一些。"));

        app.click("right_title"); // the untitled action opens the questions to edit; saved, they stay
        awaitScreen(app, RadioActivity.class);
        app.clickText("满意"); // the first question's only option, deleted
        app.click("tv_del");
        app.click("right_title");
        JsonObject first = app.server.store.find("questions", "title", "您对手术效果是否满意？");
        assertNotNull("the questions are kept", first);
        // With its only option deleted, the question keeps its row, now with the empty answer list
        // "[]".
        assertEquals("[]", first.get("answer").getAsString());
    }

    private void tapRowAndFollow(String text) {
        // The tap's recorded intent, or null if the row started nothing; the assert stops the test
        // at the row that did not navigate.
        Intent next = tapRow(app, text);
        assertNotNull(next);
        // Started from the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        RuntimeEnvironment.getApplication().startActivity(next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
    }

    /** My sign-ups list the lives and meetings I signed up for; each opens its screen. */
    @Test
    public void mySignUps() throws Exception {
        mineTab(app);
        // The live sign-up goes through the API and the meeting sign-up straight into the store,
        // both for user 1 and item 600, before the list screens are opened.
        post(app, "v2/lives/live_add_apply", "id", "600");
        JsonObject apply = new JsonObject();
        apply.addProperty("user_id", 1);
        apply.addProperty("meeting_id", 600);
        app.server.store.insert("meeting_applies", apply);

        app.click("tv_my_apply");
        awaitScreen(app, ApplyActivity.class);
        // The count of 1 reflects the single live sign-up just posted.
        assertTrue(app.shows("已报名1人"));
        Intent live = tapRow(app, "激光祛斑临床案例分享");
        // The live row asks for the not-started live screen, with the int extra id 600.
        assertEquals(LiveNoStartedDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(600, live.getIntExtra("id", 0));
        // tapRow does not open the screen, so back leaves ApplyActivity itself for the mine tab.
        app.back();

        app.click("tv_my_teach");
        awaitScreen(app, TeachActivity.class);
        assertTrue(app.shows("激光祛斑临床案例分享"));
        // Page 1 of the taught list holds the meetings; their rows pass the id as the string extra
        // data_key, "600", not an int.
        page(1);
        Intent meeting = tapRow(app, "华东皮肤美容学术年会");
        assertEquals(MeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("600", meeting.getStringExtra("data_key"));
    }

    /** Each tab of my collections lists what I collected, and each row opens its item. */
    @Test
    public void myCollections() throws Exception {
        mineTab(app);
        // Item 600 is collected five times over two API paths, with types 3 and 1 on one and 5, 3
        // and 4 on the other; the row titles below show which page each lands on.
        post(app, "v2/user_fav/change_fav", "id", "600", "type", "3");
        post(app, "v2/user_fav/change_fav", "id", "600", "type", "1");
        post(app, "fav_like/change_fav", "id", "600", "type", "5");
        post(app, "fav_like/change_fav", "id", "600", "type", "3");
        post(app, "fav_like/change_fav", "id", "600", "type", "4");

        app.click("llyt_cellect");
        awaitScreen(app, CollectActivity.class);
        Intent live = tapRow(app, "激光祛斑临床案例分享");
        assertEquals(LiveNoStartedDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(600, live.getIntExtra("id", 0));
        page(1);
        Intent video = tapRow(app, "瘢痕修复的综合治疗");
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(600, video.getIntExtra("id", 0));
        page(2);
        Intent library = tapRow(app, "夏季防晒小知识");
        assertEquals(ArticleActivity.class.getName(), library.getComponent().getClassName());
        // The library row's extra value is "libray" as the app sends it; the treatment row sends
        // "treat" and the id as a string.
        assertEquals("libray", library.getStringExtra("change"));
        page(3);
        Intent meeting = tapRow(app, "华东皮肤美容学术年会");
        assertEquals(MeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("600", meeting.getStringExtra("data_key"));
        page(4);
        Intent article = tapRow(app, "痤疮的分级治疗");
        assertEquals("treat", article.getStringExtra("change"));
        assertEquals("600", article.getStringExtra("id"));

        // un-collected on its page, an item leaves the list
        page(1);
        tapRowAndFollow("瘢痕修复的综合治疗");
        awaitScreen(app, VideoDetailsActivity.class);
        // Tapping collect on a collected video un-collects it; the list reloads after back, hence
        // the wait for the row to go.
        app.click("tv_collect");
        app.back();
        awaitScreen(app, CollectActivity.class);
        app.await("the video is gone", () -> listed("瘢痕修复的综合治疗") == null);
    }

    /** Goods, their detail and exchange for points, the exchange records. */
    @Test
    public void exchangeGoodsForPoints() throws Exception {
        mineTab(app);
        app.click("llyt_integral");
        awaitScreen(app, IntegralActivity.class);
        // The doctor starts with 0 points, so the first exchange with an address is refused with
        // 积分不足.
        assertEquals("0", ((TextView) app.view("tv_integral")).getText().toString());
        Intent detail = tapRow(app, "医用电子血压计");
        RuntimeEnvironment.getApplication().startActivity(detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        awaitScreen(app, CommodityDetailsActivity.class);
        assertTrue(((TextView) app.view("tv_content")).getText().toString().contains("一键测量"));
        app.click("tv_exchange");
        // With no address saved, exchange is refused before points are checked.
        app.awaitToast("请选择收货地址");

        // The address saved here is then shown as the default on the goods detail, as the await
        // below checks.
        post(app, "address/save", "user_name", "张明", "user_phone", "13800000001", "user_address", "北京市东城区1号");
        app.back();
        tapRowAndFollow("医用电子血压计");
        app.await("the default address", () -> ((TextView) app.view("tv_address")).getText().toString().contains("北京市东城区1号"));
        app.click("tv_exchange");
        app.awaitToast("积分不足");

        doctor().addProperty("score", 3200); // points earned elsewhere (test only)
        app.click("tv_exchange");
        awaitScreen(app, ConversionWinActivity.class);
        assertTrue(app.shows("兑换成功"));
        // 3200 points minus the 3000 the blood-pressure monitor costs leaves 200, and the record
        // lists -3000积分.
        assertEquals(200, doctor().get("score").getAsInt());
        app.click("tv_finish");
        app.click("tv_exchange_record");
        awaitScreen(app, ConVersionRecordActivity.class);
        assertTrue(app.shows("医用电子血压计"));
        assertTrue(app.shows("-3000积分"));
    }

    /** Buying points needs the agreement and an amount; orders stay unpaid until a paid answer. */
    @Test
    public void buyPoints() throws Exception {
        mineTab(app);
        app.click("llyt_integral");
        app.click("llyt_recharge");
        // Kept so the test can check at the end that the recharge screen closes after a paid
        // answer.
        Activity recharge = app.current();
        assertTrue(recharge instanceof IntegralRechargeActivity);
        assertTrue(app.shows("（100积分）"));
        assertEquals("0.00", ((TextView) app.view("tv_account_balance_sum")).getText().toString());
        app.click("tv_pay");
        // The agreement is checked before the amount: with none ticked, pay is refused first for
        // the agreement, then for the amount.
        app.awaitToast("请点击已阅读并同意《积分充值协议》");
        app.click("iv_select");
        app.click("tv_pay");
        app.awaitToast("请选择充值金额");

        app.click("tv_agreement");
        awaitScreen(app, NormalWebViewActivity.class);
        app.back();
        // Here the row opens an input on this screen, so the returned intent is ignored and the
        // amount is typed into edt_name.
        tapRow(app, "其他金额");
        app.settle();
        app.type("edt_name", "25");
        app.click("tv_submit");
        // The typed 25 shows on the pay button as 立即支付 25元.
        assertEquals("立即支付 25元", ((TextView) app.view("tv_pay")).getText().toString());
        app.click("rllt_balance");
        app.click("tv_pay");
        // Paying 25 from a balance of 0.00 is refused with 余额不足.
        app.awaitToast("余额不足");

        tapRow(app, "（300积分）");
        app.click("rllt_weixin");
        app.click("tv_pay");
        // The order is created by a request, so the test waits for it; the 300-point row makes an
        // order of money 30 with score 300 and kind score.
        app.await("the order", () -> app.server.store.find("recharge_orders", "money", "30") != null);
        JsonObject order = app.server.store.find("recharge_orders", "money", "30");
        assertEquals("score", order.get("kind").getAsString());
        assertEquals(300, order.get("score").getAsInt());
        // The order stays unpaid and the recharge screen stays until WeChat answers.
        awaitScreen(app, IntegralRechargeActivity.class);

        paidAnswer(); // WeChat reports the payment done (test only)
        awaitScreen(app, ConversionWinActivity.class);
        assertTrue(app.shows("支付成功"));
        app.click("tv_finish");
        assertTrue(recharge.isFinishing());
    }

    private void paidAnswer() {
        // Built by Robolectric directly, not through startActivity, so the answer reaches the app
        // as WeChat's callback screen would deliver it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code, which leads to the 支付成功 screen.
        paid.errCode = 0;
        entry.onResp(paid);
        app.settle();
    }

    /** Topping up the balance, as the buy flows open it; the order stays unpaid. */
    @Test
    public void topUpTheBalance() throws Exception {
        mineTab(app);
        app.start(BalanceRechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BalanceRechargeActivity.class)
                .putExtra("money", "0.00"));
        app.click("tv_submit");
        app.awaitToast("请点击已阅读并同意《积分充值协议》");
        app.click("iv_select");
        app.click("tv_submit");
        app.awaitToast("请输入充值金额");
        app.type("edt_money", "0");
        app.click("rllt_weixin");
        app.click("tv_submit");
        // An amount of 0 is refused as not a valid amount, while 88 makes an order of kind money.
        app.awaitToast("请输入正确的充值金额");
        app.type("edt_money", "88");
        app.click("tv_submit");
        app.await("the order", () -> app.server.store.find("recharge_orders", "money", "88") != null);
        JsonObject order = app.server.store.find("recharge_orders", "money", "88");
        assertEquals("money", order.get("kind").getAsString());
        awaitScreen(app, BalanceRechargeActivity.class);
    }

    /** The wallet: the payout account with its QR image, then withdrawing with the pay password. */
    @Test
    public void theWallet() throws Exception {
        mineTab(app);
        app.click("llyt_wallet");
        awaitScreen(app, MoneyActivity.class);
        assertEquals("0.00", ((TextView) app.view("tv_money")).getText().toString());

        app.click("tv_alipay_account");
        Activity account = app.current();
        assertTrue(account instanceof AccountActivity);
        app.click("right_title");
        // Binding without a QR image is refused first, even before a name is given.
        app.awaitToast("请选择二维码图片");
        app.type("edt_name", "张明");
        app.click("iv_picture");
        // The QR image is picked through ClinicJobsTest's helper on this account screen.
        ClinicJobsTest.pick(app, account, 188, 1);
        app.click("right_title");
        app.awaitToast("绑定成功");
        JsonObject card = app.server.store.find("payout_accounts", "name", "张明");
        // The uploaded image is stored under /uploads/; the rename below keeps it.
        assertTrue(card.get("image").getAsString().startsWith("/uploads/"));
        app.click("tv_alipay_account");
        assertEquals("张明", ((EditText) app.view("edt_name")).getText().toString());
        app.type("edt_name", "张明远"); // only the name changes: the stored picture stays
        app.click("right_title");
        app.awaitToast("绑定成功");
        assertEquals("张明远", card.get("name").getAsString());
        awaitScreen(app, MoneyActivity.class);

        // The pay password is set on the server, and the local flag setPayPwd("1") is set too:
        // without it the withdraw goes to the pay password screen instead, as withdrawChecks
        // shows.
        post(app, "user/cash_password", "cash_password", "135790");
        MyApplication.mPreferenceProvider.setPayPwd("1");
        doctor().addProperty("money", "100.00"); // earnings (test only)
        app.type("edt_money", "30");
        withdraw("135790");
        app.awaitToast("提现申请已提交");
        // 100.00 minus the 30 withdrawn leaves 70.00 in the store, on the screen, and a -30.00 row
        // in the list.
        assertEquals("70.00", doctor().get("money").getAsString());
        app.await("the new balance", () -> listed("-30.00") != null);
        assertEquals("70.00", ((TextView) app.view("tv_money")).getText().toString());
        assertNotNull(listed("提现到支付宝"));
    }

    /** Asks to withdraw and enters the pay password on the popup's keypad. */
    private void withdraw(String password) {
        app.click("tv_withdraw");
        // The keypad is read as rows of keys: each child of keyboard is cast to a ViewGroup whose
        // children are the keys.
        ViewGroup keys = (ViewGroup) app.view("keyboard");
        for (char digit : password.toCharArray()) {
            for (int row = 0; row < keys.getChildCount(); row++) {
                ViewGroup line = (ViewGroup) keys.getChildAt(row);
                for (int i = 0; i < line.getChildCount(); i++) {
                    View key = line.getChildAt(i);
                    // Every key whose text is the digit is clicked, once per digit of the
                    // password; 135790 gives six clicks.
                    if (key instanceof TextView && ((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                        key.performClick();
                    }
                }
            }
        }
        // One settle after the last digit lets the app answer before the caller awaits the toast.
        app.settle();
    }

    /** The withdraw checks: an amount and a pay password. */
    @Test
    public void withdrawChecks() throws Exception {
        mineTab(app);
        app.click("llyt_wallet");
        app.click("tv_withdraw");
        // The amount is checked before the pay password; with an amount and no password the app
        // opens PlayPwdActivity.
        app.awaitToast("请输入提现金额");
        app.type("edt_money", "10");
        app.click("tv_withdraw");
        app.awaitToast("请先设置支付密码");
        awaitScreen(app, PlayPwdActivity.class);
    }

    /** A scanned code opens that doctor's profile; an unknown one is refused. */
    @Test
    public void scanACode() throws Exception {
        mineTab(app);
        app.click("iv_mine_scan");
        awaitScreen(app, ScanActivity.class);
        app.type("edt_code", "nobody");
        app.click("tv_submit");
        // A code that matches no user is refused; u-2 opens the profile of user 2, whose id is the
        // intent's int extra.
        app.awaitToast("无法识别的二维码");
        app.type("edt_code", "u-2");
        app.click("tv_submit");
        awaitScreen(app, FriendDetailActivity.class);
        assertEquals(2, app.current().getIntent().getIntExtra("id", 0));
    }

    /** My code with my card, shared through the share popup. */
    @Test
    public void shareMyCode() throws Exception {
        mineTab(app);
        app.click("tv_shape_info");
        awaitScreen(app, ShapeCodeActivity.class);
        assertEquals("张医生", ((TextView) app.view("tv_name")).getText().toString());
        ImageView code = (ImageView) app.view("iv_code");
        app.await("the code's picture, twice as wide as high as served (not the placeholder)", () -> {
            Bitmap shown = code.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) code.getDrawable()).getBitmap() : null;
            // Within 2 pixels of 2:1: 400×199 passes (|400 − 398| = 2), 400×198 fails (|400 − 396|
            // = 4).
            return shown != null && Math.abs(shown.getWidth() - 2 * shown.getHeight()) <= 2;
        });
        app.click("tv_share");
        // The share popup is open once its 朋友圈 option shows.
        assertTrue(app.shows("朋友圈"));
    }

    /** The contacts entry turns the tabs to the message tab. */
    @Test
    public void jumpToContacts() throws Exception {
        MainActivity main = mineTab(app);
        app.click("tv_address_books");
        // Page 3 of the tab shell's vp_main is the message tab.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }
}
