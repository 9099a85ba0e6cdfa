/*
 * Lists SubscribeBean entries in the item_subscribe row layout. Each bind hides the subscribe
 * view, then fills the person's name, a date made from the bean's day and frame values, and the
 * address. Tapping a row starts SubscribeDatailsActivity directly with an Intent that carries an
 * operation code and the entry id. The holder's views are attached by ButterKnife in its
 * constructor.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.activity.SubscribeDatailsActivity;
import com.ixvera.shaobeilive.ui.clinic.bean.SubscribeBean;

public class TodaySubscribeAdapter extends AFinalRecyclerViewAdapter<SubscribeBean> {
    public TodaySubscribeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TodaySubscribeViewHolder(m_Inflater.inflate(R.layout.item_subscribe, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        TodaySubscribeViewHolder viewHolder = (TodaySubscribeViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class TodaySubscribeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public TodaySubscribeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(SubscribeBean bean, int position) {
            // Hidden on every bind, so a recycled row never shows it in this list.
            tvSubscribe.setVisibility(View.GONE);
            tvName.setText("" + bean.getRealname());
            // Day and frame are joined with no separator and without the "" prefix used for the
            // other fields.
            tvDate.setText(bean.getDay() + bean.getFrame());
            tvAddress.setText("" + bean.getAddress());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike ToDayMeetingAdapter, this builds the Intent itself instead of going
                    // through MyApplication.openActivity.
                    Intent intent = new Intent(m_Activity, SubscribeDatailsActivity.class);
                    // Always operation 15 from this list.
                    intent.putExtra("operation", 15);
                    // The id is put in with the type getId returns, without the String conversion
                    // ToDayMeetingAdapter applies.
                    intent.putExtra("data_key", bean.getId());
                    m_Activity.startActivity(intent);
                }
            });
        }
    }
}
