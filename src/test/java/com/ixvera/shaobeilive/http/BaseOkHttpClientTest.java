/*
 * Runs BaseOkHttpClient requests against an in-process JDK HttpServer on a random loopback port,
 * whose one handler picks a canned reply by the end of the request path and records the last
 * request's query and body. setUp stores the server's address in the client's system property, and
 * the tests expect requests to URLs naming app.example to land on this server. Each test enqueues
 * a call with one of two recording callbacks, then polls with await, which also runs the
 * Robolectric main looper. The cases are code 1, code 0, code 2, a string data, HTTP 500 and an
 * unreachable server.
 */
package com.ixvera.shaobeilive.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;

/** The client against a local server that answers the {code, msg, data} envelope. */
@RunWith(RobolectricTestRunner.class)
public class BaseOkHttpClientTest {

    private HttpServer server;
    /**
     * Volatile because the handler writes these on the server's own thread while the test thread
     * reads them after await.
     */
    private volatile String lastBody;
    private volatile String lastQuery;

    @Before
    public void setUp() throws IOException {
        // Port 0 makes the system pick a free port, read back at start-up to build the property; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/api/" context matches every path below it, so each test URL reaches this handler
        // and the suffix alone picks the reply.
        server.createContext("/api/", exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            // The body is read whole before replying; for a GET it is empty, so lastBody becomes
            // "".
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String reply;
            int status = 200;
            if (path.endsWith("/ok")) {
                reply = "{\"code\":1,\"msg\":\"done\",\"data\":{\"type\":\"2\",\"contentid\":\"7\"}}";
            } else if (path.endsWith("/text")) {
                reply = "{\"code\":1,\"msg\":\"saved\",\"data\":\"/uploads/a.png\"}";
            } else if (path.endsWith("/refused")) {
                reply = "{\"code\":0,\"msg\":\"refused\",\"data\":null}";
            } else if (path.endsWith("/register")) {
                reply = "{\"code\":2,\"msg\":\"more\",\"data\":{\"user_id\":\"9\"}}";
            } else {
                // Any other path, such as /api/x/down, gets a 500 whose HTML body is not the JSON
                // envelope.
                status = 500;
                reply = "<html>down</html>";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length is in bytes, so it comes from the encoded array; closing the body stream
            // below ends the exchange.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(BaseOkHttpClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // Stops at once without waiting, and the property is cleared so later tests in the same
        // JVM do not inherit the address.
        server.stop(0);
        System.clearProperty(BaseOkHttpClient.SERVER_PROPERTY);
    }

    /** Records what reached the callback. */
    private static class Recorder extends StringCallBack {
        /**
         * what is "success", "error" or "failure" and stays null until a callback fires, which is
         * what await polls for.
         */
        String what;
        String code;
        String data;
        String msg;

        @Override
        public void onSuccess(String code, String data, String msg) {
            this.what = "success";
            this.code = code;
            this.data = data;
            this.msg = msg;
        }

        @Override
        public void onError(int code, String msg) {
            this.what = "error";
            // Kept as text so a test can compare it with the String code onSuccess receives; the
            // HTTP 500 case gives "500".
            this.code = String.valueOf(code);
            this.msg = msg;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            this.what = "failure";
        }
    }

    /**
     * Unlike Recorder, its onSuccess receives no code, only data and msg.
     */
    private static class Base extends BaseCallBack<String> {
        String what;
        String data;
        String msg;
        int code;

        @Override
        public void onSuccess(String data, String msg) {
            this.what = "success";
            this.data = data;
            this.msg = msg;
        }

        @Override
        public void onError(int code, String msg) {
            this.what = "error";
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            this.what = "failure";
        }
    }

    /**
     * Up to 500 rounds of idling the main looper then sleeping 10 ms, about five seconds, before
     * failing; Robolectric's main looper does not run queued tasks by itself while the test thread
     * sleeps, so without idle any result posted there would never arrive.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer reached the callback", done.getAsBoolean());
    }

    @Test
    public void successReachesOnSuccessWithTheDataAsJsonTextAndTheTokenIsSent() throws Exception {
        // The test expects this token to travel as token=tok123 beside the form parameters.
        MyApplication.mPreferenceProvider.setToken("tok123");
        Base callBack = new Base();
        BaseOkHttpClient.newBuilder().url("https://app.example/api/x/ok").addParam("page", 2)
                .post().build().enqueue(RuntimeEnvironment.getApplication(), callBack);
        await(() -> callBack.what != null);

        assertEquals("success", callBack.what);
        assertEquals("done", callBack.msg);
        assertTrue(lastBody.contains("page=2"));
        assertTrue(lastBody.contains("token=tok123"));
        // The data object arrives as compact JSON text, its fields in the order the server wrote
        // them.
        assertEquals("{\"type\":\"2\",\"contentid\":\"7\"}", callBack.data);
    }

    @Test
    public void otherCodesReachOnErrorOrStringCallBackWithTheirCode() throws Exception {
        Base refused = new Base();
        // No parameters; the code 0 reply is expected at onError with code 0 and the server's msg.
        BaseOkHttpClient.newBuilder().url("https://app.example/api/x/refused").json().post().build()
                .enqueue(RuntimeEnvironment.getApplication(), refused);
        await(() -> refused.what != null);
        assertEquals("error", refused.what);
        assertEquals(0, refused.code);
        assertEquals("refused", refused.msg);

        // Code 2 is expected at StringCallBack's onSuccess carrying code "2", not at onError,
        // while BaseCallBack sent code 0 to onError.
        Recorder register = new Recorder();
        BaseOkHttpClient.newBuilder().url("https://app.example/api/x/register").addParam("mobile", "13800000000")
                .get().build().enqueue(RuntimeEnvironment.getApplication(), register);
        await(() -> register.what != null);
        assertEquals("success", register.what);
        assertEquals("2", register.code);
        assertEquals("9", JSONUtils.getNoteJson(register.data, "user_id"));
        // With get() the parameters are expected in the query string rather than the body.
        assertTrue(lastQuery.contains("mobile=13800000000"));

        Recorder down = new Recorder();
        // The 500 reply is expected at onError with the HTTP status as its code, not at onFailure.
        BaseOkHttpClient.newBuilder().url("https://app.example/api/x/down").post().build()
                .enqueue(RuntimeEnvironment.getApplication(), down);
        await(() -> down.what != null);
        assertEquals("error", down.what);
        assertEquals("500", down.code);
    }

    @Test
    public void aStringDataIsHandedOverAsItsValue() throws Exception {
        Base callBack = new Base();
        BaseOkHttpClient.newBuilder().url("https://app.example/api/x/text").post().build()
                .enqueue(RuntimeEnvironment.getApplication(), callBack);
        await(() -> callBack.what != null);
        // A string data arrives as its bare value, without the quotes it has in the JSON reply.
        assertEquals("/uploads/a.png", callBack.data);
    }

    @Test
    public void anUnreachableServerReachesOnFailure() throws Exception {
        // The port is read before stopping, so the request goes to an address nothing listens on
        // and is expected to end in onFailure.
        int port = server.getAddress().getPort();
        server.stop(0);
        System.setProperty(BaseOkHttpClient.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        Base callBack = new Base();
        BaseOkHttpClient.newBuilder().url("https://app.example/api/x/ok").post().build()
                .enqueue(RuntimeEnvironment.getApplication(), callBack);
        await(() -> callBack.what != null);
        assertEquals("failure", callBack.what);
    }
}
