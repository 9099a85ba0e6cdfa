package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.MessageBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * Shows the system and interaction message summaries and stores their combined unread count in
 * preferences.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_system)
    ImageView ivSystem;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_system_name)
    TextView tvSystemName;
    @BindView(R.id.tv_system_data)
    TextView tvSystemData;
    @BindView(R.id.tv_system_title)
    TextView tvSystemTitle;
    @BindView(R.id.rlyt_stystem_message)
    RelativeLayout rlytStystemMessage;
    @BindView(R.id.iv_interaction)
    ImageView ivInteraction;
    @BindView(R.id.tv_interaction_name)
    TextView tvInteractionName;
    @BindView(R.id.tv_interaction_time)
    TextView tvInteractionTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_interaction_message)
    RelativeLayout rlytInteractionMessage;
    @BindView(R.id.tv_interaction_data)
    TextView tvInteractionData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("消息");
        // Also runs again whenever a child screen returns RESULT_OK with request code 111.
        data();
    }

    private void data() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_MESSAGE_LIST)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String ret, String msg) {
                        // The parsed bean and both its sections are used without null checks.
                        MessageBean messageBean = JSONUtils.jsonString2Bean(ret, MessageBean.class);
                        tvSystemName.setText(messageBean.getSystem().getMsg() + "");
                        tvMessageTime.setText(messageBean.getSystem().getCount() + "");
                        LogUtils.e("dffvfvvv", messageBean.getSystem().getCount() + "");
                        tvSystemTitle.setText(messageBean.getSystem().getTitle() + "");
                        tvSystemData.setText(messageBean.getSystem().getTime() + "");
                        tvInteractionName.setText(messageBean.getInteract().getMsg() + "");
                        tvInteractionTime.setText(messageBean.getInteract().getCount() + "");
                        tvInteractionData.setText(messageBean.getInteract().getTime() + "");
                        tvTitle.setText(messageBean.getInteract().getTitle() + "");
                        // Decides visibility from the text just set, so "0" means the count was
                        // exactly zero.
                        String systemCount = tvMessageTime.getText().toString();
                        String interactionCount = tvInteractionTime.getText().toString();
                        // A zero badge becomes INVISIBLE; a later non-zero reload shows it again.
                        tvMessageTime.setVisibility("0".equals(systemCount) ? View.INVISIBLE : View.VISIBLE);
                        tvInteractionTime.setVisibility("0".equals(interactionCount) ? View.INVISIBLE : View.VISIBLE);
                        // Stores the unread total as a string in preferences, for example 3 system
                        // plus 2 interaction saves "5".
                        int count = messageBean.getSystem().getCount() + messageBean.getInteract().getCount();
                        MyApplication.mPreferenceProvider.setMessage(count + "");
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
    @OnClick({R.id.rlyt_stystem_message, R.id.rlyt_interaction_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_stystem_message:
                // Both rows share request code 111, so onActivityResult reloads the summary
                // whichever one returns.
                MyApplication.openActivityForResult(mContext, SystemMeaageActivity.class, 111);
                break;
            case R.id.rlyt_interaction_message:
                MyApplication.openActivityForResult(mContext, InteractionActivity.class, 111);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            data();
        }
    }
}
