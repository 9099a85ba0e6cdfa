/*
 * Shows one category of health-education articles as a paged list and opens an article when a row
 * is tapped. The category comes from the ExChangeTypeBean given to newInstance and kept in the
 * arguments, and each request sends its id as cate_id together with the page number in mPage.
 * Pull-to-refresh resets mPage to 1 and load-more raises it, and the one response handler reads
 * mPage to decide whether to replace the adapter's rows or append to them. initRecyclerView and
 * initRefreshLayout must run before getHealthyData, because the callbacks use the adapter and the
 * refresh control.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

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
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;
import com.ixvera.shaobeilive.ui.teaching.adapter.MyHealthAdapter;
import com.ixvera.shaobeilive.ui.teaching.bean.MyHealthBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HealthyTypeFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<MyHealthBean> {


    @BindView(R.id.rlv_exchange)
    RecyclerView rlvHealth;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MyHealthAdapter mMyHealthAdapter;
    /**
     * Reassigned on every successful response, so it holds only the most recent page; the adapter
     * keeps the accumulated rows.
     */
    private List<MyHealthBean> mMyHealthBeans = new ArrayList<>();

    /**
     * One-based page index sent as page. A value of 1 means the next response replaces the list,
     * and any larger value means it is appended.
     */
    private int mPage = 1;

    public HealthyTypeFragment() {
    }

    public static HealthyTypeFragment newInstance(ExChangeTypeBean bean) {
        HealthyTypeFragment fragment = new HealthyTypeFragment();
        Bundle bundle = new Bundle();
        // The bean must be Serializable to go into the Bundle, and getExChangeData reads it back
        // under the same key for every request.
        bundle.putSerializable("EXTRA_KEY_HOME", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ExChangeTypeBean getExChangeData() {
        return (ExChangeTypeBean) getArguments().getSerializable("EXTRA_KEY_HOME");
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
        // The adapter and the refresh listeners are created before the first request, because the
        // response callbacks call into mMyHealthAdapter and refreshLayout.
        initRecyclerView();

        initRefreshLayout();

        getHealthyData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvHealth.setLayoutManager(manager);
        mMyHealthAdapter = new MyHealthAdapter(mContext);
        rlvHealth.setAdapter(mMyHealthAdapter);
        mMyHealthAdapter.setOnItemClickListener(this);

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(layout -> {
            // Example: after two load-mores mPage is 3; a pull-to-refresh sets it back to 1, so
            // the response replaces every row instead of appending.
            mPage = 1;
            getHealthyData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the request is sent, so the callback sees the new value
            // and takes the append branch.
            mPage++;
            getHealthyData();
        });
    }


    private void getHealthyData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_LIBRAY)
                .addParam("page", mPage)
                .addParam("cate_id", getExChangeData().getId())
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A null parse result falls into the same branches as an empty list,
                        // because of the null and size checks below.
                        mMyHealthBeans = JSONUtils.jsonString2Beans(data, MyHealthBean.class);
                        if (mPage == 1) {
                            // The refresh spinner is stopped whether or not any rows arrived.
                            refreshLayout.finishRefresh();
                            if (mMyHealthBeans != null && mMyHealthBeans.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                // Re-enables load-more after an earlier page had marked the end,
                                // for example on a refresh after the list was scrolled to its end.
                                refreshLayout.resetNoMoreData();
                                mMyHealthAdapter.refreshList(mMyHealthBeans);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page removes the old rows, shows the empty view
                                // and blocks load-more until a later non-empty first page resets
                                // it.
                                mMyHealthAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // On later pages the empty view is left untouched; an empty or null
                            // page only marks the end of the list.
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
                        // A failed first page is shown as an empty list, and a failed later page
                        // is treated as the end of the list.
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
                        // Transport failures get the same handling as server errors in onError.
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
    public void onItemClick(View view, int position, MyHealthBean bean) {
        Bundle bundle = new Bundle();
        // ArticleActivity receives the tag libray and the row's id converted to a String.
        bundle.putString("change", "libray");
        bundle.putString("id", "" + bean.getId()
        );
        MyApplication.openActivity(mContext, ArticleActivity.class, bundle);

    }

    @Override
    public void onItemLongClick(View view, int position, MyHealthBean bean) {

    }

}
