/*
 * Shows the profile of one user, loaded from the server by the id extra, and picks which action
 * buttons appear from the type extra. When type is 0, the server's friend flag picks them instead.
 * getInfoData fills the views and the tag list asynchronously and stores the parsed profile in
 * mFriendDetailBean. The click handlers then read that profile and the current button labels.
 * Depending on what a button says, a click adds a friend, deletes one, accepts or refuses a
 * request, removes a group member, or opens a chat. Screens are opened through toActivity with
 * request code INTENT_TYPE.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.message.adapter.TerritoryAdapter;
import com.ixvera.shaobeilive.ui.message.bean.TerritoryBean;
import com.ixvera.shaobeilive.utils.FlowLayoutManager;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.video.model.ReferHealthBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.FriendDetailBean;
import com.hyphenate.easeui.utils.PreferenceProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description:朋友详情
 */
public class FriendDetailActivity extends BaseActivity {

    /**
     * Set to a settings icon, then hidden by initData, and hidden again by most showButton cases;
     * it is bound to onViewClicked, but no case there matches its id.
     */
    @BindView(R.id.iv_right_search)
    ImageView ivRightSearch;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;//添加好友按钮
    /**
     * Row holding tvRefuse and tvAgree; only showButton cases 1, 2, 5 and 6 make it visible, and
     * onConsent hides it again after a successful reply.
     */
    @BindView(R.id.rllt_two_button)
    LinearLayout rlltTwoButton;
    /**
     * Created in initRecyclerView, which initData runs before getInfoData, so the success callback
     * can call refreshList on it.
     */
    private TerritoryAdapter mAdapter;
    /**
     * Null until the first successful profile response, and left unchanged if parsing returns
     * null; the send-message branches check it before building chat data.
     */
    private FriendDetailBean mFriendDetailBean;


    /**
     * Request code passed by both toActivity overloads and the only request code onActivityResult
     * acts on.
     */
    public static final int INTENT_TYPE = 1001;

    //0-查看好友详情 1对方请求添加自己为好友（同意和拒绝）2好友（发送消息和删除好友）
    //3，添加好友 4，默认样式 5 群管理员移除群组（移除群组和发送消息）
    //6 群内成员（移除群组和添加好友） 7 推荐的好友（发送消息） 8非群内好友
    private int getType() {
        // Falls back to 0 when the extra is missing, which leaves the choice of buttons to the
        // server's friend flag.
        return getIntent().getIntExtra("type", 0);

    }

    private int getId() {
        // Defaults to 0 when absent; it is sent as the profile, friend and member parameter and
        // also forms the chat user name "shaobei" + id.
        return getIntent().getIntExtra("id", 0);
    }

    private String getGroupId() {
        // Null when the screen was opened through the overload without a group id; only
        // onRemoveGroup reads it.
        return getIntent().getStringExtra("groupId");
    }



