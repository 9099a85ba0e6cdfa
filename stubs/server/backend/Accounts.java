/*
 * Part of the backend replacement (stubs/server): the account endpoints — SMS codes, password and
 * code login, registration, the qualification profile, password reset, uploads, the agreement,
 * the version check and chat user names. SMS codes are generated per phone and purpose, printed
 * to the log (there is no SMS gateway here) and checked once.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Registers each account route on the server as a handler that gets the parsed request and the
 * user its token names. Handlers read rows through store.find, set fields on the rows it returns,
 * and use the server's session and SMS-code maps. Password login, code login and registration
 * answer code 2 with the user id until a profile is submitted, then code 1 with a fresh session
 * token. Submitting the profile sets profile to 1 and doctor_status back to 0. A code is removed
 * once it matches, and only the last code sent for an event and phone is held.
 */
class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Profile fields the qualification form sends (BASIC_MESSAGE). */
    private static final String[] PROFILE = {"nickname", "gender", "age", "specialty", "clinic_time",
            "hospital", "division", "organization", "rank", "qualification_image", "province_id"};

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("sms/send", (r, user) -> {
            String mobile = r.get("mobile");
            String event = r.get("event");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                return BackendServer.Reply.fail("手机号格式不正确");
            }
            boolean known = store.find("users", "mobile", mobile) != null;
            if ("register".equals(event) && known) {
                return BackendServer.Reply.fail("该手机号已注册");
            }
            if (!"register".equals(event) && !known) {
                return BackendServer.Reply.fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.smsCodes.put(event + ":" + mobile, code);
            server.lastSms = code;
            System.out.println("[backend] SMS to " + mobile + " (" + event + "): " + code);
            return BackendServer.Reply.ok("验证码已发送", null);
        });

        server.route("pass_port/doctor_login", (r, user) -> {
            JsonObject found = store.find("users", "mobile", r.get("account"));
            if (found == null) {
                return BackendServer.Reply.fail("账号不存在");
            }
            if (!found.get("password").getAsString().equals(r.get("password"))) {
                return BackendServer.Reply.fail("密码错误");
            }
            return login(server, found);
        });

        server.route("pass_port/mobile_login", (r, user) -> {
            JsonObject found = store.find("users", "mobile", r.get("mobile"));
            if (found == null) {
                return BackendServer.Reply.fail("账号不存在");
            }
            if (!checkCode(server, "login", r.get("mobile"), r.get("captcha"))) {
                return BackendServer.Reply.fail("验证码错误");
            }
            return login(server, found);
        });

        server.route("pass_port/doctor_new_register", (r, user) -> {
            String mobile = r.get("mobile");
            if (store.find("users", "mobile", mobile) != null) {
                return BackendServer.Reply.fail("该手机号已注册");
            }
            if (!checkCode(server, "register", mobile, r.get("code"))) {
                return BackendServer.Reply.fail("验证码错误");
            }
            if (r.get("password").length() < 6) {
                return BackendServer.Reply.fail("密码至少六位");
            }
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("password", r.get("password"));
            row.addProperty("invitation_code", r.get("invitation_code"));
            row.addProperty("uuid", UUID.randomUUID().toString());
            row.addProperty("doctor_status", 0);
            row.addProperty("genre", 1);
            row.addProperty("profile", 0);
            store.insert("users", row);
            return new BackendServer.Reply(2, "注册成功，请完善资料", needProfile(row));
        });

        server.route("pass_port/information", (r, user) -> {
            JsonObject found = user != null ? user : store.find("users", "id", r.get("user_id"));
            if (found == null) {
                return BackendServer.Reply.fail("用户不存在");
            }
            for (String field : PROFILE) {
                if (r.get(field).isEmpty() || "null".equals(r.get(field))) {
                    return BackendServer.Reply.fail("请完善资料");
                }
                found.addProperty(field, r.get(field));
            }
            found.addProperty("profile", 1);
            // a submitted profile waits for review
            found.addProperty("doctor_status", 0);
            return BackendServer.Reply.ok("提交成功，请等待审核", session(server, found));
        });

        server.route("pass_port/resetpwd", (r, user) -> {
            String mobile = r.get("mobile");
            JsonObject found = store.find("users", "mobile", mobile);
            if (found == null) {
                return BackendServer.Reply.fail("该手机号未注册");
            }
            String code = r.params.containsKey("captcha") ? r.get("captcha") : r.get("code");
            if (!checkCode(server, "resetpwd", mobile, code)) {
                return BackendServer.Reply.fail("验证码错误");
            }
            String password = r.params.containsKey("newpassword") ? r.get("newpassword") : r.get("password");
            if (password.length() < 6) {
                return BackendServer.Reply.fail("密码至少六位");
            }
            found.addProperty("password", password);
            return BackendServer.Reply.ok("密码已重置", null);
        });

        server.route("pass_port/user_agreement", (r, user) ->
                BackendServer.Reply.ok("", store.value("agreement")));

        server.route("common/upload", (r, user) -> {
            if (r.files.isEmpty()) {
                return BackendServer.Reply.fail("请选择文件");
            }
            Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
            String name = r.fileNames.get(file.getKey());
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String path = "/uploads/" + UUID.randomUUID().toString().replace("-", "") + ext;
            server.uploads.put(path, file.getValue());
            JsonObject data = new JsonObject();
            data.addProperty("url", path);
            return BackendServer.Reply.ok("上传成功", data);
        });

        server.route("index/versions", (r, user) -> {
            JsonObject version = store.value("version").getAsJsonObject();
            if (compare(version.get("version").getAsString(), r.get("versions")) <= 0) {
                return BackendServer.Reply.fail("已是最新版本");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", version.get("url").getAsString());
            return BackendServer.Reply.ok(version.get("msg").getAsString(), data);
        });

        server.route("index/get_patient_chat_user", (r, user) -> {
            String chatId = r.get("chat_id");
            JsonObject found = chatId.startsWith("shaobei")
                    ? store.find("users", "id", chatId.substring("shaobei".length())) : null;
            if (found == null) {
                return BackendServer.Reply.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("nickname", found.get("nickname"));
            data.add("avatar", found.get("avatar"));
            return BackendServer.Reply.ok("", data);
        });

        server.route("user/logout", (r, user) -> {
            server.sessions.remove(r.get("token"));
            return BackendServer.Reply.ok("已退出", null);
        });
    }

    /** Code 1 with the session for a user whose profile is in, else code 2 to fill it in. */
    private static BackendServer.Reply login(BackendServer server, JsonObject user) {
        if (user.get("profile").getAsInt() != 1) {
            return new BackendServer.Reply(2, "请完善资料", needProfile(user));
        }
        return BackendServer.Reply.ok("登录成功", session(server, user));
    }

    private static JsonObject needProfile(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("user_id", user.get("id"));
        data.addProperty("need_image", "1");
        return data;
    }

    /** A new token for the user and the user info the app stores (BasicMessageBean). */
    private static JsonObject session(BackendServer server, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, user.get("id").getAsString());
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!"password".equals(e.getKey()) && !"profile".equals(e.getKey())) {
                info.add(e.getKey(), e.getValue());
            }
        }
        info.add("user_id", user.get("id"));
        info.addProperty("token", token);
        return info;
    }

    private static boolean checkCode(BackendServer server, String event, String mobile, String code) {
        String sent = server.smsCodes.get(event + ":" + mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        server.smsCodes.remove(event + ":" + mobile);
        return true;
    }

    /** Compares dotted version names number by number. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
