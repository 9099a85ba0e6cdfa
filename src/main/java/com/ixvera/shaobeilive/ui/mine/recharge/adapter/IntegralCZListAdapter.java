/*
 * Shows recharge options in a RecyclerView. Each row has a money amount, an optional points note,
 * and a selected or unselected look. The adapter inflates one row layout per holder and, on bind,
 * hands the position to the holder's showData. showData reads that item from the base adapter,
 * styles the row and sets a click that passes the position and item to the base adapter's item
 * listener, if one is set.
 */
package com.ixvera.shaobeilive.ui.mine.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.mine.recharge.bean.IntegralCZListBean;

public class IntegralCZListAdapter extends AFinalRecyclerViewAdapter<IntegralCZListBean.DataBean> {

    public IntegralCZListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only lets the
        // row's layout params resolve.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_integral_cz_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.llyt_item)
        LinearLayout llytItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }

        public void showData(final int position) {
            final IntegralCZListBean.DataBean item = getItem(position);
            // When else-money is present the money text is set and the score text is cleared.
            if (!StringUtils.isEmpty(item.getElseMoney())) {
                tvMoney.setText(""+item.getElseMoney());
                tvIntegral.setText("");
            } else {
                if(!StringUtils.isEmpty(item.getMoney())) {
                    tvMoney.setText("" + item.getMoney());
                }
                if(!StringUtils.isEmpty(""+item.getScore())) {
                    // Example: a score of 100 gives "（100积分）", with full-width parentheses.
                    tvIntegral.setText("（" + item.getScore() + "积分）");
                }
            }

            // Both branches set all three styles, so a recycled row never keeps the previous
            // item's colors or background.
            if (!item.isSelect()) {
                tvMoney.setTextColor(m_Context.getResources().getColor(R.color.color_ff5700));
                tvIntegral.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
                llytItem.setBackground(m_Context.getResources().getDrawable(R.drawable.shape_4_white));
            } else {
                llytItem.setBackground(m_Context.getResources().getDrawable(R.drawable.shape_4_73bdf9));
                tvMoney.setTextColor(m_Context.getResources().getColor(R.color.white));
                tvIntegral.setTextColor(m_Context.getResources().getColor(R.color.white));
            }

            // A new listener is set on each bind and captures this position and item; selection
            // itself is not changed here.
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
