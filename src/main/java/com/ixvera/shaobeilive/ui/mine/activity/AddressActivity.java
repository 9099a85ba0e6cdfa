package com.ixvera.shaobeilive.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.AddressAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.AddressBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 收货地址: the address list (AddressAdapter edits, deletes and sets the default per row) with an
 * add action. Opened with the boolean extra "select", a tapped row is handed back as "bean".
 */
public class AddressActivity extends BaseActivity {

    @BindView(R.id.rlv_address)
    RecyclerView rlvAddress;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.right_title)
    TextView rightTitle;
    private AddressAdapter mAddressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("收货地址");
        rightTitle.setText("新增");
        rlvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        mAddressAdapter = new AddressAdapter(mContext);
        rlvAddress.setAdapter(mAddressAdapter);
        boolean select = getIntent().getBooleanExtra("select", false);
        mAddressAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<AddressBean>() {
            @Override
            public void onItemClick(View view, int position, AddressBean item) {
                if (select) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, AddressBean item) {

            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> getAddress());
        getAddress();
    }

    private void getAddress() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ADDRESS)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        refreshLayout.finishRefresh();
                        List<AddressBean> list = JSONUtils.jsonString2Beans(data, AddressBean.class);
                        mAddressAdapter.refreshList(list);
                        llytNoData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishRefresh();
                        mAddressAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
        MyApplication.openActivityForResult(mContext, CompileAddressActivity.class, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 comes back from a row's edit (AddressAdapter), 102 from adding.
        if (resultCode == Activity.RESULT_OK && (requestCode == 101 || requestCode == 102)) {
            getAddress();
        }
    }
}
