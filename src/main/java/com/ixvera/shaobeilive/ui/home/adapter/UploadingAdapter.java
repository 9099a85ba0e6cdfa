/*
 * Shows uploaded case records, each with a nickname, a grade, a time and a combined hospital line.
 * A row tap goes to the adapter's item click listener. The edit label skips that listener and
 * opens AddCaseHistoryActivity directly with the record's id.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.activity.AddCaseHistoryActivity;
import com.ixvera.shaobeilive.ui.home.bean.UploadingBean;

public class UploadingAdapter extends AFinalRecyclerViewAdapter<UploadingBean> {

    public UploadingAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new UploadingViewHolder(m_Inflater.inflate(R.layout.item_uploading, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        UploadingViewHolder viewHolder = (UploadingViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class UploadingViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_compile)
        TextView tvCompile;

        public UploadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(UploadingBean bean, int position) {
            // The nickname appears twice: here on its own, and again at the end of the hospital
            // line.
            tvName.setText(bean.getNickname());
            // The grade sits between a fixed label and a unit suffix. A grade of 85 shows as the
            // label, then "85", then the suffix. A null grade shows as "null".
            tvRecord.setText("病历评测：" + bean.getGrade() + "分");
            // Unlike the hospital parts, the time is passed straight through with no empty
            // fallback.
            tvTime.setText(bean.getCreate_time());
            // Hospital, division, rank and nickname are joined with tabs into one line; any null
            // part shows as empty.
            tvHospital.setText(StringUtils.orEmpty(bean.getHospital()) + "\t" + StringUtils.orEmpty(bean.getDivision()) + "\t" + StringUtils.orEmpty(bean.getRank()) + "\t" + StringUtils.orEmpty(bean.getNickname()));

            // The listener is checked at tap time and receives this bind's position and bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if (mOnItemClickListener!=null){
                       mOnItemClickListener.onItemClick(view,position,bean);
                   }
                }
            });

            // The edit tap passes the record id under "data_key" and sets "case_update" to true,
            // so the opened screen gets the id of the record to edit. It does not go through
            // mOnItemClickListener.
            tvCompile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data_key", bean.getId());

                    bundle.putBoolean("case_update",true);
                    MyApplication.openActivity(m_Activity,AddCaseHistoryActivity.class,bundle);
                }
            });
        }
    }
}
