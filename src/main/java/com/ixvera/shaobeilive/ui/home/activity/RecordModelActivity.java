/*
 * Shows a list of sample images fetched from the server, with an empty-state layout as the
 * fallback. initData sets the title, attaches RecordModelImageAdapter to the list, then posts one
 * JSON request with no parameters. Its callbacks either hand the parsed strings to the adapter or
 * reveal the no-data layout.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.RecordModelImageAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecordModelActivity extends BaseActivity {

    @BindView(R.id.rlv_record_model)
    RecyclerView rlvRecordModel;

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private RecordModelImageAdapter mImageAdapter;
    /**
     * Replaced by each successful response; the parsed list is passed to the adapter as it is.
     */
    private List<String> mImageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_model;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("标准病历样板");
        initRecyclerView();
        data();
    }
    private void initRecyclerView() {
            // The default LinearLayoutManager orientation is vertical, so the images stack one per
            // row.
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rlvRecordModel.setLayoutManager(manager);
            mImageAdapter = new RecordModelImageAdapter(mContext);
            rlvRecordModel.setAdapter(mImageAdapter);
        }


    private void data() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_MODEL)
                .post()
                .json()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // The response body is read as a JSON array of plain strings, one per image entry.
                mImageList = JSONUtils.jsonString2Beans(data, String.class);
                mImageAdapter.refreshList(mImageList);
                // Any success hides the empty-state layout, whatever number of entries was parsed.
                llytNoData.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
                // Both a server error and a transport failure show the empty-state layout, but
                // only the server error also shows its message.
                llytNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                llytNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity after super.onCreate has returned.
        ButterKnife.bind(this);
    }

}
