/*
 * Part of the backend replacement (stubs/server): endpoints that several areas of the app call —
 * likes, favourites, shares and sign-ups (kept in the "toggles" table as path, type, item and
 * user, so that any list or detail can mark them with Generic.mark), the daily sign-in, the pay
 * password (set, checked before a balance or points payment, changed), the friends list (address
 * book), a doctor's profile as the friend and chat screens read it, and the chat quick replies.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Shared {

    static void register(BackendServer server) {
        toggle(server, "v2/user_like/add_like", "点赞成功", "已取消点赞");
        toggle(server, "fav_like/change_like", "点赞成功", "已取消点赞");
        toggle(server, "v2/user_fav/change_fav", "收藏成功", "已取消收藏");
        toggle(server, "fav_like/change_fav", "收藏成功", "已取消收藏");
        Store store = server.store;

        server.route("index/share_after", (r, user) -> {
            JsonObject row = r.toJson();
            row.remove("id");
            row.addProperty("item_id", r.get("id"));
            row.add("user_id", user == null ? null : user.get("id"));
            row.addProperty("create_time", Generic.now());
            store.insert("shares", row);
            return BackendServer.Reply.ok("分享成功", null);
        });

        // sign-up for a live (from its page or from a course page); once per user
        server.route("v2/lives/live_add_apply", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            return apply(store, r, user);
        });
        // the v1 sign-up (VideoParticularsActivity) sends the live's password, checked as live/check_pwd does
        server.route("live/apply", (r, user) -> {
            JsonObject live = store.find("lives", "id", r.get("id"));
            if (user == null || live == null) {
                return BackendServer.Reply.fail(user == null ? "请先登录" : "直播不存在");
            }
            String pwd = text(live, "password");
            return pwd.isEmpty() || pwd.equals(r.get("pwd")) ? apply(store, r, user) : BackendServer.Reply.fail("密码错误");
        });

        server.route("doctor_center/sign_in", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            String today = Generic.now().substring(0, 10);
            if (today.equals(text(user, "sign_date"))) {
                return BackendServer.Reply.fail("今天已签到");
            }
            user.addProperty("sign_date", today);
            user.addProperty("is_sign_in", 1);
            Mine.earn(store, user, 5, "每日签到", 1);
            return BackendServer.Reply.ok("签到成功", null);
        });

        // the pay password: set once, checked before paying, changed after the old one is checked
        server.route("user/cash_password", (r, user) -> setPayPassword(user, r.get("cash_password")));
        server.route("user/present_cash_password", (r, user) -> {
            if (user == null || !"1".equals(text(user, "checked_old"))) {
                return BackendServer.Reply.fail("请先验证原支付密码");
            }
            user.remove("checked_old");
            return setPayPassword(user, r.get("cash_password"));
        });
        server.route("user/check_old", (r, user) -> {
            BackendServer.Reply check = checkPayPassword(user, r.get("cash_password"));
            if (check.code == 1) {
                user.addProperty("checked_old", "1");
            }
            return check;
        });
        server.route("v2/user/detection_password", (r, user) -> checkPayPassword(user, r.get("password")));

        // the doctor's friends, grouped by the initial of their name
        server.route("v2/Friends/address_book", (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject friend : friends(store, user)) {
                JsonObject item = new JsonObject();
                item.add("id", friend.get("id"));
                item.add("name", friend.get("nickname"));
                item.add("nickname", friend.get("nickname"));
                item.add("avatar", friend.get("avatar"));
                item.addProperty("echat_id", "shaobei" + friend.get("id").getAsString());
                item.add("serve_money", friend.get("serve_money"));
                item.add("serve_score", friend.get("serve_score"));
                groups.computeIfAbsent(initial(text(friend, "nickname")), k -> new JsonArray()).add(item);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("key", e.getKey());
                group.add("data", e.getValue());
                data.add(group);
            }
            return BackendServer.Reply.ok("", data);
        });

        // a doctor's info by id (the chat list's names and avatars, the profile editor)
        server.route("patient/get_doctor_info", (r, user) -> {
            JsonObject found = store.find("users", "id", r.get("id"));
            if (found == null) {
                return BackendServer.Reply.fail("用户不存在");
            }
            JsonObject data = found.deepCopy();
            for (String secret : new String[]{"password", "cash_password", "checked_old", "profile"}) {
                data.remove(secret);
            }
            return BackendServer.Reply.ok("", data);
        });

        // the quick replies of the chat input
        Generic.value(server, "index/shortcut", "shortcuts");

        server.route("v2/friends/group_friend", (r, user) -> {
            JsonObject found = store.find("users", "id", r.get("id"));
            if (found == null) {
                return BackendServer.Reply.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"id", "avatar", "nickname", "gender", "hospital", "division", "territory", "introduce"}) {
                data.add(f, found.get(f));
            }
            data.addProperty("is_friend", user != null && friends(store, user).contains(found) ? 1 : 0);
            return BackendServer.Reply.ok("", data);
        });
    }

    /** Signs the user up for the live (or course) named by id, once. */
    private static BackendServer.Reply apply(Store store, Request r, JsonObject user) {
        if (!Generic.toggled(store, user, "v2/lives/live_add_apply", "").contains(r.get("id"))) {
            store.insert("toggles", toggleRow("v2/lives/live_add_apply", "", r.get("id"), user));
            return BackendServer.Reply.ok("报名成功", null);
        }
        return BackendServer.Reply.fail("您已报名");
    }

    /** Turns the user's like, favourite ... of an item on or off; the message says which. */
    static void toggle(BackendServer server, String path, String on, String off) {
        server.route(path, (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            Map<String, String> where = new LinkedHashMap<>();
            where.put("path", path);
            where.put("type", r.get("type"));
            where.put("item_id", r.get("id"));
            where.put("user_id", user.get("id").getAsString());
            List<JsonObject> rows = server.store.select("toggles", where);
            if (!rows.isEmpty()) {
                server.store.remove("toggles", rows.get(0));
                return BackendServer.Reply.ok(off, null);
            }
            server.store.insert("toggles", toggleRow(path, r.get("type"), r.get("id"), user));
            return BackendServer.Reply.ok(on, null);
        });
    }

    private static JsonObject toggleRow(String path, String type, String id, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("path", path);
        row.addProperty("type", type);
        row.addProperty("item_id", id);
        row.add("user_id", user.get("id"));
        row.addProperty("create_time", Generic.now());
        return row;
    }

    /** The users that are the user's friends (accepted rows of "friends", either way round). */
    static List<JsonObject> friends(Store store, JsonObject user) {
        List<JsonObject> out = new java.util.ArrayList<>();
        String me = user.get("id").getAsString();
        for (JsonElement e : store.table("friends")) {
            JsonObject f = e.getAsJsonObject();
            if (!"1".equals(text(f, "status"))) {
                continue;
            }
            String other = me.equals(text(f, "user_id")) ? text(f, "friend_id")
                    : me.equals(text(f, "friend_id")) ? text(f, "user_id") : null;
            JsonObject found = other == null ? null : store.find("users", "id", other);
            if (found != null) {
                out.add(found);
            }
        }
        return out;
    }

    private static BackendServer.Reply setPayPassword(JsonObject user, String password) {
        if (user == null) {
            return BackendServer.Reply.fail("请先登录");
        }
        if (!password.matches("\\d{6}")) {
            return BackendServer.Reply.fail("请输入六位数支付密码");
        }
        user.addProperty("cash_password", password);
        user.addProperty("is_cash_password", 1);
        return BackendServer.Reply.ok("设置成功", null);
    }

    private static BackendServer.Reply checkPayPassword(JsonObject user, String password) {
        if (user == null) {
            return new BackendServer.Reply(2, "请先登录", null);
        }
        if (!user.has("cash_password")) {
            return new BackendServer.Reply(2, "您还未设置支付密码，是否去设置？", null);
        }
        return user.get("cash_password").getAsString().equals(password)
                ? BackendServer.Reply.ok("验证成功", null) : BackendServer.Reply.fail("支付密码错误");
    }

    /** The upper-case pinyin initial of a name, "#" when it has none. */
    static String initial(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        String[] pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        char c = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
