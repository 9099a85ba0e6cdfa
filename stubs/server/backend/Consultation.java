/*
 * Part of the backend replacement (stubs/server): the multi-doctor consultation endpoints of the
 * clinic area — the doctor's service fee, video/voice appointments between doctors,
 * the consultation group a call is made in, the call's cost and its order, and paying it. Rows are
 * in the tables consult_appointments, consult_groups and consult_orders (seed/clinic.json).
 * A call lasts from its group's creation to the first settlement (com_finish). Orders stay unpaid:
 * a balance or points payment is refused with the shortfall, and WeChat/Alipay get an unpaid order
 * whose result never arrives here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Clinic.fail;
import static backend.Generic.id;
import static backend.Clinic.number;
import static backend.Clinic.ok;
import static backend.Clinic.own;
import static backend.Generic.page;
import static backend.Clinic.route;
import static backend.Shared.text;
import static backend.Generic.where;

class Consultation {

    static void register(BackendServer server) {
        Store store = server.store;

        // ---- my service fee (per minute of a consultation)
        route(server, "v2/Subscribes/serve_detail", (r, u) -> {
            JsonObject data = new JsonObject();
            data.addProperty("serve_money", money(u, "serve_money"));
            data.addProperty("serve_score", number(u, "serve_score"));
            return ok("", data);
        });
        route(server, "v2/Subscribes/serve_money", (r, u) -> {
            String money = r.get("money").trim();
            String score = r.get("score").trim();
            if (money.isEmpty() && score.isEmpty()) {
                return fail("请输入金额或者积分");
            }
            if (!money.matches("(\\d+(\\.\\d{1,2})?)?") || !score.matches("\\d*")) {
                return fail("请输入正确的金额或积分");
            }
            u.addProperty("serve_money", String.format("%.2f", money.isEmpty() ? 0 : Double.parseDouble(money)));
            u.addProperty("serve_score", score.isEmpty() ? 0 : Integer.parseInt(score));
            return ok("设置成功", null);
        });

        // ---- appointments for a call: type 1 the ones I made, type 2 the ones made with me
        route(server, "v2/Subscribes/subscribeList", (r, u) -> {
            boolean made = "1".equals(r.get("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.select("consult_appointments",
                    where(made ? "user_id" : "doctor_id", id(u), "status", r.get("status")))) {
                JsonObject row = a.deepCopy();
                String other = text(a, made ? "doctor_id" : "user_id");
                row.addProperty("sub_id", other);
                row.add("nickname", store.find("users", "id", other).get("nickname"));
                rows.add(0, row);
            }
            return ok("", BackendServer.array(page(rows, r)));
        });
        route(server, "v2/Subscribes/addSubscribe", (r, u) -> {
            String[] ids = r.get("sub_ids").split(",");
            for (String other : ids) {
                if (store.find("users", "id", other) == null || other.equals(id(u))) {
                    return fail("请选择预约人");
                }
            }
            if (!r.get("sub_time").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")
                    || r.get("sub_time").compareTo(Generic.now()) <= 0) {
                return fail("预约时间须晚于当前时间");
            }
            if (!r.get("call_type").matches("视频|语音") || r.get("sub_call_duration").trim().isEmpty()) {
                return fail("请选择通话方式和时长");
            }
            for (String other : ids) {
                JsonObject row = new JsonObject();
                row.add("user_id", u.get("id"));
                row.addProperty("doctor_id", Integer.parseInt(other));
                row.addProperty("status", 1);
                for (String f : new String[]{"sub_time", "call_type", "sub_call_duration"}) {
                    row.addProperty(f, r.get(f).trim());
                }
                row.addProperty("audit_time", "");
                row.addProperty("create_time", Generic.now());
                store.insert("consult_appointments", row);
            }
            return ok("预约已提交，等待对方审核", null);
        });
        audit(server, "v2/Subscribes/consent", 2, "已通过预约");
        audit(server, "v2/Subscribes/refuse", 3, "已拒绝预约");

        // ---- a consultation: its cost and order (its group: createGroup)
        route(server, "v2/consultant/com_finish", (r, u) -> {
            JsonObject group = store.find("consult_groups", "group_id", r.get("flock"));
            if (group == null || !own(group, u)) {
                return fail("会诊不存在");
            }
            if (!group.has("ended")) {
                group.addProperty("ended", System.currentTimeMillis());
            }
            long seconds = (group.get("ended").getAsLong() - group.get("started").getAsLong()) / 1000;
            int minutes = (int) Math.max(1, (seconds + 59) / 60);
            List<String> names = new ArrayList<>();
            double serveMoney = 0;
            int serveScore = 0;
            for (String other : text(group, "member").split(",")) {
                JsonObject member = store.find("users", "id", other);
                names.add(text(member, "nickname"));
                serveMoney += Double.parseDouble(money(member, "serve_money")) * minutes;
                serveScore += number(member, "serve_score") * minutes;
            }
            // the user's free call minutes ("30分钟") may be deducted
            String free = text(u, "com_duration").replaceAll("\\D", "");
            int deducted = "1".equals(r.get("is_com_duration")) && !free.isEmpty() ? Math.min(minutes, Integer.parseInt(free)) : 0;
            int callScore = (minutes - deducted) * store.value("call_rate").getAsInt();

            JsonObject order = store.find("consult_orders", "flock", r.get("flock"));
            if (order == null) {
                order = new JsonObject();
                order.add("user_id", u.get("id"));
                order.addProperty("flock", r.get("flock"));
                order.addProperty("status", 0);
                order.addProperty("create_time", Generic.now());
                order.addProperty("init_time", text(group, "create_time"));
                order.addProperty("end_time", Generic.now());
                store.insert("consult_orders", order);
                order.addProperty("order_sn", "HZ" + Generic.now().replaceAll("\\D", "") + id(order));
            } else if (number(order, "status") != 0) {
                return fail("订单已支付");
            }
            order.addProperty("sum_duration", String.valueOf(minutes));
            order.addProperty("com_monery", callScore);
            order.addProperty("serve_scort", serveScore);
            order.addProperty("serve_monery", String.format("%.2f", serveMoney));
            order.addProperty("nickname", String.join("、", names));

            JsonObject data = new JsonObject();
            data.add("order_sn", order.get("order_sn"));
            data.add("nickanme", order.get("nickname"));
            data.addProperty("duration", free.isEmpty() ? "0" : free);
            data.addProperty("totalduration", minutes + "分钟");
            data.addProperty("is_com_duration", deducted > 0 ? 1 : 0);
            data.addProperty("comMonery", String.valueOf(callScore));
            data.addProperty("totalScore", String.valueOf(serveScore));
            data.add("totalMonery", order.get("serve_monery"));
            return ok("", data);
        });
        route(server, "v2/consultant/com_order_list", (r, u) -> {
            List<JsonObject> rows = store.select("consult_orders", where("user_id", id(u), "status", r.get("status")));
            Collections.reverse(rows);
            return ok("", BackendServer.array(rows));
        });
        route(server, "v2/consultant/com_order_detail", (r, u) -> {
            JsonObject order = store.find("consult_orders", "id", r.get("id"));
            if (order == null || !own(order, u)) {
                return fail("订单不存在");
            }
            JsonObject data = order.deepCopy();
            data.add("pay_status", order.get("status"));
            data.add("name", u.get("nickname"));
            data.add("nicknames", order.get("nickname"));
            JsonObject pay = new JsonObject();
            pay.add("order_sn", order.get("order_sn"));
            pay.addProperty("pay_time", text(order, "pay_time"));
            pay.addProperty("pay_type", text(order, "pay_type"));
            pay.addProperty("total_monery", text(order, "serve_monery") + "元+" + points(order) + "积分");
            JsonArray arr = new JsonArray();
            arr.add(pay);
            data.add("arr", arr);
            return ok("", data);
        });
        route(server, "v2/consultant/order_pay", (r, u) -> {
            JsonObject order = unpaid(store, u, r.get("order_sn"));
            if (order == null) {
                return fail("订单不存在或已支付");
            }
            JsonObject data = new JsonObject();
            data.addProperty("money", money(u, "money"));
            data.addProperty("co_money", "0.00");
            data.add("com_monery", order.get("com_monery"));
            data.add("serve_monery", order.get("serve_monery"));
            data.add("serve_scort", order.get("serve_scort"));
            data.addProperty("deduction_score", String.valueOf(points(order)));
            data.addProperty("surplus_score", String.valueOf(number(u, "score")));
            data.addProperty("is_adequate", number(u, "score") >= points(order) ? 1 : 0);
            return ok("", data);
        });
        route(server, "v2/consultant/com_pay", (r, u) -> {
            JsonObject order = unpaid(store, u, r.get("order_sn"));
            if (order == null) {
                return fail("订单不存在或已支付");
            }
            String sn = text(order, "order_sn");
            switch (r.get("type")) {
                case "wx": {
                    JsonObject pay = new JsonObject();
                    pay.addProperty("appid", "wx-shaobeilive");
                    pay.addProperty("partnerid", "shaobeilive");
                    pay.addProperty("prepayid", "wx" + sn);
                    pay.addProperty("noncestr", Integer.toHexString(sn.hashCode()));
                    pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
                    // The sign is only the hex of this JSON's hashCode, unlike WeChat Pay, where
                    // the sign is computed from the payment parameters with the merchant's API
                    // key.
                    pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()));
                    return ok(pay.toString(), null);
                }
                case "al":
                    // The order string carries no sign or sign_type field, unlike an Alipay app
                    // payment, whose order string is signed by the merchant.
                    return ok("app_id=shaobeilive&out_trade_no=" + sn + "&total_amount=" + text(order, "serve_monery")
                            + "&subject=会诊订单", null);
                case "ye": {
                    double owed = Double.parseDouble(text(order, "serve_monery")) - Double.parseDouble(money(u, "money"));
                    int pointsOwed = points(order) - number(u, "score");
                    return fail(owed > 0 ? String.format("余额不足，还差%.2f元", owed)
                            : pointsOwed > 0 ? "积分不足，还差" + pointsOwed + "积分" : "支付失败，请稍后再试");
                }
                default:
                    return fail("请选择支付方式");
            }
        });
    }

    /** Consent (2) or refusal (3) of a pending appointment made with the user. */
    /**
     * A consultation's group (CREATE_GROUP with is_public 0, answered through Messages' route):
     * the chosen doctors, and the time the call starts, which com_finish reads.
     */
    static BackendServer.Reply createGroup(Store store, Request r, JsonObject u) {
        for (String other : r.get("member").split(",")) {
            if (store.find("users", "id", other) == null || other.equals(id(u))) {
                return fail("请选择参会人员");
            }
        }
        JsonObject group = r.toJson();
        group.add("user_id", u.get("id"));
        group.addProperty("started", System.currentTimeMillis());
        group.addProperty("create_time", Generic.now());
        store.insert("consult_groups", group);
        group.addProperty("group_id", "consult" + id(group));
        JsonObject data = new JsonObject();
        data.add("group_id", group.get("group_id"));
        return ok("创建成功", data);
    }

    private static void audit(BackendServer server, String path, int status, String msg) {
        route(server, path, (r, u) -> {
            JsonObject a = server.store.find("consult_appointments", "id", r.get("id"));
            if (a == null || !id(u).equals(text(a, "doctor_id")) || number(a, "status") != 1) {
                return fail("该预约已处理");
            }
            a.addProperty("status", status);
            a.addProperty("audit_time", Generic.now().substring(0, 16));
            return ok(msg, null);
        });
    }

    private static JsonObject unpaid(Store store, JsonObject user, String orderSn) {
        JsonObject order = store.find("consult_orders", "order_sn", orderSn);
        return order != null && own(order, user) && number(order, "status") == 0 ? order : null;
    }

    /** The points an order costs: the call and the members' service fee in points. */
    private static int points(JsonObject order) {
        return number(order, "com_monery") + number(order, "serve_scort");
    }

    private static String money(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? "0.00" : value;
    }
}
