/*
 * Shows live sessions in two-column cards with a 16:9 cover, title, applicant count and start
 * time. Cover size is fixed once per holder from the screen width. Tapping a card opens a detail
 * screen chosen by the bean's status and live_type, passing id and status in a Bundle. It also
 * stores live_type in the static Constants.LIVE_TYPE, which the opened screen can read.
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
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveNoStartedDetailActivity;
import com.ixvera.shaobeilive.ui.mine.bean.ApplyLiveBean;
import com.shehuan.niv.NiceImageView;

public class ApplyLiveAdapter extends AFinalRecyclerViewAdapter<ApplyLiveBean> {

    public ApplyLiveAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ApplyLiveViewHolder(m_Inflater.inflate(R.layout.item_wait_live, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ApplyLiveViewHolder h = (ApplyLiveViewHolder) holder;
        h.setContent(getItem(position), position);
    }

    protected class ApplyLiveViewHolder extends BaseRecyclerViewHolder {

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

        public ApplyLiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizes the cover once when the holder is created, not on every bind, since it depends
            // only on screen width. Example: on a 1080-pixel-wide screen where dp_25 comes out as
            // 75, width is (1080 - 75) / 2 = 502 and height is 502 * 9 / 16 = 282 with integer
            // division.
            DisplayMetrics dm = m_Activity.getResources().getDisplayMetrics();
            int dp_25 = DensityUtil.dip2px(m_Activity, 25f);
            int width = (dm.widthPixels - dp_25) / 2;
            int height = width * 9 / 16;
            ViewGroup.LayoutParams layoutParams = ivVideo.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            ivVideo.setLayoutParams(layoutParams);
        }

        private void setContent(ApplyLiveBean bean, int position) {
            tvTitle.setText("" + bean.getTitle());
            // The label text wraps the applicant count from getAplay_member.
            tvPerson.setText("已报名" + bean.getAplay_member() + "人");
            tvTime.setText("" + bean.getStart_time());
            // Loads the cover with rounded corners (12 is passed as the radius) and a vertical
            // default picture as placeholder.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getPic_full_url()), ivVideo, m_Activity, 12, R.mipmap.ic_default_pic_vertical);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getId());
                    bundle.putInt("status", bean.getStatus());
                    // Written before launching so the chosen detail screen finds the live type in
                    // this static field.
                    Constants.LIVE_TYPE = bean.getLive_type();
                    // Status 1 with live_type 1 opens LiveDetailActivity, and status 1 with any
                    // other type opens HXLiveDetailsActivity. Any status other than 1 opens
                    // LiveNoStartedDetailActivity.
                    if (bean.getStatus() == 1) {
                        if (bean.getLive_type() == 1) {
                            MyApplication.openActivity(m_Activity, LiveDetailActivity.class, bundle);
                        } else {
                            MyApplication.openActivity(m_Activity, HXLiveDetailsActivity.class, bundle);
                        }
                    } else {
                        MyApplication.openActivity(m_Activity, LiveNoStartedDetailActivity.class, bundle);
                    }
                }
            });
        }
    }
}
