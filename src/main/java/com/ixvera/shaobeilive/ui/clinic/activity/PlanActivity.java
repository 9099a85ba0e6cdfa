/*
 * Shows the clinic schedule list in two modes on one RecyclerView: a read-only PlanAdapter and an
 * EditPlanAdapter whose item taps offer deletion. getplan and getEditplan post to the same plan
 * endpoint and store the parsed list in mPlanBean, each filling its own adapter. mPlanBean is
 * therefore overwritten by each successful response from either method. The right title flips
 * between "编辑" and "完成" to swap adapters. A confirmed delete posts the item's id and reloads the
 * edit list. Adding a schedule opens AddScheduleActivity with request code 102, and an OK result
 * reloads both lists.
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

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.clinic.adapter.EditPlanAdapter;
import com.ixvera.shaobeilive.ui.clinic.adapter.PlanAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.PlanBean;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PlanActivity extends BaseActivity {

    @BindView(R.id.rlv_plan)
    CustomRecyclerView rlvPlan;
    @BindView(R.id.tv_add_schedule)
    TextView tvAddSchedule;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Shared by both modes and read by deleteData to map a tapped position to an id. It can become
     * null when parsing returns null, which is why deleteData checks it.
     */
    private List<PlanBean> mPlanBean = new ArrayList<>();
    private PlanAdapter mPlanAdapter;
    private EditPlanAdapter mEditPlanAdapter;
    private WornPopup mWornPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("出诊安排");
        rightTitle.setText("编辑");
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its own rows.
        rlvPlan.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPlanAdapter = new PlanAdapter(mContext);
        mEditPlanAdapter = new EditPlanAdapter(mContext);
        // The read-only adapter is shown first. The edit adapter is only created here and attached
        // later by the title toggle.
        rlvPlan.setAdapter(mPlanAdapter);
        getplan();
        // Each tap on an edit item shows the delete prompt, using the position reported for that
        // tap.
        mEditPlanAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<PlanBean>() {
            @Override
            public void onItemClick(View view, int position, PlanBean itemData) {
                // A new popup is built on each tap. Its cancel does nothing, and its submit
                // deletes the item at the tapped position.
                mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void submit() {
                        deleteData(position);
                    }
                });
                mWornPopup.setTitle("确定要删除当前数据？");
                mWornPopup.setButton("取消", "确定");
                mWornPopup.showAtLocation(rlvPlan, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onItemLongClick(View view, int position, PlanBean itemData) {

            }
        });

    }

    private void deleteData(int position) {
        // A null list or a position outside 0 to size minus 1 returns without a request. For
        // example, position 5 in a 5-item list is rejected.
        if (mPlanBean == null || position < 0 || position >= mPlanBean.size()) {
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_SCHEDULE_DeLETE)
                .addParam("id", mPlanBean.get(position).getId() + "")
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Removes the item locally, then getEditplan refetches and replaces mPlanBean with
                // the server's list.
                mPlanBean.remove(position);
                getEditplan();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fills the read-only adapter. An empty result clears it and shows the empty view.
     */
    private void getplan() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_PLAN)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mPlanBean = JSONUtils.jsonString2Beans(data, PlanBean.class);
                        if (mPlanBean != null && mPlanBean.size() > 0) {
                            mPlanAdapter.refreshList(mPlanBean);
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            mPlanAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        }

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


    @OnClick({R.id.right_title, R.id.tv_add_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // When LoginCheckUtils.check() returns true, the login screen is shown and the tap
                // does nothing else. The add-schedule button applies the same check.
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                } else {

                    String content = rightTitle.getText().toString();
                    // Any label other than "编辑" is treated as "完成": the title returns to "编辑", and
                    // the read-only adapter is reattached and refilled.
                    if ("编辑".equals(content)) {
                        rightTitle.setText("完成");
                        // The adapter is swapped before the fetch, so the response fills the
                        // adapter now on screen.
                        rlvPlan.setAdapter(mEditPlanAdapter);
                        getEditplan();
                    } else {
                        rightTitle.setText("编辑");
                        rlvPlan.setAdapter(mPlanAdapter);
                        getplan();
                    }
                }

                break;
            case R.id.tv_add_schedule:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                } else {
                    // Request code 102 must match the case in onActivityResult below.
                    MyApplication.openActivityForResult(mContext, AddScheduleActivity.class, 102);
                }

                break;
        }
    }

    /**
     * Sends the same request as getplan but fills the edit adapter. Both methods toggle the same
     * empty-state view.
     */
    private void getEditplan() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLINIC_PLAN)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mPlanBean = JSONUtils.jsonString2Beans(data, PlanBean.class);
                        if (mPlanBean != null && mPlanBean.size() > 0) {
                            mEditPlanAdapter.refreshList(mPlanBean);
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            mEditPlanAdapter.clear();
                            llytNoData.setVisibility(View.VISIBLE);
                        }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:

                    // Both lists are reloaded because the activity may be in either mode when
                    // AddScheduleActivity returns.
                    getplan();
                    getEditplan();
                    break;
            }
        }
    }
}
