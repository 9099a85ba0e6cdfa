/*
 * Copies an HTTP response body into a file in 8 KB chunks through one shared OkHttp client. The
 * blocking execute call holds the calling thread until the transfer ends, and every listener call
 * happens on that thread. Each call to download ends with at most one final event: success once
 * the file is closed, or failure for a bad URL, a folder that cannot be created, a non-2xx answer
 * or an I/O error.
 */
package com.ixvera.shaobeilive.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file to a folder and reports progress, success or failure to the listener, on
 * the thread that calls download.
 */
public class DownloadUtil {

    /**
     * Created lazily by get(), which is synchronized so two threads cannot create two instances.
     */
    private static DownloadUtil sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // OkHttp's builder throws IllegalArgumentException for an address it cannot parse;
            // that is reported as a failure instead of escaping to the caller.
            request = new Request.Builder().url(BaseOkHttpClient.mapUrl(url)).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        File dir = new File(saveDir);
        // An existing folder skips mkdirs; mkdirs returns false when the folder cannot be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            listener.onDownloadFailed(new IOException("cannot create " + saveDir));
            return;
        }
        File file = new File(dir, fileName);
        // try-with-resources closes the response and its body on every path, including the early
        // return.
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                return;
            }
            // contentLength is -1 when the server sends no length, and then no progress is
            // reported. Example: total 20000 and done 16384 gives 16384 * 100 / 20000 = 81; long
            // arithmetic keeps done * 100 from overflowing on large files.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        listener.onDownloading((int) (done * 100 / total));
                    }
                }
            }
            // Reached only after the output stream is closed, so the file is complete when the
            // listener sees it.
            listener.onDownloadSuccess(file);
        } catch (IOException e) {
            listener.onDownloadFailed(e);
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
