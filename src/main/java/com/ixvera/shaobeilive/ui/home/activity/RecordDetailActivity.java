/*
 * Shows one case record as a vertical list with a tab strip above it, one tab per section, and
 * keeps the two in step both ways. Scrolling the list moves the tab indicator to the first visible
 * row, and tapping a tab scrolls that row to the top. initData reads the record id and a type flag
 * from the launching Intent, starts the caseHistory request, then builds the list and its
 * listeners. The response callback fills both the tabs and the adapter from the same parsed list,
 * which keeps each tab index equal to its row position.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.RecordDetailAdapter;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecordDetailActivity extends BaseActivity {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;

    @BindView(R.id.rlv_record_detail)
    RecyclerView rlvRecordDetail;
    @BindView(R.id.tv_binglipingfen)
    TextView tv_binglipingfen;

    /**
     * Replaced by the parsed response in onSuccess; the null check there covers a parse that
     * returns nothing.
     */
    private List<CaseHistoryBean> mCaseHistoryBean=new ArrayList<>();

    private RecordDetailAdapter mRecordDetailAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("病历详情");
        Intent intent=getIntent();
        String id = intent.getStringExtra("data_key");
        String type = intent.getStringExtra("type");
        // Only the exact extra value "1" shows the tv_binglipingfen view; a missing extra, an
        // empty string or any other value hides it with GONE, so it takes no space.
        if (!StringUtils.isEmpty(type)&&"1".equals(type)) {
            tv_binglipingfen.setVisibility(View.VISIBLE);
        }else {
            tv_binglipingfen.setVisibility(View.GONE);
        }
        // The request is only started here, but its onSuccess uses mRecordDetailAdapter, which is
        // assigned below, so the response must be delivered after initData finishes this setup.
        caseHistory(id);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlvRecordDetail.setLayoutManager(manager);
        mRecordDetailAdapter = new RecordDetailAdapter(mContext);
        rlvRecordDetail.setAdapter(mRecordDetailAdapter);
        rlvRecordDetail.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the first visible row as the tab index, so the highlighted tab follows
                // whichever section sits at the top; for example, with rows 0 and 1 scrolled off,
                // tab 2 becomes current.
                xTablayout.setScrollPosition(manager.findFirstVisibleItemPosition(),0f,true);
            }
        });
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Offset 0 puts the chosen section's row flush with the top of the list rather
                // than just bringing it into view.
                manager.scrollToPositionWithOffset(tab.getPosition(),0);
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                manager.scrollToPositionWithOffset(tab.getPosition(),0);
            }
        });

        tv_binglipingfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the same record id that was used to load this screen.
                ExpertEvaluationStandardExcelActivity.toActivity(mContext, id);
            }
        });

    }
    private void caseHistory(String id) {
        // The loading dialog opened here is dismissed in each of the three callbacks, so every
        // outcome closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.V2_NEW_STYLE_DETAIL)
                .addParam("id",id)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                        public void onSuccess(String code, String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("sssssssssssssssssss_loadCase",data);
                        mCaseHistoryBean = JSONUtils.jsonString2Beans(data, CaseHistoryBean.class);
                        if (mCaseHistoryBean != null && mCaseHistoryBean.size() > 0) {
                            for (int i = 0; i < mCaseHistoryBean.size(); i++) {
                                // Tabs are added in the same order as the beans given to the
                                // adapter, which lets the scroll and tab listeners treat tab index
                                // and row position as one number.
                                xTablayout.addTab(xTablayout.newTab().setText(mCaseHistoryBean.get(i).getTitle()));
                            }
                            mRecordDetailAdapter.refreshList(mCaseHistoryBean);
                        }else {
                            // An empty or unparseable response clears the list and adds no tabs.
                            mRecordDetailAdapter.clear();
                        }

                        }
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A server-reported error shows its message, while a transport failure in
                        // onFailure only closes the dialog and shows nothing.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

}
