/*
 * mPage is the paging state shared by the listeners and the callbacks. Pull-to-refresh resets it
 * to 1, load-more increments it, and getRecord() sends whatever value it holds. Each response is
 * handled as a first page or an appended page according to mPage when the response arrives. A null
 * or empty list marks the end of the data; a non-empty list re-enables load-more. onLoadFailed()
 * handles both server errors and network failures. On page 1 it empties the list and shows the
 * no-data view; on a later page it stops further loading.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.ConVersionRecordAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.ConVersionRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 兑换记录: the points-mall exchanges, a page at a time.
 */
public class ConVersionRecordActivity extends BaseActivity {

    @BindView(R.id.rlv_record)
    RecyclerView rlvRecord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private ConVersionRecordAdapter mAdapter;
    /**
     * Pages are numbered from 1; the value 1 means "replace the list" when the response is
     * handled.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("兑换记录");
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ConVersionRecordAdapter(mContext);
        rlvRecord.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The page is reset before the request, so the response is treated as a fresh first
            // page.
            mPage = 1;
            getRecord();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is incremented before the request; for example, going from 2 to 3 fetches
            // page 3, and that page is appended.
            mPage++;
            getRecord();
        });
        // The initial load asks for page 1 without the pull animation; finishRefresh() in the
        // callback still runs.
        getRecord();
    }

    private void getRecord() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_CONVERSION_RECORD)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ConVersionRecordBean> list = JSONUtils.jsonString2Beans(data, ConVersionRecordBean.class);
                        // A null result from parsing is treated the same as an empty page.
                        boolean empty = list == null || list.isEmpty();
                        // This branch reads mPage as it stands when the response arrives, not as
                        // it was when the request was sent.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            llytNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                            mAdapter.refreshList(list);
                        } else {
                            refreshLayout.finishLoadMore();
                            mAdapter.appendToList(list);
                        }
                        // An empty page, for example page 3 returning [], disables further
                        // load-more. The reset on a non-empty page lets load-more work again after
                        // a refresh that follows reaching the end.
                        if (empty) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onLoadFailed();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onLoadFailed();
                    }
                });
    }

    private void onLoadFailed() {
        // On page 1 the old rows are cleared so the no-data view is not shown on top of stale
        // records.
        if (mPage == 1) {
            refreshLayout.finishRefresh();
            mAdapter.clear();
            llytNoData.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.finishLoadMore();
            // After a failed later page, load-more stays off until a successful, non-empty
            // response resets it.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
