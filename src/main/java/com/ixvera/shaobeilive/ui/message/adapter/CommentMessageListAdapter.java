/*
 * Shows a list of comment messages. Each row has the commenter's avatar, name, time and comment
 * text, plus a nested list of the item's comment_level entries that does not scroll. The base
 * adapter creates and binds rows through onCreateCustomerViewHolder and onBindCustomerViewHolder,
 * which hand the work to ViewHolder.showData. A click on the row, or on any nested entry, reports
 * the outer CommentMessageListBean to the listener given to setOnClickListener.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.message.bean.CommentMessageListBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

/**
 * @Description 类描述：评论消息列表
 */

public class CommentMessageListAdapter extends AFinalRecyclerViewAdapter<CommentMessageListBean> {
    /**
     * Shared by all rows and read only when a click happens, so setting it after rows are bound
     * still takes effect. While it is null, clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public CommentMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_comment_message_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_revert)
        TextView tvRevert;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showData(int position) {
            // Kept final because both click listeners below capture it and report this outer item.
            final CommentMessageListBean item = getItem(position);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), ivHead, m_Context);
            // Empty or null fields clear the text, so a recycled row does not show the previous
            // item's name, time or comment.
            if (!StringUtils.isEmpty(item.getNickname())) {
                tvName.setText("" + item.getNickname());
            } else {
                tvName.setText("");
            }
            if (!StringUtils.isEmpty(item.getCreate_time())) {
                tvTime.setText("" + item.getCreate_time());
            } else {
                tvTime.setText("");
            }
            if (!StringUtils.isEmpty(item.getComment())) {
                tvContent.setText("" + item.getComment());
            } else {
                tvContent.setText("");
            }

            // Turning off vertical scrolling keeps the nested list from scrolling on its own
            // inside the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_Context) {
                @Override
                public boolean canScrollVertically() {
                    //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                    return false;
                }
            };
            rlvLayout.setLayoutManager(linearLayoutManager);
            // Every bind builds a new layout manager and adapter, so a recycled row never keeps
            // the nested entries of the item it showed before.
            final CommentMessageItemListAdapter itemAdapter = new CommentMessageItemListAdapter(m_Context);
            rlvLayout.setAdapter(itemAdapter);
            itemAdapter.refreshList(item.getComment_level());
            // The nested click ignores the clicked CommentLevelBean. It forwards the outer item
            // with the nested list's position, because that inner position parameter shadows the
            // one given to showData.
            itemAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommentMessageListBean.CommentLevelBean>() {
                @Override
                public void onItemClick(View v, int position, CommentMessageListBean.CommentLevelBean bean) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }

                @Override
                public void onItemLongClick(View v, int position, CommentMessageListBean.CommentLevelBean bean) {

                }
            });

            // Here position is the value passed to showData when this row was last bound.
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

    /**
     * Callback for taps on a comment row or on any of its nested entries; the bean is always the
     * outer list item.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, CommentMessageListBean bean);
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
