/*
 * Shows live or recorded videos as two-column cards, each with a 16:9 cover, title, host name,
 * viewer count, start time, paid tag and status label. The card size is worked out once per holder
 * from the screen width. The per-row data is applied in showData each time a row is bound. The
 * status label appears only when the adapter-wide status set through setStatus is 5. Row taps go
 * to the item-click listener from the base adapter.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDivisionBean;
import com.shehuan.niv.NiceImageView;

public class LiveDivisionItemAdapter extends AFinalRecyclerViewAdapter<LiveDivisionBean> {

    /**
     * Defaults to 0, which hides every row's status label until setStatus(5) is called and the
     * rows are bound again.
     */
    private int mStatus = 0;

    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * m_Activity, used by the holder for screen metrics and image loading, comes from this
     * Activity through the base adapter.
     */
    public LiveDivisionItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new com.ixvera.shaobeilive.ui.home.live.adapter.LiveDivisionItemAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_live_video, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        com.ixvera.shaobeilive.ui.home.live.adapter.LiveDivisionItemAdapter.ViewHolder viewHolder = (com.ixvera.shaobeilive.ui.home.live.adapter.LiveDivisionItemAdapter.ViewHolder) holder;
        viewHolder.showData(position);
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
        @BindView(R.id.tv_live_starte)
        TextView tvLiveStarte;
        @BindView(R.id.rllt_img)
        RelativeLayout rlltImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The card width is half of the screen width after 25dp of spacing is taken off, and
            // the height is 9/16 of that width, both by integer division. Example: a 1080 px
            // screen at density 3 gives 75 px of space, so the width is (1080-75)/2 = 502 and the
            // height is 502*9/16 = 282.
            DisplayMetrics metrics = m_Activity.getResources().getDisplayMetrics();
            int space = DensityUtil.dip2px(m_Activity, 25);
            int picWidth = (metrics.widthPixels - space) / 2;
            int picHeight = picWidth * 9 / 16;
            ViewGroup.LayoutParams layoutParams = rlltImg.getLayoutParams();
            layoutParams.width = picWidth;
            layoutParams.height = picHeight;
            rlltImg.setLayoutParams(layoutParams);
        }

        public void showData(int position) {
            LiveDivisionBean itemValue = getItem(position);

            // The cover is loaded from the bean's full picture URL, and ic_default_pic is passed
            // as the fallback.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(itemValue.getPic_full_url()), ivVideo, m_Activity, 4, R.mipmap.ic_default_pic);
            if (!StringUtils.isEmpty(itemValue.getTitle())) {
                tvTitle.setText(itemValue.getTitle() + "");
            } else {
                tvTitle.setText("");
            }
            if (!StringUtils.isEmpty(itemValue.getNickname())) {
                tvName.setText(itemValue.getNickname() + "");
            } else {
                tvName.setText("");
            }
            // A count of zero or less clears the text, which matters when rows
            // are recycled.
            if (itemValue.getAplay_member() > 0) {
                tvPerson.setText(itemValue.getAplay_member() + "");
            } else {
                tvPerson.setText("");
            }

            // The start time is shown only when is_open is 1; any other value hides the view.
            if (itemValue.getIs_open() == 1) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(itemValue.getStart_time() + "");
            } else {
                tvTime.setVisibility(View.GONE);
            }

            // Only type 2 shows the paid tag.
            if (itemValue.getType() == 2) {
                tvVideoCharge.setVisibility(View.VISIBLE);
            } else {
                tvVideoCharge.setVisibility(View.GONE);
            }
            if (mStatus == 5) {
                tvLiveStarte.setVisibility(View.VISIBLE);
                // Status values other than 3, 1 and 0 clear the label text
                // while it stays visible.
                switch (itemValue.getStatus()) {
                    case 3:
                        tvLiveStarte.setText("直播回放");
                        break;
                    case 1:
                        tvLiveStarte.setText("正在直播");
                        break;
                    case 0:
                        tvLiveStarte.setText("即将开播");
                        break;
                    default:
                        tvLiveStarte.setText("");
                        break;
                }
            } else {
                tvLiveStarte.setVisibility(View.GONE);
            }

            // The listener captures the position and item of this bind, so it reports the row as
            // it was when last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, itemValue);
                    }
                }
            });
        }

    }
}
