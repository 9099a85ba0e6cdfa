/*
 * Part of the backend replacement (stubs/server): stands in for the live-chat websocket server
 * (wss://chat.example:8290). Frames carry a group_id (the live's id); a client that sends a frame
 * with a group_id joins that room. It answers the frames SendMessageUtils builds the way the chat
 * fragments read them: a text (new_say_group) or image reaches everybody in the room, the sender
 * too, with the sender's nickname, and is kept as chat history (live_comments); quiz answers,
 * the whole-room mute and the mic-link requests go to the room, the host or the applicant; muted
 * members are refused. The HTTP side reaches the room through push(). The app is pointed at it
 * with the system property shaobeilive.chat.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import static backend.Shared.text;

public class ChatRelay extends WebSocketServer {

    /** The store of the server started last (its users, lives and chat history). */
    static volatile Store store;
    /** The relay started last, which the HTTP side pushes to. */
    private static volatile ChatRelay current;

    private final Map<String, Set<WebSocket>> rooms = new ConcurrentHashMap<>();
    /** The user id each connection last sent. */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    /** "room:user" -> what a pending mic-link request asked for (1 camera, 2 screen). */
    private final Map<String, Integer> applies = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    public static ChatRelay start(int port) throws InterruptedException {
        ChatRelay relay = new ChatRelay(port);
        relay.start();
        relay.started.await();
        current = relay;
        return relay;
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!frame.has("group_id") || frame.get("group_id").isJsonNull()) {
            return;
        }
        String group = frame.get("group_id").getAsString();
        String type = text(frame, "type");
        String user = text(frame, "user_id");
        users.put(conn, user);
        Set<WebSocket> room = rooms.computeIfAbsent(group, k -> ConcurrentHashMap.newKeySet());
        if ("leave_group".equals(type)) {
            room.remove(conn);
            count(group);
            return;
        }
        boolean joined = room.add(conn);
        JsonObject live = store == null ? null : store.find("lives", "id", group);
        boolean host = live != null && user.equals(text(live, "doctor_id"));
        JsonObject out = new JsonObject();
        switch (type) {
            case "new_say_group":
            case "image":
                if (!host && live != null && (Home.num(live, "whole_banned") == 1 || muted(group, user))) {
                    conn.send(Home.frame("sensitive", "您已被禁言").toString());
                    return;
                }
                boolean image = "image".equals(type);
                comment(group, store == null ? null : store.find("users", "id", user), image ? "1" : "0",
                        text(frame, "message"), image ? text(frame, "message") : "");
                out.addProperty("type", image ? "image_success" : "send_group_ok");
                out.addProperty("content", text(frame, "message"));
                out.addProperty("gift_image", image ? text(frame, "message") : "");
                break;
            case "quiz":
                out.addProperty("type", "quiz_success");
                out.addProperty("content", text(frame, "message"));
                break;
            case "start_quiz":
            case "stop_quiz":
                out.addProperty("type", type);
                break;
            case "whole_banned":
            case "cacel_banned":
                if (!host) {
                    return;
                }
                live.addProperty("whole_banned", "whole_banned".equals(type) ? 1 : 0);
                out.addProperty("type", "whole_banned".equals(type) ? "whole_success" : "cacel_whole_success");
                break;
            case "apply_wheat":
                applies.put(group + ":" + user, frame.has("status") ? frame.get("status").getAsInt() : 1);
                out.addProperty("type", "apply_wheat_success");
                JsonObject data = new JsonObject();
                data.addProperty("id", Integer.parseInt(user));
                data.addProperty("nickname", nickname(user));
                out.add("data", data);
                out.addProperty("status", applies.get(group + ":" + user));
                break;
            case "agree_wheat":
            case "refuse_wheat":
                String anchor = text(frame, "anchor_id");
                Integer asked = applies.remove(group + ":" + anchor);
                if (!host) {
                    return;
                }
                boolean agree = "agree_wheat".equals(type);
                JsonObject m = Home.member(store, group, anchor);
                if (agree && m != null) {
                    m.addProperty("role", "honored");
                    m.addProperty("wheat", 1);
                }
                JsonObject answer = Home.frame(agree ? "agree_wheat_success" : "refuse_wheat_success",
                        agree ? "主持人同意了您的连麦申请" : "主持人拒绝了您的连麦申请");
                answer.addProperty("status", asked == null ? 1 : asked);
                send(group, anchor, answer);
                return;
            default:
                if (joined) {
                    count(group);
                }
                return;
        }
        out.addProperty("group_id", group);
        out.addProperty("user_id", user);
        out.addProperty("nickname", nickname(user));
        boolean others = type.endsWith("_quiz") || type.endsWith("_banned") || "apply_wheat".equals(type);
        for (WebSocket member : room) {
            if (member.isOpen() && !(others && member == conn)) {
                member.send(out.toString());
            }
        }
    }

    /** Sends a frame to the room, or to one user in it (userId not null). */
    static void push(String group, String userId, JsonObject frame) {
        ChatRelay relay = current;
        if (relay != null) {
            relay.send(group, userId, frame);
        }
    }

    /** Keeps a chat line (type 0 text, 1 image, 3 gift) in the room's history. */
    static void comment(String group, JsonObject user, String type, String text, String image) {
        if (store == null) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("live_id", Integer.parseInt(group));
        row.add("user_id", user == null ? null : user.get("id"));
        row.add("nickname", user == null ? null : user.get("nickname"));
        row.addProperty("type", type);
        row.addProperty("content_text", text);
        row.addProperty("image", "1".equals(type) ? image : "");
        row.addProperty("gift_image", image);
        row.addProperty("create_time", Generic.now());
        store.insert("live_comments", row);
    }

    private void send(String group, String userId, JsonObject frame) {
        frame.addProperty("group_id", group);
        for (WebSocket member : rooms.getOrDefault(group, ConcurrentHashMap.newKeySet())) {
            if (member.isOpen() && (userId == null || userId.equals(users.get(member)))) {
                member.send(frame.toString());
            }
        }
    }

    private void count(String group) {
        JsonObject change = Home.frame("group_num_change", "");
        change.addProperty("group_count", String.valueOf(rooms.get(group).size()));
        send(group, null, change);
    }

    private boolean muted(String group, String user) {
        JsonObject m = Home.member(store, group, user);
        return m != null && Home.num(m, "banned") == 1;
    }

    private static String nickname(String user) {
        JsonObject u = store == null ? null : store.find("users", "id", user);
        return u == null ? user : text(u, "nickname");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
        for (Set<WebSocket> room : rooms.values()) {
            room.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }
}
