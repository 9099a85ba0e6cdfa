/*
 * Hosts a single chat screen. onCreate reads a ReferHealthBean and an int type from the launching
 * intent, builds a Bundle from them for EmChatFragment and adds that fragment to the container. If
 * no bean was passed, the activity finishes at once. The partner's chat id is kept in
 * toChatUsername so that onNewIntent can compare it with the userId of an incoming intent. Back
 * presses reach the fragment first and then the default handling.
 */
package com.ixvera.shaobeilive.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.video.model.ReferHealthBean;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;

public class EmChatActivity extends EaseBaseActivity {
    private static final String TAG = "EmChatActivity";
    private EaseChatFragment easeChatFragment;
    private int mType;
    private String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.em_activity_chat);
        //show the conversation fragment
        //聊天对象
        ReferHealthBean serializableExtra = (ReferHealthBean)getIntent().getSerializableExtra("data_key");
        //2：需要发送服务器消息的 4：群聊
        mType = getIntent().getIntExtra("type",1);
        if (serializableExtra!=null){
            toChatUsername = serializableExtra.getEchat_id();
            easeChatFragment = new EmChatFragment();
            easeChatFragment.setArguments(getIntent().getExtras());
            Bundle argument = new Bundle();
            //type
            if (mType==4){
                // Type 4 maps to chatType 2 and every other type to 1; for example, a launch with
                // type 2 gives chatType 1.
                argument.putInt("chatType", 2);
            }else {
                argument.putInt("chatType", 1);
            }
            //echat_id
            argument.putString("userId", toChatUsername);
            //bean对象
            argument.putSerializable("data_key",serializableExtra);
            // Stored as a boxed Integer, which the fragment reads back with getInt("type").
            argument.putSerializable("type",mType);
            easeChatFragment.setArguments(argument);
            getSupportFragmentManager().beginTransaction().add(R.id.container, easeChatFragment).commit();
        }else {
            finish();
        }
    }

    protected void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.theme);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // 聊天对象不同时重新打开聊天页面
        String username =  intent.getStringExtra("userId");
        // For the same partner, the new intent is only kept through setIntent. For a different
        // partner, this screen finishes and a fresh one starts with the new intent.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        if (easeChatFragment != null) {
            easeChatFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }


}
