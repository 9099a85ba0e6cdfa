/*
 * Lists interaction messages, each showing the sender's nickname, the creation time, the content,
 * a title line and an avatar. The avatar is loaded from a URL that NetUrlUtils builds from the
 * bean's avatar value. Unread messages get a darker title color than read ones. A tap on a row
 * forwards the tapped view, its position and the bean to the adapter's item click listener.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.clinic.bean.InteractionBean;

public class InteractionAdapter extends AFinalRecyclerViewAdapter<InteractionBean> {
    public InteractionAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new InteractionViewHolder(m_Inflater.inflate(R.layout.item_interaction_message, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((InteractionViewHolder) holder).setContent(getItem(position), position);
    }

    protected class InteractionViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_interaction)
        CircleImageView ivInteraction; //头像
        @BindView(R.id.tv_name)
        TextView tvName;  //昵称
        @BindView(R.id.tv_time)
        TextView tvTime;  //时间
        @BindView(R.id.tv_praise)
        TextView tvPraise; //点赞
        @BindView(R.id.tv_content)
        TextView tvContent;//内容

        public InteractionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final InteractionBean bean, final int position) {
            // Prefixing "" turns each value into a String. A null getter result then shows as the
            // text "null", and numeric values never reach the setText(int) resource-id overload.
            tvName.setText("" + bean.getNickname());
            tvTime.setText("" + bean.getCreate_time());
            tvContent.setText("" + bean.getContent());
            tvPraise.setText("" + bean.getTitle());
            // Is_read 0 selects color_333333, and any nonzero value selects color_bfbfbf.
            if (bean.getIs_read() == 0) {  //未读
                tvPraise.setTextColor(m_Activity.getResources().getColor(R.color.color_333333));
            } else {
                tvPraise.setTextColor(m_Activity.getResources().getColor(R.color.color_bfbfbf));
            }

            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivInteraction, m_Activity);
            bean.getTypelike();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The row view itself is passed here, together with the position captured
                        // at bind time.
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });

        }

    }
}
