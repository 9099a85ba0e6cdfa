/*
 * Lists the users who are muted in one live session, and lets a tap open the shared popup with an
 * unmute label. initView sets up a single RecyclerView, with a BannedListAdapter flagged as banned
 * and host, and the pull-to-refresh. initData, a pull-down and any visible hint after a first
 * success call getBannedListData, which posts the live id and either replaces or clears the rows.
 * The fragment itself is the item-click listener.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.LiveSetPopup;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
import com.ixvera.shaobeilive.ui.home.live.adapter.BannedListAdapter;
import com.ixvera.shaobeilive.ui.home.live.bean.BannedBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class HXBannedListFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<BannedBean> {
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Created once in initRecyclerView and refilled by every response.
     */
    private BannedListAdapter mAudienceListAdapter;
    /**
     * Set on the first successful response and never reset, so later visibility changes reload the
     * list only after one load has succeeded.
     */
    private boolean isFirst = false;

    /**
     * Depends on the fragment being created through newInstance, otherwise there are no arguments
     * to read.
     */
    private int getLiveId() {
        return getArguments().getInt("live_id");
    }

    public static HXBannedListFragment newInstance(int live_id) {
        HXBannedListFragment fragment = new HXBannedListFragment();
        Bundle args = new Bundle();
        args.putInt("live_id", live_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent; the layout must provide the list, refresh and no-data ids
        // bound above.
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        //下拉刷新
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBannedListData();
            }
        });
        //上拉加载
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging: pull-up finishes at once and reports that no more data
                // exists.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(linearLayoutManager);
        mAudienceListAdapter = new BannedListAdapter(mContext);
        rlvLayout.setAdapter(mAudienceListAdapter);
        // Both flags are set before any data arrives, so every row is drawn in banned and host
        // mode from the first response on.
        mAudienceListAdapter.setBanned(true);
        mAudienceListAdapter.setCompere(true);
        mAudienceListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getBannedListData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing until the first request has succeeded, so the initial load is not repeated.
        if (isVisibleToUser && isFirst) {
            //相当于Fragment的onResume
            getBannedListData();
        }
    }

    /**
     * 禁言列表
     */
    private void getBannedListData() {
        // The parameter key here is "live_id", unlike the audience request, which sends the same
        // value as "id".
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_BANNER_LIST)
                .addParam("live_id", getLiveId())//直播ID
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // Set before the views are touched, so a later visibility change can
                        // reload even if this response left the list empty.
                        isFirst = true;
                        srfLayout.finishRefresh();
                        // An empty or unparsable body shows the no-data view and clears the
                        // adapter, so no old rows stay after the last user is unmuted.
                        List<BannedBean> list = JSONUtils.jsonString2Beans(data, BannedBean.class);
                        if (list != null && list.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mAudienceListAdapter.refreshList(list);
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                            mAudienceListAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures are logged and toasted, and the refresh spinner is stopped.
                        srfLayout.finishRefresh();
                        LogUtils.e("TAG", "GROUP_BANNER_LIST- " + msg);
                        toast(msg);
                    }

                    // A transport failure shows a fixed network-error toast instead of a server
                    // message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        srfLayout.finishRefresh();
                        LogUtils.e("TAG", "GROUP_BANNER_LIST- " + e.getMessage());
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Sets the label to unmute and the tapped user's id on the shared popup before showing it in
     * mode 4; the cast needs an HXLiveDetailsActivity host.
     */
    @Override
    public void onItemClick(View view, int position, BannedBean bean) {
        LiveSetPopup.getInstance(mContext).setTextView("解除禁言");
        LiveSetPopup.getInstance(mContext).setUserId(bean.getUser_id() + "");
        LiveSetPopup.getInstance(mContext).showPopWindow(((HXLiveDetailsActivity) mContext).rlltRoot, 4);
    }

    @Override
    public void onItemLongClick(View view, int position, BannedBean bean) {

    }
}
