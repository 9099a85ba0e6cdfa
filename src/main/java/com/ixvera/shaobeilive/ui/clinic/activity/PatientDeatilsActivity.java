/*
 * Patient detail screen whose four tabs stay in step with a vertical list. initData reads the "id"
 * extra, adds the tabs, attaches a PatientAdapter and calls patientData(). patientData() posts
 * that id as rescue_id and, on success, appends the parsed PatientBean to mPatientBeanList and
 * hands the list to the adapter. Scrolling moves the tab indicator to the position of the first
 * visible item, and selecting a tab scrolls the list so the item at that tab's index is at the
 * top, so tab index and list position are treated as the same number. The shape icon opens
 * ShapeRecordActivity.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.PatientAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.PatientBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PatientDeatilsActivity extends BaseActivity {
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.rlv_patient)
    RecyclerView rlvPatient;

    /**
     * The list passed to the adapter on each refresh. This activity owns it.
     */
    private PatientAdapter mPatientAdapter;
    private List<PatientBean> mPatientBeanList = new ArrayList<>();
    /**
     * Value of the "id" extra, sent as rescue_id. If the extra is absent, this is null, and mId +
     * "" sends the text "null".
     */
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patien_deatils;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("患者详情");
        mId = getIntent().getStringExtra("id");
        xTablayout.addTab(xTablayout.newTab().setText("入口学资料"));
        xTablayout.addTab(xTablayout.newTab().setText("一般临床信息"));
        xTablayout.addTab(xTablayout.newTab().setText("术前评估"));
        xTablayout.addTab(xTablayout.newTab().setText("手术情况"));
        // Declared final so that both listeners below can use the same manager for positions and
        // scrolling.
        final LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rlvPatient.setLayoutManager(manager);
        mPatientAdapter = new PatientAdapter(mContext);
        rlvPatient.setAdapter(mPatientAdapter);
        // Runs after the adapter is set, because onSuccess calls refreshList on it.
        patientData();
        rlvPatient.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Runs on every scroll step, so the tab follows the list continuously. Because the
            // offset is 0, the indicator jumps to a tab rather than sliding between tabs.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //那个Tab啊，当前滚动的偏移量，标题的右边界与左边界的偏移量
                xTablayout.setScrollPosition(manager.findFirstVisibleItemPosition(), 0, true);
            }
        });
        // A tab maps to a list position by its index; for example, tab 2 scrolls item 2 to the top
        // with no offset.
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //列表定位到所选标签对应的位置
                manager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            // Scrolling by hand only moves the indicator, so tapping the tab that is still
            // selected scrolls the list to it as well.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                manager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }
        });
    }

    private void patientData() {
        // The loading dialog shown here is dismissed on every callback path below.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.CLINIC_PATIENT_DETAIL)
                .addParam("rescue_id", mId + "")
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                PatientBean patientBean = JSONUtils.jsonString2Bean(data, PatientBean.class);
                // Each successful call adds one bean to the list the activity holds, then passes
                // the whole list to the adapter.
                mPatientBeanList.add(patientBean);
                mPatientAdapter.refreshList(mPatientBeanList);
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only close the dialog; no message is shown.
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * rl_back has no field and is handled here together with iv_shape.
     */
    @OnClick({R.id.rl_back, R.id.iv_shape})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_shape:
                MyApplication.openActivity(mContext, ShapeRecordActivity.class);
                break;
        }
    }


}
