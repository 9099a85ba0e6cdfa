/*
 * Shows a paged list of exchange-circle posts for one category and reacts to taps on parts of each
 * post. newInstance stores an ExChangeTypeBean in the arguments, and its id is sent as cate_id on
 * every list request. onResume and pull-to-refresh set mPage to 1 before calling getExChange,
 * while load-more raises mPage first. The callbacks then read mPage to decide whether to replace
 * or append the adapter list. onItemClick either hands a chosen article back to the host
 * ExChangeActivity as a result, or uses the clicked view id to open another screen or send a like.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeBean;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ArticleDetialActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.CheckBigImageActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.VideoPlayActivity;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExChangeSpaceAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @desc         : 直播交流圈 根据类型传值获取相应的数据。
 */

public class ExChangeFragment extends LazyBaseFragments implements ExChangeSpaceAdapter.OnClickListener {

    /**
     * Assigned by ExChangeFragment_ViewBinding from the layout returned by bindLayout.
     */
    @BindView(R.id.rlv_layout)
    RecyclerView rlvExchange;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private ExChangeSpaceAdapter mSpaceAdapter;
    /**
     * One-based page number sent as "page". Every callback branch reads it: 1 means a full reload
     * and anything higher means a load-more.
     */
    private int mPage = 1;
    private List<ExChangeBean> mExChangeBean = new ArrayList<>();

    /**
     * Stores the category bean under "EXTRA_KEY_HOME" so getExChangeData can read it back whenever
     * a request is made.
     */
    public static ExChangeFragment newInstance(ExChangeTypeBean typeBean) {
        ExChangeFragment fragment = new ExChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_KEY_HOME",typeBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs arguments set by newInstance; without them getArguments() is null and this throws.
     */
    private ExChangeTypeBean getExChangeData(){
        return (ExChangeTypeBean) getArguments().getSerializable("EXTRA_KEY_HOME");
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout must contain rlv_layout, srf_layout and llyt_no_data, because the binding
        // class requires all three.
        return inflater.inflate(R.layout.layout_recyclerview_1,null);
    }

    @Override
    public void initView() {
        // Only wires views and listeners; the first request is made by onResume.
        initRefreshLayout();
    }

    @Override
    public void initData() {
    }

    /**
     * Reloads on every resume rather than once in initData, so returning from a detail or like
     * screen shows fresh data; it reloads from page 1, so the list is replaced instead of
     * appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        getExChange(getExChangeData().getId());
    }

    private void initRefreshLayout() {
        rlvExchange.setLayoutManager(new LinearLayoutManager(mContext));
        mSpaceAdapter = new ExChangeSpaceAdapter(mContext);
        rlvExchange.setAdapter(mSpaceAdapter);
        mSpaceAdapter.setOnClickListener(this);
        // Pull-to-refresh goes back to page 1, so a successful reply replaces the list instead of
        // adding to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getExChange(getExChangeData().getId());
        });
        // mPage is raised before the request and is lowered again only on a network failure, so
        // that page can be retried on the next load-more.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getExChange(getExChangeData().getId());
        });
    }

    /**
     * 交流圈
     */
    private void getExChange(int cateId) {
        // Sends page and cate_id as a form POST. The reply is routed by the value of mPage when
        // the callback runs, not when the request was sent.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INTERFLOW_LIST)
                .addParam("page", mPage)
                .addParam("cate_id", cateId)
                .form().post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // A missing data field counts as no results. Page 1 clears the list and shows the
                // empty view; a later page marks load-more as finished so the footer stops asking.
                if (StringUtils.isEmpty(data)) {
                    if (mPage == 1) {
                        mSpaceAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    List<ExChangeSpaceBean> bean = JSONUtils.jsonString2Beans(data, ExChangeSpaceBean.class);
                    // A null or empty parse result falls to the same empty handling as a missing
                    // data field.
                    if (bean != null && bean.size() > 0) {
                        // Page 1 replaces the adapter contents; for example, after pulling down
                        // from page 3, mPage is 1 and the three pages already shown are dropped.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            llytNoData.setVisibility(View.GONE);
                            mSpaceAdapter.refreshList(bean);
                        } else {
                            refreshLayout.finishLoadMore();
                            mSpaceAdapter.appendToList(bean);
                        }
                    } else {
                        if (mPage == 1) {
                            mSpaceAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors are handled like an empty result: page 1 shows the
                // empty view and later pages stop further load-more.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike onError, a failed later page does not mark the list as complete. For
                // example, a failed page 3 leaves mPage at 2, and the next load-more asks for page
                // 3 again.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                } else {
                    mPage--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, ExChangeSpaceBean bean) {
        // The cast requires the host to be ExChangeActivity. When getType() is 1, a click on an
        // article item sends its title and id back in the result Intent and closes the activity;
        // other item types only show a toast.
        if (((ExChangeActivity) getActivity()).getType() == 1) {
            if (bean.getType().equals("article")) {
                Intent intent = new Intent();
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("id", bean.getId() + "");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                toast("请选择引用文章类型");
            }
        } else {
            // Otherwise the clicked view id picks the action. Any id not listed here opens the
            // details screen with request code 1001.
            if (view.getId() == R.id.civ_avatar) {
                // is_friend 1 opens the profile with mode 2; any other value uses mode 3.
                if (bean.getIs_friend() == 1) FriendDetailActivity.toActivity(mContext, bean.getDoctor_id(), 2);
                else FriendDetailActivity.toActivity(mContext, bean.getDoctor_id(), 3);
            } else if (view.getId() == R.id.tv_top) {
            } else if (view.getId() == R.id.tv_like) { //喜欢
                // Passes position so the reply can update that row in place.
                onAddLike(bean.getId(), position);
            } else if (view.getId() == R.id.rllt_video) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getTitle());
                // Plays only the first URL in file_url.
                bundle.putString("videoURL", bean.getFile_url().get(0));
                MyApplication.openActivity(mContext, VideoPlayActivity.class, bundle);
            } else if (view.getId() == R.id.llyt_article) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId() + "");
                MyApplication.openActivity(mContext, ArticleDetialActivity.class, bundle);
            } else if (view.getId() == R.id.iv_img) {
                Bundle bundle = new Bundle();
                // The cast needs getFile_url() to return an ArrayList; the whole list is passed
                // with the row position.
                bundle.putStringArrayList("urlList", (ArrayList<String>) bean.getFile_url());
                bundle.putInt("position", position);
                MyApplication.openActivity(mContext, CheckBigImageActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId() + "");
                MyApplication.openActivityForResult(mContext, ExChangeDetailsActivity.class, bundle, 1001);
            }
        }
    }

    /**
     * Posts type 1 with the post id. The reply message decides the new like state: exactly "点赞成功"
     * sets is_like to 1, and any other success message sets it to 0.
     */
    private void onAddLike(int id, int position) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_LIKE)
                .addParam("type", 1)
                .addParam("id", id)
                .form().post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                toast(msg);
                // Looks the item up by the position captured when the row was clicked.
                ExChangeSpaceBean item = mSpaceAdapter.getItem(position);
                if ("点赞成功".equals(msg)) {
                    item.setIs_like(1);
                } else {
                    item.setIs_like(0);
                }
                // Redraws only that row, so the like state changes without reloading the list.
                mSpaceAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


}
