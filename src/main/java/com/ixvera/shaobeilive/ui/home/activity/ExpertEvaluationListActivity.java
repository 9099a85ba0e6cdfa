/*
 * Shows a titled screen with a tab strip over a swipeable pager of two list fragments, all built
 * in initData. initData uses vpContent and xTablayout directly, so the @BindView fields must
 * already be bound when it runs. It fills mTabNames, makes one fragment per name with the tab's
 * index as a string argument, and hands both lists to a HomeTabViewPagerAdapter.
 * setupWithViewPager then takes each tab's text from that adapter's page titles.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.home.fragment.ExpertEvaluationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Expert review ("专家点评"): the latest cases and mine (the fragment's "最新专家评测 和 我的"),
 * one ExpertEvaluationListFragment each, whose "type" argument is the status it sends to
 * V2_STYLE_INDEX ("0" the latest cases to score, "1" the cases I scored).
 */
public class ExpertEvaluationListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rllyt_title)
    RelativeLayout rllytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Tab titles in page order. The adapter keeps this list itself rather than a copy, so its
     * order must match the fragments list built in initData.
     */
    private List<String> mTabNames = new ArrayList<>();

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ExpertEvaluationListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_evaluation_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("专家点评");
        List<LazyBaseFragments> fragments = new ArrayList<>();
        mTabNames.add("最新评测");
        mTabNames.add("我的评测");
        // The loop index becomes the fragment's "type" argument as a string: tab 0 "最新评测" gets "0"
        // and tab 1 "我的评测" gets "1". Reordering mTabNames therefore changes what each tab lists.
        for (int i = 0; i < mTabNames.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            ExpertEvaluationListFragment fragment = new ExpertEvaluationListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Titles come from mTabNames by position, and the adapter returns an empty title for any
        // position past the end of that list.
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragments));
        // Builds the tabs from the adapter's pages and titles, so it comes after setAdapter.
        xTablayout.setupWithViewPager(vpContent);
    }
}
