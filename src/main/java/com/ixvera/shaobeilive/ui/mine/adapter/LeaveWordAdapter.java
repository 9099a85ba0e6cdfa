/*
 * Shows a message thread in which each LeaveWordBean becomes one row, laid out on the left or the
 * right according to its sender flag. A type of "1" shows the message text. Any other type parses
 * the content as a CardBean and shows it in a card box, or hides the box when there is no card.
 * Every bind sets the visibility of both blocks and both card boxes, because recycled rows would
 * otherwise keep the previous message's layout. The parsed card goes into the adapter field
 * mCardBean, which each card bind overwrites before reading it.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.mine.bean.CardBean;
import com.ixvera.shaobeilive.ui.mine.bean.LeaveWordBean;

public class LeaveWordAdapter extends AFinalRecyclerViewAdapter<LeaveWordBean> {
    /**
     * All rows share this field. For card messages setContent writes it and reads it in the same
     * call, and the shown code reads it nowhere else.
     */
    private CardBean mCardBean;

    public LeaveWordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_leave_word, which holds both the left and right layouts; setContent
        // picks one by hiding the other.
        return new LeaveWordViewHolder(m_Inflater.inflate(R.layout.item_leave_word, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast relies on onCreateCustomerViewHolder returning only LeaveWordViewHolder rows.
        LeaveWordViewHolder leaveWordViewHolder = (LeaveWordViewHolder) holder;
        leaveWordViewHolder.setContent(getItem(position), position);
    }

    protected class LeaveWordViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_patient)
        CircleImageView ivPatient;
        @BindView(R.id.tv_patient)
        TextView tvPatient;
        @BindView(R.id.llyt_right)
        LinearLayout llytRight;
        @BindView(R.id.iv_head_left)
        CircleImageView ivHeadLeft;
        @BindView(R.id.tv_name_left)
        TextView tvNameLeft;
        @BindView(R.id.tv_title_left)
        TextView tvTitleLeft;
        @BindView(R.id.tv_timer_left)
        TextView tvTimerLeft;
        @BindView(R.id.rllyt_casehistory_left)
        RelativeLayout rllytCasehistoryLeft;
        @BindView(R.id.llyt_left)
        LinearLayout llytLeft;
        @BindView(R.id.iv_doctor)
        CircleImageView ivDoctor;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        @BindView(R.id.rllyt_casehistory_right)
        RelativeLayout rllytCasehistoryRight;

        public LeaveWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is not used; the layout depends only on type, is_my_send and the parsed
         * content. Example: type "2", is_my_send 1 and content that parses to a card show
         * llytRight and rllytCasehistoryRight and hide tvDoctor.
         */
        private void setContent(LeaveWordBean bean, int position) {
            int is_my_send = bean.getIs_my_send();//0 = 向你发送，1 向他发送
            // type "1" is a text message, anything else carries a card as JSON content
            if ("1".equals(bean.getType())) {
                // Sender 0 uses the time, patient avatar and patient text views. It shows the
                // left-hand block and hides the right-hand block and both card boxes.
                if (is_my_send == 0) {
                    tvTime.setText("" + bean.getCreate_time());
                    tvPatient.setText("" + bean.getContent());
                    // VISIBLE is set again because card rows hide tvPatient, and a recycled holder
                    // may come from such a row.
                    tvPatient.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + bean.getAvatar()), ivPatient, m_Activity, R.mipmap.ic_null_header);

                    llytLeft.setVisibility(View.VISIBLE);
                    llytRight.setVisibility(View.GONE);
                    rllytCasehistoryLeft.setVisibility(View.GONE);
                    rllytCasehistoryRight.setVisibility(View.GONE);
                } else {
                    // Any other sender value uses the doctor views in the right-hand block and
                    // hides the left-hand block.
                    tvDoctor.setText("" + bean.getContent());
                    // VISIBLE is set again for the same reason as tvPatient: card rows hide
                    // tvDoctor.
                    tvDoctor.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + bean.getAvatar()), ivDoctor, m_Activity, R.mipmap.ic_null_header);

                    llytRight.setVisibility(View.VISIBLE);
                    llytLeft.setVisibility(View.GONE);
                    rllytCasehistoryLeft.setVisibility(View.GONE);
                    rllytCasehistoryRight.setVisibility(View.GONE);
                }

            } else {
                // Empty content leaves no card, so mCardBean is cleared and the card box is hidden.
                if (!StringUtils.isEmpty(bean.getContent())) {
                    // A null result from the parser is treated like empty content, so the card box
                    // stays hidden below.
                    mCardBean = JSONUtils.jsonString2Bean(bean.getContent(), CardBean.class);
                } else {
                    mCardBean = null;
                }
                if (is_my_send == 0) {
                    tvTime.setText("" + bean.getCreate_time());
                    // Card rows show no text line, but the sender avatar and time are still filled
                    // in.
                    tvPatient.setVisibility(View.GONE);
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + bean.getAvatar()), ivPatient, m_Activity, R.mipmap.ic_null_header);

                    llytLeft.setVisibility(View.VISIBLE);
                    llytRight.setVisibility(View.GONE);
                    rllytCasehistoryRight.setVisibility(View.GONE);
                    // When the box is hidden, its text views are left untouched, since nothing in
                    // them is visible.
                    rllytCasehistoryLeft.setVisibility(mCardBean != null ? View.VISIBLE : View.GONE);
                    if (mCardBean != null) {
                        // The card's own avatar, nickname, title and time go into the left card
                        // views, separate from the sender avatar in ivPatient.
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + mCardBean.getAvatar()), ivHeadLeft, m_Activity, R.mipmap.ic_null_header);
                        tvNameLeft.setText("" + mCardBean.getNickname());
                        tvTitleLeft.setText("" + mCardBean.getTitle());
                        tvTimerLeft.setText("" + mCardBean.getTime());
                    }

                } else {
                    // Right-hand card rows mirror the left ones, using the doctor views and
                    // ivHead, tvName, tvTitle and tvTimer for the card. tvTime is not set on this
                    // side.
                    tvDoctor.setVisibility(View.GONE);
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + bean.getAvatar()), ivDoctor, m_Activity, R.mipmap.ic_null_header);

                    llytRight.setVisibility(View.VISIBLE);
                    llytLeft.setVisibility(View.GONE);
                    rllytCasehistoryLeft.setVisibility(View.GONE);
                    rllytCasehistoryRight.setVisibility(mCardBean != null ? View.VISIBLE : View.GONE);

                    if (mCardBean != null) {
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl("" + mCardBean.getAvatar()), ivHead, m_Activity, R.mipmap.ic_null_header);

                        tvName.setText("" + mCardBean.getNickname());
                        tvTimer.setText("" + mCardBean.getTime());
                        tvTitle.setText("" + mCardBean.getTitle());
                    }
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
