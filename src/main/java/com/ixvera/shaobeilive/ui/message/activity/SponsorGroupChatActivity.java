/*
 * Lets the user pick friends from the address book, either to start a new group chat or, when the
 * intent extra "type" is 1, to add one friend to the group named by the "groupId" extra. initData
 * sets up the list, refresh layout and letter bar, then getFriendData loads the friend groups,
 * drops the current user, indexes the groups by first letter and hands them to the adapter. Item
 * clicks set selection flags on the friend beans, and outside type 1 they also update mSelectlist.
 * The submit button reads those flags to either post the new member or open
 * CreateGroupPopupActivity, whose result opens the new group chat.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.message.adapter.SponsorGroupChatAdapter;
import com.ixvera.shaobeilive.ui.message.bean.MembersDataBean;
import com.ixvera.shaobeilive.ui.message.bean.SearchFriendBean;
import com.ixvera.shaobeilive.utils.PinyinUtils;
import com.ixvera.shaobeilive.widget.SideLetterBar;
import com.ixvera.video.model.ReferHealthBean;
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
 * 发起群聊
 */
public class SponsorGroupChatActivity extends BaseActivity implements SponsorGroupChatAdapter.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.side_letter_ber)
    SideLetterBar sideLetterBer;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    private SponsorGroupChatAdapter mChatAdapter;
    /**
     * Friends chosen for a new group, in click order. onItemClick keeps it in step with each
     * bean's select flag, and submit joins it into the member id string. It is not used when type
     * is 1.
     */
    private List<FriendBean.FriendDataBean> mSelectlist = new ArrayList<>();
    /**
     * Maps a first letter to the index of the first friend group whose key starts with it, filled
     * once the address book arrives; for example groups keyed A, A, C give A to 0 and C to 2.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();

    /**
     * Mode chosen by the caller: 1 means adding to an existing group, and any other value (0 when
     * the extra is absent) means creating a new group.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * Current members of the group, passed in type 1 so they can be shown as unselectable; the
     * unchecked cast requires the caller to put a List of MembersDataBean under "bean".
     */
    private List<MembersDataBean> getMemberData() {
        return (List<MembersDataBean>) getIntent().getSerializableExtra("bean");
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sponsor_group_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择成员");
        initRecyclerView();
        initRefreshLayout();
        initSideLetterBar();
        // The request is sent last, after the adapter and letter bar exist, because its callback
        // fills both.
        getFriendData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //初始化好友列表
    private void initRecyclerView() {
        // Turns off vertical scrolling in the layout manager, so the RecyclerView itself never
        // scrolls vertically in response to drags.
        LinearLayoutManager manager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvLayout.setLayoutManager(manager);
        mChatAdapter = new SponsorGroupChatAdapter(mContext);
        rlvLayout.setAdapter(mChatAdapter);
        mChatAdapter.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        // The address book comes back in a single request, so pull-to-refresh only ends its
        // animation without reloading, and load-more always reports no more data.
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srfLayout.finishRefresh();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initSideLetterBar() {
        sideLetterBer.setOverlay(tvLetterOverlay);
        sideLetterBer.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int position = getLetterPosition(letter);
                rlvLayout.scrollToPosition(position);
            }
        });
    }

    /**
     * Looks up the group index for a letter; returns -1 when no group starts with that letter or
     * before the friend data has loaded.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    /**
     * 获取通讯录好友数据
     */
    private void getFriendData() {
        // Posts to the address book endpoint with no parameters; the reply is parsed into
        // FriendBean groups, each holding a key and a list of friends.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADDRESS_BOOK)
                .form()
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        srfLayout.finishRefresh();
                        List<FriendBean> dataBeans = JSONUtils.jsonString2Beans(data, FriendBean.class);
                        // An empty reply leaves the list, the shared friend list and the letter
                        // index untouched.
                        if (dataBeans.size() > 0) {
                            // The shared EaseConstant.friendBeans list is replaced with the new
                            // groups before the current user's entry is removed below.
                            EaseConstant.friendBeans.clear();
                            EaseConstant.friendBeans.addAll(dataBeans);
                            //这里无论进来的群成员列表是什么类型，都需要把自己排除
                            /** 去掉数据中自己的数据 */
                            for (int i = 0; i < dataBeans.size(); i++) {
                                List<FriendBean.FriendDataBean> friends = dataBeans.get(i).getData();
                                for (int j = 0; j < friends.size(); j++) {
                                    // Friend ids are numbers while the stored user id is a string,
                                    // so the id is turned into text before comparing; for example
                                    // uid "25" matches id 25.
                                    if (MyApplication.mPreferenceProvider.getUId().equals(friends.get(j).getId() + ""))
                                        friends.remove(j);
                                }
                            }
                            // Records each group where the first letter differs from the previous
                            // group's letter. The first group is compared with an empty string, so
                            // it is always recorded. This relies on groups arriving sorted, so
                            // that each letter's first group is its scroll target.
                            for (int j = 0; j < dataBeans.size(); j++) {
                                String currentPinyin = PinyinUtils.getFirstLetter(dataBeans.get(j).getKey());
                                String prePinyin = "";
                                if (j >= 1) {
                                    prePinyin = PinyinUtils.getFirstLetter(dataBeans.get(j - 1).getKey());
                                }
                                if (!TextUtils.equals(currentPinyin, prePinyin)) {
                                    letterIndexes.put(currentPinyin, j);
                                }
                            }
                            // In type 1, existing members are flagged before the list is shown so
                            // the adapter can show them as unselectable.
                            if (getType() == 1) {
                                initMemberData(dataBeans);
                            } else {
                                mChatAdapter.refreshList(dataBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        srfLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srfLayout.finishRefresh();
                    }
                });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.rllt_search})
    public void onViewClicked(View mView) {
        switch (mView.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // Type 1 posts the single chosen friend straight away; otherwise the chosen ids go
                // on to the group-creation screen.
                if (getType() == 1) {
                    onAddGroupUser();
                } else {
                    if (mSelectlist.size() == 0) {
                        toast("请选择群成员");

                    } else {
                        String member = "";
                        // Joins ids with commas and no trailing comma; picks of 3, 7 and 9 give
                        // "3,7,9".
                        for (int i = 0; i < mSelectlist.size(); i++) {
                            if (i == mSelectlist.size() - 1) {
                                member += mSelectlist.get(i).getId();
                            } else {
                                member += mSelectlist.get(i).getId() + ",";
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("member", member);
                        // Request code 11001 routes the reply to the branch in onActivityResult
                        // that opens the new group chat.
                        MyApplication.openActivityForResult(mContext, CreateGroupPopupActivity.class, bundle, 11001);
                    }
                }
                break;
            case R.id.rllt_search:
                SearchFriendActivity.toActivity(mContext, 2);
                break;
        }
    }

    /**
     * 添加群用户
     */
    private void onAddGroupUser() {
        // Walks every group and keeps the id of the last selected friend found. In type 1,
        // onItemClick clears every other flag, so this is normally the one friend that was
        // clicked.
        List<FriendBean> list = mChatAdapter.getList();
        int friendId = 0;
        for (int i = 0; i < list.size(); i++) {
            List<FriendBean.FriendDataBean> data = list.get(i).getData();
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).isSelect()) {
                    friendId = data.get(j).getId();
                }
            }
        }
        // An id of 0 is taken to mean nothing was selected.
        if (friendId == 0) {
            toast("请选择群成员");
            return;
        }
        // Sends the group id from the intent and the one friend id, with a loading indicator shown
        // while the request runs.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_GROUP_USER)
                .addParam("group_id", getGroupId())
                .addParam("friend_id", friendId)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        // RESULT_OK tells the starting screen that the member was added, and then
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("网络异常，请重试");
                    }
                });
    }

    @Override
    public void onItemClick(View mView, int position, FriendBean.FriendDataBean dataBean) {
        // The flag is read before any change, because the multi-select branch toggles based on
        // this old value.
        boolean selected = dataBean.isSelect();
        if (getType() == 1) {//添加群成员
            List<FriendBean> list = mChatAdapter.getList();
            // Matches by id rather than by object. It toggles the clicked friend and clears every
            // other friend in every group, so after a click at most one friend stays chosen.
            for (int i = 0; i < list.size(); i++) {
                List<FriendBean.FriendDataBean> data = list.get(i).getData();
                for (int j = 0; j < data.size(); j++) {
                    if (dataBean.getId() == data.get(j).getId()) {
                        if (dataBean.isSelect()) {
                            data.get(j).setSelect(false);
                        } else {
                            data.get(j).setSelect(true);
                        }
                    } else {
                        data.get(j).setSelect(false);
                    }
                }
            }
        } else {
            // Outside type 1, selections accumulate: a new pick is appended to mSelectlist, and
            // deselecting removes entries with the same id.
            if (!selected) {
                dataBean.setSelect(true);
                mSelectlist.add(dataBean);
            } else {
                dataBean.setSelect(false);
                if (mSelectlist.size() > 0) {
                    for (int i = 0; i < mSelectlist.size(); i++) {
                        if (dataBean.getId() == mSelectlist.get(i).getId()) {
                            mSelectlist.remove(i);
                        }
                    }
                }
            }
        }
        // The whole list is redrawn because flags in other rows may have changed.
        mChatAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化群成员数据
     *
     * @param dataBeans
     */
    private void initMemberData(List<FriendBean> dataBeans) {
        // Marks every friend whose id appears among the current members with setNoSelect,
        // comparing each friend against each member.
        List<MembersDataBean> memberData = getMemberData();
        for (int i = 0; i < dataBeans.size(); i++) {
            List<FriendBean.FriendDataBean> data = dataBeans.get(i).getData();
            for (int j = 0; j < data.size(); j++) {
                for (int k = 0; k < memberData.size(); k++) {
                    if (data.get(j).getId() == memberData.get(k).getId()) {
                        data.get(j).setNoSelect(true);
                    }
                }
            }
        }
        mChatAdapter.refreshList(dataBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == SearchFriendActivity.SEARCH_TYPE) {
                // A friend picked through search is matched by id and flagged as selected in the
                // loaded list.
                SearchFriendBean searchFriendBean = (SearchFriendBean) data.getSerializableExtra("bean");
                if (searchFriendBean != null) {
                    List<FriendBean> list = mChatAdapter.getList();
                    for (int i = 0; i < list.size(); i++) {
                        List<FriendBean.FriendDataBean> friends = list.get(i).getData();
                        for (int j = 0; j < friends.size(); j++) {
                            if (friends.get(j).getId() == searchFriendBean.getId() && !friends.get(j).isSelect()) {
                                onItemClick(null, j, friends.get(j));
                            }
                        }
                    }
                    mChatAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 11001) {
                // The result string is JSON whose group_id becomes both the chat id and the id of
                // the bean passed to the chat screen; the group image path is expanded with
                // createPhotoUrl.
                String result = data.getStringExtra("result");
                String group_name = data.getStringExtra("group_name");
                String group_img = data.getStringExtra("group_img");
                String groupId = JSONUtils.getNoteJson(result, "group_id");
                ReferHealthBean bean = new ReferHealthBean();
                bean.setAvatar(NetUrlUtils.createPhotoUrl(group_img));
                bean.setEchat_id(groupId);
                bean.setId(groupId);
                bean.setRealname(group_name);
                bean.setNickname(group_name);
                Intent detailsIntent = new Intent(mContext, EmChatActivity.class);
                detailsIntent.putExtra("data_key", bean);
                detailsIntent.putExtra("type", 4);//群聊
                startActivity(detailsIntent);
                // Closing here means that going back from the chat skips this picker.
                finish();
            }
        }
    }
}
