/*
 * Shows the user's collected videos of one type in a two-column grid. It reloads the whole list
 * from the favourites endpoint on every resume and on every pull-to-refresh. The type comes from
 * the arguments bundle written by newInstance and is sent as the "type" form parameter. Each
 * response either fills the adapter and hides the empty view, or clears the adapter and shows the
 * empty view. Every callback stops the refresh spinner.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.mine.adapter.CollectVideoAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.CollectVideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 收藏-视频
 *
 */

public class CollectVideoFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private CollectVideoAdapter mCollectVideoAdapter;


    /**
     * Reads the value stored by newInstance, so the fragment must be created through newInstance
     * for the arguments bundle to exist.
     */
    private int getType() {

        return getArguments().getInt("type");
    }

    /**
     * Factory that stores the collection type under the "type" key, which getType reads for each
     * request.
     */
    public static CollectVideoFragment newInstance(int type) {
        CollectVideoFragment collectVideoFragment = new CollectVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectVideoFragment.setArguments(bundle);
        return collectVideoFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with no parent, so the layout params of the XML root are not applied against a
        // container.
        return inflater.inflate(R.layout.layout_recyclerview_12, null);
    }

    @Override
    public void initView() {
        // Sets up the grid and its adapter first, because every request callback writes into
        // mCollectVideoAdapter.
        initRecyclerLayout();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning from another screen shows the current favourites
        // without a manual refresh.
        getCollectData();
    }

    @Override
    public void initData() {

    }

    /**
     * RecyclerView 相关
     */
    private void initRecyclerLayout() {
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rlvLayout.setLayoutManager(manager);
        mCollectVideoAdapter = new CollectVideoAdapter(mContext);
        rlvLayout.setAdapter(mCollectVideoAdapter);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCollectData();
            }
        });
        // The whole list arrives in one request, so load-more ends at once and marks that no
        // further data exists.
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    //获取列表
    private void getCollectData() {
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
                        // The response data is parsed into a list that replaces the adapter
                        // contents. A non-empty list hides the empty view; otherwise the adapter
                        // is cleared and the empty view is shown.
                        List<CollectVideoBean> list = JSONUtils.jsonString2Beans(data, CollectVideoBean.class);
                        if (list.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mCollectVideoAdapter.refreshList(list);
                        } else {
                            //暂无列表
                            llytNoData.setVisibility(View.VISIBLE);
                            mCollectVideoAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error shows its message, then takes the same empty-state path
                        // as a network failure.
                        toast(msg);
                        srfLayout.finishRefresh();
                        mCollectVideoAdapter.clear();
                        //暂无列表
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows no message; it only stops the spinner and falls
                        // back to the empty view.
                        srfLayout.finishRefresh();
                        mCollectVideoAdapter.clear();
                        //暂无列表
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

}
