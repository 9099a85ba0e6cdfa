/*
 * Lists the user's group chats from the group-list endpoint, with pull-to-refresh and an empty
 * view, and opens a group's chat on tap. initData wires the refresh layout and adapter, then sends
 * the first request. Later requests, on becoming visible or on resume, are gated by hasLoaded,
 * which only a successful response sets and onDestroy clears. Tapping a group copies its fields
 * into a ReferHealthBean, stores chat type 1 in preferences, starts EmChatActivity with type 4 and
 * marks the group's Hyphenate conversation as read.
 */
package com.ixvera.shaobeilive.ui.message.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.message.activity.SearchGroupActivity;
import com.ixvera.shaobeilive.ui.message.adapter.GroupListAdapter;
import com.ixvera.shaobeilive.ui.message.bean.GroupListBean;
import com.ixvera.video.model.ReferHealthBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Item taps and long presses come from GroupListAdapter through this interface.
 */
public class GroupListFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<GroupListBean> {
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    private GroupListAdapter mGroupListAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_group_list, null);
    }

    @Override
    public void initView() {
        // The search box gets a fixed prompt as its text; tapping the search row opens a separate
        // search screen.
        edtSearch.setText("请输入关键字");
    }

    @Override
    public void initData() {
        // Listeners and the adapter are set up before the first request, so the response has a
        // list to fill.
        initRefreshlLayout();
        initRecyclerView();
        getGroupData();
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshlLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGroupData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The group list comes in one response, so load-more closes immediately.
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(linearLayoutManager);
        mGroupListAdapter = new GroupListAdapter(mContext);
        rlvLayout.setAdapter(mGroupListAdapter);
        mGroupListAdapter.setOnItemClickListener(this);
    }

    // 首次加载成功后，再次可见或恢复时才重新请求
    private boolean hasLoaded=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // If the first request failed, hasLoaded is still false, so neither this nor onResume
        // retries; only a pull-to-refresh does.
        if(isVisibleToUser){
            if(hasLoaded){
                getGroupData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same gate as on becoming visible applies here.
        if(hasLoaded){
            getGroupData();
        }
    }

    /**
     * 获取群聊数据
     */
    public void getGroupData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_GROUP_LIST)
                .isLoading(true).form().json().post().build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String message) {
                        // Marks the first success, which enables the visibility and resume
                        // reloads.
                        hasLoaded=true;
                        srfLayout.finishRefresh();
                        List<GroupListBean> groupListBeans = JSONUtils.jsonString2Beans(data, GroupListBean.class);
                        // An empty result hides the list and shows the empty view; the adapter
                        // keeps its previous items, hidden.
                        if (groupListBeans.size() > 0) {
                            rlvLayout.setVisibility(View.VISIBLE);
                            llytNoData.setVisibility(View.GONE);
                            // The adapter's contents are replaced with the new groups.
                            mGroupListAdapter.refreshList(groupListBeans);
                        } else {
                            rlvLayout.setVisibility(View.GONE);
                            llytNoData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error the list is hidden and the empty view is shown.
                        srfLayout.finishRefresh();
                        rlvLayout.setVisibility(View.GONE);
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is handled the same way as a server error.
                        srfLayout.finishRefresh();
                        rlvLayout.setVisibility(View.GONE);
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.rllt_search)
    public void onViewClicked() {
        // Opens SearchGroupActivity without extras.
        MyApplication.openActivity(mContext, SearchGroupActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops the gated reloads until another successful response.
        hasLoaded=false;
    }

    @Override
    public void onItemClick(View view, int position, GroupListBean data) {
        // Maps the group onto the chat screen's bean: the group id becomes the chat id, the
        // numeric id is stored as a string, and the group name fills both realname and nickname.
        ReferHealthBean referHealthBean =new ReferHealthBean();
        referHealthBean.setAvatar(NetUrlUtils.createPhotoUrl(data.getAvatar()));
        referHealthBean.setEchat_id(data.getGroup_id());
        referHealthBean.setId(data.getId()+"");
        referHealthBean.setRealname(data.getGroup_name());
        referHealthBean.setNickname(data.getGroup_name());
        // Chat type 1 is written to preferences before the chat activity is started.
        new PreferenceProvider(mContext).setChatType(1);
        Intent intent = new Intent(mContext, EmChatActivity.class);
        intent.putExtra("data_key", referHealthBean);
        intent.putExtra("type", 4);
        startActivity(intent);
        // The conversation is looked up by the group's chat id; the null check covers a group with
        // no local conversation.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(referHealthBean.getEchat_id());
        if (conversation!=null){
            conversation.markAllMessagesAsRead();
        }

    }

    @Override
    public void onItemLongClick(View view, int position, GroupListBean data) {

    }
}
