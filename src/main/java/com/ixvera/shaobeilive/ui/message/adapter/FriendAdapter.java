/*
 * Shows a friends screen. Position 0 is a header with three entries that open the new-friend,
 * group-chat and interest screens, and badges for unread counts. Every other position is a group:
 * a key text above a nested list of FriendDataBean entries. getItemViewType marks position 0 as
 * TYPE_HEADER, and onCreateCustomerViewHolder chooses the layout from that type.
 * onBindCustomerViewHolder chooses the holder class again by position. Each group row fills a new
 * FriendItemAdapter and passes its item clicks on to the listener from setOnClickListener.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.activity.GroupChatActivity;
import com.ixvera.shaobeilive.ui.message.activity.InterestActivity;
import com.ixvera.shaobeilive.ui.message.activity.NewFriendActivity;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.hyphenate.easeui.model.FriendBean;

public class FriendAdapter extends AFinalRecyclerViewAdapter<FriendBean> {
    /**
     * Receives taps on friends in any group's nested list; while it is null those taps are
     * ignored.
     */
    private OnClickListener mOnClickListener;
    /**
     * View type used only for position 0; onCreateCustomerViewHolder compares viewType against it
     * to inflate the header layout.
     */
    private int TYPE_HEADER = 1001;

    /**
     * The header's click handlers open other screens through m_Activity, so this adapter is built
     * from an Activity.
     */
    public FriendAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            // Every non-header position takes the base adapter's type, which leads to the group
            // ViewHolder.
            return super.getItemViewType(position);
        }
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHolderTop(m_Inflater.inflate(R.layout.frag_home_friend_top, parent, false));
        } else {
            return new ViewHolder(m_Inflater.inflate(R.layout.item_new_friend, parent, false));
        }
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast depends on getItemViewType giving TYPE_HEADER for exactly position 0. If the
        // two checks stopped agreeing, a ClassCastException would follow.
        if (position == 0) {
            ViewHolderTop topHolder = (ViewHolderTop) holder;
            topHolder.show(position);
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.showData(position);
        }
    }

    public class ViewHolderTop extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.tv_message_num)
        TextView tvMessageNum;
        @BindView(R.id.rllt_add_friend)
        RelativeLayout rlltAddFriend;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.rllt_group)
        RelativeLayout rlltGroup;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.rllt_like)
        RelativeLayout rlltLike;

        public ViewHolderTop(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(int position) {
            // The header reads its counts from the first list element, so callers need a
            // FriendBean at index 0 that carries the message counts.
            FriendBean friendBean = getItem(position);
            // A missing bean or missing counts hides the badge. Otherwise a count of 3 shows "3",
            // and 0 or less hides it.
            if (friendBean == null || friendBean.getMessageCount() == null) {
                tvMessageNum.setVisibility(View.GONE);
            } else {
                int friend_count = friendBean.getMessageCount().getFriend_count();
                if (friend_count > 0) {
                    tvMessageNum.setVisibility(View.VISIBLE);
                    tvMessageNum.setText(friend_count + "");
                } else {
                    tvMessageNum.setVisibility(View.GONE);
                }
            }
            // Same rule for the group badge: it is hidden unless group_count is above zero.
            if (friendBean == null || friendBean.getMessageCount() == null) {
                tvGroupNum.setVisibility(View.GONE);
            } else {
                int group_count = friendBean.getMessageCount().getGroup_count();
                if (group_count > 0) {
                    tvGroupNum.setVisibility(View.VISIBLE);
                    tvGroupNum.setText(group_count + "");
                } else {
                    tvGroupNum.setVisibility(View.GONE);
                }
            }
            // The click handlers are set again on every bind; each one opens a fixed screen and
            // does not depend on the bound data.
            rlltAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.openActivity(m_Activity, NewFriendActivity.class);
                }
            });
            rlltGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.openActivity(m_Activity, GroupChatActivity.class);
                }
            });
            rlltLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.openActivity(m_Activity, InterestActivity.class);
                }
            });

        }
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_pinyin)
        TextView tvPinyin;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showData(int position) {
            FriendBean item = getItem(position);

            // An empty key clears the header text, so a recycled row does not show the old one.
            if (!StringUtils.isEmpty(item.getKey())) {
                tvPinyin.setText("" + item.getKey());
            } else {
                tvPinyin.setText("");
            }

            // Unlike the comment-message list, this nested manager allows vertical scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Activity) {
                @Override
                public boolean canScrollVertically() {
                    //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                    return true;
                }
            };
            rlvLayout.setLayoutManager(linearLayoutManager);
            // A new adapter on each bind, so a recycled group row shows only this group's friends.
            final FriendItemAdapter itemAdapter = new FriendItemAdapter(m_Activity);
            rlvLayout.setAdapter(itemAdapter);
            itemAdapter.refreshList(item.getData());
            // Passes on the friend that was tapped and its index within this group's nested list,
            // not the outer group position.
            itemAdapter.setOnItemClickListener(new OnItemClickListener<FriendBean.FriendDataBean>() {
                @Override
                public void onItemClick(View v, int position, FriendBean.FriendDataBean bean) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(v, position, bean);
                    }
                }

                @Override
                public void onItemLongClick(View v, int position, FriendBean.FriendDataBean bean) {

                }
            });

        }
    }

    /**
     * Callback for a tap on one friend inside a group.
     */
    public interface OnClickListener {
        void onItemClick(View v, int position, FriendBean.FriendDataBean bean);
    }

    /**
     * Replaces any earlier listener; null turns friend-tap reporting off.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
