/*
 * Drives the consultation screens end to end under Robolectric through an AppDriver, against a
 * backend replacement whose store the tests seed and then read back to check what the app sent.
 * Most tests reach the consultation centre through the clinic tab; one opens the cost screen
 * directly. They tap views by id or by text and assert the screen reached, the toasts and the
 * stored rows. Row, text and scroll helpers come from ClinicJobsTest. The local helpers find tabs
 * by their title, type on the pay keypad, capture WeChat pay requests through a proxy, and turn a
 * time-picker wheel so that its listener fires.
 */
package com.ixvera.shaobeilive;

import static com.ixvera.shaobeilive.ClinicJobsTest.clickInRow;
import static com.ixvera.shaobeilive.ClinicJobsTest.clickRow;
import static com.ixvera.shaobeilive.ClinicJobsTest.row;
import static com.ixvera.shaobeilive.ClinicJobsTest.scrolled;
import static com.ixvera.shaobeilive.ClinicJobsTest.shows;
import static com.ixvera.shaobeilive.ClinicJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMHub;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.AddMakeAppointmentActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.AffirmPayActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.CallCostActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.ConsultationActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.ConsultationOrderDetailActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.ConsultationSelectMemberActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.SetServiceActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.InviteCommentActivity;
import com.ixvera.shaobeilive.ui.mine.activity.PlayPwdActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.ixvera.video.activity.ConferenceActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The consultation jobs, from the clinic tab's consultation centre, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ConsultationJobsTest {

    /**
     * Made fresh in setUp and closed in tearDown; every helper and test reaches screens, views and
     * the backend store through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The same chat reset that CourseJobsTest.newProcess makes; the popup and guard resets of
        // that method are not made here.
        EMHub.restart();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Precondition of most tests: leaves the consultation centre as the current activity, and
     * fails at once if the tap lands anywhere else.
     */
    private void centre() throws Exception {
        ClinicJobsTest.clinicTab(app);
        app.click("tv_consultation");
        assertTrue(app.current() instanceof ConsultationActivity);
    }

    /** An order of the doctor's consultation with 周医生, unpaid unless a test marks it paid. */
    private JsonObject order(String sn, int status) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", 1);
        order.addProperty("order_sn", sn);
        order.addProperty("status", status);
        order.addProperty("nickname", "周医生");
        order.addProperty("sum_duration", "3");
        // The money and points fields feed the detail screen's total: com_monery 30 plus
        // serve_scort 900 gives the 930 points asserted beside serve_monery 600.00.
        order.addProperty("com_monery", 30);
        order.addProperty("serve_scort", 900);
        order.addProperty("serve_monery", "600.00");
        order.addProperty("create_time", "2026-11-20 10:00:00");
        order.addProperty("init_time", "2026-11-20 10:00:00");
        order.addProperty("end_time", "2026-11-20 10:03:00");
        // Returns the stored object; ordersAreListedWithTheirDetail edits it after the insert and
        // expects the change to reach what the app lists.
        return app.server.store.insert("consult_orders", order);
    }

    /** Clicks the tab of a tab strip by its title. */
    private void tab(String title) {
        // Every root the driver reports is searched, so a tab outside the activity's own window is
        // found too; the first shown match wins.
        for (View root : AppDriver.roots()) {
            TextView t = withText(root, title);
            if (t != null) {
                ((View) t.getParent()).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static TextView withText(View view, String text) {
        // isShown needs the view and every ancestor to be visible, so a copy of the same title on
        // a hidden page is skipped; hidden groups are still walked but yield no match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a pay password on the pay popup's keypad. */
    private void keypad(String digits) {
        // Each character is tapped as the key that shows it, in order, so "123456" makes six taps.
        for (char c : digits.toCharArray()) {
            app.clickText(String.valueOf(c));
        }
    }

    /** With no unpaid order a consultation starts with picking members; an unpaid one blocks it and offers to pay it. */
    @Test
    public void anUnpaidOrderBlocksNewConsultationsAndOffersPayingIt() throws Exception {
        centre();
        app.click("rllt_consultation");
        assertTrue(app.current() instanceof ConsultationSelectMemberActivity);
        // Inserted while the member picker is open, so the centre must pick up the new unpaid
        // order when the test comes back to it.
        order("HZ20261120100000", 0);
        app.back();
        assertEquals("1", text(app.current().findViewById(R.id.tv_consultation_order_number)));
        app.click("rllt_consultation");
        // Confirming the blocking dialog leads straight to paying, and the pay screen receives the
        // unpaid order's number.
        app.clickTextIn("您有一笔会诊订单未支付，\n请支付之后再使用该功能！", "OK");
        Activity pay = app.current();
        assertTrue(pay instanceof AffirmPayActivity);
        assertEquals("HZ20261120100000", pay.getIntent().getStringExtra("order_sn"));
    }

    /** The service fee is set in money (or points); an empty form is refused. */
    @Test
    public void theServiceFeeIsSet() throws Exception {
        centre();
        app.click("right_title");
        assertTrue(app.current() instanceof SetServiceActivity);
        app.click("tv_submit");
        // An empty form is refused before anything is stored.
        app.awaitToast("请输入金额或者积分");
        app.type("edt_money", "80");
        app.click("tv_submit");
        app.awaitToast("设置成功");
        JsonObject doctor = row(app, "users", 1);
        // A money-only fee is stored with two decimals, and the points fee stays zero.
        assertEquals("80.00", doctor.get("serve_money").getAsString());
        assertEquals(0, doctor.get("serve_score").getAsInt());
    }

    /** Picked doctors are called over the conference; hanging up leads to the call's cost. */
    @Test
    public void aVideoConsultationIsStartedWithPickedDoctors() throws Exception {
        centre();
        app.click("rllt_consultation");
        app.click("tv_video");
        // Starting a call with nobody picked is refused.
        app.awaitToast("请选择参会人员");
        clickRow(app, "周医生");
        clickRow(app, "何医生");
        // The header counts the two picks against ten.
        shows(app, "选择人员(2/10)");
        app.click("tv_video");

        assertTrue(app.current() instanceof ConferenceActivity);
        shows(app, "视频会诊", "我  已加入", "周医生  等待加入");
        // The conference group is stored with the two picked members' ids joined by a comma.
        JsonObject group = app.server.store.find("consult_groups", "member", "401,402");
        assertNotNull(group);
        // The invitation reaches the second member as a text message in that member's chat
        // conversation.
        assertEquals("快来加入会议", ((com.hyphenate.chat.EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("shaobei402").getLastMessage().getBody()).getMessage());
        app.click("tv_hang_up");
        Activity cost = app.current();
        assertTrue(cost instanceof CallCostActivity);
        // Hanging up hands the stored group's id to the cost screen, the same extra that
        // theCostOfACallIsSettled passes by hand.
        assertEquals(group.get("group_id").getAsString(), cost.getIntent().getStringExtra("group_id"));
    }

    /** The cost of a call (its minutes, the members' fees) is settled, with free minutes deducted on request. */
    @Test
    public void theCostOfACallIsSettled() throws Exception {
        // Signs in and seeds the group directly, skipping the conference, so the cost screen is
        // the first screen opened.
        app.signIn("13800000001", "123456");
        JsonObject group = new JsonObject();
        group.addProperty("user_id", 1);
        group.addProperty("member", "401,402");
        group.addProperty("group_id", "consult9");
        group.addProperty("started", System.currentTimeMillis() - 150_000); // a call of two and a half minutes
        group.addProperty("create_time", "2026-11-20 10:00:00");
        app.server.store.insert("consult_groups", group);
        app.start(CallCostActivity.class, new Intent(RuntimeEnvironment.getApplication(), CallCostActivity.class)
                .putExtra("group_id", "consult9"));

        // A call of 150 seconds is expected to show as 3 minutes, so a started minute counts as a
        // whole one.
        shows(app, "周医生、何医生", "3分钟", "30积分", "1500积分");
        app.click("llyt_select");
        // Choosing the free-minutes option brings the total down to 0 points.
        assertEquals("0积分", text((TextView) app.view("tv_call_total_money_summation")));
        // By the time the screen has loaded, the order for this call already exists, keyed by the
        // group id in its flock field.
        JsonObject order = app.server.store.find("consult_orders", "flock", "consult9");
        app.click("tv_affirm_pay");
        assertTrue(app.current() instanceof AffirmPayActivity);
        assertEquals(order.get("order_sn").getAsString(), app.current().getIntent().getStringExtra("order_sn"));
    }

    /** The orders to pay and the completed ones, with their detail; the order number is copied. */
    @Test
    public void ordersAreListedWithTheirDetail() throws Exception {
        order("HZ1", 0);
        order("HZ2", 1).addProperty("nickname", "何医生");
        centre();
        app.click("rllt_consultation_order");
        clickRow(app, "周医生");
        assertTrue(app.current() instanceof ConsultationOrderDetailActivity);
        // The unpaid order's detail shows the money and the summed points, 30 + 900 = 930.
        shows(app, "订单等待付款", "600.00元+930.00积分");
        app.back();
        // Status 1 puts the second order on the completed tab; the pager's scroll is ended before
        // its row is tapped.
        tab("已完成");
        scrolled(app, R.id.vp_content);
        clickRow(app, "何医生");
        shows(app, "订单已完成", "HZ2");
        // Copying puts the order number on the system clipboard, which is read back below.
        app.click("tv_cory");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HZ2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Paying checks the pay password and is refused for the shortfall; points lead to recharging; WeChat is handed the order, which stays unpaid. */
    @Test
    public void payingAnOrderChecksThePasswordAndStaysUnpaid() throws Exception {
        order("HZ3", 0);
        centre();
        app.click("rllt_consultation_order");
        clickRow(app, "周医生");
        app.click("tv_pay");
        assertTrue(app.current() instanceof AffirmPayActivity);
        // The points option is marked short, and the balance reads 0.00.
        shows(app, "30积分", "600.00元", "（积分不足）", "当前余额0.00元");
        // Tapping the short points option opens points recharge instead of paying.
        app.click("rllt_integral");
        assertTrue(app.current() instanceof IntegralRechargeActivity);
        app.back();

        // Pays from the balance with no pay password stored yet, so entering one leads to the
        // set-password prompt.
        app.click("rllt_balance");
        app.click("tv_pay");
        keypad("123456");
        app.clickTextIn("您还未设置支付密码，是否去设置？", "去设置");
        assertTrue(app.current() instanceof PlayPwdActivity);
        app.back();

        // Stores the password straight on the user row; the next two attempts are checked against
        // it.
        row(app, "users", 1).addProperty("cash_password", "246810");
        app.click("tv_pay");
        keypad("123456");
        app.awaitToast("支付密码错误");
        app.click("tv_pay");
        keypad("246810");
        // The right password then fails on funds: 600.00 owed against a 0.00 balance leaves the
        // shortfall of 600.00.
        app.awaitToast("余额不足，还差600.00元");
        // Installed before the WeChat tap so that its request is captured; the proxy records the
        // request but pays nothing, so the order stays unpaid.
        List<PayReq> weChat = weChatPayments();
        app.click("rllt_weixin");
        app.click("tv_pay");
        assertEquals("the order's prepay goes to WeChat", "wxHZ3", weChat.get(0).prepayId);
        app.click("rllt_zfb");
        app.click("tv_pay");
        // Alipay adds no WeChat request and asks for no pay password.
        assertEquals("Alipay, not WeChat again", 1, weChat.size());
        assertFalse(app.shows("请输入支付密码"));
        assertTrue("unpaid: the pay screen stays", app.current() instanceof AffirmPayActivity);
    }

    /** The payment requests that the app hands to the WeChat SDK from now on. */
    private static List<PayReq> weChatPayments() throws Exception {
        List<PayReq> sent = new ArrayList<>();
        // Replaces the application's private WeChat API field by reflection; the returned list
        // fills as the app calls sendReq.
        Field api = MyApplication.class.getDeclaredField("mWeiChartApi");
        api.setAccessible(true);
        api.set(RuntimeEnvironment.getApplication(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((PayReq) args[0]);
                    }
                    // Boolean methods answer true and int methods 0 so the app carries on; every
                    // other method answers null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
                }));
        return sent;
    }

    /** Appointments made with the doctor are approved or refused. */
    @Test
    public void appointmentsMadeWithTheDoctorAreApprovedOrRefused() throws Exception {
        centre();
        app.click("rllt_make_appointment");
        shows(app, "预约我的", "受约人：周医生", "受约人：何医生");
        // Approving stores status 2 on the first appointment, and refusing, once confirmed, stores
        // 3 on the second.
        clickInRow(app, "受约人：周医生", "v_agree");
        app.awaitToast("已通过预约");
        assertEquals(2, row(app, "consult_appointments", 1).get("status").getAsInt());
        clickInRow(app, "受约人：何医生", "tv_refuse");
        app.clickTextIn("是否确定拒绝？", "确定");
        assertEquals(3, row(app, "consult_appointments", 2).get("status").getAsInt());
        // The approved appointment is then listed under the approved tab.
        tab("已通过");
        scrolled(app, R.id.vp_content);
        shows(app, "受约人：周医生");
    }

    /** An appointment with a picked doctor, a later time and a call type is made; the form checks its fields. */
    @Test
    public void anAppointmentIsMade() throws Exception {
        centre();
        app.click("rllt_my_make_appointment");
        shows(app, "我的预约", "受约人：何医生");
        app.click("tv_add_make");
        assertTrue(app.current() instanceof AddMakeAppointmentActivity);
        app.click("tv_submit");
        // With nothing filled in, the time is the first field reported missing.
        app.awaitToast("请选择会诊预约时间");

        app.click("tv_select_personnel");
        // Doctors are picked on a separate screen; submitting there brings the pick back to the
        // form.
        assertTrue(app.current() instanceof InviteCommentActivity);
        clickRow(app, "周医生");
        app.click("tv_submit");
        shows(app, "周医生");
        app.click("tv_select_time");
        NumberPicker year = picker();
        // NumberPicker.setValue does not notify the change listener, so the turn is reported by
        // hand with the old value; a year ahead keeps the chosen time in the future.
        year.setValue(year.getValue() + 1);
        turned(year, year.getValue() - 1);
        app.clickText("确定");
        app.click("tv_select_call_type");
        // This call type is stored as video, which the assertions below check.
        app.click("llyt_dynamic");
        app.type("edt_call_time", "30分钟");
        app.click("tv_submit");

        app.awaitToast("预约已提交，等待对方审核");
        // The new appointment is looked up by the id the test expects the store to give it.
        JsonObject made = app.server.store.find("consult_appointments", "id", "6");
        assertEquals("401", made.get("doctor_id").getAsString());
        assertEquals("视频", made.get("call_type").getAsString());
        // Date strings compare in date order, so greater means after the date a year from today; a
        // longer string that starts with that same date also counts as greater.
        assertTrue(made.get("sub_time").getAsString().compareTo(java.time.LocalDate.now().plusYears(1).toString()) > 0);
    }

    /** The first wheel of the time picker on screen. */
    private static NumberPicker picker() {
        // Takes the first wheel found depth-first over the roots; the test treats it as the year
        // wheel.
        for (View root : AppDriver.roots()) {
            NumberPicker found = wheel(root);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no time picker");
    }

    private static NumberPicker wheel(View view) {
        // Depth-first in child order, so the leftmost, outermost picker is returned.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The wheel tells its listener that the user turned it from the old value. */
    private static void turned(NumberPicker wheel, int old) throws Exception {
        // Reads the private listener field; the wheel must already have a listener, or the call
        // below has nothing to invoke.
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, wheel.getValue());
    }
}
