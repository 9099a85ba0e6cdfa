package com.ixvera.shaobeilive.ui.message.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gaohui.badgeview.BadgeView;
import com.gaohui.xtablayout.XTabLayout;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.FriendBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.HomeAddPop;
import com.ixvera.shaobeilive.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.shaobeilive.ui.message.activity.CommentMessageListActivity;
import com.ixvera.shaobeilive.ui.message.activity.InviteCommentListActivity;
import com.ixvera.shaobeilive.ui.message.activity.LikeCollectActivity;
import com.ixvera.shaobeilive.ui.message.activity.SearchFriendActivity;
import com.ixvera.shaobeilive.ui.message.activity.SearchGroupActivity;
import com.ixvera.shaobeilive.ui.message.activity.SponsorGroupChatActivity;
import com.ixvera.shaobeilive.ui.message.activity.SystemNotificationActivity;
import com.ixvera.shaobeilive.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The message tab of MainActivity: the like, comment, invitation and system notification entries
 * with their unread counts (READ_COUNT), and two pages under a tab strip, the chat list
 * (ChatListFragment) and the contacts (FriendFragment), each with a badge that the pages set
 * through MainActivity.setMessageBarNum. The "+" of the title bar opens HomeAddPop. Reached
 * through MainActivity.setCurrentItem(3), it shows the contacts page.
 */
public class MessageFragment extends LazyBaseFragments implements ViewPager.OnPageChangeListener {

    private static final int PAGE_CHAT = 0;
    private static final int PAGE_FRIEND = 1;

    private NoScrollViewPager vpMessage;
    private XTabLayout tabsMessage;
    private ImageView ivAdd;

    private ChatListFragment mChatListFragment;
    private FriendFragment mFriendFragment;

    private final BadgeView[] mTabBadges = new BadgeView[2];
    private BadgeView mLikeBadge;
    private BadgeView mCommentBadge;
    private BadgeView mInviteBadge;
    private BadgeView mSystemBadge;

