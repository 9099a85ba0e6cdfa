/*
 * Collects a hospital and a case category, then moves on to AddCaseHistoryActivity. The hospital
 * comes back from SearchHospitalActivity through onActivityResult under request code 1001, and the
 * category comes from a wheel picker. Both are held in fields until the next button checks them
 * and forwards them in a Bundle.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.ui.home.bean.ShowHospitalBean;

import java.util.ArrayList;
import java.util.List;

public class UpdataRecordActivity extends BaseActivity {

    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rlyt_hospital)
    RelativeLayout rlytHospital;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rlyt_record)
    RelativeLayout rlytRecord;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set only by a successful result from the hospital search. Its id is what gets forwarded.
     */
    private ShowHospitalBean mShowHospitalBean;
    private String strSelectType;
    private String strSelectHospital;
    /**
     * A 1-based category number derived from the picker index. It stays 0 until a choice is made.
     */
    private int mCate = 0;
    /**
     * Kept so that a tap while the picker is already open does not stack a second picker.
     */
    private OptionPicker mDataRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upadta_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("选择");


    }

    @OnClick({R.id.rlyt_hospital, R.id.rlyt_record, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_hospital:
                // This request code must match the check in onActivityResult.
                SearchHospitalActivity.toActivity(mContext, 1001);
                break;
            case R.id.rlyt_record:
                selectedRecord();
                break;
            case R.id.tv_next:
                Bundle bundle = new Bundle();
                // Both the title and the bean are required, because the bean supplies the hospital
                // id that is sent on.
                if (StringUtils.isBlank(strSelectHospital) || mShowHospitalBean == null) {
                    toast("请选择医院");
                    return;
                }
                if (StringUtils.isEmpty(strSelectType)) {
                    toast("请选择病例分类");
                    return;
                }
                bundle.putString("record", strSelectType);
                bundle.putString("hospital", "" + mShowHospitalBean.getId());
                bundle.putString("hospitalStr", strSelectHospital);
                bundle.putInt("cate", mCate);
                MyApplication.openActivity(mContext, AddCaseHistoryActivity.class, bundle);
                break;
        }
    }

    private void selectedRecord() {
        List<String> tabs = new ArrayList<>();
        tabs.add("痔病");
        tabs.add("直肠脱垂");
        tabs.add("其他");

        // A new picker is built on each open unless one is already showing, so the preselection
        // resets every time.
        if (mDataRecord == null || !mDataRecord.isShowing()) {
            mDataRecord = new OptionPicker(mContext, tabs);
            mDataRecord.setOffset(2);
            // Preselects the second option.
            mDataRecord.setSelectedIndex(1);
            mDataRecord.setTextSize(16);
            mDataRecord.setCycleDisable(true);
            mDataRecord.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tvRecord.setText(item);
                    strSelectType = item;
                    // The index is 0-based, so picking the third option stores 3 in mCate.
                    mCate = (index + 1);
                }
            });
            mDataRecord.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a cancelled result, are ignored and leave any
        // earlier hospital choice in place.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            mShowHospitalBean = (ShowHospitalBean) data.getSerializableExtra("model");
            if (mShowHospitalBean != null) {
                strSelectHospital = mShowHospitalBean.getTitle();
                tvHospital.setText("" + mShowHospitalBean.getTitle());
            }
        }
    }
}
