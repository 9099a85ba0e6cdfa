/*
 * Shows MoneyBean.DataBean records, one item_money row per entry, with its memo, creation time and
 * amount. The base adapter calls onCreateCustomerViewHolder to inflate a row and
 * onBindCustomerViewHolder to fill it. The holder's views are bound by ButterKnife in its
 * constructor, so they are set before setContent runs.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.mine.bean.MoneyBean;

public class MoneyAdapter extends AFinalRecyclerViewAdapter<MoneyBean.DataBean> {
    public MoneyAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params and leaves
        // attaching the row to the RecyclerView.
        return new MoneyViewHolder(m_Inflater.inflate(R.layout.item_money, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewholder, int position) {
        // The cast holds because this adapter's onCreateCustomerViewHolder returns only
        // MoneyViewHolder instances.
        MoneyViewHolder holder = (MoneyViewHolder) viewholder;
        holder.setContent(getItem(position), position);
    }

    protected class MoneyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MoneyBean.DataBean bean, int position) {
            // Concatenating with "" turns each value into text, so a null field shows as the word
            // "null" and a number in its default decimal form.
            tvTitle.setText("" + bean.getMemo());
            tvTime.setText("" + bean.getCreatetime());
            tvMoney.setText("" + bean.getMoney());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
