/*
 * Shows appointments in three tabs, for pending, passed and rejected, under one of two modes
 * chosen by the intent's "type" extra. Type 1 shows the user's own appointments and the add
 * button; any other value shows appointments made to the user and hides the button. Each tab is a
 * MakeAppointmentFragment given the mode and a status code of 1, 2 or 3, matched by position to
 * the tab names.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.clinic.consultation.fragment.MakeAppointmentFragment;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.gaohui.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MakeAppointmentActivity extends BaseActivity {

    @BindView(R.id.tabsFive)
    XTabLayout tabsFive;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<String> mTabNames = new ArrayList<>();
    @BindView(R.id.tv_add_make)
    TextView tvAddMake;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_appointment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private int getType() {
        // Read from the intent on each call; a missing extra gives 0, which picks the second mode.
        return getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        if (getType() == 1){
            initTitle("我的预约");
            tvAddMake.setVisibility(View.VISIBLE);
        }else {
            initTitle("预约我的");
            tvAddMake.setVisibility(View.GONE);

        }
        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        mTabNames.add("待审核");
        mTabNames.add("已通过");
        mTabNames.add("已拒绝");
        // The status codes 1, 2 and 3 line up, in order, with the three tab names added above.
        list.add(MakeAppointmentFragment.newInstance(getType(),1));
        list.add(MakeAppointmentFragment.newInstance(getType(),2));
        list.add(MakeAppointmentFragment.newInstance(getType(),3));

        HomeTabViewPagerAdapter viewPagerAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, list);
        vpContent.setAdapter(viewPagerAdapter);
        // The tab layout takes its titles from the adapter's names and follows page swipes.
        tabsFive.setupWithViewPager(vpContent);
    }

    @OnClick(R.id.tv_add_make)
    public void onViewClicked() {
        MyApplication.openActivity(mContext,AddMakeAppointmentActivity.class);
    }
}
