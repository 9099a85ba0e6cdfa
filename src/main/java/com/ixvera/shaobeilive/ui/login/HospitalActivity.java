/*
 * getHospital fetches the full list once when the screen opens and keeps it in mHosptialBeans.
 * showList rebuilds the visible rows from that list after every edit of the search box and after
 * each network outcome. Filtering is a case-sensitive substring match on the title and sends no
 * new requests. A tap ends the activity with a result, so the caller must start it through
 * toActivity to get the extras back.
 */
package com.ixvera.shaobeilive.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.login.adapter.HospitalAdapter;
import com.ixvera.shaobeilive.ui.login.bean.HosptialBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Picks a hospital for a result: the list of GAIN_HOSPITAL, filtered locally by the search text.
 * A tap returns RESULT_OK with the extras "hospital" (name), "address" and "hospitalId".
 */
public class HospitalActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<HosptialBean> {

    /**
     * @param keyword text the search starts with ("" for the whole list)
     */
    public static void toActivity(Activity context, String keyword, int requestCode) {
        // Because the screen is started for a result, the extras set in onItemClick reach the
        // caller's onActivityResult under requestCode.
        Intent intent = new Intent(context, HospitalActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivityForResult(intent, requestCode);
    }

    private EditText edtSearch;
    private LinearLayout llytNoData;
    private HospitalAdapter mHospitalAdapter;
    /** The whole list of the last answer; the filter reads it and never changes it. */
    private List<HosptialBean> mHosptialBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_hospital_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("选择医院");
        edtSearch = findViewById(R.id.edt_search);
        llytNoData = findViewById(R.id.llyt_no_data);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh and load-more are both off, because the whole list comes in one request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        edtSearch.setHint("请输入医院名称");
        RecyclerView rlvHospital = findViewById(R.id.rlv_subscribe);
        rlvHospital.setLayoutManager(new LinearLayoutManager(mContext));
        mHospitalAdapter = new HospitalAdapter(mContext);
        rlvHospital.setAdapter(mHospitalAdapter);
        mHospitalAdapter.setOnItemClickListener(this);
        String keyword = getIntent().getStringExtra("keyword");
        // The prefill happens before the watcher is added, so it does not run showList on the
        // empty list. The first showList after the request applies the prefilled text.
        if (!StringUtils.isEmpty(keyword)) {
            edtSearch.setText(keyword);
        }
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showList();
            }
        });
        // The request starts after the watcher is set, so typing while it loads filters the list
        // held at that time, which at first is empty.
        getHospital();
    }

    private void getHospital() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_HOSPITAL)
                .post()
                .isLoading(true)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<HosptialBean> list = JSONUtils.jsonString2Beans(data, HosptialBean.class);
                        // A null parse result becomes an empty list, so showList can loop without
                        // a null check.
                        mHosptialBeans = list == null ? new ArrayList<HosptialBean>() : list;
                        showList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        // showList also runs on error and on failure, so with nothing loaded the
                        // no-data view appears instead of a blank list.
                        showList();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        showList();
                    }
                });
    }

    /** Shows the hospitals whose name contains the search text. */
    private void showList() {
        // For example, the key "North" keeps "North Hospital" but not "north clinic". An empty key
        // keeps every item. Beans with a null title are kept only when the key is empty.
        String key = edtSearch.getText().toString().trim();
        List<HosptialBean> shown = new ArrayList<>();
        for (HosptialBean bean : mHosptialBeans) {
            if (StringUtils.isEmpty(key) || (bean.getTitle() != null && bean.getTitle().contains(key))) {
                shown.add(bean);
            }
        }
        mHospitalAdapter.refreshList(shown);
        // The no-data view follows the filtered list, so it also shows when the full list has
        // items but none match.
        llytNoData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, HosptialBean bean) {
        // Only a tap sets a result. Leaving with Back gives the caller RESULT_CANCELED and no
        // extras.
        Intent intent = new Intent();
        intent.putExtra("hospital", bean.getTitle());
        intent.putExtra("address", bean.getAddress());
        intent.putExtra("hospitalId", bean.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position, HosptialBean bean) {

    }
}