    /** Last known counts: friend and group requests, and unread notifications. */
    private int mFriendCount;
    private int mMessageCount;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_message, null);
    }

    @Override
    public void initView() {
        vpMessage = mRootView.findViewById(R.id.vp_message);
        tabsMessage = mRootView.findViewById(R.id.tabs_message);
        ivAdd = mRootView.findViewById(R.id.iv_add);

        // The pages are made once; the child fragment manager keeps them when the view is rebuilt.
        if (mChatListFragment == null) {
            mChatListFragment = new ChatListFragment();
            mFriendFragment = new FriendFragment();
        }
        List<String> titles = new ArrayList<>();
        titles.add("消息");
        titles.add("通讯录");
        List<LazyBaseFragments> fragments = new ArrayList<>();
        fragments.add(mChatListFragment);
        fragments.add(mFriendFragment);
        // Swiping would fight with the swipe-to-delete chat rows; the tabs switch the pages.
        vpMessage.setNoScroll(true);
        vpMessage.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), titles, fragments));
        tabsMessage.setupWithViewPager(vpMessage);
        vpMessage.addOnPageChangeListener(this);

        for (int i = 0; i < mTabBadges.length; i++) {
            XTabLayout.Tab tab = tabsMessage.getTabAt(i);
            mTabBadges[i] = tab == null ? null : newBadge(tab.getTabView());
        }
        mLikeBadge = newBadge(entry(R.id.tv_like_msg, LikeCollectActivity.class));
        mCommentBadge = newBadge(entry(R.id.tv_comment_msg, CommentMessageListActivity.class));
        mInviteBadge = newBadge(entry(R.id.tv_invite_msg, InviteCommentListActivity.class));
        mSystemBadge = newBadge(entry(R.id.tv_system_msg, SystemNotificationActivity.class));

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddMenu();
            }
        });
        showFriendPageIfAsked();
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
    }

    /**
     * The chat list only counts new messages of the conversations it shows, so each message
     * reloads it: a user's first message shows as a new conversation. Called on the chat client's
     * thread.
     */
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            vpMessage.post(new Runnable() {
                @Override
                public void run() {
                    View list = mChatListFragment.getView();
                    if (list != null) {
                        ((SmartRefreshLayout) list.findViewById(R.id.srf_layout)).autoRefresh();
                    }
                }
            });
        }
    };

    @Override
    public void initData() {
        getFriendList();
        getFriendCount();
        getMessageCount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && vpMessage != null) {
            showFriendPageIfAsked();
            getMessageCount();
        }
    }

    /** A notification entry: a tap opens its list, whose opening marks the entries as read. */
    private View entry(int id, final Class<?> cls) {
        View view = mRootView.findViewById(id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(mContext, cls);
            }
        });
        return view;
    }

    private BadgeView newBadge(View target) {
        if (target == null) {
            return null;
        }
        BadgeView badge = new BadgeView(mContext, target);
        badge.setBadgePosition(2);
        badge.setBadgeMargin(ScreenUtils.dip2px(mContext, 8), ScreenUtils.dip2px(mContext, 4));
        badge.setGravity(Gravity.CENTER);
        return badge;
    }

    private static void showCount(BadgeView badge, int count) {
        if (badge == null) {
            return;
        }
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.show();
        } else {
            badge.hide();
        }
    }

    /** MainActivity.setCurrentItem(3) asks for the contacts page through Constants.IS_TO_FIREND. */
    private void showFriendPageIfAsked() {
        if (Constants.IS_TO_FIREND && getUserVisibleHint()) {
            Constants.IS_TO_FIREND = false;
            vpMessage.setCurrentItem(PAGE_FRIEND);
        }
    }

    /**
     * The "+" menu: start a group chat, add a friend, join a group. A menu of its own rather than
     * the shared HomeAddPop.getInstance.
     */
    private void showAddMenu() {
        HomeAddPop pop = new HomeAddPop(mContext);
        pop.setOnMenuPopClickListener(new HomeAddPop.OnMenuPopClickListener() {
            @Override
            public void onGroupChat() {
                MyApplication.openActivity(mContext, SponsorGroupChatActivity.class);
            }

            @Override
            public void onAddFriend() {
                SearchFriendActivity.toActivity(mContext, 0);
            }

            @Override
            public void onAddGroup() {
                MyApplication.openActivity(mContext, SearchGroupActivity.class);
            }
        });
        pop.initMenuPop();
        pop.showMenuPop(ivAdd);
    }

    /**
     * The contacts list loads when its page is shown (FriendFragment itself only reloads on
     * pull). Posted, so that the page has been set up as the visible one first.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == PAGE_FRIEND) {
            vpMessage.post(new Runnable() {
                @Override
                public void run() {
                    if (mFriendFragment.isAdded() && mFriendFragment.getView() != null) {
                        mFriendFragment.getFriendData();
                    }
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Unread chat messages: those of the conversations the chat list shows (ChatListFragment
     * lists the conversations whose last message has the "type" attribute 3).
     */
    public int getChatCount() {
        int count = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        for (EMConversation conversation : conversations.values()) {
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null && lastMessage.getIntAttribute("type", 0) == 3) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /**
     * Refreshes the contacts badge with the friend and group requests (FRIEND_COUNT); returns the
     * last known count.
     */
    public int getFriendCount() {
        if (!isAdded()) {
            return mFriendCount;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FRIEND_COUNT)
                .form().post().json().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mFriendCount = count(data, "friend_count") + count(data, "group_count");
                        showMessageBarNum(PAGE_FRIEND, mFriendCount);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
        return mFriendCount;
    }

    /**
     * Refreshes the unread counts of the notification entries (READ_COUNT); returns the last known
     * total.
     */
    public int getMessageCount() {
        if (!isAdded()) {
            return mMessageCount;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.READ_COUNT)
                .form().post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        int like = count(data, "like_count");
                        int comment = count(data, "comment_count");
                        int invite = count(data, "invite_count");
                        int system = count(data, "msg_count");
                        mMessageCount = like + comment + invite + system;
                        showCount(mLikeBadge, like);
                        showCount(mCommentBadge, comment);
                        showCount(mInviteBadge, invite);
                        showCount(mSystemBadge, system);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
        return mMessageCount;
    }

    /**
     * Shows a count on a page's tab: the pages call it (through MainActivity.setMessageBarNum)
     * with their page first, 0 for the chat list and 1 for the contacts, then the count.
     */
    public void showMessageBarNum(int page, int count) {
        if (page >= 0 && page < mTabBadges.length) {
            showCount(mTabBadges[page], count);
        }
    }

    private static int count(String data, String key) {
        Integer value = JSONUtils.parserObject(data, key, Integer.class);
        return value == null ? 0 : value;
    }

    /**
     * The chat list tells friends from strangers by EaseConstant.friendBeans, so the address book
     * is loaded as soon as the tab opens.
     */
    private void getFriendList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADDRESS_BOOK)
                .form().json().post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<FriendBean> beans = JSONUtils.jsonString2Beans(data, FriendBean.class);
                        if (beans != null) {
                            EaseConstant.friendBeans.clear();
                            EaseConstant.friendBeans.addAll(beans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
