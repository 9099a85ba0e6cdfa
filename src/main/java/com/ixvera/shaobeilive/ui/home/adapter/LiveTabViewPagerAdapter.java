package com.ixvera.shaobeilive.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Titled pages under a tab strip, the same as HomeTabViewPagerAdapter.
 */
public class LiveTabViewPagerAdapter extends HomeTabViewPagerAdapter {

    public LiveTabViewPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
