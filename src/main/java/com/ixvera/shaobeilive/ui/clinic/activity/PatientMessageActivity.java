/*
 * Shows the clinic's patient list and lets the user narrow it with a side filter panel. getData()
 * posts the current page number to the clinic patient endpoint, then either replaces or appends
 * the adapter's rows. It also toggles the empty-state view and the refresh layout's no-more-data
 * flag. getData(search, tag) posts the filter values instead and always replaces the rows. The
 * right-hand title text doubles as the filter state: "筛选" while the panel is closed and "取消" while
 * it is open, and onViewClicked branches on that text.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.SidePopup;
import com.ixvera.shaobeilive.ui.clinic.adapter.PatientMessageAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.PatientMessageBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PatientMessageActivity extends BaseActivity {

    @BindView(R.id.rlv_data)
    CustomRecyclerView rlvData;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rllyt_title)
    RelativeLayout rllytTitle;
    /**
     * Holds only the most recently parsed response, not an accumulated list; each callback
     * overwrites it before handing it to the adapter.
     */
    private List<PatientMessageBean> mPatientMessageBean = new ArrayList<>();
    private PatientMessageAdapter mDataAdapter;
    /**
     * Starts at 1. The response handlers treat page 1 as a fresh load that replaces the rows, and
     * any other value as a further page that is appended.
     */
    private int mPage = 1; //页面
    /**
     * Passed to the request builder's isLoading for the unfiltered fetch only; the filtered fetch
     * does not set it.
     */
    private boolean showLoading=true; //是否显示加载
    /**
     * Assigned when the filter panel opens. The "取消" branch dismisses it, and only the branch that
     * creates the panel sets that label, so the popup is non-null there.
     */
    private SidePopup mSidePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // PatientMessageActivity_ViewBinding; view fields read before this call are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("患者列表");
        rightTitle.setText("筛选");
        initRefreshLayout();
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its own rows vertically.
        rlvData.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mDataAdapter = new PatientMessageAdapter(mContext);

        rlvData.setAdapter(mDataAdapter);
        // The first load runs with mPage at 1, so its result replaces the adapter contents.
        getData();
    }

    /**
     * Parsing may yield null or an empty list, and both count as no data. On page 1 with data, the
     * no-more-data flag is reset and the rows replaced. On page 1 without data, the adapter is
     * cleared, the empty view shown and load-more disabled. On a later page, data is appended, and
     * an empty page only marks no more data.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_PATIENT)
                .addParam("page", mPage)
                .post().isLoading(showLoading)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mPatientMessageBean = JSONUtils.jsonString2Beans(data, PatientMessageBean.class);
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (mPatientMessageBean != null && mPatientMessageBean.size() > 0) {
                        refreshLayout.resetNoMoreData();
                        mDataAdapter.refreshList(mPatientMessageBean);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        mDataAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    if (mPatientMessageBean != null && mPatientMessageBean.size() > 0) {
                        refreshLayout.resetNoMoreData();
                        mDataAdapter.appendToList(mPatientMessageBean);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
                // A failed first page clears the list and shows the empty view. A failed later
                // page keeps the rows already shown and stops further load-more.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mDataAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Dismisses the shared loading dialog before updating the views.
                StyledDialogUtils.getInstance().dismissLoading();
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mDataAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Both gestures only end their animation at once; neither listener calls getData or
        // changes mPage.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
        });
    }

    @OnClick({R.id.rl_back, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.right_title:
                String content = rightTitle.getText().toString();
                // Example: while the label reads "筛选", a tap sets it to "取消" and shows the panel
                // under the title bar. The panel's submit restores "筛选" and runs the filtered
                // fetch. The panel's cancel restores it and reloads the unfiltered list.
                if ("筛选".equals(content)) {
                    rightTitle.setText("取消");
                    mSidePopup = new SidePopup(mContext, new SidePopup.onSideCallback() {
                        @Override
                        public void submit(String search, String tag) {
                            rightTitle.setText("筛选");
                            getData(search, tag);
                        }

                        @Override
                        public void cancel() {
                            getData();
                            rightTitle.setText("筛选");
                        }
                    });
                    MyApplication.showAsDropDown(mSidePopup, rllytTitle, 0, 0);
                }else if ("取消".equals(content)){
                    rightTitle.setText("筛选");
                    getData();
                    mSidePopup.dismiss();
                }

                break;
        }
    }

    /**
     * Sends tag and search with no page parameter, so the result always replaces the rows, as on
     * page 1 of getData(). Errors and failures clear the list and show the empty view.
     */
    private void getData(String search, String tag) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_PATIENT)
                .addParam("tag", tag)
                .addParam("search", search)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Each of the three callbacks here dismisses the loading dialog first.
                StyledDialogUtils.getInstance().dismissLoading();
                mPatientMessageBean = JSONUtils.jsonString2Beans(data, PatientMessageBean.class);
                refreshLayout.finishRefresh();
                if (mPatientMessageBean != null && mPatientMessageBean.size() > 0) {
                    refreshLayout.resetNoMoreData();
                    mDataAdapter.refreshList(mPatientMessageBean);
                    llytNoData.setVisibility(View.GONE);
                } else {
                    mDataAdapter.clear();
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                llytNoData.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                mDataAdapter.clear();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                llytNoData.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                mDataAdapter.clear();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 108 reloads the list; other codes and canceled results
        // are ignored.
        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                case 108:
                    getData();
                    break;
            }
        }
    }
}
