/*
 * Shows one of three clinic patient lists and pages through it from a single treatment endpoint.
 * The "subscribe" intent extra chooses the list. initData maps that extra to a title, a status
 * code (1, 2 or 3) and one adapter. loadData then dispatches on the same value to the matching
 * fetch method, which posts the status and the current page. The refresh listener, the load-more
 * listener and onResume each set mPage before calling loadData, and each response callback reads
 * mPage to choose between first-page and later-page handling. In the "subscribe" mode an add
 * button opens a popup, and the phone or ID card number entered there drives a patient lookup that
 * leads to a detail screen or an add screen.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.AddSubscribePopup;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.clinic.adapter.FinishOperationAdapter;
import com.ixvera.shaobeilive.ui.clinic.adapter.OperationAdapter;
import com.ixvera.shaobeilive.ui.clinic.adapter.SubscribeAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.SubscribeBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SubscribeActivity extends BaseActivity {

    @BindView(R.id.rlv_subscribe)
    CustomRecyclerView rlvSubscribe;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_subscribe)
    TextView tvAddSubscribe;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Holds only the most recently parsed page. Each response reassigns it, and the callbacks
     * check it for null or emptiness before they pass it to an adapter.
     */
    private List<SubscribeBean> mSubscribeBean = new ArrayList<>();
    /**
     * Only one of the three adapters is created, by initData, to match mSubscribeType. The other
     * two stay null, so each fetch method must only run in its own mode.
     */
    private SubscribeAdapter mSubscribeAdapter;
    private OperationAdapter mOperationAdapter;

    private FinishOperationAdapter mFinishOperationAdapter;
    /**
     * Value of the "subscribe" extra: "subscribe", "want" or "finish". Any other value sets no
     * title or adapter and makes loadData do nothing.
     */
    private String mSubscribeType;
    private AddSubscribePopup mAddSubscribePopup;
    private WornPopup mWornPopup;
    /**
     * One-based page number sent with each request. Refresh and onResume reset it to 1, and
     * load-more increments it before fetching.
     */
    private int mPage = 1;
    /**
     * Status code posted with every fetch: 1 for "subscribe", 2 for "want", 3 for "finish". It is
     * set once, in initData.
     */
    private int mStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRefreshLayout();
        loadData();
        mSubscribeType = getIntent().getStringExtra("subscribe");
        // This anonymous layout manager reports that it cannot scroll vertically, so the
        // RecyclerView itself never scrolls vertically.
        rlvSubscribe.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Example: an extra of "want" sets the needs-surgery title and status 2, hides the add
        // button and installs an OperationAdapter, so later fetches post status=2.
        if (!StringUtils.isEmpty(mSubscribeType)) {
            switch (mSubscribeType) {
                case "subscribe":
                    initTitle("就诊预约列表");
                    mStatus = 1;
                    // Only the appointment list offers adding a patient; the other two modes hide
                    // this button.
                    tvAddSubscribe.setVisibility(View.VISIBLE);
                    mSubscribeAdapter = new SubscribeAdapter(mContext);
                    rlvSubscribe.setAdapter(mSubscribeAdapter);
                    break;
                case "want":
                    initTitle("需要手术列表");
                    mStatus = 2;
                    tvAddSubscribe.setVisibility(View.GONE);
                    mOperationAdapter = new OperationAdapter(mContext);
                    rlvSubscribe.setAdapter(mOperationAdapter);

                    break;
                case "finish":
                    initTitle("已完成手术列表");
                    mStatus = 3;
                    tvAddSubscribe.setVisibility(View.GONE);
                    mFinishOperationAdapter = new FinishOperationAdapter(mContext);
                    rlvSubscribe.setAdapter(mFinishOperationAdapter);

                    break;
            }
        }
    }

    /**
     * Fetches one page of the finished list (status 3) into mFinishOperationAdapter. The three
     * fetch methods post to the same endpoint and differ only in which adapter they fill.
     */
    private void getFinishOperation() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_OUTER_TREAT)
                .addParam("status", mStatus)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    // mPage is read when the response arrives, not when the request was sent, and
                    // page 1 selects refresh handling while any later page selects load-more
                    // handling.
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mSubscribeBean = JSONUtils.jsonString2Beans(data, SubscribeBean.class);
                        // On page 1 a non-empty result ends the refresh, clears the no-more-data
                        // state, fills the adapter, hides the empty view and sets RESULT_OK for a
                        // caller that started this screen for a result.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mSubscribeBean != null && mSubscribeBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mFinishOperationAdapter.refreshList(mSubscribeBean);
                                llytNoData.setVisibility(View.GONE);
                                setResult(RESULT_OK);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page clears the list, shows the empty view and
                                // stops further load-more.
                                mFinishOperationAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A later page ends the load-more spinner. An empty or null page marks
                            // the list as exhausted; for example, page 3 returning an empty array
                            // stops further load-more until the next refresh resets it.
                            refreshLayout.finishLoadMore();
                            if (mSubscribeBean != null && mSubscribeBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mFinishOperationAdapter.refreshList(mSubscribeBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // Server errors and network failures are handled alike. On page 1 the empty
                    // view is shown and the list is cleared; on later pages load-more ends with no
                    // more data.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mFinishOperationAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    // Same handling as onError, for a request that got no server reply.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mFinishOperationAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Fetches one page of the needs-surgery list (status 2) into mOperationAdapter. It handles
     * page 1 and later pages the same way as getFinishOperation.
     */
    private void getWantOperation() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_OUTER_TREAT)
                .addParam("status", mStatus)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mSubscribeBean = JSONUtils.jsonString2Beans(data, SubscribeBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mSubscribeBean != null && mSubscribeBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mOperationAdapter.refreshList(mSubscribeBean);
                                llytNoData.setVisibility(View.GONE);
                                setResult(RESULT_OK);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mOperationAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mSubscribeBean != null && mSubscribeBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mOperationAdapter.refreshList(mSubscribeBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // The error path and the network-failure path below are identical, and neither
                    // one changes mPage.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mOperationAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mOperationAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Fetches one page of the appointment list (status 1) into mSubscribeAdapter. This is the only
     * mode in which the add button is visible.
     */
    private void getSubscribe() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_OUTER_TREAT)
                .addParam("status", mStatus)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mSubscribeBean = JSONUtils.jsonString2Beans(data, SubscribeBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mSubscribeBean != null && mSubscribeBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mSubscribeAdapter.refreshList(mSubscribeBean);
                                llytNoData.setVisibility(View.GONE);
                                // RESULT_OK is set only when the first page holds at least one
                                // entry.
                                setResult(RESULT_OK);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mSubscribeAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mSubscribeBean != null && mSubscribeBean.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mSubscribeAdapter.refreshList(mSubscribeBean);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // On page 1 an error clears the appointment list and shows the empty view,
                    // matching the failure path below.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mSubscribeAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mSubscribeAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }


    /**
     * Both listeners go through loadData, so the current mode chooses the fetch method. Refresh
     * restarts at page 1, while load-more asks for the next page; for example, after pages 1 and 2
     * it requests page 3.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            ++mPage;
            loadData();
        });
    }

    /**
     * Each return to the foreground sets mPage to 1 and reloads the first page, so the list is
     * fetched again after screens opened from here close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        loadData();
    }

    /**
     * Dispatches on mSubscribeType to the one fetch method whose adapter initData created. Empty
     * or unlisted values start no request.
     */
    private void loadData() {
        if (!StringUtils.isEmpty(mSubscribeType)) {
            switch (mSubscribeType) {
                case "subscribe":
                    getSubscribe();
                    break;
                case "want":
                    getWantOperation();

                    break;
                case "finish":
                    getFinishOperation();

                    break;
            }
        }
    }

    /**
     * Builds a new popup on every click. Its submit passes the entered phone and ID card number to
     * selectPatient, and its cancel does nothing.
     */
    @OnClick(R.id.tv_add_subscribe)
    public void onViewClicked() {
        mAddSubscribePopup = new AddSubscribePopup(mContext, new AddSubscribePopup.OnSubscribeCallback() {

            @Override
            public void submit(String phone, String idCard) {
                selectPatient(phone, idCard);
            }

            @Override
            public void cancel() {

            }
        });
        // Shows the popup centred in the window of the add button, with no offset.
        mAddSubscribePopup.showAtLocation(tvAddSubscribe, Gravity.CENTER, 0, 0);
    }

    /**
     * 查询患者信息
     */
    private void selectPatient(String phone, String idCard) {
        // One of phone or ID card number is needed. Each value that is given must then pass its
        // own format check.
        if (StringUtils.isEmpty(phone) && StringUtils.isEmpty(idCard)) {
            toast("请添加患者手机号或身份证号进行搜索");
        } else {
            // The phone is checked before the ID card, so when both are invalid only the phone
            // message is shown.
            if (!StringUtils.isEmpty(phone) && !InputCheckUtil.checkPhoneNum(phone)) {
                ToastUtils.show(mContext, "请输入正确的手机号");
                return;
            }
            if (!StringUtils.isEmpty(idCard) && !InputCheckUtil.checkIdCard(idCard)) {
                ToastUtils.show(mContext, "请输入正确的身份证号");
                return;
            }
            // When the phone is non-empty this condition passes at once, without checking the ID
            // card.
            if (!StringUtils.isEmpty(phone) || phone.length() >= 11 ||
                    !StringUtils.isEmpty(idCard) || idCard.length() >= 15) {
                // Both values are posted as card_no and mobile, even when one of them is empty.
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_SELECT_PATIENT)
                        .addParam("card_no", idCard)
                        .addParam("mobile", phone)
                        .post()
                        .build()
                        .enqueue(mContext, new BaseCallBack<String>() {
                            // On success the rescue_id read from the reply is toasted with the
                            // server message and passed to SuffererDeatilActivity as the extra
                            // "id".
                            @Override
                            public void onSuccess(String data, String msg) {
                                StyledDialogUtils.getInstance().dismissLoading();
                                String outerRescueId = JSONUtils.getNoteJson(data, "rescue_id");
                                toast(msg + "  " + outerRescueId);
                                Intent intent = new Intent(SubscribeActivity.this, SuffererDeatilActivity.class);
                                intent.putExtra("id", outerRescueId);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                StyledDialogUtils.getInstance().dismissLoading();
                                toast(msg);
                                // For error code 2 a confirm popup, titled to say that no patient
                                // was found, offers to open AddSubscribeActivity so the patient
                                // can be entered by hand.
                                if (code == 2) {
                                    mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
                                        @Override
                                        public void submit() {
                                            MyApplication.openActivity(mContext, AddSubscribeActivity.class);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                    mWornPopup.setTitle("没有搜索到用户信息，请手动输入患者信息");
                                    mWornPopup.showAtLocation(tvAddSubscribe, Gravity.CENTER, 0, 0);
                                }
                            }

                            // A network failure only closes the loading dialog and shows no
                            // message.
                            @Override
                            public void onFailure(Call call, IOException e) {
                                StyledDialogUtils.getInstance().dismissLoading();
                            }
                        });

            }
        }
    }
}
