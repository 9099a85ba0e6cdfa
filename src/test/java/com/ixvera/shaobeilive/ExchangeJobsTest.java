package com.ixvera.shaobeilive;

import static com.ixvera.shaobeilive.CourseJobsTest.DOCTOR;
import static com.ixvera.shaobeilive.CourseJobsTest.UNVERIFIED;
import static com.ixvera.shaobeilive.CourseJobsTest.calm;
import static com.ixvera.shaobeilive.CourseJobsTest.has;
import static com.ixvera.shaobeilive.CourseJobsTest.open;
import static com.ixvera.shaobeilive.CourseJobsTest.row;
import static com.ixvera.shaobeilive.CourseJobsTest.shown;
import static com.ixvera.shaobeilive.CourseJobsTest.shownText;
import static com.ixvera.shaobeilive.CourseJobsTest.tab;
import static com.ixvera.shaobeilive.CourseJobsTest.tap;
import static com.ixvera.shaobeilive.CourseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMHub;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ArticleDetialActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.CheckBigImageActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeSearchActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.VideoPlayActivity;
import com.ixvera.shaobeilive.ui.home.fragment.HomePageFragment;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exchange space, article and meeting jobs (JOBS.md E1-E13), against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        EMHub.restart();
        HomePageFragment.isClick = false; // a new process
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The row of a list that shows the text, scrolling the lists to it when it is not laid out. */
    private View rowOf(String text) {
        View view = reveal(text);
        assertNotNull("no row " + text + " in " + AppDriver.texts(), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** True when a list row shows the text. */
    private boolean listed(String text) {
        return reveal(text) != null;
    }

    /**
     * The view with the text in a list on the current screen (lists on other pages of a pager or
     * on screens below do not count), scrolling the list to it when it is not laid out; or null.
     */
    private View reveal(String text) {
        for (RecyclerView list : lists(app.current().getWindow().getDecorView(), new java.util.ArrayList<>())) {
            View view = CourseJobsTest.withText(list, text);
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                calm(app);
                view = CourseJobsTest.withText(list, text);
            }
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static java.util.List<RecyclerView> lists(View view, java.util.List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps the view with that id name in the list row that shows the text. */
    private void tapIn(String text, String id) {
        rowOf(text).findViewById(AppDriver.id(id)).performClick();
        calm(app);
    }

    private JsonObject post(String id) {
        return app.server.store.find("posts", "id", id);
    }

    /** E1: posts by category, newest first; a like from the list toggles. */
    @Test
    public void browseExchangePostsByCategoryAndLike() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        assertTrue(listed("面部填充术后三个月复查，效果自然，分享两张对比照。") && listed("口腔美学与面部比例的关系，大家怎么看？"));
        assertFalse("under review", listed("门诊随访记录表模板，需要的同行可以参考。"));
        tapIn("口腔美学与面部比例的关系，大家怎么看？", "tv_like");
        assertEquals("点赞成功", AppDriver.toast());
        tapIn("口腔美学与面部比例的关系，大家怎么看？", "tv_like");
        assertEquals("已取消点赞", AppDriver.toast());
        tapIn("口腔美学与面部比例的关系，大家怎么看？", "tv_like");
        assertEquals(1, app.server.store.table("toggles").size());

        tab(app, "病例讨论");
        assertTrue(listed("求助：鼻唇沟填充后局部发白如何处理？"));
        assertFalse(listed("口腔美学与面部比例的关系，大家怎么看？"));
    }

    /** The list pages: ten posts, then the rest appended, then no more data. */
    @Test
    public void theListPagesUntilThereIsNoMoreData() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        RecyclerView list = (RecyclerView) AppDriver.find("rlv_layout");
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) AppDriver.find("srf_layout");
        assertTrue(refresh.autoLoadMore());
        calm(app);
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        calm(app);
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse("no more data", refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        calm(app);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** POST-DISPATCH: a post's avatar, video, article, image and body open their screens. */
    @Test
    public void aPostsPartsOpenTheirScreens() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        Object[][] taps = {
                {"面部填充术后三个月复查，效果自然，分享两张对比照。", "civ_avatar", FriendDetailActivity.class},
                {"激光术中操作演示，注意能量设置。", "rllt_video", VideoPlayActivity.class},
                {"填充术后并发症的早期识别", "llyt_article", ArticleDetialActivity.class},
                {"口腔美学与面部比例的关系，大家怎么看？", "tv_comment", ExChangeDetailsActivity.class},
        };
        for (Object[] t : taps) {
            tapIn((String) t[0], (String) t[1]);
            assertEquals((String) t[1], ((Class<?>) t[2]).getName(), app.current().getClass().getName());
            app.back();
            calm(app);
        }
        ViewGroup images = (ViewGroup) rowOf("面部填充术后三个月复查，效果自然，分享两张对比照。").findViewById(AppDriver.id("rlv_img"));
        ViewGroup second = (ViewGroup) images.getChildAt(1);
        (second.findViewById(AppDriver.id("iv_img")) != null ? second.findViewById(AppDriver.id("iv_img")) : second).performClick();
        calm(app);
        Activity big = app.current();
        assertTrue(big instanceof CheckBigImageActivity);
        assertEquals(2, big.getIntent().getStringArrayListExtra("urlList").size());
        assertEquals(1, big.getIntent().getIntExtra("position", -1));
    }

    /** E2: a search from the space lists the matching posts; a guest is asked to log in first. */
    @Test
    public void searchExchangePosts() throws Exception {
        open(app, ExChangeActivity.class);
        search("病例");
        assertTrue(app.shows("您还没有登录，是否去登录?"));

        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        search("病例");
        assertTrue(app.current() instanceof ExChangeSearchActivity);
        assertTrue(listed("病例：咬肌注射后的表情变化随访。") && listed("病例：下颌缘提升的层次选择。"));
        assertFalse(listed("口腔美学与面部比例的关系，大家怎么看？"));
        tapIn("病例：咬肌注射后的表情变化随访。", "tv_like");
        assertEquals("点赞成功", AppDriver.toast());
    }

    private void search(String words) {
        TextView box = (TextView) AppDriver.find("edt_search");
        box.setText(words);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        calm(app);
    }

    /** E3: a post's detail: comments and replies, delete my comment, like, share, author. */
    @Test
    public void readAPostAndDiscussIt() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeDetailsActivity.class, "id", "221");
        assertTrue(has("面部填充术后三个月复查，效果自然，分享两张对比照。"));
        assertTrue(AppDriver.texts().toString(), has("这个病例很典型，请问术后随访多久？"));
        assertTrue(has("回复@李医生：随访三个月，恢复良好。"));
        assertEquals("2", text("tv_comment"));
        app.type("edt_comment", "效果很自然，请问用的什么产品？");
        tap(app, "iv_send_comment");
        assertEquals("评论成功", AppDriver.toast());
        assertTrue(has("效果很自然，请问用的什么产品？"));
        assertEquals("3", text("tv_comment"));

        rowOf("这个病例很典型，请问术后随访多久？").performClick();
        assertEquals("回复@李医生", ((TextView) AppDriver.find("edt_comment")).getHint().toString());
        app.type("edt_comment", "同问");
        tap(app, "iv_send_comment");
        assertEquals("回复成功", AppDriver.toast());
        JsonObject reply = app.server.store.find("post_comments", "comment", "同问");
        assertEquals("201", reply.get("reply_id").getAsString());

        tapIn("效果很自然，请问用的什么产品？", "tv_delete");
        assertEquals("删除成功", AppDriver.toast());
        assertFalse(has("效果很自然，请问用的什么产品？"));
        assertEquals("3", text("tv_comment"));

        tap(app, "tv_like");
        assertEquals("点赞成功", AppDriver.toast());
        assertEquals("7", text("tv_like"));
        tap(app, "iv_right_search");
        tap(app, "tv_wx");
        assertEquals("分享成功", AppDriver.toast());
        tap(app, "civ_avatar");
        Activity author = app.current();
        assertTrue(author instanceof FriendDetailActivity);
    }

    /** E4: an article post shows in a web view; its in-text links open the linked articles. */
    @Test
    public void anArticlePostsLinksOpenTheirArticles() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ArticleDetialActivity.class, "id", "222");
        WebView web = (WebView) AppDriver.find("web_view");
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("填充术后并发症的早期识别") && page.contains("shaobei://type=3?id=201"));
        String[][] links = {{"shaobei://type=3?id=201", "treat"}, {"shaobei://type=2?id=211", "study"}};
        for (String[] link : links) {
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link[0]));
            calm(app);
            Activity article = app.current();
            assertTrue(article instanceof ArticleActivity);
            assertEquals(link[1], article.getIntent().getStringExtra("change"));
            assertTrue(app.shows(link[1].equals("treat") ? "面部填充术后护理" : "透明质酸降解研究进展"));
            app.back();
        }
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "shaobei://type=4?id=222");
        calm(app);
        assertTrue(app.current() instanceof ArticleDetialActivity);
        assertTrue(app.current() != app.stack.get(0).get());
    }
}
