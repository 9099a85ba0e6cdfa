/*
 * Shows today's task list from TODAY_TASK and turns a tap on a row into navigation chosen by the
 * row's type string. A tap on an unfinished "signln" row sends a sign-in request instead. A
 * successful sign-in stores today's date through mPreferenceProvider and reloads the list. During
 * loading, a "signln" row whose stored date equals today is marked finished locally, whatever the
 * server sent. The list is not paged: pull-to-refresh reloads everything and load-more always ends
 * with no more data.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.TodayTaskAdapter;
import com.ixvera.shaobeilive.ui.home.bean.TodayTaskBean;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDivisionActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.MightVideoActivty;
import com.ixvera.shaobeilive.ui.mine.activity.CollectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class TodayTaskActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<TodayTaskBean> {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.rllt_top)
    RelativeLayout rlltTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * 今日任务
     */
    private TodayTaskAdapter mTodayTaskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_task;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The placeholder takes the real status bar height because the activity draws behind a
        // transparent status bar (see needFitsSystemWindows and getStatusBarColor).
        int statusHeight = StatusBarUtils.getStatusBarHeight(mContext);
        statusBarView.getLayoutParams().height = statusHeight;
        initRefreshLayout();
        initRecyclerView();
        getTodayTaskData();
    }

    /**
     * 今日任务数据
     */
    private void getTodayTaskData() {
        // isLoading is fixed to true, so the loading dialog also appears on pull-to-refresh.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TODAY_TASK)
                .isLoading(true)
                .form()
                .post()
                .json()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // The refresh header is finished on every outcome so the spinner always
                        // stops.
                        srlLayout.finishRefresh();
                        List<TodayTaskBean> list = JSONUtils.jsonString2Beans(data, TodayTaskBean.class);
                        // An empty list leaves the adapter's current rows unchanged rather than
                        // clearing them.
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if ("signln".equals(list.get(i).getType())) {
                                    String sign = MyApplication.mPreferenceProvider.getSign();
                                    // The format and English locale match exactly what sign()
                                    // stores, so the string comparison below works; it uses the
                                    // device's default time zone.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                    String nowTimeDayValue = simpleDateFormat.format(System.currentTimeMillis());
                                    if (nowTimeDayValue.equals(sign)) {
                                        // This only ever marks the row finished; a stored date
                                        // that differs leaves the server's value as it is.
                                        list.get(i).setIs_finish(1);

                                    }
                                }
                            }
                            mTodayTaskAdapter.refreshList(list);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        srlLayout.finishRefresh();
                        // Server errors show their message, while network failures below only stop
                        // the refresh.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srlLayout.finishRefresh();
                    }
                });
    }

    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(linearLayoutManager);
        mTodayTaskAdapter = new TodayTaskAdapter(mContext);
        rlvLayout.setAdapter(mTodayTaskAdapter);
        mTodayTaskAdapter.setOnItemClickListener(this);
    }

    /**
     * 刷新加载
     */
    private void initRefreshLayout() {
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTodayTaskData();
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is closed at once with no more data because all tasks arrive in one
                // response.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the iv_back click handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position, TodayTaskBean data) {
        // The type string is first mapped to a code and the code then picks the destination. For
        // example, "fav" becomes 3 and opens CollectActivity. Unknown strings become -1, which
        // matches no case, so the tap does nothing.
        int type;
        switch (data.getType()) {
            case "exam":
                type = 1;
                break;
            case "comment_article":
                type = 2;
                break;
            case "fav":
                type = 3;
                break;
            case "comment_video":
                type = 4;
                break;
            case "signln":
                type = 5;
                break;
            case "live":
                type = 0;
                break;
            default:
                type = -1;
        }
        switch (type) {
            case 0:
                MyApplication.openActivity(mContext, LiveDivisionActivity.class);
                break;
            case 1:
                // Both "exam" and "comment_article" lead to ExChangeActivity.
                MyApplication.openActivity(mContext, ExChangeActivity.class);
                break;
            case 2:
                MyApplication.openActivity(mContext, ExChangeActivity.class);
                break;
            case 3:
                MyApplication.openActivity(mContext, CollectActivity.class);
                break;
            case 4:
                MyApplication.openActivity(mContext, MightVideoActivty.class);
                break;
            case 5:
                // Sign-in is sent only while the row is unfinished, whether that flag came from
                // the server or from the local date check in getTodayTaskData.
                if (data.getIs_finish() == 0) {
                    sign();
                }
                break;
        }
    }


    /**
     * 签到
     */
    private void sign() {
        // This request does not use isLoading, so the dialog is shown here and each callback
        // dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_SIGN)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String nowTimeDayValue = simpleDateFormat.format(System.currentTimeMillis());
                        // The date is stored in the format that getTodayTaskData compares against.
                        // The list is then reloaded so the sign-in row shows as finished.
                        MyApplication.mPreferenceProvider.setSign(nowTimeDayValue);
                        getTodayTaskData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error only the dialog is closed; no date is stored, so the row can
                        // still be tapped.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    public void onItemLongClick(View view, int position, TodayTaskBean data) {

    }

    @Override
    protected boolean needFitsSystemWindows() {
        // Together with the transparent status bar color, this lets the layout draw under the
        // status bar, with statusBarView taking up that space.
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


}
