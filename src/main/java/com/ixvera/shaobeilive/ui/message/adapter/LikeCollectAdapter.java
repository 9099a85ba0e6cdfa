/*
 * Adapter over LikeCollectBean items that builds each row's text from the like type and an
 * optional title, and shows the sender, avatar and time as given. typeName maps the numeric type
 * to a phrase, and showData joins that phrase with the title. Row taps go to mOnItemClickListener
 * with the notification.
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
import com.ixvera.shaobeilive.ui.message.bean.LikeCollectBean;

/**
 * Like notifications: who liked which of my posts, videos, lives or health articles (by type, as
 * LikeCollectActivity routes them), and when. A tap on the row reports the notification.
 */
public class LikeCollectAdapter extends AFinalRecyclerViewAdapter<LikeCollectBean> {

    public LikeCollectAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_like_collect, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    /** What was liked, by the type LikeCollectActivity routes on. */
    private static String typeName(int type) {
        // Types 1, 2, 4 and 5 have their own phrase. Type 3 and any other value fall through to
        // the plain "赞了你".
        switch (type) {
            case 1:
                return "赞了你的动态";
            case 2:
                return "赞了你的视频";
            case 4:
                return "赞了你的直播";
            case 5:
                return "赞了你的健康文章";
            default:
                return "赞了你";
        }
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        CircleImageView ivHead;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        public void showData(final int position) {
            final LikeCollectBean item = getItem(position);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), ivHead, m_Context, R.mipmap.ic_null_header);
            tvName.setText(item.getNickname() == null ? "" : item.getNickname());
            // When a title is present, it is appended after a full-width colon. For example, type
            // 2 with title "晨练" gives "赞了你的视频：晨练", and a null title leaves only "赞了你的视频".
            tvContent.setText(typeName(item.getType()) + (item.getTitle() == null ? "" : "：" + item.getTitle()));
            // create_time is shown exactly as held in the bean, without formatting; null shows
            // blank.
            tvTime.setText(item.getCreate_time() == null ? "" : item.getCreate_time());
            // The listener is rebound on each bind, so the captured position and item follow a
            // recycled row.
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
}
