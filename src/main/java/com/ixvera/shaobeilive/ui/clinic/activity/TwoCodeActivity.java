/*
 * Hosts two fragments in a pager, and two text tabs select which fragment is shown. initData
 * builds the title list and the fragment list in matching order: index 0 is TwoCodeFragment and
 * index 1 is DoctorTwoFragment. onViewClicked maps each tab to its index. Each click first resets
 * both tab backgrounds and then highlights only the tab that was clicked.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.clinic.fragment.DoctorTwoFragment;
import com.ixvera.shaobeilive.ui.clinic.fragment.TwoCodeFragment;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class TwoCodeActivity extends BaseActivity {

    @BindView(R.id.tv_two_code)
    TextView tvTwoCode;
    @BindView(R.id.tv_doctor_code)
    TextView tvDoctorCode;
    @BindView(R.id.vp_layout)
    NoScrollViewPager vpLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("二维码");

        // Both lists are kept in the same order, so title i and fragment i describe the same page.
        // The indexes passed to setCurrentItem in onViewClicked depend on this order.
        ArrayList<LazyBaseFragments> fragments = new ArrayList<>();
        List<String> typeList = new ArrayList<>();
        typeList.add("绑定患者二维码");
        typeList.add("好友二维码");
        fragments.add(new TwoCodeFragment());
        fragments.add(new DoctorTwoFragment());
        vpLayout.setAdapter(new LiveTabViewPagerAdapter(getSupportFragmentManager(), typeList, fragments));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_two_code, R.id.tv_doctor_code})
    public void onViewClicked(View view) {
        // Resetting both tabs before highlighting one means clicking the other tab also removes
        // the previous highlight.
        onRefreshLayout();
        switch (view.getId()) {
            case R.id.tv_two_code:
                tvTwoCode.setBackgroundResource(R.drawable.shape_12_white);
                // Index 0 matches TwoCodeFragment, which was added first in initData.
                vpLayout.setCurrentItem(0);
                break;
            case R.id.tv_doctor_code:
                tvDoctorCode.setBackgroundResource(R.drawable.shape_12_white);
                vpLayout.setCurrentItem(1);
                break;
        }
    }

    private void onRefreshLayout() {
        tvTwoCode.setBackgroundResource(R.color.transparent);
        tvDoctorCode.setBackgroundResource(R.color.transparent);
    }
}
