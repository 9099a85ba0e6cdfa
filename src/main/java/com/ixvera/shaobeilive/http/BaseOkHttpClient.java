/*
 * Builds and sends requests over one shared OkHttp client. A Builder gathers the address,
 * parameters, files and mode, and toRequest turns them into an OkHttp Request when enqueue runs.
 * The answer comes back on the main thread: the body is read off the main thread, then dispatch
 * parses the code, msg and data envelope and hands it to the callback. mapUrl sits between the
 * Builder's address and OkHttp, so every request passes through it.
 */
package com.ixvera.shaobeilive.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Request builder over OkHttp 3: {@code newBuilder().url(..).addParam(..).post().build()
 * .enqueue(activity, callback)}. Every request carries the stored login token as the parameter
 * "token". Parameters go as a form body by default, as a JSON object after json(), as a multipart
 * body when a file is added, and in the query string for get().
 */
public class BaseOkHttpClient {

    /**
     * The envelope code that deliver routes to onSuccess; any other value goes to onError.
     */
    public static final int CODE_SUCCESS = 1;

    /** System property naming the server that replaces the code's API, photo and H5 hosts. */
    public static final String SERVER_PROPERTY = "shaobeilive.server";
    /** System property naming the server that replaces the live-chat websocket host. */
    public static final String CHAT_PROPERTY = "shaobeilive.chat";

    /**
     * Hosts that mapUrl replaces with the server property; the first matching entry wins.
     */
    private static final String[] HTTP_HOSTS = {"https://app.example", "https://app.portal.example"};
    private static final String CHAT_HOST = "wss://chat.example:8290";

    /**
     * One client for all requests, so connections and threads are shared; a call fails after 15 s
     * trying to connect or 30 s waiting for data.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Every callback is posted through this handler, so callers may touch views inside them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder mBuilder;

    private BaseOkHttpClient(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The one place that points the code's addresses at the servers the settings name: with
     * {@link #SERVER_PROPERTY} or {@link #CHAT_PROPERTY} set, the scheme and host of the app's
     * own addresses are replaced by it; otherwise the address is returned unchanged.
     */
    public static String mapUrl(String url) {
        if (url == null) {
            return null;
        }
        // Read on each call, so changing the property takes effect on the next request.
        String server = System.getProperty(SERVER_PROPERTY);
        if (!StringUtils.isEmpty(server)) {
            for (String host : HTTP_HOSTS) {
                // The host must end exactly at the end of the address, a '/' or a '?'. For
                // example, the first host followed by "/api/login" becomes the server plus
                // "/api/login", while the same host followed by "x/api" is left alone.
                if (url.startsWith(host) && (url.length() == host.length()
                        || url.charAt(host.length()) == '/' || url.charAt(host.length()) == '?')) {
                    return server + url.substring(host.length());
                }
            }
        }
        String chat = System.getProperty(CHAT_PROPERTY);
        // Checked only when no HTTP host was replaced; a plain prefix match, with no boundary
        // check.
        if (!StringUtils.isEmpty(chat) && url.startsWith(CHAT_HOST)) {
            return chat + url.substring(CHAT_HOST.length());
        }
        return url;
    }

