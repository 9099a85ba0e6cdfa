/*
 * Shows videos in rows with a cover, title, play count and time, plus a charge label whose
 * visibility depends on an adapter flag. Each holder sizes its cover from the screen width when it
 * is created. A tap opens VideoDetailsActivity with the video's id, unless the login check
 * triggers first or the shared click flag on HomePageFragment is already set.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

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
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.ixvera.shaobeilive.ui.home.fragment.HomePageFragment;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.shehuan.niv.NiceImageView;

public class VideoAdapter extends AFinalRecyclerViewAdapter<VideoBean> {
    /**
     * Read only in the holder constructor, so setShow affects only holders created after the call.
     * Rows already created keep their charge label's visibility.
     */
    private boolean isShow =false;
    public VideoAdapter(Activity activity) {
        super(activity);
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(m_Inflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        VideoAdapter.VideoViewHolder videoHolder = (VideoAdapter.VideoViewHolder) holder;
        videoHolder.setContent(getItem(position), position);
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

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The charge label's visibility is fixed here, once per holder, not on each bind.
            if (!isShow){
                tvVideoCharge.setVisibility(View.GONE);
            }else {
                tvVideoCharge.setVisibility(View.VISIBLE);
            }
            // The cover width is half of the screen width minus a 34dp margin, with a 16:9 height.
            // With a 1080-pixel screen and a 102-pixel margin, width = (1080-102)/2 = 489 and
            // height = 489*9/16 = 275 after integer division.
            DisplayMetrics displayMetrics = m_Activity.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int margin = DensityUtil.dip2px(m_Activity, 34);
             int width=(screenWidth-margin)/2;
             int height=width*9/16;
            ViewGroup.LayoutParams layoutParams = ivVideo.getLayoutParams();
            layoutParams.width=width;
            layoutParams.height=height;
            ivVideo.setLayoutParams(layoutParams);

        }

        private void setContent(VideoBean bean, int position) {

            tvVideoTitle.setText(bean.getTitle());
            // Concatenating with "" turns the play count into text, so setText receives a string
            // rather than a number.
            tvVideoPlay.setText(bean.getPlay_num() + "");
            tvVideoTime.setText(bean.getCreate_time());

            // The cover path is turned into a full URL by NetUrlUtils. The default picture is
            // passed to ImageUtils.getCircularPic along with the image view.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivVideo,
                    m_Activity, 12, R.mipmap.ic_default_pic_vertical);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When LoginCheckUtils.check() returns true, the login prompt is shown and the
                    // details screen is not opened.
                    if (LoginCheckUtils.check()) {//未登录
                        LoginCheckUtils.showLogin(m_Activity);
                    } else {
                        // HomePageFragment.isClick is shared static state. The first tap sets it
                        // before opening the details screen, and later taps do nothing while it
                        // stays true. Nothing in this adapter clears it.
                        if (!HomePageFragment.isClick) {
                            HomePageFragment.isClick = true;
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", bean.getId());
                            MyApplication.openActivity(m_Activity, VideoDetailsActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }
}
