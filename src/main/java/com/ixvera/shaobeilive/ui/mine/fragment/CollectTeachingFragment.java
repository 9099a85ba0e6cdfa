/*
 * Shows the user's saved teaching entries in a vertical list that reloads on pull-to-refresh. The
 * type from newInstance is kept in the arguments bundle and sent with each favourites-list
 * request. Every successful response replaces the whole list. There is no paging, so a pull-up
 * ends at once. Tapping an entry opens an article screen for its id.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.mine.adapter.CollectTeachingAdapter;
import com.ixvera.shaobeilive.ui.mine.adapter.CollectVideoAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.CollectTeachingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 描述:我的教学收藏
 */
public class CollectTeachingFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<CollectTeachingBean> {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private CollectVideoAdapter mCollectVideoAdapter;
    /**
     * Attached to the list in initRecyclerLayout; responses fill it and its clicks come back to
     * onItemClick.
     */
    private CollectTeachingAdapter mTeachingAdapter;

    /**
     * Reads the value stored by newInstance. getArguments() returns null if the fragment was
     * created without that factory.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    public static CollectTeachingFragment newInstance(int type) {
        CollectTeachingFragment collectTeachingFragment = new CollectTeachingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectTeachingFragment.setArguments(bundle);
        return collectTeachingFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The inflated layout must contain the three ids that the view binding looks up, or
        // binding throws.
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {
        initRecyclerLayout();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        getCollectData();
    }

    private void initRecyclerLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(linearLayoutManager);
        mTeachingAdapter = new CollectTeachingAdapter(mContext);
        rlvLayout.setAdapter(mTeachingAdapter);
        mTeachingAdapter.setOnItemClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reruns the full request, and the response replaces the list rather
                // than adding to it.
                getCollectData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pull-up is answered at once with no more data, because the request carries no
                // page number.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Posts the type as a form field. Each of the three callbacks stops the refresh indicator, so
     * it halts on success, server error or transport failure alike.
     */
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
                        // An empty result clears the adapter and shows the no-data view.
                        List<CollectTeachingBean> collectTeachingBeans = JSONUtils.jsonString2Beans(data, CollectTeachingBean.class);
                        if (collectTeachingBeans.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mTeachingAdapter.refreshList(collectTeachingBeans);
                        } else {
                            mTeachingAdapter.refreshList(collectTeachingBeans);
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors show their message, and network failures below do not.
                        // Both leave the current items in place and make the no-data view visible.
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
    public void onItemClick(View view, int position, CollectTeachingBean collectTeachingBean) {
        Bundle bundle = new Bundle();
        // The article screen receives a fixed change value and the id as a string. Concatenating
        // with an empty string turns the numeric id, for example 42, into "42".
        bundle.putString("change", "libray");
        bundle.putString("id", collectTeachingBean.getId() + "");
        MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position, CollectTeachingBean item) {

    }
}
