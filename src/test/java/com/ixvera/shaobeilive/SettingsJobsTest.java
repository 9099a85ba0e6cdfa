/*
 * Each test brings up a fresh app with a fresh backend replacement, reaches the mine tab through
 * MineJobsTest.mineTab, and opens the settings screen before any test body runs. The tests then
 * drive the screens by view id name and wait for a screen or a toast after each step. Their
 * results are checked both on screen and in the rows of app.server.store. The logged-in user is
 * the store's "users" row with id "1", which doctor() reads again after each change.
 */
package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMHub;
import com.ixvera.shaobeilive.ui.login.ForgetPwdActivity;
import com.ixvera.shaobeilive.ui.mine.activity.AboutActivity;
import com.ixvera.shaobeilive.ui.mine.activity.AddressActivity;
import com.ixvera.shaobeilive.ui.mine.activity.AffirmPwdActivity;
import com.ixvera.shaobeilive.ui.mine.activity.HelpActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PwdWinActivity;
import com.ixvera.shaobeilive.ui.mine.activity.SetActivity;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings jobs, from the mine tab's settings entry against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp") // tall enough that the screens show whole
public class SettingsJobsTest {

    private AppDriver app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // This runs before the driver is created, so the chat hub is reset ahead of each test's
        // app.
        EMHub.restart();
        app = new AppDriver();
        // The shell is kept so that logOut can tell the new MainActivity apart from this one.
        main = MineJobsTest.mineTab(app);
        app.click("tv_setting");
        MineJobsTest.awaitScreen(app, SetActivity.class);
    }

    @After
    public void tearDown() {
        // This runs after every test, failing ones too, so no driver is left open for the next
        // test.
        app.close();
    }

    private JsonObject doctor() {
        return app.server.store.find("users", "id", "1");
    }

    /** Types into the six-box code input of the pay password screens and submits. */
    private void enterCode(String code) {
        // The EditText inside the inputview container gets the whole code in one setText, not box
        // by box.
        MineJobsTest.find(app.view("inputview"), EditText.class).setText(code);
        app.click("tv_submit");
    }

    /** Clicks the control with that id in the list row that shows the text. */
    private void clickInRow(String text, String idName) {
        View row = MineJobsTest.listed(text);
        assertNotNull("no row shows " + text, row);
        // The id is looked up inside the row, so the control of that row is clicked, not the first
        // view with that id on screen.
        row.findViewById(AppDriver.id(idName)).performClick();
        app.settle();
    }

    /** Help and about show the server's texts; feedback is stored. */
    @Test
    public void helpAboutAndFeedback() {
        app.click("tv_help");
        MineJobsTest.awaitScreen(app, HelpActivity.class);
        assertTrue(app.shows("提现前请先设置支付密码"));
        app.back();
        app.click("tv_about");
        MineJobsTest.awaitScreen(app, AboutActivity.class);
        assertTrue(app.shows("面向医生的学习与交流平台"));
        app.back();

        app.click("tv_feedback");
        // Submitting before any text is typed must be refused with a toast.
        app.click("tv_submit");
        app.awaitToast("请输入反馈内容");
        app.click("tv_feedback");
        app.type("edt_name", "希望增加夜间模式");
        app.click("tv_submit");
        app.awaitToast("感谢您的反馈");
        assertEquals("1", app.server.store.find("feedbacks", "content", "希望增加夜间模式").get("user_id").getAsString());
    }

    /** Set the pay password (entered twice), then change it after the old one is checked. */
    @Test
    public void setThenChangeThePayPassword() {
        app.click("tv_pay_pwd");
        MineJobsTest.awaitScreen(app, PlayPwdActivity.class);
        // No cash_password is stored yet, so the screen asks for a new one; after the first save
        // it asks for the old one instead.
        assertEquals("请设置六位数支付密码", ((TextView) app.view("tv_hint")).getText().toString());
        // Five digits are rejected, and the screen stays put for the next try.
        enterCode("12345");
        app.awaitToast("请输入六位数支付密码");
        enterCode("135790");
        MineJobsTest.awaitScreen(app, AffirmPwdActivity.class);
        // The confirmation differs from 135790, so the save is refused and the right code is
        // entered again.
        enterCode("135791");
        app.awaitToast("两次密码不一致，请重新输入");
        enterCode("135790");
        app.awaitToast("设置成功");
        MineJobsTest.awaitScreen(app, SetActivity.class);
        assertEquals("135790", doctor().get("cash_password").getAsString());

        app.click("tv_pay_pwd");
        assertEquals("请输入原支付密码", ((TextView) app.view("tv_hint")).getText().toString());
        // The code 000000 does not match the stored 135790, so it is refused before the new code
        // is asked for.
        enterCode("000000");
        app.awaitToast("支付密码错误");
        enterCode("135790");
        MineJobsTest.awaitScreen(app, AffirmPwdActivity.class);
        enterCode("246802");
        app.awaitToast("设置成功");
        // The second save is polled with await instead of read once.
        app.await("the new pay password", () -> "246802".equals(doctor().get("cash_password").getAsString()));
    }

    /** Change the login password with an SMS code, then log in again with the new one. */
    @Test
    public void changeTheLoginPasswordThenLogInAgain() {
        app.click("tv_login_pwd");
        MineJobsTest.awaitScreen(app, ForgetPwdActivity.class);
        app.type("edt_phone", "13800000001");
        app.click("vcb_gain_code");
        // The code is taken from the backend replacement for the "resetpwd" purpose and this
        // phone, after vcb_gain_code asked for one.
        app.type("edt_code", app.server.smsCode("resetpwd", "13800000001"));
        app.type("edt_pwd", "newpass88");
        app.click("tv_submit");
        MineJobsTest.awaitScreen(app, PwdWinActivity.class);
        // After 4000 ms of the countdown one second is left, which the label must show.
        app.advance(4000);
        assertEquals("1s后自动跳转登录页面", ((TextView) app.view("tv_login")).getText().toString());
        app.advance(1000); // the countdown ends and the login popup opens
        app.type("edt_phone", "13800000001");
        // The old password 123456 no longer works after the change.
        app.type("edt_pwd", "123456");
        app.click("tv_register");
        app.awaitToast("密码错误");
        app.type("edt_pwd", "newpass88");
        app.click("tv_register");
        MineJobsTest.awaitScreen(app, MainActivity.class);
        // check() returns false once logged in here, and logOut expects true after logging out.
        assertFalse(LoginCheckUtils.check());
    }

    /** Shipping addresses: add, set the default, edit, delete. */
    @Test
    public void shippingAddresses() {
        app.click("tv_address");
        MineJobsTest.awaitScreen(app, AddressActivity.class);
        // On the list, right_title opens the form; the second click saves the empty form, which
        // must fail with a toast.
        app.click("right_title");
        app.click("right_title");
        app.awaitToast("请填写完整的收货信息");
        addAddress("张明", "13800000001", "北京市东城区帅府园1号");
        addAddress("李华", "13900000002", "上海市黄浦区瑞金二路197号");
        app.await("both addresses", () -> MineJobsTest.listed("上海市黄浦区") != null);
        // The first address saved becomes the default.
        assertEquals(1, app.server.store.find("addresses", "user_name", "张明").get("is_default").getAsInt());

        clickInRow("上海市黄浦区", "tv_default_address");
        app.awaitToast("已设为默认地址");
        // Setting 李华's address as default clears 张明's flag, so only one address stays default.
        assertEquals(0, app.server.store.find("addresses", "user_name", "张明").get("is_default").getAsInt());
        assertEquals(1, app.server.store.find("addresses", "user_name", "李华").get("is_default").getAsInt());

        clickInRow("北京市东城区", "tv_compile");
        app.type("edt_address", "北京市西城区西什库大街8号");
        app.click("right_title");
        app.await("the edited address", () -> MineJobsTest.listed("北京市西城区") != null);
        assertEquals("北京市西城区西什库大街8号", app.server.store.find("addresses", "user_name", "张明").get("user_address").getAsString());

        clickInRow("北京市西城区", "tv_delete");
        // The dialog is confirmed, and settle lets the delete run before the toast is awaited.
        app.clickTextIn("确认删除该地址吗？", "确定");
        app.settle();
        app.awaitToast("删除成功");
        assertNull(app.server.store.find("addresses", "user_name", "张明"));
        assertNull(MineJobsTest.listed("北京市西城区"));
    }

    private void addAddress(String name, String phone, String address) {
        // right_title saves when the form is open, so it is clicked only on the list to open a new
        // form. After the failed empty save, the form is still showing.
        if (app.current() instanceof AddressActivity) {
            app.click("right_title");
        }
        app.type("edt_name", name);
        app.type("edt_phone", phone);
        app.type("edt_address", address);
        app.click("right_title");
        app.awaitToast("保存成功");
    }

    /** Logging out clears the stored login and the chat login; the tabs go back to home and mine. */
    @Test
    public void logOut() throws Exception {
        // The token is kept so that the ended session can be tried against the server afterwards.
        String token = MyApplication.mPreferenceProvider.getToken();
        app.click("tv_logout");
        // A MainActivity other than the one from setUp shows that the tabs were rebuilt.
        app.await("a new tab shell", () -> app.current() instanceof MainActivity && app.current() != main);
        assertTrue(LoginCheckUtils.check());
        assertEquals("", MyApplication.mPreferenceProvider.getUId());
        assertNull(EMClient.getInstance().getCurrentUser());
        MainActivity shell = (MainActivity) app.current();
        // The logged-out shell has two pages, home and mine.
        assertEquals(2, ((ViewPager) shell.findViewById(R.id.vp_main)).getAdapter().getCount());
        // The old token is put back so that the post sends it, and the server must refuse it.
        MyApplication.mPreferenceProvider.setToken(token);
        assertTrue("the server ended the session", MineJobsTest.post(app, "v2/user/user_zx").contains("请先登录"));
    }
}
