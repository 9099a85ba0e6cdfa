/*
 * Lists the user's saved meeting sessions in a vertical list that loads one page at a time. mPage
 * is the state shared by the refresh listeners and the response handlers. A pull-down resets it to
 * 1, a pull-up raises it, and the handler checks it to decide whether to replace or extend the
 * list. An empty or failed first page clears the list and shows the no-data view. An empty or
 * failed later page keeps the shown items and only ends further loading.
 */
package com.ixvera.shaobeilive.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.SessionAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.SessionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 描述:我的会议收藏
 */
public class CollectMeetingFragment extends LazyBaseFragments {


    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * The page sent with the next request; it starts at 1. The callbacks read it to tell a first
     * load from a load-more.
     */
    private int mPage = 1;
    private SessionAdapter mSessionAdapter;

    /**
     * Stores the type under the key that getType reads back.
     */
    public static CollectMeetingFragment newInstance(int type) {
        CollectMeetingFragment collectMeetingFragment = new CollectMeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectMeetingFragment.setArguments(bundle);
        return collectMeetingFragment;
    }

    private int getType() {
        return getArguments().getInt("type");
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview_12, null);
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
        mSessionAdapter = new SessionAdapter(mContext);
        rlvLayout.setAdapter(mSessionAdapter);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the handler treats the response as page 1 and
                // replaces the list.
                mPage = 1;
                getCollectData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the handler sees a page above 1 and appends. For
                // example, after the first load one pull-up asks for page 2 and the next for page
                // 3.
                mPage++;
                getCollectData();
            }
        });
    }

    private void getCollectData() {
        // Posts the page number with the request. Each callback first dismisses the shared loading
        // dialog, then branches on mPage.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_MY_COLLECT)
                .addParam("type", 3)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();

                        // A null result is checked below and treated the same as an empty list.
                        List<SessionBean> sessionBeans = JSONUtils.jsonString2Beans(data, SessionBean.class);

                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                            if (sessionBeans != null && sessionBeans.size() > 0) {
                                mSessionAdapter.refreshList(sessionBeans);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mSessionAdapter.clear();
                                // With nothing on page 1, the list is marked as having no more
                                // data, so pulling up does not ask for page 2.
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (sessionBeans != null && sessionBeans.size() > 0) {
                                // Ends the current load-more animation but leaves further loading
                                // open.
                                srfLayout.finishLoadMore();
                                mSessionAdapter.appendToList(sessionBeans);
                            } else {
                                // An empty later page marks the end of the data; the items already
                                // shown are kept.
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failed first page stops the refresh and clears any old items, while a
                        // failed later page keeps what is shown and ends paging.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            srfLayout.finishRefresh();
                            mSessionAdapter.clear();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Transport failures take the same path as server-reported errors.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            srfLayout.finishRefresh();
                            mSessionAdapter.clear();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
