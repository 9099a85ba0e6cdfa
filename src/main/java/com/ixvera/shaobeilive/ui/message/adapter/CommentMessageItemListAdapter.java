/*
 * Lists comments in a RecyclerView, one row per CommentLevelBean. Each row shows the commenter's
 * nickname and the comment text, prefixed with a reply marker and the replied-to nickname when
 * there is one. Empty fields are set to "" so recycled rows never show an earlier item's text. A
 * row click reaches the base adapter's listener with its position and item.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.bean.CommentMessageListBean;

public class CommentMessageItemListAdapter extends AFinalRecyclerViewAdapter<CommentMessageListBean.CommentLevelBean> {
    public CommentMessageItemListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_comment_message_item_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            CommentMessageListBean.CommentLevelBean dataBean = getItem(position);
            // An empty nickname clears whatever text the recycled view already showed.
            if (!StringUtils.isEmpty(dataBean.getNickname())) {
                tvName.setText(dataBean.getNickname() + "");
            } else {
                tvName.setText("");
            }

            // Example: comment "ok" replying to nickname "x" shows 回复@x：ok.
            if (!StringUtils.isEmpty(dataBean.getComment())) {
                // A missing reply nickname shows only the comment.
                tvContent.setText(StringUtils.isEmpty(dataBean.getReply_user_nickname()) ? dataBean.getComment()
                        : "回复@" + dataBean.getReply_user_nickname() + "：" + dataBean.getComment());
            } else {
                // With no comment, the content is blanked even if a reply nickname exists.
                tvContent.setText("");
            }
            // Replaced on each bind, so the click reports the position and item captured at this
            // bind.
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
