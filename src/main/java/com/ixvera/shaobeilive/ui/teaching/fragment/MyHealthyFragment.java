/*
 * Lists the user's own health-education articles with paging, two sortable headers and a delete
 * action on each row. The request state is mPage, mOrder and mSort. Pull-to-refresh, load-more,
 * header clicks and a successful delete each change that state and then call getMyHealthyData,
 * whose callbacks replace the rows when mPage is 1 and append them otherwise. A row tap either
 * asks to confirm a delete that leads to onDelete, or opens the article. initData sets up the
 * adapter and refresh listeners before the first request because the callbacks use them.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.teaching.adapter.MyHealthAdapter;
import com.ixvera.shaobeilive.ui.teaching.bean.MyHealthBean;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyHealthyFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<MyHealthBean> {


    @BindView(R.id.iv_page_view)
    ImageView ivPageView;
    @BindView(R.id.tv_page_view)
    TextView tvPageView;
    @BindView(R.id.llyt_page_view)
    LinearLayout llytPageView;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.llyt_time)
    LinearLayout llytTime;
    @BindView(R.id.rlv_exchange)
    RecyclerView rlvHealth;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MyHealthAdapter mMyHealthAdapter;
    /**
     * One flag shared by both headers: every header click flips it, choosing desc when it becomes
     * true and asc when it becomes false.
     */
    private boolean isClickUp = false;
    private int mPage = 1;
    /**
     * Sort field and direction sent with every request; they start as create_time and asc, and
     * only onViewClicked changes them.
     */
    private String mOrder = "create_time";
    private String mSort = "asc";
    /**
     * Holds only the latest page parsed from the server; the adapter keeps the full list.
     */
    private List<MyHealthBean> mMyHealthBeans = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_my_health, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {


        // Order matters: the adapter and refresh listeners must exist before getMyHealthyData,
        // whose callbacks use both.
        initRecyclerView();

        initRefreshLayout();

        getMyHealthyData();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvHealth.setLayoutManager(manager);
        mMyHealthAdapter = new MyHealthAdapter(mContext);
        rlvHealth.setAdapter(mMyHealthAdapter);
        mMyHealthAdapter.setOnItemClickListener(this);

    }

    private void getMyHealthyData() {
        // Fetches one page of the user's list using the current page, order and sort.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_HEALTH_TWO)
                .addParam("page", mPage)
                .addParam("order", mOrder)
                .addParam("sort", mSort)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // As in HealthyTypeFragment, an empty first page here also clears the
                        // adapter, so no stale rows remain after a delete or a re-sort.
                        mMyHealthBeans = JSONUtils.jsonString2Beans(data, MyHealthBean.class);
                        // Example: after a header click mPage is 1, so this branch replaces every
                        // row with the newly sorted first page.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mMyHealthBeans != null && mMyHealthBeans.size() > 0) {
                                llytNoData.setVisibility(View.GONE);
                                // Re-enables load-more in case an earlier page had marked the end
                                // of the list.
                                refreshLayout.resetNoMoreData();
                                mMyHealthAdapter.refreshList(mMyHealthBeans);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mMyHealthAdapter.clear();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append rows; an empty or null page only marks the end
                            // and leaves the empty view as it is.
                            refreshLayout.finishLoadMore();
                            if (mMyHealthBeans != null && mMyHealthBeans.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mMyHealthAdapter.appendToList(mMyHealthBeans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed first page is shown as an empty list, and a failed later page
                        // stops further load-more.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mMyHealthAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures get the same handling as server errors in onError.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mMyHealthAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(layout -> {
            // A refresh restarts at page 1 with the current order and sort kept.
            mPage = 1;
            getMyHealthyData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the request, so the callback appends the new rows.
            mPage++;
            getMyHealthyData();
        });
    }


    @OnClick({R.id.llyt_page_view, R.id.llyt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_page_view:
                mOrder = "view_size";
                tvTime.setTextColor(getResources().getColor(R.color.color_999999));
                tvPageView.setTextColor(getResources().getColor(R.color.color_333333));
                ivTime.setImageResource(R.mipmap.ic_discount_up);
                // Example: from the start state (false), a click on time gives desc with a down
                // arrow; a click on view count after that flips the flag back to false, so that
                // header begins at asc.
                if (!isClickUp) {
                    isClickUp = true;
                    ivPageView.setImageResource(R.mipmap.ic_discount_down);
                    mSort = "desc";
                } else {
                    isClickUp = false;
                    ivPageView.setImageResource(R.mipmap.ic_discount_up);
                    mSort = "asc";
                }
                // Sorting restarts at page 1 so the response replaces the list rather than adding
                // re-sorted rows after the old ones.
                mPage = 1;
                getMyHealthyData();
                break;
            case R.id.llyt_time:
                mOrder = "create_time";
                tvTime.setTextColor(getResources().getColor(R.color.color_333333));
                tvPageView.setTextColor(getResources().getColor(R.color.color_999999));
                ivPageView.setImageResource(R.mipmap.ic_discount_up);
                if (!isClickUp) {
                    isClickUp = true;
                    ivTime.setImageResource(R.mipmap.ic_discount_down);
                    mSort = "desc";
                } else {
                    isClickUp = false;
                    ivTime.setImageResource(R.mipmap.ic_discount_up);
                    mSort = "asc";
                }
                mPage = 1;
                getMyHealthyData();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, MyHealthBean model) {
        // A tap on the iv_del view asks for confirmation before deleting; any other tap opens the
        // article.
        if (view.getId() == R.id.iv_del) {
            // mContext must be an AppCompatActivity for this cast to succeed; both buttons dismiss
            // the dialog themselves.
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否确定删除？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    baseDialog.doDismiss();
                    // The id comes from the tapped row's bean, so the delete targets that article
                    // even if the list changes while the dialog is open.
                    onDelete(model.getId());
                    return false;
                }
            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    baseDialog.doDismiss();
                    return false;
                }
            });
        } else {
            Bundle bundle = new Bundle();
            // ArticleActivity receives the tag health and the row's id converted to a String.
            bundle.putString("change", "health");
            bundle.putString("id", "" + model.getId()
            );
            MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
        }
    }

    /**
     * Deletes one article by id. On success it shows the server's message and reloads from page 1,
     * which replaces the list so the removed row disappears. On a server error only the message is
     * shown and the list is left as it is, and a network failure shows a fixed message.
     */
    private void onDelete(int id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEL_MY_HEALTHY)
                .addParam("id", id)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        mPage = 1;
                        getMyHealthyData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("删除失败");
                    }
                });
    }

    @Override
    public void onItemLongClick(View view, int position, MyHealthBean bean) {

    }

}
