/*
 * Adapter over InterestBean items. showData draws the avatar, the nickname and the h_title text
 * under it, then attaches one shared listener to both the add button and the whole row. The
 * receiver is mOnItemClickListener from the base class, and it tells an add tap from a row tap by
 * the view passed in.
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
import com.ixvera.shaobeilive.ui.message.bean.InterestBean;

/**
 * People you may know. A tap on tv_add asks to add the person, a tap elsewhere on the row opens
 * the profile; both reach the listener with the tapped view.
 */
public class InterestAdapter extends AFinalRecyclerViewAdapter<InterestBean> {

    public InterestAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_interest, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civHead;
        TextView tvNickName;
        TextView tvContent;
        TextView tvAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }

        public void showData(final int position) {
            final InterestBean item = getItem(position);
            // The avatar path becomes a full URL, with ic_null_header as the fallback.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civHead, m_Context, R.mipmap.ic_null_header);
            tvNickName.setText(item.getNickname() == null ? "" : item.getNickname());
            // h_title is shown as the second line, blank when null.
            tvContent.setText(item.getH_title() == null ? "" : item.getH_title());
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            };
            // A tap on the add button is handled by that button, so the row listener does not also
            // fire; the receiver sees exactly one call per tap.
            tvAdd.setOnClickListener(listener);
            itemView.setOnClickListener(listener);
        }
    }
}
