/*
 * Lists MyIntegralBean.DataBean records, one row per record, showing each record's title and its
 * change value as text. Rows are inflated from item_integral_details. Binding casts the holder to
 * IntegralDetailsViewHolder and passes it the record at that position.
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
import com.ixvera.shaobeilive.ui.mine.bean.MyIntegralBean;

public class IntegralDetailsAdapter extends AFinalRecyclerViewAdapter<MyIntegralBean.DataBean> {
    public IntegralDetailsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new IntegralDetailsViewHolder(m_Inflater.inflate(R.layout.item_integral_details, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // onCreateCustomerViewHolder returns an IntegralDetailsViewHolder for every viewType, and
        // this cast depends on that.
        IntegralDetailsViewHolder viewHolder = (IntegralDetailsViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class IntegralDetailsViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_tile)
        TextView tvTile;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public IntegralDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MyIntegralBean.DataBean bean, int position) {
            // Prefixing with an empty string turns any value into text, numbers included, and a
            // null value appears as the text null.
            tvTile.setText("" + bean.getTitle());
            tvCount.setText("" + bean.getChange());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
