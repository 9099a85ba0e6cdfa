/*
 * Shows one of three paged lists in a pull-to-refresh RecyclerView, chosen by the integer "type"
 * argument. A value of 0 loads the user's own consultation list, with delete and detail actions. A
 * value of 1 loads the health library. Any other value loads the health-screen list and hides the
 * add button. Unless LoginCheckUtils.check() is true, each onResume builds a fresh adapter for the
 * chosen mode and requests page 1. Pull-to-refresh resets mPage to 1, and load-more increments it,
 * before calling the same loader. Every loader reads mPage to decide between replacing the list
 * (page 1) and appending to it.
 */
package com.ixvera.shaobeilive.ui.teaching.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.bean.ArticleType;
import com.ixvera.shaobeilive.ui.teaching.activity.CompileActivity;
import com.ixvera.shaobeilive.ui.teaching.adapter.HealthLibrayAdapter;
import com.ixvera.shaobeilive.ui.teaching.adapter.MyHealthAdapter;
import com.ixvera.shaobeilive.ui.teaching.adapter.ReferHealthAdapter;
import com.ixvera.shaobeilive.ui.teaching.bean.HealthLibrayBean;
import com.ixvera.shaobeilive.ui.teaching.bean.MyHealthBean;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.video.model.ReferHealthBean;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HealthFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_health)
    RecyclerView rlvHealth;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_add_health)
    ImageView ivAddHealth;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * At most one of these adapters is created per instance, because mType is fixed after
     * initView; each loader's callbacks touch only its own adapter.
     */
    private MyHealthAdapter mMyHealthAdapter;
    private ReferHealthAdapter mReferHealthAdapter;
    private HealthLibrayAdapter mHealthLibrayAdapte;

    /**
     * Page number sent as "page" in every list request, shared by all three loaders. It is reset
     * to 1 by onResume, pull-to-refresh and a successful delete, and raised by one on each
     * load-more.
     */
    private int mPage=1;
    /**
     * Starts as an empty list rather than null, so the cached redraw in onResume and
     * setUserVisibleHint has something to pass before any response has arrived.
     */
    private List<ReferHealthBean> mReferHealthBean= new ArrayList<>();
    private List<MyHealthBean> mMyHealthBeans;
    private List<HealthLibrayBean> mHealthLibrayBean;

    /**
     * Read from the "type" argument: 0 selects the consultation list, 1 the library, and anything
     * else the health-screen list.
     */
    private int mType;
    /**
     * Forwarded to CompileActivity by the add button; while it is null the button does nothing
     * after the login check.
     */
    private ArticleType mArticleType;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the base class is left to attach the returned view.
        return inflater.inflate(R.layout.frag_health,null);
    }

    @Override
    public void initView() {
        // The refresh listeners read mType only when they fire, so registering them before the
        // arguments are read is fine.
        initRefreshLayout();
        Bundle bundle = getArguments();
        // getArguments() must be non-null here. A Bundle without "type" yields 0, which selects
        // the consultation list.
        mType = bundle.getInt("type");
        mArticleType= (ArticleType) bundle.getSerializable("data_key");
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the check is true, nothing is rebuilt or requested, and whatever list was already
        // shown stays on screen.
        if (LoginCheckUtils.check()){
            return;
        }
        // A new adapter is set on every resume, so the list always restarts from page 1 instead of
        // keeping earlier pages.
        mPage=1;
        if (mType==0){
            //我的咨询
            rlvHealth.setLayoutManager(new LinearLayoutManager(mContext));
            mMyHealthAdapter = new MyHealthAdapter(mContext);
            rlvHealth.setAdapter(mMyHealthAdapter);
            mMyHealthAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MyHealthBean>() {
                @Override
                public void onItemClick(View itemView, int position, MyHealthBean data) {
                    // The adapter reports which child view was tapped. Only the delete icon opens
                    // the confirmation dialog; a tap anywhere else opens the detail screen.
                    if (itemView.getId()==R.id.iv_del){
                        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否确定删除？", "确定", "取消")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        baseDialog.doDismiss();
                                        // The dialog is dismissed before the delete request
                                        // starts; the list reloads only after the server answers.
                                        onDelete(data.getId());
                                        return false;
                                    }
                                })
                                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        baseDialog.doDismiss();
                                        return false;
                                    }
                                });
                    }else {
                        // ArticleActivity receives "change" set to "health" and the id as a
                        // string. For example, id 42 is sent as "42".
                        Bundle bundle= new Bundle();
                        bundle.putString("change","health");
                        bundle.putString("id",data.getId()+"");
                        MyApplication.openActivity(mContext, ArticleActivity.class,bundle);
                    }

                }

                @Override
                public void onItemLongClick(View itemView, int position, MyHealthBean data) {

                }
            });

            if (LoginCheckUtils.check()){
                return;
            }
            getMyHealth();
        }else if( 1==mType){
            //健康库
            rlvHealth.setLayoutManager(new LinearLayoutManager(mContext));
            mHealthLibrayAdapte = new HealthLibrayAdapter(mContext);
            rlvHealth.setAdapter(mHealthLibrayAdapte);
            mHealthLibrayAdapte.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HealthLibrayBean>() {
                @Override
                public void onItemClick(View itemView, int position, HealthLibrayBean data) {
                    Bundle bundle = new Bundle();
                    // Library items open the same ArticleActivity, but with "change" set to
                    // "libray".
                    bundle.putString("change","libray");
                    bundle.putString("id",data.getId()+"");
                    MyApplication.openActivity(mContext, ArticleActivity.class,bundle);
                }

                @Override
                public void onItemLongClick(View itemView, int position, HealthLibrayBean data) {

                }
            });

            // Unlike the other two modes, the library request is not preceded by its own login
            // check.
            getHealthLibrary();
        }else {
            //健康屏
            rlvHealth.setLayoutManager(new LinearLayoutManager(mContext));
            // Only this mode hides the add button; in modes 0 and 1 it keeps the visibility set in
            // the layout.
            ivAddHealth.setVisibility(View.GONE);
            mReferHealthAdapter = new ReferHealthAdapter(mContext, 1);
            rlvHealth.setAdapter(mReferHealthAdapter);
            if (LoginCheckUtils.check()){
                return;
            }
            getReferHealth();
        }

        // Only the health-screen mode ever creates this adapter. It is redrawn at once from the
        // cached rows while the page-1 request is still in flight.
        if (mReferHealthAdapter!=null){
            if (mReferHealthAdapter==null){
                return;
            }
            mReferHealthAdapter.refreshList(mReferHealthBean);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing happens when the page is being hidden; the redraw below runs only when the page
        // becomes visible.
        if (!isVisibleToUser){

            return;
        }

        if (LoginCheckUtils.check()){
            return;
        }
        if (mReferHealthAdapter!=null){
            if (mReferHealthAdapter==null){
                return;
            }
            // Redraws the health-screen list from the cached rows without a network request.
            mReferHealthAdapter.refreshList(mReferHealthBean);
        }
    }

    @Override
    public void initData() {

    }

    private void getReferHealth(){
        // A JSON POST carrying only the current page number. The response is handled on mPage as
        // it stands when the callback runs.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_CONSULT)
                .post()
                .json()
                .addParam("page", mPage)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The cached list takes the response; after a later page it takes every shown row,
                // so the redraw in setUserVisibleHint keeps the earlier pages.
                mReferHealthBean = JSONUtils.jsonString2Beans(data,ReferHealthBean.class);
                // Page 1 replaces the whole list. For example, 10 rows hide the empty-state view
                // and re-enable load-more, while 0 rows or unparseable data show the placeholder
                // and disable load-more.
                if (mPage==1){
                    refreshLayout.finishRefresh();
                    if (mReferHealthBean!=null&&mReferHealthBean.size()>0){
                        llytNoData.setVisibility(View.GONE);
                        // Re-enables load-more in case an earlier empty page had switched it off.
                        refreshLayout.resetNoMoreData();
                        mReferHealthAdapter.refreshList(mReferHealthBean);
                    }else {
                        llytNoData.setVisibility(View.VISIBLE);
                        mReferHealthAdapter.clear();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    // Later pages are appended. An empty or null page marks the end, so the footer
                    // stops offering more.
                    refreshLayout.finishLoadMore();
                    if (mReferHealthBean!=null&&mReferHealthBean.size()>0){

                        refreshLayout.resetNoMoreData();
                        mReferHealthAdapter.appendToList(mReferHealthBean);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mReferHealthBean = new ArrayList<>(mReferHealthAdapter.getList());

                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed first page empties the list and shows the placeholder. A failed later
                // page keeps the rows already shown and only stops load-more.
                if (mPage==1){
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mReferHealthAdapter.clear();
                }else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (mPage==1){
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mReferHealthAdapter.clear();
                }else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }
        });
    }
    //健康库
    private void getHealthLibrary(){
        // The loading dialog opened here is dismissed at the start of each of the three callbacks,
        // so every outcome closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_LIBRAY)
                .post()
                .json()
                .addParam("page", mPage)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                mHealthLibrayBean = JSONUtils.jsonString2Beans(data,HealthLibrayBean.class);
                if (mPage==1){
                    refreshLayout.finishRefresh();
                    if (mHealthLibrayBean!=null&&mHealthLibrayBean.size()>0){
                        llytNoData.setVisibility(View.GONE);
                        refreshLayout.resetNoMoreData();
                        mHealthLibrayAdapte.refreshList(mHealthLibrayBean);
                    }else {
                        llytNoData.setVisibility(View.VISIBLE);
                        mHealthLibrayAdapte.clear();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    // Appends like the health-screen list, but no copy of the full list is kept,
                    // because nothing redraws the library from a cache.
                    refreshLayout.finishLoadMore();
                    if (mHealthLibrayBean!=null&&mHealthLibrayBean.size()>0){

                        refreshLayout.resetNoMoreData();
                        mHealthLibrayAdapte.appendToList(mHealthLibrayBean);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (mPage==1){
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mHealthLibrayAdapte.clear();
                }else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (mPage==1){
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mHealthLibrayAdapte.clear();
                }else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    //我的健康咨询
    private void getMyHealth(){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_HEALTH)
                .post()
                .json()
                .addParam("page", mPage)
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Follows the same replace-on-page-1, append-afterwards rule as the other loaders;
                // this list is also reloaded after a delete.
                mMyHealthBeans = JSONUtils.jsonString2Beans(data,MyHealthBean.class);
                if (mPage==1){
                    refreshLayout.finishRefresh();
                    if (mMyHealthBeans!=null&&mMyHealthBeans.size()>0){
                        llytNoData.setVisibility(View.GONE);
                        refreshLayout.resetNoMoreData();
                        mMyHealthAdapter.refreshList(mMyHealthBeans);
                    }else {
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        mMyHealthAdapter.clear();
                    }
                }else {
                    refreshLayout.finishLoadMore();
                    if (mMyHealthBeans!=null&&mMyHealthBeans.size()>0){

                        refreshLayout.resetNoMoreData();
                        mMyHealthAdapter.appendToList(mMyHealthBeans);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mPage==1){
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mMyHealthAdapter.clear();
                }else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (mPage==1){
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mMyHealthAdapter.clear();
                }else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }
        });
    }


    private void initRefreshLayout() {
        // Pull-to-refresh always restarts at page 1. In modes 0 and other, a true login check
        // shows the login prompt and ends the refresh animation at once, so the spinner does not
        // stay open.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage=1;
            if (mType==0){
                //我的咨询
                if (LoginCheckUtils.check()){
                    LoginCheckUtils.showLogin(mContext);
                    refreshLayout.finishRefresh();
                    return;
                }
                getMyHealth();
            }else if( 1==mType){

                getHealthLibrary();

            }else {
                //健康屏
                if (LoginCheckUtils.check()){
                    LoginCheckUtils.showLogin(mContext);
                    refreshLayout.finishRefresh();
                    return;
                }
                getReferHealth();
            }
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, so after the first load the next request asks
            // for page 2. When the login check is true, the load-more animation is finished
            // without a request.
            mPage++;
            if (mType==0){
                //我的咨询
                if (LoginCheckUtils.check()){
                    LoginCheckUtils.showLogin(mContext);
                    refreshLayout.finishLoadMore();
                    return;
                }
                getMyHealth();
            }else if( 1==mType){
                getHealthLibrary();
            }else {
                //健康屏
                if (LoginCheckUtils.check()){
                    LoginCheckUtils.showLogin(mContext);
                    refreshLayout.finishLoadMore();
                    return;
                }
                getReferHealth();
            }
        });
    }

    @OnClick(R.id.iv_add_health)
    public void onViewClicked() {

        // The add button shows the login prompt when the check is true. Otherwise it opens
        // CompileActivity with the stored article type under "data_key".
        if (LoginCheckUtils.check()){
            LoginCheckUtils.showLogin(mContext);
            return;
        }
        if (mArticleType!=null){
            Bundle bundle= new Bundle();
            bundle.putSerializable("data_key",mArticleType);
            MyApplication.openActivity(mContext, CompileActivity.class,bundle);
        }


    }

    private void onDelete(int id){
        // Unlike the JSON list requests, the delete sends the id as a form field.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEL_MY_HEALTHY)
                .addParam("id",id)
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                toast(msg);
                // After a successful delete, the list reloads from page 1, so the removed row
                // disappears and paging starts over.
                mPage=1;
                getMyHealth();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // Network failures and server errors both show a toast.
            @Override
            public void onFailure(Call call, IOException e) {
                // No server message exists for a transport failure, so a fixed local text is shown
                // instead.
                toast("网络异常，请稍后重试");
            }
        });
    }
}
