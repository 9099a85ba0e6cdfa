/*
 * Shows one patient's records in a paged list that can be pulled to refresh, and lets the user
 * attach a tag to that patient through an input popup. initData reads the patient id from the "id"
 * extra and fetches page 1. The refresh and load-more listeners set mPage and call recordData. Its
 * callbacks read mPage when the response arrives, to decide whether to replace the adapter's rows
 * or append to them. A tag is sent by addLabel, and only a successful save ends the screen with
 * RESULT_OK.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.InputPopup;
import com.ixvera.shaobeilive.ui.clinic.adapter.RecordAdapter;
import com.ixvera.shaobeilive.ui.home.bean.RecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：病历列表
 */
public class RecordActivity extends BaseActivity {

    @BindView(R.id.rlv_record)
    RecyclerView rlvRecord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Holds only the most recent page parsed in onSuccess and is reassigned on every response; the
     * adapter keeps the rows actually shown.
     */
    private List<RecordBean> mRecordBean = new ArrayList<>();
    private RecordAdapter mRecordAdapter;
    /**
     * One-based page number that the listeners change and the callbacks read; after page 1 and two
     * load-mores the request sends page=3.
     */
    private int mPage = 1;
    private InputPopup mInputPopup;
    /**
     * Patient id from the intent; it is sent as ""+mId, so a missing extra goes out as the string
     * "null".
     */
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("病历列表");
        rightTitle.setText("添加标签");
        initRefreshLayout();
        mId = getIntent().getStringExtra("id");

        // The adapter must exist before recordData runs, because every callback branch touches
        // mRecordAdapter.
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter(mContext);
        rlvRecord.setAdapter(mRecordAdapter);

        // The first load runs with mPage still 1, so its result replaces the list and decides
        // whether the empty placeholder shows.
        recordData();
    }

    /**
     * Posts the patient id and mPage. Page 1 replaces the list and later pages append to it.
     */
    private void recordData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_RECORD)
                .addParam("patient_id", "" + mId)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A null or empty parse result is treated the same way: no rows for that
                        // page.
                        mRecordBean = JSONUtils.jsonString2Beans(data, RecordBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mRecordBean != null && mRecordBean.size() > 0) {
                                // Re-enables load-more after an earlier response had marked the
                                // list as finished.
                                refreshLayout.resetNoMoreData();
                                mRecordAdapter.refreshList(mRecordBean);
                                llytNoData.setVisibility(View.GONE);

                            } else {
                                // An empty first page shows the placeholder and disables
                                // load-more, so no page 2 is requested.
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mRecordBean != null && mRecordBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mRecordAdapter.appendToList(mRecordBean);

                            } else {
                                // An empty later page marks the end of the list and leaves the
                                // rows already loaded in place.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();

                        // A failed first page clears the rows and shows the placeholder; a failed
                        // later page keeps the loaded rows and stops further load-more.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mRecordAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A network failure is handled exactly like a server error, split by the
                        // same page check.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mRecordAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }


    /**
     * A new popup is built on each tap; only submit leads to a request, and cancel just closes it.
     */
    @OnClick(R.id.right_title)
    public void onViewClicked() {
        mInputPopup = new InputPopup(mContext, new InputPopup.OnInputCallback() {
            @Override
            public void submit(String content) {
                addLabel(content);
            }

            @Override
            public void cancel() {

            }
        });
        mInputPopup.setEdtTheme("请输入标签内容");
        mInputPopup.setTitle("添加标签");
        mInputPopup.setButton("跳过","确定");
        mInputPopup.showAtLocation(rightTitle, Gravity.CENTER, 0, 0);
    }

    /**
     * Empty input is rejected with a toast before any request, so the server never receives a
     * blank tag.
     */
    private void addLabel(String content){
        if (StringUtils.isEmpty(content)) {
            toast("请输入标签内容");
            return;
        }


        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_ADD_TAG)
                .addParam("patient_id", ""+mId)
                .addParam("tag", ""+content)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // The toast shows the server's message, then RESULT_OK lets the screen
                        // that opened this one know a tag was added before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure dismisses the loading dialog and tells the user the
                        // tag was not saved.
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("网络异常，标签未保存，请重试");
                    }
                });
    }

    /**
     * Both listeners reuse recordData and differ only in how they set mPage first.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the callbacks replace the list instead of appending to it.
            mPage = 1;
            recordData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advancing before the request means the response for page N is appended after the
            // rows already loaded.
            mPage++;
            recordData();
        });
    }
}
