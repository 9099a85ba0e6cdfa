/*
 * Lists record model items in one personal-data layout, reporting seven rows for each item in the
 * list. getItemViewType numbers the rows of each group from 0 to 6, while every row is built from
 * the same layout whatever its type.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.RecordModelBean;

public class RecordModelAdapter extends AFinalRecyclerViewAdapter<RecordModelBean> {


    public RecordModelAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new RecordModelViewHolder(m_Inflater.inflate(R.layout.item_record_personal_data, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        final RecordModelViewHolder viewHolder = (RecordModelViewHolder) holder;
        viewHolder.setContent(getItem(position),position);
    }

    @Override
    public int getItemCount() {
        // With 3 items the list shows 21 rows; an empty list shows none.
        return getList().size()*7;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 9 gives type 2 and position 14 gives type 0. onCreateCustomerViewHolder ignores
        // the type, so here it only decides which recycled rows RecyclerView pools together.
        return position%7;
    }

    protected class RecordModelViewHolder extends BaseRecyclerViewHolder{


        public RecordModelViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        private void setContent(RecordModelBean bean, int pos){

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
