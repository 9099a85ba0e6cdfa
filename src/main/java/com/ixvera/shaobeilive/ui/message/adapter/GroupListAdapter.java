/*
 * Turns GroupListBean items into rows: the view holder is created from item_group_list, and
 * showData fills in the avatar and name for the bound position. Row taps go to the base class's
 * mOnItemClickListener with the row view, position and group. They are dropped when no listener is
 * set.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.GroupListBean;

/**
 * My groups: one row per group with its avatar and name; a tap on the row reports the group.
 */
public class GroupListAdapter extends AFinalRecyclerViewAdapter<GroupListBean> {

    public GroupListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the list's layout params; the
        // RecyclerView adds the row itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_group_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civHead;
        TextView tvGroupName;

        public ViewHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
        }

        public void showData(final int position) {
            final GroupListBean item = getItem(position);
            // The stored avatar path is turned into a full URL, with ic_null_header as the
            // fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civHead, m_Context, R.mipmap.ic_null_header);
            // A null name is shown as blank text.
            tvGroupName.setText(item.getGroup_name() == null ? "" : item.getGroup_name());
            // The listener is replaced on every bind, so a recycled row reports its current
            // position and group.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
