/*
 * Adapts ConVersionRecordBean items to a RecyclerView. onCreateCustomerViewHolder inflates
 * item_integral into a RecordViewHolder, and onBindCustomerViewHolder hands the item at that
 * position to the holder's setContent. setContent rewrites all four views on every bind, so a
 * recycled row keeps nothing from its previous item.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.mine.bean.ConVersionRecordBean;

/**
 * Exchange records, in the points-mall row layout: picture, goods, time and points spent.
 */
public class ConVersionRecordAdapter extends AFinalRecyclerViewAdapter<ConVersionRecordBean> {

    public ConVersionRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        return new RecordViewHolder(m_Inflater.inflate(R.layout.item_integral, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((RecordViewHolder) holder).setContent(getItem(position));
    }

    protected class RecordViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_interaction)
        ImageView ivInteraction;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ConVersionRecordBean bean) {
            tvTitle.setText(bean.getTitle() + "");
            // Here the shared layout's tvMoney slot carries the exchange time, and tvIntegral
            // shows the points with a minus sign, so an integral of "20" reads "-20积分".
            tvMoney.setText(bean.getCreate_time() + "");
            tvIntegral.setText("-" + bean.getIntegral() + "积分");
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getThumb_image()), ivInteraction, m_Activity, 4, R.mipmap.ic_integration);
        }
    }
}
