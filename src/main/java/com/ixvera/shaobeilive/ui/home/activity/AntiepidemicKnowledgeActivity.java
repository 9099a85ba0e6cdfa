/*
 * Shows a paged list of anti-epidemic knowledge items that is filled from the server and opens an
 * article screen when an item is tapped. The list type and screen title come from intent extras.
 * Pull-to-refresh and load-more both call the same request method, and mPage selects the page. The
 * loadType argument decides whether results replace the list (1) or are appended (2), and it also
 * sets the empty view and the no-more-data state.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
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

public class AntiepidemicKnowledgeActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<AntiepidemicKnowledgeBean> {
    @BindView(R.id.rlv_online_consultation)
    RecyclerView rlvOnlineConsutaion;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AntiepidemicKnowledgeAdapater mAdapter;
    /**
     * Page index sent with each request: refresh resets it to 1 and load-more increments it before
     * asking.
     */
    private int mPage = 1;
    /**
     * Holds only the most recently fetched page, not the whole list shown; the adapter keeps the
     * accumulated items.
     */
    private List<AntiepidemicKnowledgeBean> mBeanList = new ArrayList<>();
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.iv_right_search)
    ImageView ivRightSearch;

    /**
     * Both values are replaced by the intent extras in initData; the empty defaults only last
     * until then.
     */
    private String mType = "", mTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_consultation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        // Uses a fixed default title when no title extra was passed.
        if (!StringUtils.isEmpty(mTitle)) {
            initTitle(mTitle + "");
        } else {
            initTitle("防疫基本知识");
        }
        ivRightSearch.setVisibility(View.VISIBLE);
        ivRightSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The listeners and the adapter are set up before the first request, because its callbacks
        // use refreshLayout and mAdapter.
        initRefreshLayout();
        initRecyclerView();
        // The first load counts as a refresh, so an empty result shows the no-data view at once.
        getAntiepidemicKnowledgeData(1);

    }

    /**
     * 防疫知识
     */
    private void getAntiepidemicKnowledgeData(int loadType) {
        // Requests the page in mPage for mType. For example, on open mPage=1 with loadType 1
        // replaces the list; two pull-ups request pages 2 and 3 with loadType 2 and append them; a
        // pull-down resets to page 1 and replaces everything.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_RESCUE_LIST)
                .addParam("type", mType + "")
                .addParam("page", mPage + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String retData, String msg) {
                        mBeanList = JSONUtils.jsonString2Beans(retData, AntiepidemicKnowledgeBean.class);
                        // On refresh, a non-empty page clears any earlier no-more-data flag; an
                        // empty page clears the adapter, shows the empty view and turns off
                        // further loading.
                        if (loadType == 1) {
                            refreshLayout.finishRefresh();
                            if (mBeanList != null && mBeanList.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                refreshLayout.resetNoMoreData();
                                mAdapter.refreshList(mBeanList);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (loadType == 2) {
                            refreshLayout.finishLoadMore();
                            if (mBeanList != null && mBeanList.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mAdapter.appendToList(mBeanList);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error on refresh leaves the list empty with the empty view
                        // shown; on load-more it keeps the current items and stops further paging.
                        if (loadType == 1) {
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
                        // A network failure is handled the same way as a server error.
                        if (loadType == 1) {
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

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvOnlineConsutaion.setLayoutManager(manager);
        mAdapter = new AntiepidemicKnowledgeAdapater(mContext);
        rlvOnlineConsutaion.setAdapter(mAdapter);
        // The activity itself handles item taps through onItemClick below.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化上下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Starting again from the first page, so the response replaces the adapter contents.
            mPage = 1;
            getAntiepidemicKnowledgeData(1);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // Incremented before the request, so with page 1 shown the call fetches page 2.
            mPage++;
            getAntiepidemicKnowledgeData(2);
        });
    }


    @Override
    public void onItemClick(View v, int pos, AntiepidemicKnowledgeBean antiepidemicKnowledgeBean) {
        Bundle bundle = new Bundle();
        // The article screen gets the mode "article" and the item id, which is passed as a string.
        bundle.putString("change", "article");
        bundle.putString("id", "" + antiepidemicKnowledgeBean.getId());
        MyApplication.openActivity(mContext, ArticleActivity.class, bundle);

    }

    @Override
    public void onItemLongClick(View v, int pos, AntiepidemicKnowledgeBean antiepidemicKnowledgeBean) {

    }
}
