/*
 * Shows today's tasks, one row each, with a title, a score and an action label. The label depends
 * on whether the task is finished and what type it is. Taps on the action label go to the
 * adapter's item click listener with the row position and task.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.TodayTaskBean;

public class TodayTaskAdapter extends AFinalRecyclerViewAdapter<TodayTaskBean> {

    public TodayTaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {

        // One layout serves all rows, so viewType is not used.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_today_task, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The holder fetches the item itself through getItem, so position must be valid for the
        // current list.
        viewHolder.show(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_sure)
        TextView tvSure;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(int position) {
            TodayTaskBean item = getItem(position);
            // Empty title or score clears the text, so a recycled row does not show the
            // previous item's values.
            if (!StringUtils.isEmpty(item.getTitle())){
                tvTitle.setText(item.getTitle()+"");
            } else {
                tvTitle.setText("");
            }
            if (!StringUtils.isEmpty(item.getScore())){
                // A non-empty score is shown with a fixed unit suffix, for example "20" followed
                // by the suffix.
                tvIntegral.setText(item.getScore()+"积分");
            } else {
                tvIntegral.setText("");
            }
            // Only is_finish equal to 1 counts as finished. Any other value shows the "go" label.
            // A finished task whose type is exactly "signln" gets its own label, and every other
            // finished type gets the generic done label.
            if (item.getIs_finish()==1){
                if ("signln".equals(item.getType())){
                    tvSure.setText("已签到");
                }else {
                    tvSure.setText("已完成");
                }
            }else {
                tvSure.setText("前往");
            }
            // The listener sits on the action label, not the whole row. It captures this bind's
            // position and item, and a rebind replaces it. The null check runs at click time, so a
            // listener set after binding still works.
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,position,item);
                    }
                }
            });
        }
    }
}
