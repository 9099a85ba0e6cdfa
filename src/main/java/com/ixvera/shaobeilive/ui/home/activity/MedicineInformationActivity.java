/*
 * Shows a titled screen whose non-swipeable pager holds one tab, "医学资料", backed by a
 * MedicineInformationFragment; tapping tv_video opens MightVideoActivty. Views are bound through
 * ButterKnife in onCreate, and initData uses the bound vpInformation to attach the pager adapter.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.LiveTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.fragment.MedicineInformationFragment;
import com.ixvera.shaobeilive.ui.home.video.activity.MightVideoActivty;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 医学信息
 */
public class MedicineInformationActivity extends BaseActivity {
    @BindView(R.id.vp_information)
    NoScrollViewPager vpInformation;
    /**
     * The adapter pairs titles with fragments by position, so every title added here needs a
     * fragment at the same index in the fragment list.
     */
    private List<String> mTabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("医学信息");
        ArrayList<LazyBaseFragments> mFragmentList = new ArrayList<>();
        //医学资料
        mTabNames.add("医学资料");
        mFragmentList.add(new MedicineInformationFragment());

        // The adapter uses the support fragment manager, so its pages live with this activity's
        // fragment state.
        LiveTabViewPagerAdapter liveTabViewPagerAdapter = new LiveTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList);
        vpInformation.setAdapter(liveTabViewPagerAdapter);
        // Index 0 is the only page, so the single tab is shown at once.
        vpInformation.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills vpInformation and wires tv_video's click through the generated
        // MedicineInformationActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_video)
    public void onViewClicked() {
        // mContext is taken from BaseActivity and opens the video screen with no extras.
        MyApplication.openActivity(mContext, MightVideoActivty.class);
    }
}