    public void enqueue(Context context, final BaseCallBack<?> callBack) {
        // The loading dialog needs an Activity, so with any other context no dialog is shown.
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        if (mBuilder.mLoading && activity != null) {
            StyledDialogUtils.getInstance().loading(activity);
        }
        final Request request;
        try {
            // Building here, inside the try, turns a bad address such as an empty one into an
            // onFailure call instead of an exception thrown at the caller.
            request = mBuilder.toRequest();
        } catch (IllegalArgumentException e) {
            // An address OkHttp cannot use fails like an unreachable one.
            final IOException failure = new IOException(e.getMessage(), e);
            // Posted rather than called directly, so onFailure never runs before enqueue returns,
            // just as with a network failure.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    finishLoading();
                    callBack.onFailure(null, failure);
                }
            });
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        finishLoading();
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // Read on OkHttp's worker thread because string() does blocking I/O; a missing
                    // body counts as an empty string.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // The response is closed before re-entering onFailure above, which posts the
                    // failure to the main thread.
                    response.close();
                    onFailure(call, e);
                    return;
                }
                final int httpCode = response.code();
                // Closing after the body and code are read frees the connection; only these two
                // values travel to the main thread.
                response.close();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        finishLoading();
                        dispatch(callBack, httpCode, body);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread before every callback, on success, error and failure alike.
     */
    private void finishLoading() {
        if (mBuilder.mLoading) {
            StyledDialogUtils.getInstance().dismissLoading();
        }
    }

    /**
     * Reads the {code, msg, data} envelope. A reply that is not such an envelope goes to onError
     * with the HTTP status as the code.
     */
    static void dispatch(BaseCallBack<?> callBack, int httpCode, String body) {
        // Null means the body was not a JSON object with a "code" member; text, an array or broken
        // JSON all land here.
        JsonObject envelope = null;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject() && element.getAsJsonObject().has("code")) {
                envelope = element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON: handled below
        }
        if (envelope == null) {
            // The HTTP status stands in for the envelope code, so a 502 page reaches onError with
            // code 502.
            callBack.onError(httpCode, "服务器异常(" + httpCode + ")");
            return;
        }
        int code;
        try {
            // A "code" that is not a number, such as an object, fails here and takes the same
            // HTTP-status path.
            code = envelope.get("code").getAsInt();
        } catch (RuntimeException e) {
            callBack.onError(httpCode, "服务器异常(" + httpCode + ")");
            return;
        }
        // For a body with code 1, msg "ok" and data {"id":5}, onSuccess gets the text {"id":5} and
        // "ok"; with code 0 only onError(0, msg) is called.
        callBack.deliver(code, text(envelope.get("data")), text(envelope.get("msg")));
    }

    /**
     * Missing or JSON null gives "", a string or number gives its plain text, and objects and
     * arrays give their JSON text.
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }

    public static class Builder {
        private String mUrl;
        /**
         * Kept in insertion order so parameters go out in the order added; adding a key again
         * replaces its value but keeps its first place.
         */
        private final Map<String, Object> mParams = new LinkedHashMap<>();
        private final Map<String, File> mFiles = new LinkedHashMap<>();
        private final Map<String, String> mFileNames = new LinkedHashMap<>();
        private boolean mGet;
        private boolean mJson;
        private boolean mLoading;

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            mParams.put(key, value);
            return this;
        }

        /**
         * Both maps use the same key, so adding a second file under one name replaces both the
         * file and its file name.
         */
        public Builder addFile(String name, String fileName, File file) {
            mFiles.put(name, file);
            mFileNames.put(name, fileName);
            return this;
        }

        public Builder post() {
            mGet = false;
            return this;
        }

        public Builder get() {
            mGet = true;
            return this;
        }

        public Builder form() {
            mJson = false;
            return this;
        }

        public Builder json() {
            mJson = true;
            return this;
        }

        /**
         * With true the client shows the loading dialog itself and closes it when the answer
         * arrives.
         */
        public Builder isLoading(boolean loading) {
            mLoading = loading;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }

        Request toRequest() {
            // A copy, so adding the token does not change the Builder's own map.
            Map<String, Object> params = new LinkedHashMap<>(mParams);
            String token = MyApplication.mPreferenceProvider == null ? null
                    : MyApplication.mPreferenceProvider.getToken();
            // A "token" the caller added is kept as is; an empty stored token adds nothing.
            if (!StringUtils.isEmpty(token) && !params.containsKey("token")) {
                params.put("token", token);
            }
            // A null address becomes "", which HttpUrl.get or Request.Builder.url rejects with
            // IllegalArgumentException, ending in onFailure.
            String url = mapUrl(mUrl == null ? "" : mUrl.trim());
            Request.Builder request = new Request.Builder();
            // With get(), parameters go into the query string and any added files are not sent.
            if (mGet) {
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
                return request.url(httpUrl.build()).get().build();
            }
            RequestBody body;
            // Files win over json(): with any file, the request is multipart and every parameter
            // becomes a text part.
            if (!mFiles.isEmpty()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
                for (Map.Entry<String, File> e : mFiles.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), mFileNames.get(e.getKey()),
                            RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
                }
                body = multipart.build();
            } else if (mJson) {
                // Gson writes each value by its type, so addParam("page", 2) is sent as the number
                // 2; the form branch below sends the text "2".
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(params));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // String.valueOf turns a null value into the text "null" rather than dropping
                    // the field.
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                body = form.build();
            }
            return request.url(url).post(body).build();
        }
    }
}
