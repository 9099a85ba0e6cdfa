/*
 * Shows a paged, searchable list of collected questionnaires. initData wires the RecyclerView to a
 * GatherAdapter, hooks up pull-to-refresh, load-more and the keyboard search action, then fetches
 * page 1. Every fetch goes through getGathData, which posts the current mPage and the search box
 * text. Its callback reads mPage again to decide whether to replace the list (page 1) or append to
 * it (later pages). mPage and isLoading are shared state: the listeners set them before each
 * request and the callback reads mPage when the reply arrives.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.GatherAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.GatherBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 问卷收集
 */
public class GatherActivity extends BaseActivity {

    @BindView(R.id.rlv_gather)
    RecyclerView rlvGather;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Holds only the most recently parsed page; each successful reply overwrites it before it goes
     * to the adapter, which keeps the accumulated rows.
     */
    private List<GatherBean> mGatherBean = new ArrayList<>();
    private GatherAdapter mGatherAdapter;

    /**
     * 1-based page number sent as "page"; 1 means the reply replaces the list, anything higher
     * means it is appended.
     */
    private int mPage = 1;
    /**
     * Passed to the request builder's isLoading option. It starts true, and the refresh and
     * load-more listeners set it to false with nothing setting it back, so a search made before
     * any pull gesture still sends true.
     */
    private boolean isLoading = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gather;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("问卷收集");
        initRefreshLayout();
        rlvGather.setLayoutManager(new LinearLayoutManager(mContext));
        mGatherAdapter = new GatherAdapter(mContext);
        rlvGather.setAdapter(mGatherAdapter);
        // The first load uses page 1 and whatever the search box holds at this moment.
        getGathData();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 只在软键盘点击搜索时触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search starts again from the first page and replaces the list.
                    mPage = 1;
                    getGathData();
                    return true;
                }
                return false;
            }
        });
    }

    private void getGathData() {
        // The text is read at send time, so refresh and load-more pages keep applying the current
        // search filter.
        String search = edtSearch.getText().toString();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_QUESTION)
                .addParam("page", mPage + "")
                .addParam("search", search + "")
                .post()
                .json()
                .isLoading(isLoading)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null parse result is handled the same as an empty list below.
                mGatherBean = JSONUtils.jsonString2Beans(result, GatherBean.class);
                // Example: page 1 with 10 rows replaces the list and resets the no-more-data
                // state; page 2 with 0 rows then only marks the footer as having no more data and
                // leaves the 10 rows shown.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if ((mGatherBean==null||mGatherBean.size() <= 0)) {
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        rlvGather.setVisibility(View.GONE);
                        llytNoData.setVisibility(View.VISIBLE);
                    } else {
                        // Re-enables load-more after an earlier empty page had switched it off.
                        refreshLayout.resetNoMoreData();
                        mGatherAdapter.refreshList(mGatherBean);
                        llytNoData.setVisibility(View.GONE);
                        rlvGather.setVisibility(View.VISIBLE);
                        llytNoData.setVisibility(View.GONE);
                    }

                } else {
                    refreshLayout.finishLoadMore();
                    if ((mGatherBean==null||mGatherBean.size() <= 0)) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.resetNoMoreData();
                        mGatherAdapter.appendToList(mGatherBean);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                // The server message is shown on every error, and the page-1 branch also empties
                // the adapter so rows from an earlier search don't remain.
                toast(error);
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mGatherAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Only an error on the first page hides the list; items already loaded stay visible.
                if (mPage == 1) {
                    rlvGather.setVisibility(View.GONE);
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows no message; on page 1 it clears the list and shows the
                // empty view, on later pages it only stops loading more.
                if (mPage== 1) {
                    refreshLayout.finishRefresh();
                    mGatherAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (mPage == 1) {
                    rlvGather.setVisibility(View.GONE);
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //刷新控件的处理
    private void initRefreshLayout() {
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts from page 1 so that the reply replaces the adapter contents.
            mPage = 1;
            isLoading = false;
            getGathData();
        });
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is advanced before the request, so the callback sees a value above 1 and
            // appends.
            mPage++;
            isLoading = false;
            getGathData();
        });
    }
}
