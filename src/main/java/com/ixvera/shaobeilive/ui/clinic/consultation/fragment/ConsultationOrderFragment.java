/*
 * Shows one tab of consultation orders in a pull-to-refresh list. The tab's int, passed through
 * newInstance, is posted as the status parameter to the order-list endpoint and is also given to
 * the adapter. Each fetch replaces the whole list, since there is no paging. Tapping a row opens
 * the detail screen with that order's id. A fetch runs in initData, on pull-to-refresh, and
 * whenever the fragment becomes visible after a first successful load.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.ConsultationOrderDetailActivity;
import com.ixvera.shaobeilive.ui.clinic.consultation.adapter.ConsultationOrderAdapter;
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.ConsultationOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 咨询订单列表
 */
public class ConsultationOrderFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<ConsultationOrderBean> {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvExchange;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Set only in onSuccess, so visibility changes trigger a refetch only after one request has
     * succeeded.
     */
    private boolean isLoaded = false;
    private ConsultationOrderAdapter mOrderAdapter;

    /**
     * Reads the argument stored by newInstance. The fragment must be created there, because
     * getArguments is used without a null check.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    public static ConsultationOrderFragment newInstance(int type) {
        ConsultationOrderFragment fragment = new ConsultationOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Shares layout_recyclerview_1 with MakeAppointmentFragment; the ids bound above must
        // exist in it or binding fails.
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        getConsultaionOrderData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLoaded) {
            getConsultaionOrderData();
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        rlvExchange.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderAdapter = new ConsultationOrderAdapter(mContext);
        rlvExchange.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(this);
        // The adapter receives the same value that the request sends as status.
        mOrderAdapter.setType(getType());
    }

    /**
     * 初始化refreshlayout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> getConsultaionOrderData());
        // Load-more ends at once with no more data, because the request sends no page and each
        // response replaces the whole list.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMoreWithNoMoreData());
    }

    /**
     * 获取咨询订单
     */
    private void getConsultaionOrderData() {
        // Posts a form with status set to this tab's type; every outcome stops the refresh
        // spinner.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONSULTION_ORDER_LIST)
                .addParam("status", getType())
                .form()
                .post().
                build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                isLoaded = true;
                refreshLayout.finishRefresh();
                // With empty data, the list is cleared and the no-data view is shown.
                if (StringUtils.isEmpty(data)) {
                    mOrderAdapter.refreshList(new ArrayList<>());
                    llytNoData.setVisibility(View.VISIBLE);
                    return;
                }
                // A non-empty body that parses to an empty list is handled like empty data: the
                // adapter is cleared and the no-data view is shown.
                List<ConsultationOrderBean> list = JSONUtils.jsonString2Beans(data, ConsultationOrderBean.class);
                if (list.size() > 0) {
                    llytNoData.setVisibility(View.GONE);
                    mOrderAdapter.refreshList(list);
                } else {
                    mOrderAdapter.refreshList(list);
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                // A server error shows its message as a toast, while a transport failure below
                // only stops the spinner.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, ConsultationOrderBean bean) {
        //跳转详情
        Bundle bundle = new Bundle();
        // Only the order id is passed to the detail screen, under the key id.
        bundle.putInt("id", bean.getId());
        MyApplication.openActivity(mContext, ConsultationOrderDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position, ConsultationOrderBean bean) {
    }

}
