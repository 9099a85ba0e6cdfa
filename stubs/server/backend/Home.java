/*
 * Part of the backend replacement (stubs/server): the endpoints of the home feed, daily tasks, the
 * H5 portal and lives, seeded from stubs/server/seed/home.json. Lives are rows of
 * "lives" (type 1 free / 2 paid, live_type 1 standard / 2 interactive, status 0 upcoming / 1 live
 * / 3 replay); who is in a room, a guest, on the mic or muted is kept in "live_members", chat
 * history in "live_comments", orders in "live_orders" (never paid here), gifts sent in
 * "live_gifts". What the moderators do over HTTP reaches the room through ChatRelay.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Generic.id;

class Home {

    static void register(BackendServer server) {
        Store store = server.store;
        ChatRelay.store = store;

        // the home feed; its sections are the first rows of their tables, live ones first
        server.route("v2/task/home", (r, user) -> {
            List<JsonObject> lives = lives(store, user, "", "", "");
            lives.sort((a, b) -> order(a) - order(b));
            JsonArray live = new JsonArray();
            for (JsonObject row : lives.subList(0, Math.min(4, lives.size()))) {
                live.add(card(store, row, user));
            }
            JsonObject home = new JsonObject();
            home.add("live", live);
            home.add("inteflow", first(store, "posts", JsonObject::deepCopy));
            home.add("meeting", first(store, "meetings", m -> Courses.meeting(store, m, user)));
            home.add("work", first(store, "treat_articles", JsonObject::deepCopy));
            home.add("medicine", first(store, "study_articles", Courses::listed));
            return BackendServer.Reply.ok("", home);
        });
        server.route("v2/user_msg/index_count", (r, user) -> {
            int comments = 0;
            for (JsonObject post : store.select("posts", Collections.emptyMap())) {
                comments += num(post, "comment_size");
            }
            JsonObject count = new JsonObject();
            count.addProperty("commentCount", comments);
            count.addProperty("liveCount", store.select("lives", Collections.singletonMap("status", "1")).size());
            return BackendServer.Reply.ok("", count);
        });
        // the older home tab's sections and the self-help / medicine article lists
        Generic.value(server, "index/a_list", "home_sections");
        Generic.list(server, "new_yiqing/app_article_list", "rescue_articles", "type");

        // today's tasks, finished by a row of the user's in the task's table today (of toggles: a favourite)
        server.route("v2/task/index", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            String today = Generic.now().substring(0, 10);
            JsonArray tasks = new JsonArray();
            for (JsonObject task : store.select("tasks", Collections.emptyMap())) {
                boolean done = "signln".equals(Shared.text(task, "type")) && today.equals(Shared.text(user, "sign_date"));
                String table = Shared.text(task, "table");
                for (JsonObject row : table.isEmpty() ? Collections.<JsonObject>emptyList()
                        : store.select(table, Collections.singletonMap("user_id", id(user)))) {
                    boolean fav = Shared.text(row, "path").equals(Courses.FAV) || Shared.text(row, "path").equals(Courses.OLD_FAV);
                    done |= Shared.text(row, "create_time").startsWith(today) && (fav || !"toggles".equals(table));
                }
                if (done && !Shared.text(task, "table").isEmpty()) { // once a day; signing in earns its own
                    credit(store, user, "task", id(task) + "@" + today, num(task, "score"), Shared.text(task, "title"));
                }
                JsonObject item = task.deepCopy();
                item.remove("table");
                item.addProperty("is_finish", done ? 1 : 0);
                tasks.add(item);
            }
            return BackendServer.Reply.ok("", tasks);
        });

        // the case-design H5 portal, whose page calls android.showPicture() and android.finish()
        server.pages.put("index/style/index", r -> portal(store.find("users", "id", r.get("user_id"))));

        // lives by kind (type 3: the user's own), state (5: all) and category (0: all)
        server.route("v2/lives/live_cate", (r, user) ->
                BackendServer.Reply.ok("", BackendServer.array(store.select("live_categories", Collections.emptyMap()))));
        server.route("v2/lives/lives_count", (r, user) -> {
            JsonArray cates = new JsonArray();
            for (JsonObject cate : store.select("live_categories", Collections.emptyMap())) {
                JsonObject c = cate.deepCopy();
                c.addProperty("count", lives(store, user, r.get("type"), r.get("status"), id(cate)).size());
                cates.add(c);
            }
            JsonObject count = new JsonObject();
            count.addProperty("totalCount", lives(store, user, r.get("type"), r.get("status"), "").size());
            count.add("cate", cates);
            return BackendServer.Reply.ok("", count);
        });
        server.route("v2/lives/live_list", (r, user) -> {
            List<JsonObject> rows = lives(store, user, r.get("type"), r.get("status"), r.get("cate"));
            int limit = r.getInt("limit", 10);
            int from = Math.max(0, (r.getInt("page", 1) - 1) * limit);
            JsonArray page = new JsonArray();
            for (JsonObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()))) {
                page.add(card(store, row, user));
            }
            return BackendServer.Reply.ok("", page);
        });

        // a live as the user sees it
        server.route("v2/lives/live_detail", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            return live == null ? BackendServer.Reply.fail("直播不存在") : BackendServer.Reply.ok("", detail(server, live, user));
        });
        server.route("v2/lives/live_play", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            if (live == null || user == null) {
                return BackendServer.Reply.fail(live == null ? "直播不存在" : "请先登录");
            }
            if (!isCompere(live, user) && member(store, id(live), id(user)) == null) {
                JsonObject m = new JsonObject();
                m.addProperty("live_id", num(live, "id"));
                m.add("user_id", user.get("id"));
                m.addProperty("role", "audience");
                m.addProperty("wheat", 0);
                m.addProperty("banned", 0);
                store.insert("live_members", m);
            }
            JsonObject view = new JsonObject();
            view.addProperty("live_id", num(live, "id"));
            view.add("user_id", user.get("id"));
            view.addProperty("create_time", Generic.now());
            store.insert("live_views", view);
            return BackendServer.Reply.ok("", null);
        });
        server.route("live/play_video", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            if (live == null) {
                return BackendServer.Reply.fail("直播不存在");
            }
            live.addProperty("play_num", num(live, "play_num") + 1);
            return BackendServer.Reply.ok("", null);
        });
        // the room password; a live without one lets everybody in (the v1 check, live/check_pwd,
        // is Courses', as v1 videos share it)
        BackendServer.Handler password = (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            if (live == null) {
                return BackendServer.Reply.fail("直播不存在");
            }
            String pwd = Shared.text(live, "password");
            return pwd.isEmpty() || pwd.equals(r.get("pwd"))
                    ? BackendServer.Reply.ok("密码正确", null) : BackendServer.Reply.fail("密码错误");
        };
        server.route("v2/lives/check_pwd", password);
        // watch points: once per live and user
        BackendServer.Handler watched = (r, user) -> user == null ? BackendServer.Reply.fail("请先登录")
                : credit(store, user, "live", r.get("id"), 5, "观看直播") ? BackendServer.Reply.ok("观看直播获得5积分", null)
                : BackendServer.Reply.fail("已获得过观看积分");
        server.route("live/new_watch_video", watched);
        server.route("live/watch_video", watched);

        // buying; the order is stored and stays unpaid
        server.route("v2/lives/live_pop", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            if (live == null || user == null) {
                return BackendServer.Reply.fail(live == null ? "直播不存在" : "请先登录");
            }
            JsonObject pop = new JsonObject();
            pop.add("live_monery", live.get("price"));
            pop.add("live_scort", live.get("scort"));
            pop.add("money", user.get("money"));
            pop.addProperty("score", String.valueOf(num(user, "score")));
            return BackendServer.Reply.ok("", pop);
        });
        server.route("v2/lives/live_order", (r, user) -> order(store, r, user));

        // the host starts and stops the room
        server.route("v2/lives/start_live_new", (r, user) -> hosting(store, r, user, live -> {
            live.addProperty("status", 1);
            live.addProperty("meeting_id", r.get("meeting_id"));
            live.add("home_user_id", live.get("doctor_id"));
            return BackendServer.Reply.ok("直播已开始", null);
        }));
        server.route("v2/lives/live_stop", (r, user) -> hosting(store, r, user, live -> {
            live.addProperty("status", 3);
            ChatRelay.push(id(live), null, frame("live_finish", "直播已结束"));
            return BackendServer.Reply.ok("直播已结束", null);
        }));

        // members and moderation
        server.route("v2/lives/video_user", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            if (live == null) {
                return BackendServer.Reply.fail("直播不存在");
            }
            JsonObject list = new JsonObject();
            JsonArray compere = new JsonArray();
            compere.add(person(store, Shared.text(live, "doctor_id"), 1));
            list.add("compere", compere);
            JsonArray honored = new JsonArray();
            JsonArray rest = new JsonArray();
            JsonArray audience = new JsonArray();
            for (JsonObject m : store.select("live_members", Collections.singletonMap("live_id", id(live)))) {
                boolean guest = "honored".equals(Shared.text(m, "role"));
                (guest ? num(m, "wheat") == 1 ? honored : rest : audience)
                        .add(person(store, Shared.text(m, "user_id"), guest ? 2 : 3));
            }
            list.add("honored", honored);
            list.add("rest", rest);
            list.add("user", audience);
            list.addProperty("count", audience.size());
            return BackendServer.Reply.ok("", list);
        });
        server.route("v2/lives/group_banner_list", (r, user) -> {
            Map<String, String> where = new LinkedHashMap<>();
            where.put("live_id", r.get("live_id"));
            where.put("banned", "1");
            JsonArray banned = new JsonArray();
            for (JsonObject m : store.select("live_members", where)) {
                banned.add(person(store, Shared.text(m, "user_id"), 3).getAsJsonObject("doctor"));
            }
            return BackendServer.Reply.ok("", banned);
        });
        server.route("v2/lives/honored", (r, user) -> moderate(store, r, user, "user_id", m -> {
            m.addProperty("role", "honored");
            return frame("honored", "主持人已将您设为嘉宾");
        }, "已设为嘉宾"));
        server.route("v2/lives/banned", (r, user) -> moderate(store, r, user, "banner_id", m -> {
            m.addProperty("banned", 1);
            return frame("banned_success", "您已被禁言");
        }, "禁言成功"));
        server.route("v2/lives/cancel_banned", (r, user) -> moderate(store, r, user, "banner_id", m -> {
            m.addProperty("banned", 0);
            return frame("cancel_banned", "您已被解除禁言");
        }, "已解除禁言"));
        server.route("v2/lives/kick_live", (r, user) -> {
            if (r.get("kick_id").isEmpty()) { // the user leaves the room: off the mic, out of the audience
                JsonObject m = user == null ? null : member(store, r.get("live_id"), id(user));
                if (m != null && "honored".equals(Shared.text(m, "role"))) {
                    m.addProperty("wheat", 0);
                } else if (m != null) {
                    store.remove("live_members", m);
                }
                return BackendServer.Reply.ok("", null);
            }
            return moderate(store, r, user, "kick_id", m -> {
                store.remove("live_members", m);
                return frame("quit_live", "您被主持人踢出了直播间");
            }, "已移出直播间");
        });
        server.route("v2/lives/straw", (r, user) -> {
            JsonObject m = member(store, r.get("live_id"), r.get("user_id"));
            JsonObject straw = new JsonObject();
            straw.addProperty("type", m != null && num(m, "wheat") == 1 ? "1" : "0");
            return BackendServer.Reply.ok("", straw);
        });
        server.route("v2/lives/socket_home", (r, user) -> hosting(store, r, user, live -> {
            boolean set = "1".equals(r.get("type"));
            live.addProperty("home_user_id", Integer.parseInt(set ? r.get("user_id") : Shared.text(live, "doctor_id")));
            JsonObject home = frame(set ? "set_home" : "clear_home", "");
            home.addProperty("user_id", r.get("user_id"));
            ChatRelay.push(id(live), null, home);
            return BackendServer.Reply.ok(set ? "已设为主画面" : "已解除主画面", null);
        }));
        server.route("v2/lives/update_straw", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            for (JsonObject m : store.select("live_members", Collections.singletonMap("user_id", id(user)))) {
                m.addProperty("wheat", 0);
            }
            return BackendServer.Reply.ok("已下麦", null);
        });

        // chat history
        BackendServer.Handler history = (r, user) ->
                BackendServer.Reply.ok("", BackendServer.array(store.select("live_comments", Collections.singletonMap("live_id", r.get("id")))));
        server.route("v2/lives/new_live_comment", history);
        server.route("live/live_comment", history);

        // gifts; a gift costs points, which are taken from the giver and shown in the room
        server.route("v2/lives/gift", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            if (live == null || user == null) {
                return BackendServer.Reply.fail(live == null ? "直播不存在" : "请先登录");
            }
            JsonObject gift = new JsonObject();
            gift.addProperty("score", String.valueOf(num(user, "score")));
            gift.add("doctor", person(store, Shared.text(live, "doctor_id"), 1).get("doctor"));
            gift.add("data", BackendServer.array(store.select("gifts", Collections.emptyMap())));
            return BackendServer.Reply.ok("", gift);
        });
        server.route("v2/lives/gift_gather", (r, user) -> {
            JsonObject gift = store.find("gifts", "id", r.get("gift_id"));
            JsonObject to = store.find("users", "id", r.get("gather_id"));
            int count = r.getInt("gift_num", 0);
            if (user == null || gift == null || to == null || count < 1) {
                return BackendServer.Reply.fail(user == null ? "请先登录" : "请选择礼物和收取人");
            }
            int cost = num(gift, "scort") * count;
            if (num(user, "score") < cost) {
                return BackendServer.Reply.fail("积分不足，还差" + (cost - num(user, "score")) + "积分");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("live_id", r.get("live_id"));
            sent.add("user_id", user.get("id"));
            sent.add("gather_id", to.get("id"));
            sent.add("gift_id", gift.get("id"));
            sent.addProperty("gift_num", count);
            sent.addProperty("score", cost);
            sent.addProperty("create_time", Generic.now());
            store.insert("live_gifts", sent);
            Mine.earn(store, user, -cost, "赠送礼物", 2);
            Mine.earn(store, to, cost, "收到礼物", 2);
            String text = Shared.text(user, "nickname") + "赠送" + count + "个" + Shared.text(gift, "title")
                    + "给" + Shared.text(to, "nickname");
            ChatRelay.comment(r.get("live_id"), user, "3", text, Shared.text(gift, "image"));
            JsonObject shown = frame("group_gift", text);
            shown.add("user_name", user.get("nickname"));
            shown.add("giftTitle", gift.get("title"));
            shown.addProperty("gift_num", count);
            shown.add("name", to.get("nickname"));
            shown.add("gift_image", gift.get("image"));
            ChatRelay.push(r.get("live_id"), null, shown);
            return BackendServer.Reply.ok("赠送成功", null);
        });

        // the v1 live list, detail and audience
        server.route("live/index", (r, user) -> {
            List<JsonObject> rows = lives(store, user, "", r.get("status"), "");
            int from = Math.max(0, (r.getInt("page", 1) - 1) * 10);
            JsonArray page = new JsonArray();
            for (JsonObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()))) {
                page.add(v1(server, row, user));
            }
            return BackendServer.Reply.ok("", page);
        });
        server.route("live/detail", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            return live == null ? BackendServer.Reply.fail("直播不存在") : BackendServer.Reply.ok("", v1(server, live, user));
        });
        server.route("live/video_user", (r, user) -> {
            JsonArray people = new JsonArray();
            for (JsonObject m : store.select("live_members", Collections.singletonMap("live_id", r.get("id")))) {
                people.add(person(store, Shared.text(m, "user_id"), 3).get("doctor"));
            }
            return BackendServer.Reply.ok("", people);
        });
    }

    // ---- lives

    /** Lives of a kind (1 free, 2 paid, 3 the user's own, "" any), state (5 or "" any) and category. */
    static List<JsonObject> lives(Store store, JsonObject user, String type, String status, String cate) {
        List<JsonObject> out = new ArrayList<>();
        boolean mine = "3".equals(type);
        for (JsonObject live : store.select("lives", Collections.emptyMap())) {
            if (mine ? user == null || !id(user).equals(Shared.text(live, "doctor_id"))
                    : !type.isEmpty() && !type.equals(Shared.text(live, "type"))) {
                continue;
            }
            if (!status.isEmpty() && !"5".equals(status) && !status.equals(Shared.text(live, "status"))) {
                continue;
            }
            if (!mine && !cate.isEmpty() && !"0".equals(cate) && !cate.equals(Shared.text(live, "cate"))) {
                continue;
            }
            out.add(live);
        }
        return out;
    }

    /** Live now first, then upcoming, then replays. */
    private static int order(JsonObject live) {
        int status = num(live, "status");
        return status == 1 ? 0 : status == 0 ? 1 : 2;
    }

    /** A live as the lists show it: lecturer, sign-ups, start time for upcoming ones. */
    static JsonObject card(Store store, JsonObject live, JsonObject user) {
        JsonObject card = live.deepCopy();
        card.remove("password");
        JsonObject doctor = store.find("users", "id", Shared.text(live, "doctor_id"));
        for (String f : new String[]{"avatar", "nickname", "hospital", "division", "introduce"}) {
            card.add(f, doctor == null ? null : doctor.get(f));
        }
        card.add("identity", doctor == null ? null : doctor.get("rank"));
        card.addProperty("is_open", num(live, "status") == 0 ? 1 : 0);
        return Generic.mark(store, card, user, "v2/lives/live_add_apply", "", "is_apply", "aplay_member");
    }

    /** A live's detail: the user's role, gates and marks, and where its stream is pulled. */
    static JsonObject detail(BackendServer server, JsonObject live, JsonObject user) {
        Store store = server.store;
        JsonObject d = card(store, live, user);
        JsonObject m = user == null ? null : member(store, id(live), id(user));
        boolean compere = isCompere(live, user);
        d.addProperty("is_compere", compere ? 1 : 0);
        d.addProperty("is_honored", m != null && "honored".equals(Shared.text(m, "role")) ? 1 : 0);
        d.addProperty("is_banned", num(live, "whole_banned") == 1 || (!compere && m != null && num(m, "banned") == 1) ? 1 : 0);
        d.addProperty("is_pwd", Shared.text(live, "password").isEmpty() ? 0 : 1);
        d.addProperty("is_buy", paid(store, live, user) ? 1 : 0);
        JsonArray pull = new JsonArray();
        JsonObject flv = new JsonObject();
        flv.addProperty("flv", server.url() + "/live/" + id(live) + ".flv");
        pull.add(flv);
        d.add("getPullUrl", pull);
        Generic.mark(store, d, user, "v2/user_like/add_like", "4", "is_like", "like_num");
        return Generic.mark(store, d, user, "v2/user_fav/change_fav", "3", "is_fav", "fav_num");
    }

    /** The v1 shape of a live (LiveVideoBean): the pull addresses as JSON text, has_pwd. */
    private static JsonObject v1(BackendServer server, JsonObject live, JsonObject user) {
        JsonObject d = detail(server, live, user);
        d.addProperty("getPullUrl", d.get("getPullUrl").toString());
        d.addProperty("has_pwd", d.get("is_pwd").getAsInt());
        d.addProperty("play_type", 0);
        return d;
    }

    static boolean isCompere(JsonObject live, JsonObject user) {
        return user != null && id(user).equals(Shared.text(live, "doctor_id"));
    }

    private static boolean paid(Store store, JsonObject live, JsonObject user) {
        Map<String, String> where = new LinkedHashMap<>();
        where.put("live_id", id(live));
        where.put("user_id", user == null ? "" : id(user));
        where.put("status", "1");
        return !store.select("live_orders", where).isEmpty();
    }

    static JsonObject member(Store store, String liveId, String userId) {
        Map<String, String> where = new LinkedHashMap<>();
        where.put("live_id", liveId);
        where.put("user_id", userId);
        List<JsonObject> rows = store.select("live_members", where);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A person of the room as the member lists read it: {type, user_id, doctor{...}}. */
    private static JsonObject person(Store store, String userId, int type) {
        JsonObject u = store.find("users", "id", userId);
        JsonObject doctor = new JsonObject();
        doctor.addProperty("user_id", Integer.parseInt(userId));
        for (String f : new String[]{"avatar", "nickname", "hospital", "division", "rank", "level"}) {
            doctor.add(f, u == null ? null : u.get(f));
        }
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("user_id", Integer.parseInt(userId));
        p.add("doctor", doctor);
        return p;
    }

    interface LiveAction {
        BackendServer.Reply apply(JsonObject live) throws java.io.IOException;
    }

    interface MemberAction {
        JsonObject apply(JsonObject member);
    }

    /** Runs an action on the live named by live_id when the user hosts it. */
    private static BackendServer.Reply hosting(Store store, Request r, JsonObject user, LiveAction action)
            throws java.io.IOException {
        JsonObject live = store.find("lives", "id", r.get("live_id"));
        if (live == null || !isCompere(live, user)) {
            return BackendServer.Reply.fail(live == null ? "直播不存在" : "只有主持人可以操作");
        }
        return action.apply(live);
    }

    /** The host changes a member's standing; the member hears of it in the room. */
    private static BackendServer.Reply moderate(Store store, Request r, JsonObject user, String param,
                                                MemberAction action, String done) throws java.io.IOException {
        return hosting(store, r, user, live -> {
            JsonObject m = member(store, id(live), r.get(param));
            if (m == null) {
                return BackendServer.Reply.fail("该用户不在直播间");
            }
            ChatRelay.push(id(live), r.get(param), action.apply(m));
            return BackendServer.Reply.ok(done, null);
        });
    }

    /** An order in balance (ye), points (jf), WeChat (wx) or Alipay (al); none is paid here. */
    private static BackendServer.Reply order(Store store, Request r, JsonObject user) {
        JsonObject live = store.find("lives", "id", r.get("id"));
        String type = r.get("type");
        if (live == null || user == null) {
            return BackendServer.Reply.fail(live == null ? "直播不存在" : "请先登录");
        }
        double price = Double.parseDouble(Shared.text(live, "price").isEmpty() ? "0" : Shared.text(live, "price"));
        if ("ye".equals(type) && Double.parseDouble(Shared.text(user, "money")) < price) {
            return BackendServer.Reply.fail(String.format("余额不足，还差%.2f元", price - Double.parseDouble(Shared.text(user, "money"))));
        }
        if ("jf".equals(type) && num(user, "score") < num(live, "scort")) {
            return BackendServer.Reply.fail("积分不足，还差" + (num(live, "scort") - num(user, "score")) + "积分");
        }
        if (!"ye".equals(type) && !"jf".equals(type) && !"wx".equals(type) && !"al".equals(type)) {
            return BackendServer.Reply.fail("请选择支付方式");
        }
        JsonObject o = new JsonObject();
        o.addProperty("live_id", num(live, "id"));
        o.add("user_id", user.get("id"));
        o.addProperty("type", type);
        o.addProperty("amount", "jf".equals(type) ? Shared.text(live, "scort") : Shared.text(live, "price"));
        o.addProperty("status", 0);
        o.addProperty("create_time", Generic.now());
        store.insert("live_orders", o);
        String no = "L" + Generic.now().replaceAll("\\D", "") + o.get("id").getAsString();
        o.addProperty("order_no", no);
        if ("wx".equals(type)) {
            // WeChat's app payment expects appid, partnerid, prepayid, noncestr, timestamp and
            // sign from its unified order API, with a signed request and a prepayid that WeChat
            // issues. In this stub appid, partnerid and sign are empty, and the local order number
            // is sent as both prepayid and noncestr.
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "");
            pay.addProperty("partnerid", "");
            pay.addProperty("prepayid", no);
            pay.addProperty("noncestr", no);
            pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
            pay.addProperty("sign", "");
            return BackendServer.Reply.ok("下单成功", pay);
        }
        if ("al".equals(type)) {
            // Alipay's app payment takes a signed order string with app_id, method, biz_content,
            // sign and other fields. This stub returns code 1 with only out_trade_no and
            // total_amount, unsigned, as the message, and the order number as the data.
            return new BackendServer.Reply(1, "out_trade_no=" + no + "&total_amount=" + Shared.text(live, "price"), new com.google.gson.JsonPrimitive(no));
        }
        return BackendServer.Reply.ok("订单已创建，等待支付", new com.google.gson.JsonPrimitive(no));
    }

    // ---- helpers

    /** Gives the user points once per kind and item (Mine.earn logs them); false when earned before. */
    static boolean credit(Store store, JsonObject user, String type, String item, int score, String title) {
        Map<String, String> where = new LinkedHashMap<>();
        where.put("user_id", id(user));
        where.put("type", type);
        where.put("item_id", item);
        if (!store.select("points_earned", where).isEmpty()) {
            return false;
        }
        JsonObject earned = new JsonObject();
        where.forEach(earned::addProperty);
        store.insert("points_earned", earned);
        Mine.earn(store, user, score, title, 1);
        return true;
    }

    static JsonObject frame(String type, String msg) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("msg", msg);
        return f;
    }

    /** The first two rows of a table, each as its list shows it. */
    private static JsonArray first(Store store, String table, java.util.function.UnaryOperator<JsonObject> shown) {
        List<JsonObject> rows = store.select(table, Collections.emptyMap());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(2, rows.size()))) {
            out.add(shown.apply(row));
        }
        return out;
    }

    static int num(JsonObject row, String field) {
        try {
            return (int) Double.parseDouble(Shared.text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String portal(JsonObject user) {
        String name = user == null ? "" : Shared.text(user, "nickname");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>病例风采</title>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>"
                + "<h3>病例风采</h3><p>" + name.replace("<", "&lt;") + "，上传您的病例图片参与展示。</p>"
                + "<button onclick=\"android.showPicture()\">上传图片</button> "
                + "<button onclick=\"android.finish()\">返回</button><div id=\"pics\"></div>"
                + "<script>function androidToJs(url){var i=document.createElement('img');"
                + "i.src=url;i.style.width='100%';document.getElementById('pics').appendChild(i);}</script>"
                + "</body></html>";
    }
}
