/*
 * Binds VideoBean items into item_video rows. Each holder hides its charge label once, when it is
 * created. setContent fills the text and the cover and replaces the row's click listener on every
 * bind, so a recycled row opens the video of the item it currently shows.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.shehuan.niv.NiceImageView;

/**
 * Collected forum videos, two to a row: cover, title, plays and time. A tap opens the video with
 * request code 0x79 (121), the one CollectFragment reloads on.
 */
public class EarnestlyVideoAdapter extends AFinalRecyclerViewAdapter<VideoBean> {

    public EarnestlyVideoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(m_Inflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((VideoViewHolder) holder).setContent(getItem(position));
    }

    protected class VideoViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_video)
        NiceImageView ivVideo;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_play)
        TextView tvVideoPlay;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_video_charge)
        TextView tvVideoCharge;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden here rather than in setContent, because no bind ever shows the label again,
            // so once per holder is enough.
            tvVideoCharge.setVisibility(View.GONE);
        }

        private void setContent(VideoBean bean) {
            tvVideoTitle.setText(bean.getTitle());
            // Appending "" turns the count into text; if the count is an int, setText alone would
            // read it as a string resource id.
            tvVideoPlay.setText(bean.getPlay_num() + "");
            tvVideoTime.setText(bean.getCreate_time());
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivVideo,
                    m_Activity, 12, R.mipmap.ic_default_pic_vertical);
            // A new listener on each bind captures this bean, so a tap always opens the item now
            // shown in the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id is passed as an int here, unlike the String id that EssayAdapter and
                    // GatherAdapter pass.
                    bundle.putInt("id", bean.getId());
                    MyApplication.openActivityForResult(m_Activity, VideoDetailsActivity.class, bundle, 0x79);
                }
            });
        }
    }
}
