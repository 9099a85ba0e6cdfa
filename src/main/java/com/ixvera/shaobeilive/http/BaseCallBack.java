package com.ixvera.shaobeilive.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Answer of a {@link BaseOkHttpClient} request, delivered on the main thread. The server answers
 * {"code": int, "msg": string, "data": ...}; code 1 reaches onSuccess with the data as JSON text
 * (or the plain string), any other code reaches onError, and a transport failure reaches
 * onFailure.
 * <p>
 * No other members: the callers' anonymous bodies call toast, finish, setResult and the like on
 * their enclosing class.
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);

    /**
     * Hands one parsed answer to the callback methods.
     */
    @SuppressWarnings("unchecked")
    void deliver(int code, String data, String msg) {
        if (code == BaseOkHttpClient.CODE_SUCCESS) {
            onSuccess((T) data, msg);
        } else {
            onError(code, msg);
        }
    }
}
