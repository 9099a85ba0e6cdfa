/*
 * Drives the video course screens end to end under Robolectric through an AppDriver, against the
 * backend replacement, and seeds and reads its store to check what the app sent. Tests sign in as
 * a verified doctor, as an unverified account or as no one. They open screens with intents built
 * the way the callers build them, tap views by id or by text, and assert screens, toasts, view
 * texts and stored rows. The static helpers look for views by text across every root the driver
 * reports and are package-visible, so other job tests can share them. setUp resets the app's
 * static state before the driver is made.
 */
package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMHub;
import com.ixvera.shaobeilive.pop.BuyPopup;
import com.ixvera.shaobeilive.pop.ExChangePublishPopup;
import com.ixvera.shaobeilive.pop.ExchangeClassPopup;
import com.ixvera.shaobeilive.pop.PhotoSelectPopup;
import com.ixvera.shaobeilive.ui.SplashActivity;
import com.ixvera.shaobeilive.ui.home.activity.VideoActivity;
import com.ixvera.shaobeilive.ui.home.fragment.HomePageFragment;
import com.ixvera.shaobeilive.ui.home.activity.VideoParticularsActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.MightVideoActivty;
import com.ixvera.shaobeilive.ui.home.video.activity.MyBuyVideoActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.QuestionnaireActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.BalanceRechargeActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;

import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The video course jobs, from their entry screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp") // tall enough that the screens show whole
public class CourseJobsTest {

    /**
     * The seeded accounts: the doctor passes identity checks and the other does not; both sign in
     * with the same password below.
     */
    static final String DOCTOR = "13800000001";
    static final String UNVERIFIED = "13800000002";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Runs before the driver is made, so the new app instance meets none of the static state
        // left behind by a previous test.
        newProcess();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** What a new process of the app starts with: no chat session, no popup singletons, no open guard. */
    static void newProcess() {
        EMHub.restart();
        // Static fields can outlive a test, so the home page's click flag is cleared here.
        HomePageFragment.isClick = false;
        // Each popup singleton is fetched with null and destroyed, so no later getInstance
        // receives one made for an earlier test's screen.
        BuyPopup.getInstance(null).onDestory();
        ExchangeClassPopup.getInstance(null).onDestroy();
        ExChangePublishPopup.getInstance(null).onDestroy();
        PhotoSelectPopup.getInstance(null).onDestroy();
    }

    /** Ends the scroll of every pager that the app moved to another page. */
    static void endScrolls(AppDriver app) {
        // Walks every root and ends every pager, then settles once.
        for (View root : AppDriver.roots()) {
            endScrolls(root);
        }
        app.settle();
    }

    /** Starts a screen the way its callers do, with string or int extras in pairs. */
    static Activity open(AppDriver app, Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come in name and value pairs, so the count must be even; an Integer value goes in
        // as an int extra, and any other value is cast to String.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        Activity activity = app.start(cls, intent);
        // Settles after the start, so callers see the screen after its first load.
        app.settle();
        return activity;
    }

    /** Taps a tab of a tab strip (its text sits in the tab's view); the pager's scroll then ends. */
    static void tab(AppDriver app, String title) {
        // Ending the scroll places the new page at its final offset before the next lookup by
        // text.
        View text = shownText(title);
        assertNotNull("no tab " + title, text);
        ((View) text.getParent()).performClick();
        app.settle();
        endScrolls(app);
    }

