/*
 * Shows three counters fetched from the server, and opens a list screen for each one. initData
 * sets the title and calls number(). number() posts to CLINIC_OPERATION_COUNT and writes the make,
 * need and finish counts into three text views, hiding any view that reads "0". Tapping one of the
 * three rows starts SubscribeActivity under request code 222, with a "subscribe" extra that says
 * which list to show. When that screen returns RESULT_OK, the counts are fetched again, so changes
 * made there show up here.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.OperationCountBean;

import java.io.IOException;

import okhttp3.Call;

public class OuterTreatActivity extends BaseActivity {
    /**
     * Clickable rows, one per list. The matching _ViewBinding class fills these fields.
     */
    @BindView(R.id.rllyt_subscribe)
    RelativeLayout rllytSubscribe;
    @BindView(R.id.rllyt_operation)
    RelativeLayout rllytOperation;
    @BindView(R.id.rllyt_finish_operation)
    RelativeLayout rllytFinishOperation;
    /**
     * Badges that show each count.
     */
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_finish_operation)
    TextView tvFinishOperation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outer_treat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("中医外治治疗室");
        number();
    }

    /**
     * 各种数量
     */
    private void number() {
        // The request carries no parameters beyond the JSON flag, and the results are applied only
        // in onSuccess.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.CLINIC_OPERATION_COUNT)
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Maps the JSON data to OperationCountBean. Appending "" turns each count into
                // text, whatever its type.
                OperationCountBean operationCountBean = JSONUtils.jsonString2Bean(data, OperationCountBean.class);
                tvSubscribe.setText(operationCountBean.getMake() + "");
                tvOperation.setText(operationCountBean.getNeed() + "");
                tvFinishOperation.setText(operationCountBean.getFinish() + "");
                // The check compares the text that is displayed. A count of 0 gives "0", so the
                // badge is hidden with INVISIBLE, which keeps its space in the layout and stops
                // the row from shifting. Any other text shows the badge.
                String subscribeCount = tvSubscribe.getText().toString();
                String operationCount = tvOperation.getText().toString();
                String finishCount = tvFinishOperation.getText().toString();
                if ("0".equals(subscribeCount)) {
                    tvSubscribe.setVisibility(View.INVISIBLE);
                } else {
                    tvSubscribe.setVisibility(View.VISIBLE);
                }
                if ("0".equals(operationCount)) {
                    tvOperation.setVisibility(View.INVISIBLE);
                } else {
                    tvOperation.setVisibility(View.VISIBLE);
                }
                if ("0".equals(finishCount)) {
                    tvFinishOperation.setVisibility(View.INVISIBLE);
                } else {
                    tvFinishOperation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the server's message to the user.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * All three rows share one handler. The cases differ only in the extra value they pass.
     */
    @OnClick({R.id.rllyt_subscribe, R.id.rllyt_operation, R.id.rllyt_finish_operation})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rllyt_subscribe://预约列表
                intent = new Intent(mContext, SubscribeActivity.class);
                // The same extra key carries "subscribe", "want" or "finish"; SubscribeActivity
                // receives this value to choose its list.
                intent.putExtra("subscribe", "subscribe");
                // 222 must match the check in onActivityResult, or the counts will not refresh
                // when this screen returns.
                startActivityForResult(intent, 222);
                break;
            case R.id.rllyt_operation://待手术
                intent = new Intent(mContext, SubscribeActivity.class);
                intent.putExtra("subscribe", "want");
                startActivityForResult(intent, 222);
                break;
            case R.id.rllyt_finish_operation://已手术
                intent = new Intent(mContext, SubscribeActivity.class);
                intent.putExtra("subscribe", "finish");
                startActivityForResult(intent, 222);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a result that is not RESULT_OK, such as a cancelled
        // screen, leaves the counts as they are.
        if (resultCode == RESULT_OK && requestCode == 222) {
            number();
        }
    }
}
