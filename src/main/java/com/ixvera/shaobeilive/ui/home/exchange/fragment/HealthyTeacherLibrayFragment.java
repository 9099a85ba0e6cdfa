/*
 * Shows a paged pull-to-refresh list of items from HEALTH_LIBRAY for one category and returns the
 * tapped item to the calling activity. initData sets up the RecyclerView and the refresh
 * listeners, then requests page 1. getHealthyData sends mPage and cate_id as JSON, and its
 * callbacks compare mPage with 1 to either replace or append the adapter's list. Tapping an item
 * puts its title and id into a result Intent with RESULT_OK and finishes the host activity, so the
 * screen works as a picker.
 */
package com.ixvera.shaobeilive.ui.home.exchange.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.teaching.adapter.MyHealthAdapter;
import com.ixvera.shaobeilive.ui.teaching.bean.MyHealthBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** 健康知识库
 */
public class HealthyTeacherLibrayFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<MyHealthBean> {
    @BindView(R.id.rlv_exchange)
    RecyclerView rlvExchange;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rllt_layout)
    RelativeLayout rlltLayout;
    /**
     * 1-based page counter shared by the refresh and load-more listeners and read by the response
     * callbacks.
     */
    private int mPage = 1;
    private MyHealthAdapter mMyHealthAdapter;
    /**
     * Holds only the most recently parsed page, replaced on each successful response; it is not
     * the full list on screen.
     */
    private List<MyHealthBean> mMyHealthBeans = new ArrayList<>();

    /**
     * The cateId given here is sent as cate_id on every request.
     */
    public static HealthyTeacherLibrayFragment newInstance(int cateId) {
        HealthyTeacherLibrayFragment fragment = new HealthyTeacherLibrayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cateId", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getCateId() {
        return getArguments().getInt("cateId");
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRecyclerView();
        initRefreshLayout();
        getHealthyData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvExchange.setLayoutManager(layoutManager);
        mMyHealthAdapter = new MyHealthAdapter(mContext);
        rlvExchange.setAdapter(mMyHealthAdapter);
        mMyHealthAdapter.setOnItemClickListener(this);
    }


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getHealthyData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getHealthyData();
        });
    }


    private void getHealthyData() {
        // Parameters go out as a JSON body, with the current page and the category id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_LIBRAY)
                .addParam("page", mPage)
                .addParam("cate_id", getCateId())
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A null parse result is treated the same as an empty page by the size
                        // checks below.
                        mMyHealthBeans = JSONUtils.jsonString2Beans(data, MyHealthBean.class);
                        // On page 1, finishRefresh always runs first. A non-empty page calls
                        // resetNoMoreData so load-more works again after an earlier end-of-data,
                        // and it replaces the list. An empty page clears the list, shows the empty
                        // view and disables load-more.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mMyHealthBeans != null && mMyHealthBeans.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                refreshLayout.resetNoMoreData();
                                mMyHealthAdapter.refreshList(mMyHealthBeans);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mMyHealthAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // For a later page, the load-more spinner always stops; for example,
                            // mPage 2 with ten items appends them, while mPage 2 with none marks
                            // no more data.
                            refreshLayout.finishLoadMore();
                            if (mMyHealthBeans != null && mMyHealthBeans.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mMyHealthAdapter.appendToList(mMyHealthBeans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // No message is shown on error. Page 1 clears the list and shows the empty
                        // view, and a later page stops the spinner and disables further load-more.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mMyHealthAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures get the same handling as onError.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mMyHealthAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position, MyHealthBean entity) {
        // The result carries the title and the id converted to a String.
        Intent intent = new Intent();
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("id", entity.getId() + "");
        // setResult comes before finish so the result reaches the activity that started the host.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, MyHealthBean entity) {

    }

}
