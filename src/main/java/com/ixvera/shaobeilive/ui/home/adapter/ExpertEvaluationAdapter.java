/*
 * Shows one row per ExpertEvaluationBean and hands row taps to the adapter's item click listener,
 * mOnItemClickListener. onCreateCustomerViewHolder inflates a row, and onBindCustomerViewHolder
 * passes the item and its position to the holder's setContent. setContent fills the code and
 * content texts and picks the status look from the bean's check flag.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.ExpertEvaluationBean;

public class ExpertEvaluationAdapter extends AFinalRecyclerViewAdapter<ExpertEvaluationBean> {


    public ExpertEvaluationAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TodaySubscribeViewHolder(m_Inflater.inflate(R.layout.item_expert_evaluation_info, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        // The cast holds because onCreateCustomerViewHolder creates no other holder type.
        TodaySubscribeViewHolder holder = (TodaySubscribeViewHolder) viewHolder;
        holder.setContent(getItem(position), position);
    }

    protected class TodaySubscribeViewHolder extends BaseRecyclerViewHolder {

 
        @BindView(R.id.tv_evaluation_code)
        TextView tvEvaluationCode;
        @BindView(R.id.tv_evaluation_content)
        TextView tvEvaluationContent;
        @BindView(R.id.tv_evaluation_status)
        TextView tvEvaluationStatus;
        @BindView(R.id.rlyt_evaluation_status)
        RelativeLayout rlytEvaluationStatus;

        public TodaySubscribeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ExpertEvaluationBean bean, int position) {
            tvEvaluationCode.setText("编号：" + bean.getName());
            tvEvaluationContent.setText(bean.getUsername());
            // An is_check of exactly 1 gives the gray shape and the 修改 label; any other value,
            // such as 0, gives the default shape and the 打分 label.
            if (1 == bean.getIs_check()) {
                rlytEvaluationStatus.setBackgroundResource(R.drawable.shape_14_gray);
                tvEvaluationStatus.setText("修改");
            } else {
                rlytEvaluationStatus.setBackgroundResource(R.drawable.shape_default_bg);
                tvEvaluationStatus.setText("打分");
            }

            // The listener is set again on every bind, so a recycled row reports its current bean
            // and position rather than those it first showed; with no listener set, a tap does
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener == null) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(itemView, position, bean);
                }
            });
        }
    }
}
