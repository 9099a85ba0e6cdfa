/*
 * Adapter over MembersDataBean items for the admin list. showData fills in the avatar and nickname
 * and sets the delete button from the isDelete flag. The flag is shared by all rows and read at
 * bind time, so a change shows only on rows bound after it.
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
import com.ixvera.shaobeilive.ui.message.bean.MembersDataBean;

/**
 * The admins of a group. In delete mode (setDelete(true), then notifyDataSetChanged) every row
 * shows a tv_delete button, whose tap reaches the listener with that view.
 */
public class GroupManageListAdapter extends AFinalRecyclerViewAdapter<MembersDataBean> {

    /**
     * False until setDelete is called, so rows start without the delete button.
     */
    private boolean isDelete;

    public GroupManageListAdapter(Context context) {
        super(context);
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_group_manage_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civHead;
        TextView tvNickName;
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        public void showData(final int position) {
            final MembersDataBean item = getItem(position);
            // The avatar path is expanded to a URL, with ic_null_header as the fallback.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civHead, m_Context, R.mipmap.ic_null_header);
            tvNickName.setText(item.getNickname() == null ? "" : item.getNickname());
            // Visibility is set on every bind in both directions, so a recycled row never keeps
            // the other mode's state.
            tvDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            // Only the delete button reports taps. A tap on the rest of the row goes nowhere, and
            // a hidden button gets no taps.
            tvDelete.setOnClickListener(new View.OnClickListener() {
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
