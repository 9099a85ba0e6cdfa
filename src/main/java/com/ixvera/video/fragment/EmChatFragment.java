/*
 * Customizes the EaseUI chat screen from a ReferHealthBean stored in the fragment arguments under
 * "data_key", together with an int "type". setUpView reads these first, stores the patient id,
 * registers a global profile provider that gives the bean's avatar and names to matching
 * usernames, runs the base setup, and then adjusts the title bar by type. sendMessage tags
 * outgoing messages with bean fields, and onClick opens an external group management screen for
 * type 4.
 */
package com.ixvera.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.video.model.ReferHealthBean;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.PreferenceProvider;

import java.util.List;

public class EmChatFragment extends EaseChatFragment implements View.OnClickListener {
    private List<String> mShortcutList;
    private ReferHealthBean mBean;
    private String patient_id;

    public EmChatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void setUpView() {
        Bundle arguments = getArguments();
        // The instanceof test also fails on null, so mBean stays null when the key is absent or
        // holds another type.
        if (arguments != null && arguments.getSerializable("data_key") instanceof ReferHealthBean) {
            // mType is inherited and is only taken from the arguments when the bean is present.
            mType = arguments.getInt("type");
            mBean = (ReferHealthBean) arguments.getSerializable("data_key");
            patient_id = mBean.getPatient_id();
            new PreferenceProvider(getActivity()).setPatientId(patient_id);
        }
        //头像  昵称
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                EaseUser easeUser = new EaseUser(username);
                // mBean is set only when the arguments carry a ReferHealthBean; without it this
                // lookup returns the plain user.
                if (mBean == null) {
                    return easeUser;
                }
                // A username equal to the bean's chat id gets the real name, and one equal to
                // "shaobei" plus the bean id gets the nickname; for id 12 that is "shaobei12". Any
                // other username keeps only its name.
                if (username.equals(mBean.getEchat_id())) {
                    easeUser.setAvatar(EaseConstant.createPhotoUrl(mBean.getAvatar()));
                    easeUser.setNickname(mBean.getRealname());
                } else if (username.equals("shaobei" + mBean.getId())) {
                    easeUser.setAvatar(EaseConstant.createPhotoUrl(mBean.getAvatar()));
                    easeUser.setNickname(mBean.getNickname());
                }
                return easeUser;
            }
        });
        super.setUpView();
        // Types 3 and 4 read mBean without a null check, so they need the bean in the arguments.
        // Type 3 hides the right layout, and type 4 keeps it as the onClick target.
        if (mType == 4 || mType == 3) {
            if (mType == 3) {
                titleBar.setRightLayoutVisibility(View.GONE);
            }
            titleBar.setTitle(mBean.getRealname());
            titleBar.setRightLayoutClickListener(this);
        } else if (mBean != null) {
            titleBar.setTitle(mBean.getRealname());
            titleBar.setRightTxt("结束会话");
        }
    }

    @Override
    protected void sendMessage(EMMessage message) {
        // Types 3 and 4 add a fixed type of 1 plus avatar and nickname, other types with a bean
        // add only a sender name, and without a bean the message goes out unchanged.
        if (mType == 3 || mType == 4) {
            message.setAttribute("type", 1);
            message.setAttribute("avatar", mBean.getAvatar());
            message.setAttribute("nickname", mBean.getNickname());
        } else if (mBean != null) {
            message.setAttribute("sendname", mBean.getNickname());
        }
        super.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        // only the type 4 chat opens the group management screen
        if (mType == 4) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName("com.ixvera.shaobeilive",
                    "com.ixvera.shaobeilive.ui.message.activity.GroupManageActivity");
            // The chat target name is passed as the group id, and 909 is the request code for the
            // returned result.
            intent.putExtra("group_id", toChatUsername);
            startActivityForResult(intent, 909);
        }
    }
}
