/*
 * Lists appointments for pre-operation work, showing each patient's real name, a status label, the
 * day and time frame, and the address from SubscribeBean. Row taps open SubscribeDatailsActivity
 * only for status 2 or 3, passing the bean id and an operation code. Taps on the label open
 * OperationActivity with the id, and add a "pre" entry at status 3. It shares item_operation and
 * the same status-to-label mapping with FinishOperationAdapter, but reacts to statuses 2 and 3
 * instead of 4 and 5.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.activity.OperationActivity;
import com.ixvera.shaobeilive.ui.clinic.activity.SubscribeDatailsActivity;
import com.ixvera.shaobeilive.ui.clinic.bean.SubscribeBean;

public class OperationAdapter extends AFinalRecyclerViewAdapter<SubscribeBean> {
    private String op = "添加术前数据";

    public OperationAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new OperationViewHolder(m_Inflater.inflate(R.layout.item_operation, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((OperationViewHolder) holder).setContent(getItem(position), position);
    }

    protected class OperationViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName; //姓名
        @BindView(R.id.tv_operation)
        TextView tvOperation;//术前
        @BindView(R.id.tv_date)
        TextView tvDate;//日期
        @BindView(R.id.tv_address)
        TextView tvAddress;//出诊地址

        public OperationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final SubscribeBean bean, final int position) {
            tvName.setText("姓名：" + bean.getRealname());
            // The same status value decides both this label text and which click branches below
            // take effect.
            tvOperation.setText(getStatus(bean.getStatus()));
            tvDate.setText("时间：" + bean.getDay() + "\t" + bean.getFrame());
            tvAddress.setText("地点：" + bean.getAddress());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For statuses other than 2 and 3 the row tap has no effect. The branches
                    // differ only in the operation extra, 16 or 17.
                    if (2 == bean.getStatus()) {  //查看术前信息
                        Intent intent = new Intent(m_Activity, SubscribeDatailsActivity.class);
                        intent.putExtra("operation", 16);
                        intent.putExtra("data_key", bean.getId());
                        m_Activity.startActivity(intent);

                    } else if (3 == bean.getStatus()) {
                        Intent intent = new Intent(m_Activity, SubscribeDatailsActivity.class);
                        intent.putExtra("operation", 17);
                        intent.putExtra("data_key", bean.getId());
                        m_Activity.startActivity(intent);

                    }

                }
            });
            tvOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The id is added for every status, so a label tap at status 4 or 5 also opens
                    // OperationActivity.
                    bundle.putSerializable("data_key", bean.getId());
                    // Only status 3 adds "pre" with the value "data_key". Status 2 opens the
                    // screen without it.
                    if (3 == bean.getStatus()) {  //编辑术前
                        bundle.putString("pre", "data_key");
                    }
                    MyApplication.openActivity(m_Activity, OperationActivity.class, bundle);

                }
            });

        }

        /**
         * A status outside 1 to 5, such as 0 or 6, falls through to 不需要手术 (no surgery needed), and
         * 1 gives an empty label. Statuses 2 and 3 give the add and edit pre-op labels, and 4 and
         * 5 give the post-op ones.
         */
        public String getStatus(int status) {
            String text = "不需要手术";
            switch (status) {
                case 1:
                    text = "";
                    break;
                case 2:   //添加术前
                    text = "添加术前信息";
                    break;
                case 3:   //编辑术前
                    text = "编辑术前信息";
                    break;
                case 4:   //添加术后
                    text = "添加术后信息";
                    break;
                case 5:   //编辑术后
                    text = "编辑术后信息";
                    break;

            }
            return text;
        }


    }
}
