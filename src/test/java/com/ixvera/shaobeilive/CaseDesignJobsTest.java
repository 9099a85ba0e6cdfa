package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMHub;
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.ixvera.shaobeilive.ui.home.activity.AddCaseHistoryActivity;
import com.ixvera.shaobeilive.ui.home.activity.ExpertEvaluationStandardExcelActivity;
import com.ixvera.shaobeilive.ui.home.activity.LibraryActivity;
import com.ixvera.shaobeilive.ui.home.activity.MyShowActivity;
import com.ixvera.shaobeilive.ui.home.activity.RecordDetailActivity;
import com.ixvera.shaobeilive.ui.home.activity.RecordModelActivity;
import com.ixvera.shaobeilive.ui.home.activity.UpdataRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The case-design jobs from MyShowActivity, which nothing in the app opens: it is
 * started by an intent (it reads no extras), then each module is reached from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseDesignJobsTest {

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

    private void openModule(String mobile) throws Exception {
        app.signIn(mobile, "123456");
        app.start(MyShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShowActivity.class));
    }

    /** The row of a form or list (a child of a RecyclerView) that shows the text. */
    private static View row(String text) {
        for (View root : AppDriver.roots()) {
            List<View> found = new ArrayList<>();
            find(root, text, found);
            for (View v : found) {
                while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                if (v.getParent() instanceof RecyclerView && ((View) v.getParent()).getId() != R.id.rlv_add_history) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts());
    }

    /** The view with that id in the row that shows the text. */
    private static <T extends View> T in(String rowText, String id) {
        return row(rowText).findViewById(AppDriver.id(id));
    }

    /** The shown views with that text, on the screen or scrolled off it. */
    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Whether a shown view (on the screen or scrolled off it) has the text. */
    private static boolean listed(String text) {
        List<View> found = new ArrayList<>();
        for (View root : AppDriver.roots()) {
            find(root, text, found);
        }
        return !found.isEmpty();
    }

    private void tap(String rowText) {
        row(rowText).performClick();
        app.settle();
    }

    /** Opens the option picker of a form row and confirms the option. */
    private void choose(String rowTitle, String option) {
        tap(rowTitle);
        pick(option);
    }

    /** Confirms the option in the picker that is shown. */
    private void pick(String option) {
        for (View root : AppDriver.roots()) {
            NumberPicker wheel = wheel(root);
            if (wheel != null) {
                wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
                app.clickText("确定");
                return;
            }
        }
        throw new AssertionError("no picker");
    }

    private static NumberPicker wheel(View view) {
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

    /** Taps a tab of the form's strip, which scrolls the form to that section. */
    private void section(String tab) {
        List<View> found = new ArrayList<>();
        find(app.current().getWindow().getDecorView(), tab, found);
        ((View) found.get(0).getParent()).performClick(); // the tab's view around its label
        app.advance(100);
    }

    /** Taps a tab of a list screen's strip and lets its pager scroll there. */
    private void tab(String title) {
        List<View> found = new ArrayList<>();
        find(app.current().getWindow().getDecorView(), title, found);
        ((View) found.get(0).getParent()).performClick();
        app.advance(600);
        ((androidx.viewpager.widget.ViewPager) app.view("vp_content")).computeScroll();
        app.advance(100);
    }

    private void fill(String rowTitle, String id, String value) {
        EditText edit = in(rowTitle, id);
        edit.setText(value);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Waits (the clock running) until the screen shows the text. */
    private void until(String text) {
        for (int i = 0; i < 100 && !app.shows(text); i++) {
            app.advance(50);
        }
        assertTrue(text + " in " + AppDriver.texts(), app.shows(text));
    }

    /** Waits until a list holds the text, on the screen or scrolled off it. */
    private void untilListed(String text) {
        for (int i = 0; i < 100 && !listed(text); i++) {
            app.advance(50);
        }
        assertTrue(text + " in " + AppDriver.texts(), listed(text));
    }

    /** Waits until no list holds the text any more. */
    private void gone(String text) {
        for (int i = 0; i < 100 && listed(text); i++) {
            app.advance(50);
        }
        assertFalse(text, listed(text));
    }

    /** With no record yet, a module asks first, then shows the disclaimer; agreeing opens it. */
    @Test
    public void theCountGateShowsTheDisclaimerBeforeTheModule() throws Exception {
        openModule("13800000002");
        app.click("rlyt_library");
        until("您只有上传过首份病历后,方可访问此功能模块?");
        app.clickText("现在就去");
        until("同意");
        assertTrue(text("tv_title").contains("上传的病历仅用于学术交流"));
        app.click("tv_cancel");
        assertTrue(app.current() instanceof MyShowActivity);
        assertFalse(app.shows("免责声明"));

        app.click("rlyt_library");
        app.clickText("现在就去");
        until("同意");
        app.click("tv_submit");
        assertTrue(app.current() instanceof LibraryActivity);
    }

    /** A doctor who has uploaded goes straight in; vote and result are not open yet. */
    @Test
    public void aDoctorWithRecordsOpensTheModulesDirectly() throws Exception {
        openModule("13800000001");
        app.click("rlyt_vote");
        assertEquals("暂未开通，敬请期待", AppDriver.toast());
        app.click("rlyt_model");
        assertTrue(app.current() instanceof RecordModelActivity);
        assertFalse(app.shows("您只有上传过首份病历后,方可访问此功能模块?"));
    }

    /** Upload a case record: hospital search, category, the configured fields, photos. */
    @Test
    public void uploadACaseRecord() throws Exception {
        openModule("13800000001");
        app.click("rlyt_updata_record");
        assertTrue(app.current() instanceof UpdataRecordActivity);
        app.click("tv_next");
        assertEquals("请选择医院", AppDriver.toast());
        app.click("rlyt_hospital");
        app.type("edt_search", "北京");
        until("北京协和医院");
        assertFalse(app.shows("上海瑞金医院"));
        tap("北京大学第一医院");
        assertEquals("北京大学第一医院", text("tv_hospital"));
        app.click("tv_next");
        assertEquals("请选择病例分类", AppDriver.toast());
        app.click("rlyt_record");
        pick("痔病");
        app.click("tv_next");
        Activity form = app.current();
        assertTrue(form instanceof AddCaseHistoryActivity);
        assertFalse(app.shows("是否显示草稿信息？")); // no draft yet
        fill("患者姓名", "edt_name", "周某");
        choose("性别", "女");
        fill("年龄", "edt_number", "52");
        section("诊断");
        choose("诊断", "外痔");
        section("病历图片");
        app.click("tv_add");
        ClinicJobsTest.pick(app, form, 300, 2); // group 3 (photos), field 0
        app.advance(100); // the photos show on the next frame
        app.click("right_title");
        app.awaitToast("提交成功");
        app.advance(2100); // the success screen opens the module again
        assertTrue(app.current() instanceof MyShowActivity);

        JsonObject record = app.server.store.find("style_records", "patient_name", "周某");
        assertEquals("女", record.get("sex").getAsString());
        assertEquals("外痔", record.get("diagnose").getAsString());
        assertEquals("52", record.get("age").getAsString());
        assertEquals("1", record.get("cate_id").getAsString());
        assertEquals("2", record.get("hospital_id").getAsString());
        assertEquals(2, record.get("images").getAsString().split(",").length);
    }

    /** My uploads show their scores; a record opens, and one is edited. */
    @Test
    public void myUploadsViewAndEdit() throws Exception {
        openModule("13800000001");
        app.click("rlyt_uploading");
        until("病历评测：80分");
        until("病历评测：未评分");
        tap("病历评测：80分");
        assertTrue(app.current() instanceof RecordDetailActivity);
        until("王某");
        app.back();

        in("病历评测：未评分", "tv_compile").performClick();
        app.settle();
        assertTrue(app.current() instanceof AddCaseHistoryActivity);
        until("修改病历");
        fill("患者姓名", "edt_name", "李某某");
        section("病历图片");
        app.click("right_title");
        app.awaitToast("提交成功");
        JsonObject record = app.server.store.find("style_records", "id", "302");
        assertEquals("李某某", record.get("patient_name").getAsString());
        assertEquals("II度", record.get("diagnose").getAsString());
    }

    /** The case library by keyword and by the filter panel's category and option. */
    @Test
    public void searchTheCaseLibraryWithFilters() throws Exception {
        openModule("13800000001");
        app.click("rlyt_library");
        app.advance(100);
        untilListed("BL00301");
        untilListed("BL00304");
        app.type("edt_search", "赵医生");
        gone("BL00301");
        assertTrue(listed("BL00303") && listed("BL00304"));

        app.click("right_title");
        app.click("tv_clazz_select");
        pick("痔病");
        List<View> option = new ArrayList<>();
        find(app.view("lsv_search"), "混合痔", option);
        option.get(0).performClick();
        app.scroll("tv_clazz_select", "end"); // the panel's button below its options
        app.click("tv_ok");
        gone("BL00304");
        assertTrue(listed("BL00303"));
        assertFalse(listed("BL00304") || listed("BL00301"));
        tap("BL00303");
        assertTrue(app.current() instanceof RecordDetailActivity);
        until("赵某");
    }

    /** Opens the expert review list, then the standard form of a case from the latest ones. */
    private void openStandardForm(String number) throws Exception {
        openModule("13800000001");
        app.click("rlyt_review");
        app.advance(100);
        tap("编号：" + number);
        assertTrue(app.current() instanceof RecordDetailActivity);
        app.scroll("xTablayout", "end"); // the button below the record
        app.click("tv_binglipingfen");
        assertTrue(app.current() instanceof ExpertEvaluationStandardExcelActivity);
        app.advance(100);
    }

    /** Score another doctor's case on the standard form; it then shows among mine to change. */
    @Test
    public void scoreACaseOnTheStandardForm() throws Exception {
        openModule("13800000001");
        app.click("rlyt_review");
        app.advance(100);
        untilListed("编号：BL00303");
        untilListed("编号：BL00304");
        assertFalse("not my own cases", listed("编号：BL00301"));
        app.back();
        openStandardForm("BL00303");
        String[][] scores = {{"病史完整", "12"}, {"体格检查", "14"}, {"诊断准确", "18"}, {"治疗合理", "17"}, {"书写规范", "25"}};
        String[] sections = {"病史采集(30分)", "病史采集(30分)", "诊疗方案(40分)", "诊疗方案(40分)", "病历书写(30分)"};
        for (int i = 0; i < scores.length; i++) {
            section(sections[i]);
            fill(scores[i][0], "edt_input_score", scores[i][1]);
        }
        fill("点评意见", "edt_content", "诊断依据充分，术后随访记录完整。");
        app.click("tv_save");
        app.awaitToast("评分成功");
        JsonObject review = app.server.store.find("style_reviews", "style_id", "303");
        assertEquals(86, review.get("total_count").getAsInt());
        app.advance(2100);
        assertTrue(app.current() instanceof MyShowActivity);

        app.click("rlyt_review");
        tab("我的评测");
        until("编号：BL00303");
        assertEquals(null, TeachingJobsTest.withText(app.current().getWindow().getDecorView(), "编号：BL00304"));
        assertEquals("修改", ((TextView) in("编号：BL00303", "tv_evaluation_status")).getText().toString());
    }

    /** The score form: a required score is asked for; a score above its maximum becomes the maximum. */
    @Test
    public void theScoreFormAsksForRequiredScoresAndCapsEachAtItsMaximum() throws Exception {
        openStandardForm("BL00304");
        app.click("tv_save");
        assertTrue(ShadowToast.showedToast("请填写病史完整"));
        assertTrue(app.server.store.select("style_reviews", java.util.Collections.singletonMap("style_id", "304")).isEmpty());
        fill("病史完整", "edt_input_score", "99");
        assertEquals("15", ((EditText) in("病史完整", "edt_input_score")).getText().toString());
    }

    /** The case form asks for each required field, the photos included, before it is sent. */
    @Test
    public void theCaseFormAsksForItsRequiredFields() throws Exception {
        openModule("13800000001");
        app.click("rlyt_updata_record");
        app.click("rlyt_hospital");
        tap("北京协和医院");
        app.click("rlyt_record");
        pick("其他");
        app.click("tv_next");
        app.click("right_title");
        assertEquals("请填写患者姓名", AppDriver.toast());
        fill("患者姓名", "edt_name", "吴某");
        choose("性别", "男");
        app.click("right_title");
        assertEquals("请填写诊断", AppDriver.toast());
        section("诊断");
        fill("诊断", "edt_name", "肛周脓肿");
        section("病历图片");
        app.click("right_title");
        assertEquals("请选择病历图片", AppDriver.toast());
        assertTrue(app.server.store.find("style_records", "patient_name", "吴某") == null);
    }

    /** Rule: adding an entry to a field's nested list adds an empty one; the first keeps its text. */
    @Test
    public void aNestedEntryIsAddedBesideTheFirst() throws Exception {
        JsonObject operation = app.server.store.value("style_configs").getAsJsonObject().get("3").getAsJsonArray()
                .get(1).getAsJsonObject().get("child").getAsJsonArray().get(1).getAsJsonObject();
        operation.add("child", com.google.gson.JsonParser.parseString(
                "[{\"name\": \"sbzs_ssfs_mc\", \"title\": \"术式名称\", \"type\": \"more_textarea\", \"show_value\": \"手术\"}]"));
        openModule("13800000001");
        app.click("rlyt_updata_record");
        app.click("rlyt_hospital");
        tap("北京协和医院");
        app.click("rlyt_record");
        pick("其他");
        app.click("tv_next");
        section("诊断");
        choose("手术方式", "手术");
        app.advance(100);
        fill("术式名称", "edt_content", "PPH");
        in("术式名称", "tv_add_input_area").performClick();
        app.advance(100);
        RecyclerView entries = in("手术方式", "rlv_selected");
        assertEquals(2, entries.getChildCount());
        ((EditText) entries.getChildAt(1).findViewById(R.id.edt_content)).setText("TST");
        assertEquals("PPH", ((EditText) entries.getChildAt(0).findViewById(R.id.edt_content)).getText().toString());
    }

    /** The body model images are listed. */
    @Test
    public void bodyModelImages() throws Exception {
        openModule("13800000001");
        app.click("rlyt_model");
        app.advance(100);
        assertEquals(2, ((RecyclerView) app.view("rlv_record_model")).getAdapter().getItemCount());
        assertFalse(app.shows("暂无数据"));
    }

    /** The activity introduction opens as a page of its text. */
    @Test
    public void activityIntroduction() throws Exception {
        openModule("13800000001");
        app.click("rlyt_activity");
        Activity page = app.current();
        assertTrue(page instanceof NormalWebViewActivity);
        until("活动详情");
        assertTrue(page.getIntent().getStringExtra("url").contains("我行我秀病历大赛"));
    }
}
