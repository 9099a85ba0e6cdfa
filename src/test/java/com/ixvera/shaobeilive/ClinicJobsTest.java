/*
 * Robolectric tests that drive the doctor's clinic screens end to end through an AppDriver and
 * check results both on screen and in the rows of app.server.store. Each test gets a fresh EMHub
 * and driver in setUp, and the driver is closed in tearDown. Most tests call clinicTab first,
 * which signs in, launches the splash and lands on the clinic tab; the rest sign in and start the
 * address book directly. Tests either insert extra rows into the store before navigating, or rely
 * on seeded rows with fixed ids (treatments 1 to 6, schedules 2 and 3, clinic_messages 1 and 3,
 * users 1). The package-visible static helpers advance the looper a frame before reading views, so
 * that lists have laid out what they were given, and other job tests reuse them.
 */
package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMHub;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.SplashActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.AddScheduleActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.AddSubscribeActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.CompileScheduleActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.FinishOperationActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.InquiryActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.InteractionActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.MessageActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.NoThingActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.OperationActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.OuterTreatActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.PatientDeatilsActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.PatientMessageActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.PlanActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.RecordActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.ShapeRecordActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.SubscribeActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.SubscribeDatailsActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.SuffererDeatilActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.SystemMeaageActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.ToDaySubscribeActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.TwoCodeActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.ConsultationActivity;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;
import com.ixvera.shaobeilive.ui.mine.activity.AddressBooksActivity;
import com.ixvera.shaobeilive.ui.mine.activity.LeaveWordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The clinic jobs, from the clinic tab as the verified doctor, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough that the lists show whole
public class ClinicJobsTest {

    /**
     * One driver per test, built in setUp after the chat hub restarts and closed in tearDown, so
     * screens and store rows do not carry over between tests.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Restarted before the driver is built, so each test starts from the hub's restarted
        // state; the chat tests' assertions that a conversation holds exactly one message depend
        // on this.
        EMHub.restart();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Closes the driver so the next test's setUp can build its own.
        app.close();
    }

    // ---- helpers, also used by the other job tests

    /** The verified doctor's clinic tab, from the launcher. */
    static void clinicTab(AppDriver app) throws Exception {
        // Signing in comes before the splash is launched, and the splash is then advanced 2100 ms
        // before the clinic radio button is clicked; clicking earlier would target a screen that
        // is not yet shown.
        app.signIn("13800000001", "123456");
        app.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.advance(2100);
        app.click("rb_main_tea");
        // Switching tabs makes the main pager smooth-scroll, and the clinic page's views are only
        // reliably on screen once that scroll has been run to its end.
        scrolled(app, R.id.vp_main);
    }

    /** The pager's smooth scroll to its page runs its frames (nothing draws them here). */
    static void scrolled(AppDriver app, int pagerId) {
        // Takes the pager from the current top activity, so the pager has to belong to the screen
        // the caller is on.
        ViewPager pager = app.current().findViewById(pagerId);
        // The page has landed when scrollX equals currentItem times the page width; for example,
        // item 2 of a 360 px wide pager lands at 720. The 100-frame cap (1.6 s of 16 ms frames)
        // keeps a pager that never lands from hanging the test, and in that case it falls through
        // to settle without asserting.
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            // Each pass idles the main looper by one 16 ms frame and then steps the scroller by
            // hand, because computeScroll is normally driven by drawing.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
        app.settle();
    }

