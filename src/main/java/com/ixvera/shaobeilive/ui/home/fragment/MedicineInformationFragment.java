/*
 * Shows a paged, vertically scrolling list of articles fetched with type 3, and opens the article
 * screen when a row is tapped. initData sets the refresh listeners, builds the adapter and sends
 * the first request. Pull-to-refresh resets mPage to 1 and load-more adds one before calling the
 * same request method. Each reply replaces the list on page 1 or is appended on later pages, and
 * the empty view appears when page 1 has no rows or fails.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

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
import com.ixvera.shaobeilive.ui.home.adapter.AntiepidemicKnowledgeAdapater;
import com.ixvera.shaobeilive.ui.home.bean.AntiepidemicKnowledgeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 受助药品的生活信息列表
 */
public class MedicineInformationFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<AntiepidemicKnowledgeBean> {
  @BindView(R.id.rlv_exchange)
  RecyclerView rlvExchange;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.llyt_no_data)
  LinearLayout llytNoData;
  /**
   * 页码
   */
  private int mPage = 1;
  /**
   * Holds only the latest parsed page; the adapter keeps the accumulated rows.
   */
  private List<AntiepidemicKnowledgeBean> mBeanList = new ArrayList<>();
  private AntiepidemicKnowledgeAdapater mAdapter;

  @Override
  public View bindLayout(LayoutInflater inflater) {
    return inflater.inflate(R.layout.layout_recyclerview, null);
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    initRefreshLayout();
    // The adapter must exist before the first request, since every callback writes to mAdapter.
    initRecyclerView();
    getMedicineInformationData();
  }

  /**
   * 初始化RecyclerView
   */
  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    rlvExchange.setLayoutManager(manager);
    mAdapter = new AntiepidemicKnowledgeAdapater(mContext);
    rlvExchange.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(this);
  }

  private void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      mPage = 1;
      getMedicineInformationData();
    });
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      mPage++;
      getMedicineInformationData();
    });
  }

  /**
   * 获取受助药品的生活信息列表
   */
  private void getMedicineInformationData() {
    // A loading dialog is shown for every request, including refresh and load-more, and each of
    // the three callbacks closes it.
    StyledDialogUtils.getInstance().loading(mContext);

    // Sends a GET with type fixed to "3" and the current page; the first load sends page "1".
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_RESCUE_LIST)
        .addParam("type", "3")
        .addParam("page", "" + mPage)
        .get().build().enqueue(mContext, new BaseCallBack<String>() {
      @Override
      public void onSuccess(String result, String message) {
        mBeanList = JSONUtils.jsonString2Beans(result, AntiepidemicKnowledgeBean.class);
        // Replace or append is decided by mPage as it stands when the reply arrives: 1 replaces
        // the list, and any higher page appends.
        if (mPage == 1) {
          refreshLayout.finishRefresh();
          if (mBeanList != null && mBeanList.size() > 0) {
            llytNoData.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
            mAdapter.refreshList(mBeanList);
          } else {
            // An empty first page also stops load-more, so page 2 is never requested for an empty
            // list.
            refreshLayout.finishLoadMoreWithNoMoreData();
            mAdapter.clear();
            llytNoData.setVisibility(View.VISIBLE);
          }
        } else {
          refreshLayout.finishLoadMore();
          if (mBeanList != null && mBeanList.size() > 0) {
            refreshLayout.resetNoMoreData();
            mAdapter.appendToList(mBeanList);
          } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
          }
        }
        StyledDialogUtils.getInstance().dismissLoading();
      }

      @Override
      public void onError(int code, String message) {
        StyledDialogUtils.getInstance().dismissLoading();
        // On error, page 1 is emptied and the empty view is shown; on later pages the loaded rows
        // stay and paging stops until the next refresh.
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
        StyledDialogUtils.getInstance().dismissLoading();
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
  public void onItemClick(View v, int position, AntiepidemicKnowledgeBean data) {
    Bundle bundle = new Bundle();
    bundle.putString("change", "article");
    bundle.putString("id", data.getId() + "");
    MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
  }

  @Override
  public void onItemLongClick(View v, int position, AntiepidemicKnowledgeBean data) {

  }
}
