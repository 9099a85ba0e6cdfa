/*
 * Shows case history groups, each row holding a title over its own nested list of child entries.
 * Each bind gives the nested RecyclerView a new vertical LinearLayoutManager and a new
 * CaseHistoryDetailAdapter filled with that group's children, so a recycled row shows only the
 * current group's children.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;

import java.util.List;

public class RecordDetailAdapter extends AFinalRecyclerViewAdapter<CaseHistoryBean> {


    public RecordDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is not read.
        return new RecordDetailViewHolder(m_Inflater.inflate(R.layout.item_recore_detail_title, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        final RecordDetailViewHolder viewHolder = (RecordDetailViewHolder) holder;
        viewHolder.setContent(getItem(position),position);
    }




    protected class RecordDetailViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_lecturer)
        TextView tvLecturer;
        @BindView(R.id.rlv_case)
        RecyclerView rlvCase;

        public RecordDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        private void setContent(final CaseHistoryBean bean, int position){
            // Concatenating with an empty string turns any value into text, so a null title is
            // shown as the word null.
            tvLecturer.setText(""+bean.getTitle());
            final List<CaseHistoryBean.ChildBeanX> child = bean.getChild();
            rlvCase.setLayoutManager(new LinearLayoutManager(m_Activity));
            // A fresh adapter per bind means nothing from an earlier group carries over.
            // refreshList then hands it the child list exactly as the bean returns it.
            CaseHistoryDetailAdapter caseHistoryDetailAdapter = new CaseHistoryDetailAdapter(m_Activity);
            rlvCase.setAdapter(caseHistoryDetailAdapter);
            caseHistoryDetailAdapter.refreshList(child);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
