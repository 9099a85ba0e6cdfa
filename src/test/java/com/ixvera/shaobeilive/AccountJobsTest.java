package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMHub;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.ixvera.shaobeilive.ui.SplashActivity;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.LiveVideoActivity;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;
import com.ixvera.shaobeilive.ui.home.activity.VideoParticularsActivity;
import com.ixvera.shaobeilive.ui.login.BasicMessageActivity;
import com.ixvera.shaobeilive.ui.login.UserAgreementActivity;
import com.ixvera.shaobeilive.ui.mine.activity.CommodityDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PwdWinActivity;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The start and account jobs, from the start screen against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp") // tall enough that the screens show whole
public class AccountJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        EMHub.restart();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Launches the app as the launcher does and lets the splash screen's two seconds pass. */
    private MainActivity startApp() {
        launch(null);
        Activity current = app.current();
        assertTrue("the splash leads to the tab shell, not " + current, current instanceof MainActivity);
        return (MainActivity) current;
    }

    private void launch(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (link != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        app.start(SplashActivity.class, intent);
        app.advance(2100);
    }

    private static int pages(Activity main) {
        return ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter().getCount();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Logged out, home and mine; a verified doctor gets all five tabs. */
    @Test
    public void startLandsOnTheTabsThatTheStoredDoctorStatusAllows() throws Exception {
        MainActivity guest = startApp();
        assertEquals(2, pages(guest));
        assertFalse(shown(guest, R.id.rb_main_tea));
        assertFalse(shown(guest, R.id.rb_main_discount));
        assertTrue(app.shows("首页"));

        app.signIn("13800000001", "123456");
        MainActivity doctor = startApp();
        assertEquals(5, pages(doctor));
        assertTrue(shown(doctor, R.id.rb_main_tea) && shown(doctor, R.id.rb_main_discount) && shown(doctor, R.id.rb_main_chat));
    }

    /** A rejected doctor sees home and mine and is asked to resubmit. */
    @Test
    public void aRejectedDoctorGetsHomeAndMineAndIsAskedToResubmit() throws Exception {
        app.signIn("13800000003", "123456");
        assertEquals(2, pages(startApp()));
        assertTrue(app.shows("审核未通过"));
        app.clickTextIn("审核未通过", "确定");
        assertTrue(app.current() instanceof BasicMessageActivity);
    }

    /** A shared link opens its screen; each type of gotoJumpFromUrl. */
    @Test
    public void aSharedLinkOpensItsScreen() {
        launch("shaobeilive://type=7!contentid=5!state=0");
        Activity article = app.current();
        assertTrue(article instanceof ArticleActivity);
        assertEquals("health", article.getIntent().getStringExtra("change"));
        assertEquals("5", article.getIntent().getStringExtra("id"));

        Object[][] links = {
                {"type=1!contentid=3!state=1", LiveVideoActivity.class, null},
                {"type=1!contentid=3!state=2", VideoParticularsActivity.class, "WaitLive"},
                {"type=1!contentid=3!state=3", VideoParticularsActivity.class, "livePlay"},
                {"type=2!contentid=3!state=0", VideoParticularsActivity.class, "video"},
                {"type=3!contentid=3!state=0", MeetingActivity.class, null},
                {"type=4!contentid=3!state=0", ArticleActivity.class, "treat"},
                {"type=5!contentid=3!state=0", ArticleActivity.class, "exchange"},
                {"type=6!contentid=3!state=0", ArticleActivity.class, "study"},
                {"type=9!contentid=3!state=0", ArticleActivity.class, "libray"},
                {"type=8!contentid=3!state=0", CommodityDetailsActivity.class, null},
        };
        for (Object[] link : links) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("data_key", "shaobeilive://" + link[0]);
            Robolectric.buildActivity(MainActivity.class, intent).setup();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull((String) link[0], started);
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), started.getComponent().getClassName());
            if (link[2] != null) {
                String extra = started.hasExtra("video") ? started.getStringExtra("video") : started.getStringExtra("change");
                assertEquals((String) link[0], link[2], extra);
            }
        }
    }

    /** A newer server version offers the update, whose package downloads. */
    @Test
    public void aNewerVersionIsOffered() throws Exception {
        Activity main = startApp();
        app.await("update dialog", () -> app.shows("发现新版本"));
        assertTrue(app.shows("1.1.0：修复已知问题"));
        app.clickText("立即更新");
        app.awaitToast("下载完成");
        byte[] apk = Files.readAllBytes(new File(main.getCacheDir(), "shaobeilive-1.1.0.apk").toPath());
        assertEquals("the package (a zip), not an error", "PK", new String(apk, 0, 2, StandardCharsets.US_ASCII));
    }

    /** With notifications off the app asks to turn them on and opens the settings. */
    @Test
    public void notificationsOffShowsThePromptThatOpensTheSettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        startApp();
        assertTrue(app.shows("请开启通知栏权限？"));
        app.clickTextIn("请开启通知栏权限？", "确定");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.systemIntents.get(app.systemIntents.size() - 1).getAction());
    }

    /** A chat message from another user raises a notification titled with the sender's nickname. */
    @Test
    public void aChatMessageRaisesANotificationWithTheSendersName() throws Exception {
        app.signIn("13800000001", "123456");
        startApp();
        EMMessage message = EMMessage.createTxtSendMessage("明天的会诊改到下午", "shaobei1");
        message.setAttribute("type", 3);
        EMHub.sendAs("shaobei2", message);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        app.await("a notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("李医生", shadowOf(n).getContentTitle().toString());
        assertEquals("明天的会诊改到下午", shadowOf(n).getContentText().toString());
    }

    private void openLogin() {
        app.click("rb_main_mine");
        assertTrue(app.shows("您还没有登录，是否去登录?"));
        app.clickTextIn("您还没有登录，是否去登录?", "确定");
        assertNotNull("the login popup", AppDriver.find("edt_phone"));
    }

    /** The login gate: a gated tab while logged out asks to log in; password login. */
    @Test
    public void passwordLoginFromTheLoginGate() throws Exception {
        MainActivity before = startApp();
        openLogin();
        app.type("edt_phone", "13800000001");
        app.type("edt_pwd", "123456");
        app.view("tv_register").performClick();
        // the login's answer is handled; the tab shell it opens (which sets the chat user anew) is not started yet
        for (int i = 0; i < 300 && LoginCheckUtils.check(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the chat user is the id, not the nickname", "1", EaseConstant.userId);
        app.settle();
        assertTrue(before.isFinishing());
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(5, pages(app.current()));
        assertEquals("1", MyApplication.mPreferenceProvider.getUId());
        assertFalse(LoginCheckUtils.check());
        assertEquals("shaobei1", EMClient.getInstance().getCurrentUser());
    }

    /** Wrong input shows the code's own messages and logs nobody in. */
    @Test
    public void loginRefusesWrongInputWithTheCodesMessages() {
        startApp();
        openLogin();
        String[][] cases = {
                {"", "123456", "请输入手机号"},
                {"12345", "123456", "请输入正确的手机号"},
                {"13800000001", "123", "密码至少六位"},
                {"13800000001", "654321", "密码错误"},
        };
        for (String[] c : cases) {
            app.type("edt_phone", c[0]);
            app.type("edt_pwd", c[1]);
            app.click("tv_register");
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue("nobody is logged in", LoginCheckUtils.check());
    }

    /** Log in with an SMS code; a wrong code is refused and the right one can be typed in at once. */
    @Test
    public void smsCodeLogin() {
        startApp();
        openLogin();
        app.click("tv_code");
        app.type("edt_phone", "13800000001");
        app.click("tv_gain_code");
        String code = app.server.smsCode("login", "13800000001");
        assertNotNull(code);
        app.type("edt_code", "000000".equals(code) ? "111111" : "000000");
        int toasts = ShadowToast.shownToastCount();
        app.click("tv_register");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("the message shows once", toasts + 1, ShadowToast.shownToastCount());
        assertTrue("nobody is logged in", LoginCheckUtils.check());

        // the popup stays with the input, so the right code can be typed in at once
        assertEquals("13800000001", ((TextView) app.view("edt_phone")).getText().toString());
        app.type("edt_code", code);
        app.click("tv_register");
        assertEquals("1", MyApplication.mPreferenceProvider.getDoctorStatus());
        assertEquals(5, pages(app.current()));
    }

    /** Register (a wrong code is refused), then submit the qualification profile, which waits for review. */
    @Test
    public void registerThenSubmitTheQualificationProfile() throws Exception {
        startApp();
        openLogin();
        app.click("tv_tab_register");
        app.type("edt_enroll_phone", "13900000009");
        app.click("vcb_enroll_gain_code");
        String code = app.server.smsCode("register", "13900000009");
        app.type("edt_enroll_code", "000000".equals(code) ? "111111" : "000000");
        app.type("edt_enroll_pwd", "abc12345");
        app.click("tv_enroll_register");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        app.type("edt_enroll_code", code);
        app.click("tv_enroll_register");
        Activity form = app.current();
        assertTrue(form instanceof BasicMessageActivity);
        JsonObject user = app.server.store.find("users", "mobile", "13900000009");
        assertEquals(user.get("id").getAsString(), MyApplication.mPreferenceProvider.getUId());

        app.type("edt_name", "赵医生");
        app.click("tv_age");
        app.clickText("确定");
        app.type("edt_major", "皮肤科");
        app.click("tv_clinical");
        app.clickText("确定");
        app.type("tctv_hospital", "北京协和医院");
        app.click("tv_section");
        app.clickText("确定");
        app.click("tv_select_jigou");
        app.clickText("确定");
        app.click("tv_rank");
        app.clickText("确定");
        app.click("tv_province");
        app.clickText("确定");
        app.click("tv_save");
        assertEquals("请选择医生资格证", ShadowToast.getTextOfLatestToast());
        app.click("iv_up_image");
        ClinicJobsTest.pick(app, form, PictureConfig.CHOOSE_REQUEST, 1);
        app.click("tv_save");

        assertEquals("赵医生", user.get("nickname").getAsString());
        assertEquals("北京协和医院", user.get("hospital").getAsString());
        assertTrue(user.get("qualification_image").getAsString().startsWith("/uploads/"));
        Activity main = app.current();
        assertTrue(main instanceof MainActivity);
        assertEquals("0", MyApplication.mPreferenceProvider.getDoctorStatus());
        assertEquals(2, pages(main));
    }

    /** The register page opens the user agreement. */
    @Test
    public void theUserAgreementIsShown() {
        startApp();
        openLogin();
        app.click("tv_tab_register");
        app.click("tv_enroll_agreement");
        assertTrue(app.current() instanceof UserAgreementActivity);
        assertTrue(app.shows("欢迎使用本应用"));
    }

    /** Reset a forgotten password with an SMS code, then back to the login. */
    @Test
    public void resetAForgottenPassword() {
        startApp();
        openLogin();
        app.click("tv_forget_pwd");
        app.type("edt_phone", "13800000002");
        app.click("vcb_gain_code");
        app.type("edt_code", app.server.smsCode("resetpwd", "13800000002"));
        app.type("edt_pwd", "newpass88");
        app.click("tv_submit");
        assertEquals("newpass88", app.server.store.find("users", "mobile", "13800000002").get("password").getAsString());
        assertTrue(app.current() instanceof PwdWinActivity);
    }

    /** When the chat session is taken over elsewhere, the app logs in to chat again. */
    @Test
    public void chatLogsInAgainAfterAConnectionConflict() throws Exception {
        app.signIn("13800000001", "123456");
        startApp();
        assertEquals("shaobei1", EMClient.getInstance().getCurrentUser());
        EMHub.loginElsewhere("shaobei1");
        app.settle();
        assertEquals("shaobei1", EMClient.getInstance().getCurrentUser());
    }
}
