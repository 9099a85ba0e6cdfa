/*
 * Lists scoring sections, each row showing a section title above a nested list of that section's
 * input items, with an optional description shown only above the first row. Binding a row builds a
 * fresh ExpertEvaluationDetailInputAdapter for the section's child beans, so what the user types
 * is held in those beans rather than in any adapter. strDesc is read only while binding position
 * 0.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.ExpertEvaluationStandardExcelBean;

import java.util.List;

public class ExpertEvaluationDetailAdapter extends AFinalRecyclerViewAdapter<ExpertEvaluationStandardExcelBean.DataBean> {
    /**
     * Setting the text does not trigger a rebind, so call this before the list is filled, or
     * refresh the list afterwards for the text to appear.
     */
    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    private String strDesc;


    public ExpertEvaluationDetailAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new RecordDetailViewHolder(m_Inflater.inflate(R.layout.item_expertevaluation_detail_title, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        RecordDetailViewHolder holder = (RecordDetailViewHolder) viewHolder;
        holder.setContent(getItem(position), position);
    }

    protected class RecordDetailViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_lecturer)
        TextView tvLecturer;
        @BindView(R.id.rlv_case)
        RecyclerView rlvCase;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;

        public RecordDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ExpertEvaluationStandardExcelBean.DataBean bean, int position) {
            // The description view is hidden on every row but the first; when strDesc is null or
            // empty, the first row shows the view but its text is not set here.
            if (position == 0) {
                tvDescribe.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(strDesc)) {
                    tvDescribe.setText( strDesc);
                }
            } else {
                tvDescribe.setVisibility(View.GONE);
            }
            // The empty-string prefix turns a null title into the text null instead of throwing.
            tvLecturer.setText("" + bean.getTitle());

            List<ExpertEvaluationStandardExcelBean.DataBean.ChildBean> child = bean.getChild();
            // A new layout manager and inner adapter are made on every bind, so a recycled row
            // never keeps the previous section's items.
            rlvCase.setLayoutManager(new LinearLayoutManager(m_Activity));
            ExpertEvaluationDetailInputAdapter mAdapter = new ExpertEvaluationDetailInputAdapter(m_Activity);
            rlvCase.setAdapter(mAdapter);
            mAdapter.refreshList(child);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
