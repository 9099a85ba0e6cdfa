/*
 * Shows an expert review standard form loaded by a style id, lets the user fill it in, and submits
 * the entries with a computed total. toActivity passes the id as an extra, and initData reads it,
 * wires a vertical RecyclerView to an ExpertEvaluationDetailAdapter, and sends the detail request.
 * The reply fills the adapter and adds one tab per group, and tab clicks and list scrolling keep
 * the two in step by shared index. saveCurrentData reads the values back from the adapter's items,
 * checks required fields, sums the number fields and posts them.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.ExpertEvaluationDetailAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExpertEvaluationStandardExcelBean;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 专家评审标准表
 */
public class ExpertEvaluationStandardExcelActivity extends BaseActivity {

    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.rlv_add_history)
    RecyclerView rlvAddHistory;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;

    /**
     * Style id from the launching intent. It is sent as style_id in both the detail and submit
     * requests, and as data_key when opening the record detail screen.
     */
    private String mId = "";
    private ExpertEvaluationDetailAdapter mExpertEvaluationDetailAdapter;
    /**
     * Last parsed detail reply. Its id is sent on submit, and while it is null the save step posts
     * nothing.
     */
    private ExpertEvaluationStandardExcelBean standardExcelBean;

    /**
     * Starts this screen for one style id, which is the only extra that initData reads.
     */
    public static void toActivity(Context context, String id) {
        Intent intent = new Intent(context, ExpertEvaluationStandardExcelActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_evaluation_standard_excel;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");

        // Both listeners below capture this manager and map a tab index straight onto a list
        // position.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlvAddHistory.setLayoutManager(manager);
        mExpertEvaluationDetailAdapter = new ExpertEvaluationDetailAdapter(mContext);
        rlvAddHistory.setAdapter(mExpertEvaluationDetailAdapter);
        initTitle("专家评审标准表");
        // Sent before the listeners are attached; the reply arrives asynchronously and adds the
        // tabs later.
        expertEvaluationStandardExcel();


        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Log.e("zjn", "onTabSelected " + tab.getText());
                // Tab i scrolls list item i to the top edge, which relies on tabs being added in
                // the same order as the adapter's data.
                manager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // Reselecting the current tab scrolls back to its group, because onTabSelected
                // does not fire again for it.
                manager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }
        });
        // 实现XTabLayout跟随RecyclerView滚动而获得对应选中的position
        rlvAddHistory.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // As the list scrolls, the first visible item's index becomes the tab indicator
                // position. For example, once item 2 is on top, the indicator moves to the third
                // tab.
                int firstItem = manager.findFirstVisibleItemPosition();
                xTablayout.setScrollPosition(firstItem, 0, true);
            }
        });
    }

    /**
     * <pre>
     *     请求
     * </pre>
     */
    private void expertEvaluationStandardExcel() {
        // The loading dialog shown here is dismissed in each of the three callbacks.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.V2_STYLE_DETAIL)
                .addParam("style_id", mId)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("TAG", json);
                        // Parses the whole reply into the bean, whose data is the list of groups,
                        // each with child fields.
                        standardExcelBean = JSONUtils.jsonString2Bean(json, ExpertEvaluationStandardExcelBean.class);
                        if (standardExcelBean != null && standardExcelBean.getData() != null && !standardExcelBean.getData().isEmpty()) {
                            for (int i = 0; i < standardExcelBean.getData().size(); i++) {
                                // The tab label is the group title followed directly by its
                                // number, so title A with number 3 gives A3.
                                xTablayout.addTab(xTablayout.newTab().setText(standardExcelBean.getData().get(i).getTitle() + standardExcelBean.getData().get(i).getNumber()));
                            }
                            // The reply's msg text is handed to the adapter along with the groups.
                            mExpertEvaluationDetailAdapter.setStrDesc(standardExcelBean.getMsg());
                            mExpertEvaluationDetailAdapter.refreshList(standardExcelBean.getData());
                        } else {
                            // With no groups the list is emptied and no tabs are added.
                            mExpertEvaluationDetailAdapter.clear();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_query_case, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_query_case:
                Bundle bundle = new Bundle();
                // Passes the style id to the record detail screen under data_key.
                bundle.putString("data_key", mId + "");
                MyApplication.openActivity(mContext, RecordDetailActivity.class, bundle);
                break;
            case R.id.tv_save:
                saveCurrentData();
                break;
            default:
                break;
        }
    }

    private void saveCurrentData() {
        // The loading dialog opens before validation, so every exit path below has to dismiss it.
        StyledDialogUtils.getInstance().loading(mContext);
        HashMap<String, String> childBeans = new HashMap<>();
        boolean mustCheckFail = false;
        // First pass collects name-to-value pairs from the child fields of each item, and a
        // duplicate name keeps the last value. A required child with a blank value shows a toast
        // naming it, sets mustCheckFail and stops scanning that item's remaining children.
        for (int i = 0; i < mExpertEvaluationDetailAdapter.getItemCount(); i++) {
            ExpertEvaluationStandardExcelBean.DataBean data = mExpertEvaluationDetailAdapter.getItem(i);
            for (int j = 0; j < data.getChild().size(); j++) {
                ExpertEvaluationStandardExcelBean.DataBean.ChildBean childBean = data.getChild().get(j);
                if (childBean.getIs_must() == 1 && StringUtils.isBlank(childBean.getValue())) {
                    mustCheckFail = true;
                    ToastUtils.show(mContext, "请填写" + childBean.getTitle());
                    break;
                }
                childBeans.put(childBean.getName(), childBean.getValue());
            }
        }

        // Second pass sums the children of type number and skips any value that fails integer
        // parsing. For example, values 3, 5 and abc give a total of 8.
        int total = 0;
        for (int i = 0; i < mExpertEvaluationDetailAdapter.getItemCount(); i++) {
            ExpertEvaluationStandardExcelBean.DataBean data = mExpertEvaluationDetailAdapter.getItem(i);
            for (int j = 0; j < data.getChild().size(); j++) {
                ExpertEvaluationStandardExcelBean.DataBean.ChildBean childBean = data.getChild().get(j);
                if ("number".equals(childBean.getType())) {
                    try {
                        total += Integer.valueOf(childBean.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Submits only if no required field was blank and the detail reply has been loaded.
        if (!mustCheckFail && standardExcelBean != null) {
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.V2_STYLE_SUBMIT);
            // Sends the reply's id, the style id, the total and each collected field under its own
            // name.
            builder.addParam("id", standardExcelBean.getId() + "");
            builder.addParam("style_id", mId);
            builder.addParam("total_count", String.valueOf(total));
            for (String key : childBeans.keySet()) {
                builder.addParam(key, childBeans.get(key));
            }
            builder.post().build().enqueue(mContext, new StringCallBack() {
                @Override
                public void onSuccess(String code, String json, String msg) {
                    toast(msg);
                    StyledDialogUtils.getInstance().dismissLoading();
                    // After a successful submit, the server message is shown and the win screen
                    // opens.
                    MyApplication.openActivity(mContext, IssueWinActivity.class);
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.show(mContext, msg);
                    StyledDialogUtils.getInstance().dismissLoading();
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    StyledDialogUtils.getInstance().dismissLoading();
                }
            });
        } else {
            // Validation failed or nothing was loaded, so only the dialog is closed.
            StyledDialogUtils.getInstance().dismissLoading();
        }


    }
}
