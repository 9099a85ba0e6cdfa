/*
 * Lists hospital search results, showing each result's title in a one-line row. A tap on a row
 * hands the row view, its position and its bean to the adapter's item click listener, if one is
 * set.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.ShowHospitalBean;

public class SearchHospitalItemAdapter extends AFinalRecyclerViewAdapter<ShowHospitalBean> {


    public SearchHospitalItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is not read.
        return new TodaySubscribeViewHolder(m_Inflater.inflate(R.layout.item_search_hospital, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        final TodaySubscribeViewHolder viewHolder = (TodaySubscribeViewHolder) holder;
        viewHolder.setContent(getItem(position),position);
    }

    protected class TodaySubscribeViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;

        public TodaySubscribeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        private void setContent(final ShowHospitalBean bean, final int position){
            tvHospitalName.setText(bean.getTitle());
            // The listener is rebuilt on every bind, so it carries this row's current bean and
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives taps, and with none set a tap is ignored.
                    if (mOnItemClickListener == null) return;
                    mOnItemClickListener.onItemClick(itemView, position,bean);
                }
            });
        }
    }
}
