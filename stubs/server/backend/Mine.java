/*
 * Part of the backend replacement (stubs/server): the endpoints of mine: profile, points, recharge, wallet and settings,
 * seeded from stubs/server/seed/mine.json. Balance (users.money) and points (users.score) change
 * only through what the user earns or spends here, each change with a row of money_log or
 * points_log; recharge orders are created unpaid and nothing here marks them paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static backend.Generic.page;
import static backend.Generic.where;

class Mine {

    /** Profile fields the profile editor sends (UPDATE_INFO). */
    private static final String[] PROFILE = {"nickname", "gender", "age", "specialty", "clinic_time", "hospital",
            "division", "rank", "province_id", "avatar", "territory", "introduce"};
    /** Article tables and the kind ArticleActivity opens them with, in the order a collected id is looked up. */
    private static final String[][] ARTICLES = {{"treat_articles", "treat"}, {"study_articles", "study"},
            {"library_articles", "libray"}, {"health_articles", "health"}};

    /** A route that asks for a login first. */
    private static void route(BackendServer server, String path, BackendServer.Handler handler) {
        server.route(path, (r, user) -> user == null ? BackendServer.Reply.fail("请先登录") : handler.handle(r, user));
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // the summary on the mine tab and the VIP screen
        route(server, "v2/user/user_zx", (r, user) -> {
            JsonObject data = user.deepCopy();
            for (String secret : new String[]{"password", "cash_password", "checked_old", "profile"}) {
                data.remove(secret);
            }
            String signed = Shared.text(user, "sign_date");
            data.addProperty("is_sign_in", !signed.isEmpty() && Generic.now().startsWith(signed) ? 1 : 0);
            return ok("", data);
        });

        // the profile editor and the older one (DoctorDetailsActivity: avatar, territory, introduce, province)
        BackendServer.Handler profile = (r, user) -> {
            for (String field : PROFILE) {
                String value = r.get(field).trim();
                if (!value.isEmpty() && !("province_id".equals(field) && "0".equals(value))) {
                    user.addProperty(field, value);
                }
            }
            return done("保存成功");
        };
        route(server, "doctor_center/update_new", profile);
        route(server, "doctor_center/update_info", profile);

        // my questionnaires: created as drafts, questions replaced as a whole, then published
        route(server, "question/question", (r, user) ->
                ok("", page(newest(store.select("questionnaires", mine(user))), r)));
        route(server, "question/create_question", (r, user) -> {
            if (r.get("title").trim().isEmpty()) {
                return BackendServer.Reply.fail("请输入问卷名称");
            }
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("id"));
            row.addProperty("title", r.get("title").trim());
            row.addProperty("issue", 0);
            row.addProperty("create_time", Generic.now());
            return ok("创建成功", store.insert("questionnaires", row));
        });
        route(server, "question/release", (r, user) -> {
            JsonObject row = own(store, "questionnaires", r.get("id"), user);
            if (row == null) {
                return BackendServer.Reply.fail("问卷不存在");
            }
            if (store.select("questions", where("questionnaire_id", r.get("id"))).isEmpty()) {
                return BackendServer.Reply.fail("请先添加问题");
            }
            row.addProperty("issue", 1);
            return done("发布成功");
        });
        route(server, "question/delete_question", (r, user) -> {
            JsonObject row = own(store, "questionnaires", r.get("id"), user);
            if (row == null) {
                return BackendServer.Reply.fail("删除失败");
            }
            store.remove("questionnaires", row);
            for (JsonObject q : store.select("questions", where("questionnaire_id", r.get("id")))) {
                store.remove("questions", q);
            }
            return done("删除成功");
        });
        route(server, "question/detail", (r, user) -> own(store, "questionnaires", r.get("id"), user) == null
                ? BackendServer.Reply.fail("问卷不存在")
                : ok("", store.select("questions", where("questionnaire_id", r.get("id")))));
        route(server, "question/create_problem", (r, user) -> {
            if (own(store, "questionnaires", r.get("id"), user) == null) {
                return BackendServer.Reply.fail("问卷不存在");
            }
            JsonArray problems;
            try {
                problems = JsonParser.parseString(r.get("problem")).getAsJsonArray();
            } catch (RuntimeException e) {
                return BackendServer.Reply.fail("问题格式错误");
            }
            for (JsonElement p : problems) {
                if (Shared.text(p.getAsJsonObject(), "title").trim().isEmpty()) {
                    return BackendServer.Reply.fail("请填写问题");
                }
            }
            for (JsonObject q : store.select("questions", where("questionnaire_id", r.get("id")))) {
                store.remove("questions", q);
            }
            for (JsonElement p : problems) {
                JsonObject q = p.getAsJsonObject().deepCopy();
                q.addProperty("questionnaire_id", r.get("id"));
                store.insert("questions", q);
            }
            return done("保存成功");
        });
        // the questionnaire collection: my published questionnaires and the answers they collected
        route(server, "question/question_list", (r, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : newest(store.select("questionnaires", mine(user)))) {
                if ("1".equals(Shared.text(q, "issue")) && Shared.text(q, "title").contains(r.get("search").trim())) {
                    rows.add(q);
                }
            }
            return ok("", page(rows, r));
        });
        route(server, "question/question_detail", (r, user) -> own(store, "questionnaires", r.get("id"), user) == null
                ? BackendServer.Reply.fail("问卷不存在")
                : ok("", store.select("questionnaire_answers", where("questionnaire_id", r.get("id")))));

        // my sign-ups: lives (sign-up toggles) and meetings (meeting_applies)
        route(server, "v2/lives/user_apply_live", (r, user) -> {
            List<JsonObject> rows = items(store, Generic.toggled(store, user, "v2/lives/live_add_apply", ""), "lives");
            for (JsonObject live : rows) {
                live.addProperty("aplay_member", store.select("toggles",
                        where("path", "v2/lives/live_add_apply", "item_id", Shared.text(live, "id"))).size());
            }
            return ok("", page(rows, r));
        });
        route(server, "meeting/my_meeting", (r, user) -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject apply : store.select("meeting_applies", where("user_id", Shared.text(user, "id")))) {
                ids.add(0, Shared.text(apply, "meeting_id"));
            }
            return ok("", page(items(store, ids, "meetings"), r));
        });

        // my collections, by the toggle each detail screen sends
        route(server, "v2/user_fav/fav_list", (r, user) -> {
            switch (r.get("type")) {
                case "1":
                    List<JsonObject> videos = collected(store, user, "v2/user_fav/change_fav", "1", "videos");
                    for (JsonObject video : videos) {
                        video.add("info_id", video.get("id"));
                    }
                    return ok("", videos);
                case "2":
                    return ok("", collected(store, user, "fav_like/change_fav", "5", "library_articles"));
                case "3":
                    return ok("", collected(store, user, "v2/user_fav/change_fav", "3", "lives"));
                default:
                    return BackendServer.Reply.fail("参数错误");
            }
        });
        route(server, "user_article/fav_article", (r, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            if ("3".equals(r.get("type"))) {
                for (JsonObject meeting : collected(store, user, "fav_like/change_fav", "3", "meetings")) {
                    meeting.add("info_id", meeting.get("id"));
                    String status = Shared.text(meeting, "status");
                    meeting.addProperty("status_text", "1".equals(status) ? "未开始" : "2".equals(status) ? "已开始" : "已结束");
                    rows.add(meeting);
                }
            } else if ("1".equals(r.get("type"))) {
                for (String id : Generic.toggled(store, user, "fav_like/change_fav", "4")) {
                    for (String[] kind : ARTICLES) {
                        JsonObject article = store.find(kind[0], "id", id);
                        if (article != null) {
                            article = article.deepCopy();
                            article.addProperty("change", kind[1]);
                            rows.add(article);
                            break;
                        }
                    }
                }
            }
            return ok("", page(rows, r));
        });

        // the points mall
        route(server, "exchange/lists", (r, user) -> {
            JsonObject data = new JsonObject();
            data.add("score", user.get("score"));
            data.add("data", BackendServer.array(page(store.select("goods", new LinkedHashMap<>()), r)));
            return ok("", data);
        });
        Generic.detail(server, "exchange/detail", "goods", "id");
        route(server, "exchange/a_draw", (r, user) -> {
            JsonObject goods = store.find("goods", "id", r.get("id"));
            JsonObject address = own(store, "addresses", r.get("address_id"), user);
            if (goods == null) {
                return BackendServer.Reply.fail("商品不存在");
            }
            if (address == null) {
                return BackendServer.Reply.fail("请选择收货地址");
            }
            int price = goods.get("integral").getAsInt();
            if (user.get("score").getAsInt() < price) {
                return BackendServer.Reply.fail("积分不足");
            }
            earn(store, user, -price, "兑换" + Shared.text(goods, "title"), 1);
            JsonObject order = new JsonObject();
            order.add("user_id", user.get("id"));
            order.add("goods_id", goods.get("id"));
            for (String f : new String[]{"title", "thumb_image", "integral"}) {
                order.add(f, goods.get(f));
            }
            for (String f : new String[]{"user_name", "user_phone", "user_address"}) {
                order.add(f, address.get(f));
            }
            order.addProperty("create_time", Generic.now());
            store.insert("exchange_orders", order);
            return done("兑换成功");
        });
        route(server, "exchange/order", (r, user) ->
                ok("", page(newest(store.select("exchange_orders", mine(user))), r)));
        route(server, "v2/user/score_list", (r, user) -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject log : newest(store.select("points_log", where("user_id", Shared.text(user, "id"), "type", r.get("type"))))) {
                days.computeIfAbsent(Shared.text(log, "create_time").substring(0, 10), k -> new JsonArray()).add(log);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("date", day.getKey());
                row.add("data", day.getValue());
                rows.add(row);
            }
            return ok("", rows);
        });

        // buying points and topping up: the agreements, the presets, and unpaid orders
        server.route("v2/user/deal", (r, user) -> ok("", store.value("recharge_deal")));
        route(server, "v2/user/score_cz_list", (r, user) -> {
            JsonObject data = new JsonObject();
            data.add("money", user.get("money"));
            data.add("data", store.value("score_presets"));
            return ok("", data);
        });
        route(server, "v2/user/score_order", (r, user) -> order(store, user, r, "score"));
        route(server, "v2/user/monery_order", (r, user) -> order(store, user, r, "money"));

        // the wallet: balance history, payout accounts, withdrawals
        route(server, "user/money_change", (r, user) -> {
            JsonObject data = new JsonObject();
            data.add("money", user.get("money"));
            data.add("data", BackendServer.array(page(newest(store.select("money_log", mine(user))), r)));
            return ok("", data);
        });
        route(server, "doctor/get_card", (r, user) -> {
            JsonObject card = account(store, user, r.get("type"));
            return ok("", card == null ? new JsonObject() : card);
        });
        route(server, "doctor/bind_card", (r, user) -> {
            if (!"1".equals(r.get("type")) && !"2".equals(r.get("type"))) {
                return BackendServer.Reply.fail("参数错误");
            }
            if (r.get("name").trim().isEmpty() || r.get("image").trim().isEmpty()) {
                return BackendServer.Reply.fail("请填写姓名并上传收款二维码");
            }
            JsonObject card = account(store, user, r.get("type"));
            if (card == null) {
                card = new JsonObject();
                card.add("user_id", user.get("id"));
                card.addProperty("type", r.get("type"));
                store.insert("payout_accounts", card);
            }
            card.addProperty("name", r.get("name").trim());
            card.addProperty("image", r.get("image").trim());
            return done("绑定成功");
        });
        route(server, "doctor/cash", (r, user) -> {
            BigDecimal amount = amount(r.get("money"));
            if (amount == null) {
                return BackendServer.Reply.fail("请输入正确的提现金额");
            }
            if (!user.has("cash_password")) {
                return new BackendServer.Reply(2, "请先设置支付密码", null);
            }
            if (!Shared.text(user, "cash_password").equals(r.get("cash_password"))) {
                return BackendServer.Reply.fail("支付密码错误");
            }
            if (account(store, user, r.get("type")) == null) {
                return BackendServer.Reply.fail("请先绑定收款账户");
            }
            if (amount.compareTo(new BigDecimal(Shared.text(user, "money"))) > 0) {
                return BackendServer.Reply.fail("余额不足");
            }
            spend(store, user, amount.negate(), "1".equals(r.get("type")) ? "提现到支付宝" : "提现到微信");
            JsonObject cash = new JsonObject();
            cash.add("user_id", user.get("id"));
            cash.addProperty("money", amount.toPlainString());
            cash.addProperty("type", r.get("type"));
            cash.addProperty("status", 0);
            cash.addProperty("create_time", Generic.now());
            store.insert("withdrawals", cash);
            return done("提现申请已提交");
        });

        // my code: shown on the share screen (a QR image of the uuid), and whose it is when scanned
        route(server, "doctor/get_qrcode", (r, user) -> {
            JsonObject data = new JsonObject();
            String code = "/uploads/qrcode/" + Shared.text(user, "uuid") + ".png";
            server.uploads.computeIfAbsent(code, path -> qrCode(Shared.text(user, "uuid")));
            data.addProperty("code", code);
            JsonObject doctor = new JsonObject();
            for (String f : new String[]{"id", "avatar", "nickname", "hospital", "division", "rank"}) {
                doctor.add(f, user.get(f));
            }
            data.add("doctor", doctor);
            return ok("", data);
        });
        server.route("v2/user/doctor_info_code", (r, user) -> {
            JsonObject found = store.find("users", "uuid", r.get("code").trim());
            if (found == null) {
                return BackendServer.Reply.fail("无法识别的二维码");
            }
            JsonObject data = new JsonObject();
            data.add("id", found.get("id"));
            return ok("", data);
        });

        // settings: help, about (its text is the message), feedback, shipping addresses
        server.route("system/yhelp", (r, user) -> ok("", store.value("help")));
        server.route("system/regard", (r, user) -> done(store.value("about").getAsString()));
        route(server, "system/feedback_add", (r, user) -> {
            if (r.get("content").trim().isEmpty()) {
                return BackendServer.Reply.fail("请输入反馈内容");
            }
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("id"));
            row.addProperty("content", r.get("content").trim());
            row.addProperty("create_time", Generic.now());
            store.insert("feedbacks", row);
            return done("感谢您的反馈");
        });
        route(server, "address/get_list", (r, user) -> ok("", store.select("addresses", mine(user))));
        route(server, "address/save", (r, user) -> {
            JsonObject row = r.get("id").isEmpty() ? new JsonObject() : own(store, "addresses", r.get("id"), user);
            if (row == null) {
                return BackendServer.Reply.fail("地址不存在");
            }
            for (String f : new String[]{"user_name", "user_phone", "user_address"}) {
                if (r.get(f).trim().isEmpty()) {
                    return BackendServer.Reply.fail("请填写完整的收货信息");
                }
                row.addProperty(f, r.get(f).trim());
            }
            if (!r.get("user_phone").trim().matches("1[3-9]\\d{9}")) {
                return BackendServer.Reply.fail("手机号格式不正确");
            }
            if (!row.has("id")) {
                row.add("user_id", user.get("id"));
                row.addProperty("is_default", store.select("addresses", mine(user)).isEmpty() ? 1 : 0);
                store.insert("addresses", row);
            }
            return done("保存成功");
        });
        route(server, "address/adefault", (r, user) -> {
            JsonObject row = own(store, "addresses", r.get("id"), user);
            if (row == null) {
                return BackendServer.Reply.fail("地址不存在");
            }
            boolean on = !"1".equals(Shared.text(row, "is_default"));
            for (JsonObject other : store.select("addresses", mine(user))) {
                other.addProperty("is_default", 0);
            }
            row.addProperty("is_default", on ? 1 : 0);
            return done(on ? "已设为默认地址" : "已取消默认地址");
        });
        route(server, "address/delete", (r, user) -> {
            JsonObject row = own(store, "addresses", r.get("id"), user);
            if (row == null) {
                return BackendServer.Reply.fail("删除失败");
            }
            store.remove("addresses", row);
            return done("删除成功");
        });
        route(server, "address/get_default_address", (r, user) -> {
            Map<String, String> where = mine(user);
            where.put("is_default", "1");
            List<JsonObject> rows = store.select("addresses", where);
            return rows.isEmpty() ? BackendServer.Reply.fail("暂无默认地址") : ok("", rows.get(0));
        });
    }

    /**
     * Adds points (negative to spend) to the user's score with a row of points_log: type 1 other
     * income, 2 gifts.
     */
    static void earn(Store store, JsonObject user, int points, String title, int type) {
        user.addProperty("score", user.get("score").getAsInt() + points);
        JsonObject log = new JsonObject();
        log.add("user_id", user.get("id"));
        log.addProperty("type", type);
        log.addProperty("title", title);
        log.addProperty("change", (points > 0 ? "+" : "") + points);
        log.addProperty("create_time", Generic.now());
        store.insert("points_log", log);
    }

    /** Changes the user's balance (negative to spend) with a row of money_log. */
    static void spend(Store store, JsonObject user, BigDecimal money, String memo) {
        BigDecimal balance = new BigDecimal(Shared.text(user, "money")).add(money).setScale(2);
        user.addProperty("money", balance.toPlainString());
        JsonObject log = new JsonObject();
        log.add("user_id", user.get("id"));
        log.addProperty("memo", memo);
        log.addProperty("money", (money.signum() > 0 ? "+" : "") + money.setScale(2).toPlainString());
        log.addProperty("createtime", Generic.now());
        store.insert("money_log", log);
    }

    /**
     * An order for points ("score") or balance ("money"). Paying from the balance ("ye") happens
     * at once when the balance covers it and is refused otherwise; WeChat and Alipay orders are
     * stored unpaid and their payment parameters go back in the message, as the recharge screens
     * read them.
     */
    private static BackendServer.Reply order(Store store, JsonObject user, Request r, String kind) {
        BigDecimal money = amount(r.get("monery"));
        String type = r.get("type");
        if (money == null) {
            return BackendServer.Reply.fail("请输入正确的充值金额");
        }
        int score = money.multiply(new BigDecimal(store.value("score_rate").getAsString())).intValue();
        if ("ye".equals(type) && "score".equals(kind)) {
            if (money.compareTo(new BigDecimal(Shared.text(user, "money"))) > 0) {
                return BackendServer.Reply.fail("余额不足");
            }
            spend(store, user, money.negate(), "积分充值");
            earn(store, user, score, "积分充值", 1);
            return done("支付成功");
        }
        if (!"wx".equals(type) && !"al".equals(type)) {
            return BackendServer.Reply.fail("请选择支付方式");
        }
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("id"));
        row.addProperty("kind", kind);
        row.addProperty("money", money.toPlainString());
        row.addProperty("score", "score".equals(kind) ? score : 0);
        row.addProperty("pay_type", type);
        row.addProperty("order_sn", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("status", 0);
        row.addProperty("create_time", Generic.now());
        store.insert("recharge_orders", row);
        JsonObject pay = new JsonObject();
        if ("wx".equals(type)) {
            pay.addProperty("appid", "wx-shaobeilive");
            pay.addProperty("partnerid", "shaobeilive");
            pay.addProperty("prepayid", row.get("order_sn").getAsString());
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
            pay.addProperty("sign", "unsigned");
        } else {
            pay.addProperty("out_trade_no", row.get("order_sn").getAsString());
            pay.addProperty("total_amount", money.toPlainString());
            pay.addProperty("subject", "score".equals(kind) ? "积分充值" : "余额充值");
        }
        return done(pay.toString());
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() > 0 && money.scale() <= 2 ? money : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject account(Store store, JsonObject user, String type) {
        List<JsonObject> rows = store.select("payout_accounts", where("user_id", Shared.text(user, "id"), "type", type));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Copies of the rows of a table that the user toggled through that path and type, newest first. */
    private static List<JsonObject> collected(Store store, JsonObject user, String path, String type, String table) {
        return items(store, Generic.toggled(store, user, path, type), table);
    }

    /** Copies of the rows with these ids, in their order; ids of removed rows are skipped. */
    private static List<JsonObject> items(Store store, List<String> ids, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = store.find(table, "id", id);
            if (row != null) {
                rows.add(row.deepCopy());
            }
        }
        return rows;
    }

    /** The user's row of a table by id, or null when it is not there or not the user's. */
    private static JsonObject own(Store store, String table, String id, JsonObject user) {
        JsonObject row = store.find(table, "id", id);
        return row != null && Shared.text(row, "user_id").equals(Shared.text(user, "id")) ? row : null;
    }

    private static Map<String, String> mine(JsonObject user) {
        return where("user_id", Shared.text(user, "id"));
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /**
     * The text as a QR code, a PNG image (zxing's QRCodeWriter, written by javax.imageio), twice as
     * wide as high with the code in the middle: the code screen crops its picture to that shape.
     */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BackendServer.Reply done(String msg) {
        return BackendServer.Reply.ok(msg, null);
    }

    private static BackendServer.Reply ok(String msg, JsonElement data) {
        return BackendServer.Reply.ok(msg, data);
    }

    private static BackendServer.Reply ok(String msg, List<JsonObject> rows) {
        return BackendServer.Reply.ok(msg, BackendServer.array(rows));
    }
}
