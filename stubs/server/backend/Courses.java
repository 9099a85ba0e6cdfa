/*
 * Part of the backend replacement (stubs/server): the endpoints of video courses, the exchange space, articles, treatment, research and meetings,
 * seeded from stubs/server/seed/courses.json. Courses are bought through unpaid orders only
 * (a paid order comes from tests alone); watching a course or a meeting video earns a few points
 * once. Exchange posts that the app publishes wait for review (status 0) before they are listed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Generic.where;
import static backend.Shared.text;

class Courses {

    /** The toggle endpoints (see Shared) as the callers name them. */
    static final String LIKE = "v2/user_like/add_like";
    static final String FAV = "v2/user_fav/change_fav";
    static final String OLD_LIKE = "fav_like/change_like";
    static final String OLD_FAV = "fav_like/change_fav";
    static final int WATCH_POINTS = 2;

    static void register(BackendServer server) {
        Store store = server.store;
        JsonElement files = store.value("course_files");
        if (files != null) {
            for (Map.Entry<String, JsonElement> e : files.getAsJsonObject().entrySet()) {
                server.uploads.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        courses(server, store);
        legacyVideos(server, store);
        exchange(server, store);
        articles(server, store);
        meetings(server, store);
    }

    // ---- video courses (v2)

    private static void courses(BackendServer server, Store store) {
        Generic.list(server, "v2/video/cate_list", "video_cates");
        server.route("v2/video/video_list", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : all(store, "videos")) {
                if (text(v, "is_free").equals(r.get("is_free")) && (none(r.get("cate_id")) || text(v, "cate_id").equals(r.get("cate_id")))) {
                    out.add(video(store, v, user, LIKE, "2", FAV, "1"));
                }
            }
            return page(r, out);
        });
        server.route("v2/video/video_detail", (r, user) -> {
            JsonObject v = store.find("videos", "id", r.get("id"));
            return v == null ? BackendServer.Reply.fail("课程不存在") : BackendServer.Reply.ok("", video(store, v, user, LIKE, "2", FAV, "1"));
        });
        server.route("v2/video/video_list_comment", (r, user) -> BackendServer.Reply.ok("", BackendServer.array(videoComments(store, r.get("id")))));
        server.route("v2/video/video_add_comment", (r, user) -> addVideoComment(store, user, r.get("video_id"), r.get("comment")));
        server.route("video/new_play_video", (r, user) -> countPlay(store, r.get("id")));
        server.route("video/play_new_video", (r, user) -> earnPoints(store, user, "videos", r.get("id"), "观看课程"));
        // the end of a free preview (courses and lives); only recorded
        server.route("v2/lives/live_free_c", (r, user) -> {
            JsonObject row = new JsonObject();
            row.addProperty("item_id", r.get("id"));
            row.add("user_id", user == null ? null : user.get("id"));
            row.addProperty("create_time", Generic.now());
            store.insert("free_ends", row);
            return BackendServer.Reply.ok("", null);
        });
        server.route("v2/video/video_close_pop", (r, user) -> {
            JsonObject v = store.find("videos", "id", r.get("id"));
            JsonObject q = v == null ? null : store.find("questionnaires", "id", text(v, "que_id"));
            JsonObject data = new JsonObject();
            if (q != null) {
                JsonObject que = new JsonObject();
                que.add("q_id", q.get("id"));
                que.add("queTitle", q.get("title"));
                JsonArray questions = new JsonArray();
                for (JsonObject question : store.select("questions", where("questionnaire_id", text(q, "id")))) {
                    JsonObject item = new JsonObject();
                    item.add("id", question.get("id"));
                    item.add("title", question.get("title"));
                    JsonArray options = new JsonArray();
                JsonArray answers = JsonParser.parseString(text(question, "answer")).getAsJsonArray();
                for (int i = 0; i < answers.size(); i++) {
                    JsonObject option = new JsonObject();
                    option.addProperty("id", i + 1);
                    option.add("answer", answers.get(i));
                    options.add(option);
                }
                item.add("value", options);
                    questions.add(item);
                }
                que.add("data", questions);
                data.add("queData", que);
            }
            return BackendServer.Reply.ok("", data);
        });
        // the answers, one row a question as the questionnaire's owner reads them (see Mine)
        server.route("v2/video/que_statistics", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            for (JsonElement e : JsonParser.parseString(r.get("issue")).getAsJsonArray()) {
                JsonObject picked = e.getAsJsonObject();
                JsonObject question = store.find("questions", "id", text(picked, "qid"));
                if (question == null || !picked.has("did")) {
                    continue;
                }
                JsonArray options = JsonParser.parseString(text(question, "answer")).getAsJsonArray();
                JsonArray answer = new JsonArray();
                answer.add(options.get(picked.get("did").getAsInt() - 1));
                JsonObject row = pick(question, "questionnaire_id", "type", "title");
                row.add("user_id", user.get("id"));
                row.addProperty("video_id", r.get("video_id"));
                row.addProperty("answer", answer.toString());
                store.insert("questionnaire_answers", row);
            }
            return BackendServer.Reply.ok("提交成功", null);
        });
        server.route("v2/video/video_pop", (r, user) -> {
            JsonObject v = store.find("videos", "id", r.get("id"));
            if (v == null) {
                return BackendServer.Reply.fail("课程不存在");
            }
            JsonObject data = new JsonObject();
            data.add("video_monery", v.get("video_monery"));
            data.add("video_scort", v.get("video_scort"));
            data.addProperty("money", user == null ? "0.00" : text(user, "money"));
            data.addProperty("score", user == null ? "0" : text(user, "score"));
            return BackendServer.Reply.ok("", data);
        });
        server.route("v2/video/buy_video", (r, user) -> buy(store, user, r.get("id"), r.get("type")));
        server.route("v2/video/user_buy_video", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : store.select("video_orders", where("user_id", text(user, "id"), "status", "1"))) {
                JsonObject v = store.find("videos", "id", text(order, "video_id"));
                if (v != null && text(v, "title").contains(r.get("search"))) {
                    out.add(pick(v, "id", "title", "cover_image", "create_time", "play_num", "is_free"));
                }
            }
            Collections.reverse(out);
            return page(r, out);
        });
    }

    /** A course as its screens read it: the user's like, favourite and purchase, and the counts. */
    private static JsonObject video(Store store, JsonObject row, JsonObject user, String likePath, String likeType,
                                    String favPath, String favType) {
        JsonObject v = row.deepCopy();
        v.remove("pwd");
        String[][] defaults = {{"is_free", "0"}, {"free_duration", "0"}, {"video_monery", "0.00"}, {"video_scort", "0"},
                {"sales_num", "0"}, {"wechat_num", "0"}, {"friend_num", "0"}, {"pop_type", "1"}};
        for (String[] d : defaults) {
            if (!v.has(d[0])) {
                v.addProperty(d[0], d[1]);
            }
        }
        Generic.mark(store, v, user, likePath, likeType, "is_like", "like_num");
        Generic.mark(store, v, user, favPath, favType, "is_fav", "fav_num");
        String id = text(v, "id");
        List<JsonObject> paid = store.select("video_orders", where("video_id", id, "status", "1"));
        v.addProperty("sales_num", v.get("sales_num").getAsInt() + paid.size());
        boolean bought = false;
        for (JsonObject order : paid) {
            bought |= user != null && text(order, "user_id").equals(text(user, "id"));
        }
        v.addProperty("is_buy", bought ? 1 : 0);
        for (String count : new String[]{"wechat_num", "friend_num"}) {
            int shared = store.select("shares", where("item_id", id, "type", count, "platform", "2")).size();
            v.addProperty(count, v.get(count).getAsInt() + shared);
        }
        return v;
    }

    /**
     * Pays for a course. Orders are stored unpaid: a balance or points payment is refused with the
     * shortfall, a WeChat or Alipay order is handed to the payment SDK, whose answer never comes
     * here.
     */
    private static BackendServer.Reply buy(Store store, JsonObject user, String id, String type) {
        if (user == null) {
            return BackendServer.Reply.fail("请先登录");
        }
        JsonObject v = store.find("videos", "id", id);
        if (v == null || !"1".equals(text(v, "is_free"))) {
            return BackendServer.Reply.fail("该课程无需购买");
        }
        if (!store.select("video_orders", where("user_id", text(user, "id"), "video_id", id, "status", "1")).isEmpty()) {
            return BackendServer.Reply.fail("您已购买该课程");
        }
        boolean points = "jf".equals(type);
        String price = text(v, points ? "video_scort" : "video_monery");
        if ("ye".equals(type) || points) {
            BigDecimal have = new BigDecimal(text(user, points ? "score" : "money"));
            BigDecimal shortfall = new BigDecimal(price).subtract(have);
            if (shortfall.signum() > 0) {
                return BackendServer.Reply.fail(points ? "积分不足，还差" + shortfall + "积分" : "余额不足，还差" + shortfall + "元");
            }
        } else if (!"wx".equals(type) && !"al".equals(type)) {
            return BackendServer.Reply.fail("请选择支付方式");
        }
        JsonObject order = new JsonObject();
        order.add("user_id", user.get("id"));
        order.addProperty("video_id", id);
        order.addProperty("type", type);
        order.addProperty("price", price);
        order.addProperty("status", 0);
        order.addProperty("order_no", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("create_time", Generic.now());
        store.insert("video_orders", order);
        if ("wx".equals(type)) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx-stand-in");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", text(order, "order_no"));
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
            // The sign is a fixed word, unlike WeChat Pay, where the sign is computed from the
            // payment parameters with the merchant's API key.
            pay.addProperty("sign", "unsigned");
            return BackendServer.Reply.ok("", pay);
        }
        if ("al".equals(type)) {
            // The order string carries no sign or sign_type field, unlike an Alipay app payment,
            // whose order string is signed by the merchant.
            return new BackendServer.Reply(1, "out_trade_no=" + text(order, "order_no") + "&total_amount=" + price,
                    order.get("order_no"));
        }
        return BackendServer.Reply.fail("支付未完成");
    }

    private static List<JsonObject> videoComments(Store store, String videoId) {
        List<JsonObject> rows = store.select("video_comments", where("video_id", videoId));
        Collections.reverse(rows);
        return rows;
    }

    private static BackendServer.Reply addVideoComment(Store store, JsonObject user, String videoId, String comment) {
        if (user == null) {
            return BackendServer.Reply.fail("请先登录");
        }
        if (store.find("videos", "id", videoId) == null || comment.trim().isEmpty()) {
            return BackendServer.Reply.fail("评论失败");
        }
        JsonObject row = comment(user, comment);
        row.addProperty("video_id", videoId);
        store.insert("video_comments", row);
        return BackendServer.Reply.ok("评论成功", null);
    }

    /** A play of a course, or of a live's replay (LiveNoStartedDetailActivity reports it here too). */
    private static BackendServer.Reply countPlay(Store store, String id) {
        JsonObject v = store.find("videos", "id", id);
        if (v == null && (v = store.find("lives", "id", id)) != null && !"3".equals(text(v, "status"))) {
            v = null;
        }
        if (v == null) {
            return BackendServer.Reply.fail("课程不存在");
        }
        v.addProperty("play_num", v.get("play_num").getAsInt() + 1);
        return BackendServer.Reply.ok("", null);
    }

    /** A few points, once per user and item, with a row in the user's points log (see Mine.earn). */
    private static BackendServer.Reply earnPoints(Store store, JsonObject user, String table, String id, String what) {
        if (user == null) {
            return BackendServer.Reply.fail("请先登录");
        }
        JsonObject item = store.find(table, "id", id);
        if (item == null) {
            return BackendServer.Reply.fail("内容不存在");
        }
        String title = what + "《" + text(item, "title") + "》";
        if (!store.select("points_log", where("user_id", text(user, "id"), "title", title)).isEmpty()) {
            return BackendServer.Reply.ok("已领取过积分", null);
        }
        Mine.earn(store, user, WATCH_POINTS, title, 1);
        return BackendServer.Reply.ok("获得" + WATCH_POINTS + "积分", null);
    }

    // ---- the older video list and detail (v1)

    private static void legacyVideos(BackendServer server, Store store) {
        server.route("video/video_list", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : all(store, "videos")) {
                out.add(video(store, v, user, OLD_LIKE, "2", OLD_FAV, "2"));
            }
            return BackendServer.Reply.ok("", BackendServer.array(out));
        });
        server.route("video/video_detail", (r, user) -> {
            JsonObject v = store.find("videos", "id", r.get("id"));
            return v == null ? BackendServer.Reply.fail("视频不存在") : BackendServer.Reply.ok("", video(store, v, user, OLD_LIKE, "2", OLD_FAV, "2"));
        });
        server.route("video/comment_list", (r, user) -> page(r, videoComments(store, r.get("id"))));
        server.route("video/comment", (r, user) -> addVideoComment(store, user, r.get("video_id"), r.get("comment")));
        server.route("video/play_video", (r, user) -> countPlay(store, r.get("id")));
        // the viewing password of a locked video, or of a v1 live (field "password", as Home keeps it)
        server.route("live/check_pwd", (r, user) -> {
            JsonObject item = store.find("videos", "id", r.get("id"));
            String pwd = item != null ? text(item, "pwd") : "";
            if (item == null && (item = store.find("lives", "id", r.get("id"))) != null) {
                pwd = text(item, "password");
            }
            if (item == null) {
                return BackendServer.Reply.fail("内容不存在");
            }
            return pwd.isEmpty() || pwd.equals(r.get("pwd")) ? BackendServer.Reply.ok("密码正确", null)
                    : BackendServer.Reply.fail("密码错误");
        });
    }

    // ---- exchange space

    private static void exchange(BackendServer server, Store store) {
        Generic.list(server, "interflow/cate", "post_cates");
        server.route("v2/Interflow/interflow_list", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            String search = r.get("search");
            for (JsonObject p : all(store, "posts")) {
                if ("1".equals(text(p, "status")) && (none(r.get("cate_id")) || text(p, "cate_id").equals(r.get("cate_id")))
                        && (text(p, "title").contains(search) || text(p, "content").contains(search))) {
                    out.add(post(store, p, user));
                }
            }
            out.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
            return page(r, out);
        });
        server.route("v2/Interflow/interflow_detail", (r, user) -> {
            JsonObject p = store.find("posts", "id", r.get("interflow_id"));
            return p == null ? BackendServer.Reply.fail("内容不存在") : BackendServer.Reply.ok("", post(store, p, user));
        });
        server.route("v2/Interflow/comment_list", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> rows = store.select("post_comments", where("post_id", r.get("interflow_id")));
            for (JsonObject c : rows) {
                if (!text(c, "reply_id").isEmpty()) {
                    continue;
                }
                JsonObject top = c.deepCopy();
                JsonArray replies = new JsonArray();
                for (JsonObject reply : rows) {
                    if (text(reply, "reply_id").equals(text(c, "id"))) {
                        JsonObject item = reply.deepCopy();
                        JsonObject to = store.find("users", "id", text(reply, "reply_user_id"));
                        item.addProperty("reply_user_nickname", to == null ? "" : text(to, "nickname"));
                        replies.add(item);
                    }
                }
                top.add("comment_level", replies);
                out.add(0, top);
            }
            return page(r, out);
        });
        server.route("v2/Interflow/comment", (r, user) -> addPostComment(store, user, r.get("interflow_id"), r.get("comment"),
                r.get("reply_id"), r.get("reply_user_id")));
        server.route("v2/Interflow/delete_comment", (r, user) -> {
            JsonObject c = store.find("post_comments", "id", r.get("id"));
            if (c == null || user == null || !text(c, "user_id").equals(text(user, "id"))) {
                return BackendServer.Reply.fail("只能删除自己的评论");
            }
            int removed = 0;
            for (JsonObject reply : store.select("post_comments", where("reply_id", text(c, "id")))) {
                removed += store.remove("post_comments", reply) ? 1 : 0;
            }
            removed += store.remove("post_comments", c) ? 1 : 0;
            JsonObject p = store.find("posts", "id", text(c, "post_id"));
            if (p != null) {
                p.addProperty("comment_size", Math.max(0, p.get("comment_size").getAsInt() - removed));
            }
            return BackendServer.Reply.ok("删除成功", null);
        });
        server.route("v2/Interflow/issue_interflow", (r, user) -> publish(store, user, r.get("type"), r.get("title"),
                r.get("content"), r.get("cate_id"), r.get("at_ids"), r.get("file_url"), r.get("top_status")));
        server.route("interflow/release", (r, user) -> publish(store, user, "article", r.get("title"), r.get("content"),
                "", "", "", "0"));
        server.route("v2/Interflow/new_user_interflow", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.select("posts", where("doctor_id", text(user, "id"), "status", r.get("status")))) {
                if (text(p, "title").contains(r.get("search")) || text(p, "content").contains(r.get("search"))) {
                    out.add(0, post(store, p, user));
                }
            }
            return page(r, out);
        });
        server.route("v2/Interflow/delete_interflow", (r, user) -> {
            JsonObject p = store.find("posts", "id", r.get("id"));
            if (p == null || user == null || !text(p, "doctor_id").equals(text(user, "id"))) {
                return BackendServer.Reply.fail("删除失败");
            }
            store.remove("posts", p);
            return BackendServer.Reply.ok("删除成功", null);
        });
        // an article post as the article screen reads it, and its flat comment list
        server.route("interflow/detail", (r, user) -> {
            JsonObject p = store.find("posts", "id", r.get("id"));
            if (p == null) {
                return BackendServer.Reply.fail("内容不存在");
            }
            JsonObject a = p.deepCopy();
            JsonObject author = store.find("users", "id", text(p, "doctor_id"));
            for (String f : new String[]{"avatar", "nickname", "hospital", "division"}) {
                a.add(f, author == null ? null : author.get(f));
            }
            Generic.mark(store, a, user, OLD_LIKE, "3", "is_like", "like_num");
            Generic.mark(store, a, user, OLD_FAV, "4", "is_fav", "fav_num");
            return BackendServer.Reply.ok("", a);
        });
        server.route("interflow/comment_list", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.select("post_comments", where("post_id", r.get("id")))) {
                out.add(0, Generic.mark(store, c.deepCopy(), user, OLD_LIKE, "4", "is_like", "like_num"));
            }
            return page(r, out);
        });
        server.route("interflow/comment", (r, user) -> addPostComment(store, user, r.get("id"), r.get("comment"), "", ""));
    }

    /** A post with its author, the user's like and friendship with the author, as the lists read it. */
    private static JsonObject post(Store store, JsonObject row, JsonObject user) {
        JsonObject p = row.deepCopy();
        JsonObject author = store.find("users", "id", text(p, "doctor_id"));
        if (author != null) {
            p.add("doctor", pick(author, "avatar", "nickname", "gender", "division", "rank", "hospital"));
            p.addProperty("is_friend", user != null && Shared.friends(store, user).contains(author) ? 1 : 0);
        }
        return Generic.mark(store, p, user, LIKE, "1", "is_like", "like_num");
    }

    private static BackendServer.Reply publish(Store store, JsonObject user, String type, String title, String content,
                                               String cate, String atIds, String fileUrl, String top) {
        if (user == null) {
            return BackendServer.Reply.fail("请先登录");
        }
        if (content.trim().isEmpty() && fileUrl.isEmpty() || "article".equals(type) && title.trim().isEmpty()) {
            return BackendServer.Reply.fail("请输入内容");
        }
        JsonObject p = new JsonObject();
        p.add("doctor_id", user.get("id"));
        p.addProperty("cate_id", cate.isEmpty() ? "0" : cate);
        p.addProperty("type", type.isEmpty() ? "default" : type);
        p.addProperty("title", title);
        p.addProperty("content", content);
        JsonArray urls = new JsonArray();
        for (String u : fileUrl.split(",")) {
            if (!u.trim().isEmpty()) {
                urls.add(u.trim());
            }
        }
        p.add("file_url", urls);
        p.addProperty("create_time", Generic.now());
        p.addProperty("status", 0);
        p.addProperty("top_status", top);
        p.addProperty("like_num", 0);
        p.addProperty("comment_size", 0);
        p.addProperty("share_url", "");
        p.addProperty("at_ids", atIds);
        List<String> names = new ArrayList<>();
        for (String id : atIds.split(",")) {
            JsonObject invited = store.find("users", "id", id.trim());
            if (invited != null) {
                names.add(text(invited, "nickname"));
            }
        }
        p.addProperty("userNickname", String.join("、", names));
        p.add("doctor", pick(user, "avatar", "nickname", "gender", "division", "rank", "hospital"));
        store.insert("posts", p);
        return BackendServer.Reply.ok("发布成功，请等待审核", null);
    }

    private static BackendServer.Reply addPostComment(Store store, JsonObject user, String postId, String comment,
                                                      String replyId, String replyUserId) {
        if (user == null) {
            return BackendServer.Reply.fail("请先登录");
        }
        JsonObject p = store.find("posts", "id", postId);
        if (p == null || comment.trim().isEmpty()) {
            return BackendServer.Reply.fail("评论失败");
        }
        JsonObject row = comment(user, comment);
        row.addProperty("post_id", postId);
        row.addProperty("reply_id", replyId);
        row.addProperty("reply_user_id", replyUserId);
        store.insert("post_comments", row);
        p.addProperty("comment_size", p.get("comment_size").getAsInt() + 1);
        return BackendServer.Reply.ok(replyId.isEmpty() ? "评论成功" : "回复成功", null);
    }

    // ---- treatment and research articles

    private static void articles(BackendServer server, Store store) {
        Generic.list(server, "soften/cate", "treat_cates");
        server.route("soften/lists", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : all(store, "treat_articles")) {
                if ((none(r.get("cate")) || text(a, "cate").equals(r.get("cate"))) && text(a, "title").contains(r.get("search"))) {
                    out.add(a);
                }
            }
            return BackendServer.Reply.ok("", BackendServer.array(out));
        });
        article(server, store, "soften/detail", "treat_articles");
        server.route("Medical/lists", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : all(store, "study_articles")) {
                out.add(listed(a));
            }
            return page(r, out);
        });
        article(server, store, "Medical/detail", "study_articles");
    }

    /** A research article as the lists show it: StudyAdapter prints content as text, so without its HTML. */
    static JsonObject listed(JsonObject article) {
        JsonObject a = article.deepCopy();
        a.addProperty("content", text(a, "content").replaceAll("<[^>]*>", "").trim());
        return a;
    }

    private static void article(BackendServer server, Store store, String path, String table) {
        server.route(path, (r, user) -> {
            JsonObject a = store.find(table, "id", r.get("id"));
            if (a == null) {
                return BackendServer.Reply.fail("文章不存在");
            }
            JsonObject out = Generic.mark(store, a.deepCopy(), user, OLD_LIKE, "3", "is_like", "like_num");
            return BackendServer.Reply.ok("", Generic.mark(store, out, user, OLD_FAV, "4", "is_fav", "fav_num"));
        });
    }

    // ---- meetings

    private static void meetings(BackendServer server, Store store) {
        Generic.list(server, "meeting/cate", "meeting_cates");
        server.route("meeting/lists", (r, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : all(store, "meetings")) {
                if (text(m, "status").equals(r.get("status")) && (none(r.get("cate")) || text(m, "cate").equals(r.get("cate")))
                        && (none(r.get("search")) || text(m, "title").contains(r.get("search")))
                        && (none(r.get("start_month")) || text(m, "begin_time").startsWith(r.get("start_month")))) {
                    out.add(meeting(store, m, user));
                }
            }
            return page(r, out);
        });
        server.route("meeting/detail", (r, user) -> {
            JsonObject m = store.find("meetings", "id", r.get("id"));
            return m == null ? BackendServer.Reply.fail("会议不存在") : BackendServer.Reply.ok("", meeting(store, m, user));
        });
        server.route("meeting/apply", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            JsonObject m = store.find("meetings", "id", r.get("id"));
            if (m == null || !"1".equals(text(m, "status"))) {
                return BackendServer.Reply.fail("报名已截止");
            }
            if (!store.select("meeting_applies", where("user_id", text(user, "id"), "meeting_id", r.get("id"))).isEmpty()) {
                return BackendServer.Reply.fail("您已报名");
            }
            if (text(m, "places").matches("\\d+")
                    && store.select("meeting_applies", where("meeting_id", r.get("id"))).size() >= Integer.parseInt(text(m, "places"))) {
                return BackendServer.Reply.fail("名额已满");
            }
            JsonObject row = r.toJson();
            row.remove("id");
            row.add("user_id", user.get("id"));
            row.addProperty("meeting_id", r.get("id"));
            row.addProperty("create_time", Generic.now());
            store.insert("meeting_applies", row);
            return BackendServer.Reply.ok("报名成功", null);
        });
        server.route("meeting/play_video", (r, user) -> earnPoints(store, user, "meetings", r.get("id"), "观看会议视频"));
    }

    static JsonObject meeting(Store store, JsonObject row, JsonObject user) {
        JsonObject m = Generic.mark(store, row.deepCopy(), user, OLD_FAV, "3", "is_fav", null);
        JsonObject cate = store.find("meeting_cates", "id", text(m, "cate"));
        m.addProperty("cate_name", cate == null ? "" : text(cate, "title"));
        m.addProperty("is_apply", user != null && !store.select("meeting_applies",
                where("user_id", text(user, "id"), "meeting_id", text(m, "id"))).isEmpty() ? 1 : 0);
        return m;
    }

    // ---- helpers

    private static JsonObject comment(JsonObject user, String comment) {
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("id"));
        row.add("avatar", user.get("avatar"));
        row.add("nickname", user.get("nickname"));
        row.addProperty("comment", comment.trim());
        row.addProperty("like_num", 0);
        row.addProperty("create_time", Generic.now());
        return row;
    }

    /** One page (10 rows) when the request names a page, else all rows. */
    private static BackendServer.Reply page(Request r, List<JsonObject> rows) {
        return BackendServer.Reply.ok("", BackendServer.array(Generic.page(rows, r)));
    }

    private static List<JsonObject> all(Store store, String table) {
        return store.select(table, Collections.emptyMap());
    }

    /** An unset filter: empty, "0" (all) or "null" (a filter the app never set). */
    private static boolean none(String value) {
        return value.isEmpty() || "0".equals(value) || "null".equals(value);
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, row.get(f));
        }
        return out;
    }
}
