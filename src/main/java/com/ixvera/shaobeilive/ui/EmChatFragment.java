/*
 * Adapts the EaseUI chat fragment to one partner described by a ReferHealthBean. setUpView reads
 * the bean and the type from the arguments, installs a profile provider for avatars and nicknames,
 * and then sets up the title bar by type. sendMessage stamps sender attributes on each outgoing
 * message depending on the type; for type 2 it also reports the message to the server before
 * handing it to the library. initView requests shortcut phrases asynchronously and gives them to
 * the input menu. onDestroy removes the provider only if it is still the one this fragment
 * installed.
 */
package com.ixvera.shaobeilive.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.message.activity.GroupManageActivity;
import com.ixvera.video.model.ReferHealthBean;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class EmChatFragment extends EaseChatFragment implements View.OnClickListener {
    private int mType;
    private List<String> mShortcutList;
    private ReferHealthBean mBean;
    private EaseUI.EaseUserProfileProvider mProfileProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The identity check keeps a provider installed by a newer chat fragment from being
        // cleared when this one is destroyed.
        if (EaseUI.getInstance().getUserProfileProvider() == mProfileProvider) {
            EaseUI.getInstance().setUserProfileProvider(null);
        }
        mProfileProvider = null;
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        //for chat message to shortcut
        loadShortcut();
    }

    @Override
    protected void setUpView() {
        Bundle arguments = getArguments();
        // Only a ReferHealthBean under data_key fills mType and mBean; without it, mType keeps its
        // default of 0.
        if (arguments!=null){
            if (arguments.getSerializable("data_key") instanceof ReferHealthBean){
                mType = arguments.getInt("type");
                mBean = (ReferHealthBean)arguments.getSerializable("data_key");
            }
        }
        //set avatara
        mProfileProvider = new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String userId) {
                EaseUser easeUser = new EaseUser(userId);
                if (userId.equals(mBean.getEchat_id())){
                    easeUser.setAvatar(NetUrlUtils.createPhotoUrl(mBean.getAvatar()));
                    easeUser.setNickname(mBean.getNickname());
                }else if (userId.equals("shaobei"+
                        MyApplication.mPreferenceProvider.getUId())){
                    easeUser.setAvatar(NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto()));
                    easeUser.setNickname(MyApplication.mPreferenceProvider.getNickname());
                }
                return easeUser;
            }
        };
        // It is installed before super.setUpView, so the base setup already resolves users through
        // this provider.
        EaseUI.getInstance().setUserProfileProvider(mProfileProvider);
        super.setUpView();
        // Types 3 and 4 route the title bar's right button to onClick, but type 3 hides that
        // button, so only type 4 shows it. Other types set the title only when a bean is present.
        if (mType==3||mType==4){
            if (mType==3){
                titleBar.setRightLayoutVisibility(View.GONE);
            }
            titleBar.setTitle(mBean.getRealname());
            titleBar.setRightLayoutClickListener(this);
        }else {
            if (mBean !=null){
                titleBar.setTitle(mBean.getRealname());
            }
        }
    }

    @Override
    protected void sendMessage(EMMessage message) {
        // Types 3 and 4 send type 3 with the sender's own avatar and nickname. Every other type
        // sends sendname plus the fragment's own type; for example, a type 2 message carries type
        // 2 and sendname.
        if (mType!= 3&&mType!=4){
            //头像昵称
            message.setAttribute("sendname", MyApplication.mPreferenceProvider.getNickname());
            message.setAttribute("type",mType);
        }else {//获取本人的头像昵称
            Log.e("TAg", "avatar == "+ MyApplication.mPreferenceProvider.getPhoto());
            Log.e("TAg", "nickname == "+ MyApplication.mPreferenceProvider.getNickname());
            message.setAttribute("type",3);
            message.setAttribute("avatar", MyApplication.mPreferenceProvider.getPhoto());
            message.setAttribute("nickname", MyApplication.mPreferenceProvider.getNickname());
        }
        //if was doctor type sender message to server
        if (mType==2){
           sendServer(message);
        }
        super.sendMessage(message);
    }

    /**
     * 如果发送的是问诊消息，需要通知服务器
     * @param message
     */
    private void sendServer(EMMessage message) {
        // The content field is the message's digest text, run through smiley conversion.
        BaseOkHttpClient.newBuilder()
                .addParam("patient_id",mBean.getUserId())
                .addParam("content",
                        EaseSmileUtils.getSmiledText(getActivity(),
                                EaseCommonUtils.getMessageDigest(message, getActivity())))
                .url(NetUrlUtils.CLINIC_DOCTOR_SEND)
                .post()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }


    private void loadShortcut() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHAT_SHORTCUT)
                .post()
                .json()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The response data is parsed as a JSON array of strings and handed to the
                        // input menu. On error or failure, no shortcuts are set.
                        mShortcutList = JSONUtils.jsonString2Beans(data, String.class);
                        inputMenu.initShortcut(mShortcutList);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only type 4 opens group management, using the bean's chat id.
        if (mType==4){
            GroupManageActivity.toActivity(getActivity(),mBean.getEchat_id());
        }
    }
}
