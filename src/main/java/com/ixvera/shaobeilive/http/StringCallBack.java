package com.ixvera.shaobeilive.http;

/**
 * Callback that receives every business code: onSuccess gets the server's code as a string
 * ("1" success, "0" failure, "2" and others per endpoint), the data and the message. onError is
 * left for answers that could not be read.
 */
public abstract class StringCallBack extends BaseCallBack<String> {

    public abstract void onSuccess(String code, String data, String msg);

    @Override
    public void onSuccess(String data, String msg) {
        onSuccess(String.valueOf(BaseOkHttpClient.CODE_SUCCESS), data, msg);
    }

    @Override
    void deliver(int code, String data, String msg) {
        onSuccess(String.valueOf(code), data, msg);
    }
}
