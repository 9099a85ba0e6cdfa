/*
 * Lets the user pick people from a friend list grouped by first letter and start a voice or video
 * conference with them. initData sets up the search box, the side letter bar and two lists, then
 * getFriendData loads the address book. It drops the current user from each group, records in
 * letterIndexes where each first letter starts, and fills mFriendAdapter. Tapping a friend toggles
 * its select flag and mirrors the change in mBeanList, which drives the horizontal strip of chosen
 * members. The voice and video buttons send the chosen ids to create a group, then open
 * ConferenceActivity with the returned group id.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.adapter.InviteCommentAdapter2;
import com.ixvera.shaobeilive.ui.home.adapter.InviteCommentFriendAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.InviteCommentBean;
import com.ixvera.shaobeilive.utils.PinyinUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.SideLetterBar;
import com.ixvera.video.activity.ConferenceActivity;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.FriendBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the friend adapter's listener, so taps on friend rows arrive in onItemClick.
 */
public class ConsultationSelectMemberActivity extends BaseActivity implements InviteCommentFriendAdapter.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rlv_select_member)
    RecyclerView rlvSelectMember;
    @BindView(R.id.rlv_friend_list)
    CustomRecyclerView rlvFriendList;
    @BindView(R.id.side_letter_ber)
    SideLetterBar sideLetterBer;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.llyt_search)
    LinearLayout llytSearch;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private InviteCommentFriendAdapter mFriendAdapter;
    private InviteCommentAdapter2 mInviteCommentAdapter;
    /**
     * Maps a first letter to the index in mFriendBean of the first group whose key starts with
     * that letter; only getFriendData writes it, and getLetterPosition reads it.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    /**
     * Full grouped list from the server. onSearch builds a filtered copy without changing this
     * list, and clearing the search box shows this list again.
     */
    private List<FriendBean> mFriendBean = new ArrayList<>();
    /**
     * Chosen participants in tap order. The same list is handed to mInviteCommentAdapter, and
     * startConference reads it back through getList.
     */
    private ArrayList<InviteCommentBean> mBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_select_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择人员");
        edtSearch.setHint("请输入关键字");
        // The submit button and the search row start hidden; a tv_submit click has no action in
        // onViewClicked.
        tvSubmit.setVisibility(View.GONE);
        llytSearch.setVisibility(View.GONE);
        // initRecyclerLayout must run before getFriendData so that mFriendAdapter exists when the
        // network callback fills it; the text watcher also uses the adapter, but only after the
        // user types.
        initEditText();
        initSideLetterBar();
        initRecyclerLayout();
        getFriendData();

    }

    private void initEditText() {
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty case is handled here, and filtering waits for tv_search, so
                // emptying the box restores the full list without a search press.
                if (StringUtils.isEmpty(s.toString())) {
                    mFriendAdapter.refreshList(mFriendBean);
                }
            }
        });
    }

    private void initRecyclerLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvFriendList.setLayoutManager(manager);
        mFriendAdapter = new InviteCommentFriendAdapter(mContext);
        rlvFriendList.setAdapter(mFriendAdapter);

        mFriendAdapter.setOnClickListener(this);

        LinearLayoutManager myManager = new LinearLayoutManager(mContext);
        // Horizontal strip that shows the chosen members' avatars.
        myManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvSelectMember.setLayoutManager(myManager);

        mInviteCommentAdapter = new InviteCommentAdapter2(mContext);
        rlvSelectMember.setAdapter(mInviteCommentAdapter);
    }

    /**
     * 初始化sideBar
     */
    private void initSideLetterBar() {
        // The overlay view shows the letter currently under the finger.
        sideLetterBer.setOverlay(tvLetterOverlay);
        sideLetterBer.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int letterPosition = getLetterPosition(letter);
                rlvFriendList.scrollToPosition(letterPosition);
            }
        });
    }

    /**
     * Returns the group index stored for the letter, or -1 when no group starts with that letter.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }


    private void getFriendData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADDRESS_BOOK)
                .isLoading(true)
                .form()
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Replaces the whole list; each group has a key from getKey and members
                        // from getData.
                        mFriendBean = JSONUtils.jsonString2Beans(data, FriendBean.class);

                        // An empty result leaves the adapter, letterIndexes and the shared
                        // EaseConstant list untouched.
                        if (mFriendBean.size() > 0) {
                            // The static shared friend list is refilled with the fetched groups
                            // before the current user is taken out below.
                            EaseConstant.friendBeans.clear();
                            EaseConstant.friendBeans.addAll(mFriendBean);
                            for (int i = 0; i < mFriendBean.size(); i++) {
                                List<FriendBean.FriendDataBean> members = mFriendBean.get(i).getData();
                                if (members != null) {
                                    for (int j = 0; j < members.size(); j++) {
                                        // The id is turned into a string with "" +, so a numeric
                                        // id 42 matches a stored UId of "42".
                                        if (MyApplication.mPreferenceProvider.getUId().equals("" + members.get(j).getId())) {
                                            members.remove(j);
                                        }
                                    }
                                }

                                // Example: keys "A", "Ba", "Bo" give A→0 and B→1; the third
                                // group's letter equals the previous one, so no entry is written
                                // for it.
                                String section = PinyinUtils.getFirstLetter(mFriendBean.get(i).getKey());
                                String prev = i >= 1 ? PinyinUtils.getFirstLetter(mFriendBean.get(i - 1).getKey())
                                        : "";
                                // 当前分类首字母和上一个首字母不同时，则分类开始
                                if (!TextUtils.equals(section, prev)) {
                                    letterIndexes.put(section, i);
                                }
                            }
                            mFriendAdapter.refreshList(mFriendBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("加载失败，请检查网络");
                    }
                });

    }


    /**
     * Voice passes false and video passes true as the isVideo flag that reaches ConferenceActivity.
     */
    @OnClick({R.id.tv_voice, R.id.tv_video, R.id.tv_cancel, R.id.tv_search, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_voice:
                startConference(false);
                break;
            case R.id.tv_video:
                startConference(true);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                onSearch();
                break;

            case R.id.tv_submit:
                break;
        }
    }


    /**
     * Builds two forms of the selection: call ids with the "shaobei" prefix for the conference,
     * and a comma-joined id list for the server. Example: user ids 5 and 9 give ["shaobei5",
     * "shaobei9"] and "5,9".
     */
    private void startConference(boolean isVideo) {
        List<InviteCommentBean> lists = mInviteCommentAdapter.getList();
        String[] callIds = new String[lists.size()];
        String user = "";
        for (int i = 0; i < lists.size(); i++) {
            callIds[i] = "shaobei" + lists.get(i).getUser_id();
            if (i == lists.size() - 1) {
                user += lists.get(i).getUser_id();
            } else {
                user += lists.get(i).getUser_id() + ",";
            }

        }

        // With nothing chosen, user is still empty, so a toast is shown and no request is sent.
        if (StringUtils.isEmpty(user)) {
            toast("请选择参会人员");
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CREATE_GROUP)
                .addParam("is_public", 0)
                .addParam("member", user)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {

                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        String groupId = JSONUtils.getNoteJson(data, "group_id");
                        // callIds and isVideo are captured from the outer call; the conference opens
                        // and then this screen closes.
                        ConferenceActivity.startConferenceCall(mContext,
                                groupId,
                                callIds,
                                isVideo,
                                true);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("创建失败，请检查网络");
                    }
                });
    }

    /**
     * Builds a new grouped list that keeps only members whose nickname or name contains the
     * trimmed text. An empty query matches everyone, because every string contains "".
     */
    private void onSearch() {
        List<FriendBean> beanList = new ArrayList<>();
        String search = edtSearch.getText().toString().trim();
        for (int i = 0; i < mFriendBean.size(); i++) {
            FriendBean group = new FriendBean();
            String key = mFriendBean.get(i).getKey();
            List<FriendBean.FriendDataBean> data = mFriendBean.get(i).getData();
            if (null != data && data.size() > 0) {
                List<FriendBean.FriendDataBean> dataBeans = new ArrayList<>();
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).getNickname().contains(search)
                            || data.get(j).getName().contains(search)) {
                        // The same bean objects are reused, so select flags set while the list is
                        // filtered stay in mFriendBean.
                        FriendBean.FriendDataBean bean = data.get(j);
                        dataBeans.add(bean);
                    }
                }
                // Groups with no match never get a key, so the key check below leaves them out.
                if (dataBeans.size() > 0) {
                    group.setKey(key);
                    group.setData(dataBeans);
                }

            }

            if (!StringUtils.isEmpty(group.getKey())) {
                beanList.add(group);
            }
        }
        mFriendAdapter.refreshList(beanList);
    }

    /**
     * Toggles the tapped friend and keeps mBeanList, the strip and the title count in step with
     * the bean's select flag.
     */
    @Override
    public void onItemClick(View view, int position, FriendBean.FriendDataBean bean) {
        boolean select = bean.isSelect();
        // Deselect taps are always handled; a new pick is handled only while mBeanList has fewer
        // than 10 entries; otherwise only the toast is shown and nothing changes.
        if (select || mBeanList.size() < 10) {
            if (!select) {
                bean.setSelect(true);
                InviteCommentBean commentBean = new InviteCommentBean();
                commentBean.setUser_id(bean.getId());
                commentBean.setAvatar(bean.getAvatar());
                commentBean.setUserNick(bean.getNickname());
                mBeanList.add(commentBean);
            } else {
                bean.setSelect(false);
                if (mBeanList.size() > 0) {
                    for (int j = 0; j < mBeanList.size(); j++) {
                        // Removes the strip entry whose user id equals the tapped friend's id.
                        if (bean.getId() == mBeanList.get(j).getUser_id()) {
                            mBeanList.remove(j);
                        }
                    }
                }
            }

            if (mBeanList.size() > 0) {
                rlvSelectMember.setVisibility(View.VISIBLE);
                mInviteCommentAdapter.refreshList(mBeanList);
                tvTitle.setText("选择人员(" + mBeanList.size() + "/" + 10 + ")");
            } else {
                mInviteCommentAdapter.clear();
                rlvSelectMember.setVisibility(View.GONE);
                tvTitle.setText("选择人员");
            }
            // Redraws the friend list so each row's check state follows isSelect.
            mFriendAdapter.notifyDataSetChanged();
        } else {
            toast("人数已达上限");
        }
    }
}
