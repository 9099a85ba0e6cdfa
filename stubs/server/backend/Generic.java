/*
 * Part of the backend replacement (stubs/server): endpoints answered by a few generic operations
 * on the store — a stored value, a table's rows (filtered by the listed parameters and paged by
 * "page"/"limit"), or the logged-in user's own row.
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
        value(server, "v2/task/home", "home");
        value(server, "v2/user_msg/index_count", "index_count");
        // lists of the qualification form
        list(server, "index/get_province", "provinces");
        list(server, "index/rank", "ranks");
        list(server, "index/division", "divisions");
        list(server, "index/hospital", "hospitals", "province_id");
        list(server, "v2/task/home_video", "videos");
        // the logged-in user's summary on the mine tab
        server.route("v2/user/user_zx", (r, user) -> user == null
                ? BackendServer.Reply.fail("请先登录") : BackendServer.Reply.ok("", user));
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
            List<JsonObject> rows = server.store.select(table, where);
            if (r.params.containsKey("page")) {
                int limit = r.getInt("limit", 10);
                int from = Math.max(0, (r.getInt("page", 1) - 1) * limit);
                rows = rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
            }
            return BackendServer.Reply.ok("", BackendServer.array(rows));
        });
    }
}
