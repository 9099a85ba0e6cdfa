/*
 * Shows the system message list page by page and marks a message as read when it is tapped.
 * initData wires refresh and load-more to getSystemMessageData, which posts the current mPage and
 * then replaces the list for page 1 or appends to it for later pages. Tapping an item posts its id
 * to the read endpoint. On success, the tapped item gets is_read set to 1 and the list is
 * redrawn.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.message.adapter.SystemNotificationAdapter;
import com.ixvera.shaobeilive.ui.message.bean.SystemNotificationBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SystemNotificationActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<SystemNotificationBean> {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private SystemNotificationAdapter mSystemMessageAdapter;
    /**
     * One-based page number shared by every request. Refresh resets it to 1 and load-more raises
     * it before asking, and the callbacks read it to choose between replacing and appending.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("系统消息");
        initRefreshLayout();
        initRecyclerLayout();
        // The first page is requested once the refresh layout and adapter are ready.
        getSystemMessageData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    private void initRecyclerLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mSystemMessageAdapter = new SystemNotificationAdapter(mContext);
        rlvLayout.setAdapter(mSystemMessageAdapter);
        mSystemMessageAdapter.setOnItemClickListener(SystemNotificationActivity.this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getSystemMessageData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getSystemMessageData();
            }
        });
    }

    /**
     * 获取系统消息列表
     */
    private void getSystemMessageData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MSG_LIST)
                .addParam("page", mPage)
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<SystemNotificationBean> notificationBeans = JSONUtils.jsonString2Beans(data, SystemNotificationBean.class);
                        // Page 1 replaces the whole list. An empty or null first page shows the
                        // no-data view and stops load-more, so an empty inbox cannot page on.
                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                            if (notificationBeans != null && notificationBeans.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                mSystemMessageAdapter.refreshList(notificationBeans);
                            } else {
                                mSystemMessageAdapter.clear();
                                srfLayout.finishLoadMoreWithNoMoreData();
                                llytNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages are appended; an empty page marks the end, so load-more
                            // is no longer offered.
                            srfLayout.finishLoadMore();
                            if (notificationBeans != null && notificationBeans.size() > 0) {
                                mSystemMessageAdapter.appendToList(notificationBeans);
                            } else srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        // On a server error or network failure, a first-page request empties the
                        // list; on a later page an error blocks further load-more, while a network
                        // failure (onFailure) steps mPage back so that page can be asked for again.
                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                            mSystemMessageAdapter.clear();
                        } else {
                            srfLayout.finishLoadMore();
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                            mSystemMessageAdapter.clear();
                        } else {
                            mPage--;
                            srfLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View mView, int position, SystemNotificationBean dataBean) {
        // Only the position and id are passed on; the list item changes only after the server
        // confirms.
        isRead(position, dataBean.getId());
    }

    @Override
    public void onItemLongClick(View mView, int position, SystemNotificationBean dataBean) {

    }

    /**
     * 系统消息已读
     *
     * @param id
     */
    private void isRead(int position, String id) {
        // Posts the message id as a form field, without the loading indicator that the list
        // request shows.
        final SystemNotificationBean bean = mSystemMessageAdapter.getItem(position);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.IS_READ)
                .addParam("id", id)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    // On success, the item that was tapped gets is_read set to 1 and the
                    // list redraws, without reloading the page.
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        bean.setIs_read(1);
                        mSystemMessageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Server errors are shown as a toast, and the item stays unread.
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
