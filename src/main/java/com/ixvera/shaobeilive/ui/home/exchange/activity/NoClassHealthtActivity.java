/*
 * Loads the health library page by page into MyHealthAdapter and hands one tapped item back to the
 * caller. initData wires the list, the refresh and load-more listeners, and the first request.
 * Each listener changes the shared mPage and then calls getHealthyData. The reply handler and
 * finishLoad read mPage again when the reply arrives, and that value alone decides whether the
 * list is replaced (page 1) or appended to. A failed or empty reply ends the current refresh or
 * load-more, so the spinner stops.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.teaching.adapter.MyHealthAdapter;
import com.ixvera.shaobeilive.ui.teaching.bean.MyHealthBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Link picker of PublishArticleActivity ([tv_healthy], request 1002): the health library
 * (HEALTH_LIBRAY) across all categories, paged; a tapped article is handed back as the result
 * extras "title" and "id" (a string), which the caller inserts as a link of category "1".
 */
public class NoClassHealthtActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<MyHealthBean> {
    @BindView(R.id.rlv_exchange)
    RecyclerView rlvExchange;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as "page". It starts at 1, goes back to 1 on pull-to-refresh and rises by one on
     * load-more, e.g. 1 then 2 then 3. Nothing lowers it after a failed page.
     */
    private int mPage = 1;
    private MyHealthAdapter mMyHealthAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_class_healtht;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("健康知识库");
        rlvExchange.setLayoutManager(new LinearLayoutManager(mContext));
        mMyHealthAdapter = new MyHealthAdapter(mContext);
        rlvExchange.setAdapter(mMyHealthAdapter);
        mMyHealthAdapter.setOnItemClickListener(this);
        // Pull-to-refresh restarts from page 1, so the reply replaces the whole list.
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            getHealthyData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Raised before the request is sent, so the reply takes the append branch.
            mPage++;
            getHealthyData();
        });
        getHealthyData();
    }

    private void getHealthyData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_LIBRAY)
                .addParam("page", mPage)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<MyHealthBean> beans = JSONUtils.jsonString2Beans(data, MyHealthBean.class);
                        // mPage is read when the reply arrives, not when the request was sent.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (beans != null && beans.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                // Clears a no-more-data state left by an earlier last page, so
                                // load-more works again after a refresh.
                                refreshLayout.resetNoMoreData();
                                mMyHealthAdapter.refreshList(beans);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mMyHealthAdapter.clear();
                                // An empty first page shows the empty view and turns load-more
                                // off.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (beans != null && beans.size() > 0) {
                                mMyHealthAdapter.appendToList(beans);
                            } else {
                                // A null or empty later page counts as the end of the list; mPage
                                // keeps the number of that empty page.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        finishLoad();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishLoad();
                    }
                });
    }

    /**
     * Called from both onError and onFailure. On page 1 the list is emptied and the empty view is
     * shown. On a later page the loaded items stay and load-more is turned off.
     */
    private void finishLoad() {
        if (mPage == 1) {
            llytNoData.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            mMyHealthAdapter.clear();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onItemClick(View view, int position, MyHealthBean entity) {
        Intent intent = new Intent();
        intent.putExtra("title", entity.getTitle());
        // The id goes back as a string, e.g. 42 becomes "42".
        intent.putExtra("id", entity.getId() + "");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position, MyHealthBean entity) {

    }
}
