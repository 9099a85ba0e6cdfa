/*
 * initData asks USER_AGREEMENT once when the screen opens. On success it renders the answer's
 * "content" field as HTML in tvContent. An error shows the server message as a toast and leaves
 * the text empty.
 */
package com.ixvera.shaobeilive.ui.login;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * Shows the user agreement: the HTML "content" that USER_AGREEMENT answers with.
 */
public class UserAgreementActivity extends BaseActivity {

    private TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("用户协议");
        tvContent = findViewById(R.id.tv_content);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_AGREEMENT)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // getNoteJson pulls the single "content" field from the data JSON. The
                        // one-argument Html.fromHtml turns that markup into styled text for the
                        // TextView.
                        tvContent.setText(Html.fromHtml(JSONUtils.getNoteJson(data, "content")));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
