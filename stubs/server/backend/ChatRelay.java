/*
 * Part of the backend replacement (stubs/server): stands in for the live-chat websocket server
 * (wss://chat.example:8290). Frames carry a group_id; a client that sends a frame with a group_id
 * joins that room, and each frame is passed on to the other members of its room. The app is
 * pointed at it with the system property shaobeilive.chat.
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

public class ChatRelay extends WebSocketServer {

    private final Map<String, Set<WebSocket>> rooms = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    public static ChatRelay start(int port) throws InterruptedException {
        ChatRelay relay = new ChatRelay(port);
        relay.start();
        relay.started.await();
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
        Set<WebSocket> room = rooms.computeIfAbsent(frame.get("group_id").getAsString(),
                k -> ConcurrentHashMap.newKeySet());
        if ("leave_group".equals(frame.has("type") ? frame.get("type").getAsString() : "")) {
            room.remove(conn);
        } else {
            room.add(conn);
        }
        for (WebSocket member : room) {
            if (member != conn && member.isOpen()) {
                member.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (Set<WebSocket> room : rooms.values()) {
            room.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }
}
