/*
 * Reads a six-digit code from a code-input view and, on submit, posts it as cash_password to one
 * of two endpoints chosen by the "pwd" extra. Mode "pwd" first requires the code to equal the
 * "pass" extra and, after server success, saves it in the preference provider; mode "former" posts
 * it with no comparison. Both paths toast the server message and open SetActivity on success, and
 * only toast on a server error. Any other mode makes submit do nothing.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.widget.IdentifyingCodeView;

import java.io.IOException;

import okhttp3.Call;

/**
 * @Description: 确认密码
 */
public class AffirmPwdActivity extends BaseActivity {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.inputview)
    IdentifyingCodeView inputview;

    /**
     * Value of the "pwd" extra; only "pwd" and "former" lead to a request.
     */
    private String mMode;
    /**
     * Value of the "pass" extra that savePayPwd requires the entered code to equal.
     */
    private String mPass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affirm_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("修改登录密码");
        Intent intent = getIntent();
        mMode = intent.getStringExtra("pwd");
        mPass = intent.getStringExtra("pass");
        inputview.setOnEditorActionListener(new IdentifyingCodeView.OnEditorActionListener() {
            @Override
            public void onTextChanged(String codeString) {
                if (codeString.length() == 6) {

                } else {

                }
            }

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                return false;
            }
        });
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The literal is compared first, so a null extra falls through both branches and sends
        // nothing.
        if ("pwd".equals(mMode)) {//设置支付密码
            savePayPwd();
        } else if ("former".equals(mMode)) {
            saveNewPwd();
        }
    }

    private void saveNewPwd() {
        String codeString = inputview.getTextContent();
        // The length check is on the raw text, e.g. five digits shows the toast and no request is
        // made.
        if (codeString.length() != 6) {
            toast("请输入六位数支付密码");
        } else {
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.MINE_NEW_PWD)
                    .addParam("cash_password", codeString)
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            ToastUtils.show(mContext, msg);
                            // SetActivity is opened only after the server reports success.
                            MyApplication.openActivity(mContext, SetActivity.class);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.show(mContext, msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });


        }
    }

    private void savePayPwd() {
        String codeString = inputview.getTextContent();
        if (codeString.length() != 6) {
            toast("请输入六位数支付密码");
        } else {
            // The codes must match exactly, e.g. 123456 against 123457 shows the mismatch toast
            // and sends nothing.
            if (mPass.equals(codeString)) {
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.MINE_PAY_PWD)
                        .addParam("cash_password", codeString)
                        .post()
                        .build()
                        .enqueue(mContext, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                ToastUtils.show(mContext, msg);
                                // The local copy is stored only after the server accepts the
                                // password.
                                MyApplication.mPreferenceProvider.setPayPwd(codeString + "");
                                MyApplication.openActivity(mContext, SetActivity.class);

                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.show(mContext, msg);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {

                            }
                        });

            } else {
                toast("两次密码不一致，请重新输入");
            }
        }
    }
}
