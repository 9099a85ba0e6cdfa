/*
 * Shows the details of one consultation order. Loading starts in initData, which posts the order
 * id taken from the launching intent to the order-detail endpoint. The success callback parses the
 * reply into mDetailBean and fills the bound views: it picks unpaid or completed labels from
 * pay_status and combines the points amounts into the service total and the payable total. The
 * click handler then reads the loaded bean: it copies the order number to the clipboard or opens
 * the payment screen with the order's order_sn.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.ConsultationOrderDetailBean;

import java.io.IOException;
import java.text.DecimalFormat;

import okhttp3.Call;

//咨询订单详情
public class ConsultationOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_make_time)
    TextView tvMakeTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//用户名称
    @BindView(R.id.tv_consultation_time)
    TextView tvConsultationTime;//问诊开始时间
    @BindView(R.id.tv_order_end_time)
    TextView tvOrderEndTime;//问诊结束时间
    @BindView(R.id.tv_state)
    TextView tvState;//订单状态
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;//通话时间
    @BindView(R.id.tv_call_member)
    TextView tvCallMember;//通话会员
    @BindView(R.id.tv_call_money)
    TextView tvCallMoney;//通话费用
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;//服务费用总金额
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;//订单总金额
    @BindView(R.id.rllt_total)
    RelativeLayout rlltTotal;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单编号
    @BindView(R.id.tv_cory)
    TextView tvCory;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;//付款方式
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;//付款时间
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;//付款金额
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.llyt_order)
    LinearLayout llytOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_money_pay)
    TextView tvTotalMoneyPay;
    @BindView(R.id.rllt_bottom)
    RelativeLayout rlltBottom;
    /**
     * Null until the detail request succeeds and parses. After that it holds the latest parsed
     * reply and supplies order_sn to the pay click.
     */
    private ConsultationOrderDetailBean mDetailBean;//详情bean

    /**
     * Both clickable views route here. The binding class attaches a debouncing listener to each
     * one, so rapid repeat taps are dropped.
     */
    @OnClick({R.id.tv_cory, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cory:
                //点击订单编号
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever tvOrderNumber shows, trimmed. That text is replaced by the first
                // arr entry's order_sn only when the detail reply carries one; otherwise it is the
                // layout's own text.
                ClipData clipData = ClipData.newPlainText("Label", tvOrderNumber.getText().toString().trim());
                clipboardManager.setPrimaryClip(clipData);
                break;
            case R.id.tv_pay:
                //点击支付
                Bundle bundle = new Bundle();
                // Passes the order_sn from the top level of the loaded detail, not the one shown
                // in tvOrderNumber, under the key order_sn.
                bundle.putString("order_sn", mDetailBean.getOrder_sn());
                MyApplication.openActivity(mContext, AffirmPayActivity.class, bundle);
                break;
        }
    }

    /**
     * Order id passed by the launching screen under the extra id. It is 0 when the intent carries
     * none, and that 0 is still sent as the request parameter.
     */
    private int getId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked through the matching binding
        // class, which searches the window's decor view. A missing or mistyped view id makes it
        // throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the title and starts the single detail request. Until the reply arrives every value
        // stays at its layout default.
        initTitle("订单详情");
        getOrderDetailData();
    }

    /**
     * Sends the id as a form field in a POST to the consultation order detail URL. All result
     * handling happens in the callback below.
     */
    private void getOrderDetailData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONSULTION_ORDER_DETAIL)
                .addParam("id", getId())
                .form()
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // When parsing yields null nothing on screen changes and no message is shown.
                mDetailBean = JSONUtils.jsonString2Bean(data, ConsultationOrderDetailBean.class);
                if (mDetailBean != null) {
                    // pay_status 0 is the only value treated as unpaid; any other value shows the
                    // completed labels. Unpaid reveals the bottom pay bar and completed reveals
                    // the order section, and neither branch hides the other view.
                    if (mDetailBean.getPay_status() == 0) {
                        tvOrderState.setText("订单等待付款");
                        tvMakeTime.setText("");
                        tvState.setText("待付款");
                        rlltBottom.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderState.setText("订单已完成");
                        tvState.setText("已完成");
                        llytOrder.setVisibility(View.VISIBLE);
                    }
                    // Each text field below is set only when its value is non-empty, so an empty
                    // value leaves the layout's own text in place.
                    if (StringUtils.isEmpty(mDetailBean.getName())) {

                    } else {
                        tvUserName.setText(mDetailBean.getName() + "");//用户名称
                    }
                    if (StringUtils.isEmpty(mDetailBean.getInit_time())) {

                    } else {
                        tvConsultationTime.setText(mDetailBean.getInit_time() + "");//问诊开始时间
                    }
                    if (StringUtils.isEmpty(mDetailBean.getEnd_time())) {

                    } else {
                        tvOrderEndTime.setText(mDetailBean.getEnd_time() + "");//问诊结束时间
                    }
                    if (StringUtils.isEmpty(mDetailBean.getNicknames())) {

                    } else {
                        tvCallMember.setText(mDetailBean.getNicknames() + "");//通话会员
                    }
                    // "0.00" always prints two decimals and keeps a leading zero, e.g. 3 gives
                    // "3.00" and 0.5 gives "0.50".
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The amount is joined with an empty string before the check, so the check
                    // looks at its text form rather than at a numeric value.
                    if (StringUtils.isEmpty(mDetailBean.getCom_monery() + "")) {
                    } else {
                        tvCallMoney.setText("￥" + df.format(mDetailBean.getCom_monery()) + "积分");//通话费用
                    }
                    // Picks the service total from two points amounts. If both are non-empty it
                    // shows their sum; if only serve_scort or only com_monery is non-empty it
                    // shows that one; if both are empty it shows the bare text 0 without the
                    // points suffix. For example, serve_scort 2 and com_monery 3.5 show 5.50积分.
                    if (StringUtils.isEmpty(mDetailBean.getServe_scort() + "") || StringUtils.isEmpty(mDetailBean.getCom_monery() + "")) {
                        if (StringUtils.isEmpty(mDetailBean.getServe_scort() + "") || !StringUtils.isEmpty(mDetailBean.getCom_monery() + "")) {
                            if (!StringUtils.isEmpty(mDetailBean.getServe_scort() + "") || StringUtils.isEmpty(mDetailBean.getCom_monery() + "")) {
                                tvServiceMoney.setText("0");
                            } else {
                                double money = mDetailBean.getCom_monery();
                                tvServiceMoney.setText(df.format(money) + "积分");
                            }
                        } else {
                            double money = mDetailBean.getServe_scort();
                            tvServiceMoney.setText(df.format(money) + "积分");//服务总费用
                        }
                    } else {
                        double money = mDetailBean.getServe_scort() + mDetailBean.getCom_monery();
                        tvServiceMoney.setText(df.format(money) + "积分");//服务总费用
                    }
                    // The payable line reuses the service-total text just written. A cash amount
                    // that is empty, 0 or 0.00 is left out; otherwise it is put in front, so
                    // serve_monery 12 with 5.50积分 gives 12元+5.50积分. Other zero spellings such as
                    // 0.0 still count as a cash amount.
                    if (StringUtils.isEmpty(mDetailBean.getServe_monery()) || "0".equals(mDetailBean.getServe_monery()) || "0.00".equals(mDetailBean.getServe_monery())) {
                        tvTotalMoneyPay.setText(tvServiceMoney.getText().toString().trim());
                    } else {
                        tvTotalMoneyPay.setText(mDetailBean.getServe_monery() + "元+" + tvServiceMoney.getText().toString().trim());
                    }
                    // Only the first arr entry is read. With a null or empty list, the order
                    // number, pay time, pay type and pay amount keep their layout text.
                    if (mDetailBean.getArr() != null && mDetailBean.getArr().size() > 0) {
                        if (StringUtils.isEmpty(mDetailBean.getArr().get(0).getOrder_sn())) {

                        } else {
                            tvOrderNumber.setText(mDetailBean.getArr().get(0).getOrder_sn() + "");//订单编号
                        }
                        if (StringUtils.isEmpty(mDetailBean.getArr().get(0).getPay_time())) {

                        } else {
                            tvPayTime.setText(mDetailBean.getArr().get(0).getPay_time() + "");//付款时间
                        }
                        if (StringUtils.isEmpty(mDetailBean.getArr().get(0).getPay_type())) {

                        } else {
                            tvPayType.setText(mDetailBean.getArr().get(0).getPay_type() + "");//付款方式
                        }
                        if (StringUtils.isEmpty(mDetailBean.getArr().get(0).getTotal_monery())) {

                        } else {
                            tvPayMoney.setText(mDetailBean.getArr().get(0).getTotal_monery() + "");//付款金额
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the message the server returned. The screen keeps its layout defaults.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network or I/O failure it shows a fixed network-failure toast and does not
                // retry.
                toast("网络请求失败");
            }
        });
    }
}