    /** The gallery that the form opened hands back {@code count} pictures and closes. */
    static void pick(AppDriver app, Activity form, int requestCode, int count) throws Exception {
        // Precondition: the form has just launched the gallery, so the gallery is the top
        // activity.
        Activity gallery = app.current();
        // Identifies the gallery by its package prefix instead of one concrete class.
        assertTrue("the gallery opens, not " + gallery, gallery.getClass().getName().startsWith("com.luck.picture"));
        // Closes the gallery without a real selection; pickPhotos then delivers the result to the
        // form under the request code the form used (188 or 189 in these tests).
        gallery.finish();
        app.settle();
        app.pickPhotos(form, requestCode, count);
        // a user's next photo tap comes later than the gallery's 0.8 s guard against double taps
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so setLong takes a null receiver; a value of 0 makes any later tap
        // count as far enough from the last one.
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Clicks the list row (of a RecyclerView or an AdapterView) that shows the text. */
    static void clickRow(AppDriver app, String text) {
        app.advance(20); // a frame: lists lay out what they were handed
        // Searches every window root, dialogs included, and clicks the first visible match; later
        // roots are never searched once one matches.
        for (View root : AppDriver.roots()) {
            View v = shownWith(root, text);
            if (v != null) {
                // Climbs from the matching text view to the direct child of the list, which is the
                // row that holds the click listener. The text must lie inside a RecyclerView or
                // AdapterView row.
                while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                v.performClick();
                app.settle();
                return;
            }
        }
        // The failure message lists every shown text, so a wrong or missing row can be seen at
        // once.
        throw new AssertionError("no row shows " + text + " in " + AppDriver.texts());
    }

    /** Clicks the view with that id name inside the list row that shows the text. */
    static void clickInRow(AppDriver app, String text, String idName) {
        app.advance(20);
        for (View root : AppDriver.roots()) {
            View v = shownWith(root, text);
            if (v != null) {
                // Only RecyclerView rows are handled here, because the target view is then found
                // by id inside that row.
                while (!(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                // Resolves the id name to an id at run time, then clicks the first view with that
                // id in the row; for example, a date row's iv_select or a patient row's
                // tv_operation.
                v.findViewById(AppDriver.id(idName)).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + AppDriver.texts());
    }

    /**
     * Depth-first, in child order, returning the first visible TextView whose text contains the
     * given text. Any view that is not VISIBLE (INVISIBLE or GONE) is skipped with its whole
     * subtree, and matching is by substring, so a bare name finds a row that reads a label
     * followed by that name.
     */
    private static View shownWith(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asserts that each text is shown somewhere on screen. */
    static void shows(AppDriver app, String... texts) {
        // Advances one frame, then checks each text in turn; the first missing one fails and lists
        // everything shown.
        app.advance(20);
        for (String t : texts) {
            assertTrue(t + " not in " + AppDriver.texts(), app.shows(t));
        }
    }

    /** Asserts that none of the texts is shown. */
    static void hides(AppDriver app, String... texts) {
        // The reverse of shows: after one frame, any of the texts still on screen fails the test.
        app.advance(20);
        for (String t : texts) {
            assertFalse(t + " in " + AppDriver.texts(), app.shows(t));
        }
    }

    /**
     * Looks a row up by its id column, compared as a string; the delete test expects null once the
     * row is gone.
     */
    static JsonObject row(AppDriver app, String table, Object id) {
        return app.server.store.find(table, "id", String.valueOf(id));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Clicks the entry by id name and asserts that the new top activity is of the expected class,
     * returning it so the caller can read its views or finish it.
     */
    private Activity open(String entry, Class<?> expected) {
        app.click(entry);
        Activity a = app.current();
        assertTrue(entry + " opens " + expected.getSimpleName() + ", not " + a, expected.isInstance(a));
        return a;
    }

    /**
     * ISO form (yyyy-MM-dd) from the local clock, the same form the screens and the store use for
     * days, so the expected dates follow the day the test runs.
     */
    private static String today() {
        return LocalDate.now().toString();
    }

    // ---- the jobs

    /** The clinic tab shows the doctor and opens each clinic screen. */
    @Test
    public void theClinicTabShowsTheDoctorAndOpensEachClinicScreen() throws Exception {
        clinicTab(app);
        shows(app, "张医生");
        shows(app, "北京协和医院  皮肤科");
        // Pairs of an entry's id name and the activity class it has to open.
        Object[][] entries = {{"tv_no_thing", NoThingActivity.class}, {"tv_message", MessageActivity.class},
                {"tv_plan", PlanActivity.class}, {"tv_outer_treat", OuterTreatActivity.class},
                {"tv_patient", PatientMessageActivity.class}, {"tv_inquiry", InquiryActivity.class},
                {"tv_consultation", ConsultationActivity.class}};
        for (Object[] entry : entries) {
            // Each opened screen is finished and settled so that the next entry is clicked on the
            // clinic tab again.
            open((String) entry[0], (Class<?>) entry[1]).finish();
            app.settle();
        }
    }

    /** Today's to-dos count today's appointments, lives and meetings and list them. */
    @Test
    public void todaysToDosListTodaysAppointmentsLivesAndMeetings() throws Exception {
        // a live and a meeting today that the doctor signed up for (the Home and Courses areas' tables)
        JsonObject live = new JsonObject();
        // The live starts at 19:30 today, so it falls within today's to-dos.
        live.addProperty("title", "混合痔微创治疗直播");
        live.addProperty("start_time", today() + " 19:30");
        live.addProperty("doctor_id", 101);
        // insert fills in the object's id, which the sign-up row reads on the next lines.
        app.server.store.insert("lives", live);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("path", "v2/lives/live_add_apply");
        signUp.addProperty("type", "");
        // The toggle row ties the live (item_id) to user 1 through the live sign-up path, which is
        // what makes it the doctor's live.
        signUp.addProperty("item_id", live.get("id").getAsString());
        signUp.addProperty("user_id", 1);
        app.server.store.insert("toggles", signUp);
        JsonObject meeting = new JsonObject();
        meeting.addProperty("title", "肛肠外科学术年会");
        meeting.addProperty("begin_time", today() + " 09:00");
        meeting.addProperty("address", "北京国际会议中心");
        // Also inserted before reading meeting's id, which the apply row then links to user 1.
        app.server.store.insert("meetings", meeting);
        JsonObject apply = new JsonObject();
        apply.addProperty("user_id", 1);
        apply.add("meeting_id", meeting.get("id"));
        app.server.store.insert("meeting_applies", apply);

        clinicTab(app);
        Activity todo = open("tv_no_thing", NoThingActivity.class);
        // Two appointments come from the seed data; the single live and the single meeting were
        // inserted above.
        assertEquals("2", text(todo.findViewById(R.id.tv_subscribe_number)));
        assertEquals("1", text(todo.findViewById(R.id.tv_live_number)));
        assertEquals("1", text(todo.findViewById(R.id.tv_meeting_number)));

        app.click("rllyt_today_subscribe");
        shows(app, "赵小梅", "钱建国");
        clickRow(app, "钱建国");
        assertTrue(app.current() instanceof SubscribeDatailsActivity);
        shows(app, "13911110003");
        // Two backs: from the appointment details to the list, then from the list to the to-do
        // screen.
        app.back();
        app.back();

        app.click("rllyt_today_live");
        shows(app, "混合痔微创治疗直播");
        // The sign-up count comes from the one toggle row inserted above.
        shows(app, "已报名1人");
        app.back();
        app.click("rllyt_today_meeting");
        clickRow(app, "肛肠外科学术年会");
        assertTrue(app.current() instanceof MeetingActivity);
    }

    /** Clinic messages show the unread counts; reading one marks it and jumps to its content. */
    @Test
    public void clinicMessagesAreMarkedReadAndLeadToTheirContent() throws Exception {
        clinicTab(app);
        Activity messages = open("tv_message", MessageActivity.class);
        shows(app, "出诊安排审核通过");
        TextView systemCount = messages.findViewById(R.id.tv_message_time);
        // The seeded unread counts are 1 system message and 2 interaction messages.
        assertEquals("1", text(systemCount));
        assertEquals("2", text(messages.findViewById(R.id.tv_interaction_time)));

        app.click("rlyt_stystem_message");
        assertTrue(app.current() instanceof SystemMeaageActivity);
        shows(app, "平台公告");
        clickRow(app, "您提交的出诊安排已审核通过。");
        // Reading the row marks clinic_messages row 1 as read in the store.
        assertEquals(1, row(app, "clinic_messages", 1).get("is_read").getAsInt());
        app.back();
        assertTrue(app.current() instanceof MessageActivity);
        // The view reference was taken before leaving, so this checks that the returning message
        // screen hides that same count view, using INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, systemCount.getVisibility());

        app.click("rlyt_interaction_message");
        assertTrue(app.current() instanceof InteractionActivity);
        // An interaction message opens the screen for its kind: an appointment message leads to
        // today's appointments, and a new-patient message leads to the patient list.
        clickRow(app, "赵小梅预约了您今天上午的门诊。");
        assertTrue(app.current() instanceof ToDaySubscribeActivity);
        // Opening the appointment message marks clinic_messages row 3 as read.
        assertEquals(1, row(app, "clinic_messages", 3).get("is_read").getAsInt());
        app.back();
        clickRow(app, "钱建国成为了您的患者。");
        assertTrue(app.current() instanceof PatientMessageActivity);
    }

    /** A schedule is added for picked dates, half-days and a hospital. */
    @Test
    public void aScheduleIsAddedForPickedDatesHalfDaysAndHospital() throws Exception {
        clinicTab(app);
        open("tv_plan", PlanActivity.class);
        // The plan list already holds a seeded schedule for today.
        shows(app, "日期:" + today());
        app.click("tv_add_schedule");
        assertTrue(app.current() instanceof AddScheduleActivity);
        app.click("right_title");
        // Submitting without a date is refused with a toast and keeps the form open.
        app.awaitToast("请选择日期");

        app.click("tv_calender");
        String in2 = LocalDate.now().plusDays(2).toString();
        String in3 = LocalDate.now().plusDays(3).toString();
        // Two days ahead and three days ahead are ticked through each date row's iv_select.
        clickInRow(app, in2, "iv_select");
        clickInRow(app, in3, "iv_select");
        // Confirming the calendar returns to the add form with the picked days.
        app.click("right_title");
        assertTrue(app.current() instanceof AddScheduleActivity);
        app.click("tv_forenoon_time");
        // Takes the first NumberPicker under the first window root as the start wheel of the time
        // dialog.
        NumberPicker start = MineJobsTest.find(AppDriver.roots().get(0), NumberPicker.class);
        // setValueInternal is called with notify set to true, because the public setValue does not
        // notify the value-change listener and the dialog would not see the turn.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(start, 3, true); // the user turns the start wheel to 11:00
        app.clickText("确定");
        app.click("tv_arvo_time");
        // The afternoon times are confirmed as offered, without turning a wheel.
        app.clickText("确定");
        app.type("edt_forenoon_man", "10");
        app.type("edt_arvo_man", "6");
        app.click("tv_hospital");
        clickRow(app, "北京大学第一医院");
        // Picking a hospital row fills its address into the form.
        assertEquals("北京市西城区西什库大街8号", text(app.current().findViewById(R.id.edt_hospital)));
        app.click("right_title");

        app.awaitToast("添加成功");
        assertTrue(app.current() instanceof PlanActivity);
        shows(app, "日期:" + in2, "日期:" + in3);
        // Only the schedule for three days ahead is checked; exactly one row must exist for that
        // day.
        List<JsonObject> added = app.server.store.select("schedules", java.util.Collections.singletonMap("day", in3));
        assertEquals(1, added.size());
        assertEquals(2, added.get(0).get("hospital_id").getAsInt());
        assertEquals(6, added.get(0).get("afternoon_size").getAsInt());
        // The forenoon frame has to keep the form HH:00-HH:30, and with the start at 11:00 it is
        // exactly 11:00-11:30.
        assertTrue(added.get(0).get("forenoon_frame").getAsString().matches("\\d\\d:00-\\d\\d:30"));
        assertEquals("the end after the start", "11:00-11:30", added.get(0).get("forenoon_frame").getAsString());
    }

    /** In edit mode a schedule is changed, and one is deleted after confirming. */
    @Test
    public void aScheduleIsEditedAndDeleted() throws Exception {
        clinicTab(app);
        open("tv_plan", PlanActivity.class);
        // right_title switches the plan list into edit mode, where each row shows its edit and
        // delete views.
        app.click("right_title");
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Tomorrow's schedule is seeded as store row 2, which is checked after the save.
        clickInRow(app, "日期:" + tomorrow, "tv_compile");
        assertTrue(app.current() instanceof CompileScheduleActivity);
        assertEquals("北京协和医院", text(app.current().findViewById(R.id.tv_hospital)));
        app.type("edt_forenoon_man", "15");
        app.click("right_title");
        app.awaitToast("修改成功");
        assertEquals(15, row(app, "schedules", 2).get("forenoon_size").getAsInt());
        // The list reflects the saved morning capacity of 15 after returning.
        shows(app, "可预约人数：上午15人");

        String in5 = LocalDate.now().plusDays(5).toString();
        // The row for five days ahead is clicked before its delete view is pressed.
        clickRow(app, "日期:" + in5);
        clickInRow(app, "日期:" + in5, "tv_delete");
        // The delete goes through only after the confirm dialog's button is pressed.
        app.clickTextIn("确定要删除当前数据？", "确定");
        app.awaitToast("删除成功");
        // Schedule row 3 is gone from the store, and its date is gone from the list.
        assertNull(row(app, "schedules", 3));
        hides(app, "日期:" + in5);
    }

    /** Outside-hospital patients by stage, with the counts of each list. */
    @Test
    public void outsidePatientsAreListedByStageWithCounts() throws Exception {
        clinicTab(app);
        Activity outer = open("tv_outer_treat", OuterTreatActivity.class);
        // The seed holds two treatments at each stage: appointment, needs operation and operation
        // finished.
        assertEquals("2", text(outer.findViewById(R.id.tv_subscribe)));
        assertEquals("2", text(outer.findViewById(R.id.tv_operation)));
        assertEquals("2", text(outer.findViewById(R.id.tv_finish_operation)));
        app.click("rllyt_subscribe");
        // Each list is recognised by its title and by its row action labels, add or edit, for pre-
        // and post-operation data.
        shows(app, "就诊预约列表", "姓名：赵小梅", "姓名：钱建国");
        app.back();
        app.click("rllyt_operation");
        shows(app, "需要手术列表", "添加术前信息", "编辑术前信息");
        app.back();
        app.click("rllyt_finish_operation");
        shows(app, "已完成手术列表", "添加术后信息", "编辑术后信息");
        clickRow(app, "姓名：赵小梅");
        assertTrue(app.current() instanceof SubscribeDatailsActivity);
        shows(app, "编辑术后数据", "II度");
        app.scroll("tv_postoperation", "16"); // the post-operation data, below the pre-operation photos
        shows(app, "10ml");
    }

    /**
     * Shared opening for the list tests: the clinic tab, the outside-treatment screen, then one of
     * its three lists, all of which open SubscribeActivity.
     */
    private void subscribeList(String entry) throws Exception {
        clinicTab(app);
        open("tv_outer_treat", OuterTreatActivity.class);
        app.click(entry);
        assertTrue(app.current() instanceof SubscribeActivity);
    }

    /** A patient found by phone gets an appointment and his page opens. */
    @Test
    public void aPatientFoundByPhoneIsBookedAndShown() throws Exception {
        subscribeList("rllyt_subscribe");
        app.click("tv_add_subscribe");
        // A seeded patient's phone and ID card find the patient, and the details screen then shows
        // the new appointment.
        app.type("edt_phone", "13911110007");
        app.type("edt_id_card", "110101199508081235");
        app.click("tv_submit");
        assertTrue(app.current() instanceof SuffererDeatilActivity);
        shows(app, "李明", "110101199508081235", "已预约");
        app.back();
        // After going back, the booked patient appears in the appointment list.
        shows(app, "姓名：李明");
        app.click("tv_add_subscribe"); // the phone alone suffices, the ID card left empty
        app.type("edt_phone", "13911110007");
        app.click("tv_submit");
        // On failure the message carries the last toast, so a refusal shows its reason.
        assertTrue("not refused: " + AppDriver.toast(), app.current() instanceof SuffererDeatilActivity);
        shows(app, "李明");
    }

    /** A patient not found is entered by hand with a photo and lands in the chosen list. */
    @Test
    public void aPatientNotFoundIsCreatedWithAPhoto() throws Exception {
        subscribeList("rllyt_subscribe");
        app.click("tv_add_subscribe");
        app.type("edt_phone", "13911119999");
        app.type("edt_id_card", "110101199909091239");
        app.click("tv_submit");
        // The not-found dialog's submit button leads to the manual entry form.
        app.clickTextIn("没有搜索到用户信息，请手动输入患者信息", "提交");
        Activity form = app.current();
        assertTrue(form instanceof AddSubscribeActivity);
        // Pairs of a field's id name and the text typed into it.
        String[][] fields = {{"edt_name", "周芳"}, {"edt_age", "36"}, {"edt_nation", "汉族"},
                {"edt_id_number", "110101199909091239"}, {"edt_phone", "13911119999"}, {"edt_relation_name", "周芳"},
                {"edt_relation", "本人"}, {"edt_relation_phone", "13911119999"}, {"edt_address", "北京市丰台区"},
                {"edt_describe", "便后出血一月。"}};
        for (String[] f : fields) {
            app.type(f[0], f[1]);
        }
        app.click("tv_want_operation");
        // Submitting without a photo sends nothing, so no patient with this phone exists yet.
        assertNull("no photo yet: nothing is sent", app.server.store.find("patients", "mobile", "13911119999"));
        app.click("iv_header");
        // Request code 188 is used for the avatar; the post-operation form uses 189.
        pick(app, form, 188, 1);
        app.click("tv_want_operation");

        app.awaitToast("添加成功");
        JsonObject patient = app.server.store.find("patients", "mobile", "13911119999");
        // The avatar is stored as an uploaded path under /uploads/.
        assertTrue(patient.get("avatar").getAsString().startsWith("/uploads/"));
        assertTrue(app.current() instanceof SubscribeActivity);
        // tv_want_operation was used to submit, so the new patient lands in the needs-operation
        // list.
        shows(app, "需要手术列表", "姓名：周芳");
    }

    /** An appointment is decided (operation or not), the operation is marked done, and the patient is chatted with. */
    @Test
    public void anAppointmentIsWorkedThroughToTheOperation() throws Exception {
        subscribeList("rllyt_subscribe");
        clickRow(app, "姓名：赵小梅");
        assertTrue(app.current() instanceof SubscribeDatailsActivity);
        // iv_right opens the chat with the patient; a quick reply fills the input and send
        // delivers it.
        app.click("iv_right");
        assertTrue(app.current() instanceof EmChatActivity);
        app.clickText("请发一张患处的照片。");
        app.clickText("发送");
        // Exactly one message ends up in the patient1 conversation.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("patient1").getAllMessages().size());
        app.back();
        app.click("tv_operation");
        app.awaitToast("已加入需要手术列表");
        app.settle();
        // Choosing the operation moves treatment 1 to status 2 and removes the patient from the
        // appointment list.
        assertEquals(2, row(app, "treatments", 1).get("status").getAsInt());
        assertTrue(app.current() instanceof SubscribeActivity);
        hides(app, "姓名：赵小梅");

        clickRow(app, "姓名：钱建国");
        app.click("tv_no_operation");
        app.settle();
        // Declining the operation sets need_operation to 2 on treatment 2.
        assertEquals(2, row(app, "treatments", 2).get("need_operation").getAsInt());
        clickRow(app, "姓名：钱建国");
        // Once decided, reopening the same row no longer offers the choice; AppDriver.find returns
        // null for the absent view.
        assertNull("decided: no more choice", AppDriver.find("tv_no_operation"));
        app.back();
        app.back();

        app.click("rllyt_operation");
        // In the needs-operation list this patient's row is treatment 5, which finishing moves to
        // status 4.
        clickRow(app, "姓名：钱建国");
        app.click("tv_operation_finish");
        app.awaitToast("手术已完成");
        assertEquals(4, row(app, "treatments", 5).get("status").getAsInt());
    }

    /** Pre-operation data is recorded with photos. */
    @Test
    public void preOperationDataIsRecordedWithPhotos() throws Exception {
        subscribeList("rllyt_operation");
        // The row's tv_operation opens the pre-operation form for this patient (treatment 3).
        clickInRow(app, "姓名：孙丽", "tv_operation");
        Activity form = app.current();
        assertTrue(form instanceof OperationActivity);
        app.type("edt_weight", "61");
        app.type("edt_height", "165");
        app.type("edt_pressure", "120/80");
        app.click("tv_add");
        pick(app, form, 188, 2);
        app.click("right_title");

        app.awaitToast("保存成功");
        app.settle();
        JsonObject before = app.server.store.find("operations_before", "rescue_id", "3");
        assertEquals("61", before.get("weight").getAsString());
        // Both picked photos are stored, and saving moves treatment 3 to status 3.
        assertEquals(2, before.getAsJsonArray("images").size());
        assertEquals(3, row(app, "treatments", 3).get("status").getAsInt());
        assertTrue(app.current() instanceof SubscribeActivity);

        // editing it: one more photo joins the stored ones
        JsonArray stored = before.getAsJsonArray("images").deepCopy();
        clickInRow(app, "姓名：孙丽", "tv_operation");
        form = app.current();
        app.click("tv_add");
        pick(app, form, 188, 1);
        app.click("right_title");
        app.settle();
        JsonArray images = app.server.store.find("operations_before", "rescue_id", "3").getAsJsonArray("images");
        assertEquals(3, images.size());
        // The edit adds one photo and keeps both earlier ones, giving 3 in all.
        assertTrue(images + " keeps " + stored, images.contains(stored.get(0)) && images.contains(stored.get(1)));
    }

    /** Post-operation data is recorded with photos. */
    @Test
    public void postOperationDataIsRecordedWithPhotos() throws Exception {
        subscribeList("rllyt_finish_operation");
        clickInRow(app, "姓名：孙丽", "tv_operation");
        Activity form = app.current();
        assertTrue(form instanceof FinishOperationActivity);
        app.type("edt_dosage", "8ml");
        ((View) form.findViewById(R.id.rlv_one)).findViewById(R.id.tv_add).performClick();
        app.settle();
        // Request code 189 is the one the form used for that first photo group.
        pick(app, form, 189, 1);
        app.click("tv_save");
        app.settle();
        assertTrue(app.current() instanceof SubscribeActivity);
        JsonObject after = app.server.store.find("operations_after", "rescue_id", "6");
        assertEquals("8ml", after.get("dosage").getAsString());
        assertEquals(1, after.getAsJsonArray("one_images").size());
        // Saving stores the dosage and the single photo against treatment 6 and moves it to status
        // 5.
        assertEquals(5, row(app, "treatments", 6).get("status").getAsInt());
    }

    /** The patient list is searched and filtered by tag. */
    @Test
    public void thePatientListIsSearchedAndFilteredByTag() throws Exception {
        clinicTab(app);
        open("tv_patient", PatientMessageActivity.class);
        shows(app, "赵小梅", "钱建国", "孙丽");
        shows(app, "标签：痔疮、复诊");
        app.click("right_title");
        // A phone prefix combined with a tag row from the filter screen narrows the list to one
        // patient.
        app.type("edt_title", "1391111000");
        clickRow(app, "高血压");
        app.click("tv_submit");
        shows(app, "钱建国");
        hides(app, "赵小梅", "孙丽");
        app.click("right_title");
        // A fresh search by a surname alone replaces the earlier filter.
        app.type("edt_title", "孙");
        app.click("tv_submit");
        shows(app, "孙丽");
        hides(app, "钱建国");
    }

    /** A patient's case history is listed and a tag is added to the patient. */
    @Test
    public void aPatientsCaseHistoryIsListedAndTagged() throws Exception {
        clinicTab(app);
        open("tv_patient", PatientMessageActivity.class);
        clickRow(app, "赵小梅");
        assertTrue(app.current() instanceof RecordActivity);
        shows(app, "已预约", "已完成手术");
        app.click("right_title");
        app.clickText("确定");
        // An empty tag is refused with a toast.
        app.awaitToast("请输入标签内容");
        app.click("right_title");
        app.type("edt_name", "随访");
        app.clickText("确定");
        app.awaitToast("添加成功");
        assertTrue(app.current() instanceof PatientMessageActivity);
        // The new tag is appended to the patient's existing tags in the list.
        shows(app, "标签：痔疮、复诊、随访");
    }

    /** A long case history pages: ten treatments, then the older ones appended below them on a load-more. */
    @Test
    public void aLongCaseHistoryIsAppendedOnLoadMore() throws Exception {
        for (int i = 0; i < 10; i++) { // twelve treatments of 赵小梅 with the seed's two, these the oldest
            JsonObject t = new JsonObject();
            t.addProperty("user_id", 1);
            t.addProperty("patient_id", 1);
            t.addProperty("status", 5);
            // Days 40 to 49 in the past make these the oldest treatments, so they sort after the
            // seeded ones.
            t.addProperty("day", LocalDate.now().minusDays(40 + i).toString());
            t.addProperty("frame", "09:00-09:30");
            t.addProperty("place", "北京协和医院");
            app.server.store.insert("treatments", t);
        }
        clinicTab(app);
        open("tv_patient", PatientMessageActivity.class);
        clickRow(app, "赵小梅");
        RecyclerView list = (RecyclerView) app.view("rlv_record");
        // The first page holds ten treatments.
        assertEquals(10, list.getAdapter().getItemCount());
        // autoLoadMore returns true when it starts a load; settle then lets the second page
        // arrive, giving all twelve.
        assertTrue(((SmartRefreshLayout) app.view("refresh_layout")).autoLoadMore());
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        app.scroll("rlv_record", "end");
        // Forty-nine days back is the oldest inserted treatment, shown at the end after scrolling.
        shows(app, "时间：" + LocalDate.now().minusDays(49)); // page 2's last row, below page 1's
    }

    /**
     * A treatment's case opens with its sections and photos, also before any operation data
     * (its fields empty); sharing opens the contact picker.
     */
    @Test
    public void aTreatmentCaseOpensAndIsOfferedForSharing() throws Exception {
        clinicTab(app);
        open("tv_patient", PatientMessageActivity.class);
        clickRow(app, "赵小梅");
        clickRow(app, "已完成手术");
        assertTrue(app.current() instanceof PatientDeatilsActivity);
        shows(app, "入口学资料", "赵小梅", "赵强");
        ImageView photo = (ImageView) app.view("iv_per_op");
        // The photo loads asynchronously, so the test waits until the image view has a drawable.
        app.await("the pre-operation photo", () -> photo.getDrawable() != null);
        app.click("iv_shape");
        assertTrue(app.current() instanceof ShapeRecordActivity);
        shows(app, "选择通讯录好友");
        app.back();
        app.back();
        // Two backs return to the case history; this treatment has only an appointment and no
        // operation data.
        clickRow(app, "已预约"); // no operation data yet
        assertTrue(app.current() instanceof PatientDeatilsActivity);
        shows(app, "入口学资料", "赵小梅");
        // No shown text may contain the word null, so empty fields stay blank.
        assertFalse(AppDriver.texts().toString(), AppDriver.texts().toString().contains("null"));
    }

    /** The inquiries are listed and the inquiry fee is set. */
    @Test
    public void inquiriesAreListedAndTheFeeIsSet() throws Exception {
        clinicTab(app);
        open("tv_inquiry", InquiryActivity.class);
        shows(app, "赵小梅", "孙丽");
        app.click("iv_set");
        app.type("edt_money", "50");
        app.click("tv_submit");
        app.awaitToast("设置成功");
        // The fee is stored with two decimals: typing 50 gives 50.00.
        assertEquals("50.00", row(app, "users", 1).get("inquiry_price").getAsString());
    }

    /** Chatting about an inquiry sends to the patient and tells the server; quick replies fill the input. */
    @Test
    public void anInquiryChatReachesThePatientAndTheServer() throws Exception {
        clinicTab(app);
        open("tv_inquiry", InquiryActivity.class);
        clickRow(app, "孙丽");
        assertTrue(app.current() instanceof EmChatActivity);
        app.clickText("建议您到医院面诊。");
        app.clickText("发送");
        // Sending also records the message on the server under patient 3, and the chat
        // conversation for patient3 gets it.
        assertEquals("建议您到医院面诊。", app.server.store.find("inquiry_messages", "patient_id", "3").get("content").getAsString());
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("patient3").getAllMessages().size());
    }

    /** The doctor's QR codes are shown from the mine tab. */
    @Test
    public void theQrCodesAreShownFromTheMineTab() throws Exception {
        clinicTab(app);
        app.click("rb_main_mine");
        // The mine tab also scrolls the main pager, so it has to land before its views are
        // clicked.
        scrolled(app, R.id.vp_main);
        app.click("llyt_two_code");
        assertTrue(app.current() instanceof TwoCodeActivity);
        app.click("tv_doctor_code");
        // The QR screen has its own pager, vp_layout, which has to land before its texts are read.
        scrolled(app, R.id.vp_layout);
        shows(app, "张医生", "主任医师");
        app.clickText("分享");
        shows(app, "微信");
    }

    /** The address book shows the friends with unread notes; the message board keeps a conversation. */
    @Test
    public void theAddressBookLeadsToAMessageBoard() throws Exception {
        app.signIn("13800000001", "123456");
        // The address book is started directly after signing in, without the splash.
        app.start(AddressBooksActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressBooksActivity.class));
        shows(app, "周医生", "何医生", "李医生");
        clickInRow(app, "周医生", "tv_leave_word");
        assertTrue(app.current() instanceof LeaveWordActivity);
        shows(app, "恢复良好，已经出院了。", "好的，下周的学术会议见。");
        // Opening the board marks leave_words row 3 as read.
        assertEquals(1, row(app, "leave_words", 3).get("is_read").getAsInt());
        app.type("edt_content", "好的，会上见。");
        app.click("tv_send");
        shows(app, "好的，会上见。");
        // The sent note is stored with user_id 1, the signed-in doctor.
        assertEquals("1", app.server.store.find("leave_words", "content", "好的，会上见。").get("user_id").getAsString());
    }

    /** Card notes whose card is empty, before and after a card note, show no card: the board shows the one card once. */
    @Test
    public void aCardNoteWithoutACardShowsNoCard() throws Exception {
        // Three type 2 notes: an empty one, a card given as JSON, and another empty one.
        String[] contents = {"", "{\"nickname\":\"孙丽\",\"title\":\"混合痔术后复查\",\"time\":\"" + today() + "\"}", ""};
        for (int i = 0; i < contents.length; i++) {
            JsonObject note = new JsonObject();
            note.addProperty("user_id", 401);
            note.addProperty("doctor_id", 1);
            note.addProperty("type", "2");
            note.addProperty("content", contents[i]);
            // The index is appended to the minute, giving 09:00, 09:01 and 09:02; this works only
            // for fewer than ten notes.
            note.addProperty("create_time", today() + " 09:0" + i);
            note.addProperty("is_read", 0);
            app.server.store.insert("leave_words", note);
        }
        app.signIn("13800000001", "123456");
        app.start(AddressBooksActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressBooksActivity.class));
        clickInRow(app, "周医生", "tv_leave_word");
        // Scrolls to position 3, the first inserted note, after the three seeded ones.
        app.scroll("rlv_leave_word", "3"); // up to the first of the new notes, after the three of the seed
        shows(app, today() + " 09:00", "孙丽", "混合痔术后复查");
        // The card's nickname shows exactly once, so the empty card notes before and after it
        // render no card.
        assertEquals(1, AppDriver.texts().stream().filter("孙丽"::equals).count());
    }

    // ---- the rules the jobs rest on

    /** Schedules are for today on, at a chosen hospital. */
    @Test
    public void aScheduleIsRefusedForAPastDayOrNoHospital() throws Exception {
        clinicTab(app);
        open("tv_plan", PlanActivity.class);
        app.click("tv_add_schedule");
        app.click("tv_calender");
        // Today can be ticked as a schedule day.
        clickInRow(app, today(), "iv_select");
        // Searches only the date list, in which yesterday must not be offered.
        assertNull("no past day is offered", shownWith(app.view("rlv_time_select"), LocalDate.now().minusDays(1).toString()));
        app.click("right_title");
        app.click("tv_forenoon_time");
        app.clickText("确定");
        app.click("tv_arvo_time");
        app.clickText("确定");
        app.type("edt_forenoon_man", "10");
        app.type("edt_arvo_man", "6");
        app.click("right_title");
        // Everything except the hospital is filled in, so the refusal comes from the missing
        // hospital and the form stays open.
        app.awaitToast("请选择出诊医院");
        assertTrue(app.current() instanceof AddScheduleActivity);
    }

    /** A treatment moves forward only: without its pre-operation data a patient is offered adding it, not finishing the operation. */
    @Test
    public void anOperationIsFinishedOnlyAfterItsPreOperationData() throws Exception {
        subscribeList("rllyt_operation");
        clickRow(app, "姓名：孙丽");
        assertTrue(app.current() instanceof SubscribeDatailsActivity);
        // Without pre-operation data the details screen offers adding it, and the finish-operation
        // view is absent.
        shows(app, "添加术前数据");
        assertNull(AppDriver.find("tv_operation_finish"));
    }
}
