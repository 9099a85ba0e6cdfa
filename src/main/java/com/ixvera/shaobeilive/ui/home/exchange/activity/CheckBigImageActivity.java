/*
 * Shows a swipeable pager of images. initData builds one CheckBigImageFragment for each URL in the
 * intent's "urlList" extra and gives them to MainViewPagerAdapter. The pager then opens at the
 * intent's "position" extra, which defaults to 0.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.MainViewPagerAdapter;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.exchange.fragment.CheckBigImageFragment;

import java.util.ArrayList;
import java.util.List;

public class CheckBigImageActivity extends BaseActivity {

    @BindView(R.id.vp_layout)
    ViewPager vpLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_big_image;
    }

    /**
     * Reads the extra again on every call. The loop below calls this twice per pass.
     */
    private List<String> getUrlList() {
        return getIntent().getStringArrayListExtra("urlList");
    }

    private int getPosition() {
        return getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("查看图片");
        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        // An empty list produces an adapter with no pages.
        for (int i = 0; i < getUrlList().size(); i++) {
            list.add(CheckBigImageFragment.newInstance(getUrlList().get(i)));
        }
        vpLayout.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), list));

        // ViewPager keeps the index within the page range, so position 5 with three images shows
        // the last image.
        vpLayout.setCurrentItem(getPosition());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewPager field is filled only once this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
