// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.EMValueCallBack (in-process chat, no network).
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
