/*
 * Shows the group join requests the current user can approve or reject, fetched from the server
 * into a RecyclerView. initData sets up the pull-to-refresh layout and the adapter, then sends the
 * first fetch. Later fetches come from pull-to-refresh, from the tab becoming visible again after
 * a first successful load, and from a successful approve or reject. The adapter calls back into
 * onItemClick, which routes a tap to approve, reject or the requester's detail page. After a
 * change the host is cast to GroupChatActivity to recount pending requests, so the fragment must
 * be hosted by that activity.
 */
package com.ixvera.shaobeilive.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.ui.message.activity.GroupChatActivity;
import com.ixvera.shaobeilive.ui.message.adapter.GroupVerifyInfoAdapter;
import com.ixvera.shaobeilive.ui.message.bean.GroupVerifyInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class VerifyMessageFragment extends LazyBaseFragments implements GroupVerifyInfoAdapter.OnClickListener {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rllt_search)
    RelativeLayout rlltSearch;

    private GroupVerifyInfoAdapter mVerifyInfoAdapter;
    /**
     * Set only after the first successful fetch, so a visibility change before that result arrives
     * does not send a second request.
     */
    private boolean hasLoaded = false;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container.
        return inflater.inflate(R.layout.frag_group_list, null);
    }

    @Override
    public void initView() {
        // The shared list layout has a search row that this screen hides.
        rlltSearch.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The listeners and the adapter must exist before the fetch, because its callbacks call
        // finishRefresh and refreshList on them.
        initRefreshlLayout();
        initRecyclerView();
        getVerifyMessageData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible after the first load, the list is refetched and the
        // host activity refreshes its pending count.
        if (isVisibleToUser && hasLoaded) {
            getVerifyMessageData();
            ((GroupChatActivity) mContext).getVerifyMesageNum();
        }
    }

    private void initRefreshlLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVerifyMessageData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page is requested here; load-more only ends the footer animation at once.
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mVerifyInfoAdapter = new GroupVerifyInfoAdapter(mContext);
        rlvLayout.setAdapter(mVerifyInfoAdapter);
        mVerifyInfoAdapter.setOnClickListener(this);
    }

    /**
     * Posts with no parameters and replaces the whole adapter content with the result, so the
     * first load and each refresh behave the same.
     */
    private void getVerifyMessageData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_VERIFY_GROUP_LIST)
                .isLoading(true)
                .form()
                .post()
                .json()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // The refresh spinner is ended on success, error and failure alike.
                        refreshLayout.finishRefresh();
                        // Marks the first load as done, so later visibility changes trigger
                        // refetches.
                        hasLoaded = true;
                        List infoList = JSONUtils.jsonString2Beans(data, GroupVerifyInfoBean.class);
                        // An empty array gives size 0, so the adapter is cleared and the no-data
                        // view is shown; one or more items hide that view and replace the adapter
                        // list.
                        if (infoList.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mVerifyInfoAdapter.refreshList(infoList);
                        } else {
                            mVerifyInfoAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        // A transport failure shows a fixed network-failure message, not the
                        // exception text.
                        toast("网络连接失败");
                    }
                });
    }

    @Override
    public void onItemClick(View view, int postion, GroupVerifyInfoBean.InfoBean bean) {
        // Taps on a button whose text already shows a settled status (rejected, passed or agreed)
        // return early, so a handled request is not sent again.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if ("已拒绝".equals(textView.getText().toString().trim()) ||
                    "已通过".equals(textView.getText().toString().trim()) ||
                    "已同意".equals(textView.getText().toString().trim())) {
                return;
            }
        }
        // tv_cancel rejects with type 2 and tv_add_friend approves with type 1; any other view in
        // the row opens the requester's detail page, passing the user id and the value 1.
        if (view.getId() == R.id.tv_cancel) {
            onConsent(2, bean.getGroup_id() + "", bean.getUser_id());
        } else if (view.getId() == R.id.tv_add_friend) {
            onConsent(1, bean.getGroup_id() + "", bean.getUser_id());
        } else {
            FriendDetailActivity.toActivity(mContext, bean.getUser_id(), 1);
        }
    }

    /**
     * type  1 同意  2 拒绝
     */
    private void onConsent(int type, String groupId, int friendId) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Any type other than 1 goes to the reject endpoint, so the value 2 itself is never
        // checked.
        if (type == 1) {
            builder.url(NetUrlUtils.CONSENT_GROUP);
        } else {
            builder.url(NetUrlUtils.TURN_DOWN_GROUP);
        }
        // The group id and the requester's user id are sent as form fields.
        builder.addParam("group_id", groupId)
                .addParam("friend_id", friendId)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        // After a success the list is refetched and the host recounts, so both the
                        // list and the pending count reflect the change.
                        getVerifyMessageData();
                        ((GroupChatActivity) mContext).getVerifyMesageNum();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络连接失败");
                    }
                });
    }

}
