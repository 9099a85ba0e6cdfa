/*
 * Fills a grid with one square image per path string. The cell size is set once per holder from
 * the screen width, so every cell in the three-column grid is equal. Each bind turns the item's
 * path into a full URL, loads it into the cell, and reports a tap to the base class's item
 * listener. The listener gets the cell's index within this list and the path itself. The enclosing
 * row adapter uses these indexes to tell which picture was tapped.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.shehuan.niv.NiceImageView;

public class ExchanageImgAdapter extends AFinalRecyclerViewAdapter<String> {

    public ExchanageImgAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Each cell is inflated from its own layout against the parent, without attaching.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_exchange_image_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        NiceImageView ivImg;

        /**
         * The cell size is set here, once per holder, since it depends only on the screen and not
         * on the item.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Square cells: screen width minus 64dp of spacing, split into three columns
            int itemSize = (DensityUtil.getScreenWidth(m_Activity) - DensityUtil.dip2px(m_Activity, 64)) / 3;
            // Changes the existing layout parameters in place before first layout. For example, on
            // a 1080px-wide screen at density 3, 64dp is 192px, giving (1080 - 192) / 3 = 296px
            // square.
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;

        }

        public void showData(int position) {
            // The item is a path that createPhotoUrl turns into the address to load.
            String item = getItem(position);

            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item), ivImg, m_Activity);

            // Replaced on every bind so that a recycled cell reports its current index and path.
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The position is the index in this image list, not the row's position in
                        // the outer list.
                        mOnItemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }
    }
}
