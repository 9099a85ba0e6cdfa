/*
 * Lists the user's registrations from one server call in a two-column grid, showing an empty-state
 * view when there is no data or the call fails. initData sets up the refresh listeners and the
 * adapter before the first getApplyLive call; pull to refresh repeats that same call and replaces
 * all rows, while load more only reports that no more data exists. onCreate also binds the views
 * with ButterKnife after the base onCreate returns.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.ApplyLiveAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.ApplyLiveBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的报名
 */
public class ApplyActivity extends BaseActivity {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Created in initRecyclerView; the request callbacks rely on it existing.
     */
    private ApplyLiveAdapter mApplyLiveAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的报名");
        // Listeners and adapter are set up before the first fetch so its callbacks can use both.
        initRefreshlLayout();
        initRecyclerView();
        getApplyLive();
    }

    /**
     * 获取报名列表
     */
    private void getApplyLive() {
        // The same request serves the first load and every pull to refresh, showing the loading
        // dialog each time.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_APPLY_LIVE)
                .form()
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The refresh indicator is closed on success, server error and network
                        // failure.
                        srlLayout.finishRefresh();
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<ApplyLiveBean> applyLiveBeans = JSONUtils.jsonString2Beans(data, ApplyLiveBean.class);
                        // A null or empty list shows the empty-state view and clears the adapter's
                        // old rows.
                        if (applyLiveBeans != null && applyLiveBeans.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            mApplyLiveAdapter.refreshList(applyLiveBeans);
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                            mApplyLiveAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On error and failure the adapter keeps its old rows; only the empty view
                        // is shown, and for a server error the message is toasted.
                        llytNoData.setVisibility(View.VISIBLE);
                        srlLayout.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        llytNoData.setVisibility(View.VISIBLE);
                        srlLayout.finishRefresh();
                    }
                });

    }

    private void initRecyclerView() {
        // Two columns, so each grid row holds two items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rlvLayout.setLayoutManager(layoutManager);
        mApplyLiveAdapter = new ApplyLiveAdapter(mContext);
        rlvLayout.setAdapter(mApplyLiveAdapter);
    }

    private void initRefreshlLayout() {
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getApplyLive();
            }
        });

        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Every load-more gesture ends at once with no more data, since all rows come from
                // the single fetch.
                srlLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields to their views.
        ButterKnife.bind(this);
    }
}
