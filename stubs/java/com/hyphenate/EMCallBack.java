// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.EMCallBack (in-process chat, no network).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
