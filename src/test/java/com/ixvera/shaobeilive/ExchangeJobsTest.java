/*
 * Robolectric tests that drive the exchange space, article, publishing and meeting screens through
 * an AppDriver whose server store stands in for the backend. Each test signs in as needed (or
 * stays a guest), opens a screen, and taps views by id name or by the text of a list row. It then
 * checks toasts, shown texts, intent extras and the rows the store holds. setUp and tearDown give
 * every test its own driver. The private helpers find rows only in lists on the current screen and
 * its shown pager page, scrolling those lists item by item until the text is laid out.
 */
package com.ixvera.shaobeilive;

import static com.ixvera.shaobeilive.CourseJobsTest.DOCTOR;
import static com.ixvera.shaobeilive.CourseJobsTest.UNVERIFIED;
import static com.ixvera.shaobeilive.CourseJobsTest.has;
import static com.ixvera.shaobeilive.CourseJobsTest.open;
import static com.ixvera.shaobeilive.CourseJobsTest.row;
import static com.ixvera.shaobeilive.CourseJobsTest.shown;
import static com.ixvera.shaobeilive.CourseJobsTest.shownText;
import static com.ixvera.shaobeilive.CourseJobsTest.tab;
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
import com.ixvera.shaobeilive.config.SystemDir;
import com.ixvera.shaobeilive.ui.SplashActivity;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.HomeConferenceActivity;
import com.ixvera.shaobeilive.ui.home.activity.IssueArticleActivity;
import com.ixvera.shaobeilive.ui.home.activity.MeetingActivity;
import com.ixvera.shaobeilive.ui.home.activity.StudyActivity;
import com.ixvera.shaobeilive.ui.home.activity.TreatActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.InviteCommentActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.MyExchangeActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.PublishArticleActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.PublishDynamicActivity;
import com.ixvera.shaobeilive.widget.HtmlEditText;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ArticleDetialActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.CheckBigImageActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeSearchActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.VideoPlayActivity;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/** The exchange space, article and meeting jobs, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough that the screens show whole
public class ExchangeJobsTest {

    /**
     * The driver for the current test, built fresh in setUp and closed in tearDown; every helper
     * below reads the current screen and the store through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The process reset runs first, so the driver built on the next line comes after it.
        CourseJobsTest.newProcess();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Closing the driver ends this test's screens before the next test's setUp builds another.
        app.close();
    }

    /**
     * Robolectric's default graphics cannot decode an image opened by file descriptor, the way
     * ImageView.setImageURI opens a picked photo; this reads it as a device does.
     */
    @Implements(android.graphics.ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Ignores length and preferAnimation: it reads every byte left on the descriptor and hands
         * them to the byte-array decoder with the same source, so the picture decodes from memory.
         */
        @Implementation
        protected static android.graphics.ImageDecoder nCreate(java.io.FileDescriptor fd, long length, boolean preferAnimation,
                                                               android.graphics.ImageDecoder.Source source) throws java.io.IOException {
            byte[] bytes = new java.io.FileInputStream(fd).readAllBytes();
            return ImageDecoder_nCreateByteArray(bytes, 0, bytes.length, source);
        }
    }

    /** The row of a list that shows the text, scrolling the lists to it when it is not laid out. */
    private View rowOf(String text) {
        // reveal may scroll lists as a side effect, so the row found is the one laid out after
        // that scrolling.
        View view = reveal(text);
        assertNotNull("no row " + text + " in " + AppDriver.texts(), view);
        // reveal only returns views found inside a RecyclerView, so this climb always ends; it
        // stops at the list's direct child, which is the whole row rather than the inner text
        // view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** True when a list row shows the text. */
    private boolean listed(String text) {
        // Scrolls the lists like rowOf does, so a later check on the same screen sees them at
        // their new positions.
        return reveal(text) != null;
    }

    /**
     * The view with the text in a list on the current screen (lists on other pages of a pager or
     * on screens below do not count), scrolling the list to it when it is not laid out; or null.
     */
    private View reveal(String text) {
        // Lists are searched in the depth-first order lists() collects them, and the first list
        // holding the text wins.
        for (RecyclerView list : lists(app.current().getWindow().getDecorView(), new java.util.ArrayList<>())) {
            View view = CourseJobsTest.withText(list, text);
            // Scrolls to positions 0, 1, 2 and so on, settling after each so the newly bound rows
            // exist, until the text appears or the adapter's last position is passed. For example,
            // a text bound only at position 11 of 12 is found after at most twelve scrolls. A list
            // with no adapter is not scrolled.
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                app.settle();
                view = CourseJobsTest.withText(list, text);
            }
            // A list that never shows the text is left at its last scroll position before the next
            // list is tried.
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Collects into the list passed in and returns that same list, so the caller can start with an
     * empty ArrayList and loop over the result directly.
     */
    private static java.util.List<RecyclerView> lists(View view, java.util.List<RecyclerView> out) {
        // isShown drops lists under a hidden ancestor, but the off-screen pages of a pager are
        // still visible views, so onShownPage filters those out too.
        if (view instanceof RecyclerView && view.isShown() && onShownPage(view)) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** False for a view on a page of a pager that is not the page shown. */
    private static boolean onShownPage(View view) {
        // Checks every ViewPager among the ancestors, not only the nearest. A page is shown when
        // its left edge equals the pager's scroll. For example, with 360-dp pages, page 1 has left
        // 360; while the pager's scrollX is 0 it is off screen and the method returns false.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof androidx.viewpager.widget.ViewPager && child.getLeft() != parent.getScrollX()) {
                return false;
            }
        }
        return true;
    }

    /** Taps the view with that id name in the list row that shows the text. */
    private void tapIn(String text, String id) {
        // AppDriver.id turns the id name into a resource id. A row without that id makes
        // findViewById return null, and the click then fails the test.
        rowOf(text).findViewById(AppDriver.id(id)).performClick();
        // Settling lets the click's request and any screen change finish before the caller
        // asserts.
        app.settle();
    }

    private JsonObject post(String id) {
        // Reads the stored post row by its id string; manageMyPosts relies on this returning null
        // once the post is deleted.
        return app.server.store.find("posts", "id", id);
    }

    /** Posts by category, newest first; a like from the list toggles. */
    @Test
    public void browseExchangePostsByCategoryAndLike() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        assertTrue(listed("面部填充术后三个月复查，效果自然，分享两张对比照。") && listed("口腔美学与面部比例的关系，大家怎么看？"));
        // A post still under review must not appear in the public list.
        assertFalse("under review", listed("门诊随访记录表模板，需要的同行可以参考。"));
        // Like, unlike, like again: the toasts alternate, and after the third tap the toggles
        // table holds a single row, not one per tap.
        tapIn("口腔美学与面部比例的关系，大家怎么看？", "tv_like");
        assertEquals("点赞成功", AppDriver.toast());
        tapIn("口腔美学与面部比例的关系，大家怎么看？", "tv_like");
        assertEquals("已取消点赞", AppDriver.toast());
        tapIn("口腔美学与面部比例的关系，大家怎么看？", "tv_like");
        assertEquals(1, app.server.store.table("toggles").size());

        // Switching the category tab reloads the list, so a post from the first category no longer
        // shows.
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
        // The first page holds ten posts; the load-more on the next lines appends the remaining
        // two, for twelve.
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) AppDriver.find("srf_layout");
        assertTrue(refresh.autoLoadMore());
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        tapIn("口腔美学与面部比例的关系，大家怎么看？", "tv_comment"); // a post's detail, then back: page 1 again, not page 2 twice
        app.back();
        app.settle();
        // Returning from the detail reloads from page 1, so the count is back to ten rather than
        // the twelve shown before.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // A third page adds nothing and the count stays at twelve. After that the layout is marked
        // as out of data, so autoLoadMore returns false.
        assertTrue(refresh.autoLoadMore());
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse("no more data", refresh.autoLoadMore());
        // A pull-to-refresh starts again from page 1, so the list drops back to ten.
        assertTrue(refresh.autoRefresh());
        app.settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** POST-DISPATCH: a post's avatar, video, article, image and body open their screens. */
    @Test
    public void aPostsPartsOpenTheirScreens() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        // Each row holds the row text, the id name to tap in that row, and the screen class
        // expected to open.
        Object[][] taps = {
                {"面部填充术后三个月复查，效果自然，分享两张对比照。", "civ_avatar", FriendDetailActivity.class},
                {"激光术中操作演示，注意能量设置。", "rllt_video", VideoPlayActivity.class},
                {"填充术后并发症的早期识别", "llyt_article", ArticleDetialActivity.class},
                {"口腔美学与面部比例的关系，大家怎么看？", "tv_comment", ExChangeDetailsActivity.class},
        };
        for (Object[] t : taps) {
            tapIn((String) t[0], (String) t[1]);
            // The id name is the failure message, so a mismatch shows which part of the post
            // opened the wrong screen.
            assertEquals((String) t[1], ((Class<?>) t[2]).getName(), app.current().getClass().getName());
            // Going back and settling restores the list so the next row can be found.
            app.back();
            app.settle();
        }
        // The first post's image grid; index 1 is its second picture.
        ViewGroup images = (ViewGroup) rowOf("面部填充术后三个月复查，效果自然，分享两张对比照。").findViewById(AppDriver.id("rlv_img"));
        ViewGroup second = (ViewGroup) images.getChildAt(1);
        (second.findViewById(AppDriver.id("iv_img")) != null ? second.findViewById(AppDriver.id("iv_img")) : second).performClick();
        // The click targets the inner iv_img when the grid cell has one, or else the cell itself.
        app.settle();
        Activity big = app.current();
        assertTrue(big instanceof CheckBigImageActivity);
        // The viewer gets both image URLs plus position 1, the index of the picture tapped.
        assertEquals(2, big.getIntent().getStringArrayListExtra("urlList").size());
        assertEquals(1, big.getIntent().getIntExtra("position", -1));
    }

    /** A search from the space lists the matching posts; a guest is asked to log in first. */
    @Test
    public void searchExchangePosts() throws Exception {
        // No sign-in yet, so the search hits the guest gate.
        open(app, ExChangeActivity.class);
        search("病例");
        assertTrue(app.shows("您还没有登录，是否去登录?"));

        app.signIn(DOCTOR, "123456");
        // The screen is reopened after signing in, so the search runs on a screen started by a
        // signed-in user.
        open(app, ExChangeActivity.class);
        search("病例");
        assertTrue(app.current() instanceof ExChangeSearchActivity);
        // Only posts matching the search words are listed; a non-matching post from the space is
        // absent.
        assertTrue(listed("病例：咬肌注射后的表情变化随访。") && listed("病例：下颌缘提升的层次选择。"));
        assertFalse(listed("口腔美学与面部比例的关系，大家怎么看？"));
        tapIn("病例：咬肌注射后的表情变化随访。", "tv_like");
        assertEquals("点赞成功", AppDriver.toast());
    }

    private void search(String words) {
        TextView box = (TextView) AppDriver.find("edt_search");
        box.setText(words);
        // Masking imeOptions with IME_MASK_ACTION keeps only the action code, dropping flag bits,
        // so the editor's listener sees the same action id a real key press would send.
        box.onEditorAction(box.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION); // the keyboard's action key
        app.settle();
    }

    /** A post's detail: comments and replies, delete my comment, like, share, author. */
    @Test
    public void readAPostAndDiscussIt() throws Exception {
        app.signIn(DOCTOR, "123456");
        // The detail screen reads the post id from the "id" string extra.
        open(app, ExChangeDetailsActivity.class, "id", "221");
        assertTrue(has("面部填充术后三个月复查，效果自然，分享两张对比照。"));
        assertTrue(AppDriver.texts().toString(), has("这个病例很典型，请问术后随访多久？"));
        assertTrue(has("回复@李医生：随访三个月，恢复良好。"));
        // The counter starts at 2, the comment plus its reply shown above, and reaches 3 after one
        // more comment is sent.
        assertEquals("2", text("tv_comment"));
        app.type("edt_comment", "效果很自然，请问用的什么产品？");
        app.click("iv_send_comment");
        assertEquals("评论成功", AppDriver.toast());
        assertTrue(has("效果很自然，请问用的什么产品？"));
        assertEquals("3", text("tv_comment"));

        // Tapping a comment row makes it the reply target, which shows in the input's hint.
        rowOf("这个病例很典型，请问术后随访多久？").performClick();
        assertEquals("回复@李医生", ((TextView) AppDriver.find("edt_comment")).getHint().toString());
        app.type("edt_comment", "同问");
        app.click("iv_send_comment");
        assertEquals("回复成功", AppDriver.toast());
        JsonObject reply = app.server.store.find("post_comments", "comment", "同问");
        // The stored reply points at the comment that was tapped, comment 201.
        assertEquals("201", reply.get("reply_id").getAsString());

        tapIn("效果很自然，请问用的什么产品？", "tv_delete");
        assertEquals("删除成功", AppDriver.toast());
        assertFalse(has("效果很自然，请问用的什么产品？"));
        // After deleting my comment the counter reads 3.
        assertEquals("3", text("tv_comment"));

        app.click("tv_like");
        assertEquals("点赞成功", AppDriver.toast());
        // The like count rises to 7 from the stored count.
        assertEquals("7", text("tv_like"));
        // The top-right icon opens the share panel, and tv_wx shares to WeChat.
        app.click("iv_right_search");
        app.click("tv_wx");
        assertEquals("分享成功", AppDriver.toast());
        ((ViewGroup) AppDriver.find("rlv_img")).getChildAt(0).findViewById(AppDriver.id("iv_img")).performClick();
        // The first picture of the detail's grid opens the big-image viewer.
        app.settle();
        assertTrue(app.current() instanceof CheckBigImageActivity);
        app.back();
        app.click("civ_avatar");
        assertTrue(app.current() instanceof FriendDetailActivity);
        // The author's profile is opened with type 3.
        assertEquals(3, app.current().getIntent().getIntExtra("type", 0));

        // Post 222 carries an article and post 223 a video, so each opens its own screen.
        open(app, ExChangeDetailsActivity.class, "id", "222");
        app.click("llyt_article");
        assertTrue(app.current() instanceof ArticleDetialActivity);
        open(app, ExChangeDetailsActivity.class, "id", "223");
        app.click("rllt_video");
        assertTrue(app.current() instanceof VideoPlayActivity);
        // The player gets the stored video path as it is, a server-relative path.
        assertEquals("/uploads/post223.mp4", app.current().getIntent().getStringExtra("videoURL"));
    }

    /** An article post shows in a web view; its in-text links open the linked articles. */
    @Test
    public void anArticlePostsLinksOpenTheirArticles() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ArticleDetialActivity.class, "id", "222");
        WebView web = (WebView) AppDriver.find("web_view");
        // The page is the HTML last passed to loadDataWithBaseURL, so it includes the in-text
        // links as written in the article.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("填充术后并发症的早期识别") && page.contains("shaobei://type=3?id=201"));
        // Each pair is a link and the "change" extra expected on the article it opens: type 3
        // opens a treatment article and type 2 a research article.
        String[][] links = {{"shaobei://type=3?id=201", "treat"}, {"shaobei://type=2?id=211", "study"}};
        for (String[] link : links) {
            // true means the web view client handles the link itself instead of letting the web
            // view load it.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link[0]));
            app.settle();
            Activity article = app.current();
            assertTrue(article instanceof ArticleActivity);
            assertEquals(link[1], article.getIntent().getStringExtra("change"));
            assertTrue(app.shows(link[1].equals("treat") ? "面部填充术后护理" : "透明质酸降解研究进展"));
            app.back();
        }
        // A type 4 link points at an exchange article, which opens in the article-post screen
        // rather than ArticleActivity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "shaobei://type=4?id=222");
        app.settle();
        assertTrue(app.current() instanceof ArticleDetialActivity);
        // The screen now current is a different instance from the one referenced by the first
        // entry of the driver's stack.
        assertTrue(app.current() != app.stack.get(0).get());
    }

    /** Publishing a dynamic and its gates: a dynamic with photos, a category and an invited colleague waits for review; unverified doctors may not publish. */
    @Test
    @Config(shadows = FileImageDecoder.class) // the picked photos are decoded for the preview grid
    public void publishADynamic() throws Exception {
        // An unverified account reaches the publish menu but is stopped at the dynamic form.
        app.signIn(UNVERIFIED, "123456");
        open(app, ExChangeActivity.class);
        app.click("right_title");
        app.click("llyt_dynamic");
        assertEquals("该功能需通过身份验证", AppDriver.toast());
        app.back();

        // Signing in as the verified doctor before reopening the space lets the form open.
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        app.click("right_title");
        app.click("llyt_dynamic");
        Activity form = app.current();
        assertTrue(form instanceof PublishDynamicActivity);
        app.click("tv_select_type");
        row(app, "学术交流");
        app.click("tv_sure");
        assertEquals("学术交流", text("tv_select_type"));
        // Submitting with a category but no text is refused.
        app.click("tv_submit");
        assertEquals("请输入内容", AppDriver.toast());

        app.type("edt_content", "分享两张术后复查照片");
        app.click("tv_add");
        app.clickText("相册");
        // The last argument, 2, matches the two file_url entries checked at the end.
        ClinicJobsTest.pick(app, form, 7920, 2);
        app.settle();
        app.click("rllt_invite");
        assertTrue(app.current() instanceof InviteCommentActivity);
        // Choosing this colleague is stored as at_ids "2".
        row(app, "李医生");
        app.click("tv_submit");
        // Confirming the invite returns to the same form instance, with its text and photos kept.
        assertTrue(app.current() == form);
        app.click("tv_submit");
        assertEquals("发布成功，请等待审核", AppDriver.toast());
        // A successful publish finishes the form.
        assertTrue(form.isFinishing());
        JsonObject post = app.server.store.find("posts", "content", "分享两张术后复查照片");
        assertEquals("images", post.get("type").getAsString());
        // The chosen category is stored by id, 202.
        assertEquals("202", post.get("cate_id").getAsString());
        assertEquals("2", post.get("at_ids").getAsString());
        assertEquals(2, post.getAsJsonArray("file_url").size());
        // Each picked photo is uploaded first, so the post stores server paths rather than local
        // ones.
        assertTrue(post.getAsJsonArray("file_url").get(1).getAsString().startsWith("/uploads/"));
    }

    /** An article with a cover and links picked from the treatment, research and exchange lists. */
    @Test
    public void publishAnArticleWithLinks() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, ExChangeActivity.class);
        app.click("right_title");
        app.click("tv_article");
        Activity form = app.current();
        assertTrue(form instanceof PublishArticleActivity);
        app.type("edt_title", "术后护理要点汇总");
        app.type("het_html", "要点如下：");
        // Each link button opens a list screen, and picking a row there adds a link to the editor
        // and returns to the form.
        app.click("tv_injection");
        assertTrue(app.current() instanceof TreatActivity);
        row(app, "面部填充术后护理");
        app.click("tv_medicine");
        row(app, "透明质酸降解研究进展");
        app.click("tv_exchange");
        assertTrue(app.current() instanceof ExChangeActivity);
        rowOf("面部填充术后三个月复查，效果自然，分享两张对比照。").performClick();
        app.settle();
        // A post from the exchange list without an article is refused, and the picker stays open.
        assertEquals("请选择引用文章类型", AppDriver.toast());
        rowOf("填充术后并发症的早期识别").performClick();
        app.settle();
        assertTrue(app.current() == form);
        // One link of each kind is in the HTML: type 3 from treatment, type 2 from research and
        // type 4 from the exchange article post.
        String html = ((HtmlEditText) AppDriver.find("het_html")).toHtml();
        assertTrue(html, html.contains("shaobei://type=3?id=201") && html.contains("shaobei://type=2?id=211")
                && html.contains("shaobei://type=4?id=222"));

        app.click("tv_select_type");
        row(app, "学术交流");
        app.click("tv_sure");
        app.click("tv_submit");
        // An article needs a cover before it can be submitted.
        assertEquals("请上传封面", AppDriver.toast());
        app.click("niv_add_cover");
        app.click("tv_article");
        // One picked image fills the single cover slot, hence "1/1".
        app.pick(1);
        app.settle();
        assertEquals("添加封面(1/1)", text("tv_cover"));
        app.click("tv_submit");
        assertEquals("发布成功，请等待审核", AppDriver.toast());
        JsonObject post = app.server.store.find("posts", "title", "术后护理要点汇总");
        assertEquals("article", post.get("type").getAsString());
        // The stored content keeps the in-text link HTML.
        assertTrue(post.get("content").getAsString().contains("shaobei://type=3?id=201"));
        assertTrue(post.getAsJsonArray("file_url").get(0).getAsString().startsWith("/uploads/"));
    }

    /** From the mine tab, my posts under review and published; deleting one. */
    @Test
    public void manageMyPosts() throws Exception {
        app.signIn(DOCTOR, "123456");
        // Starting from the splash screen reaches the main screen with its tabs.
        app.start(SplashActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The clock is moved on 2100 ms so the splash hands over to the next screen.
        app.advance(2100);
        app.settle();
        app.click("rb_main_mine");
        app.click("tv_my_article");
        assertTrue(app.current() instanceof MyExchangeActivity);
        // The first tab lists posts under review; published ones show only under the second tab.
        assertTrue(listed("门诊随访记录表模板，需要的同行可以参考。"));
        assertFalse(listed("皮秒与调Q激光祛斑的对比心得。"));
        tab(app, "已发布");
        assertTrue(listed("皮秒与调Q激光祛斑的对比心得。") && listed("激光术中操作演示，注意能量设置。"));
        tapIn("皮秒与调Q激光祛斑的对比心得。", "iv_delete");
        assertEquals("删除成功", AppDriver.toast());
        assertFalse(listed("皮秒与调Q激光祛斑的对比心得。"));
        // The delete removes the row from the store, not only from the list.
        assertEquals(null, post("231"));
    }

    /** An article of each kind; like, collect, share; the exchange kind takes comments and comment likes. */
    @Test
    public void readAnArticleAndReact() throws Exception {
        // As a guest, liking the article asks the user to log in.
        open(app, ArticleActivity.class, "change", "treat", "id", "201");
        app.click("tv_praise");
        assertTrue(app.shows("您还没有登录，是否去登录?"));
        app.back();

        app.signIn(DOCTOR, "123456");
        open(app, ArticleActivity.class, "change", "treat", "id", "201");
        assertEquals("面部填充术后护理", text("tv_title"));
        // The like count goes from 8 to 9 after one like; the collect count shows 4 after one
        // collect.
        assertEquals("8", text("tv_praise"));
        app.click("tv_praise");
        assertEquals("点赞成功", AppDriver.toast());
        assertEquals("9", text("tv_praise"));
        app.click("tv_collect");
        assertEquals("收藏成功", AppDriver.toast());
        assertEquals("4", text("tv_collect"));
        app.click("iv_shape");
        app.click("tv_wx");
        assertEquals("分享成功", AppDriver.toast());
        app.back();

        open(app, ArticleActivity.class, "change", "study", "id", "212");
        assertEquals("皮秒激光治疗黄褐斑的随机对照研究", text("tv_title"));
        // A research article has no comment box; only the exchange kind takes comments.
        assertFalse(shown("llyt_edit_comment"));
        app.back();

        open(app, ArticleActivity.class, "change", "exchange", "id", "222");
        assertEquals("填充术后并发症的早期识别", text("tv_title"));
        app.type("edt_comment", "总结得很全面");
        app.click("tv_issue");
        assertEquals("评论成功", AppDriver.toast());
        assertTrue(listed("总结得很全面"));
        // A like on a single comment uses the row's own tv_praise, not the article's.
        tapIn("总结得很全面", "tv_praise");
        assertEquals("点赞成功", AppDriver.toast());
        app.back();

        // An unverified account may open the article but not comment on it.
        app.signIn(UNVERIFIED, "123456");
        open(app, ArticleActivity.class, "change", "exchange", "id", "222");
        app.type("edt_comment", "学习了");
        app.click("tv_issue");
        assertEquals("该功能需通过身份验证", AppDriver.toast());
    }

    /** Treatment articles by category and by search; a guest's search asks to log in. */
    @Test
    public void treatmentArticlesWithSearch() throws Exception {
        open(app, TreatActivity.class);
        // As a guest, searching treatment articles asks the user to log in.
        search("溶脂");
        assertTrue(app.shows("您还没有登录，是否去登录?"));
        app.back();

        app.signIn(DOCTOR, "123456");
        open(app, TreatActivity.class);
        assertTrue(listed("面部填充术后护理") && listed("肉毒素注射的剂量选择"));
        // Each category tab lists only its own articles.
        tab(app, "身体塑形");
        assertTrue(listed("溶脂针的适应证与禁忌"));
        assertFalse(listed("面部填充术后护理"));
        search("剂量");
        // Search results appear in their own list, here with exactly one match.
        View results = AppDriver.find("rlv_search");
        assertNotNull(CourseJobsTest.withText(results, "肉毒素注射的剂量选择"));
        assertEquals(1, ((RecyclerView) results).getAdapter().getItemCount());
        row(app, "肉毒素注射的剂量选择");
        Activity article = app.current();
        assertTrue(article instanceof ArticleActivity);
        assertEquals("treat", article.getIntent().getStringExtra("change"));
        // The chosen article opens as a treatment article with its id passed as a string.
        assertEquals("202", article.getIntent().getStringExtra("id"));
    }

    /** Research articles open as articles. */
    @Test
    public void researchArticles() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, StudyActivity.class);
        assertTrue(listed("透明质酸降解研究进展") && listed("皮秒激光治疗黄褐斑的随机对照研究"));
        row(app, "透明质酸降解研究进展");
        assertTrue(app.current() instanceof ArticleActivity);
        assertEquals("透明质酸降解研究进展", text("tv_title"));
    }

    /** Meetings by status, then narrowed by the filter's category. */
    @Test
    public void meetingsByStatusWithTheFilter() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, HomeConferenceActivity.class);
        // The first tab holds meetings that have not started; the started and finished meetings
        // each appear only under their own tab.
        assertTrue(listed("2027年皮肤美容学术年会") && listed("注射美容规范化培训班"));
        assertFalse(listed("光电治疗病例研讨会"));
        tab(app, "已开始");
        assertTrue(listed("光电治疗病例研讨会"));
        tab(app, "已结束");
        assertTrue(listed("2026年皮肤美容学术年会"));

        tab(app, "未开始");
        app.click("right_title");
        assertTrue(shown("spv_filter"));
        // The filter narrows the not-started meetings to the training category.
        app.click("tv_no_start");
        row(app, "培训班");
        app.click("tv_screen");
        // Scrolling animations are run to their end before checking that the filter panel has
        // closed.
        CourseJobsTest.endScrolls(app);
        assertFalse(shown("spv_filter"));
        assertTrue(listed("注射美容规范化培训班"));
        assertFalse(listed("2027年皮肤美容学术年会"));
    }

    /** Sign up for a meeting with the form; collect; share. */
    @Test
    public void signUpForAMeeting() throws Exception {
        app.signIn(DOCTOR, "123456");
        open(app, HomeConferenceActivity.class);
        row(app, "2027年皮肤美容学术年会");
        Activity meeting = app.current();
        assertTrue(meeting instanceof MeetingActivity);
        // The quota text comes from the meeting's stored limit.
        assertEquals("名额限制: 200", text("tv_portrait"));
        assertTrue(listed("主题报告：面部年轻化"));
        app.click("tv_apply");
        // The empty form is refused, starting with the name.
        app.click("tv_submit");
        assertEquals("请输入姓名", AppDriver.toast());
        app.type("edt_name", "张医生");
        app.type("edt_phone", "13800000001");
        app.scroll("edt_name", "end"); // the form's lower fields
        app.type("edt_address", "北京南站");
        // tv_add adds an accompanying person, stored as accompany_member "1".
        app.click("tv_add");
        app.click("tv_submit");
        assertEquals("报名成功", AppDriver.toast());
        assertEquals("已报名", text("tv_apply"));
        JsonObject apply = app.server.store.find("meeting_applies", "meeting_id", "201");
        // The applicant is user 1, the same user row whose score the video test checks.
        assertEquals("1", apply.get("user_id").getAsString());
        assertEquals("1", apply.get("accompany_member").getAsString());
        app.click("tv_collect");
        assertEquals("收藏成功", AppDriver.toast());
        app.click("iv_shape");
        app.click("tv_wx");
        assertEquals("分享成功", AppDriver.toast());
        app.back();

        // Reopening the meeting reads the sign-up back from the store, so the button still reads
        // as signed up.
        row(app, "2027年皮肤美容学术年会");
        assertEquals("已报名", text("tv_apply"));
    }

    /** A running meeting's session video earns points; a finished one's record is downloaded from the server; a shared link opens a meeting. */
    @Test
    public void aMeetingsVideoAndRecord() throws Exception {
        app.signIn(DOCTOR, "123456");
        // meeting_type 2 opens meeting 203 in its started state, where sign-up is closed.
        open(app, MeetingActivity.class, "data_key", "203", "meeting_type", 2);
        assertEquals("报名截止", text("tv_apply"));
        tab(app, "会议视频");
        app.click("iv_start_player");
        // Polls the store until playing the session video has raised user 1's score to 2.
        app.await("points for the meeting video", () -> app.server.store.find("users", "id", "1").get("score").getAsInt() == 2);
        app.back();

        // meeting_type 3 opens meeting 204 as finished, with no session video but a record to
        // fetch.
        open(app, MeetingActivity.class, "data_key", "204", "meeting_type", 3);
        assertEquals("会议结束", text("tv_apply"));
        tab(app, "会议视频");
        assertFalse("no session video after the meeting", shown("iv_start_player"));
        app.click("tv_record");
        app.await("the download", () -> "下载成功".equals(AppDriver.toast()));
        // The record is saved under the download directory with a name built from the meeting id.
        java.io.File file = new java.io.File(SystemDir.DIR_DOWNLOAD, "id204record");
        // The file is read as UTF-8 and must hold the record's text from the server.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains("主题报告：皮肤屏障"));
        app.back();
        // Even opened with type 1, a finished meeting's sign-up button shows no form.
        open(app, MeetingActivity.class, "data_key", "204", "meeting_type", 1); // as the today and session lists open it
        app.click("tv_apply");
        assertFalse("no sign-up form for a finished meeting", shown("edt_name"));
        app.back();

        // The deep link starts the app at the splash; content id 201 leads to meeting 201, whose
        // title is checked below.
        app.start(SplashActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(android.content.Intent.ACTION_VIEW).setData(android.net.Uri.parse("shaobeilive://type=3!contentid=201!state=0")));
        app.advance(2100);
        app.settle();
        assertTrue(app.current() instanceof MeetingActivity);
        assertEquals("2027年皮肤美容学术年会", text("tv_meeting_title"));
    }

    /** The older article form: title and length checked, pictures uploaded into the text. */
    @Test
    public void legacyArticlePosting() throws Exception {
        app.signIn(DOCTOR, "123456");
        // open returns the form, which pick needs in order to deliver the picture to it.
        Activity form = open(app, IssueArticleActivity.class);
        app.click("right_title");
        assertEquals("请输入标题", AppDriver.toast());
        app.type("et_title", "激光术后修复经验");
        app.type("het_html", "术后修复");
        app.click("right_title");
        // Text this short is refused even with a title.
        assertEquals("文章内容过短", AppDriver.toast());
        app.type("het_html", "术后修复需要注意防晒、保湿与屏障修复，避免过早使用刺激性护肤品，出现红肿应及时复诊。");
        app.click("ic_picture");
        // The picture is uploaded and its server path goes into the text, which the stored content
        // check confirms.
        ClinicJobsTest.pick(app, form, 188, 1);
        app.click("right_title");
        assertEquals("发布成功，请等待审核", AppDriver.toast());
        JsonObject post = app.server.store.find("posts", "title", "激光术后修复经验");
        assertEquals("article", post.get("type").getAsString());
        assertTrue(post.get("content").getAsString().contains("/uploads/"));
    }
}
