/*
 * Hub screen for consultations. A right-title link opens service fee settings, and four rows lead
 * to consultation, orders, appointments and the user's own appointments. On every resume it posts
 * status 0 to the order-list endpoint, keeps the parsed list in mConsultationOrderBeans and shows
 * its size as a badge. Tapping the consultation row checks that list: if any order is present, a
 * popup offers to pay the first one through AffirmPayActivity; otherwise member selection opens. A
 * tap before the first reply finds the list null and goes straight to member selection.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.ConsultationOrderBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * @Description:会诊中心
 */
public class ConsultationActivity extends BaseActivity {


    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_consultation_order_number)
    TextView tvConsultationOrderNumber;
    @BindView(R.id.tv_make_appointment_num)
    TextView tvMakeAppointmentNum;
    @BindView(R.id.tv_my_make_appointment_num)
    TextView tvMyMakeAppointmentNum;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    /**
     * A new popup is created on every consultation tap, and only the latest one is kept.
     */
    private WornPopup mWornPopup;
    /**
     * Orders with status 0 from the last successful reply. It is null until that reply arrives.
     */
    private List<ConsultationOrderBean> mConsultationOrderBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation;
    }

    @Override
    protected void initData(Bundle bundle) {
        initTitle("会诊中心");
        rightTitle.setText("设置服务费");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume means that coming back from the payment or order screens
        // re-queries the list, so the consultation check uses current data.
        getConsultaionOrderData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.right_title, R.id.rllt_consultation,
            R.id.rllt_consultation_order, R.id.rllt_make_appointment, R.id.rllt_my_make_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title://设置服务费
                MyApplication.openActivity(mContext, SetServiceActivity.class);
                break;
            case R.id.rllt_consultation://会诊
                // Any status-0 order blocks starting a new consultation, and only the first order
                // in the list is offered for payment.
                if (mConsultationOrderBeans != null && mConsultationOrderBeans.size() > 0) {
                    mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {

                        @Override
                        public void submit() {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", mConsultationOrderBeans.get(0).getOrder_sn());
                            MyApplication.openActivity(mContext, AffirmPayActivity.class, bundle);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    mWornPopup.setTitle("您有一笔会诊订单未支付，\n" +
                            "请支付之后再使用该功能！");
                    mWornPopup.setButton("取消", "OK");
                    mWornPopup.setButtonColor(R.color.color_1a1a1a);
                    // The popup is anchored on the root layout and centred, with no offset.
                    mWornPopup.showAtLocation(llytRoot, Gravity.CENTER, 0, 0);
                } else {
                    MyApplication.openActivity(mContext, ConsultationSelectMemberActivity.class);
                }
                break;
            case R.id.rllt_consultation_order://会诊订单
                MyApplication.openActivity(mContext, ConsultationOrderActivity.class);
                break;
            case R.id.rllt_make_appointment://预约
                // The same MakeAppointmentActivity serves both appointment rows: type 2 for this
                // row and type 1 for the my-appointments row.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                MyApplication.openActivity(mContext, MakeAppointmentActivity.class, bundle1);

                break;
            case R.id.rllt_my_make_appointment://我的预约
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                MyApplication.openActivity(mContext, MakeAppointmentActivity.class, bundle);
                break;

        }
    }

    /**
     * 获取会诊订单数据
     */
    private void getConsultaionOrderData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CONSULTION_ORDER_LIST)
                .addParam("status", 0).isLoading(true).form()
                .post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String resultJson, String message) {
                // An empty reply leaves the previous list and badge untouched.
                if (StringUtils.isEmpty(resultJson))
                    return;
                mConsultationOrderBeans = JSONUtils.jsonString2Beans(resultJson, ConsultationOrderBean.class);
                // The badge shows the list size, for example three orders show "3".
                if (mConsultationOrderBeans.size() > 0) {
                    tvConsultationOrderNumber.setText("" + mConsultationOrderBeans.size());
                } else {
                    tvConsultationOrderNumber.setText("");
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
}
