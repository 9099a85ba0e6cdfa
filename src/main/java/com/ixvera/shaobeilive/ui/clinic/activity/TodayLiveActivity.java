/*
 * Shows a paged two-column grid of entries fetched with a "page" parameter. Pull-to-refresh
 * restarts at page 1, and load-more moves to the next page. mPage is the state shared between the
 * listeners and the callbacks. Each callback reads mPage when the response arrives to decide
 * whether the result replaces the list (page 1) or is appended to it (later pages). An empty or
 * failed first page shows the placeholder and clears the grid. An empty or failed later page keeps
 * the rows already shown and marks that there is no more data.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.ToDayLiveAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.ToDayLiveBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TodayLiveActivity extends BaseActivity {

    @BindView(R.id.rlv_today_live)
    RecyclerView rlvTodayLive;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Holds only the most recently parsed page, not the accumulated list. The adapter is what
     * accumulates rows across pages.
     */
    private List<ToDayLiveBean> mToDayLiveBean = new ArrayList<>();
    private ToDayLiveAdapter mToDayLiveAdapter;
    /**
     * A page index that starts at 1. The callbacks read its current value rather than the value
     * that was sent, so changing it while a request is in flight changes how that response is
     * applied.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_live;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("今日直播");

        initRefreshLayout();

        // Two columns, so the rows fill the grid in pairs.
        rlvTodayLive.setLayoutManager(new GridLayoutManager(mContext, 2));
        mToDayLiveAdapter = new ToDayLiveAdapter(mContext);
        rlvTodayLive.setAdapter(mToDayLiveAdapter);

        getLive();
    }

    /**
     * Sends the current mPage. The callbacks below branch on that same field.
     */
    private void getLive() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_TODAY_LIVE)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mToDayLiveBean = JSONUtils.jsonString2Beans(data, ToDayLiveBean.class);
                        // For example, with mPage 1 and 5 entries, refreshList replaces the grid
                        // and hides the placeholder. With mPage 3 and 5 entries, appendToList adds
                        // them after the rows that are already shown.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mToDayLiveBean != null && mToDayLiveBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mToDayLiveAdapter.refreshList(mToDayLiveBean);
                                llytNoData.setVisibility(View.GONE);
                                setResult(RESULT_OK);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page clears the adapter, so rows from an earlier
                                // refresh do not remain under the placeholder. It also turns off
                                // the load-more footer.
                                mToDayLiveAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // For a later page, the load-more spinner is ended first. An empty
                            // page then means the end of the list has been reached.
                            refreshLayout.finishLoadMore();
                            if (mToDayLiveBean != null && mToDayLiveBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mToDayLiveAdapter.appendToList(mToDayLiveBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int erroCode, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failure on page 1 is handled like an empty page 1. A failure on a
                        // later page keeps the existing rows and stops further loading.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mToDayLiveAdapter.clear();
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
                            mToDayLiveAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the callback take the replace branch, not the append branch.
            mPage = 1;
            getLive();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is incremented before the request, so the request asks for the next
            // page. For example, after page 1 has loaded, this requests page 2.
            mPage++;
            getLive();
        });
    }
}
