/*
 * Searches groups by name or id and sends a join request for whichever result is tapped. The
 * search button trims the keyword, rejects empty input, and posts it to the group-search endpoint.
 * A non-empty result fills SearchGroupAdapter, and an empty one shows the no-data view. Tapping a
 * row posts its group id to the join endpoint and, on success, shows the ApplyGroupPopup instance.
 * initData registered this activity as that popup's confirm listener, and confirming closes the
 * screen. The screen reuses the friend-search layout and the same request code as
 * SearchFriendActivity.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.ApplyGroupPopup;
import com.ixvera.shaobeilive.ui.message.adapter.SearchGroupAdapter;
import com.ixvera.shaobeilive.ui.message.bean.SearchGroupBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SearchGroupActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<SearchGroupBean> , ApplyGroupPopup.OnSureClickListener{

    /**
     * Request code passed by toActivity; it has the same value as
     * SearchFriendActivity.SEARCH_TYPE.
     */
    public static final int SEARCH_TYPE = 1001;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.llyt_search)
    LinearLayout llytSearch;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private SearchGroupAdapter mGroupAdapter;

    @Override
    protected int getLayoutId() {
        // Reuses the friend-search layout, which is why both activities bind the same view ids.
        return R.layout.activity_search_friend;
    }

    public static void toActivity(Activity activity, int type){
        Intent intent = new Intent(activity, SearchGroupActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,SEARCH_TYPE);
    }

    /**
     * Defaults to 0 when the extra is absent; here the type only switches the title, with 1 giving
     * the add-group title and every other value the search title.
     */
    private int getType(){
        return getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        edtSearch.setHint("请输入群名/群ID");
        if (getType() == 1){
            initTitle("添加群");
        }else {
            initTitle("搜索群");
        }
        llytNoData.setVisibility(View.VISIBLE);
        initRefreshLayout();
        initRecyclerView();

        // The popup comes from getInstance with this context, and registering here routes its
        // confirm callback to onSureClick below.
        ApplyGroupPopup.getInstance(mContext).setOnSureClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only stops its animation and load-more marks the list as finished, so
                // neither gesture triggers a request.
                refreshLayout.finishRefresh();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mGroupAdapter = new SearchGroupAdapter(mContext);
        rlvLayout.setAdapter(mGroupAdapter);
        mGroupAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        String keyWord = edtSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyWord)){
            toast("请输入关键字");
            return;
        }
        onSearchGroupData(keyWord);
    }

    /**
     * 搜索群
     */
    private void onSearchGroupData(String keyWord) {
        // The keyword goes out as the "search" form field, and the callback below handles the
        // parsed reply on success or shows the server message on error.
        BaseOkHttpClient.newBuilder()
                .form()
                .url(NetUrlUtils.SEARCH_GROUP_LIST)
                .addParam("search",keyWord)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // A non-empty list replaces the adapter's rows and hides the empty state,
                        // while an empty list shows the empty state again.
                        List<SearchGroupBean> groupList = JSONUtils.jsonString2Beans(data,SearchGroupBean.class);
                        if (groupList.size() > 0){
                            // Ends any refresh animation that is still running once results
                            // arrive.
                            srfLayout.finishRefresh();
                            llytNoData.setVisibility(View.GONE);
                            mGroupAdapter.refreshList(groupList);
                        }else {
                            llytNoData.setVisibility(View.VISIBLE);
                            mGroupAdapter.refreshList(groupList);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position, SearchGroupBean mData) {
        // Converts the bean's id to text for the group_id field; every tap sends the join request
        // at once, whatever the type.
        onApplyGroup(mData.getId()+"");
    }

    /**
     * 申请加入群
     */
    private void onApplyGroup(String groupId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.JOIN_GROUP)
                .addParam("group_id",groupId)
                .isLoading(true)
                .form()
                .post().
                build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                toast(msg);
                ApplyGroupPopup.getInstance(mContext).initPopWindow();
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

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, SearchGroupBean mData) {

    }

    @Override
    public void onSureClick() {
        finish();
    }
}
