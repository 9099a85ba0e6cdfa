/*
 * Lists the user's purchased videos in a RecyclerView. Each row's cover is sized once, when the
 * holder is built, to half the screen width less 25dp, at a 16:9 ratio. On each bind, showData
 * fills the title, play count, time and cover from the item at that position, and shows the charge
 * label only when is_free is 1. A tap on the row opens VideoDetailsActivity with the video's id in
 * a Bundle.
 */
package com.ixvera.shaobeilive.ui.home.video.apdater;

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
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.ixvera.shaobeilive.ui.home.video.bean.MyBuyVideoBean;
import com.shehuan.niv.NiceImageView;

public class MyBuyVideoAdapter extends AFinalRecyclerViewAdapter<MyBuyVideoBean> {

    public MyBuyVideoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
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

        public ViewHolder(View view) {
            super(view);
            // Binding has to run before ivVideo is resized below, or the field would still be
            // null.
            ButterKnife.bind(this, view);

            // Worked example: on a 1080px-wide screen at density 3, padding is 75px, width is
            // (1080 - 75) / 2 = 502 and height is 502 * 9 / 16 = 282, with integer division
            // dropping the fraction.
            final DisplayMetrics dm = m_Activity.getResources().getDisplayMetrics();
            int padding = DensityUtil.dip2px(m_Activity, 15 + 10); // 左右两边的间距
            int minwidth = (dm.widthPixels - padding) / 2; // 图片的真正宽度
            int minHeight = minwidth * 9 / 16; // 按比例
            ViewGroup.LayoutParams ivLp = ivVideo.getLayoutParams();
            ivLp.width = minwidth; // 宽度
            ivLp.height = minHeight; // 高度
            ivVideo.setLayoutParams(ivLp);
        }

        public void showData(int position) {
            MyBuyVideoBean bean = getItem(position);
            // An empty title or time clears the old text, so a recycled row never shows a
            // previous item's value.
            if (!StringUtils.isEmpty(bean.getTitle())) {
                tvVideoTitle.setText(bean.getTitle() + "");
            } else {
                tvVideoTitle.setText("");
            }
            // The concatenation turns the count into text whatever its type, so setText shows it
            // as a string.
            tvVideoPlay.setText(bean.getPlay_num() + "");
            if (!StringUtils.isEmpty(bean.getCreate_time())) {
                tvVideoTime.setText(bean.getCreate_time() + "");
            } else {
                tvVideoTime.setText("");
            }
            // The cover path from the bean is turned into a full URL by NetUrlUtils, then loaded
            // with 12 and a default vertical picture resource.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getCover_image()), ivVideo,
                    m_Activity, 12, R.mipmap.ic_default_pic_vertical);

            // Only the value 1 shows the label; any other value hides it. GONE also frees its
            // space, and both branches are needed so a recycled row doesn't keep the last item's
            // visibility.
            if (bean.getIs_free() == 1) {
                tvVideoCharge.setVisibility(View.VISIBLE);
            } else {
                tvVideoCharge.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so it always captures the bean now shown in
            // this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    // The video id goes under the key "id"; it is the only extra passed to the
                    // details screen.
                    bundle.putInt("id", bean.getId());
                    MyApplication.openActivity(m_Activity, VideoDetailsActivity.class, bundle);
                }
            });
        }
    }
}
