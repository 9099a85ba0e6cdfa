/*
 * initData finds the inputs, wires the code button to sendCode and wires the submit text to
 * resetPwd. Both methods read the phone field again and pass it through checkPhone before sending
 * any request. Requests go through BaseOkHttpClient with a loading indicator, and their callbacks
 * run against this activity. Server messages are shown as toasts on both success and error.
 */
package com.ixvera.shaobeilive.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.activity.PwdWinActivity;
import com.ixvera.shaobeilive.widget.VerifyCodeButton;

import java.io.IOException;

import okhttp3.Call;

/**
 * Resets a forgotten login password: phone, SMS code (SEND_CODE, event "resetpwd") and a new
 * password go to FORGET_PWD; on success PwdWinActivity takes the user back to the login popup.
 */
public class ForgetPwdActivity extends BaseActivity {

    private EditText edtPhone;
    private EditText edtCode;
    private EditText edtPwd;
    /**
     * Its countdown starts only after the code request succeeds, so a failed send leaves the
     * button ready to tap again.
     */
    private VerifyCodeButton vcbGainCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("忘记密码");
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        edtPwd = findViewById(R.id.edt_pwd);
        vcbGainCode = findViewById(R.id.vcb_gain_code);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        vcbGainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd();
            }
        });
    }

    /**
     * Shows a toast and returns false for an empty or malformed number, so callers simply return.
     * The format rule itself lives in InputCheckUtil.
     */
    private boolean checkPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void sendCode() {
        // The text is trimmed, so surrounding spaces do not fail the format check or get sent to
        // the server.
        String phone = edtPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_CODE)
                .addParam("mobile", phone)
                .addParam("event", "resetpwd")
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        vcbGainCode.startTimer();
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

    private void resetPwd() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        // Only emptiness is checked for the code; its length and characters are left to the
        // server.
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            toast("请输入新密码");
            return;
        }
        // The length is checked after trimming. For example, " 12345 " becomes "12345", which has
        // 5 characters, so it is refused.
        if (pwd.length() < 6) {
            toast("密码至少六位");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FORGET_PWD)
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("newpassword", pwd)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // This screen finishes after opening PwdWinActivity, so Back from there
                        // does not return to the filled-in form.
                        MyApplication.openActivity(mContext, PwdWinActivity.class);
                        finish();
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
