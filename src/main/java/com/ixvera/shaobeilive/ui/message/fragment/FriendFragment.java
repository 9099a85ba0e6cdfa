/*
 * Shows the signed-in user's contacts as a list of FriendBean groups beside a letter index bar,
 * with a header row at adapter position 0 that carries friend and group counts. Pull-to-refresh
 * runs getFriendData. It posts to the address-book endpoint, copies the parsed groups into
 * EaseConstant.friendBeans, drops the current user's own entry, rebuilds letterIndexes, prepends
 * the header bean and hands the list to the adapter. It then calls getFriendCount, which writes
 * the counts into that header item and pushes their sum to MainActivity's message badge. The side
 * bar scrolls the list by reading letterIndexes, so those positions must match the adapter's order
 * with the header in front.
 */
package com.ixvera.shaobeilive.ui.message.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.MainActivity;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.ui.message.activity.SearchFriendActivity;
import com.ixvera.shaobeilive.ui.message.adapter.FriendAdapter;
import com.ixvera.shaobeilive.utils.PinyinUtils;
import com.ixvera.shaobeilive.widget.SideLetterBar;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.FriendBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Item clicks from FriendAdapter arrive through onItemClick.
 */
public class FriendFragment extends LazyBaseFragments implements FriendAdapter.OnClickListener {

    /**
     * FriendFragment_ViewBinding fills these five view fields once the layout is inflated and sets
     * them back to null on unbind, which is why the network callbacks check srfLayout and
     * llytNoData before use.
     */
    @BindView(R.id.rlv_friend_list)
    RecyclerView rlvFriendList;
    @BindView(R.id.side_letter_ber)
    SideLetterBar sideLetterBer;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private static final String TAG = "HomeFriendFragment";
    /**
     * 储存联系人列表的联系人首字母对应的索引
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    /**
     * Holds the groups from the latest successful fetch. After a non-empty load, element 0 is the
     * header bean, so group n from the response sits at index n.
     */
    private List<FriendBean> mBeans = new ArrayList<>();

