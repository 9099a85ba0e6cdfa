/*
 * Part of the backend replacement (stubs/server): endpoints answered by a few generic operations
 * on the store — a stored value, a table's rows (filtered by the listed parameters and paged by
 * "page"/"limit"), a row by id, a row created from the posted form or deleted, the logged-in
 * user's own row — and the likes, favourites and sign-ups that users toggled (the "toggles"
 * table, see Shared) marked on the rows they concern.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Generic {

    static void register(BackendServer server) {
        // values shown on the start screens
        value(server, "index/carousel", "carousel");
        // lists of the qualification form
        list(server, "index/get_province", "provinces");
        list(server, "index/rank", "ranks");
        list(server, "index/division", "divisions");
        list(server, "index/hospital", "hospitals", "province_id");
        list(server, "v2/task/home_video", "videos");
    }

    static void value(BackendServer server, String path, String name) {
        server.route(path, (r, user) -> BackendServer.Reply.ok("", server.store.value(name)));
    }

    /** Rows of a table whose listed fields equal the request's non-empty parameters, one page. */
    static void list(BackendServer server, String path, String table, String... filters) {
        server.route(path, (r, user) -> {
            Map<String, String> where = new LinkedHashMap<>();
            for (String f : filters) {
                if (!r.get(f).isEmpty()) {
                    where.put(f, r.get(f));
                }
            }
            return BackendServer.Reply.ok("", BackendServer.array(page(server.store.select(table, where), r)));
        });
    }

    /** The row of a table whose id is the request's parameter (default "id"). */
    static void detail(BackendServer server, String path, String table, String param) {
        server.route(path, (r, user) -> {
            JsonObject row = server.store.find(table, "id", r.get(param));
            return row == null ? BackendServer.Reply.fail("内容不存在") : BackendServer.Reply.ok("", row.deepCopy());
        });
    }

    /** Stores the posted form as a new row of the logged-in user's (user_id, create_time). */
    static void create(BackendServer server, String path, String table, String msg, String... required) {
        server.route(path, (r, user) -> {
            if (user == null) {
                return BackendServer.Reply.fail("请先登录");
            }
            for (String f : required) {
                if (r.get(f).trim().isEmpty()) {
                    return BackendServer.Reply.fail("请填写完整信息");
                }
            }
            JsonObject row = r.toJson();
            row.remove("id");
            row.add("user_id", user.get("id"));
            row.addProperty("create_time", now());
            return BackendServer.Reply.ok(msg, server.store.insert(table, row));
        });
    }

    /** Deletes the logged-in user's row whose id is the request's parameter. */
    static void delete(BackendServer server, String path, String table, String param) {
        server.route(path, (r, user) -> {
            JsonObject row = server.store.find(table, "id", r.get(param));
            if (row == null || user == null || !user.get("id").equals(row.get("user_id"))) {
                return BackendServer.Reply.fail("删除失败");
            }
            server.store.remove(table, row);
            return BackendServer.Reply.ok("删除成功", null);
        });
    }

    /**
     * Sets a row's flag (1 when the user has it on) and count from what users toggled through
     * the endpoint with that type, on top of the row's seeded count. The row should be a copy.
     */
    static JsonObject mark(Store store, JsonObject row, JsonObject user, String path, String type,
                           String flag, String count) {
        String id = row.get("id").getAsString();
        Map<String, String> where = new LinkedHashMap<>();
        where.put("path", path);
        where.put("type", type);
        where.put("item_id", id);
        List<JsonObject> all = store.select("toggles", where);
        boolean mine = false;
        for (JsonObject t : all) {
            mine |= user != null && t.get("user_id").equals(user.get("id"));
        }
        row.addProperty(flag, mine ? 1 : 0);
        if (count != null) {
            int base = row.has(count) && !row.get(count).isJsonNull() ? row.get(count).getAsInt() : 0;
            row.addProperty(count, base + all.size());
        }
        return row;
    }

    /** Ids of the items the user has on through the endpoint with that type, newest first. */
    static List<String> toggled(Store store, JsonObject user, String path, String type) {
        Map<String, String> where = new LinkedHashMap<>();
        where.put("path", path);
        where.put("type", type);
        where.put("user_id", user == null ? "" : user.get("id").getAsString());
        List<String> ids = new java.util.ArrayList<>();
        for (JsonObject t : store.select("toggles", where)) {
            ids.add(0, t.get("item_id").getAsString());
        }
        return ids;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** One page of the rows, as the request's "page" and "limit" (10) ask; all without "page". */
    static List<JsonObject> page(List<JsonObject> rows, Request r) {
        if (!r.params.containsKey("page")) {
            return rows;
        }
        int limit = r.getInt("limit", 10);
        int from = Math.max(0, (r.getInt("page", 1) - 1) * limit);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
    }

    /** A filter for Store.select from field, value pairs. */
    static Map<String, String> where(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A row's id as text. */
    static String id(JsonObject row) {
        return Shared.text(row, "id");
    }
}
