/*
 * Shows one group's settings: a member grid, the group id and name, an administrator count, and a
 * do-not-disturb switch. The group id arrives as the "group_id" extra and is read in initData. It
 * is then shared by the preference key, the Hyphenate block calls, and the GROUP_INFO request that
 * every onResume sends. The response is kept in mInfoBean, which later clicks and item taps read.
 * Its member_group decides which rows appear and whether an empty member cell is added to the
 * grid. Name edits come back through onActivityResult with request code 1009.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.message.adapter.GroupMemberAdapter;
import com.ixvera.shaobeilive.ui.message.bean.GroupInfoBean;
import com.ixvera.shaobeilive.ui.message.bean.MembersDataBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

public class GroupManageActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<MembersDataBean> {
    /**
     * Request code for toActivity; the caller receives this screen's result under it. The same
     * value 1001 is also used when this screen opens SponsorGroupChatActivity.
     */
    public static final int INTENT_TYPE = 1001;
    @BindView(R.id.iv_right_search)
    ImageView ivRightSearch;
    @BindView(R.id.rlv_group_manage)
    CustomRecyclerView rlvGroupManage;
    @BindView(R.id.tv_group_manage_id)
    TextView tvGroupManageId;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_manage)
    TextView tvGroupManage;
    @BindView(R.id.st_top)
    Switch stTop;
    @BindView(R.id.st_message)
    Switch stMessage;
    @BindView(R.id.rllt_group_id)
    RelativeLayout rlltGroupId;
    @BindView(R.id.rllt_group_name)
    RelativeLayout rlltGroupName;
    private GroupMemberAdapter mGroupMemberAdapter;
    private String mGroupId;
    /**
     * Null until the first successful GROUP_INFO response, then replaced on every later response.
     */
    private GroupInfoBean mInfoBean;

    /**
     * Starts the screen for a result, so the calling activity's onActivityResult sees requestCode
     * INTENT_TYPE.
     */
    public static void toActivity(Activity activity,String group_id){
        Intent intent = new Intent(activity, GroupManageActivity.class);
        intent.putExtra("group_id",group_id);
        activity.startActivityForResult(intent,INTENT_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("群管理");
        ivRightSearch.setImageResource(R.mipmap.ic_friend_set);
        initRecyclerView();
        // The listeners are attached before the saved state is restored below. A stored true
        // therefore fires the stMessage listener once: it rewrites the same preference and calls
        // blockGroupMessage again. A stored false leaves the switch unchanged and fires nothing.
        // mGroupId is assigned before that restore, so the listener already sees it.
        initSwichListener();

        mGroupId = getIntent().getStringExtra("group_id");
        // The setting is stored per group under the group id plus "_disturbing", so group "12"
        // uses the key "12_disturbing".
        boolean disturbing = MyApplication.mPreferenceProvider.getDisturbing(mGroupId + "_disturbing");
        stMessage.setChecked(disturbing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGroupInfoData();
    }


    private void initRecyclerView() {
        // Five members per row. Vertical scrolling is turned off so the grid never scrolls on its
        // own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvGroupManage.setLayoutManager(gridLayoutManager);
        mGroupMemberAdapter = new GroupMemberAdapter(mContext);
        rlvGroupManage.setAdapter(mGroupMemberAdapter);
        // Item taps go to this activity's onItemClick.
        mGroupMemberAdapter.setOnItemClickListener(this);

    }

    private void initSwichListener() {
        stTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        stMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Saves the choice first on the calling thread. The Hyphenate call then runs on a
                // new thread so the switch handler returns at once. A HyphenateException is only
                // printed.
                MyApplication.mPreferenceProvider.setDisturbing(mGroupId + "_disturbing", isChecked);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Checked blocks the group's messages and unchecked unblocks them;
                            // isChecked is final so the Runnable can read it.
                            if (!isChecked) {
                                EMClient.getInstance().groupManager().unblockGroupMessage(mGroupId);
                            } else {
                                EMClient.getInstance().groupManager().blockGroupMessage(mGroupId);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }
        });
    }

    /**
     * Sends group_id as a form post. Because onResume calls this every time, data changed on other
     * screens is reloaded when the user returns.
     */
    private void getGroupInfoData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_INFO)
                .addParam("group_id", mGroupId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        mInfoBean = JSONUtils.jsonString2Bean(data, GroupInfoBean.class);
                        if (mInfoBean != null) {

                            // member_group 1 shows the id and name rows and adds one empty
                            // MembersDataBean, and 2 only adds that empty entry. Any other value
                            // shows the name text and no extra entry. The empty entry has no
                            // nickname, and onItemClick treats an avatar tap on such an entry as a
                            // request to open SponsorGroupChatActivity.
                            List<MembersDataBean> members_data = null;
                            int member_group = mInfoBean.getMember_group();
                            if (member_group == 1) {
                                rlltGroupId.setVisibility(View.VISIBLE);
                                rlltGroupName.setVisibility(View.VISIBLE);

                                tvGroupManageId.setText(mInfoBean.getGroup_id() + "");
                                tvGroupName.setText(mInfoBean.getGroup_name() + "");

                                MembersDataBean membersDataBean = new MembersDataBean();
                                members_data = mInfoBean.getMembers_data();
                                members_data.add(membersDataBean);
                            } else if (member_group == 2) {
                                MembersDataBean membersDataBean = new MembersDataBean();
                                members_data = mInfoBean.getMembers_data();
                                members_data.add(membersDataBean);
                            } else {
                                tvGroupName.setVisibility(View.VISIBLE);
                                tvGroupName.setText(mInfoBean.getGroup_name() + "");
                                members_data = mInfoBean.getMembers_data();
                            }
                            // For example, an admin_count of 3 shows "共3人".
                            tvGroupManage.setText("共" + mInfoBean.getAdmin_count() + "人");
                            // Replaces the grid contents with the list chosen above, including the
                            // extra entry when one was added.
                            mGroupMemberAdapter.refreshList(members_data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @OnClick({R.id.rllt_group_name, R.id.rllt_group_manage, R.id.rllt_group_top, R.id.rllt_group_message, R.id.tv_submit, R.id.iv_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rllt_group_manage:
                // Opens the management list only when member_group is 1; it reads mInfoBean, which
                // the GROUP_INFO response sets, so the row does nothing before that response.
                if (mInfoBean != null && mInfoBean.getMember_group() == 1) {
                    GroupManageListActivity.toActivity(mContext,mGroupId, mInfoBean);
                }
                break;
            case R.id.rllt_group_name:
                Bundle bundle = new Bundle();
                bundle.putString("group_id", mGroupId);
                // Passes the name currently shown, trimmed; the edited name comes back in
                // onActivityResult under request code 1009.
                bundle.putString("group_name", tvGroupName.getText().toString().trim());
                MyApplication.openActivityForResult(mContext, UpdateGroupNameActivity.class, bundle, 1009);
                break;
            case R.id.rllt_group_top:
                break;
            case R.id.rllt_group_message:
                break;
            case R.id.tv_submit:

                break;
        }

    }

    @Override
    public void onItemClick(View view, int position, MembersDataBean mData) {
        // The cases are tried in order. First, an avatar tap on an entry that is null or has no
        // nickname opens SponsorGroupChatActivity with type 1 and the current member list.
        // Otherwise, tapping yourself opens FriendDetailActivity with mode 4. Owner and friend
        // gives 5, owner and non-friend gives 6, non-owner and friend gives 7, and non-owner and
        // non-friend gives 8. For example, the owner tapping a member whose is_friend is 0 gets
        // mode 6. An is_friend value other than 0 or 1 opens nothing.
        if (view.getId() == R.id.niv_avatar && (mData == null || StringUtils.isEmpty(mData.getNickname()))) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("groupId", mInfoBean.getGroup_id());
            bundle.putSerializable("bean", (Serializable) mInfoBean.getMembers_data());
            MyApplication.openActivityForResult(mContext, SponsorGroupChatActivity.class, bundle, 1001);
        } else if (MyApplication.mPreferenceProvider.getUId().equals(mData.getId() + "")) {
            //点击的是自己
            FriendDetailActivity.toActivity(mContext,mGroupId,mData.getId(),4);
        } else if (MyApplication.mPreferenceProvider.getUId().equals(mInfoBean.getOwner_id() + "") && mData.getIs_friend() == 1) {
            //群主且是好友
            FriendDetailActivity.toActivity(mContext,mGroupId,mData.getId(),5);
        } else if (MyApplication.mPreferenceProvider.getUId().equals(mInfoBean.getOwner_id() + "") && mData.getIs_friend() == 0) {
            //群主且不是好友
            FriendDetailActivity.toActivity(mContext,mGroupId,mData.getId(),6);
        } else if (!MyApplication.mPreferenceProvider.getUId().equals(mInfoBean.getOwner_id() + "") && mData.getIs_friend() == 1) {
            //非群主且是好友
            FriendDetailActivity.toActivity(mContext,mGroupId,mData.getId(),7);
        } else if (!MyApplication.mPreferenceProvider.getUId().equals(mInfoBean.getOwner_id() + "") && mData.getIs_friend() == 0) {
            //非群主且不是好友
            FriendDetailActivity.toActivity(mContext,mGroupId,mData.getId(),8);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, MembersDataBean mData) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the rename screen. Android delivers this before
        // onResume, and the GROUP_INFO refresh that onResume sends may then set the name again
        // from the server.
        if (resultCode == RESULT_OK && requestCode == 1009) {
            String groupName = data.getStringExtra("group_name");
            tvGroupName.setText(groupName + "");
        }
    }

}
