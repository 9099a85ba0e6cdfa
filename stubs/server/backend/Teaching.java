/*
 * Part of the backend replacement (stubs/server): the endpoints of health education, the library and case design,
 * seeded from stubs/server/seed/teaching.json.
 *
 * Health education: "health_articles" are the doctors' own articles (is_original 1 when written
 * by them, 0 when edited from the library, with original_id), "library_articles" the library (by
 * "health_cates" category), "health_consults" the patients that asked a doctor. Their ids stay
 * apart (library 301-349, own 351-) because the article screen sends one toggle type for every
 * kind of article. Case design: "style_records" hold the uploaded case records, one field per name
 * of the form that the value "style_configs" configures for their category, and "style_reviews"
 * the experts' scores on the standard form (value "style_standard").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Generic.page;

class Teaching {

    static final String FAV = "fav_like/change_fav";
    static final String LIKE = "fav_like/change_like";
    /** The case categories in the order of the library's filter panel (直肠脱垂, 痔病, 其他). */
    private static final String[] SEARCH_CATES = {"2", "1", "3"};

    static void register(BackendServer server) throws IOException {
        Store store = server.store;

        // my health-education articles, the library and its categories
        server.route("healthy/my_lists", (r, user) -> user == null ? login()
                : ok(BackendServer.array(page(mine(store, "health_articles", user), r))));
        server.route("new_yiqing/my_article", (r, user) -> {
            if (user == null) {
                return login();
            }
            String order = "view_size".equals(r.get("order")) ? "view_size" : "create_time";
            Comparator<JsonObject> by = Comparator.comparing(row -> Shared.text(row, order),
                    "view_size".equals(order) ? Comparator.comparingInt(Integer::parseInt) : Comparator.<String>naturalOrder());
            List<JsonObject> rows = mine(store, "health_articles", user);
            rows.sort("desc".equals(r.get("sort")) ? by.reversed() : by);
            return ok(BackendServer.array(page(rows, r)));
        });
        Generic.delete(server, "healthy/my_healthy_delete", "health_articles", "id");
        server.route("healthy/entrepot", (r, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newest(store, "library_articles")) {
                if (r.get("cate_id").isEmpty() || r.get("cate_id").equals(Shared.text(row, "cate_id"))) {
                    rows.add(row);
                }
            }
            return ok(BackendServer.array(page(rows, r)));
        });
        Generic.list(server, "healthy/article_cate", "health_cates");
        server.route("healthy/detail", (r, user) -> article(store, "health_articles", r.get("id"), user, "4"));
        // the library's own collect button sends type 5, the bottom one 4: both count, 5 lights it
        server.route("healthy/e_detail", (r, user) -> article(store, "library_articles", r.get("id"), user, "4", "5"));
        publish(server, "healthy/issue_healthy", "health_articles", 1);
        publish(server, "healthy/issue_healthy_entrepot", "health_articles", 0);
        publish(server, "healthy/issue_entrepot", "library_articles", 0);

        // the patients that asked the doctor, as the chat screen takes them
        server.route("healthy/healthy_consult", (r, user) -> {
            if (user == null) {
                return login();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject consult : newest(store, "health_consults")) {
                JsonObject patient = store.find("users", "id", Shared.text(consult, "user_id"));
                if (patient != null && Shared.text(consult, "doctor_id").equals(user.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("id", consult.get("id"));
                    row.add("userId", patient.get("id"));
                    row.add("patient_id", patient.get("id"));
                    row.addProperty("echat_id", "shaobei" + patient.get("id").getAsString());
                    for (String f : new String[]{"avatar", "nickname", "realname"}) {
                        row.addProperty(f, Shared.text(patient, f));
                    }
                    rows.add(row);
                }
            }
            return ok(BackendServer.array(page(rows, r)));
        });

        // case design: the count that gates the module, its texts and the body model images
        server.route("new_style/style_count", (r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(user == null ? 0 : mine(store, "style_records", user).size()));
            return ok(data);
        });
        Generic.value(server, "v2/Style/liability", "style_liability");
        Generic.value(server, "v2/Style/introduce", "style_introduce");
        Generic.value(server, "new_style/body_images", "style_body_images");
        Generic.value(server, "new_style/search_config", "style_search_config");
        Generic.list(server, "new_style/hospital", "hospitals");

        // the form of a category, a record in it, and uploading or editing one
        server.route("v2/new_style/config", (r, user) -> {
            JsonArray form = form(store, r.get("cate"));
            return form == null ? BackendServer.Reply.fail("暂无该分类") : ok(form);
        });
        server.route("v2/new_style/detail", (r, user) -> {
            JsonObject record = store.find("style_records", "id", r.get("id"));
            if (record == null) {
                return BackendServer.Reply.fail("病历不存在");
            }
            JsonArray form = form(store, Shared.text(record, "cate_id"));
            for (JsonObject field : fields(form)) {
                field.addProperty("check_value", Shared.text(record, Shared.text(field, "name")));
                field.addProperty("is_normal", "");
                field.addProperty("is_sex", "");
            }
            return ok(form);
        });
        server.route("new_style/found", (r, user) -> {
            if (user == null) {
                return login();
            }
            JsonObject record = store.find("style_records", "id", r.get("id"));
            boolean create = r.get("id").isEmpty();
            if (create) {
                record = new JsonObject();
                record.addProperty("cate_id", r.get("cate_id"));
                record.addProperty("hospital_id", r.get("hospital_id"));
            } else if (record == null || !user.get("id").equals(record.get("user_id"))) {
                return BackendServer.Reply.fail("病历不存在");
            }
            JsonArray form = form(store, Shared.text(record, "cate_id"));
            if (form == null) {
                return BackendServer.Reply.fail("请选择病例分类");
            }
            JsonObject updated = record.deepCopy();
            for (JsonObject field : fields(form)) {
                String name = Shared.text(field, "name");
                if (r.params.containsKey(name)) {
                    String value = r.get(name).trim();
                    updated.addProperty(name, "null".equals(value) ? "" : value); // the form sends unset fields so
                }
                if (field.get("is_must").getAsInt() == 1 && Shared.text(updated, name).isEmpty()) {
                    return BackendServer.Reply.fail("请填写" + Shared.text(field, "title"));
                }
            }
            for (Map.Entry<String, JsonElement> e : updated.entrySet()) {
                record.add(e.getKey(), e.getValue());
            }
            if (create) {
                record.add("user_id", user.get("id"));
                record.addProperty("create_time", Generic.now());
                store.insert("style_records", record);
                record.addProperty("name", String.format("BL%05d", record.get("id").getAsInt()));
            }
            return ok("提交成功", null);
        });

        // my uploads, and the library of every doctor's records with the filter panel's filters
        server.route("new_style/index", (r, user) -> user == null ? login()
                : ok(wrap(summaries(store, page(mine(store, "style_records", user), r)))));
        server.route("new_style/warehouse", (r, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newest(store, "style_records")) {
                if (matches(store, record, r)) {
                    rows.add(record);
                }
            }
            return ok(wrap(summaries(store, page(rows, r))));
        });

        // expert review: the latest records of other doctors, or those I scored; the standard form
        server.route("v2/Style/index", (r, user) -> {
            if (user == null) {
                return login();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newest(store, "style_records")) {
                boolean scored = review(store, record.get("id").getAsString(), user) != null;
                if ("1".equals(r.get("status")) ? scored : !user.get("id").equals(record.get("user_id"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", record.get("id"));
                    row.add("name", record.get("name"));
                    row.addProperty("username", author(store, record, "nickname"));
                    row.addProperty("is_check", scored ? 1 : 0);
                    rows.add(row);
                }
            }
            return ok(wrap(rows));
        });
        server.route("v2/Style/detail", (r, user) -> {
            if (store.find("style_records", "id", r.get("style_id")) == null) {
                return BackendServer.Reply.fail("病历不存在");
            }
            JsonObject standard = store.value("style_standard").getAsJsonObject().deepCopy();
            JsonObject mine = review(store, r.get("style_id"), user);
            standard.addProperty("id", mine == null ? 0 : mine.get("id").getAsInt());
            for (JsonObject item : fields(standard.getAsJsonArray("data"))) {
                item.addProperty("value", mine == null ? "" : Shared.text(mine, Shared.text(item, "name")));
            }
            return ok(standard);
        });
        server.route("v2/Style/submit", (r, user) -> {
            if (user == null) {
                return login();
            }
            if (store.find("style_records", "id", r.get("style_id")) == null) {
                return BackendServer.Reply.fail("病历不存在");
            }
            JsonObject review = new JsonObject();
            int total = 0;
            for (JsonObject item : fields(store.value("style_standard").getAsJsonObject().getAsJsonArray("data"))) {
                String name = Shared.text(item, "name");
                String value = r.get(name).trim();
                String title = Shared.text(item, "title");
                if (item.get("is_must").getAsInt() == 1 && value.isEmpty()) {
                    return BackendServer.Reply.fail("请填写" + title);
                }
                if ("number".equals(Shared.text(item, "type")) && !value.isEmpty()) {
                    int max = item.get("max_number").getAsInt();
                    int score = value.matches("\\d{1,3}") ? Integer.parseInt(value) : -1;
                    if (score < 0 || score > max) {
                        return BackendServer.Reply.fail(title + "的分值为0-" + max);
                    }
                    total += score;
                }
                review.addProperty(name, value);
            }
            review.addProperty("total_count", total);
            review.addProperty("create_time", Generic.now());
            JsonObject mine = review(store, r.get("style_id"), user);
            if (mine == null) {
                review.addProperty("style_id", r.get("style_id"));
                review.add("user_id", user.get("id"));
                store.insert("style_reviews", review);
            } else {
                for (Map.Entry<String, JsonElement> e : review.entrySet()) {
                    mine.add(e.getKey(), e.getValue());
                }
            }
            return ok("评分成功", null);
        });
    }

    private static BackendServer.Reply ok(JsonElement data) {
        return BackendServer.Reply.ok("", data);
    }

    private static BackendServer.Reply ok(String msg, JsonElement data) {
        return BackendServer.Reply.ok(msg, data);
    }

    private static BackendServer.Reply login() {
        return BackendServer.Reply.fail("请先登录");
    }

    /** An article with its author, its views counted and the user's likes and favourites marked. */
    private static BackendServer.Reply article(Store store, String table, String id, JsonObject user, String... favTypes) {
        JsonObject row = store.find(table, "id", id);
        if (row == null) {
            return BackendServer.Reply.fail("文章不存在");
        }
        row.addProperty("view_size", row.get("view_size").getAsInt() + 1);
        JsonObject data = row.deepCopy();
        for (String f : new String[]{"nickname", "avatar", "hospital", "division"}) {
            data.addProperty(f, author(store, row, f));
        }
        for (String type : favTypes) {
            Generic.mark(store, data, user, FAV, type, "is_fav", "fav_num");
        }
        Generic.mark(store, data, user, LIKE, "3", "is_like", "like_num");
        return ok(data);
    }

    /** Stores the posted article as the user's; the editor checks title and content first. */
    private static void publish(BackendServer server, String path, String table, int original) {
        server.route(path, (r, user) -> {
            if (user == null) {
                return login();
            }
            if (r.get("title").trim().isEmpty() || r.get("content").trim().isEmpty()) {
                return BackendServer.Reply.fail("请填写标题和内容");
            }
            JsonObject row = r.toJson();
            row.remove("id");
            row.add("user_id", user.get("id"));
            row.addProperty("is_original", original);
            row.addProperty("view_size", 0);
            row.addProperty("create_time", Generic.now());
            server.store.insert(table, row);
            return ok("发布成功", null);
        });
    }

    /** A table's rows, the newest (highest id) first. */
    private static List<JsonObject> newest(Store store, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingInt(row -> -row.get("id").getAsInt()));
        return rows;
    }

    private static List<JsonObject> mine(Store store, String table, JsonObject user) {
        List<JsonObject> rows = newest(store, table);
        rows.removeIf(row -> !user.get("id").equals(row.get("user_id")));
        return rows;
    }

    private static JsonObject wrap(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.add("data", BackendServer.array(rows));
        return data;
    }

    private static String author(Store store, JsonObject row, String field) {
        JsonObject user = store.find("users", "id", Shared.text(row, "user_id"));
        return user == null ? "" : Shared.text(user, field);
    }

    /** A copy of the form of a category: groups of fields. */
    private static JsonArray form(Store store, String cate) {
        JsonElement form = store.value("style_configs").getAsJsonObject().get(cate);
        return form == null ? null : form.getAsJsonArray().deepCopy();
    }

    /** The fields of every group of a form. */
    private static List<JsonObject> fields(JsonArray groups) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement group : groups) {
            for (JsonElement field : group.getAsJsonObject().getAsJsonArray("child")) {
                out.add(field.getAsJsonObject());
            }
        }
        return out;
    }

    /** Records as the lists show them: number, hospital, the uploader and the experts' mean score. */
    private static List<JsonObject> summaries(Store store, List<JsonObject> records) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "name", "create_time"}) {
                row.add(f, record.get(f));
            }
            JsonObject hospital = store.find("hospitals", "id", Shared.text(record, "hospital_id"));
            row.addProperty("hospital", hospital == null ? "" : Shared.text(hospital, "title"));
            for (String f : new String[]{"nickname", "division", "rank"}) {
                row.addProperty(f, author(store, record, f));
            }
            List<JsonObject> reviews = store.select("style_reviews",
                    Collections.singletonMap("style_id", record.get("id").getAsString()));
            int sum = 0;
            for (JsonObject review : reviews) {
                sum += review.get("total_count").getAsInt();
            }
            row.addProperty("grade", reviews.isEmpty() ? "未评" : String.valueOf(Math.round((float) sum / reviews.size())));
            rows.add(row);
        }
        return rows;
    }

    /** The user's review of a record, or null. */
    private static JsonObject review(Store store, String recordId, JsonObject user) {
        for (JsonObject review : store.select("style_reviews", Collections.singletonMap("style_id", recordId))) {
            if (user != null && user.get("id").equals(review.get("user_id"))) {
                return review;
            }
        }
        return null;
    }

    /**
     * Whether a record passes the library's filters: the keyword in its number, patient, hospital
     * or uploader; the panel's category; abnormal results ("ycsj", the fields named); and every
     * other parameter equal to the field of that name.
     */
    private static boolean matches(Store store, JsonObject record, Request r) {
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            String key = p.getKey();
            String value = p.getValue();
            if ("search".equals(key)) {
                JsonObject hospital = store.find("hospitals", "id", Shared.text(record, "hospital_id"));
                String text = Shared.text(record, "name") + " " + Shared.text(record, "patient_name") + " "
                        + author(store, record, "nickname") + " " + (hospital == null ? "" : Shared.text(hospital, "title"));
                if (!text.contains(value)) {
                    return false;
                }
            } else if ("cate".equals(key)) {
                int index = r.getInt("cate", 0) - 1;
                if (index < 0 || index >= SEARCH_CATES.length || !SEARCH_CATES[index].equals(Shared.text(record, "cate_id"))) {
                    return false;
                }
            } else if ("ycsj".equals(key)) {
                for (String field : value.split(",")) {
                    if (!"异常".equals(Shared.text(record, field))) {
                        return false;
                    }
                }
            } else if (!"token".equals(key) && !"page".equals(key) && !value.equals(Shared.text(record, key))) {
                return false;
            }
        }
        return true;
    }
}
