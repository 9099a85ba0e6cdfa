/*
 * Part of the backend replacement (stubs/server): the endpoints of messages, chat, contacts and groups,
 * seeded from stubs/server/seed/messages.json. Friend requests are rows of "friends" (status 0 asked,
 * 1 accepted, 2 refused); groups are "groups" (group_id is the chat group's id), their members
 * "group_members" (role 1 owner, 2 admin, 3 member) and the requests to join "group_applies" (status
 * as friends). The owner and the admins manage a group; only the owner names admins. Notifications
 * are "like_msgs", "comment_msgs", "invite_msgs" (exchange posts to comment on) and "system_msgs", each
 * row for one user with an is_read mark.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Generic.id;
import static backend.Generic.page;
import static backend.Generic.where;

class Messages {

    private static final int MAX_ADMINS = 7;

    static void register(BackendServer server) {
        Store store = server.store;

        // ---- friends
        auth(server, "v2/Friends/friend_count", (r, me) -> {
            JsonObject data = new JsonObject();
            data.addProperty("friend_count", store.select("friends", where("friend_id", id(me), "status", "0")).size());
            int groups = 0;
            for (JsonObject apply : store.select("group_applies", where("status", "0"))) {
                groups += manages(store, Shared.text(apply, "group_id"), id(me)) ? 1 : 0;
            }
            data.addProperty("group_count", groups);
            return BackendServer.Reply.ok("", data);
        });

        // the requests I received, newest first, grouped by day
        auth(server, "v2/Friends/apply_friend_list", (r, me) -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject row : newestFirst(store.select("friends", where("friend_id", id(me))))) {
                JsonObject from = store.find("users", "id", Shared.text(row, "user_id"));
                if (from == null || !row.has("create_time")) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("user_id", from.get("id"));
                item.add("avatar", from.get("avatar"));
                item.add("nickname", from.get("nickname"));
                item.add("h_title", from.get("hospital"));
                item.add("status", row.get("status"));
                days.computeIfAbsent(Shared.text(row, "create_time").substring(0, 10), k -> new JsonArray()).add(item);
            }
            JsonArray data = new JsonArray();
            days.forEach((day, items) -> {
                JsonObject group = new JsonObject();
                group.addProperty("time", day);
                group.add("data", items);
                data.add(group);
            });
            return BackendServer.Reply.ok("", data);
        });

        auth(server, "v2/Friends/consent_friend", (r, me) -> answerFriend(store, me, r.get("friend_id"), 1, "已添加好友"));
        auth(server, "v2/Friends/turn_down_friend", (r, me) -> answerFriend(store, me, r.get("friend_id"), 2, "已拒绝"));

        auth(server, "v2/Friends/add_friend", (r, me) -> {
            String other = r.get("friend_id");
            if (store.find("users", "id", other) == null) {
                return BackendServer.Reply.fail("用户不存在");
            }
            if (other.equals(id(me))) {
                return BackendServer.Reply.fail("不能添加自己为好友");
            }
            if (isFriend(store, me, other)) {
                return BackendServer.Reply.fail("你们已经是好友了");
            }
            JsonObject theirs = first(store.select("friends", where("user_id", other, "friend_id", id(me), "status", "0")));
            if (theirs != null) {
                return answerFriend(store, me, other, 1, "已添加好友");
            }
            JsonObject mine = first(store.select("friends", where("user_id", id(me), "friend_id", other)));
            if (mine != null && "0".equals(Shared.text(mine, "status"))) {
                return BackendServer.Reply.fail("已发送好友申请，请等待对方同意");
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.add("user_id", me.get("id"));
                mine.addProperty("friend_id", Integer.parseInt(other));
                store.insert("friends", mine);
            }
            mine.addProperty("status", 0);
            mine.addProperty("create_time", Generic.now());
            return BackendServer.Reply.ok("好友申请已发送", null);
        });

        auth(server, "v2/Friends/delete_friend", (r, me) -> {
            String other = r.get("friend_id");
            for (JsonObject row : store.select("friends", where("status", "1"))) {
                if (links(row, id(me), other)) {
                    store.remove("friends", row);
                    return BackendServer.Reply.ok("删除成功", null);
                }
            }
            return BackendServer.Reply.fail("你们还不是好友");
        });

        auth(server, "v2/Friends/search_friend_list", (r, me) -> search(r.get("search"), doctors(store, me)));
        auth(server, "v2/Friends/search_my_friend_list", (r, me) -> search(r.get("search"), Shared.friends(store, me)));

        // people I may know: doctors I have no request or friendship with, the most friends in common first
        auth(server, "v2/Friends/care_hang", (r, me) -> {
            List<JsonObject> mine = Shared.friends(store, me);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : doctors(store, me)) {
                boolean linked = false;
                for (JsonObject row : store.select("friends", where())) {
                    linked |= links(row, id(me), id(user)) && !"2".equals(Shared.text(row, "status"));
                }
                if (!linked) {
                    found.add(user);
                }
            }
            found.sort(java.util.Comparator.comparingInt(user -> {
                List<JsonObject> common = Shared.friends(store, user);
                common.retainAll(mine);
                return -common.size();
            }));
            JsonArray data = new JsonArray();
            for (JsonObject user : page(found, r)) {
                JsonObject item = new JsonObject();
                item.add("user_id", user.get("id"));
                item.add("avatar", user.get("avatar"));
                item.add("nickname", user.get("nickname"));
                item.add("h_title", user.get("hospital"));
                data.add(item);
            }
            return BackendServer.Reply.ok("", data);
        });

        // ---- groups
        auth(server, "v2/Friends/group_list", (r, me) -> {
            JsonArray data = new JsonArray();
            for (JsonObject member : store.select("group_members", where("user_id", id(me)))) {
                JsonObject group = store.find("groups", "group_id", Shared.text(member, "group_id"));
                if (group != null) {
                    data.add(group.deepCopy());
                }
            }
            return BackendServer.Reply.ok("", data);
        });

        // the requests to join the groups I manage, newest first
        auth(server, "v2/Friends/verify_group", (r, me) -> {
            JsonArray data = new JsonArray();
            for (JsonObject apply : newestFirst(store.select("group_applies", where()))) {
                String groupId = Shared.text(apply, "group_id");
                JsonObject from = store.find("users", "id", Shared.text(apply, "user_id"));
                if (from == null || !manages(store, groupId, id(me))) {
                    continue;
                }
                JsonObject info = new JsonObject();
                info.addProperty("group_id", groupId);
                info.add("user_id", from.get("id"));
                info.add("avatar", from.get("avatar"));
                info.add("nickname", from.get("nickname"));
                info.add("group_name", store.find("groups", "group_id", groupId).get("group_name"));
                info.add("status", apply.get("status"));
                JsonObject item = new JsonObject();
                item.add("info", info);
                data.add(item);
            }
            return BackendServer.Reply.ok("", data);
        });

        auth(server, "v2/Friends/consent_group", (r, me) -> answerApply(store, me, r.get("group_id"), r.get("friend_id"), 1, "已同意"));
        auth(server, "v2/Friends/turn_down_group", (r, me) -> answerApply(store, me, r.get("group_id"), r.get("friend_id"), 2, "已拒绝"));

        // public groups by name or group id
        auth(server, "v2/Friends/search_group_list", (r, me) -> {
            String keyword = r.get("search").trim();
            JsonArray data = new JsonArray();
            for (JsonObject group : store.select("groups", where("is_public", "1"))) {
                String groupId = Shared.text(group, "group_id");
                if (!keyword.isEmpty() && (Shared.text(group, "group_name").contains(keyword) || groupId.equals(keyword))) {
                    JsonObject item = group.deepCopy();
                    item.addProperty("group_number", String.valueOf(store.select("group_members", where("group_id", groupId)).size()));
                    data.add(item);
                }
            }
            return BackendServer.Reply.ok("", data);
        });

        // asks to join the group with that row id (the id a search row carries)
        auth(server, "v2/Friends/join_group", (r, me) -> {
            JsonObject group = store.find("groups", "id", r.get("group_id"));
            if (group == null) {
                return BackendServer.Reply.fail("群不存在");
            }
            String groupId = Shared.text(group, "group_id");
            if (role(store, groupId, id(me)) != 0) {
                return BackendServer.Reply.fail("你已是群成员");
            }
            if (!store.select("group_applies", where("group_id", groupId, "user_id", id(me), "status", "0")).isEmpty()) {
                return BackendServer.Reply.fail("已申请，请等待审核");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("group_id", groupId);
            apply.add("user_id", me.get("id"));
            apply.addProperty("status", 0);
            apply.addProperty("create_time", Generic.now());
            store.insert("group_applies", apply);
            return BackendServer.Reply.ok("申请已发送", null);
        });

        // a group with its members (the owner first) and my role in it
        auth(server, "v2/Friends/group_info", (r, me) -> {
            JsonObject group = store.find("groups", "group_id", r.get("group_id"));
            if (group == null) {
                return BackendServer.Reply.fail("群不存在");
            }
            JsonObject data = group.deepCopy();
            data.addProperty("member_group", role(store, r.get("group_id"), id(me)));
            data.addProperty("admin_count", members(store, r.get("group_id"), 2).size());
            JsonArray members = new JsonArray();
            for (int role = 1; role <= 3; role++) {
                for (JsonObject user : members(store, r.get("group_id"), role)) {
                    JsonObject item = card(user);
                    item.addProperty("is_friend", isFriend(store, me, id(user)) ? 1 : 0);
                    members.add(item);
                }
            }
            data.add("members_data", members);
            return BackendServer.Reply.ok("", data);
        });

        auth(server, "v2/Friends/group_admin", (r, me) -> BackendServer.Reply.ok("", cards(members(store, r.get("group_id"), 2))));
        auth(server, "v2/Friends/group_user", (r, me) -> BackendServer.Reply.ok("", cards(members(store, r.get("group_id"), 3))));

        auth(server, "v2/Friends/add_group_admin", (r, me) -> {
            String groupId = r.get("group_id");
            if (role(store, groupId, id(me)) != 1) {
                return BackendServer.Reply.fail("只有群主可以设置管理员");
            }
            if (role(store, groupId, r.get("admin_id")) != 3) {
                return BackendServer.Reply.fail("请选择群成员");
            }
            if (members(store, groupId, 2).size() >= MAX_ADMINS) {
                return BackendServer.Reply.fail("管理员已满" + MAX_ADMINS + "人");
            }
            member(store, groupId, r.get("admin_id")).addProperty("role", 2);
            return BackendServer.Reply.ok("设置成功", null);
        });

        auth(server, "v2/Friends/del_group_admin", (r, me) -> {
            String groupId = r.get("group_id");
            if (role(store, groupId, id(me)) != 1) {
                return BackendServer.Reply.fail("只有群主可以删除管理员");
            }
            if (role(store, groupId, r.get("admin_id")) != 2) {
                return BackendServer.Reply.fail("该成员不是管理员");
            }
            member(store, groupId, r.get("admin_id")).addProperty("role", 3);
            return BackendServer.Reply.ok("删除成功", null);
        });

        auth(server, "v2/Friends/save_group_title", (r, me) -> {
            JsonObject group = store.find("groups", "group_id", r.get("group_id"));
            if (group == null || !manages(store, r.get("group_id"), id(me))) {
                return BackendServer.Reply.fail("只有群主或管理员可以修改群名称");
            }
            if (r.get("name").trim().isEmpty()) {
                return BackendServer.Reply.fail("请输入群名称");
            }
            group.addProperty("group_name", r.get("name").trim());
            return BackendServer.Reply.ok("修改成功", null);
        });

        auth(server, "v2/friends/add_group_user", (r, me) -> {
            String groupId = r.get("group_id");
            if (!manages(store, groupId, id(me))) {
                return BackendServer.Reply.fail("只有群主或管理员可以邀请成员");
            }
            if (store.find("users", "id", r.get("friend_id")) == null) {
                return BackendServer.Reply.fail("用户不存在");
            }
            if (role(store, groupId, r.get("friend_id")) != 0) {
                return BackendServer.Reply.fail("已是群成员");
            }
            join(store, groupId, r.get("friend_id"), 3);
            return BackendServer.Reply.ok("邀请成功", null);
        });

        // the owner removes anyone but himself, an admin removes ordinary members
        auth(server, "v2/Friends/level_group_user", (r, me) -> {
            String groupId = r.get("group_id");
            int mine = role(store, groupId, id(me));
            int theirs = role(store, groupId, r.get("member_id"));
            if (theirs == 0) {
                return BackendServer.Reply.fail("该用户不是群成员");
            }
            if (mine == 0 || mine == 3 || theirs <= mine) {
                return BackendServer.Reply.fail("没有权限移除该成员");
            }
            store.remove("group_members", member(store, groupId, r.get("member_id")));
            return BackendServer.Reply.ok("已移出群组", null);
        });

        auth(server, "v2/Friends/create_group", (r, me) -> {
            if (r.getInt("is_public", 1) == 0) {
                return Consultation.createGroup(store, r, me);
            }
            String name = r.get("group_name").trim();
            if (name.isEmpty()) {
                return BackendServer.Reply.fail("请输入群名称");
            }
            JsonObject group = new JsonObject();
            group.addProperty("group_name", name);
            group.addProperty("avatar", r.get("avatar"));
            group.add("owner_id", me.get("id"));
            group.addProperty("is_public", r.getInt("is_public", 1));
            group.addProperty("create_time", Generic.now());
            store.insert("groups", group);
            String groupId = "1000" + group.get("id").getAsString();
            group.addProperty("group_id", groupId);
            join(store, groupId, id(me), 1);
            for (String member : r.get("member").split(",")) {
                if (store.find("users", "id", member.trim()) != null && role(store, groupId, member.trim()) == 0) {
                    join(store, groupId, member.trim(), 3);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("group_id", groupId);
            return BackendServer.Reply.ok("创建成功", data);
        });

        // ---- notifications
        auth(server, "v2/user_msg/like_msg_list", (r, me) -> BackendServer.Reply.ok("", notices(store, me, "like_msgs", r)));
        auth(server, "v2/user_msg/comment_msg_list", (r, me) -> BackendServer.Reply.ok("", notices(store, me, "comment_msgs", r)));
        auth(server, "v2/user_msg/msg_list", (r, me) -> BackendServer.Reply.ok("", notices(store, me, "system_msgs", r)));

        // the exchange posts I was invited to comment on; shown means read
        auth(server, "v2/user_msg/invite_msg_list", (r, me) -> {
            JsonArray data = new JsonArray();
            for (JsonObject invite : page(newestFirst(store.select("invite_msgs", where("user_id", id(me)))), r)) {
                invite.addProperty("is_read", 1);
                JsonObject post = store.find("posts", "id", Shared.text(invite, "post_id"));
                if (post != null) {
                    data.add(Generic.mark(store, post.deepCopy(), me, "v2/user_like/add_like", "1", "is_like", "like_num"));
                }
            }
            return BackendServer.Reply.ok("", data);
        });

        auth(server, "v2/user_msg/read", (r, me) -> {
            String table = "likes".equals(r.get("type")) ? "like_msgs" : "comment".equals(r.get("type")) ? "comment_msgs" : null;
            if (table == null) {
                return BackendServer.Reply.fail("类型错误");
            }
            for (JsonObject row : store.select(table, where("user_id", id(me)))) {
                row.addProperty("is_read", 1);
            }
            return BackendServer.Reply.ok("", null);
        });

        auth(server, "v2/user_msg/is_read", (r, me) -> {
            JsonObject row = first(store.select("system_msgs", where("id", r.get("id"), "user_id", id(me))));
            if (row == null) {
                return BackendServer.Reply.fail("消息不存在");
            }
            row.addProperty("is_read", 1);
            return BackendServer.Reply.ok("", null);
        });

        auth(server, "v2/user_msg/read_count", (r, me) -> {
            JsonObject data = new JsonObject();
            String[][] counts = {{"like_count", "like_msgs"}, {"comment_count", "comment_msgs"},
                    {"invite_count", "invite_msgs"}, {"msg_count", "system_msgs"}};
            for (String[] count : counts) {
                data.addProperty(count[0], store.select(count[1], where("user_id", id(me), "is_read", "0")).size());
            }
            return BackendServer.Reply.ok("", data);
        });
    }

    /** Answers the logged-in user only; others are asked to log in. */
    private static void auth(BackendServer server, String path, BackendServer.Handler handler) {
        server.route(path, (r, user) -> user == null ? BackendServer.Reply.fail("请先登录") : handler.handle(r, user));
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Shared.text(b, "create_time").compareTo(Shared.text(a, "create_time")));
        return sorted;
    }

    /** True when the friends row joins the two users, either way round. */
    private static boolean links(JsonObject row, String a, String b) {
        String from = Shared.text(row, "user_id");
        String to = Shared.text(row, "friend_id");
        return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
    }

    private static boolean isFriend(Store store, JsonObject me, String other) {
        for (JsonObject friend : Shared.friends(store, me)) {
            if (id(friend).equals(other)) {
                return true;
            }
        }
        return false;
    }

    /** Accepts (1) or refuses (2) the request that {@code from} sent me. */
    private static BackendServer.Reply answerFriend(Store store, JsonObject me, String from, int status, String msg) {
        JsonObject row = first(store.select("friends", where("user_id", from, "friend_id", id(me), "status", "0")));
        if (row == null) {
            return BackendServer.Reply.fail("没有待处理的好友申请");
        }
        row.addProperty("status", status);
        return BackendServer.Reply.ok(msg, null);
    }

    /** The other doctors with a name, the users one can search and befriend. */
    private static List<JsonObject> doctors(Store store, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : store.select("users", where())) {
            if (!id(user).equals(id(me)) && !Shared.text(user, "nickname").isEmpty()) {
                out.add(user);
            }
        }
        return out;
    }

    /** The users whose name or mobile holds the keyword, as the search rows show them. */
    private static BackendServer.Reply search(String keyword, List<JsonObject> users) {
        JsonArray data = new JsonArray();
        for (JsonObject user : users) {
            if (!keyword.trim().isEmpty() && (Shared.text(user, "nickname").contains(keyword.trim())
                    || Shared.text(user, "mobile").equals(keyword.trim()))) {
                JsonObject item = card(user);
                item.add("gender", user.get("gender"));
                item.add("i_title", user.get("hospital"));
                item.add("r_title", user.get("rank"));
                data.add(item);
            }
        }
        return BackendServer.Reply.ok("", data);
    }

    private static JsonObject card(JsonObject user) {
        JsonObject item = new JsonObject();
        item.add("id", user.get("id"));
        item.add("nickname", user.get("nickname"));
        item.add("avatar", user.get("avatar"));
        return item;
    }

    private static JsonArray cards(List<JsonObject> users) {
        JsonArray out = new JsonArray();
        users.forEach(u -> out.add(card(u)));
        return out;
    }

    private static JsonObject member(Store store, String groupId, String userId) {
        return first(store.select("group_members", where("group_id", groupId, "user_id", userId)));
    }

    /** The user's role in the group: 1 owner, 2 admin, 3 member, 0 none. */
    private static int role(Store store, String groupId, String userId) {
        JsonObject member = member(store, groupId, userId);
        return member == null ? 0 : member.get("role").getAsInt();
    }

    private static boolean manages(Store store, String groupId, String userId) {
        int role = role(store, groupId, userId);
        return role == 1 || role == 2;
    }

    /** The users with that role in the group. */
    private static List<JsonObject> members(Store store, String groupId, int role) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject member : store.select("group_members", where("group_id", groupId, "role", String.valueOf(role)))) {
            JsonObject user = store.find("users", "id", Shared.text(member, "user_id"));
            if (user != null) {
                out.add(user);
            }
        }
        return out;
    }

    private static void join(Store store, String groupId, String userId, int role) {
        JsonObject member = new JsonObject();
        member.addProperty("group_id", groupId);
        member.addProperty("user_id", Integer.parseInt(userId));
        member.addProperty("role", role);
        store.insert("group_members", member);
    }

    /** Accepts (1) or refuses (2) a user's request to join a group I manage. */
    private static BackendServer.Reply answerApply(Store store, JsonObject me, String groupId, String userId, int status, String msg) {
        if (!manages(store, groupId, id(me))) {
            return BackendServer.Reply.fail("只有群主或管理员可以审核");
        }
        JsonObject apply = first(store.select("group_applies", where("group_id", groupId, "user_id", userId, "status", "0")));
        if (apply == null) {
            return BackendServer.Reply.fail("没有待审核的申请");
        }
        apply.addProperty("status", status);
        if (status == 1 && role(store, groupId, userId) == 0) {
            join(store, groupId, userId, 3);
        }
        return BackendServer.Reply.ok(msg, null);
    }

    /** A page of my notifications in a table, newest first, with the sender's name and avatar. */
    private static JsonArray notices(Store store, JsonObject me, String table, Request r) {
        List<JsonObject> rows = store.select(table, where("user_id", id(me)));
        rows.sort((a, b) -> (Shared.text(b, "create_time") + Shared.text(b, "createtime"))
                .compareTo(Shared.text(a, "create_time") + Shared.text(a, "createtime")));
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, r)) {
            JsonObject item = row.deepCopy();
            JsonObject from = store.find("users", "id", Shared.text(row, "from_id"));
            if (from != null) {
                item.add("avatar", from.get("avatar"));
                item.add("nickname", from.get("nickname"));
            }
            data.add(item);
        }
        return data;
    }
}
