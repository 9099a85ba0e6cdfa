/*
 * Lets the user pick up to ten contacts from an address book fetched by POST, and returns them to
 * the caller as a serialized list of InviteCommentBean under the extra "bean". initData sets the
 * title from the "type" extra, wires the side letter bar and both lists, then starts the request.
 * The response fills mFriendBean, refills the shared EaseConstant.friendBeans list, drops the
 * current user's entries and records in letterIndexes the first group index for each initial
 * letter. Taps on friend rows toggle selection and keep mBeanList, the horizontal strip of chosen
 * members and the title count in step, while search filters mFriendBean by nickname or name
 * without changing it.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.ixvera.shaobeilive.ui.home.adapter.InviteCommentAdapter2;
import com.ixvera.shaobeilive.ui.home.adapter.InviteCommentFriendAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.InviteCommentBean;
import com.ixvera.shaobeilive.utils.PinyinUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.SideLetterBar;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.FriendBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 发表评论 -选择人员
 */
public class InviteCommentActivity extends BaseActivity implements InviteCommentFriendAdapter.OnClickListener {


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

    /**
     * Maps an initial letter to the index of the first group in mFriendBean whose key starts with
     * it; filled by getFriendData and read by getLetterPosition. Indexes are positions in the
     * unfiltered mFriendBean list, and entries from an earlier load are overwritten but never
     * cleared.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    private InviteCommentAdapter2 mInviteCommentAdapter;
    private InviteCommentFriendAdapter mFriendAdapter;
    /**
     * Full grouped address book from the last successful response; replaced as a whole on each
     * success and used as the source that onSearch filters.
     */
    private List<FriendBean> mFriendBean = new ArrayList<>();
    /**
     * Chosen members in tap order, capped at ten by onItemClick and sent back as the "bean"
     * result; declared as ArrayList because putSerializable needs a Serializable type, which the
     * List interface is not.
     */
    private ArrayList<InviteCommentBean> mBeanList = new ArrayList<>();

