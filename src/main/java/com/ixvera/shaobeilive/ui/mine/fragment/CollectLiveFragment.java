/*
 * Shows the user's saved live entries in a two-column grid that reloads on pull-to-refresh. The
 * type given to newInstance is kept in the arguments bundle and sent with every list request, so
 * one class can serve different saved-item types. initView creates the adapter and the refresh
 * callbacks, and initData sends the first request. The response callbacks write into that adapter
 * and those views, so initView must run before any response arrives. Each successful response
 * replaces the whole list; there is no paging. Tapping an item opens a detail screen for that
 * entry's id.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveNoStartedDetailActivity;
import com.ixvera.shaobeilive.ui.mine.adapter.CollectLiveAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.CollectLiveBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 描述:我的直播收藏
 */
public class CollectLiveFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<CollectLiveBean> {


    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Created in initRecyclerView; every response callback and item click goes through it.
     */
    private CollectLiveAdapter mCollectLiveAdapter;

    /**
     * Reads the value stored by newInstance. A fragment built without that factory has no
     * arguments bundle, and getArguments() then returns null.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    /**
     * Keeps the type in the arguments bundle, which the fragment system restores when it recreates
     * the fragment, unlike a constructor field.
     */
    public static CollectLiveFragment newInstance(int type) {
        CollectLiveFragment collectLiveFragment = new CollectLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectLiveFragment.setArguments(bundle);
        return collectLiveFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the view is not attached here.
        return inflater.inflate(R.layout.layout_recyclerview_12, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // A span count of 2 places items side by side in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rlvLayout.setLayoutManager(gridLayoutManager);
        mCollectLiveAdapter = new CollectLiveAdapter(mContext);
        rlvLayout.setAdapter(mCollectLiveAdapter);
        mCollectLiveAdapter.setOnItemClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down repeats the same full request, and the callbacks stop the refresh
                // indicator.
                getData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each pull-up ends at once and is marked as having no more data, because the
                // request carries no page number.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Posts the type as a form field to the favourites list endpoint. The result arrives later in
     * one of three callbacks, and each one calls finishRefresh so the pull-down indicator stops
     * whatever the outcome.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FAV_LIST)
                .addParam("type", getType())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        srfLayout.finishRefresh();
                        List<CollectLiveBean> collectLiveBeans = JSONUtils.jsonString2Beans(data, CollectLiveBean.class);
                        // Assumes the parser returns a list; a null result would throw here. On
                        // empty, the old items are cleared and the no-data view shows.
                        if (collectLiveBeans.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mCollectLiveAdapter.refreshList(collectLiveBeans);
                        } else {
                            // The empty view is shown here and hidden again after a later
                            // success that returns items.
                            mCollectLiveAdapter.refreshList(collectLiveBeans);
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-reported errors show their message, while transport failures
                        // below stay silent. In both cases the adapter is left untouched and the
                        // no-data view is made visible.
                        toast(msg);
                        srfLayout.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srfLayout.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position, CollectLiveBean collectLiveBean) {
        Bundle bundle = new Bundle();
        // The detail screen gets the saved entry's numeric id and a fixed status of 3, whatever
        // the entry itself holds.
        bundle.putInt("id", collectLiveBean.getId());
        bundle.putInt("status", 3);
        MyApplication.openActivity(mContext, LiveNoStartedDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position, CollectLiveBean item) {

    }
}
