/*
 * Shows the friend requests in a pull-to-refresh list and reloads them from the server each time
 * the screen resumes or is pulled down. getNewFriendData is the single loader. Its callback stops
 * the refresh animation on every outcome, then either fills the adapter or shows the no-data view.
 * Taps reported by the adapter come back through onItemClick, which opens the requester's profile.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.message.adapter.NewFriendAdapter;
import com.ixvera.shaobeilive.ui.message.bean.NewFriendBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 新的朋友: the friend requests I received, grouped by date (NewFriendAdapter). The add button of
 * a waiting request opens the requester's profile in mode 1, where it is accepted or refused
 * (CONSENT_FRIEND / TURN_DOWN_FRIEND); the list reloads whenever the screen shows again.
 */
public class NewFriendActivity extends BaseActivity implements NewFriendAdapter.OnClickListener {

    /**
     * These views are found by id in initData. The no-data layout is shown when the list has
     * nothing to show.
     */
    RecyclerView rlvLayout;
    SmartRefreshLayout srfLayout;
    LinearLayout llytNoData;

    private NewFriendAdapter mNewFriendAdapter;

    @Override
    protected int getLayoutId() {
        // Reuses the generic system-list layout, which supplies the list, the refresh layout and
        // the no-data view looked up below.
        return R.layout.activity_system_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("新的朋友");
        rlvLayout = findViewById(R.id.rlv_layout);
        srfLayout = findViewById(R.id.srf_layout);
        llytNoData = findViewById(R.id.llyt_no_data);

        rlvLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mNewFriendAdapter = new NewFriendAdapter(mContext);
        rlvLayout.setAdapter(mNewFriendAdapter);
        mNewFriendAdapter.setOnClickListener(this);

        // A pull-down reruns the same full load that onResume uses.
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNewFriendData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The whole list comes in one response.
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up a request accepted or refused on the profile screen once the
        // user comes back.
        getNewFriendData();
    }

    /**
     * 好友申请列表
     */
    private void getNewFriendData() {
        // This is a form POST with no parameters, and the whole list arrives at once.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_NEW_FRIEND_LIST)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // Each callback branch ends the refresh first, so the header stops
                        // spinning whatever the outcome.
                        srfLayout.finishRefresh();
                        List<NewFriendBean> list = JSONUtils.jsonString2Beans(data, NewFriendBean.class);
                        // A null parse result and an empty list are treated alike, as having no
                        // requests.
                        if (list != null && list.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mNewFriendAdapter.refreshList(list);
                        } else {
                            // Clearing drops rows from an earlier load, so an empty result does
                            // not keep showing stale requests.
                            mNewFriendAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error keeps whatever is already listed and only shows the
                        // server's message.
                        srfLayout.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows the no-data view, with no toast.
                        srfLayout.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position, NewFriendBean.FriendBean bean) {
        FriendDetailActivity.toActivity(mContext, bean.getUser_id(), 1);
    }
}
