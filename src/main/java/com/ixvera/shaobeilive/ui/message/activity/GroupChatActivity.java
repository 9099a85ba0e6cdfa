/*
 * Hosts a two-tab pager that shows GroupListFragment on the first tab and VerifyMessageFragment on
 * the second, with titles taken from mTabNames in the same order as the fragment list. initData
 * builds the pager, links the tab bar to it, and attaches a BadgeView to the second tab. Each
 * onResume posts to FRIEND_COUNT and uses the returned group_count to show or hide that badge. The
 * badge is created in initData and updated later by the response callback.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.message.fragment.GroupListFragment;
import com.ixvera.shaobeilive.ui.message.fragment.VerifyMessageFragment;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.gaohui.badgeview.BadgeView;
import com.gaohui.xtablayout.XTabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GroupChatActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tabsFive)
    XTabLayout tabsFive;

    /**
     * Tab titles; index i labels the fragment at index i of the list built in initData.
     */
    private List<String> mTabNames = new ArrayList<>();
    private GroupListFragment mGroupListFragment;
    private VerifyMessageFragment mVerifyMessageFragment;
    private BadgeView redNumberBadgeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are looked up in the window's decor view, so the layout from getLayoutId
        // must already be installed when super.onCreate returns, or the required-view lookup
        // throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("群聊");
        // Fragment order must match mTabNames: position 0 is the group list and position 1 is the
        // verification list.
        ArrayList<LazyBaseFragments> listFragments = new ArrayList<>();
        mTabNames.add("我的群聊");
        mTabNames.add("验证消息");
        mGroupListFragment = new GroupListFragment();
        mVerifyMessageFragment = new VerifyMessageFragment();
        listFragments.add(mGroupListFragment);
        listFragments.add(mVerifyMessageFragment);
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, listFragments));
        // Creates one tab per adapter page using the adapter's titles, so tab lookups by index
        // only work after this call.
        tabsFive.setupWithViewPager(vpContent);


        //红点
        if (redNumberBadgeView == null) {
            // Index 1 is the second tab, the one for VerifyMessageFragment; the null checks skip
            // the badge if the tab or its view does not exist.
            XTabLayout.Tab tab = tabsFive.getTabAt(1);
            if (tab != null) {
                View tabView = tab.getTabView();
                if (tabView != null) {
                    redNumberBadgeView = new BadgeView(this, tab.getTabView());
                    //设置红点出现的位置
                    redNumberBadgeView.setBadgePosition(7);
                    //设置红点的水平和垂直边距
                    redNumberBadgeView.setBadgeMargin(ScreenUtils.dip2px(this, 8), 0);
                    //上下左右边距设置
                    redNumberBadgeView.setContainerMargin(0, 0, 0, 0);
                    //设置重心位置
                    redNumberBadgeView.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count every time the screen returns to the foreground, so the badge
        // follows changes made on other screens.
        getVerifyMesageNum();
    }

    /**
     * Posts an empty form with no parameters; the result arrives asynchronously in the callback
     * below, which changes only the badge.
     */
    public void getVerifyMesageNum() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FRIEND_COUNT)
                .form()
                .post()
                .json()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        Integer friend_count = JSONUtils.parserObject(data, "friend_count", Integer.class);
                        Integer group_count = JSONUtils.parserObject(data, "group_count", Integer.class);
                        // For example, a group_count of 3 shows "3" on the second tab, while 0
                        // hides the badge.
                        if (group_count > 0) {
                            redNumberBadgeView.setText(group_count + "");
                            redNumberBadgeView.show();
                        } else {
                            redNumberBadgeView.hide();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server's message to the user as a toast.
                        toast(msg);
                    }
                });
    }

}
