/*
 * Loads a list of subscription entries once, when the screen is initialised, and shows a
 * placeholder layout when nothing usable comes back. initData sets up the refresh layout, the list
 * and its adapter, and then sends a single POST request. The request's callback either fills the
 * adapter or shows the empty view. A response with at least one entry also reports RESULT_OK to
 * the calling screen. The pull-to-refresh and load-more gestures only close their own indicators
 * and send no request.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.TodaySubscribeAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.SubscribeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ToDaySubscribeActivity extends BaseActivity {

    /**
     * The three view fields are assigned by ToDaySubscribeActivity_ViewBinding, which looks each
     * one up by resource ID. They are null before binding and again after unbind.
     */
    @BindView(R.id.rlv_subscribe)
    RecyclerView rlvSubscribe;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;


    private TodaySubscribeAdapter mTodaysubscribeAdapter;
    /**
     * Each successful response replaces this list in full. It can become null if parsing yields
     * null, so every read checks for null first.
     */
    private List<SubscribeBean> mSubscribeBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_subscribe;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("今日预约");
        initRefreshLayout();
        // The layout manager and adapter are attached before the request goes out, so the callback
        // always finds mTodaysubscribeAdapter non-null.
        rlvSubscribe.setLayoutManager(new LinearLayoutManager(mContext));
        mTodaysubscribeAdapter = new TodaySubscribeAdapter(mContext);
        rlvSubscribe.setAdapter(mTodaysubscribeAdapter);

        getTodaySubscribe();
    }

    private void getTodaySubscribe() {
        // A POST with a JSON body and no parameters. Every callback branch dismisses the shared
        // loading dialog and ends the refresh indicator.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_TODAY_SUBSCRIBE).post().json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                mSubscribeBean = JSONUtils.jsonString2Beans(data, SubscribeBean.class);
                refreshLayout.finishRefresh();
                // A null result and an empty list are handled the same way: the placeholder is
                // shown, the footer is set to no-more-data, and the adapter is left untouched.
                if (mSubscribeBean != null && mSubscribeBean.size() > 0) {
                    refreshLayout.resetNoMoreData();
                    mTodaysubscribeAdapter.refreshList(mSubscribeBean);
                    llytNoData.setVisibility(View.GONE);
                    // RESULT_OK is set only on this branch, when the response holds at least one
                    // entry.
                    setResult(RESULT_OK);
                } else {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int erroCode, String msg) {
                // Server errors and transport failures take the same path: the placeholder is
                // shown and the adapter is emptied, so no old rows remain behind it.
                StyledDialogUtils.getInstance().dismissLoading();
                llytNoData.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                mTodaysubscribeAdapter.clear();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                llytNoData.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                mTodaysubscribeAdapter.clear();
            }
        });
    }


    /**
     * Both listeners end their gesture immediately, so the indicators never stay spinning. The
     * list is only filled by the single call in initData.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
        });
    }

}
