/*
 * Shows the cost of a finished group call and leads on to payment. On setup it posts the group id
 * from the launching intent to the consultation-finish endpoint. It fills the time, member,
 * deduction and point totals from the returned CallCostBean. Tapping the deduction row flips
 * isSelect and re-posts with is_com_duration 1 or 0, so every toggle replaces mCostBean and the
 * totals on screen. Confirming passes the latest bean's order_sn to AffirmPayActivity and closes
 * this screen. Until a reply arrives mCostBean is null, and confirming does nothing.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.CallCostBean;

import java.io.IOException;

import okhttp3.Call;

public class CallCostActivity extends BaseActivity {

    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.tv_call_member)
    TextView tvCallMember;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_call_duration)
    TextView tvCallDuration;
    @BindView(R.id.tv_call_money_summation)
    TextView tvCallMoneySummation;
    @BindView(R.id.tv_call_total_money_summation)
    TextView tvCallTotalMoneySummation;
    @BindView(R.id.tv_service_money_summation)
    TextView tvServiceMoneySummation;
    @BindView(R.id.tv_service_total_money_summation)
    TextView tvServiceTotalMoneySummation;
    @BindView(R.id.llyt_deduction)
    LinearLayout llytDeduction;
    /**
     * Latest parsed server reply. It is null before the first successful response and is read by
     * the pay button for order_sn.
     */
    private CallCostBean mCostBean;
    /**
     * Sent as the duration parameter on every cost request, whichever deduction mode is selected.
     */
    private String mDuration = "";
    /**
     * 是否选择抵扣
     */
    private boolean isSelect = false;

    /**
     * Group id passed in by the launching screen under the group_id extra. It is sent as flock,
     * and is null if the extra is missing.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("group_id");
    }

    private String getCallTime() {
        return getIntent().getStringExtra("call_time");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_cost;
    }

    @Override
    protected void initData(Bundle bundle) {
        initTitle("通话费用");

        // The first load always asks for the total without deduction (is_com_duration 0), which
        // matches isSelect starting as false.
        getCallCostData(0);
    }

    /**
     * 获取通话费用
     */
    private void getCallCostData(int type) {
        // type goes out as is_com_duration: 0 for the plain total, 1 with the deduction applied.
        // Each reply overwrites mCostBean, so the screen shows whichever reply arrived last.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CONSULTION_FINISH)
                .addParam("flock", getGroupId()).addParam("is_com_duration", type)
                .addParam("duration", mDuration).isLoading(true)
                .post().form().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String resultJson, String message) {
                mCostBean = JSONUtils.jsonString2Bean(resultJson, CallCostBean.class);
                // A reply that cannot be parsed into a bean closes the screen instead of leaving
                // empty fields.
                if (mCostBean != null) {
                    // Each text field is overwritten only when the server sends a non-empty value,
                    // so a blank value keeps whatever an earlier reply showed.
                    if (!StringUtils.isEmpty(mCostBean.getNickanme())) {
                        tvCallMember.setText("" + mCostBean.getNickanme());
                    }
                    if (!StringUtils.isEmpty(mCostBean.getTotalduration())) {
                        tvCallTime.setText("" + mCostBean.getTotalduration());
                    }
                    // The deduction row is shown only when there are minutes to deduct. For
                    // example, duration "15" shows "当前时长：15分钟", while "0" or an empty value hides
                    // the row.
                    if (!StringUtils.isEmpty(mCostBean.getDuration()) && !"0".equals(mCostBean.getDuration())) {
                        llytDeduction.setVisibility(View.VISIBLE);
                        tvCallDuration.setText("当前时长：" + mCostBean.getDuration() + "分钟");
                    } else {
                        llytDeduction.setVisibility(View.GONE);
                    }
                    // Both totals are shown in points, for example comMonery "120" becomes
                    // "120积分".
                    if (!StringUtils.isEmpty(mCostBean.getComMonery())) {
                        tvCallTotalMoneySummation.setText(mCostBean.getComMonery() + "积分");
                    }
                    if (!StringUtils.isEmpty(mCostBean.getTotalScore())) {
                        tvServiceTotalMoneySummation.setText(mCostBean.getTotalScore() + "积分");
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server-reported errors are only toasted, and mCostBean keeps its previous value.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络连接失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's view hierarchy.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llyt_select, R.id.tv_affirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_select:
                // The check icon and the request type are flipped together, so the icon always
                // matches the kind of total being requested. Each tap triggers a fresh request.
                if (isSelect) {
                    isSelect = false;
                    ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
                    getCallCostData(0);
                } else {
                    isSelect = true;
                    ivSelect.setImageResource(R.mipmap.ic_pitch_on);
                    getCallCostData(1);
                }

                break;
            case R.id.tv_affirm_pay:
                // Ignored until a cost reply has arrived. Otherwise it opens payment with that
                // reply's order_sn and finishes, so pressing back does not return here.
                if (mCostBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mCostBean.getOrder_sn());
                    MyApplication.openActivity(mContext, AffirmPayActivity.class, bundle);
                    finish();
                }

                break;
        }

    }
}
