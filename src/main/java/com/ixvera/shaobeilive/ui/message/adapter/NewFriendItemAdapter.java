/*
 * Lists the entries of one friend-request group, each with an avatar, a nickname, a title line and
 * an action button. The button's look and whether it is enabled come from the entry's status.
 * Tapping the button reports the entry through the base adapter's item-click listener.
 * NewFriendAdapter creates one of these for each group row it binds.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.NewFriendBean;

public class NewFriendItemAdapter extends AFinalRecyclerViewAdapter<NewFriendBean.FriendBean> {

    public NewFriendItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_friedn_info, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.llyt_right)
        LinearLayout llytRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(final int position) {
            final NewFriendBean.FriendBean item = getItem(position);
            // The avatar field is turned into a full URL by NetUrlUtils before it is loaded into
            // the circular image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civHead, m_Context);
            // Empty names and titles clear the text, so a recycled row never keeps text from the
            // entry it showed before.
            if (!StringUtils.isEmpty(item.getNickname())) {
                tvNickName.setText("" + item.getNickname());
            } else {
                tvNickName.setText("");
            }
            if (!StringUtils.isEmpty(item.getH_title())) {
                tvContent.setText("" + item.getH_title());
            } else {
                tvContent.setText("");
            }
            // Statuses 1, 2 and 3 each give the same grey-on-white look with its own fixed label
            // and a disabled button. Any other value, for example 0, gives the themed background,
            // white text and an enabled add button.
            if (item.getStatus() == 1) {
                // Every branch sets background, text colour, text and enabled state, so a recycled
                // row cannot keep the enabled look or the label of the entry it showed before.
                tvAddFriend.setBackgroundColor(m_Context.getResources().getColor(R.color.white));
                tvAddFriend.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
                tvAddFriend.setText("已同意");
                tvAddFriend.setEnabled(false);
            } else if (item.getStatus() == 2) {
                tvAddFriend.setBackgroundColor(m_Context.getResources().getColor(R.color.white));
                tvAddFriend.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
                tvAddFriend.setText("已拒绝");
                tvAddFriend.setEnabled(false);
            } else if (item.getStatus() == 3) {
                tvAddFriend.setBackgroundColor(m_Context.getResources().getColor(R.color.white));
                tvAddFriend.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
                tvAddFriend.setText("已通过");
                tvAddFriend.setEnabled(false);
            } else {
                // The else branch sets a drawable background while the others set a plain colour;
                // each call replaces whatever background the recycled view had.
                tvAddFriend.setBackground(m_Context.getResources().getDrawable(R.drawable.shape_12_theme));
                tvAddFriend.setTextColor(m_Context.getResources().getColor(R.color.white));
                tvAddFriend.setText("添加");
                tvAddFriend.setEnabled(true);
            }
            // Only the button, not the whole row, reports clicks. A disabled view does not deliver
            // clicks, so in practice only entries with a status outside 1 to 3 reach the listener.
            tvAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // position and item are captured at bind time; the listener is replaced on
                        // every bind, so it always matches the current row.
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
