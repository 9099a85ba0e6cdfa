/*
 * Lets the user pick one member of a group as its new admin and send that choice to the server.
 * initData sets the title and the "保存" label, wires the list and the letter bar, then posts the
 * group id to load the members into the adapter. Taps on rows go through onItemClick, which keeps
 * at most one row marked and copies its id into mAdminId. The save label calls onSave, which posts
 * the group id and mAdminId and closes the screen with RESULT_OK on success. The group id always
 * comes from the "group_id" intent extra.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.message.adapter.AddGroupAdminAdapter;
import com.ixvera.shaobeilive.ui.message.bean.MembersDataBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.SideLetterBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 添加管理员
 */
public class AddGroupAdminActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<MembersDataBean> {

    @BindView(R.id.rlv_friend_list)
    CustomRecyclerView rlvFriendList;
    @BindView(R.id.side_letter_ber)
    SideLetterBar sideLetterBer;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;

    /**
     * Letter-to-row lookup that getLetterPosition reads when the side bar reports a letter.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();


    private AddGroupAdminAdapter mAddGroupAdminAdapter;

    @BindView(R.id.right_title)
    TextView rightTitle;

    /**
     * Id of the chosen member, kept as a string. It is empty when nothing is selected, and onSave
     * refuses to post while it is empty.
     */
    private String mAdminId = "";

    /**
     * Read on every call rather than cached, so both the member load and the save use the
     * "group_id" extra of the launching intent.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("group_id");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("管理员");
        rightTitle.setText("保存");
        initRecyclerView();
        initSideLetterBar();
        getGroupUserData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvFriendList.setLayoutManager(layoutManager);
        //设置群成员列表
        mAddGroupAdminAdapter = new AddGroupAdminAdapter(mContext);
        rlvFriendList.setAdapter(mAddGroupAdminAdapter);
        // The activity itself is the item listener, so row taps land in onItemClick below.
        mAddGroupAdminAdapter.setOnItemClickListener(this);
    }


    private void initSideLetterBar() {
        sideLetterBer.setOverlay(tvLetterOverlay);
        sideLetterBer.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // A letter with no entry in letterIndexes yields -1, and that value is passed to
                // scrollToPosition.
                int position = getLetterPosition(letter);
                rlvFriendList.scrollToPosition(position);
            }
        });

    }

    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }


    /**
     * 获取 群成员
     */
    private void getGroupUserData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GROUP_USER)
                .addParam("group_id", getGroupId())
                .isLoading(true)
                .post()
                .form()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                List<MembersDataBean> membersDataBeans = JSONUtils.jsonString2Beans(data, MembersDataBean.class);
                // An empty member list leaves the adapter untouched, so any rows already shown
                // stay.
                if (membersDataBeans.size() > 0) {
                    mAddGroupAdminAdapter.refreshList(membersDataBeans);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single-choice toggle: walks the whole list, flips the tapped member (matched by id) and
     * clears every other row. Example: with A selected, tapping B marks B, unmarks A and sets
     * mAdminId to B's id. Tapping B again unmarks it and resets mAdminId to empty, so save is then
     * refused.
     */
    @Override
    public void onItemClick(View v, int position, MembersDataBean itemData) {
        List<MembersDataBean> membersDataList = mAddGroupAdminAdapter.getList();
        for (int i = 0; i < membersDataList.size(); i++) {
            if (itemData.getId() == membersDataList.get(i).getId()) {
                if (membersDataList.get(i).isSelect()) {
                    membersDataList.get(i).setSelect(false);
                    mAdminId = "";
                } else {
                    membersDataList.get(i).setSelect(true);
                    mAdminId = itemData.getId() + "";
                }
            } else {
                membersDataList.get(i).setSelect(false);
            }
        }
        // The whole list is redrawn because any row, not just the tapped one, may have changed its
        // mark.
        mAddGroupAdminAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(View v, int position, MembersDataBean itemData) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_admin;
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
        onSave();
    }

    /**
     * Posts the selection. setResult(RESULT_OK) before finish tells the caller an admin was added;
     * on an error only the server message is shown and the screen stays open.
     */
    private void onSave() {
        // Nothing selected means no request is sent.
        if (StringUtils.isEmpty(mAdminId)) {
            toast("请选择群成员");
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_GROUP_ADMIN)
                .addParam("group_id", getGroupId())
                .addParam("admin_id", mAdminId)
                .form()
                .isLoading(true)
                .post()
                .build().enqueue(mContext, new StringCallBack() {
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
                toast("网络异常，请重试");
            }
        });
    }

}
