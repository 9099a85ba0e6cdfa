/*
 * The backend replacement (stubs/server): stands in for the app's HTTP API (NetUrlUtils.BASEURL,
 * the photo host and the H5 portal), which cannot be reached here. A small HTTP server on this
 * machine with an in-memory store seeded from stubs/server/seed.json. It answers the endpoints
 * the app's jobs call with the {code, msg, data} envelope the app reads (code 1 success), from
 * what is stored and what the app posts. The app is pointed at it with the system property
 * shaobeilive.server (see BaseOkHttpClient.mapUrl).
 *
 * Run by itself: see README ("The backend replacement").
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** One answer: the envelope's code, msg and data. */
    public static class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(String msg, JsonElement data) {
            return new Reply(1, msg, data);
        }

        static Reply fail(String msg) {
            return new Reply(0, msg, null);
        }
    }

    interface Handler {
        Reply handle(Request request, JsonObject user) throws IOException;
    }

    public final Store store;
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** "event:mobile" -> the last SMS code sent, as the phone would receive it. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The code of the SMS sent last, to any phone. */
    volatile String lastSms;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Web pages (the H5 portal): path -> the HTML for a request. */
    final Map<String, java.util.function.Function<Request, String>> pages = new HashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // the files the seeds name (pictures, videos, the update's APK) lie beside the area seeds
        Path seed = seedFile().resolveSibling("seed");
        try (java.nio.file.DirectoryStream<Path> files = Files.newDirectoryStream(Files.isDirectory(seed) ? seed : seed.getParent(), "*.{png,mp4,apk}")) {
            for (Path file : files) {
                uploads.put("/uploads/" + file.getFileName(), Files.readAllBytes(file));
            }
        }
        Accounts.register(this);
        Generic.register(this);
        Shared.register(this);
        Home.register(this);
        Courses.register(this);
        Teaching.register(this);
        Clinic.register(this);
        Messages.register(this);
        Mine.register(this);
        http.start();
    }

    /** Starts a server with a fresh store from the seed file; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(new Store(seedFile()), port);
    }

    static Path seedFile() {
        String seed = System.getProperty("backend.seed");
        return seed != null ? Paths.get(seed) : Paths.get("stubs", "server", "seed.json");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to put in the shaobeilive.server property. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The SMS code last sent to a phone for an event (register, login, resetpwd), or null. */
    public String smsCode(String event, String mobile) {
        return smsCodes.get(event + ":" + mobile);
    }

    /** The code of the SMS sent last (the one the user reads on the phone), or null. */
    public String lastSmsCode() {
        return lastSms;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The logged-in user a request's token names, or null. */
    JsonObject user(Request request) {
        String id = sessions.get(request.get("token"));
        return id == null ? null : store.find("users", "id", id);
    }

    /** Requests received and not yet answered. */
    public int inFlight() {
        return inFlight.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/uploads/")) { // a file, or 404 when none is held there
                byte[] file = uploads.get(path);
                System.out.println("[backend] " + path + " -> " + (file == null ? 404 : 200));
                send(exchange, file == null ? 404 : 200, file == null ? "text/plain" : "application/octet-stream",
                        file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file);
                return;
            }
            Request request = new Request(exchange.getRequestMethod(), path,
                    exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody());
            String key = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            if (pages.containsKey(key)) {
                send(exchange, 200, "text/html; charset=utf-8", pages.get(key).apply(request).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = routes.get(key);
            Reply reply;
            if (handler == null) {
                reply = Reply.fail("该功能暂未开放");
            } else {
                reply = handler.handle(request, user(request));
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("msg", reply.msg);
            envelope.add("data", reply.data);
            System.out.println("[backend] " + key + " " + request.params + " -> " + reply.code + " " + reply.msg);
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        ChatRelay relay = ChatRelay.start(port + 1);
        System.out.println("backend: " + server.url() + "  chat: " + relay.url());
        System.out.println("point the app at it with -Dshaobeilive.server=" + server.url()
                + " -Dshaobeilive.chat=" + relay.url());
    }
}
