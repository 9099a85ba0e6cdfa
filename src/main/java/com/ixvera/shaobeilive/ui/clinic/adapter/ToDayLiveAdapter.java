/*
 * Lists today's live sessions from ToDayLiveBean items in the item_wait_live row layout. Each bind
 * fills the title, a sign-up count, the start time and a cover image loaded from a URL built from
 * the bean's picture path. The holder's views are attached by ButterKnife in its constructor, so
 * setContent can only run after construction.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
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
import com.ixvera.shaobeilive.ui.clinic.bean.ToDayLiveBean;

public class ToDayLiveAdapter extends AFinalRecyclerViewAdapter<ToDayLiveBean> {
    public ToDayLiveAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ToadyMeetingViewHolder(m_Inflater.inflate(R.layout.item_wait_live, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ToadyMeetingViewHolder viewHolder = (ToadyMeetingViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class ToadyMeetingViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ToadyMeetingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ToDayLiveBean bean, int position) {
            // Prefixing with "" turns each value into text, so a null value appears as the word
            // "null" rather than failing.
            tvTitle.setText("" + bean.getTitle());
            // The sign-up count is wrapped in a fixed prefix and suffix, so it reads, for example,
            // "已报名12人".
            tvName.setText("已报名" + bean.getAplay_member() + "人");
            tvTime.setText("" + bean.getStart_time());
            // The URL comes from createPhotoUrl on the bean's picture path; 12 and the mipmap
            // resource are passed along with the target image view.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getPic_full_url()), ivVideo, m_Context, 12, R.mipmap.ic_live_vido);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
