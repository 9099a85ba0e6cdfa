/*
 * Lists comments in a RecyclerView. Each row shows an avatar, nickname, time, like count, comment
 * text and a like icon. setContent reads the item by position. An adapter-wide flag set through
 * setVideoView either hides the like counter or lets is_like choose which icon it shows. Taps on
 * the counter go to the shared item click listener.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.bean.CommentBean;

/**
 * 评论适配器
 */
public class CommentAdapter extends AFinalRecyclerViewAdapter<CommentBean> {

    public CommentAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Read on every bind, so a change applies to rows bound after it.
     */
    private boolean isVideoView = false;

    public void setVideoView(boolean videoView) {
        isVideoView = videoView;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(m_Inflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        commentViewHolder.setContent(position);
    }

    protected class CommentViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(int position) {
            final CommentBean item = getItem(position);
            // The avatar path is appended directly to BASEURL_PHOTO, unlike the other adapters
            // here, which call createPhotoUrl.
            ImageUtils.getPic(NetUrlUtils.BASEURL_PHOTO + item.getAvatar(), ivPicture, m_Activity);
            tvName.setText(item.getNickname());
            tvTime.setText(item.getCreate_time());
            // Appending "" turns the like count into text before it is passed to setText.
            tvPraise.setText(item.getLike_num() + "");
            tvContent.setText(item.getComment());
            int is_like = item.getIs_like();
            // In video mode the counter is hidden and the is_like check is skipped. Otherwise a
            // value of 0 gives the gray icon, and any other value, such as 1 or -1, gives the
            // praised icon.
            if (isVideoView) {
                tvPraise.setVisibility(View.GONE);
            } else if (is_like == 0) {
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_good_gray);
                // setCompoundDrawables draws within the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPraise.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_click_praise_view);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPraise.setCompoundDrawables(drawable, null, null, null);
            }
            tvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // getItem(position) runs at tap time, so the listener receives whatever
                        // item is at that index then, together with the counter view.
                        mOnItemClickListener.onItemClick(tvPraise, position, getItem(position));
                    }
                }
            });
        }
    }


}