    private static void endScrolls(View view) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // Snaps the pager to its current page's offset; for example, page 2 of a pager 1080 px
            // wide with no margin scrolls to 2160.
            pager.scrollTo(pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()), 0);
        }
        // Pagers nested inside another pager's pages are ended too, because the walk goes on into
        // every group.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endScrolls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Taps the list row that shows the text. */
    static void row(AppDriver app, String text) {
        // Precondition: the text sits inside a RecyclerView row, and the failure message lists
        // every text on screen.
        View view = shownText(text);
        assertNotNull("no row " + text + " in " + AppDriver.texts(), view);
        // Climbs to the direct child of the RecyclerView, so the tap goes to the row's item view
        // and not to the label.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle();
    }

    static View shownText(String text) {
        for (View root : AppDriver.roots()) {
            View found = withText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        // Checks the visibility flag rather than isShown: a GONE or INVISIBLE view cuts off its
        // subtree, but a visible view that is scrolled off screen still matches, which has()
        // relies on.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters, so a styled CharSequence matches as well as a
        // plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a shown view (on the screen or scrolled off it) has that text. */
    static boolean has(String text) {
        return shownText(text) != null;
    }

    static String text(String id) {
        return ((TextView) AppDriver.find(id)).getText().toString();
    }

    static boolean shown(String id) {
        return AppDriver.find(id) != null;
    }

    /** The course screen as a tap on a course opens it, past the mobile-data prompt. */
    private VideoDetailsActivity course(int id) {
        // The course id goes in as an int extra, just as a row tap passes it.
        VideoDetailsActivity screen = (VideoDetailsActivity) open(app, VideoDetailsActivity.class, "id", id);
        // The mobile-data prompt is accepted only when it shows, so either way callers land on the
        // course screen.
        if (app.shows("是否开启移动流量自动播放？")) {
            app.clickTextIn("是否开启移动流量自动播放？", "确定");
        }
        return screen;
    }

    /** Types a pay password on the payment popup's keypad. */
    static void payPassword(AppDriver app, String digits) {
        for (char digit : digits.toCharArray()) {
            // Keys are looked up only inside the keyboard view, so the same digit shown elsewhere
            // is never tapped.
            withText(AppDriver.find("keyboard"), String.valueOf(digit)).performClick();
        }
        // Settles once, after the last digit.
        app.settle();
    }

    private JsonObject user(String mobile) {
        // Returns the stored row itself; tests edit it in place to change the score or the pay
        // password.
        return app.server.store.find("users", "mobile", mobile);
    }

    /** Free and premium courses, each by category; a course opens its page. */
    @Test
    public void browseCoursesByKindAndCategory() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, MightVideoActivty.class);
        // The list first shows free courses only, with no premium title among them.
        assertTrue(app.shows("面部年轻化注射技术要点") && app.shows("光电治疗常见并发症处理"));
        assertFalse(app.shows("玻尿酸填充进阶课程"));
        // A category tab narrows the list to that category.
        tab(app, "光电治疗");
        assertTrue(app.shows("光电治疗常见并发症处理"));
        assertFalse(app.shows("面部年轻化注射技术要点"));

        tab(app, "精品");
        assertTrue(app.shows("玻尿酸填充进阶课程") && app.shows("皮肤屏障修复与管理"));
        // On failure the message lists every text on screen.
        assertFalse(AppDriver.texts().toString(), app.shows("光电治疗常见并发症处理"));
        row(app, "玻尿酸填充进阶课程");
        Activity page = app.current();
        assertTrue(page instanceof VideoDetailsActivity);
        // Tapping a row passes the course id as an int extra.
        assertEquals(201, page.getIntent().getIntExtra("id", 0));
    }

    /** The login gate: a guest who taps a course is asked to log in and stays on the list. */
    @Test
    public void aGuestMustLogInToOpenACourse() {
        open(app, MightVideoActivty.class);
        row(app, "面部年轻化注射技术要点");
        assertTrue(app.shows("您还没有登录，是否去登录?"));
        // The guest gets a login prompt and stays on the list.
        assertTrue(app.current() instanceof MightVideoActivty);
    }

    /** A free course asks about mobile data, plays, counts the play and earns points once. */
    @Test
    public void watchAFreeCourse() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, VideoDetailsActivity.class, "id", 1);
        assertTrue(app.shows("是否开启移动流量自动播放？"));
        app.clickTextIn("是否开启移动流量自动播放？", "确定");
        // Accepting the prompt leaves the player playing.
        assertEquals(SuperPlayerConst.PLAYSTATE_PLAYING, ((SuperPlayerView) AppDriver.find("video_view")).getPlayState());
        // The label reads 128 while the stored count becomes 129 for this opening.
        assertEquals("128次播放量", text("tv_video_play"));
        assertTrue(shown("llyt_edit_comment"));
        assertFalse(shown("llyt_apply"));
        JsonObject video = app.server.store.find("videos", "id", "1");
        assertEquals(129, video.get("play_num").getAsInt());
        // Polls for the score instead of reading it at once; the points log then holds the
        // matching +2.
        app.await("points for watching", () -> user(DOCTOR).get("score").getAsInt() == 2);
        assertEquals("+2", app.server.store.find("points_log", "user_id", "1").get("change").getAsString());

        app.back();
        course(1);
        // Reopening counts another play, 130, but the score stays at 2.
        assertEquals(130, video.get("play_num").getAsInt());
        assertEquals("points only once a course", 2, user(DOCTOR).get("score").getAsInt());
    }

    /** The paid gate: an unbought course shows its price, plays the preview, then stops and offers to buy. */
    @Test
    public void aPaidCoursePlaysItsPreviewThenShowsTheBuyPanel() throws Exception {
        app.signIn(DOCTOR, "123456");
        course(201);
        // An unbought course shows the apply bar and its money and points price, with no comment
        // box.
        assertTrue(shown("llyt_apply"));
        assertEquals("99.00元/990积分", text("tv_integral"));
        assertEquals("已购买：36", text("tv_buy_num"));
        assertFalse("no comments before buying", shown("llyt_edit_comment"));
        assertTrue(app.shows("正在播放"));
        assertFalse(shown("llyt_buy"));
        // The preview leaves the stored play count at 342.
        assertEquals("no play counted for a preview", 342, app.server.store.find("videos", "id", "201").get("play_num").getAsInt());

        // Polls until the preview stops and the buy panel appears.
        app.await("the preview ends after free_duration", () -> shown("llyt_buy"));
        assertTrue(app.shows("已停止") && app.shows("99.00元/990积分购买"));
        app.settle();
        // The backend records the preview's end for course 201.
        assertEquals("201", app.server.store.table("free_ends").get(0).getAsJsonObject().get("item_id").getAsString());
    }

    /** The buy panel's recharge routes open the recharge screens; with points the pay password is checked; the order stays unpaid. */
    @Test
    public void buyACourse() throws Exception {
        app.signIn(DOCTOR, "123456");
        course(201);
        app.click("tv_apply");
        assertTrue(app.shows("购买视频") && app.shows("99.00元/990积分") && app.shows("(余额0.00元)"));
        // With the balance option chosen, recharging opens balance recharge.
        app.clickTextIn("购买视频", "充值购买");
        assertTrue(app.current() instanceof BalanceRechargeActivity);
        app.back();
        app.click("tv_apply");
        // With the points option chosen, recharging opens points recharge.
        app.click("rllt_integral");
        app.clickTextIn("购买视频", "充值购买");
        assertTrue(app.current() instanceof IntegralRechargeActivity);
        app.back();

        // points earned by watching; no pay password set yet
        app.back();
        // Gives the doctor 2 points, as watching a free course earns.
        user(DOCTOR).addProperty("score", 2);
        course(201);
        app.click("tv_apply");
        app.click("rllt_integral");
        app.clickTextIn("购买视频", "立即购买");
        // With no pay password stored, buying asks the user to set one first.
        app.clickTextIn("请先设置支付密码", "确定");
        assertTrue(app.current() instanceof PlayPwdActivity);
        app.back();
        app.back();

        user(DOCTOR).addProperty("cash_password", "135790");
        user(DOCTOR).addProperty("is_cash_password", 1);
        // Signs in again after the stored user row has been edited.
        app.signIn(DOCTOR, "123456");
        course(201);
        // A wrong password is refused; the right one then fails on points: 990 needed minus 2 held
        // leaves 988.
        for (String[] attempt : new String[][]{{"111111", "支付密码错误"}, {"135790", "积分不足，还差988积分"}}) {
            app.click("tv_apply");
            app.click("rllt_integral");
            app.clickTextIn("购买视频", "立即购买");
            assertTrue(app.shows("请输入支付密码"));
            payPassword(app, attempt[0]);
            // Polls until the shown toast matches the expected text.
            app.await(attempt[1], () -> attempt[1].equals(AppDriver.toast()));
        }
        // Neither failed attempt stored an order.
        assertEquals(0, app.server.store.table("video_orders").size());
        app.click("tv_apply");
        app.click("rllt_weixin");
        app.clickTextIn("购买视频", "立即购买");
        assertTrue("still unbought", shown("llyt_apply"));
        // Choosing WeChat stores one order while the course stays unbought.
        assertEquals(1, app.server.store.table("video_orders").size());
    }

    /** Comments and their gates: a verified doctor comments; an unverified one is refused; a guest is asked to log in. */
    @Test
    public void commentOnACourse() throws Exception {
        app.signIn(DOCTOR, "123456");
        course(1);
        app.click("tv_issue");
        // An empty comment is refused.
        assertEquals("请输入评论内容", AppDriver.toast());
        app.type("edt_comment", "注射层次讲得很透彻");
        app.click("tv_issue");
        assertEquals("评论成功", AppDriver.toast());
        assertTrue(has("注射层次讲得很透彻"));
        // A successful post clears the input box.
        assertEquals("", text("edt_comment"));
        app.back();

        app.signIn(UNVERIFIED, "123456");
        course(1);
        app.type("edt_comment", "想请教一个问题");
        app.click("tv_issue");
        // The unverified account is refused even with text typed.
        assertEquals("该功能需通过身份验证", AppDriver.toast());
        app.back();

        // Clears the signed-in user, so the next opening is a guest's.
        com.ixvera.shaobeilive.utils.LoginCheckUtils.clearUserInfo();
        course(1);
        app.click("tv_issue");
        assertTrue(app.shows("您还没有登录，是否去登录?"));
        assertEquals(3, app.server.store.table("video_comments").size());
    }

    /** Like and collect toggle with their counts; sharing counts the share. */
    @Test
    public void likeCollectAndShareACourse() throws Exception {
        app.signIn(DOCTOR, "123456");
        course(1);
        // Liking and collecting each raise their count by one: 13 likes and 6 collects.
        app.click("tv_praise");
        assertEquals("点赞成功", AppDriver.toast());
        assertEquals("13", text("tv_praise"));
        app.click("tv_collect");
        assertEquals("收藏成功", AppDriver.toast());
        assertEquals("6", text("tv_collect"));
        app.click("tv_wx");
        assertEquals("分享成功", AppDriver.toast());
        app.click("tv_pal");
        assertEquals("分享成功", AppDriver.toast());
        app.back();

        // After reopening, the like stays, each share channel shows 1, and a second collect tap
        // takes the count back to 5.
        course(1);
        assertEquals("13", text("tv_praise"));
        assertEquals("1", text("tv_wx"));
        assertEquals("1", text("tv_pal"));
        app.click("tv_collect");
        assertEquals("已取消收藏", AppDriver.toast());
        assertEquals("5", text("tv_collect"));
        // The share menu opens the further share targets.
        app.click("iv_shape");
        app.click("tv_qq");
        assertEquals("分享成功", AppDriver.toast());
    }

    /** At the end a course offers its questionnaire, whose answers are stored; another shows its advert. */
    @Test
    public void afterTheCourseAQuestionnaireOrAnAdvert() throws Exception {
        app.signIn(DOCTOR, "123456");
        course(1);
        // Jumping to the end makes the course finish at once.
        app.clickText("跳到结尾");
        app.settle();
        assertTrue(app.shows("是否填写问卷") && app.shows("课程满意度调查"));
        app.clickTextIn("是否填写问卷", "提交");
        assertTrue(app.current() instanceof QuestionnaireActivity);
        assertTrue(has("本课程内容对您是否有帮助？") && has("您希望增加哪类课程？"));
        // Tapping an option row records that answer.
        row(app, "很有帮助");
        row(app, "皮肤管理");
        app.click("right_title");
        assertEquals("提交成功", AppDriver.toast());
        assertTrue(app.current() instanceof VideoDetailsActivity);
        // Answers are stored one row per question, and a choice is kept as a JSON array string.
        JsonObject answer = app.server.store.find("questionnaire_answers", "title", "您希望增加哪类课程？");
        assertEquals("201", answer.get("questionnaire_id").getAsString());
        assertEquals("[\"皮肤管理\"]", answer.get("answer").getAsString());
        app.back();

        // Course 2 ends with an advert over the player instead of a questionnaire.
        course(2);
        app.clickText("跳到结尾");
        app.settle();
        assertTrue(shown("tv_advertising") && shown("iv_video")); // the advert over the ended player
        assertFalse(app.shows("是否填写问卷"));
    }

    /** A course that offers a questionnaire but has none ends quietly. */
    @Test
    public void aCourseWithoutItsQuestionnaireEndsQuietly() throws Exception {
        // Setting que_id to 0 makes course 1 have no questionnaire.
        app.server.store.find("videos", "id", "1").addProperty("que_id", 0);
        app.signIn(DOCTOR, "123456");
        course(1);
        app.clickText("跳到结尾");
        app.settle();
        assertTrue(app.current() instanceof VideoDetailsActivity);
        assertFalse(app.shows("是否填写问卷"));
    }

    /** Signing up from a course page, once. */
    @Test
    public void signUpFromACoursePage() throws Exception {
        app.signIn(DOCTOR, "123456");
        course(201);
        app.click("tv_immediately_apply");
        assertEquals("报名成功", AppDriver.toast());
        assertFalse(shown("tv_immediately_apply"));
        // Signing up stores a toggle row for course 201, and the sign-up button disappears.
        assertEquals("201", app.server.store.table("toggles").get(0).getAsJsonObject().get("item_id").getAsString());
        app.back();
        course(201);
        app.click("tv_immediately_apply");
        // Signing up a second time is refused with an already-signed-up message.
        assertEquals("您已报名", AppDriver.toast());
    }

    /** Marks a course bought, as only a paid answer from the payment service would. */
    private void paid(String mobile, int videoId) {
        // A paid row with status 1 for this user and course; video_id is kept as a string.
        JsonObject order = new JsonObject();
        order.add("user_id", user(mobile).get("id"));
        order.addProperty("video_id", String.valueOf(videoId));
        order.addProperty("status", 1);
        app.server.store.insert("video_orders", order);
    }

    /** The mine tab lists the courses bought, searchable; a bought course plays whole with comments. */
    @Test
    public void myPurchasedCoursesWithSearch() throws Exception {
        app.signIn(DOCTOR, "123456");
        paid(DOCTOR, 201);
        paid(DOCTOR, 202);
        // Starts the app through the splash screen; advancing the clock by 2100 ms lets it move
        // on.
        app.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.advance(2100);
        app.settle();
        app.click("rb_main_mine");
        app.clickText("已购课程");
        assertTrue(app.current() instanceof MyBuyVideoActivity);
        assertTrue(app.shows("玻尿酸填充进阶课程") && app.shows("皮肤屏障修复与管理"));
        // The search runs only on the keyboard's action key, which the line below sends.
        app.type("edt_search", "屏障");
        TextView search = (TextView) AppDriver.find("edt_search");
        search.onEditorAction(search.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION); // the keyboard's action key
        app.settle();
        assertFalse(app.shows("玻尿酸填充进阶课程"));
        row(app, "皮肤屏障修复与管理");
        if (app.shows("是否开启移动流量自动播放？")) {
            app.clickTextIn("是否开启移动流量自动播放？", "确定");
        }
        assertTrue(app.current() instanceof VideoDetailsActivity);
        assertFalse(shown("llyt_apply"));
        assertTrue(shown("llyt_edit_comment"));
        // The bought course plays in full and its stored play count reaches 96.
        assertEquals(96, app.server.store.find("videos", "id", "202").get("play_num").getAsInt());
    }

    /** A shared v1 video link; its password is checked (a wrong one closes it); comments, like, collect, share. */
    @Test
    public void legacyVideoFromALink() throws Exception {
        app.signIn(DOCTOR, "123456");
        // The shared link goes through the splash screen, just as an outside app's view intent
        // would.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("shaobeilive://type=2!contentid=203!state=0"));
        app.start(SplashActivity.class, link);
        app.advance(2100);
        Activity page = app.current();
        assertTrue(page instanceof VideoParticularsActivity);
        assertTrue(shown("edt_password"));
        // A wrong password shows an error and finishes the page.
        app.type("edt_password", "1234");
        app.click("tv_submit");
        assertEquals("密码错误", AppDriver.toast());
        assertTrue(page.isFinishing());

        // The link is opened again, and the right password then reveals the video.
        app.start(SplashActivity.class, link);
        app.advance(2100);
        app.settle();
        app.type("edt_password", "8888");
        app.click("tv_submit");
        assertFalse(shown("edt_password"));
        assertTrue(app.shows("院内培训：激光设备操作规范"));
        // Both openings add to the play count, which reaches 22.
        assertEquals("each opening counts", 22, app.server.store.find("videos", "id", "203").get("play_num").getAsInt());
        app.type("edt_comment", "规范很重要");
        app.click("tv_issue");
        assertEquals("评论成功", AppDriver.toast());
        assertTrue(has("规范很重要"));
        app.click("tv_praise");
        assertEquals("点赞成功", AppDriver.toast());
        assertEquals("2", text("tv_praise"));
        app.click("tv_collect");
        assertEquals("收藏成功", AppDriver.toast());
        app.click("tv_wx");
        assertEquals("分享成功", AppDriver.toast());
        // Sharing stores a share row for course 203.
        assertEquals("203", app.server.store.table("shares").get(0).getAsJsonObject().get("item_id").getAsString());
    }

    /** The v1 video list opens a course. */
    @Test
    public void legacyVideoList() throws Exception {
        app.signIn(DOCTOR, "123456");
        // The older video list opens the same course screen that the newer list uses.
        open(app, VideoActivity.class);
        assertTrue(app.shows("面部年轻化注射技术要点") && app.shows("玻尿酸填充进阶课程"));
        row(app, "面部年轻化注射技术要点");
        assertTrue(app.current() instanceof VideoDetailsActivity);
    }
}