    /**
     * Created in initRecyclerLayout during initData; getFriendCount reads item 0 from it to find
     * the header.
     */
    private FriendAdapter mFriendAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_home_friend, null);
    }

    @Override
    public void initView() {

    }

    /**
     * Only wires listeners and the adapter; no request is sent here, so the list stays empty until
     * a refresh runs.
     */
    @Override
    public void initData() {
        initRefreshLayout();
        initRecyclerLayout();
        initSideLetterBar();
    }

    @Override
    protected void loadData() {
        // Adds nothing to the base lazy-load hook.
        super.loadData();
    }

    /**
     * 初始化刷新加载
     */
    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull-down refetches the whole contact list; there is no paging.
                getFriendData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list arrives in one response, so load-more is closed at once and the footer
                // reports no more data.
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible only the counts are refreshed; the list itself is not
        // reloaded here.
        if(isVisibleToUser){
            getFriendCount();
        }
    }

    /**
     * 初始化右侧的bar
     */
    private void initSideLetterBar() {
        // The bar is given the overlay TextView to use while a letter is touched.
        sideLetterBer.setOverlay(tvLetterOverlay);
        sideLetterBer.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int position = 0;
                // "#" jumps to the header at position 0. Any other letter is looked up in
                // letterIndexes: with {A:1, C:3}, touching C scrolls to 3, while B is absent and
                // yields -1.
                if ("#".equals(letter)) {
                    position = 0;
                } else {
                    position = getLetterPosition(letter);
                }
                LogUtils.e("TAG", "po == " + position + "=== le == " + letter);
                rlvFriendList.scrollToPosition(position);
            }
        });
    }


    /**
     * 获取字母在列表中位置
     */
    public int getLetterPosition(String letter) {
        // Returns the stored adapter position for the letter, or -1 when no group was recorded
        // under it.
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    /**
     * 获取联系人数据
     */
    public void getFriendData() {
        // Posts to ADDRESS_BOOK with the loading indicator on; the list is rebuilt only in
        // onSuccess.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADDRESS_BOOK)
                .isLoading(true).form().json().post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String info, String msg) {
                        // The view may already be unbound when the response arrives.
                        if(srfLayout!=null){
                            srfLayout.finishRefresh();
                        }

                        if (mBeans.size() > 0) {
                            mBeans.clear();
                        }
                        // mBeans is replaced by a new list parsed from info; the clear above only
                        // empties the previous list.
                        mBeans = JSONUtils.jsonString2Beans(info, FriendBean.class);

                        // The shared EaseConstant.friendBeans list is filled before the header is
                        // added, so it holds only server groups.
                        EaseConstant.friendBeans.clear();
                        EaseConstant.friendBeans.addAll(mBeans);
                        // Stale letters from an earlier load are dropped before the index is
                        // rebuilt.
                        letterIndexes.clear();

                        if (mBeans != null && mBeans.size() > 0) {
                            if(llytNoData!=null){
                                llytNoData.setVisibility(View.GONE);
                            }
                            // 索引从1开始，位置0留给消息数量的头部项
                            for (int i = 1; i < mBeans.size() + 1; i++) {
                                // Bean i-1 of the response ends up at adapter position i once the
                                // header is inserted, so i is the value letterIndexes stores.
                                List<FriendBean.FriendDataBean> data = mBeans.get(i - 1).getData();
                                String lastLetter = "";
                                if (data != null) {
                                    // Removes any entry whose id, compared as a string, equals the
                                    // current user's id, so the user is not listed among their own
                                    // contacts.
                                    for (int j = 0; j < data.size(); j++) {
                                        String id = MyApplication.mPreferenceProvider.getUId();
                                        LogUtils.e("TAG", "---" + id);
                                        if (id.equals(data.get(j).getId() + "")) {
                                            data.remove(j);
                                        }
                                    }
                                }
                                // Only the first bean in a run sharing one first letter is
                                // recorded. With letters A, A, B the loop stores A at 1 and B at
                                // 3. Each bean is compared only with its direct predecessor, so a
                                // letter that reappears after a different one is overwritten with
                                // the later position.
                                String currentLetter = PinyinUtils.getFirstLetter(mBeans.get(i - 1).getKey());
                                // The first bean has no predecessor, so lastLetter keeps its
                                // initial value.
                                if (i - 1 >= 1) {
                                    lastLetter = PinyinUtils.getFirstLetter(mBeans.get(i - 2).getKey());
                                }
                                if (!TextUtils.equals(currentLetter, lastLetter)) {
                                    letterIndexes.put(currentLetter, i);
                                }
                            }
                            // The header bean, with an empty MessageCountBean, is inserted at 0
                            // only after the indexes are built, which is what the offset of one
                            // above accounts for; getFriendCount fills in its counts later.
                            FriendBean friendBean = new FriendBean();
                            FriendBean.MessageCountBean messageCountBean = new FriendBean.MessageCountBean();
                            friendBean.setMessageCount(messageCountBean);
                            mBeans.add(0, friendBean);
                            if (mFriendAdapter != null) {
                                mFriendAdapter.refreshList(mBeans);
                            }
                        } else {
                            // When the response has no groups, the list still gets the header so
                            // the counts row stays visible; the empty view is not shown in this
                            // branch.
                            FriendBean friendBean = new FriendBean();
                            FriendBean.MessageCountBean messageCountBean = new FriendBean.MessageCountBean();
                            friendBean.setMessageCount(messageCountBean);
                            mBeans.add(friendBean);
                            mFriendAdapter.refreshList(mBeans);
                        }
                        // Counts are requested after the header exists, so getFriendCount has an
                        // item to write into.
                        getFriendCount();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed request stops the refresh animation and shows the empty view,
                        // leaving the adapter's current items in place.
                        srfLayout.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srfLayout.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * 初始化RecyclerLayout
     */
    private void initRecyclerLayout() {
        // Sets a vertical linear layout and registers this fragment as the adapter's click
        // listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlvFriendList.setLayoutManager(linearLayoutManager);

        mFriendAdapter = new FriendAdapter(mContext);
        rlvFriendList.setAdapter(mFriendAdapter);
        mFriendAdapter.setOnClickListener(this);
    }

    /**
     * 获取好友和群聊消息数量
     */
    public void getFriendCount() {
        // Posts to FRIEND_COUNT and reads friend_count and group_count from the response.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FRIEND_COUNT)
                .form().post().json().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String info, String msg) {
                        Integer friendCount = JSONUtils.parserObject(info, "friend_count", Integer.class);
                        Integer groupCount = JSONUtils.parserObject(info, "group_count", Integer.class);
                        // Counts are written only when the adapter's first item carries a
                        // MessageCountBean, as the header built in getFriendData does; if the list
                        // has not loaded yet, the response is dropped.
                        if (mFriendAdapter != null && mFriendAdapter.getItem(0) != null
                                && mFriendAdapter.getItem(0).getMessageCount() != null) {
                            mFriendAdapter.getItem(0).getMessageCount().setFriend_count(friendCount);
                            mFriendAdapter.getItem(0).getMessageCount().setGroup_count(groupCount);
                            mFriendAdapter.notifyDataSetChanged();
                            // The badge at index 1 gets the sum: friend_count 2 and group_count 3
                            // give 5. The cast requires the hosting context to be MainActivity.
                            int messNum = friendCount + groupCount;
                            ( (MainActivity)mContext).setMessageBarNum(1, messNum);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors are shown as a toast; network failures are ignored.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });

    }


    @OnClick(R.id.rllt_search)
    public void onViewClicked() {
        // The search row opens SearchFriendActivity, passing 1.
        SearchFriendActivity.toActivity(mContext, 1);
    }

    @Override
    public void onItemClick(View view, int position, FriendBean.FriendDataBean dataBean) {
        // Opens the tapped contact's detail screen with its id and the value 2.
        FriendDetailActivity.toActivity(mContext, dataBean.getId(), 2);
    }

}
