/*
 * Lists friends grouped by a key letter. Each FriendBean becomes one item_new_friend row with a
 * header text and a nested list of its FriendDataBean entries, shown by a
 * SponsorGroupChatItemAdapter. Binding a group row builds a new layout manager and inner adapter,
 * fills the adapter from the bean's data, and routes taps on inner entries to the listener set
 * through setOnClickListener. Without that listener, taps on entries do nothing, and long clicks
 * are always ignored.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.adapter.SponsorGroupChatItemAdapter;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.hyphenate.easeui.model.FriendBean;

/**
 * Description:好友适配器
 */
public class InviteCommentFriendAdapter extends AFinalRecyclerViewAdapter<FriendBean> {

    public InviteCommentFriendAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_new_friend, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_pinyin)
        TextView tvPinyin;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The header's grey background is set once per holder, because it does not depend on
            // the bound item.
            tvPinyin.setBackgroundColor(m_Context.getResources().getColor(R.color.color_f6f6f6));
        }

        public void showData(int position) {
            FriendBean friendBean = getItem(position);
            // An empty key clears the header text, so a recycled holder does not show the previous
            // group's letter.
            if (!StringUtils.isEmpty(friendBean.getKey())) {
                tvPinyin.setText("" + friendBean.getKey());
            } else {
                tvPinyin.setText("");
            }
            // The overridden canScrollVertically returns true, so the inner list may scroll on its
            // own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Context) {

                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rlvLayout.setLayoutManager(linearLayoutManager);
            // A new inner adapter is created on every bind, so a recycled row never keeps the
            // entries of its previous group.
            SponsorGroupChatItemAdapter sponsorGroupChatItemAdapter = new SponsorGroupChatItemAdapter(m_Context);
            rlvLayout.setAdapter(sponsorGroupChatItemAdapter);
            sponsorGroupChatItemAdapter.refreshList(friendBean.getData());
            // The callback's position is the entry's index within this group, not the outer row
            // position, and it is passed on unchanged together with the entry.
            sponsorGroupChatItemAdapter.setOnItemClickListener(new OnItemClickListener<FriendBean.FriendDataBean>() {
                @Override
                public void onItemClick(View v, int position, FriendBean.FriendDataBean friendDataBean) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(v, position, friendDataBean);
                    }
                }

                @Override
                public void onItemLongClick(View v, int position, FriendBean.FriendDataBean entity) {

                }
            });
        }
    }


    /**
     * Only one listener is kept; a later call replaces it, and passing null turns forwarding off.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * 互动评论好友选择
     */
    public interface OnClickListener {
        void onItemClick(View v, int position, FriendBean.FriendDataBean entity);
    }

    private OnClickListener mOnClickListener;

}
