/*
 * Shows a paged, pull-to-refresh list of appointments, filtered by the type and status passed to
 * newInstance, and lets the user accept or refuse entries. The paging state lives in mPage and
 * mList. Refresh, resume, visibility and a successful accept or refuse all reset the list to page
 * 1, load-more raises the page, and a failed request lowers it again. Each response either
 * replaces mList on page 1 or is appended to it, and the adapter receives the resulting list.
 * Clicks are acted on only on the tab with type 2 and status 1.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.clinic.consultation.adapter.MakeAppointmentAdapter;
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.MakeAppointmentBean;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 视频/语音预约
 */
public class MakeAppointmentFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<MakeAppointmentBean> {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Becomes true after the first successful list response and gates the refetch in
     * setUserVisibleHint.
     */
    private boolean isLoaded = false;
    /**
     * The page to request next. At 1 the list is rebuilt from scratch; higher values append to it.
     */
    private int mPage = 1;
    /**
     * Copies of the arguments, made in initData. The request uses these, while the adapter and
     * onItemClick read the arguments directly.
     */
    private int mStatus, mType;
    private MakeAppointmentAdapter mOrderAdapter;
    /**
     * Holds every row loaded so far across pages; the adapter always receives either this list or
     * a copy of it.
     */
    private List<MakeAppointmentBean> mList = new ArrayList<>();

    private int getType() {
        return getArguments().getInt("type");
    }

    private int getStatus() {
        return getArguments().getInt("status");
    }

    /**
     * Both values go into the request and the adapter. See onItemClick for the combination that
     * enables accepting and refusing.
     */
    public static MakeAppointmentFragment newInstance(int type, int status) {
        MakeAppointmentFragment fragment = new MakeAppointmentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        //从参数读取状态和类型
        mStatus = getStatus();
        mType = getType();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLoaded) {
            // Visible again after a first load, so the list starts over from page 1 and any
            // appended pages are dropped.
            mPage = 1;
            getMakeAppointmentData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, for example when returning from another
        // screen, starting again from the first page.
        mPage = 1;
        getMakeAppointmentData();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        rlvLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderAdapter = new MakeAppointmentAdapter(mContext);
        rlvLayout.setAdapter(mOrderAdapter);
        // No setType or setState is called here; the adapter receives them only when a non-empty
        // response arrives.
        mOrderAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化refreshlayout
     */
    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getMakeAppointmentData();
        });
        srfLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request and lowered again if the request fails.
            mPage += 1;
            getMakeAppointmentData();
        });
    }

    /**
     * 获取视频/语音预约列表
     */
    public void getMakeAppointmentData() {
        // Posts status, type and page as form fields, then merges the answer into mList according
        // to mPage.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SUBSCRIBE_LIST)
                .addParam("status", mStatus)
                .addParam("type", mType)
                .addParam("page", mPage)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        isLoaded = true;
                        // The null check covers the case where unbind has already cleared
                        // srfLayout before the response arrives.
                        if (srfLayout != null)
                            srfLayout.finishRefresh();

                        // An empty body on page 1 clears the list and shows the no-data view. On a
                        // later page it only ends the load-more and keeps the rows already shown.
                        if (StringUtils.isEmpty(data)) {
                            if (mPage == 1) {
                                //没有数据时显示
                                mList.clear();
                                mOrderAdapter.refreshList(mList);
                                llytNoData.setVisibility(View.VISIBLE);
                            } else {
                                srfLayout.finishLoadMore();
                            }
                            return;
                        }
                        List<MakeAppointmentBean> list = JSONUtils.jsonString2Beans(data, MakeAppointmentBean.class);
                        if (list.size() > 0) {
                            llytNoData.setVisibility(View.GONE);
                            // The adapter's state and type are set on each non-empty response,
                            // before the rows are handed over.
                            mOrderAdapter.setState(getStatus());
                            mOrderAdapter.setType(getType());
                            // The first page replaces the list; later pages are appended to it.
                            if (mPage == 1) {
                                mList.clear();
                            } else {
                                srfLayout.finishLoadMore();
                            }
                            mList.addAll(list);
                            // A copy is passed, so the adapter's list and mList are separate
                            // objects. For example, if page 1 gives 10 rows and page 2 adds 5, the
                            // adapter receives a new list of 15.
                            mOrderAdapter.refreshList(new ArrayList<>(mList));
                        } else {
                            // A parsed but empty list is handled like an empty body: page 1 shows
                            // the no-data view, and later pages just end the load-more.
                            if (mPage == 1) {
                                //没有数据时显示
                                mList.clear();
                                mOrderAdapter.refreshList(mList);
                                llytNoData.setVisibility(View.VISIBLE);

                            } else {
                                srfLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors stop the refresh spinner and finish a running load-more.
                        srfLayout.finishRefresh();
                        // Undoes the load-more increment. For example, a failed request for page 3
                        // sets mPage back to 2, so the next load-more asks for page 3 again.
                        if (mPage > 1) {
                            mPage -= 1;
                            srfLayout.finishLoadMore();
                        }
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure does the same page rollback as a server error but
                        // shows no toast.
                        srfLayout.finishRefresh();
                        if (mPage > 1) {
                            mPage -= 1;
                            srfLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position, MakeAppointmentBean model) {
        // Only type 2 with status 1 reacts to clicks. The id of the clicked child view chooses
        // agree or refuse, and any other view or tab does nothing.
        if (getType() == 2 && getStatus() == 1) {
            //预约未处理，同意或拒绝
            if (view.getId() == R.id.v_agree) {
                //同意
                onAgree(model.getId());
            } else if (view.getId() == R.id.tv_refuse) {
                //拒绝
                MessageDialog.show((AppCompatActivity) mContext, "提示", "是否确定拒绝？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Reached only from the OK button of the confirmation dialog.
                                // Showing that dialog needs mContext to be an AppCompatActivity
                                // because of the cast.
                                onRefuse(model.getId());
                                return false;
                            }
                        });
            }
        }
    }

    //同意
    private void onAgree(int id) {
        // After a success the list is fetched again from the first page.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONSENT)
                .addParam("id", id)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    // Only a successful accept reloads the list from page 1.
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        mPage = 1;
                        getMakeAppointmentData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error leaves the list unchanged and only shows the returned
                        // message.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    //拒绝
    private void onRefuse(int id) {
        // Mirrors onAgree with the refuse endpoint: a success shows a toast and reloads from page
        // 1, and any error only shows a toast.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REFUSE)
                .addParam("id", id)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        mPage = 1;
                        getMakeAppointmentData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows a fixed message rather than the exception text.
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void onItemLongClick(View view, int position, MakeAppointmentBean bean) {
    }
}
