/*
 * Shows IntegralBean.DataBean entries as rows with a title, a price, a points cost and a rounded
 * thumbnail, and opens a detail screen when an entry is tapped. The base adapter asks
 * onCreateCustomerViewHolder for a row inflated from item_integral. onBindCustomerViewHolder then
 * passes the entry at that position to the holder's setContent, which fills the views and sets the
 * click listener.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.mine.activity.CommodityDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.bean.IntegralBean;

public class IntegralAdapter extends AFinalRecyclerViewAdapter<IntegralBean.DataBean> {
    public IntegralAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself; the parent only supplies
        // layout parameters.
        return new IntegralViewHolder(m_Inflater.inflate(R.layout.item_integral, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        IntegralViewHolder viewHolder = (IntegralViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class IntegralViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.iv_interaction)
        ImageView ivInteraction;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        public IntegralViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        private void setContent(IntegralBean.DataBean bean, int position) {
            tvTitle.setText(bean.getTitle()+"");
            tvMoney.setText("价值："+bean.getPrice());
            tvIntegral.setText(bean.getIntegral()+"积分");
            ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(bean.getThumb_image()),ivInteraction,m_Activity,4,R.mipmap.ic_integration);
            // The listener is replaced on every bind, so a recycled row opens the entry it shows
            // now, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    // The id is stored as text under the key "id"; prefixing with an empty string
                    // turns a numeric id into a string such as "42".
                    bundle.putString("id",""+bean.getId());
                    MyApplication.openActivity(m_Activity,CommodityDetailsActivity.class,bundle);
                }
            });
        }
    }
}
