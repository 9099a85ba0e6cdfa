/*
 * Part of the backend replacement (stubs/server): the endpoints of the clinic and multi-doctor consultation,
 * seeded from stubs/server/seed/clinic.json. A treatment ("rescue") is one patient's visit to a
 * doctor and moves through the stages of the outside-hospital lists: 1 booked, 2 needs an
 * operation, 3 pre-operation data recorded, 4 operated, 5 post-operation data recorded. Dates in
 * the seed written "@day+N" or "@day-N" (with any text after them) are the day N days from the
 * server's start, so that today's to-dos and coming schedules stay current.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Generic.id;
import static backend.Generic.page;
import static backend.Generic.where;
import static backend.Shared.text;

class Clinic {

    private static final String[] BEFORE = {"weight", "stature", "pressure", "smoking_history", "drinking_history",
            "now_medical", "over_medical", "internal_pile", "varicosity", "thrombus", "phlogosis", "hyperemia",
            "ulceration", "rectum", "bloodstain", "abnormal"};
    private static final String[] AFTER = {"dosage", "injection", "archos", "hyperemia", "ulceration", "haemorrhoids",
            "hematochezia", "belly", "other_conditions", "ache1", "ache2", "ache3", "ache4", "cure", "excellent",
            "effective", "invalid"};
    private static final String[] AFTER_IMAGES = {"one_images", "two_images", "three_images", "four_images"};
    private static final String[] PATIENT = {"avatar", "realname", "nation", "card_no", "mobile", "family_name",
            "relation", "family_mobile", "address"};
    private static final Pattern DAY = Pattern.compile("@day([+-]\\d+)(.*)", Pattern.DOTALL);

    static void register(BackendServer server) {
        Store store = server.store;
        for (String table : new String[]{"treatments", "schedules", "clinic_messages", "inquiries",
                "consult_appointments", "leave_words"}) {
            for (JsonElement e : store.table(table)) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    Matcher m = f.getValue().isJsonPrimitive() ? DAY.matcher(f.getValue().getAsString()) : null;
                    if (m != null && m.matches()) {
                        f.setValue(new com.google.gson.JsonPrimitive(day(Integer.parseInt(m.group(1))) + m.group(2)));
                    }
                }
            }
        }

        // ---- the clinic tab and today's to-dos
        route(server, "online_hospital/index", (r, u) -> {
            JsonObject data = new JsonObject();
            data.add("doctor", doctor(u));
            return ok("", data);
        });
        route(server, "treatment/backlog", (r, u) -> {
            JsonObject data = new JsonObject();
            data.addProperty("subscribe", todayVisits(store, u).size());
            data.addProperty("live", todayLives(store, u).size());
            data.addProperty("meeting", todayMeetings(store, u).size());
            return ok("", data);
        });
        route(server, "treatment/today_lists", (r, u) -> ok("", BackendServer.array(todayVisits(store, u))));
        route(server, "live/today_list", (r, u) -> ok("", BackendServer.array(page(todayLives(store, u), r))));
        route(server, "meeting/today_meeting", (r, u) -> ok("", BackendServer.array(todayMeetings(store, u))));

        // ---- clinic messages: system and interaction
        route(server, "message/message_list", (r, u) -> {
            JsonObject data = new JsonObject();
            data.add("system", summary(store, u, "system", "createtime"));
            data.add("interact", summary(store, u, "interact", "create_time"));
            return ok("", data);
        });
        route(server, "message/system_message", (r, u) ->
                ok("", BackendServer.array(page(messages(store, u, "system", "createtime"), r))));
        route(server, "message/message", (r, u) ->
                ok("", BackendServer.array(page(messages(store, u, "interact", "create_time"), r))));
        route(server, "message/read", (r, u) -> {
            JsonObject row = store.find("clinic_messages", "id", r.get("id"));
            if (row == null || !own(row, u) || !r.get("type").equals(text(row, "type"))) {
                return fail("消息不存在");
            }
            row.addProperty("is_read", 1);
            return ok("已读", null);
        });

        // ---- the schedule
        route(server, "schedule/lists", (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : mine(store, "schedules", u)) {
                rows.add(schedule(store, s));
            }
            rows.sort(Comparator.comparing(s -> text(s, "day")));
            return ok("", BackendServer.array(rows));
        });
        route(server, "schedule/detail", (r, u) -> {
            JsonObject s = store.find("schedules", "id", r.get("id"));
            return s == null || !own(s, u) ? fail("出诊安排不存在") : ok("", schedule(store, s));
        });
        route(server, "schedule/add_sch", (r, u) -> {
            String[] days = r.get("day").split(",");
            String error = checkSchedule(store, r, u, days, null);
            if (error != null) {
                return fail(error);
            }
            for (String day : days) {
                JsonObject row = new JsonObject();
                row.add("user_id", u.get("id"));
                row.addProperty("day", day);
                store.insert("schedules", fillSchedule(row, r));
            }
            return ok("添加成功", null);
        });
        route(server, "schedule/edit_sch", (r, u) -> {
            JsonObject row = store.find("schedules", "id", r.get("id"));
            if (row == null || !own(row, u)) {
                return fail("出诊安排不存在");
            }
            String error = checkSchedule(store, r, u, new String[]{r.get("day")}, row);
            if (error != null) {
                return fail(error);
            }
            row.addProperty("day", r.get("day"));
            fillSchedule(row, r);
            return ok("修改成功", null);
        });
        Generic.delete(server, "schedule/del_sch", "schedules", "id");

        // ---- outside-hospital patients and their treatments
        route(server, "treatment/operation_count", (r, u) -> {
            int[] counts = new int[4];
            for (JsonObject t : mine(store, "treatments", u)) {
                counts[stage(t)]++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("make", counts[1]);
            data.addProperty("need", counts[2]);
            data.addProperty("finish", counts[3]);
            return ok("", data);
        });
        route(server, "treatment/lists", (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : mine(store, "treatments", u)) {
                if (String.valueOf(stage(t)).equals(r.get("status"))) {
                    rows.add(visit(store, t));
                }
            }
            return ok("", BackendServer.array(page(rows, r)));
        });
        route(server, "online_hospital/select_patient", (r, u) -> {
            if (!r.get("realname").isEmpty()) {
                return addPatient(store, r, u);
            }
            JsonObject p = r.get("mobile").isEmpty() ? null : store.find("patients", "mobile", r.get("mobile"));
            p = p != null || r.get("card_no").isEmpty() ? p : store.find("patients", "card_no", r.get("card_no"));
            if (p == null) {
                return new BackendServer.Reply(2, "没有搜索到该患者", null);
            }
            if (store.select("treatments", where("user_id", id(u), "patient_id", id(p), "status", "1")).isEmpty()) {
                newTreatment(store, u, p, 0);
            }
            // the app opens the patient's page with it and sends it back as patient_id
            JsonObject data = new JsonObject();
            data.add("rescue_id", p.get("id"));
            return ok("已添加预约", data);
        });
        route(server, "doctor/patient_info", (r, u) -> {
            JsonObject p = store.find("patients", "id", r.get("patient_id"));
            return p == null ? fail("患者不存在") : ok("", p.deepCopy());
        });
        route(server, "treatment/case_history", (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.select("treatments", where("user_id", id(u), "patient_id", r.get("patient_id")))) {
                rows.add(visit(store, t));
            }
            rows.sort(Comparator.comparing((JsonObject t) -> text(t, "day")).reversed());
            return ok("", BackendServer.array(page(rows, r)));
        });
        route(server, "treatment/case_history_detail", (r, u) -> {
            JsonObject t = treatment(store, u, r.get("rescue_id"));
            if (t == null) {
                return fail("病历不存在");
            }
            JsonObject before = store.find("operations_before", "rescue_id", id(t));
            JsonObject after = store.find("operations_after", "rescue_id", id(t));
            JsonObject data = new JsonObject();
            data.addProperty("has_before", before == null ? 0 : 1);
            data.addProperty("has_after", after == null ? 0 : 1);
            // a record not made yet has its fields empty and no photos, as the case detail shows them
            data.add("before", labelled(store, before == null ? blank(BEFORE, "images") : before, "operation_labels"));
            data.add("after", labelled(store, after == null ? blank(AFTER, AFTER_IMAGES) : after, "operation_after_labels"));
            data.add("info", detail(store, t));
            return ok("", data);
        });
        route(server, "treatment/subscribe_detail", (r, u) -> {
            JsonObject t = treatment(store, u, r.get("id"));
            return t == null ? fail("预约不存在") : ok("", detail(store, t));
        });
        route(server, "treatment/need_operation", (r, u) -> {
            JsonObject t = treatment(store, u, r.get("id"));
            if (t == null || stage(t) != 1 || number(t, "need_operation") != 0) {
                return fail("该预约已处理");
            }
            if (!r.get("status").matches("[12]")) {
                return fail("请选择是否需要手术");
            }
            t.addProperty("need_operation", Integer.parseInt(r.get("status")));
            if ("1".equals(r.get("status"))) {
                t.addProperty("status", 2);
                return ok("已加入需要手术列表", null);
            }
            return ok("已标记为无需手术", null);
        });
        route(server, "treatment/finish_operation", (r, u) -> {
            JsonObject t = treatment(store, u, r.get("rescue_id"));
            int status = t == null ? 0 : number(t, "status");
            if (status != 3) {
                return fail(status == 2 ? "请先添加术前数据" : "该患者不在待手术阶段");
            }
            t.addProperty("status", 4);
            return ok("手术已完成", null);
        });
        operation(server, "operations_before", BEFORE, "operation_labels", 2, "save_operation_bf", "operation_bf_detail",
                "images");
        operation(server, "operations_after", AFTER, "operation_after_labels", 4, "save_operation_af", "operation_af_detail",
                AFTER_IMAGES);

        // ---- the patient list, tags
        route(server, "online_hospital/patient", (r, u) -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject t : mine(store, "treatments", u)) {
                ids.add(text(t, "patient_id"));
            }
            for (JsonObject q : mine(store, "inquiries", u)) {
                ids.add(text(q, "patient_id"));
            }
            String search = r.get("search").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (String pid : ids) {
                JsonObject p = store.find("patients", "id", pid).deepCopy();
                JsonArray tags = new JsonArray();
                boolean tagged = r.get("tag").isEmpty();
                for (JsonObject t : store.select("patient_tags", where("user_id", id(u), "patient_id", pid))) {
                    tags.add(t.get("tag"));
                    // the filter sends the picked tags run together
                    tagged |= r.get("tag").contains(text(t, "tag"));
                }
                p.add("tags", tags);
                if (tagged && (text(p, "realname").contains(search) || text(p, "mobile").contains(search))) {
                    rows.add(p);
                }
            }
            return ok("", BackendServer.array(page(rows, r)));
        });
        route(server, "online_hospital/add_tag", (r, u) -> {
            String tag = r.get("tag").trim();
            if (store.find("patients", "id", r.get("patient_id")) == null || tag.isEmpty()) {
                return fail("请输入标签内容");
            }
            if (!store.select("patient_tags", where("user_id", id(u), "patient_id", r.get("patient_id"), "tag", tag)).isEmpty()) {
                return fail("该标签已存在");
            }
            JsonObject row = new JsonObject();
            row.add("user_id", u.get("id"));
            row.addProperty("patient_id", Integer.parseInt(r.get("patient_id")));
            row.addProperty("tag", tag);
            store.insert("patient_tags", row);
            return ok("添加成功", null);
        });
        route(server, "online_hospital/get_tags", (r, u) -> {
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject t : mine(store, "patient_tags", u)) {
                tags.add(text(t, "tag"));
            }
            JsonObject data = new JsonObject();
            data.add("tags", new Gson().toJsonTree(tags));
            return ok("", data);
        });

        // ---- online inquiries
        route(server, "subscribe/inquiry_list", (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : mine(store, "inquiries", u)) {
                JsonObject p = store.find("patients", "id", text(q, "patient_id"));
                JsonObject row = q.deepCopy();
                row.add("userId", p.get("id"));
                for (String f : new String[]{"echat_id", "avatar", "realname"}) {
                    row.add(f, p.get(f));
                }
                row.add("nickname", p.get("realname"));
                rows.add(0, row);
            }
            return ok("", BackendServer.array(page(rows, r)));
        });
        route(server, "doctor/inquiry_price", (r, u) -> {
            if (!r.get("price").matches("\\d+(\\.\\d{1,2})?")) {
                return fail("请输入正确的金额");
            }
            u.addProperty("inquiry_price", String.format("%.2f", Double.parseDouble(r.get("price"))));
            return ok("设置成功", null);
        });
        route(server, "information/doctor_send", (r, u) -> {
            if (store.select("inquiries", where("user_id", id(u), "patient_id", r.get("patient_id"))).isEmpty()) {
                return fail("该患者未向您问诊");
            }
            if (r.get("content").trim().isEmpty()) {
                return fail("请输入内容");
            }
            JsonObject row = r.toJson();
            row.add("user_id", u.get("id"));
            row.addProperty("create_time", Generic.now());
            store.insert("inquiry_messages", row);
            return ok("发送成功", null);
        });

        // ---- the address book and its message board (the QR codes are the Mine area's doctor/get_qrcode)
        route(server, "doctor/new_address_book", (r, u) -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject f : Shared.friends(store, u)) {
                JsonObject item = new JsonObject();
                item.add("doctor_id", f.get("id"));
                for (String k : new String[]{"avatar", "nickname", "mobile", "hospital", "division"}) {
                    item.add(k, f.get(k));
                }
                item.addProperty("count", store.select("leave_words",
                        where("user_id", id(f), "doctor_id", id(u), "is_read", "0")).size());
                groups.computeIfAbsent(Shared.initial(text(f, "nickname")), k -> new JsonArray()).add(item);
            }
            JsonArray data = new JsonArray();
            groups.forEach((key, items) -> {
                JsonObject group = new JsonObject();
                group.addProperty("key", key);
                group.add("data", items);
                data.add(group);
            });
            return ok("", data);
        });
        route(server, "doctor/message_list", (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("leave_words")) {
                JsonObject w = e.getAsJsonObject();
                boolean mineSent = own(w, u) && r.get("doctor_id").equals(text(w, "doctor_id"));
                if (mineSent || id(u).equals(text(w, "doctor_id")) && r.get("doctor_id").equals(text(w, "user_id"))) {
                    if (!mineSent) {
                        w.addProperty("is_read", 1);
                    }
                    JsonObject row = w.deepCopy();
                    row.addProperty("is_my_send", mineSent ? 1 : 0);
                    row.add("avatar", store.find("users", "id", text(w, "user_id")).get("avatar"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(w -> text(w, "create_time")));
            return ok("", BackendServer.array(rows));
        });
        route(server, "doctor/message_add", (r, u) -> {
            if (store.find("users", "id", r.get("doctor_id")) == null || r.get("content").trim().isEmpty()) {
                return fail("请输入留言内容");
            }
            JsonObject row = r.toJson();
            row.add("user_id", u.get("id"));
            row.addProperty("doctor_id", Integer.parseInt(r.get("doctor_id")));
            row.addProperty("create_time", Generic.now());
            row.addProperty("is_read", 0);
            store.insert("leave_words", row);
            return ok("留言成功", null);
        });

        Consultation.register(server);
    }

    // ---- helpers shared with Consultation

    static void route(BackendServer server, String path, BackendServer.Handler handler) {
        server.route(path, (r, user) -> user == null ? fail("请先登录") : handler.handle(r, user));
    }

    static BackendServer.Reply ok(String msg, JsonElement data) {
        return BackendServer.Reply.ok(msg, data);
    }

    static BackendServer.Reply fail(String msg) {
        return BackendServer.Reply.fail(msg);
    }

    static int number(JsonObject row, String field) {
        try {
            return (int) Double.parseDouble(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean own(JsonObject row, JsonObject user) {
        return id(user).equals(text(row, "user_id"));
    }

    static List<JsonObject> mine(Store store, String table, JsonObject user) {
        return store.select(table, where("user_id", id(user)));
    }

    /** The date (yyyy-MM-dd) that is the given number of days from today. */
    static String day(int offset) {
        return java.time.LocalDate.now().plusDays(offset).toString();
    }

    /** The user's public card, as the clinic tab shows it. */
    private static JsonObject doctor(JsonObject user) {
        JsonObject card = new JsonObject();
        for (String f : new String[]{"id", "nickname", "avatar", "hospital", "division", "rank"}) {
            card.add(f, user.get(f));
        }
        return card;
    }

    // ---- treatments

    /** The list a treatment is in: 1 booked, 2 needs an operation, 3 operated. */
    private static int stage(JsonObject t) {
        int status = number(t, "status");
        return status <= 1 ? 1 : status <= 3 ? 2 : 3;
    }

    private static JsonObject treatment(Store store, JsonObject user, String id) {
        JsonObject t = store.find("treatments", "id", id);
        return t != null && own(t, user) ? t : null;
    }

    /** A treatment as the lists show it: the patient's name, the day, time and place. */
    private static JsonObject visit(Store store, JsonObject t) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "status", "day", "frame"}) {
            row.add(f, t.get(f));
        }
        row.add("realname", store.find("patients", "id", text(t, "patient_id")).get("realname"));
        row.add("address", t.get("place"));
        return row;
    }

    /** The patient's record with the treatment's state, as the detail screens read it. */
    private static JsonObject detail(Store store, JsonObject t) {
        JsonObject row = store.find("patients", "id", text(t, "patient_id")).deepCopy();
        for (String f : new String[]{"id", "status", "need_operation", "describe", "day", "frame", "create_time"}) {
            row.add(f, t.get(f));
        }
        row.add("rescue_id", t.get("id"));
        row.add("userId", t.get("patient_id"));
        row.add("user_id", t.get("patient_id"));
        return row;
    }

    private static List<JsonObject> todayVisits(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.select("treatments", where("user_id", id(user), "day", day(0), "status", "1"))) {
            rows.add(visit(store, t));
        }
        return rows;
    }

    private static JsonObject newTreatment(Store store, JsonObject user, JsonObject patient, int needOperation) {
        int hour = java.time.LocalTime.now().getHour();
        JsonObject t = new JsonObject();
        t.add("user_id", user.get("id"));
        t.add("patient_id", patient.get("id"));
        t.addProperty("status", needOperation == 1 ? 2 : 1);
        t.addProperty("need_operation", needOperation);
        t.addProperty("day", day(0));
        t.addProperty("frame", String.format("%02d:00-%02d:30", hour, hour));
        t.add("place", user.get("hospital"));
        t.addProperty("describe", "");
        t.addProperty("create_time", System.currentTimeMillis() / 1000);
        return store.insert("treatments", t);
    }

    /** A patient entered by hand (AddSubscribeActivity), with a treatment that needs an operation or not. */
    private static BackendServer.Reply addPatient(Store store, Request r, JsonObject user) {
        if (!r.get("mobile").matches("1[3-9]\\d{9}")) {
            return fail("请输入正确的手机号");
        }
        if (!r.get("card_no").matches("\\d{17}[\\dXx]|\\d{15}")) {
            return fail("请输入正确的身份证号");
        }
        if (!r.get("age").matches("\\d{1,3}") || !r.get("need_operation").matches("[12]")) {
            return fail("请完善患者信息");
        }
        if (store.find("patients", "mobile", r.get("mobile")) != null) {
            return fail("该患者已存在，请通过手机号搜索添加");
        }
        JsonObject p = new JsonObject();
        for (String f : PATIENT) {
            p.addProperty(f, r.get(f));
        }
        p.addProperty("gender", r.getInt("gender", 0));
        p.addProperty("age", r.getInt("age", 0));
        p.addProperty("identity", r.get("mobile").equals(r.get("family_mobile")) ? 1 : 2);
        p.addProperty("c_case", 1);
        p.addProperty("create_time", System.currentTimeMillis() / 1000);
        store.insert("patients", p);
        p.addProperty("echat_id", "patient" + id(p));
        JsonObject t = newTreatment(store, user, p, r.getInt("need_operation", 2));
        t.addProperty("describe", r.get("describe"));
        return ok("添加成功", null);
    }

    /**
     * Saving and showing one kind of operation record (before or after): it may be saved from the
     * given stage on, and saving it moves a treatment at that stage to the next.
     */
    private static void operation(BackendServer server, String table, String[] fields, String labels, int stage,
                                  String save, String show, String... images) {
        Store store = server.store;
        route(server, "treatment/" + save, (r, u) -> {
            JsonObject t = treatment(store, u, r.get("rescue_id"));
            if (t == null || number(t, "status") < stage) {
                return fail(stage == 2 ? "该患者无需手术" : "请先完成手术");
            }
            JsonObject row = store.find(table, "rescue_id", id(t));
            if (row == null) {
                row = new JsonObject();
                row.add("rescue_id", t.get("id"));
                store.insert(table, row);
            }
            for (String f : fields) {
                row.addProperty(f, r.get(f));
            }
            for (String f : images) {
                JsonArray list = new JsonArray();
                for (String url : r.get(f).split(",")) {
                    if (!url.isEmpty()) {
                        list.add(url);
                    }
                }
                row.add(f, list);
            }
            row.addProperty("create_time", System.currentTimeMillis() / 1000);
            if (number(t, "status") == stage) {
                t.addProperty("status", stage + 1);
            }
            return ok("保存成功", null);
        });
        route(server, "treatment/" + show, (r, u) -> {
            JsonObject t = treatment(store, u, r.get("rescue_id"));
            JsonObject row = t == null ? null : store.find(table, "rescue_id", id(t));
            return row == null ? fail("暂无数据") : ok("", labelled(store, row, labels));
        });
    }

    /** An operation record not made yet: its fields empty, its photo lists empty. */
    private static JsonObject blank(String[] fields, String... images) {
        JsonObject row = new JsonObject();
        for (String f : fields) {
            row.addProperty(f, "");
        }
        for (String f : images) {
            row.add(f, new JsonArray());
        }
        return row;
    }

    /** A copy of an operation record with the label of each picked option beside it (field_text). */
    private static JsonObject labelled(Store store, JsonObject row, String labels) {
        JsonObject out = row.deepCopy();
        for (Map.Entry<String, JsonElement> e : store.value(labels).getAsJsonObject().entrySet()) {
            JsonArray names = e.getValue().getAsJsonArray();
            int index = number(row, e.getKey()) - 1;
            out.addProperty(e.getKey() + "_text", index >= 0 && index < names.size() ? names.get(index).getAsString() : "");
        }
        return out;
    }

    // ---- schedules

    private static JsonObject schedule(Store store, JsonObject s) {
        JsonObject row = s.deepCopy();
        int forenoon = 0;
        int afternoon = 0;
        for (JsonObject t : store.select("treatments", where("user_id", text(s, "user_id"), "day", text(s, "day")))) {
            if (text(t, "frame").compareTo("12") < 0) {
                forenoon++;
            } else {
                afternoon++;
            }
        }
        row.addProperty("forenoon_apply", forenoon);
        row.addProperty("afternoon_apply", afternoon);
        row.addProperty("is_end", text(s, "day").compareTo(day(0)) < 0 ? 1 : 0);
        return row;
    }

    /** Why the schedule form cannot be saved for these days, or null. */
    private static String checkSchedule(Store store, Request r, JsonObject user, String[] days, JsonObject editing) {
        if (r.get("forenoon_frame").isEmpty() || r.get("afternoon_frame").isEmpty()) {
            return "请选择出诊时间";
        }
        if (!r.get("forenoon_size").matches("[1-9]\\d{0,2}") || !r.get("afternoon_size").matches("[1-9]\\d{0,2}")) {
            return "可预约人数须为正整数";
        }
        if (store.find("hospitals", "id", r.get("hospital_id")) == null) {
            return "请选择出诊医院";
        }
        if (r.get("address").trim().isEmpty()) {
            return "请输入医院详细地址";
        }
        for (String day : days) {
            if (!day.matches("\\d{4}-\\d{2}-\\d{2}") || day.compareTo(day(0)) < 0) {
                return "出诊日期不能早于今天";
            }
            for (JsonObject s : store.select("schedules", where("user_id", id(user), "day", day))) {
                if (s != editing) {
                    return day + "已有出诊安排";
                }
            }
        }
        return null;
    }

    private static JsonObject fillSchedule(JsonObject row, Request r) {
        row.addProperty("hospital_id", Integer.parseInt(r.get("hospital_id")));
        row.addProperty("forenoon_frame", r.get("forenoon_frame"));
        row.addProperty("afternoon_frame", r.get("afternoon_frame"));
        row.addProperty("forenoon_size", Integer.parseInt(r.get("forenoon_size")));
        row.addProperty("afternoon_size", Integer.parseInt(r.get("afternoon_size")));
        row.addProperty("address", r.get("address").trim());
        row.addProperty("create_time", System.currentTimeMillis() / 1000);
        return row;
    }

    // ---- today's lives and meetings (the Home and Courses areas' tables)

    /** Lives starting today that the user hosts or signed up for. */
    private static List<JsonObject> todayLives(Store store, JsonObject user) {
        List<String> applied = Generic.toggled(store, user, "v2/lives/live_add_apply", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("lives")) {
            JsonObject live = e.getAsJsonObject();
            boolean host = id(user).equals(text(live, "user_id")) || id(user).equals(text(live, "doctor_id"));
            if (text(live, "start_time").startsWith(day(0)) && (host || applied.contains(id(live)))) {
                rows.add(Generic.mark(store, live.deepCopy(), user, "v2/lives/live_add_apply", "", "is_apply", "aplay_member"));
            }
        }
        return rows;
    }

    /** Meetings beginning today that the user signed up for. */
    private static List<JsonObject> todayMeetings(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("meetings")) {
            JsonObject meeting = e.getAsJsonObject();
            if (text(meeting, "begin_time").startsWith(day(0))
                    && !store.select("meeting_applies", where("user_id", id(user), "meeting_id", id(meeting))).isEmpty()) {
                JsonObject row = meeting.deepCopy();
                JsonObject cate = store.find("meeting_cates", "id", text(meeting, "cate"));
                row.addProperty("cate_name", cate == null ? "" : text(cate, "title"));
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- clinic messages

    private static List<JsonObject> messages(Store store, JsonObject user, String type, String time) {
        List<JsonObject> rows = store.select("clinic_messages", where("user_id", id(user), "type", type));
        rows.sort(Comparator.comparing((JsonObject m) -> text(m, time)).reversed());
        return rows;
    }

    /** The unread count and the newest message of one kind. */
    private static JsonObject summary(Store store, JsonObject user, String type, String time) {
        List<JsonObject> rows = messages(store, user, type, time);
        JsonObject item = new JsonObject();
        item.addProperty("count", rows.stream().filter(m -> number(m, "is_read") == 0).count());
        item.addProperty("title", rows.isEmpty() ? "" : text(rows.get(0), "title"));
        item.addProperty("msg", rows.isEmpty() ? "暂无消息" : text(rows.get(0), "content"));
        item.addProperty("time", rows.isEmpty() ? "" : text(rows.get(0), time));
        return item;
    }
}
