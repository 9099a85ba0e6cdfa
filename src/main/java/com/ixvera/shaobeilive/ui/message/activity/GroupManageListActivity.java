/*
 * Shows a group's owner and its administrators, and lets the user delete an admin or open the
 * add-admin screen. The owner header comes from the GroupInfoBean passed in the launching intent.
 * The admin list is fetched from the server by group id. initData reads mGroupId before the first
 * fetch, because every request sends it. The list reloads after a successful delete, and after a
 * RESULT_OK return for request code 1001, so the count label and the add button stay in step with
 * the server.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.message.adapter.GroupManageListAdapter;
import com.ixvera.shaobeilive.ui.message.bean.GroupInfoBean;
import com.ixvera.shaobeilive.ui.message.bean.MembersDataBean;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 群管理员列表界面
 */
public class GroupManageListActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<MembersDataBean> {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_group_owner)
    TextView tvGroupOwner;
    @BindView(R.id.tv_group_manage_num)
    TextView tvGroupManageNum;
    @BindView(R.id.rlv_group_member)
    RecyclerView rlvGroupMember;
    @BindView(R.id.srf_group)
    SmartRefreshLayout srfGroup;
    /**
     * Hidden when the server returns exactly 7 admins, and shown again for any list with fewer.
     */
    @BindView(R.id.tv_add_manage)
    TextView tvAddManage;

    /**
     * Read from the "group_id" extra in initData. It is sent with the list and delete requests and
     * passed to the add-admin screen.
     */
    private String mGroupId;

    /**
     * Created in initRecyclerView, which initData calls before getGroupMemberData, so the adapter
     * exists when the fetch callback fills it.
     */
    private GroupManageListAdapter mGroupListAdapter;

    /**
     * The extra keys "group_id" and "infoBean" must match what initData and initGroupAdminData
     * read. The caller receives the result under request code 1001.
     */
    public static void toActivity(Activity activity, String id, GroupInfoBean infoBean) {
        Intent intent = new Intent(activity, GroupManageListActivity.class);
        intent.putExtra("group_id", id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("infoBean", infoBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on right_title and tv_add_manage to
        // onViewClicked.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("管理员");
        // onViewClicked compares the title against this exact text to pick the mode, so the two
        // strings must stay identical.
        rightTitle.setText("编辑");
        rightTitle.setVisibility(View.VISIBLE);
        mGroupId = getIntent().getStringExtra("group_id");
        initGroupAdminData();
        initRecyclerView();
        getGroupMemberData();
    }


    /**
     * Scans members_data for the entry whose id equals owner_id, then loads its avatar into
     * civHead and its nickname into tvGroupOwner. For example, with owner_id 12 and member ids [5,
     * 12, 30], the second entry fills the header. If no bean was passed, the header keeps its
     * layout defaults.
     */
    private void initGroupAdminData() {
        GroupInfoBean infoBean = (GroupInfoBean) getIntent().getSerializableExtra("infoBean");
        if (infoBean != null){
            int owner_id = infoBean.getOwner_id();
            List<MembersDataBean> members_data = infoBean.getMembers_data();
            for (int i = 0; i < members_data.size(); i++) {
                if (owner_id == members_data.get(i).getId()) {
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(members_data.get(i).getAvatar()), civHead, mContext, R.mipmap.ic_null_header);
                    tvGroupOwner.setText(""+ members_data.get(i).getNickname());;
                }
            }
        }

    }

    /**
     * Uses a vertical list. The activity registers itself as the item listener so taps on a row's
     * tv_delete reach onItemClick.
     */
    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvGroupMember.setLayoutManager(layoutManager);
        mGroupListAdapter = new GroupManageListAdapter(mContext);
        rlvGroupMember.setAdapter(mGroupListAdapter);
        mGroupListAdapter.setOnItemClickListener(this);
    }


    /**
     * Posts group_id as a form to GROUP_ADMIN and parses the data field into MembersDataBean
     * objects. onError shows the server message, and onFailure does nothing.
     */
    private void getGroupMemberData(){

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_ADMIN)
                .addParam("group_id",mGroupId)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                List<MembersDataBean> adminList = JSONUtils.jsonString2Beans(data, MembersDataBean.class);
                if (adminList != null && adminList.size() >0){
                    // For 3 admins this reads "管理员（3/7)".
                    tvGroupManageNum.setText("管理员（"+ adminList.size() + "/7)");
                    mGroupListAdapter.refreshList(adminList);

                    // 管理员已满 7 人时隐藏添加按钮
                    if (adminList.size() == 7){
                        tvAddManage.setVisibility(View.GONE);
                    } else {
                        tvAddManage.setVisibility(View.VISIBLE);
                    }

                }else {
                    // The list is cleared, the count label reset and the add button shown again.
                    mGroupListAdapter.clear();
                    tvGroupManageNum.setText("管理员（0/7)");
                    tvAddManage.setVisibility(View.VISIBLE);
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
     * right_title switches between "编辑" and "完成" and sets the adapter's delete flag to match. The
     * whole list is redrawn so every row picks up the new flag. tv_add_manage opens
     * AddGroupAdminActivity with the group id.
     */
    @OnClick({R.id.right_title, R.id.tv_add_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // 编辑
                String editStr = rightTitle.getText().toString().trim();
                if ("编辑".equals(editStr)) {
                    rightTitle.setText("完成");
                    mGroupListAdapter.setDelete(true);
                    mGroupListAdapter.notifyDataSetChanged();
                } else {
                    rightTitle.setText("编辑");
                    mGroupListAdapter.setDelete(false);
                    mGroupListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_add_manage:
                // 添加管理员
                Bundle bundle = new Bundle();
                bundle.putString("group_id",mGroupId);
                // Uses the same request code 1001 that onActivityResult checks before reloading.
                MyApplication.openActivityForResult(mContext, AddGroupAdminActivity.class,bundle,1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled return, or one with another request code, does not
        // trigger a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001){
            getGroupMemberData();
        }
    }

    /**
     * Only taps on tv_delete are handled; any other view id falls through with no action.
     * Confirming dismisses the dialog and deletes this row's member id; cancelling only dismisses
     * it.
     */
    @Override
    public void onItemClick(View view, int position, MembersDataBean model) {
        switch (view.getId()) {
            // 删除
            case R.id.tv_delete:
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否确定删除？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        onDelete(model.getId());
                        return false;
                    }
                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, MembersDataBean model) {

    }

    /**
     * Posts group_id and admin_id to DEL_GROUP_ADMIN with a loading indicator. On success it shows
     * the server message and refetches the list. For example, going from 7 admins to 6 brings the
     * add button back.
     */
    private void onDelete(int adminId){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEL_GROUP_ADMIN)
                .addParam("group_id",mGroupId)
                .addParam("admin_id",adminId)
                .isLoading(true)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {

                toast(msg);
                getGroupMemberData();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("删除失败，请检查网络");
            }
        });

    }

}
