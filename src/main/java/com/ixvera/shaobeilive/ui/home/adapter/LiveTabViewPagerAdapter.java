package com.ixvera.shaobeilive.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Titled pages for a pager under a tab strip: page i is fragments[i], titled titles[i], which
 * XTabLayout.setupWithViewPager shows as the tab text.
 */
public class LiveTabViewPagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles;
    private final List<? extends Fragment> mFragments;

    public LiveTabViewPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : "";
    }
}
