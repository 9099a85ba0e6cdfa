/*
 * Loads the points-detail list for one type from the server and shows it in a RecyclerView, or
 * shows an empty-state view when nothing comes back. newInstance stores the type in the arguments.
 * initView sets up the list with refresh and load-more turned off. initData then posts the type to
 * the points-list endpoint and hands the parsed beans to the adapter.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.mine.adapter.MyIntegralAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.MyIntegralBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class IntegralDetailFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MyIntegralAdapter mMyIntegralAdapter;

    /**
     * Create instances through this factory, since getIntegralType reads "type" from the arguments
     * set here.
     */
    public static IntegralDetailFragment newInstance(int type) {
        IntegralDetailFragment integralDetailFragment = new IntegralDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        integralDetailFragment.setArguments(bundle);
        return integralDetailFragment;
    }

    private int getIntegralType() {
        // Requires arguments to be present, as newInstance ensures; a missing "type" key yields 0.
        return getArguments().getInt("type", 0);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {
        // Refresh and load-more are off; the list is loaded once, in a single request that has no
        // page parameter.
        srfLayout.setEnableRefresh(false);
        srfLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(layoutManager);
        mMyIntegralAdapter = new MyIntegralAdapter(mContext);
        rlvLayout.setAdapter(mMyIntegralAdapter);
    }

    @Override
    public void initData() {
        getIntegralListData();
    }

    //获取积分明细列表
    private void getIntegralListData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEGRAL_LIST)
                .addParam("type", getIntegralType())
                .isLoading(true)
                .post()
                .form()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // The data string is parsed as a JSON array of MyIntegralBean.
                List<MyIntegralBean> myIntegralBeans = JSONUtils.jsonString2Beans(data, MyIntegralBean.class);
                // The empty-state view is shown for an empty list and on network failure, but not
                // on a server error, which only shows the message as a toast.
                if (myIntegralBeans.size() > 0) {
                    llytNoData.setVisibility(View.GONE);
                    mMyIntegralAdapter.refreshList(myIntegralBeans);
                } else {
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                llytNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}
