package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMHub;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.SplashActivity;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.HealthyTeacherLibrayActivity;
import com.ixvera.shaobeilive.ui.teaching.activity.CompileActivity;
import com.ixvera.shaobeilive.ui.teaching.activity.IssueTeachingActivity;
import com.ixvera.shaobeilive.widget.HtmlEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The health-education jobs: the teaching tab's three pages, writing and
 * contributing articles, the categorised library and the teaching editor.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachingJobsTest {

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

    /** The verified doctor opens the teaching tab (its library page comes first). */
    private void openTeachingTab() throws Exception {
        app.signIn("13800000001", "123456");
        app.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.advance(2100);
        app.click("rb_main_discount");
    }

    /** Taps a tab of the teaching page and lets its pager scroll there. */
    private void tab(String title) {
        for (View root : AppDriver.roots()) {
            View label = withText(root, title);
            if (label != null) {
                ((View) label.getParent()).performClick(); // the tab's view around its label
                break;
            }
        }
        app.advance(600);
        ((ViewPager) app.view("vp_live")).computeScroll();
        app.settle();
    }

    /** Clicks the view with that id on the teaching page that is shown. */
    private void clickOnPage(String id) {
        ViewPager pager = (ViewPager) app.view("vp_live");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.findViewById(AppDriver.id(id)).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(String text) {
        for (View root : AppDriver.roots()) {
            View v = withText(root, text);
            while (v != null && !(v.getParent() instanceof RecyclerView)) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppDriver.texts());
    }

    /** The view on the screen that shows the text. */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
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

    private String text(String id) {
        return ((TextView) app.current().findViewById(AppDriver.id(id))).getText().toString();
    }

    private JsonObject stored(String table, String field, String value) {
        return app.server.store.find(table, field, value);
    }

    /** Waits (the clock running) until the screen shows the text. */
    private void until(String text) {
        for (int i = 0; i < 100 && !app.shows(text); i++) {
            app.advance(50);
        }
        assertTrue(text + " in " + AppDriver.texts(), app.shows(text));
    }

    /** My articles list, one opens, one is deleted after the confirmation; once the last is deleted the list is empty. */
    @Test
    public void myArticlesListOpenAndDelete() throws Exception {
        openTeachingTab();
        tab("我的健教");
        until("春季过敏的防护要点");
        until("痔疮术后如何护理");
        assertFalse("another doctor's article", app.shows("便秘的饮食调理"));

        row("痔疮术后如何护理").performClick();
        app.settle();
        assertTrue(app.current() instanceof ArticleActivity);
        assertEquals("张医生", text("tv_name"));
        assertEquals(31, stored("health_articles", "id", "352").get("view_size").getAsInt());
        app.back();

        row("春季过敏的防护要点").findViewById(R.id.iv_del).performClick();
        app.settle();
        app.clickTextIn("是否确定删除？", "确定");
        app.awaitToast("删除成功");
        assertNull(stored("health_articles", "id", "351"));
        app.advance(100); // the list lays out on the next frame
        assertFalse(app.shows("春季过敏的防护要点"));

        row("痔疮术后如何护理").findViewById(R.id.iv_del).performClick(); // the last one: the list is empty
        app.settle();
        app.clickTextIn("是否确定删除？", "确定");
        app.await("352 is deleted", () -> stored("health_articles", "id", "352") == null);
        app.advance(100);
        assertTrue(app.shows("暂无数据"));
        assertFalse(app.shows("痔疮术后如何护理"));
    }

    /** The library lists every article; one reads with its author, and collecting counts. */
    @Test
    public void browseAndReadTheLibrary() throws Exception {
        openTeachingTab();
        until("高血压患者的日常饮食");
        until("糖尿病足的早期预防");
        row("高血压患者的日常饮食").performClick();
        app.settle();
        assertTrue(app.current() instanceof ArticleActivity);
        assertEquals("赵医生", text("tv_name"));
        app.click("tv__health_collect");
        app.awaitToast("收藏成功");
        assertEquals("1", ((TextView) app.view("tv_collect")).getText().toString());
    }

    /** The library pages: ten articles, then the older ones appended below them on a load-more. */
    @Test
    public void theLibraryIsAppendedOnLoadMore() throws Exception {
        for (int i = 1; i <= 8; i++) { // twelve articles with the seed's four, these the newest
            JsonObject article = new JsonObject();
            article.addProperty("user_id", 303);
            article.addProperty("title", "健康科普第" + i + "期");
            article.addProperty("image", "");
            article.addProperty("view_size", 0);
            article.addProperty("create_time", "2024-04-0" + i + " 09:00:00");
            article.addProperty("cate_id", 1);
            app.server.store.insert("library_articles", article);
        }
        openTeachingTab();
        until("健康科普第8期");
        RecyclerView list = (RecyclerView) app.view("rlv_health");
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(((SmartRefreshLayout) app.view("refresh_layout")).autoLoadMore());
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        app.scroll("rlv_health", "end");
        until("高血压患者的日常饮食"); // page 2's last row, below page 1's
    }

    /** Write an original article with a cover and photos; it shows in my articles. */
    @Test
    public void writeAnOriginalArticle() throws Exception {
        openTeachingTab();
        tab("我的健教");
        clickOnPage("iv_add_health");
        Activity editor = app.current();
        assertTrue(editor instanceof CompileActivity);
        app.click("right_title");
        assertEquals("请输入标题", AppDriver.toast());

        app.type("et_title", "夏季防暑小常识");
        app.click("iv_title");
        ClinicJobsTest.pick(app, editor, 10004, 1);
        app.click("ic_picture");
        ClinicJobsTest.pick(app, editor, 188, 2);
        HtmlEditText content = (HtmlEditText) app.view("het_html");
        EditorInfo ime = new EditorInfo(); // what the keyboard sees: a text field
        content.onCreateInputConnection(ime);
        assertEquals(InputType.TYPE_CLASS_TEXT, ime.inputType & InputType.TYPE_MASK_CLASS);
        app.await("both photos", () -> content.toHtml().split("<img").length == 3);
        content.getText().insert(0, "高温天气注意补水，避免正午外出，出现头晕乏力及时到阴凉处休息。");
        app.click("right_title");
        app.awaitToast("发布成功");

        JsonObject article = stored("health_articles", "title", "夏季防暑小常识");
        assertEquals(1, article.get("is_original").getAsInt());
        assertTrue(article.get("image").getAsString().contains("/uploads/"));
        assertEquals(2, article.get("content").getAsString().split("<img").length - 1);
        assertTrue(editor.isFinishing());
        app.settle();
        until("夏季防暑小常识");
    }

    /** Contribute an article to the library; it shows at the top of the library. */
    @Test
    public void contributeAnArticleToTheLibrary() throws Exception {
        openTeachingTab();
        clickOnPage("iv_add_health");
        app.type("et_title", "老年人跌倒的预防");
        ((EditText) app.view("het_html")).setText("居家地面保持干燥，卫生间加装扶手，夜间保留照明，起身时动作放慢，必要时使用助行器，定期检查视力并合理用药，避免因头晕而跌倒受伤。");
        app.click("right_title");
        app.awaitToast("发布成功");
        assertNotNull(stored("library_articles", "title", "老年人跌倒的预防"));
        app.settle();
        until("老年人跌倒的预防");
    }

    /** Edit a library article and publish it as mine; editor and article close. */
    @Test
    public void editALibraryArticleAndPublishItAsMine() throws Exception {
        openTeachingTab();
        row("糖尿病足的早期预防").performClick();
        app.settle();
        Activity article = app.current();
        app.click("tv_compile");
        assertTrue(app.current() instanceof CompileActivity);
        assertEquals("糖尿病足的早期预防", ((EditText) app.view("et_title")).getText().toString());
        app.type("et_title", "糖尿病足的预防与护理");
        ((EditText) app.view("het_html")).append("洗脚水温不超过三十七度，洗后擦干趾缝，修剪趾甲要平剪，不要赤脚走路。");
        app.click("right_title");
        app.awaitToast("发布成功");
        JsonObject mine = stored("health_articles", "title", "糖尿病足的预防与护理");
        assertEquals(0, mine.get("is_original").getAsInt());
        assertEquals("303", mine.get("original_id").getAsString());
        assertTrue(article.isFinishing());
        app.settle();
        tab("我的健教");
        until("糖尿病足的预防与护理");
    }

    /** The consultations list the patients; a row opens the chat, where a message is sent. */
    @Test
    public void answerAHealthConsultationInTheChat() throws Exception {
        openTeachingTab();
        tab("健教咨询");
        until("陈雅琴");
        until("刘先生");
        row("陈雅琴").performClick();
        app.settle();
        assertTrue(app.current() instanceof EmChatActivity);
        EditText input = (EditText) hinted(app.current().getWindow().getDecorView(), "请输入消息");
        input.setText("请按时服药，一周后复诊");
        app.clickText("发送");
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("shaobei301").getLastMessage();
        assertEquals("请按时服药，一周后复诊", ((EMTextMessageBody) sent.getBody()).getMessage());
        until("请按时服药，一周后复诊");
    }

    /** A load-more past the last consultation keeps the rows when the tab is shown again. */
    @Test
    public void theConsultationsStayAfterTheLastPage() throws Exception {
        openTeachingTab();
        tab("健教咨询");
        until("陈雅琴");
        assertTrue(((SmartRefreshLayout) app.view("refresh_layout")).autoLoadMore());
        app.settle();
        tab("健教库");
        tab("健教咨询");
        until("陈雅琴");
        until("刘先生");
    }

    static View hinted(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The categorised library (by intent, nothing opens it): a category's article is picked. */
    @Test
    public void pickFromTheCategorisedLibrary() {
        Activity library = app.start(HealthyTeacherLibrayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthyTeacherLibrayActivity.class));
        until("慢病管理");
        until("高血压患者的日常饮食");
        assertFalse(app.shows("痔疮术后如何护理"));
        for (View root : AppDriver.roots()) {
            View label = withText(root, "术后护理");
            if (label != null) {
                ((View) label.getParent()).performClick();
                break;
            }
        }
        app.advance(600);
        ((ViewPager) app.view("vp_content")).computeScroll();
        app.settle();
        row("痔疮术后如何护理").performClick();
        assertTrue(library.isFinishing());
        Intent picked = shadowOf(library).getResultIntent();
        assertEquals("302", picked.getStringExtra("id"));
        assertEquals("痔疮术后如何护理", picked.getStringExtra("title"));
    }

    /** The teaching editor (by intent, nothing opens it) uploads a cover and puts photos in the text. */
    @Test
    public void issueTeachingUploadsItsPictures() throws Exception {
        app.signIn("13800000001", "123456");
        Activity editor = app.start(IssueTeachingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueTeachingActivity.class));
        app.click("iv_title");
        ClinicJobsTest.pick(app, editor, 10004, 1);
        app.awaitToast("上传成功");
        app.click("ic_picture");
        ClinicJobsTest.pick(app, editor, 188, 1);
        assertTrue(((HtmlEditText) app.view("het_html")).toHtml().contains("<img src=\"https://app.example/uploads/"));
    }
}
