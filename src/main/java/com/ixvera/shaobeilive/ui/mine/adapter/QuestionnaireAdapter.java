/*
 * Lists QuestionnaireBean entries in item_questionnaire rows with the title and a publish state.
 * Taps on a row's publish and delete labels go to the adapter's item-click listener, while a tap
 * elsewhere on the row opens GatherDetailsActivity. onBindCustomerViewHolder passes each item and
 * its position to setContent, which sets text, colour and all three listeners anew on every bind.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.ixvera.shaobeilive.ui.mine.activity.GatherDetailsActivity;
import com.ixvera.shaobeilive.ui.mine.bean.QuestionnaireBean;

public class QuestionnaireAdapter extends AFinalRecyclerViewAdapter<QuestionnaireBean> {

    public QuestionnaireAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuestionnaireViewHolder(m_Inflater.inflate(R.layout.item_questionnaire, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewholder, int position) {
        // The cast relies on onCreateCustomerViewHolder creating only QuestionnaireViewHolder
        // rows.
        QuestionnaireViewHolder holder = (QuestionnaireViewHolder) viewholder;
        holder.setContent(getItem(position), position);
    }

    protected class QuestionnaireViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_issue)
        TextView tvIssue;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public QuestionnaireViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(QuestionnaireBean bean, int position) {
            tvTitle.setText("" + bean.getTitle());

            // An issue value of 0 gives the blue "发布" (publish) label; any other value, negative
            // ones included, gives the grey "已发布" (published) label. Both branches set text and
            // colour, because a recycled row may still carry the other state.
            if (bean.getIssue() == 0) {
                tvIssue.setText("发布");
                tvIssue.setTextColor(Color.parseColor("#64AEF0"));
            } else {
                tvIssue.setText("已发布");
                tvIssue.setTextColor(Color.parseColor("#999999"));
            }
            // mOnItemClickListener is read when the tap happens, so a listener registered after
            // binding is still called; position is the one captured when this row was bound.
            tvIssue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
            // Makes the same call as the publish label, so only the view passed in tells a delete
            // tap from a publish tap.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets "questionnaire" set to "detail" and the questionnaire
                    // id as a string under "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("questionnaire", "detail");
                    bundle.putString("id", "" + bean.getId());
                    MyApplication.openActivity(m_Activity, GatherDetailsActivity.class, bundle);
                }
            });
        }
    }
}
