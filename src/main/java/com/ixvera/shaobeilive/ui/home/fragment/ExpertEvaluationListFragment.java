/*
 * Shows a list of expert evaluations from one endpoint, filtered by a status taken from the "type"
 * argument, and opens a record detail screen on tap. initData normalises that argument, sets up
 * the RecyclerView and adapter, turns load-more off and makes the first request. Pull-to-refresh
 * sets mPage to 1 and repeats the request. The callback reads mPage to choose between replacing
 * and appending the list, and to show or hide the empty view.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.activity.RecordDetailActivity;
import com.ixvera.shaobeilive.ui.home.adapter.ExpertEvaluationAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExpertEvaluationBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @desc : 最新专家评测 和  我的
 */

public class ExpertEvaluationListFragment extends LazyBaseFragments implements OnRefreshLoadMoreListener, AFinalRecyclerViewAdapter.OnItemClickListener<ExpertEvaluationBean> {
    /**
     * Fields here are assigned by ExpertEvaluationListFragment_ViewBinding.
     */
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rlv_subscribe)
    RecyclerView rlvSubscribe;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Not sent to the server; it only steers how the callback applies the reply, with 1 meaning
     * replace and higher meaning append.
     */
    private int mPage = 1;
    private ExpertEvaluationAdapter mExpertEvaluationAdapter;
    /**
     * Holds the list parsed from the latest successful reply; it is reassigned on each one.
     */
    private List<ExpertEvaluationBean> mExpertEvaluationBean = new ArrayList<>();
    /**
     * Status filter sent with the request; after initData it is always "0" or "1".
     */
    private String type;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_expert_evaluation_list, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Any value other than "0" becomes "1", including a missing key (null); for example, "2"
        // becomes "1".
        type = getArguments().getString("type");

        if ("0".equals(type)) {
            type = "0";
        } else {
            type = "1";
        }

        // This fragment handles both the refresh and load-more callbacks itself.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rlvSubscribe.setLayoutManager(new LinearLayoutManager(mContext));
        mExpertEvaluationAdapter = new ExpertEvaluationAdapter(mContext);
        rlvSubscribe.setAdapter(mExpertEvaluationAdapter);
        mExpertEvaluationAdapter.setOnItemClickListener(this);
        // Load-more is switched off here and nothing shown turns it back on, so only
        // pull-to-refresh reloads the list.
        refreshLayout.setEnableLoadMore(false);
        // The first load runs once from initData, not on every resume.
        getExpertEvaluationList();
    }

    private void getExpertEvaluationList() {
        // The request carries only the status; the page number is not part of it.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.V2_STYLE_INDEX)
                .addParam("status", type + "")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Each outcome dismisses the shared loading dialog before touching the list.
                StyledDialogUtils.getInstance().dismissLoading();
                // Takes the "data" field out of the whole response; if it is empty, the list is
                // treated as having no entries.
                String data = JSONUtils.getNoteJson(result, "data");
                // The data field is pulled out of the whole response; if it is empty, the reply is
                // handled as having no entries.
                if (!StringUtils.isEmpty(data)) {
                    mExpertEvaluationBean = JSONUtils.jsonString2Beans(data, ExpertEvaluationBean.class);
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                        // A non-empty page resets the no-more-data flag so load-more can run
                        // again. An empty or unparsable page 1 shows the empty view and marks that
                        // there is no more data.
                        if (mExpertEvaluationBean != null && mExpertEvaluationBean.size() > 0) {
                            refreshLayout.resetNoMoreData();
                            mExpertEvaluationAdapter.refreshList(mExpertEvaluationBean);
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (mExpertEvaluationBean != null && mExpertEvaluationBean.size() > 0) {
                            refreshLayout.resetNoMoreData();
                            mExpertEvaluationAdapter.appendToList(mExpertEvaluationBean);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    llytNoData.setVisibility(View.VISIBLE);
                    mExpertEvaluationAdapter.clear();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Errors and network failures are handled alike. Page 1 clears the list; a later
                // page both finishes load-more and marks no more data, and mPage is not stepped
                // back.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mExpertEvaluationAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mExpertEvaluationAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raising mPage makes the reply append to the list instead of replacing it.
        mPage++;
        getExpertEvaluationList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getExpertEvaluationList();
    }

    @Override
    public void onItemClick(View view, int position, ExpertEvaluationBean bean) {
        Bundle bundle = new Bundle();
        // Sends the evaluation id as "data_key" together with type "1" to RecordDetailActivity.
        bundle.putString("data_key", bean.getId() + "");
        bundle.putString("type", "1");
        MyApplication.openActivity(mContext, RecordDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position, ExpertEvaluationBean bean) {

    }
}