    /**
     * Used from group screens so that onRemoveGroup has a group id; the result comes back to the
     * caller under INTENT_TYPE.
     */
    public static void toActivity(Activity mActivity, String groupId, int id, int type ) {
        Intent intent = new Intent(mActivity, FriendDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        mActivity.startActivityForResult(intent, INTENT_TYPE);
    }

    /**
     * Variant with no groupId extra, so getGroupId returns null on the opened screen.
     */
    public static void toActivity(Activity mActivity, int id,int type ) {
        Intent intent = new Intent(mActivity, FriendDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        mActivity.startActivityForResult(intent, INTENT_TYPE);
    }

    /**
     * The recycler view must be set up before the request starts, because the response fills its
     * adapter. Non-zero types set their buttons at once, while type 0 waits for the is_friend
     * value in the response.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("");
        ivRightSearch.setVisibility(View.GONE);
        ivRightSearch.setImageResource(R.mipmap.ic_friend_set);
        initRecyclerView();
        getInfoData();
        if (getType() != 0){
            showButton(getType());
        }
    }

    /**
     * Posts the id to GROUP_FRIEND and parses the reply into FriendDetailBean. onActivityResult
     * calls it again to refresh, and fields that come back empty keep whatever text they already
     * showed.
     */
    private void getInfoData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_FRIEND)
                .addParam("id", getId())
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mFriendDetailBean = JSONUtils.jsonString2Bean(data, FriendDetailBean.class);

                        if (mFriendDetailBean != null) {
                            // The avatar path is turned into a full URL by createPhotoUrl; the
                            // placeholder header image covers a missing or failing image.
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mFriendDetailBean.getAvatar()), ivHead, mContext, R.mipmap.ic_null_header);
                            if (!StringUtils.isEmpty(mFriendDetailBean.getNickname())) {
                                tvNickName.setText("" + mFriendDetailBean.getNickname());
                            }
                            // Division and hospital are joined with two spaces, for example
                            // "Surgery  City Hospital".
                            tvHospital.setText(mFriendDetailBean.getDivision() + "  " + mFriendDetailBean.getHospital());
                            // Only the string "1" picks the blue icon; any other gender value,
                            // including null, gets the other icon, drawn at the end of the
                            // nickname.
                            if ("1".equals(mFriendDetailBean.getGender())) {
                                Drawable img = getResources().getDrawable(R.mipmap.ic_blue_portrait);
                                tvNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                            } else {
                                Drawable img = getResources().getDrawable(R.mipmap.ic_interest_women);
                                tvNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                            }
                            if (!StringUtils.isEmpty(mFriendDetailBean.getIntroduce())) {
                                tvIntroduce.setText("" + mFriendDetailBean.getIntroduce());
                            }
                            // 个人标签的添加

