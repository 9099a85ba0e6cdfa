/*
 * Shows a paged list of inquiry records fetched from the clinic inquiry endpoint, and lets the
 * user set the inquiry fee. initData wires pull-to-refresh and load-more to the shared mPage
 * counter, then loads page 1. loadData posts the current page, decodes the reply into
 * ReferHealthBean items, and replaces or appends them in the adapter depending on whether mPage is
 * 1. A popup opened from the settings icon returns a price string. setMoney posts that price to
 * the server and saves it in the app preferences once the server accepts it.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.TollPopup;
import com.ixvera.shaobeilive.ui.teaching.adapter.ReferHealthAdapter;
import com.ixvera.video.model.ReferHealthBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InquiryActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.rlv_inquiry)
    RecyclerView rlvInquiry;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Created in initData before the first loadData, whose callbacks use it.
     */
    private ReferHealthAdapter mReferHealthAdapter;
    /**
     * Holds only the most recent page from the server and is replaced on every successful load;
     * the adapter keeps the accumulated list.
     */
    private List<ReferHealthBean> mReferHealthBean = new ArrayList<>();
    /**
     * The page to request next. It starts at 1, is reset to 1 on refresh and is increased before
     * each load-more, so loadData always sends the page the user asked for.
     */
    private int mPage = 1;
    /**
     * A new popup is created on each click of the settings icon.
     */
    private TollPopup mTollPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Load-more increments mPage before loading, so after page 1 each scroll to the end
        // requests page 2, then page 3, and so on.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadData();
            }
        });
        // Refresh returns to page 1, which makes loadData replace the list instead of appending to
        // it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadData();
            }
        });

        rlvInquiry.setLayoutManager(new LinearLayoutManager(mContext));
        mReferHealthAdapter = new ReferHealthAdapter(mContext, 2);
        rlvInquiry.setAdapter(mReferHealthAdapter);

        // Initial load of page 1, once the list and both listeners are in place.
        loadData();
    }

    private void loadData() {
        // A loading dialog is shown for every request, and each callback below dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_INQUIRY_LIST)
                .addParam("page", mPage)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                // A null or empty result is treated as "no data" in both branches below.
                mReferHealthBean = JSONUtils.jsonString2Beans(data, ReferHealthBean.class);

                // mPage decides the mode. A value of 1 means a refresh, so the adapter list is
                // replaced; for example, an empty first page shows the no-data view and disables
                // further load-more.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();

                    if (mReferHealthBean != null && mReferHealthBean.size()>0) {
                        refreshLayout.resetNoMoreData();
                        mReferHealthAdapter.refreshList(mReferHealthBean);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    // For later pages the items are appended. An empty page, say page 3 after two
                    // full ones, marks the footer as having no more data and keeps the existing
                    // rows.
                    refreshLayout.finishLoadMore();

                    if (mReferHealthBean != null && mReferHealthBean.size()>0) {
                        refreshLayout.resetNoMoreData();
                        mReferHealthAdapter.appendToList(mReferHealthBean);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                // A failed first page clears the list and shows the no-data view. A failed later
                // page stops load-more, and mPage keeps the number of the page that failed.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mReferHealthAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();

                // A network-level failure is handled the same way as a server error in onError.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mReferHealthAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.iv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_set:
                // cancel does nothing; submit passes the entered price straight to setMoney.
                mTollPopup = new TollPopup(mContext, new TollPopup.OnTollCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void submit(String price) {
                        setMoney(price);

                    }
                });
                // Shown centred in the window; the anchor view only supplies the window to attach
                // to.
                mTollPopup.showAtLocation(ivSet, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * 设置问诊费用
     */
    private void setMoney(String price) {
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_SET_MONEY)
                .addParam("price", price)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                // The server's message is shown first, and only then is the price saved locally.
                // The stored fee therefore changes only after the server accepts it.
                toast(msg);

                MyApplication.mPreferenceProvider.setMoney(price+"");
            }

            // On an error or failure, the loading dialog is closed and a message is shown, with no
            // local change.
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast("网络异常，请稍后重试");
            }
        });
    }
}
