/*
 * Shows top-level comments in a RecyclerView, each row holding the commenter's avatar, nickname,
 * text, a delete button and a nested list of its replies. Binding a row fills those views from a
 * CommentListBean and builds a new ExchangeDetailsCommentItemAdapter for the replies. All taps go
 * through one OnCommentListClickListener set on this adapter: row and delete taps arrive as
 * onListClick with the comment, and reply taps as onItemListClick with the reply. The listener is
 * read only when a tap happens, so it may be set before or after rows are bound.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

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
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.exchange.bean.CommentListBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class ExchangeDetailsCommentAdapter extends AFinalRecyclerViewAdapter<CommentListBean> {
    /**
     * When null, every tap is dropped; the handlers check it at tap time, not at bind time.
     */
    private ExchangeDetailsCommentAdapter.OnCommentListClickListener mOnCommentListClickListener;
    public ExchangeDetailsCommentAdapter(Context context){
        super(context);
    }
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_exchange_comment_list, viewGroup, false));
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
        @BindView(R.id.rlv_item_comment)
        CustomRecyclerView rlvItemComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(final int position) {
            final CommentListBean item = getItem(position);
            // Unlike the reply rows, the avatar here is requested without first checking that the
            // item has one.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), civAvatar, m_Context, R.mipmap.ic_null_header);
            // Text is cleared when empty, so a recycled row never shows the previous comment's name
            // or content when this one is blank.
            if (!StringUtils.isEmpty(item.getNickname())) {
                tvName.setText("" + item.getNickname());
            } else {
                tvName.setText("");
            }
            if (!StringUtils.isEmpty(item.getComment())) {
                tvCommentContent.setText("" + item.getComment());
            } else {
                tvCommentContent.setText("");
            }
            // Delete is offered only on the current user's own comments; joining "" to user_id
            // turns it into text so it can match the stored id, e.g. user_id 42 becomes "42".
            if (MyApplication.mPreferenceProvider.getUId().equals(""+item.getUser_id())) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }

            // A new layout manager and reply adapter are made on every bind, so a recycled row
            // shows only the replies of the comment now bound to it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(m_Context);
            rlvItemComment.setLayoutManager(layoutManager);
            final ExchangeDetailsCommentItemAdapter adapter = new ExchangeDetailsCommentItemAdapter(m_Context);
            rlvItemComment.setAdapter(adapter);
            adapter.refreshList(item.getComment_level());
            // The reply adapter only reports taps on a reply's delete button; they are passed on
            // as onItemListClick carrying the reply, not the parent comment.
            adapter.setOnItemClickListener(new OnItemClickListener<CommentListBean.CommentLevel>() {
                @Override
                public void onItemClick(View view, int position, CommentListBean.CommentLevel data) {
                    if (mOnCommentListClickListener != null) {
                        mOnCommentListClickListener.onItemListClick(view, position, data);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position, CommentListBean.CommentLevel data) {

                }
            });
            // Delete and whole-row taps both call onListClick with the same position and comment,
            // so a listener tells them apart by the view it receives.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnCommentListClickListener != null) {
                        mOnCommentListClickListener.onListClick(view, position, item);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnCommentListClickListener != null) {
                        mOnCommentListClickListener.onListClick(view, position, item);
                    }
                }
            });
            
        }
    }

    public void setOnCommentListClickListener(OnCommentListClickListener onCommentListClickListener) {
        mOnCommentListClickListener = onCommentListClickListener;
    }

    /**
     * One callback per list level: onListClick for a top-level comment, onItemListClick for a
     * reply inside it.
     */
    public interface OnCommentListClickListener {
        void onListClick(View v, int position, CommentListBean item);

        void onItemListClick(View v, int position, CommentListBean.CommentLevel item);
    }
}
