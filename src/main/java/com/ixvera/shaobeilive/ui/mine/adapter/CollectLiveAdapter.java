/*
 * Shows collected live entries as item_collect_live rows, each with a cover sized from the screen
 * width, a title and a time line, and reports taps through the base adapter's item click listener.
 * Each holder fixes its image size once, when it is created. show then fills in the text and
 * picture for the item at a position and installs a click handler tied to that item.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.mine.bean.CollectLiveBean;
import com.shehuan.niv.NiceImageView;

public class CollectLiveAdapter extends AFinalRecyclerViewAdapter<CollectLiveBean> {
    public CollectLiveAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_collect_live, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.show(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_video)
        NiceImageView ivVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_video_charge)
        TextView tvVideoCharge;

        public ViewHolder(View v) {
            super(v);
            // Binding has to come before the sizing below, because ivVideo stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, v);
            //计算直播图片宽高
            DisplayMetrics dm = m_Activity.getResources().getDisplayMetrics();
            //屏幕宽度
            int widthPixels = dm.widthPixels;
            int dp25 = DensityUtil.dip2px(m_Activity, 25);
            // For example, a 1080 px screen where 25 dp comes to 75 px gives (1080 - 75) / 2 = 502
            // px wide and 502 * 9 / 16 = 282 px high. Multiplying before dividing keeps the 16:9
            // ratio accurate apart from the truncated fraction.
            int pbWidth = (widthPixels - dp25) / 2;
            int pbHeight = pbWidth * 9 / 16;
            // Changing the existing LayoutParams and setting them back makes the view lay itself
            // out again at this size.
            ViewGroup.LayoutParams params = ivVideo.getLayoutParams();
            params.width = pbWidth;
            params.height = pbHeight;
            ivVideo.setLayoutParams(params);
        }

        public void show(int position) {
            final CollectLiveBean item = getItem(position);

            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(item.getPic_full_url() ), ivVideo, m_Activity, 4, R.mipmap.ic_default_pic);
            // StringUtils.isEmpty guards each text, so when a value is empty the view keeps
            // whatever text it already had.
            if (!StringUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle() + "");
            }
            if (!StringUtils.isEmpty(item.getCreate_time())) {
                tvName.setText(item.getCreate_time() + "");
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until a listener has been set on the adapter. The listener
                    // receives the position and item captured when the row was bound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }

    }
}
