/*
 * Shows the replies under one comment as a list, each row with avatar, nickname, reply text and a
 * delete button. Rows are bound from CommentListBean.CommentLevel items held by the base adapter.
 * Only the delete button reports taps, through the base adapter's mOnItemClickListener, which the
 * parent comment row sets when it builds this adapter.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.exchange.bean.CommentListBean;

public class ExchangeDetailsCommentItemAdapter extends AFinalRecyclerViewAdapter<CommentListBean.CommentLevel> {
    public ExchangeDetailsCommentItemAdapter(Context context){
        super(context);
    }
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_exchange_comment_list_item, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder recyclerViewHolder, int position) {
        ((ViewHolder) recyclerViewHolder).showData(position);
    }


    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(final int position) {
            final CommentListBean.CommentLevel item = getItem(position);
            // The avatar is loaded only when the item has one.
            if (!StringUtils.isEmpty(item.getAvatar())) {
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civAvatar, m_Context, R.mipmap.ic_null_header);
            }
            if (!StringUtils.isEmpty(item.getNickname())) {
                tvName.setText("" + item.getNickname());
            } else {
                tvName.setText("");
            }
            // An empty comment clears the text even when a reply nickname exists, so a bare reply
            // prefix with no text is never shown.
            if (!StringUtils.isEmpty(item.getComment())) {
                // Shows the reply as "回复@<nickname>：<comment>", or only the comment when the
                // reply nickname is missing.
                tvCommentContent.setText(StringUtils.isEmpty(item.getReply_user_nickname()) ? item.getComment()
                        : "回复@" +item.getReply_user_nickname()+"："+ item.getComment());
            } else {
                tvCommentContent.setText("");
            }
            // Delete is offered only on the current user's own replies, comparing the stored id
            // with user_id turned into text.
            if (MyApplication.mPreferenceProvider.getUId().equals(""+item.getUser_id())) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
            // The tap passes the bound position and this reply to onItemClick; the parent adapter
            // forwards it as onItemListClick. The row itself has no click handler here.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }
    }
}
