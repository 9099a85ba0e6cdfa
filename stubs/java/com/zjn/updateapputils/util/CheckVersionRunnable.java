// Stand-in for UpdateAppUtils (com.zjn.updateapputils.util.CheckVersionRunnable), which no
// registry serves. run() compares the server's version with the local one it was given; when the
// server's is newer it offers the update in a dialog on the activity's UI thread, and confirming
// downloads the APK into the app's cache folder (through the app's DownloadUtil, which maps the
// address with BaseOkHttpClient.mapUrl). Nothing is installed. Both dialog styles look the same.
package com.zjn.updateapputils.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvera.shaobeilive.http.DownloadUtil;

import java.io.File;

/**
 * Setters store their values and return this, so calls chain; run() does the work. It opens the
 * dialog only when the server version is strictly newer than the local one. The activity is
 * checked again inside the posted task, in case it finishes before the UI thread runs it. The
 * download runs on its own thread, reports only through toasts, and drops the progress figures.
 */
public class CheckVersionRunnable implements Runnable {

    private final Activity mActivity;
    private String mDownLoadUrl;
    private String mLocalVersion;
    private String mServerVersion;
    private String mUpdateMsg;
    private String mNotifyTitle;
    private String mVersionShow;

    private CheckVersionRunnable(Activity activity) {
        mActivity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    public CheckVersionRunnable setDownLoadUrl(String url) {
        mDownLoadUrl = url;
        return this;
    }

    /** The version the app runs, as the server knows it. */
    public CheckVersionRunnable setServerUpLoadLocalVersion(String version) {
        mLocalVersion = version;
        return this;
    }

    public CheckVersionRunnable setServerVersion(String version) {
        mServerVersion = version;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String msg) {
        mUpdateMsg = msg;
        return this;
    }

    public CheckVersionRunnable isUseCostomDialog(boolean custom) {
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String title) {
        mNotifyTitle = title;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        mVersionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        if (compareVersions(mServerVersion, mLocalVersion) <= 0 || mActivity.isFinishing()) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.isFinishing()) {
                    showDialog();
                }
            }
        });
    }

    /** Compares dot-separated numbers part by part ("1.10" > "1.9"); a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.trim().split("\\.");
        String[] right = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length ? parse(left[i]) : 0;
            long r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return l < r ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parse(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showDialog() {
        String message = mUpdateMsg == null ? "" : mUpdateMsg;
        if (!TextUtils.isEmpty(mVersionShow) && !mVersionShow.equals(mUpdateMsg)) {
            message = mVersionShow + "\n" + message;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(TextUtils.isEmpty(mNotifyTitle) ? "发现新版本" : mNotifyTitle + " 发现新版本")
                .setMessage(message)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .show();
    }

    private void download() {
        if (TextUtils.isEmpty(mDownLoadUrl)) {
            toast("下载地址为空");
            return;
        }
        String name = Uri.parse(mDownLoadUrl).getLastPathSegment();
        final String fileName = TextUtils.isEmpty(name) ? "update.apk" : name;
        final String dir = mActivity.getCacheDir().getAbsolutePath();
        toast("开始下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadUtil.get().download(mDownLoadUrl, dir, fileName,
                        new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                toast("下载完成");
                            }

                            @Override
                            public void onDownloading(int progress) {
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                toast("下载失败");
                            }
                        });
            }
        }, "apk-download").start();
    }

    private void toast(final String text) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
