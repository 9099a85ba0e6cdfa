/*
 * Shows the user's points balance above a paged history of point records, with buttons to
 * recharge, view details and view the exchange record. getIntegral posts the current mPage, and
 * each reply carries both the balance, written to tvIntegral, and one page of records. Page 1
 * replaces the adapter contents, while higher pages are appended. The refresh and load-more
 * listeners only set mPage before calling getIntegral, and the callbacks read it again to choose
 * the branch. The header sits under a transparent status bar, so a spacer view is sized to the
 * status bar height at start.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.IntegralAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.IntegralBean;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralDetailActivity;
import com.ixvera.shaobeilive.ui.mine.recharge.activity.IntegralRechargeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 积分
 */
public class IntegralActivity extends BaseActivity {

    @BindView(R.id.rlv_integral)
    RecyclerView rlvIntegral;
    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private IntegralAdapter mIntegralAdapter;
    /**
     * Holds only the records of the latest reply; the adapter keeps the accumulated list.
     */
    private List<IntegralBean.DataBean> mIntegralBeans = new ArrayList<>();
    private int mPage = 1;
    /**
     * The last parsed reply; its score and data are read right after parsing.
     */
    private IntegralBean mIntegralBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int barHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // The spacer takes the status bar's height so header content starts below it, matching the
        // transparent colour returned by getStatusBarColor.
        barView.getLayoutParams().height = barHeight;
        initRefreshLayout();
        rlvIntegral.setLayoutManager(new LinearLayoutManager(mContext));
        mIntegralAdapter = new IntegralAdapter(mContext);
        rlvIntegral.setAdapter(mIntegralAdapter);
        rlvIntegral.setFocusable(false);
        getIntegral();

    }

    private void getIntegral() {
        // Every call, including pull-to-refresh and load-more, shows the loading dialog; each
        // callback dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_INTEGRAL)
                .addParam("page", mPage)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                mIntegralBean = JSONUtils.jsonString2Bean(result, IntegralBean.class);
                // The balance is updated from every page's reply, not only from page 1.
                tvIntegral.setText(String.valueOf(mIntegralBean.getScore()));
                mIntegralBeans = mIntegralBean.getData();
                // Example: a first reply with 20 records fills the list; loading page 2 with none
                // leaves the 20 shown and turns load-more off until a later non-empty reply calls
                // resetNoMoreData.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if ((mIntegralBeans == null || mIntegralBeans.size() <= 0)) {
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        llytNoData.setVisibility(View.GONE);
                        refreshLayout.resetNoMoreData();
                        mIntegralAdapter.refreshList(mIntegralBeans);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    if ((mIntegralBeans == null || mIntegralBeans.size() <= 0)) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.resetNoMoreData();
                        mIntegralAdapter.appendToList(mIntegralBeans);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                StyledDialogUtils.getInstance().dismissLoading();
                // No message is shown here; page 1 clears the list and shows the empty view, while
                // later pages only stop loading more.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mIntegralAdapter.clear();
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
                    mIntegralAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    //刷新控件的处理
    private void initRefreshLayout() {
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            getIntegral();
        });
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Advancing the page first makes the reply take the append branch.
            mPage++;
            getIntegral();

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * One handler covers all four header and button views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.iv_header_back, R.id.llyt_recharge, R.id.tv_header_right,R.id.tv_exchange_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.llyt_recharge:
                MyApplication.openActivity(mContext, IntegralRechargeActivity.class);
                break;
            case R.id.tv_header_right:
                Bundle bundle = new Bundle();
                // The detail screen receives the balance as the text currently shown, which is
                // whatever the last successful reply set.
                bundle.putString("integral",tvIntegral.getText().toString());
                MyApplication.openActivity(mContext,IntegralDetailActivity.class,bundle);
                break;
            case R.id.tv_exchange_record:
                MyApplication.openActivity(mContext, ConVersionRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
