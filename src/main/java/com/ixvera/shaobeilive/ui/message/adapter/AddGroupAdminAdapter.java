/*
 * Shows group members as rows in a RecyclerView. Each row loads the member's avatar, shows the
 * nickname, and shows a selected or unselected icon from the item's select flag. A row click goes,
 * with its position and item, to the listener held by the base adapter, which decides what
 * selecting means.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.MembersDataBean;

public class AddGroupAdminAdapter extends AFinalRecyclerViewAdapter<MembersDataBean> {

    public AddGroupAdminAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the row itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_add_group_admin, parent, false));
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
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            MembersDataBean dataBean = getItem(position);
            // A null item leaves the recycled row's avatar and name as they were.
            if (dataBean != null) {
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(dataBean.getAvatar()), civHead, m_Context);
                tvNickName.setText(dataBean.getNickname() + "");
            }

            // The icon is set on both branches so a recycled row never keeps the previous item's
            // selection; a null item shows as unselected.
            if (dataBean != null && dataBean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_pitch_on);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
            }


            // The listener is replaced on each bind and carries the position and item captured at
            // that bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, dataBean);
                    }
                }
            });
        }
    }
}