                            String personalLabel = mFriendDetailBean.getTerritory();
                            // Territory is a comma-separated list, for example "a,b" becomes two
                            // labels; split drops trailing empty pieces, so "a,b," also gives two.
                            // An empty value leaves the adapter's current list untouched.
                            if (!StringUtils.isEmpty(personalLabel)) {
                                String[] split = personalLabel.split(",");
                                List<TerritoryBean> labels = new ArrayList<>();
                                for (int i = 0; i < split.length; i++) {
                                    TerritoryBean labelsBean = new TerritoryBean();
                                    labelsBean.setName(split[i]);
                                    labels.add(labelsBean);
                                }
                                mAdapter.refreshList(labels);
                            }
                            // For type 0 only, is_friend == 1 selects layout 2 (delete or send
                            // message); any other value selects layout 3 (the single add button).
                            if (getType()==0){
                                if (mFriendDetailBean.getIs_friend() == 1) {
                                    showButton(2);
                                }else {
                                    showButton(3);
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures show a fixed "network connection failed" message
                        // rather than the exception text.
                        toast("网络连接失败");
                    }
                });


    }

    /**
     * Maps a type to the visible controls and their labels. No case hides the two-button row or
     * tvAddFriend, so calling it again only adds visibility, and unlisted types change nothing.
     * The labels set here are the exact strings onViewClicked compares against, so both places
     * must stay in step. Cases 3 and 8 keep tvAddFriend's existing text.
     */
    private void showButton(int type) {
        switch (type) {
            case 1://2个按钮的同意拒绝
                rlltTwoButton.setVisibility(View.VISIBLE);
                tvRefuse.setText("拒绝");
                tvAgree.setText("同意");
                ivRightSearch.setVisibility(View.GONE);
                break;
            case 2:
                tvRefuse.setText("删除好友");
                tvAgree.setText("发送消息");
                rlltTwoButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvAddFriend.setVisibility(View.VISIBLE);
                ivRightSearch.setVisibility(View.GONE);
                tvAddFriend.setBackground(getResources().getDrawable(R.drawable.shape_24_theme));
                break;
            case 4:
                ivRightSearch.setVisibility(View.GONE);
                break;
            case 5:
                ivRightSearch.setVisibility(View.GONE);
                rlltTwoButton.setVisibility(View.VISIBLE);
                tvRefuse.setText("移除群组");
                tvAgree.setText("发送消息");

                break;
            case 6:
                ivRightSearch.setVisibility(View.GONE);
                rlltTwoButton.setVisibility(View.VISIBLE);
                tvRefuse.setText("移除群组");
                tvAgree.setText("添加好友");
                break;
            case 7:
                ivRightSearch.setVisibility(View.GONE);
                tvAddFriend.setVisibility(View.VISIBLE);
                tvAddFriend.setText("发送消息");
                tvAddFriend.setBackground(getResources().getDrawable(R.drawable.shape_24_theme));
                break;
            case 8:
                ivRightSearch.setVisibility(View.GONE);
                tvAddFriend.setVisibility(View.VISIBLE);
                ivRightSearch.setVisibility(View.GONE);
                tvAddFriend.setBackground(getResources().getDrawable(R.drawable.shape_24_theme));

                break;

        }
    }

    //加载个人标签的adapter
    private void initRecyclerView() {

        // Flow layout lets the tag chips wrap across rows instead of sitting in one list.
        FlowLayoutManager layoutManager = new FlowLayoutManager(mContext);
        rlvLayout.setLayoutManager(layoutManager);
        mAdapter = new TerritoryAdapter(mContext);
        rlvLayout.setAdapter(mAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields right after super.onCreate; initData relies on them being set
        // when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_detail;
    }

    /**
     * Actions are chosen mostly from the trimmed text now on the button rather than from the type.
     * This lets onConsent relabel tvAddFriend and change what the next click does without touching
     * the type extra.
     */
    @OnClick({R.id.tv_add_friend, R.id.iv_right_search, R.id.tv_agree, R.id.tv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_friend:
                //添加好友或发送消息
                if ("添加好友".equals(tvAddFriend.getText().toString().trim())) {
                    addFriend();
                } else if ("发送消息".equals(tvAddFriend.getText().toString().trim()) && mFriendDetailBean != null) {
                    ReferHealthBean referHealthBean = new ReferHealthBean();
                    referHealthBean.setAvatar(NetUrlUtils.createPhotoUrl(mFriendDetailBean.getAvatar()));
                    // The chat user name is "shaobei" followed by the id, for example id 42 gives
                    // "shaobei42"; onDelete removes the contact under the same name.
                    referHealthBean.setEchat_id("shaobei" + getId());
                    referHealthBean.setId(getId() + "");
                    referHealthBean.setRealname(mFriendDetailBean.getNickname());
                    referHealthBean.setNickname(mFriendDetailBean.getNickname());
                    // Chat type 1 is saved in preferences before EmChatActivity starts, and that
                    // activity is given the profile under "data_key" with type 3.
                    new PreferenceProvider(mContext).setChatType(1);
                    Intent intent = new Intent(mContext, EmChatActivity.class);
                    intent.putExtra("data_key", referHealthBean);
                    intent.putExtra("type", 3);
                    startActivity(intent);

                    // Marks any existing conversation with this user as read; getConversation may
                    // return null when none exists yet, hence the check.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(referHealthBean.getEchat_id());
                    if (conversation != null) {
                        conversation.markAllMessagesAsRead();
                    }
                }
                break;
            case R.id.tv_refuse:


                // Types 5 and 6 label this button "remove from group", so it asks for confirmation
                // and then calls onRemoveGroup.
                if (getType()==6||getType()==5){
                    MessageDialog.show((AppCompatActivity) mContext, "提示", "是否确定移除群组？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    onRemoveGroup();
                                    return false;
                                }
                            });
                }else if (getType()==2||"删除好友".equals(tvRefuse.getText().toString().trim())){
                    MessageDialog.show((AppCompatActivity) mContext, "提示", "是否确定删除好友？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    onDelete();
                                    return false;
                                }
                            });
                }else {
                    onConsent(2, getId());
                }


                break;
            case R.id.tv_agree:
                // "Add friend" appears here only for type 6, and "send message" for types 2 and 5;
                // any other label, such as type 1's "agree", accepts the request through onConsent
                // with 1.
                if ("添加好友".equals(tvAgree.getText().toString().trim())) {
                    addFriend();
                } else if ("发送消息".equals(tvAgree.getText().toString().trim())) {
                    if (mFriendDetailBean == null) {
                        break;
                    }
                    ReferHealthBean referHealthBean = new ReferHealthBean();
                    referHealthBean.setAvatar(NetUrlUtils.createPhotoUrl(mFriendDetailBean.getAvatar()));
                    referHealthBean.setEchat_id("shaobei" + getId());
                    referHealthBean.setId(getId() + "");
                    referHealthBean.setRealname(mFriendDetailBean.getNickname());
                    referHealthBean.setNickname(mFriendDetailBean.getNickname());
                    new PreferenceProvider(mContext).setChatType(1);
                    Intent intent = new Intent(mContext, EmChatActivity.class);
                    intent.putExtra("data_key", referHealthBean);
                    intent.putExtra("type", 3);
                    startActivity(intent);

                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(referHealthBean.getEchat_id());
                    if (conversation != null) {
                        conversation.markAllMessagesAsRead();
                    }

                } else {
                    onConsent(1, getId());
                }
                break;
        }
    }
    /**
     * Deletes the friend on the server first; only on success does it remove the chat contact and
     * the local conversation. That removal runs on a separate thread because these chat-SDK calls
     * block and throw HyphenateException. The screen closes at once without setting a result, so
     * it does not wait for that thread.
     */
    private void onDelete() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_FRIEND)
                .addParam("friend_id", getId())
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EMClient.getInstance().contactManager().deleteContact("shaobei"+getId());

                                    // Passing true also deletes the stored messages of the
                                    // conversation, not just the list entry.
                                    EMClient.getInstance().chatManager().deleteConversation("shaobei"+getId(), true);
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();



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
    /**
     * Posts the group id and member id; on success it returns RESULT_OK with no data Intent and
     * closes, so the caller can refresh its member list.
     */
    private void onRemoveGroup() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LEVEL_GROUP_USER)
                .addParam("group_id", getGroupId())
                .addParam("member_id", getId())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        setResult(RESULT_OK);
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

    //同意或拒绝好友申请
    private void onConsent(int type, int id) {

        // Type 1 posts to the accept endpoint and any other value to the refuse endpoint, with the
        // same friend_id parameter.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (type == 1) {
            builder.url(NetUrlUtils.CONSENT_FRIEND);
        } else {
            builder.url(NetUrlUtils.TURN_DOWN_FRIEND);
        }
        builder.addParam("friend_id", id)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        // After success the two-button row is replaced by the single button. It
                        // reads "send message" after accepting and "add friend" after refusing,
                        // and that label decides the next click in onViewClicked.
                        if (type == 1) {
                            rlltTwoButton.setVisibility(View.GONE);
                            tvAddFriend.setVisibility(View.VISIBLE);
                            tvAddFriend.setText("发送消息");
                            tvAddFriend.setBackground(getResources().getDrawable(R.drawable.shape_24_theme));
                        } else {
                            rlltTwoButton.setVisibility(View.GONE);
                            tvAddFriend.setVisibility(View.VISIBLE);
                            tvAddFriend.setText("添加好友");
                            tvAddFriend.setBackground(getResources().getDrawable(R.drawable.shape_24_theme));

                        }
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
     * Sends a friend request for this id; on success it only shows the server message and leaves
     * the buttons as they were.
     */
    private void addFriend() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_FRIEND)
                .addParam("friend_id", getId())
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for INTENT_TYPE is handled. A returned "type" of 1 closes this screen
        // too; any other value, including a missing extra that defaults to 0, reloads the profile.
        if (resultCode == RESULT_OK) {
            if (requestCode == INTENT_TYPE) {
                int type = data.getIntExtra("type", 0);
                if (type == 1) {
                    finish();
                } else {
                    getInfoData();
                }
            }
        }
    }
}
