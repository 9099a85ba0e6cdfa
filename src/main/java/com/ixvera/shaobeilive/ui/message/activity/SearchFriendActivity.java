/*
 * Searches users by keyword and routes a tapped result according to the integer "type" extra that
 * toActivity puts on the intent. The search button handler trims the input and rejects empty text.
 * It then posts the keyword as a form field to one of two endpoints, chosen by type, and a
 * non-empty JSON result replaces the adapter's rows and hides the no-data view. Type 2 returns the
 * tapped bean to the launching activity as its result, type 1 opens the friend detail page with
 * mode 2, and type 0 opens it with mode 3. Every branch re-reads the type from the launching
 * intent instead of caching it.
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
import com.ixvera.shaobeilive.ui.message.adapter.SearchFriendAdapter;
import com.ixvera.shaobeilive.ui.message.bean.SearchFriendBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SearchFriendActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<SearchFriendBean> {

    /**
     * Request code used by toActivity; the result that onItemClick sets for type 2 reaches the
     * launching activity under this code.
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
    /**
     * Created in initRecyclerView; onSearchFriendData replaces its rows, and its taps arrive in
     * onItemClick.
     */
    private SearchFriendAdapter mFriendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    /**
     * Defaults to 0 when the extra is absent, so an intent built without toActivity behaves as
     * type 0.
     */
    private int getType() {
        return getIntent().getIntExtra("type",0);
    }

    /**
     * Always started for a result so that type 2 can deliver the chosen friend back to this
     * caller.
     */
    public static void toActivity(Activity activity,int type){
        Intent intent = new Intent(activity, SearchFriendActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,SEARCH_TYPE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Types 1 and 2 search existing friends, and every other value, including the default 0,
        // uses the add-friend title; onSearchFriendData makes the same split to pick its URL.
        if (getType() == 1 || getType() == 2){
            initTitle("搜索好友");
        }else {
            initTitle("添加好友");
        }
        edtSearch.setHint("请输入关键字");
        // The empty-state view starts visible and is hidden only after a search returns at least
        // one item.
        llytNoData.setVisibility(View.VISIBLE);
        initRecyclerView();
        initREfreshLayout();
    }

    /**
     * Neither gesture sends a request: refresh just ends its animation, and load-more at once
     * marks the list as having no more data.
     */
    private void initREfreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srfLayout.finishRefresh();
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
        mFriendAdapter = new SearchFriendAdapter(mContext);
        rlvLayout.setAdapter(mFriendAdapter);
        // The activity handles its own row clicks, so onItemClick and onItemLongClick below are
        // the adapter's callbacks.
        mFriendAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the tv_search click to this activity through
        // SearchFriendActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Trimming means input made only of spaces counts as empty and shows the toast instead of
        // searching.
        String keyword = edtSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)){
            toast("请输入关键字");
            return;
        }
        onSearchFriendData(keyword);
    }

    /**
     * 搜索好友
     */
    private void onSearchFriendData(String keyword) {
        // Held in a variable because the URL depends on the type before the shared parameter and
        // POST chain is applied.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (getType() == 1 || getType() == 2){
            builder.url(NetUrlUtils.SEARCH_MY_FRIEND_LIST);
        }else {
            builder.url(NetUrlUtils.SEARCH_FRIEND_LIST);
        }
        builder.addParam("search",keyword)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // The data string is parsed into SearchFriendBean objects; the rows are
                        // replaced, and the no-data view shows again when the list is empty.
                        List<SearchFriendBean> friendList = JSONUtils.jsonString2Beans(data,SearchFriendBean.class);
                        mFriendAdapter.refreshList(friendList);
                        if (friendList.size() > 0){
                            llytNoData.setVisibility(View.GONE);
                        }else {
                            llytNoData.setVisibility(View.VISIBLE);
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
    public void onItemClick(View view, int position, SearchFriendBean mData) {
        if (getType() == 2){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The friend is passed as a Serializable under the key "bean", and the receiving
            // activity must read it with that same key.
            bundle.putSerializable("bean",mData);
            intent.putExtras(bundle);
            // Hand the selected friend back to the calling page
            setResult(RESULT_OK, intent);
            finish();
        }else if (getType() == 1){
            FriendDetailActivity.toActivity(mContext,mData.getId(),2);
        }

        if (getType() == 0){
            FriendDetailActivity.toActivity(mContext,mData.getId(),3);
        }

    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, SearchFriendBean mData) {

    }
}
