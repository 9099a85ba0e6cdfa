/*
 * Loads one page of live sessions for a given status from LIVE_LIST and shows them in a list with
 * pull-to-refresh and load-more, then opens a detail screen for a tapped item. newInstance stores
 * the status in the arguments, and getStatus reads it on every request. initView wires the refresh
 * layout and adapter that the request callbacks later use. mPage is the shared cursor: refresh and
 * becoming visible again reset it to 1, load-more increments it, and each callback branches on it
 * to replace the list, append to it, or end load-more. isFrish becomes true after any successful
 * response, which lets later visibility changes reload page one.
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
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveNoStartedDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.adapter.MyLiveDivisionAdpapter;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDivisionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MyLiveDivisionItemFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<LiveDivisionBean> {
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MyLiveDivisionAdpapter mMyLiveDivisionAdpapter;
    /**
     * Stays false until a request succeeds, so setUserVisibleHint does not reload before one load
     * has completed.
     */
    private boolean isFrish = false;


    /**
     * This is a 1-based page number. Callbacks read its value when the response arrives, not the
     * value that was sent.
     */
    private int mPage = 1;

    /**
     * The fragment must be created through newInstance. Without arguments, getArguments() returns
     * null and this call throws.
     */
    private int getStatus() {
        return getArguments().getInt("status");
    }

    /**
     * The status goes into the arguments Bundle rather than a field, because Android restores
     * arguments when it re-creates the fragment.
     */
    public static MyLiveDivisionItemFragment newInstance(int status) {
        MyLiveDivisionItemFragment fragment = new MyLiveDivisionItemFragment();
        Bundle argument = new Bundle();
        argument.putInt("status", status);
        fragment.setArguments(argument);
        return fragment;
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {

        // Both the listeners and the adapter must exist before any request returns, because the
        // callbacks call srfLayout and mMyLiveDivisionAdpapter directly.
        initRefreshLayout();
        initRecyclerLayout();


    }

    @Override
    public void initData() {
        getMyLiveData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page one each time the fragment becomes visible, but only after one request has
        // succeeded.
        if (isVisibleToUser && isFrish) {
            mPage = 1;
            getMyLiveData();
        }
    }

    /**
     * 列表
     */
    private void initRecyclerLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mMyLiveDivisionAdpapter = new MyLiveDivisionAdpapter(mContext);
        rlvLayout.setAdapter(mMyLiveDivisionAdpapter);
        mMyLiveDivisionAdpapter.setOnItemClickListener(this);
    }

    /**
     * 刷新
     */
    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success callback replace the adapter contents
                // instead of appending.
                mPage = 1;
                getMyLiveData();
            }
        });

        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, after pages 1 and 2 have
                // loaded this sends page 3, and an empty reply marks no more data while mPage
                // stays at 3.
                mPage++;
                getMyLiveData();
            }
        });
    }

    /**
     * Posts form fields: status from the arguments, fixed type 3 and cate 1, and the current page.
     */
    private void getMyLiveData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_LIST)
                .addParam("status", getStatus())
                .addParam("type", 3)
                .addParam("cate", 1)
                .addParam("page", mPage)
                .form().post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // Set even when the returned list is empty.
                        isFrish = true;
                        List<LiveDivisionBean> list = JSONUtils.jsonString2Beans(data, LiveDivisionBean.class);
                        // There are four outcomes. A non-empty page 1 replaces the rows and hides
                        // the empty view. A non-empty later page appends. An empty page 1 clears
                        // the rows and shows the empty view. An empty later page ends load-more
                        // with no more data.
                        if (list.size() > 0) {
                            //  获取到的数据长度
                            if (mPage == 1) {
                                srfLayout.finishRefresh();
                                llytNoData.setVisibility(View.GONE);
                                mMyLiveDivisionAdpapter.refreshList(list);
                            } else {
                                srfLayout.finishLoadMore();
                                mMyLiveDivisionAdpapter.appendToList(list);
                            }
                        } else {
                            if (mPage == 1) {
                                srfLayout.finishRefresh();
                                llytNoData.setVisibility(View.VISIBLE);
                                mMyLiveDivisionAdpapter.clear();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a page-1 server error, the empty view is shown but the adapter's
                        // existing rows are not cleared. On a later page, load-more is locked as
                        // if no data remained.
                        toast(msg);
                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure takes the same branches as onError, without a toast.
                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position, LiveDivisionBean bean) {
        Bundle bundle = new Bundle();
        // The detail screen receives the item id and a status of 3, whichever status this tab
        // lists.
        bundle.putInt("id", bean.getId());
        bundle.putInt("status", 3);
        // This shared static is written before the branch is chosen, even for combinations that
        // open no screen.
        Constants.LIVE_TYPE = bean.getLive_type();
        // Status 0 or 1 with live_type 2 opens HXLiveDetailsActivity. Status 0 with type 1 opens
        // LiveNoStartedDetailActivity. Status 1 with type 1 opens LiveDetailActivity. Any other
        // combination does nothing.
        if (bean.getStatus() == 0 && bean.getLive_type() == 2) {   //老版 未开始
            MyApplication.openActivity(mContext, HXLiveDetailsActivity.class, bundle);
        } else if (bean.getStatus() == 0 && bean.getLive_type() == 1) { //原生 未开始
            MyApplication.openActivity(mContext, LiveNoStartedDetailActivity.class, bundle);
        } else if (bean.getStatus() == 1 && bean.getLive_type() == 2) {    //老版 已结束
            MyApplication.openActivity(mContext, HXLiveDetailsActivity.class, bundle);
        } else if (bean.getStatus() == 1 && bean.getLive_type() == 1) {   //原声 已结束
            MyApplication.openActivity(mContext, LiveDetailActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, LiveDivisionBean bean) {

    }

}
