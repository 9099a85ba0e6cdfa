/*
 * Shows a list of LiveCateListBean categories, each row a title plus a count badge. The base
 * adapter inflates item_live_video_classify into a ViewHolder and binds by position through
 * showData. showData sets the title, sizes the badge by the count's range and colours the title by
 * the item's select flag. Clicks are passed to the base's mOnItemClickListener with the position
 * and item.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveCateListBean;

public class LiveVideoClassifyAdapter extends AFinalRecyclerViewAdapter<LiveCateListBean> {

    public LiveVideoClassifyAdapter(Activity $context) {
        super($context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup $parent, int $viewType) {
        return new LiveVideoClassifyAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_live_video_classify, $parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder $holder, int $position) {
        LiveVideoClassifyAdapter.ViewHolder holder = (LiveVideoClassifyAdapter.ViewHolder) $holder;
        holder.showData($position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_count)
        TextView tvCount;


        public ViewHolder(View $itemView) {
            super($itemView);
            ButterKnife.bind(this, $itemView);
        }

        public void showData(final int position) {
            final LiveCateListBean item = getItem(position);

            // An empty title clears the label on a recycled row.
            if (!StringUtils.isEmpty(item.getTitle())) {
                tvLabel.setText(item.getTitle() + "");
            } else {
                tvLabel.setText("");
            }

            // A count of zero or below hides the badge. Above that, the badge gets horizontal
            // padding from DensityUtil.dip2px of 6 and a vertical padding chosen by range.
            if (item.getCount() <= 0) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                int px = DensityUtil.dip2px(m_Activity, 6);
                // A single digit such as 5 shows "5" with vertical padding from 2. A count from 10
                // to 99, such as 42, uses 4, and 100 or more, such as 150, shows "99+" with 7.
                if (item.getCount() < 10) {
                    tvCount.setText(item.getCount() + "");

                    int py = DensityUtil.dip2px(m_Activity, 2);
                    tvCount.setPadding(px, py, px, py);
                } else if (item.getCount() >= 10 && item.getCount() <= 99) {
                    tvCount.setText(item.getCount() + "");

                    int py = DensityUtil.dip2px(m_Activity, 4);
                    tvCount.setPadding(px, py, px, py);
                } else {
                    tvCount.setText("99+");

                    int py = DensityUtil.dip2px(m_Activity, 7);
                    tvCount.setPadding(px, py, px, py);
                }
            }

            // Selected titles use color_333333 and the rest use white. The colour is set on every
            // bind so a recycled row does not keep the old one.
            if (item.isSelect()) {
                tvLabel.setTextColor(m_Activity.getResources().getColor(R.color.color_333333));
            } else {
                tvLabel.setTextColor(m_Activity.getResources().getColor(R.color.white));
            }

            // The click passes the position and item captured at this bind, and with no listener
            // set the click does nothing.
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