    /**
     * 获取类型 1 为选择人员 其他为邀请评论
     */
    private int getType() {
        // Read afresh on every call; with no "type" extra the default 0 selects the invite-comment
        // titles.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getType() == 1) {
            tvTitle.setText("选择人员");
        }else {
            tvTitle.setText("邀请评论");
        }
        // The letter bar is wired before the request starts, so a letter touched before the data
        // arrives finds an empty map and getLetterPosition returns -1.
        initSideLetterBar();
        initRecyclerLayout();
        getFriendData();
    }

    private void initRecyclerLayout() {
        // Vertical friend list whose row taps are routed to this activity's onItemClick.
        LinearLayoutManager llManger = new LinearLayoutManager(mContext);
        rlvFriendList.setLayoutManager(llManger);
        mFriendAdapter = new InviteCommentFriendAdapter(mContext);
        rlvFriendList.setAdapter(mFriendAdapter);
        mFriendAdapter.setOnClickListener(this);

        // Horizontal strip of chosen members, fed from mBeanList by onItemClick.
        LinearLayoutManager newLinearManger = new LinearLayoutManager(mContext);
        newLinearManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvSelectMember.setLayoutManager(newLinearManger);
        mInviteCommentAdapter = new InviteCommentAdapter2(mContext);
        rlvSelectMember.setAdapter(mInviteCommentAdapter);
    }

    /**
     * 右侧字母栏
     */
    private void initSideLetterBar() {
        // 设置右侧SideBar触摸监听
        sideLetterBer.setOverlay(tvLetterOverlay);
        sideLetterBer.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // 该字母首次出现的位置
                int position = getLetterPosition(letter);
                rlvFriendList.scrollToPosition(position);
            }
        });
    }

    /**
     * Looks up letterIndexes and returns -1 for a letter that has no group or before the book has
     * loaded; e.g. if the groups at 0, 1 and 2 start with L, L and M, then L gives 0, M gives 2
     * and N gives -1.
     */
    public int getLetterPosition(String letter) {
        Integer index = letterIndexes.get(letter);
        return null == index ? -1 : index;
    }

    /**
     * 获取通讯录
     */
    private void getFriendData() {
        // Sends no parameters of its own; the response data arrives as a JSON string that
        // onSuccess parses into grouped FriendBean entries.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADDRESS_BOOK)
                .form()
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String friendBean, String message) {
                        // The parsed list replaces mFriendBean; when it is empty nothing below
                        // runs, so the shared list, the letter map and the adapter keep their
                        // earlier contents.
                        mFriendBean = JSONUtils.jsonString2Beans(friendBean, FriendBean.class);
                        if (mFriendBean.size() > 0) {
                            // Clear followed by addAll refills the shared static list in place, so
                            // anything holding that list sees the new groups.
                            EaseConstant.friendBeans.clear();
                            EaseConstant.friendBeans.addAll(mFriendBean);
                            for (int i = 0; i < mFriendBean.size(); i++) {
                                List<FriendBean.FriendDataBean> data = mFriendBean.get(i).getData();
                                if (null != data) {
                                    for (int j = 0; j < data.size(); j++) {
                                        String uid = "" + data.get(j).getId();
                                        // The id is turned into a string so it can be compared
                                        // with the stored user id, keeping the signed-in user out
                                        // of the choices.
                                        if (MyApplication.mPreferenceProvider.getUId().equals(uid)) {
                                            // Removing while counting up skips the element that
                                            // slides into slot j, so two adjacent entries for the
                                            // same id would leave the second one.
                                            data.remove(j);
                                        }
                                    }
                                }

                                // A group index is recorded only when its first letter differs
                                // from the previous group's, so each letter points at its first
                                // group; the first group is compared against an empty string and
                                // is always recorded.
                                String currentLetter = PinyinUtils.getFirstLetter(mFriendBean.get(i).getKey());
                                String previousLetter = i >= 1 ? PinyinUtils.getFirstLetter(mFriendBean.get(i - 1).getKey()) : "";
                                if (!TextUtils.equals(currentLetter, previousLetter)) {
                                    letterIndexes.put(currentLetter, i);
                                }
                            }
                            // The adapter gets the list after the current user's entries have been
                            // taken out.
                            mFriendAdapter.refreshList(mFriendBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server's message; the list keeps whatever it showed before.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Single handler for the cancel, search and submit views.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                onSearch();
                break;
            case R.id.tv_submit:
                // Submit needs at least one chosen member; otherwise it shows a toast and the
                // screen stays open.
                if (null != mBeanList && mBeanList.size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", mBeanList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("请选择人员");
                }
                break;
        }
    }

    /**
     * 搜索
     */
    private void onSearch() {
        // Builds a new grouped list holding only matching members; mFriendBean is left as is, so
        // searching again with a wider query can bring entries back.
        List<FriendBean> searchBeans = new ArrayList();
        String name = edtSearch.getText().toString().trim();
        //将查询到的数据放到集合中，重新给适配器
        for (int i = 0; i < mFriendBean.size(); i++) {
            FriendBean searchFriendBean = new FriendBean();
            String key = mFriendBean.get(i).getKey();
            List<FriendBean.FriendDataBean> data = mFriendBean.get(i).getData();
            // getData() is null-checked here, as in getFriendData.
            if (null != data && data.size() > 0) {
                List<FriendBean.FriendDataBean> searchList = new ArrayList<>();//只存放包含name的item
                for (int j = 0; j < data.size(); j++) {
                    // Case-sensitive substring match on either nickname or name; e.g. the query
                    // "an" matches the nickname "Zhang".
                    if (data.get(j).getNickname().contains(name) || data.get(j).getName().contains(name)) {
                        searchList.add(data.get(j));
                    }
                }
                // A group with no match leaves the new bean without a key, and the
                // StringUtils.isEmpty check below drops it, so only groups with at least one match
                // are shown.
                if (searchList.size() > 0) {
                    searchFriendBean.setKey(key);
                    searchFriendBean.setData(searchList);
                }
            }
            if (!StringUtils.isEmpty(searchFriendBean.getKey())) {
                searchBeans.add(searchFriendBean);
            }
        }
        // The matched members are the same objects as in mFriendBean, so their selected flags
        // carry over into the results and back.
        mFriendAdapter.refreshList(searchBeans);
    }


    @Override
    public void onItemClick(View view, int postion, FriendBean.FriendDataBean bean) {
        // The selected flag lives on the FriendDataBean itself, while mBeanList holds separate
        // InviteCommentBean entries tied back to it by user id.
        boolean select = bean.isSelect();
        // 最多选择 10 人，已选中的可随时取消
        if (select || mBeanList.size() < 10) {
            // Choosing a member copies its id, avatar and nickname into a new InviteCommentBean
            // appended to mBeanList.
            if (!select) {
                bean.setSelect(true);
                InviteCommentBean inviteCommentBean = new InviteCommentBean();
                inviteCommentBean.setUser_id(bean.getId());
                inviteCommentBean.setAvatar(bean.getAvatar());
                inviteCommentBean.setUserNick(bean.getNickname());
                mBeanList.add(inviteCommentBean);
            } else {
                bean.setSelect(false);
                if (null != mBeanList && mBeanList.size() > 0) {
                    for (int i = 0; i < mBeanList.size(); i++) {
                        // Unchoosing removes the mBeanList entry whose user_id equals the bean's
                        // id.
                        if (bean.getId() == mBeanList.get(i).getUser_id()) {
                            mBeanList.remove(i);
                        }
                    }

                }
            }
            // The strip is shown and refilled from mBeanList while anything is chosen, and cleared
            // and hidden otherwise; e.g. three chosen in type 1 gives the title 选择人员(3/10).
            if (null != mBeanList && mBeanList.size() > 0) {
                rlvSelectMember.setVisibility(View.VISIBLE);
                mInviteCommentAdapter.refreshList(mBeanList);
                // The count suffix shows only while at least one member is selected; when it drops
                // to zero the plain title is restored.
                if (getType() == 1){
                    tvTitle.setText("选择人员(" + mBeanList.size() + "/10)");
                }else {
                    tvTitle.setText("邀请评论(" + mBeanList.size() + "/10)");
                }

            } else {
                mInviteCommentAdapter.clear();
                rlvSelectMember.setVisibility(View.GONE);
                if (getType() == 1){
                    tvTitle.setText("选择人员");
                }else {
                    tvTitle.setText("邀请评论");
                }
            }
            // Rebinds the whole friend list so the tapped row redraws its selected state.
            mFriendAdapter.notifyDataSetChanged();
        } else {
            // Reached only when an unchosen friend is tapped while ten are already chosen.
            toast("人数已达上限");
        }
    }
}
