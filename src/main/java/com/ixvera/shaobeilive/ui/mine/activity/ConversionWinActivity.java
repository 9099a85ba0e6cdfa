package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;

/**
 * Result screen shown once a payment (type 1) or a points exchange (type 2) has succeeded. The
 * finish button returns RESULT_OK, which tells the paying screens (request 11022) to close too.
 */
public class ConversionWinActivity extends BaseActivity {

    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_win;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String result = getIntent().getIntExtra("type", 1) == 2 ? "兑换成功" : "支付成功";
        initTitle(result);
        tvResult.setText(result);
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        setResult(RESULT_OK);
        finish();
    }
}
