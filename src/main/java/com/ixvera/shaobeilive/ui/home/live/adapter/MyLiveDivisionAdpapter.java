/*
 * Lists LiveDivisionBean entries, one row per item, through the AFinalRecyclerViewAdapter base.
 * onCreateCustomerViewHolder inflates item_my_live_division into a ViewHolder, and
 * onBindCustomerViewHolder passes the position to showData. showData loads the picture and sets
 * the title, start time, sign-up count and identity, each with its label prefix, then wires the
 * row click.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDivisionBean;
import com.shehuan.niv.NiceImageView;

public class MyLiveDivisionAdpapter extends AFinalRecyclerViewAdapter<LiveDivisionBean> {

    public MyLiveDivisionAdpapter(Context $context) {
        super($context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup $parent, int $viewType) {
        return new MyLiveDivisionAdpapter.ViewHolder(m_Inflater.inflate(R.layout.item_my_live_division, $parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder $holder, int $position) {
        // The cast holds because this adapter's onCreateCustomerViewHolder only returns its own
        // ViewHolder.
        MyLiveDivisionAdpapter.ViewHolder holder = (MyLiveDivisionAdpapter.ViewHolder) $holder;
        holder.showData($position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.niv_img)
        NiceImageView nivImg;
        @BindView(R.id.tv_live_name)
        TextView tvLiveName;
        @BindView(R.id.tv_live_open_time)
        TextView tvLiveOpenTime;
        @BindView(R.id.tv_live_apply_num)
        TextView tvLiveApplyNum;
        @BindView(R.id.tv_live_identity)
        TextView tvLiveIdentity;
        @BindView(R.id.tv_entrance)
        TextView tvEntrance;


        public ViewHolder(View $itemView) {
            super($itemView);
            ButterKnife.bind(this, $itemView);
        }

        public void showData(final int position) {
            final LiveDivisionBean item = getItem(position);

            // The picture URL comes from NetUrlUtils.createPhotoUrl on the item's pic_full_url and
            // is loaded into nivImg by ImageUtils.getCircularPic, passing the ic_default_pic
            // resource.
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(item.getPic_full_url()), nivImg, m_Context, 4, R.mipmap.ic_default_pic);

            // An empty title clears the name, so a recycled row shows no old title.
            if (!StringUtils.isEmpty(item.getTitle())) {
                tvLiveName.setText(item.getTitle() + "");
            } else {
                tvLiveName.setText("");
            }

            // Each label below is cleared or reset when its value is missing, so a recycled row
            // does not keep the previous item's text.
            if (!StringUtils.isEmpty(item.getStart_time())) {
                tvLiveOpenTime.setText("开播时间：" + item.getStart_time());
            } else {
                tvLiveOpenTime.setText("");
            }

            // A sign-up count of zero or below shows 0.
            if (item.getAplay_member() > 0) {
                // A count of 12 shows the sign-up label followed by 12.
                tvLiveApplyNum.setText("已报名人数：" + item.getAplay_member());
            } else {
                tvLiveApplyNum.setText("已报名人数：0");
            }

            if (!StringUtils.isEmpty(item.getIdentity())) {
                // The identity text is shown after its label prefix, and an empty identity clears
                // the line rather than showing the bare prefix.
                tvLiveIdentity.setText("我的身份：" + item.getIdentity());
            } else {
                tvLiveIdentity.setText("");
            }


            // Clicks report the position and item captured at this bind to mOnItemClickListener
            // and do nothing when it is null.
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
