/*
 * Wraps the Hyphenate chat SDK and its EaseUI kit: configuring and starting the client, signing
 * the current app user in, opening a one-to-one chat screen, and looking up a stored conversation.
 * initHuanXin must run before login or getConversation, since both go through
 * EMClient.getInstance(). The callChatIM overloads only build an Intent and start the given
 * activity class.
 */
package com.ixvera.shaobeilive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;

import java.util.Map;

/**
 * 环信工具
 */

public class EaseMobHelper {

    private static String TENANT_ID = "YOUR_TENANT_ID";
    private static String SERVICE_IM_NUMBER = "service_user";

    public static String APP_KEY = "YOUR_EASEMOB_APP_KEY";

    public static void initHuanXin(Context context) {


        // The same options object is handed to both EMClient and EaseUI below, so both see the
        // same settings.
        EMOptions options = new EMOptions();
// 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
//设置是否自动登录
        options.setAutoLogin(true);
//是否自动将消息附件上传到环信服务器，默认为True是使用环信服务器上传下载，如果设为 false，需要开发者自己处理附件消息的上传和下载
        options.setAutoTransferMessageAttachments(true);
//是否自动下载附件类消息的缩略图等，默认为 true 这里和上边这个参数相关联
        options.setAutoDownloadThumbnail(true);
//设置appkey
        options.setAppKey("YOUR_EASEMOB_INIT_APP_KEY");

        //初始化
        EMClient.getInstance().init(context, options);
//在做打包混淆时，要关闭debug模式，避免消耗不必要的资源
        EMClient.getInstance().setDebugMode(true);
        // EaseUI gets the application context instead of whatever context was passed in, after
        // EMClient is initialised.
        EaseUI.getInstance().init(context.getApplicationContext(), options);
    }

//实现点击按钮进入环信聊天界面
    public static void callChatIM(Activity context, Class<?> cla, String userId) {
        // The activity class passed in reads these extras; chatType marks the chat as one-to-one.
        Intent intent = new Intent(context, cla);
        intent.putExtra("userId", userId);
        intent.putExtra("isShow", true);
        //设置聊天的方式，可以有视频语音和文字方式
        intent.putExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
        context.startActivity(intent);
    }

    /**
     * Like the three-argument overload, but also passes data_key and count_down for the opened
     * screen to read.
     */
    public static void callChatIM(Activity context, Class<?> cla, String userId, String dateKey, long countDown) {
        Intent intent = new Intent(context, cla);
        intent.putExtra("userId", userId);
        intent.putExtra("isShow", true);
        intent.putExtra("data_key", dateKey);
        intent.putExtra("count_down", countDown);

        //设置聊天的方式，可以有视频语音和文字方式
        intent.putExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
        context.startActivity(intent);
    }

    /**
     * Signs in only when LoginCheckUtils.check() returns false. The chat user name is shaobei
     * followed by the stored user id, e.g. id 42 gives shaobei42.
     */
    public static void login() {
        //判断用户是否登录过，如果没有登录过，登录环信
        if (!LoginCheckUtils.check()) {

            EMClient.getInstance().login("shaobei" + MyApplication.mPreferenceProvider.getUId(), "123456", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // On success, groups and conversations are loaded into memory so later
                    // getAllConversations calls, as in getConversation, can see them. After that,
                    // the push nickname is set from the stored nickname.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    LogUtils.e("main", "登录聊天服务器成功！");
                    EMClient.getInstance().pushManager().updatePushNickname(MyApplication.mPreferenceProvider.getNickname());
                }


                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    // Failure is only logged: the code and message are dropped and no retry is
                    // made.
                    LogUtils.e("main", "登录聊天服务器失败！");
                }
            });
        }
    }

    /**
     * 获取与指定用户的会话，没有则返回 null
     */
    public static EMConversation getConversation(String key) {
        //获取所有会话
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();

        // The map is keyed by conversation id, such as a peer's chat user name; an unknown key
        // gives null instead of an exception.
        if (conversationMap.containsKey(key)) {
            return conversationMap.get(key);
        } else {
            return null;
        }


    }
}
