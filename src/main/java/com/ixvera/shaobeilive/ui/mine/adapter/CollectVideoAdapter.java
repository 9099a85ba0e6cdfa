/*
 * Shows CollectVideoBean entries in item_my_buy_video rows, each with a cover sized from the
 * screen width, a title and a play count, and opens VideoDetailsActivity for a tapped row. Each
 * holder sizes its cover once, when it is created. showData fills the row for a position and
 * replaces the click handler so that it carries that entry's info_id.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.bean.CollectVideoBean;
import com.shehuan.niv.NiceImageView;

public class CollectVideoAdapter extends AFinalRecyclerViewAdapter<CollectVideoBean> {
    public CollectVideoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_my_buy_video, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_video)
        NiceImageView ivVideo;
        @BindView(R.id.tv_video_charge)
        TextView tvVideoCharge;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_play)
        TextView tvVideoPlay;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //计算直播图片宽高
            DisplayMetrics dm = m_Activity.getResources().getDisplayMetrics();
            //屏幕宽度
            int widthPixels = dm.widthPixels;
            // For example, on a 720 px screen where 25 dp is 50 px, the cover becomes (720 - 50) /
            // 2 = 335 px wide and 335 * 9 / 16 = 188 px high, with the division dropping the
            // .4375.
            int dp25 = DensityUtil.dip2px(m_Activity, 25);
            int pbWidth = (widthPixels - dp25) / 2;
            int pbHeight = pbWidth * 9 / 16;
            ViewGroup.LayoutParams params = ivVideo.getLayoutParams();
            params.width = pbWidth;
            params.height = pbHeight;
            ivVideo.setLayoutParams(params);
        }

        public void showData(int position) {
            final CollectVideoBean bean = getItem(position);
            // The title is set directly, so a null title leaves the view empty, while the play
            // count is turned into text by concatenation.
            tvVideoTitle.setText(bean.getTitle());
            tvVideoPlay.setText(bean.getPlay_num() + "");
            // The cover address goes through NetUrlUtils.createPhotoUrl and is requested on every
            // bind, so each reuse of the row asks for the current entry's picture.
            ImageUtils.getPic( NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivVideo, m_Activity, R.mipmap.ic_default_pic);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id travels as an int under "id", so VideoDetailsActivity has to read it
                    // with getInt, unlike the article list, which sends its id as a string.
                    bundle.putInt("id", bean.getInfo_id());
                    MyApplication.openActivity(m_Activity, VideoDetailsActivity.class, bundle);
                }
            });
        }


    }
}
