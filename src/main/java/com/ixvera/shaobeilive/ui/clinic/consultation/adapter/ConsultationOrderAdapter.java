/*
 * Shows one consultation order per list row: creation time, call duration in minutes, a price
 * line, the nickname and a status label. Each bind clears the text fields, then fills only those
 * whose value is present. The price line comes from three consecutive condition chains over
 * com_monery, serve_scort and serve_monery, and a later chain that matches overwrites the text of
 * an earlier one. The status label depends only on the adapter-wide mType.
 */
package com.ixvera.shaobeilive.ui.clinic.consultation.adapter;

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
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.ConsultationOrderBean;

import java.text.DecimalFormat;

public class ConsultationOrderAdapter extends AFinalRecyclerViewAdapter<ConsultationOrderBean> {

    /**
     * Set for the whole adapter: 0 labels every row as awaiting payment, and any other value
     * labels it as completed.
     */
    private int mType;

    public void setType(int mType) {
        this.mType = mType;
    }

    public ConsultationOrderAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_consltation_order, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_call_time)
        TextView tvCallTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_check)
        TextView tvCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            ConsultationOrderBean bean = getItem(position);
            // Cleared first because holders are reused; without this, a missing value would show
            // the previous row's text. tvMoney stays blank when no price branch matches.
            tvTime.setText("");
            tvCallTime.setText("");
            tvMoney.setText("");
            tvContent.setText("");
            if (!StringUtils.isEmpty(bean.getCreate_time())) {
                tvTime.setText(bean.getCreate_time() + "");
            }
            if (!StringUtils.isEmpty(bean.getSum_duration())) {
                tvCallTime.setText("通话时长：" + bean.getSum_duration() + "分钟");
            }
            // "0.00" always prints two decimals and keeps a zero integer part: 15.5 gives "15.50"
            // and 0.5 gives "0.50".
            DecimalFormat df = new DecimalFormat("0.00");
            // Money plus points: both numeric parts are present and serve_monery is not "0" or
            // "0.00". For example, "10" with com_monery 3 and serve_scort 2 gives "10元+5.00积分",
            // which no later chain replaces.
            if (!StringUtils.isEmpty(bean.getCom_monery() + "") && !StringUtils.isEmpty(bean.getServe_scort() + "") && !StringUtils.isEmpty(bean.getServe_monery() + "") && !"0".equals(bean.getServe_monery()) && !"0.00".equals(bean.getServe_monery())) {
                double points = bean.getCom_monery() + bean.getServe_scort();
                tvMoney.setText(bean.getServe_monery() + "元+" + df.format(points) + "积分");
            } else if (StringUtils.isEmpty(bean.getCom_monery() + "") && !StringUtils.isEmpty(bean.getServe_scort() + "") && !StringUtils.isEmpty(bean.getServe_monery() + "") && !"0".equals(bean.getServe_monery()) && !"0.00".equals(bean.getServe_monery())) {
                double points = bean.getServe_scort();
                tvMoney.setText(bean.getServe_monery() + "元+" + df.format(points) + "积分");
            } else if (!StringUtils.isEmpty(bean.getCom_monery() + "") && StringUtils.isEmpty(bean.getServe_monery() + "") && !StringUtils.isEmpty(bean.getServe_scort() + "")) {
                double points = bean.getCom_monery() + bean.getServe_scort();
                tvMoney.setText(df.format(points) + "积分");
            }
            // This chain runs whatever the first chain did, so a match here replaces the text set
            // above.
            if (!StringUtils.isEmpty(bean.getCom_monery() + "") && StringUtils.isEmpty(bean.getServe_scort() + "") && !StringUtils.isEmpty(bean.getServe_monery() + "") && !"0".equals(bean.getServe_monery()) && !"0.00".equals(bean.getServe_monery())) {
                double points = bean.getCom_monery();
                tvMoney.setText(bean.getServe_monery() + "元+" + df.format(points) + "积分");
            } else if (StringUtils.isEmpty(bean.getCom_monery() + "") && StringUtils.isEmpty(bean.getServe_monery() + "") && !StringUtils.isEmpty(bean.getServe_scort() + "")) {
                double points = bean.getServe_scort();
                tvMoney.setText(df.format(points) + "积分");
            }
            if (StringUtils.isEmpty(bean.getCom_monery() + "") && StringUtils.isEmpty(bean.getServe_scort() + "") && !StringUtils.isEmpty(bean.getServe_monery() + "") && !"0".equals(bean.getServe_monery()) && !"0.00".equals(bean.getServe_monery())) {
                tvMoney.setText(bean.getServe_monery() + "元");
            } else if (!StringUtils.isEmpty(bean.getCom_monery() + "") && StringUtils.isEmpty(bean.getServe_monery() + "") && StringUtils.isEmpty(bean.getServe_scort() + "")) {
                double points = bean.getCom_monery();
                tvMoney.setText(df.format(points) + "积分");
            } else if (!StringUtils.isEmpty(bean.getCom_monery() + "") && !StringUtils.isEmpty(bean.getServe_scort() + "") && !StringUtils.isEmpty(bean.getServe_monery() + "") && ("0".equals(bean.getServe_monery()) || "0.00".equals(bean.getServe_monery()))) {
                double points = bean.getCom_monery() + bean.getServe_scort();
                tvMoney.setText(df.format(points) + "积分");
            }
            if (!StringUtils.isEmpty(bean.getNickname())) {
                tvContent.setText(bean.getNickname() + "");
            }
            if (mType == 0) {
                tvState.setText("待支付");
            } else {
                tvState.setText("已完成");
            }


            // Set again on every bind, replacing the old listener, so a click reports this row's
            // position and bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });
        }
    }
}
