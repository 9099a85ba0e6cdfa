/*
 * Shows a paged list of entries fetched from ADD_RESCUE_LIST with type 3, and returns the tapped
 * entry's title and id to the caller as the activity result. Pull-to-refresh resets mPage to 1 and
 * load-more increments it; both call getMedicineInformationData, whose callbacks branch on mPage
 * to either replace the list or append to it. mPage is the only paging state shared by the
 * listeners and the callbacks, and the no-data view is shown only when page one yields nothing,
 * errors or fails.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.AntiepidemicKnowledgeAdapater;
import com.ixvera.shaobeilive.ui.home.bean.AntiepidemicKnowledgeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 医学研究
 */
public class MedicalResearchActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<AntiepidemicKnowledgeBean> {


    @BindView(R.id.rlv_layout)
    RecyclerView rlvExchange;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Page sent with each request; 1 makes the callback replace the list, anything higher makes it
     * append.
     */
    private int mPage = 1;
    private AntiepidemicKnowledgeAdapater mAdapter;
    /**
     * Holds only the latest page parsed from the server; the adapter keeps the accumulated rows.
     */
    private List<AntiepidemicKnowledgeBean> mBeanList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("医学研究");
        initRecyclerView();
        initRefreshLayout();
        getMedicineInformationData();
    }
    private void initRecyclerView() {
        LinearLayoutManager linearManager = new LinearLayoutManager(mContext);
        rlvExchange.setLayoutManager(linearManager);
        mAdapter = new AntiepidemicKnowledgeAdapater(mContext);
        rlvExchange.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the callback replace the list rather than append.
            mPage = 1;
            getMedicineInformationData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; e.g. after pages 1 and 2 have loaded, a load-more
            // asks for page 3 and its items are appended.
            mPage++;
            getMedicineInformationData();
        });
    }
    /**
     * 获取数据
     */
    private void getMedicineInformationData() {
        // GET with type fixed at "3" and the current page number; the response string is parsed
        // into a list of AntiepidemicKnowledgeBean.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_RESCUE_LIST)
                .addParam("type", "3")
                .addParam("page", "" + mPage)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String content, String msg) {
                        mBeanList = JSONUtils.jsonString2Beans(content, AntiepidemicKnowledgeBean.class);
                        // Page one ends the refresh, then either shows the list and re-enables
                        // load-more, or clears it, shows the no-data view and marks that no more
                        // data exists.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (null != mBeanList && mBeanList.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                refreshLayout.resetNoMoreData();
                                mAdapter.refreshList(mBeanList);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A later page ends the load-more; an empty page is treated as the end
                            // and stops further loads, otherwise its items are added after the
                            // existing ones.
                            refreshLayout.finishLoadMore();
                            if (null != mBeanList && mBeanList.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mAdapter.appendToList(mBeanList);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error on page one empties the list and shows the no-data view;
                        // on a later page the shown items stay and load-more is stopped.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure is handled the same way as a server error.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, int postion, AntiepidemicKnowledgeBean bean) {
        // The result carries the title and the id as a string, read by the caller from the
        // returned intent.
        Intent intent = new Intent();
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("id", ""+bean.getId());
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onItemLongClick(View view, int postion, AntiepidemicKnowledgeBean bean) {

    }
}
