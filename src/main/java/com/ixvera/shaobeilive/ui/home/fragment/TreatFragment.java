/*
 * Lists treatment entries fetched from the server for one category, then either hands a picked
 * entry back to the calling screen or opens it as an article. initView binds the list, wires row
 * clicks and calls refresh(), which posts the category to the home-treat endpoint. refresh(String)
 * sends the same category with a search term. Both share mTreatBean and mTreatAdapter, and each
 * response replaces both the stored list and the shown rows. The pull-to-refresh and load-more
 * gestures make no request.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.adapter.TreatAdapter;
import com.ixvera.shaobeilive.ui.home.bean.TreatBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 诊治
 */
public class TreatFragment extends LazyBaseFragments {


    @BindView(R.id.rlv_treat)
    RecyclerView rlvTreat;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Reads the "code" argument, or 0 when it is absent, which chooses the row click mode. This is
     * a different key from the "type" argument that becomes mType.
     */
    public int getType() {
        return getArguments().getInt("code", 0);
    }

    /**
     * Holds the last parsed response; each success overwrites it, so it never accumulates pages.
     */
    private List<TreatBean> mTreatBean = new ArrayList<>();
    private TreatAdapter mTreatAdapter;
    /**
     * Category id sent as the "cate" parameter, set once in initView.
     */
    private int mType;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_treat, null);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        // Must be read before refresh() below, since the request sends mType as "cate".
        mType = getArguments().getInt("type");
        rlvTreat.setLayoutManager(new LinearLayoutManager(mContext));
        mTreatAdapter = new TreatAdapter(mContext);
        rlvTreat.setAdapter(mTreatAdapter);
        mTreatAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<TreatBean>() {
            @Override
            public void onItemClick(View itemView, int position, TreatBean itemData) {
                // With code 1 the hosting activity acts as a picker: the title and id go back as
                // an OK result and the activity closes. The id is converted to a string, so an id
                // of 42 is sent as "42". Any other value, including the default 0, opens the
                // article screen instead.
                if (getType() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("title", itemData.getTitle());
                    intent.putExtra("id", itemData.getId() + "");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Bundle bundle = new Bundle();
                    // "change" tells the article screen which kind of content the id belongs to.
                    bundle.putString("change", "treat");
                    bundle.putString("id", itemData.getId() + "");
                    MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position, TreatBean itemData) {

            }
        });
        // Loads the first list as soon as the views are ready, rather than in initData.
        refresh();
    }

    @Override
    public void initData() {
    }

    private void initRefreshLayout() {
        // Both gestures only close their indicators at once; the list is reloaded only through
        // refresh() or refresh(String).
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore());
    }

    /**
     * Sends the category plus query as "search"; query is string-concatenated, so any value, null
     * included, becomes its text form. Unlike refresh(), success does not finish the refresh
     * indicator or touch the no-more-data state.
     */
    public void refresh(String query) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_TREAT)
                .addParam("cate", mType + "")
                .addParam("search", query + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mTreatBean = JSONUtils.jsonString2Beans(result, TreatBean.class);
                        // A null parse keeps the old rows. A non-null list, even an empty one, is
                        // passed to refreshList and the empty view is hidden.
                        if (mTreatBean != null) {
                            mTreatAdapter.refreshList(mTreatBean);
                            llytNoData.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errMsg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On a server error or a network failure the rows are cleared and the
                        // empty view shown, so old results never stay beside it.
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        mTreatAdapter.clear();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        mTreatAdapter.clear();
                    }
                });
    }


    /**
     * Reloads the whole category without a search term, replacing all rows.
     */
    public void refresh() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_TREAT)
                .addParam("cate", mType + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mTreatBean = JSONUtils.jsonString2Beans(result, TreatBean.class);
                        refreshLayout.finishRefresh();
                        // Null and empty both count as no data: the rows are cleared, the empty
                        // view is shown and load-more is marked finished. A non-empty list first
                        // resets that mark so loading can resume.
                        if (mTreatBean != null && mTreatBean.size() > 0) {
                            refreshLayout.resetNoMoreData();
                            mTreatAdapter.refreshList(mTreatBean);
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            mTreatAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errMsg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        mTreatAdapter.clear();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        mTreatAdapter.clear();
                    }
                });
    }
}
