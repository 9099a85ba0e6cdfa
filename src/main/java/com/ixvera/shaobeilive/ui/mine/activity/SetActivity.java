/*
 * Routes taps on the settings entries. Login password, help and about open directly, while pay
 * password, addresses and feedback first pass needLogin, which shows the login prompt instead when
 * there is no session. Feedback is typed into an InputPopup and posted. Logout posts to the
 * server, then clears the local session in every outcome and restarts MainActivity in a fresh
 * task. onResume rechecks the session each time the screen returns, so the logout entry follows
 * changes made while the screen was away.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MainActivity;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.InputPopup;
import com.ixvera.shaobeilive.ui.login.ForgetPwdActivity;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 设置: pay and login password, shipping addresses, help, feedback, about, and logging out. Opens
 * without a login; the entries that act on the account ask for one first.
 */
public class SetActivity extends BaseActivity {

    /**
     * The only bound field; every other entry is bound for its click alone.
     */
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging out is offered only while a session exists.
        tvLogout.setVisibility(LoginCheckUtils.check() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_pay_pwd, R.id.tv_login_pwd, R.id.tv_address, R.id.tv_help, R.id.tv_feedback, R.id.tv_about, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens ForgetPwdActivity for the login password, with no login check.
            case R.id.tv_login_pwd:
                MyApplication.openActivity(mContext, ForgetPwdActivity.class);
                break;
            case R.id.tv_help:
                MyApplication.openActivity(mContext, HelpActivity.class);
                break;
            case R.id.tv_about:
                MyApplication.openActivity(mContext, AboutActivity.class);
                break;
            // Reachable only while the entry is visible, which onResume limits to a live session.
            case R.id.tv_logout:
                logout();
                break;
            // This entry and the next two act on the account, so each stops at the login prompt
            // when no one is logged in.
            case R.id.tv_pay_pwd:
                if (!needLogin()) {
                    MyApplication.openActivity(mContext, PlayPwdActivity.class);
                }
                break;
            case R.id.tv_address:
                if (!needLogin()) {
                    MyApplication.openActivity(mContext, AddressActivity.class);
                }
                break;
            case R.id.tv_feedback:
                if (!needLogin()) {
                    showFeedback(view);
                }
                break;
        }
    }

    /**
     * Shows the login prompt and returns true when no one is logged in.
     */
    private boolean needLogin() {
        // check() being true means no session, the same reading onResume uses to hide the logout
        // entry.
        if (LoginCheckUtils.check()) {
            LoginCheckUtils.showLogin(mContext);
            return true;
        }
        return false;
    }

    /**
     * Opens a two-button input centred over the tapped entry; cancel does nothing.
     */
    private void showFeedback(View anchor) {
        InputPopup inputPopup = new InputPopup(mContext, new InputPopup.OnInputCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void submit(String input) {
                // Example: "   " trims to empty, so only the hint shows and nothing is sent. "ok "
                // passes the check and is sent untrimmed.
                if (StringUtils.isEmpty(input.trim())) {
                    toast("请输入反馈内容");
                } else {
                    feedback(input);
                }
            }
        });
        inputPopup.setTitle("意见反馈");
        inputPopup.setButton("取消", "提交");
        inputPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the server's message on success or error; a network failure shows nothing.
     */
    private void feedback(String content) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_FEEDBACK)
                .addParam("content", content)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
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

    /**
     * Tells the server, then clears the session whatever it answers, so the user is never left
     * logged in on this device.
     */
    private void logout() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_EXIT)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        clearSession();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        clearSession();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure clears the session too, so logging out also works
                        // offline.
                        clearSession();
                    }
                });
    }

    /**
     * Clears the stored user info, then signs out of the chat client, then restarts at
     * MainActivity; passing true to logout also unbinds the device's push token.
     */
    private void clearSession() {
        LoginCheckUtils.clearUserInfo();
        EMClient.getInstance().logout(true);
        // A fresh task rebuilds the tab shell, whose tabs depend on the logged-in doctor.
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot return to
        // screens of the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
