/*
 * Shows a list of case-history groups, one row per group, each with a title and a nested list of
 * its child entries. Each bind builds a fresh CaseHistoryAdapter for the group's children. A tap
 * on a child is passed up as a tap on the whole group, with the parent and child positions folded
 * into one number.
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

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;

import java.util.List;

public class TitleHistoryAdapter extends AFinalRecyclerViewAdapter<CaseHistoryBean> {
    public TitleHistoryAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new TitleHistoryViewHolder(m_Inflater.inflate(R.layout.item_title_history, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        TitleHistoryViewHolder viewHolder = (TitleHistoryViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class TitleHistoryViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_lecturer)
        TextView tvLecturer;
        @BindView(R.id.rlv_case)
        RecyclerView rlvCase;

        public TitleHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(CaseHistoryBean bean, int position) {
            // Concatenating with an empty string makes the text "null" when the title is null,
            // rather than passing null to setText.
            tvLecturer.setText(bean.getTitle() + "");

            List<CaseHistoryBean.ChildBeanX> childBeanList = bean.getChild();
            // A new layout manager and nested adapter are made on every bind, so a recycled row
            // drops the previous group's adapter instead of reusing it.
            rlvCase.setLayoutManager(new LinearLayoutManager(m_Activity));
            CaseHistoryAdapter adapter = new CaseHistoryAdapter(m_Activity);
            rlvCase.setAdapter(adapter);
            adapter.refreshList(childBeanList);
            // The outer listener is checked once, when the row is bound. A listener set on this
            // adapter later reaches only rows bound after that.
            if (mOnItemClickListener !=null){
                adapter.setOnItemClickListener(new OnItemClickListener<CaseHistoryBean.ChildBeanX>() {
                    // For example, child 5 in group 2 gives 2*100+5 = 205. The group's bean is
                    // passed, not the child entity.
                    @Override
                    public void onItemClick(View view, int childPosition, CaseHistoryBean.ChildBeanX entity) {
                        // encode parent and child positions into one index
                        mOnItemClickListener.onItemClick(view,position*100+childPosition,bean);
                    }

                    @Override
                    public void onItemLongClick(View view, int position, CaseHistoryBean.ChildBeanX entity) {

                    }
                });
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
