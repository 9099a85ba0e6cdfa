/*
 * Shows appointment requests in a list, each row with a result time, nickname, call type, call
 * duration, appointment time and agree and refuse controls. The adapter-wide state, where 1, 2 and
 * 3 match the inline pending, passed and refused labels, and type are set through setState and
 * setType and decide what every row shows. Text fields are filled when the bean value is present
 * and blanked otherwise. Clicks on agree, refuse and the row all go to the same base-class
 * listener with the clicked view, position and bean.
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
import com.ixvera.shaobeilive.ui.clinic.consultation.bean.MakeAppointmentBean;

public class MakeAppointmentAdapter extends AFinalRecyclerViewAdapter<MakeAppointmentBean> {
    /**
     * state is read twice per bind, once for the result-time line and once for the buttons. Values
     * other than 1, 2 and 3 match no case in either switch.
     */
    private int state;
    private int type;


    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public MakeAppointmentAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_make_appointment, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_submit_time)
        TextView tvSubmitTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_call_type)
        TextView tvCallType;
        @BindView(R.id.tv_call_time)
        TextView tvCallTime;
        @BindView(R.id.tv_make_appointment_time)
        TextView tvMakeAppointmentTime;
        @BindView(R.id.v_agree)
        TextView tvAgree;
        @BindView(R.id.tv_refuse)
        TextView tvRefuse;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void showData(int position) {
            MakeAppointmentBean bean = getItem(position);
            // With an audit time, the time line and divider are made visible. State 1 then hides
            // them again, and states 2 and 3 add the passed or refused prefix. With no audit time,
            // both stay hidden.
            if (!StringUtils.isEmpty(bean.getAudit_time())) {
                tvSubmitTime.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                switch (state) {
                    /*待审核*/
                    case 1:
                        tvSubmitTime.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        break;
                    /*已通过*/
                    case 2:
                        tvSubmitTime.setText("通过时间：" + bean.getAudit_time());
                        break;
                    /*已拒绝*/
                    case 3:
                        tvSubmitTime.setText("拒绝时间：" + bean.getAudit_time());
                        break;
                }
            } else {
                tvSubmitTime.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(bean.getNickname())) {
                tvUsername.setText("受约人：" + bean.getNickname());
            } else {
                // Blanked because holders are reused; otherwise another row's nickname would stay.
                tvUsername.setText("");
            }
            if (!StringUtils.isEmpty(bean.getCall_type())) {
                tvCallType.setText("预约通话方式：" + bean.getCall_type());
            } else {
                tvCallType.setText("");
            }
            if (!StringUtils.isEmpty(bean.getSub_call_duration())) {
                tvCallTime.setText("预约通话时长：" + bean.getSub_call_duration());
            } else {
                tvCallTime.setText("");
            }
            if (!StringUtils.isEmpty(bean.getSub_time())) {
                tvMakeAppointmentTime.setText("预约通话时间：" + bean.getSub_time());
            } else {
                tvMakeAppointmentTime.setText("");
            }
            // In state 1, agree is hidden and refuse shows the pending text unless type is 2, when
            // both are left untouched and stay clickable. State 2 relabels agree and hides refuse;
            // state 3 does the reverse.
            switch (state) {
                /*待审核*/
                case 1:
                    if (type != 2) {
                        tvAgree.setVisibility(View.GONE);
                        tvRefuse.setText("待审核");
                    }

                    break;
                /*已通过*/
                case 2:
                    tvAgree.setText("已通过");
                    tvRefuse.setVisibility(View.GONE);
                    break;
                /*已拒绝*/
                case 3:
                    tvRefuse.setText("已拒绝");
                    tvAgree.setVisibility(View.GONE);
                    break;
            }
            // All three listeners report through the same callback, so the receiver must tell
            // agree, refuse and row clicks apart by the view passed in.
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });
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
