/*
 * Renders the friend entries nested inside one SponsorGroupChatAdapter group, each FriendDataBean
 * as an item_sponsor_group_chat_item row with avatar, nickname, name and a selection marker. A row
 * takes one of three states: noSelect entries are greyed and disabled, and other entries show a
 * selected or unselected check image from their isSelect flag. The adapter sets no flag itself and
 * only reports clicks through the inherited item-click listener. The image is chosen only in
 * showData, so a caller that changes selection must update the bean and rebind the row to show it.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.hyphenate.easeui.model.FriendBean;

public class SponsorGroupChatItemAdapter extends AFinalRecyclerViewAdapter<FriendBean.FriendDataBean> {

    public SponsorGroupChatItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent RecyclerView but not attached, leaving attachment
        // to the RecyclerView.
        return new SponsorGroupChatItemAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_sponsor_group_chat_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        SponsorGroupChatItemAdapter.ViewHolder viewHolder = (SponsorGroupChatItemAdapter.ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.cb_select)
        ImageView cbSelect;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * Captured once, right after inflation. A row greyed for a noSelect entry can then get its
         * layout's own background back when it is rebound to a selectable entry.
         */
        private final Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = itemView.getBackground();
        }

        public void showData(int position) {
            FriendBean.FriendDataBean item = getItem(position);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civHead, m_Context);
            // Nickname and name are cleared when empty, so recycled rows do not keep stale text.
            if (!StringUtils.isEmpty(item.getNickname())) {
                tvNickName.setText(""+item.getNickname());
            } else {
                tvNickName.setText("");
            }
            if (!StringUtils.isEmpty(item.getName())) {
                tvContent.setText(""+item.getName());
            } else {
                tvContent.setText("");
            }
            // noSelect entries are shown greyed out and disabled, and their marker background is
            // transparent. Their check image is cleared, so a recycled view does not keep the
            // previous entry's icon.
            if (item.isNoSelect()){
                cbSelect.setImageDrawable(null);
                cbSelect.setBackgroundResource(R.color.transparent);
                itemView.setBackgroundResource(R.color.color_20000000);
                itemView.setEnabled(false);
            }else {
                // Enabling and background must be undone here, since a recycled view may have been
                // disabled and greyed by a noSelect entry.
                itemView.setEnabled(true);
                itemView.setBackground(defaultBackground);
                if (!item.isSelect()) {
                    cbSelect.setImageResource(R.mipmap.ic_no_pith_on);
                } else {
                    cbSelect.setImageResource(R.mipmap.ic_pitch_on);
                }
            }
            // Setting a listener does not re-enable the row, and a disabled view does not deliver
            // clicks. noSelect entries therefore never reach this listener by tapping.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.isSelect();
                    // The position is the entry's index in this nested list;
                    // SponsorGroupChatAdapter passes it on unchanged to its own listener.
                    if (mOnItemClickListener!= null)
                        mOnItemClickListener.onItemClick(view, position, item);
                }
            });
        }
    }

}
