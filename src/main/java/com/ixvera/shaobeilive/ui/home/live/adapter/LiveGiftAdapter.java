/*
 * Shows gifts as cells with an image, title and price in points, and highlights the cells whose
 * item is marked selected. The highlight depends only on each item's isSelect value, read when the
 * cell is bound. This adapter never changes that value. The item-click listener from the base
 * adapter must update isSelect and have the list rebound before the highlight moves.
 */
package com.ixvera.shaobeilive.ui.home.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveGiftBean;

/**
 * INTRODUCE :礼物列表
 */
public class LiveGiftAdapter extends AFinalRecyclerViewAdapter<LiveGiftBean.GiftDataBean> {
    public LiveGiftAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The cast in onBindCustomerViewHolder relies on this method always returning this
        // ViewHolder type.
        return new LiveGiftAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_live_gift, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        LiveGiftAdapter.ViewHolder viewHolder = (LiveGiftAdapter.ViewHolder) holder;
        viewHolder.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_gift_img)
        ImageView ivGiftImg;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_integral)
        TextView tvGiftIntegral;
        @BindView(R.id.rllt_bg)
        RelativeLayout rlltBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            LiveGiftBean.GiftDataBean itemValue = getItem(position);
            // ic_default_pic is passed as the fallback image when the gift image URL is built from
            // the bean's image value.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(itemValue.getImage()), ivGiftImg, m_Context, R.mipmap.ic_default_pic);
            if (!StringUtils.isEmpty(itemValue.getTitle())) {
                tvGiftName.setText(itemValue.getTitle() + "");
            } else {
                tvGiftName.setText("");
            }
            // The score number is followed by the points suffix; for example a score of 10 shows
            // "10积分".
            tvGiftIntegral.setText(itemValue.getScort() + "积分");
            // Both branches set a background, so a recycled cell drops an earlier highlight when
            // its new item is not selected.
            if (itemValue.isSelect()){
                rlltBg.setBackground(m_Context.getResources().getDrawable(R.drawable.shape_theme));
            }else {
                rlltBg.setBackgroundColor(m_Context.getResources().getColor(R.color.transparent));
            }
            // Clicks report this bind's position and item; the receiver decides what selection
            // change follows.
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
