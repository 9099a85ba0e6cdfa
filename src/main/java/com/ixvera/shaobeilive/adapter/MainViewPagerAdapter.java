package com.ixvera.shaobeilive.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.shaobeilive.base.LazyBaseFragments;

import java.util.List;

/**
 * The pages of the main tab pager, in list order. Pages report their visibility through
 * setUserVisibleHint, which drives their lazy loading. The pages keep their views for the pager's
 * life, so that each page is built once.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<LazyBaseFragments> mFragments;

    public MainViewPagerAdapter(FragmentManager fm, List<LazyBaseFragments> fragments) {
        super(fm);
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
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // kept: a page two tabs away is not torn down
    }
}
