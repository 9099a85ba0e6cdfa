/*
 * Draws each MembersDataBean as an avatar with a name under it, switching to the invite cell when
 * the bean has no nickname. The only tap target is the avatar view. Every cell, the invite cell
 * included, is reported the same way through mOnItemClickListener.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.MembersDataBean;

/**
 * The member grid of GroupManageActivity. An entry without a nickname is the add-member cell the
 * activity appends; it shows a "+" instead of an avatar. Taps on the avatar reach the listener
 * with the niv_avatar view.
 */
public class GroupMemberAdapter extends AFinalRecyclerViewAdapter<MembersDataBean> {

    public GroupMemberAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        CircleImageView nivAvatar;
        TextView tvNickName;

        public ViewHolder(View itemView) {
            super(itemView);
            nivAvatar = itemView.findViewById(R.id.niv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
        }

        public void showData(final int position) {
            final MembersDataBean item = getItem(position);
            // The nickname decides the cell type, so a real member whose nickname is empty is also
            // drawn as the invite cell.
            if (StringUtils.isEmpty(item.getNickname())) {
                nivAvatar.setImageResource(R.drawable.ph_add);
                // Both branches set the image and the text, so a recycled cell never keeps the
                // other kind's content.
                tvNickName.setText("邀请");
            } else {
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), nivAvatar, m_Context, R.mipmap.ic_null_header);
                tvNickName.setText(item.getNickname());
            }
            // The receiver also gets the invite cell's bean and must tell it apart from a member
            // by its empty nickname.
            nivAvatar.setOnClickListener(new View.OnClickListener() {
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
