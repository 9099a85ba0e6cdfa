/*
 * Lists record detail items, one row each, all inflated from the title layout. Binding passes each
 * item and its position to setContent, which attaches a new row click listener on every bind.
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
import com.ixvera.shaobeilive.ui.home.bean.RecordDetailBean;

public class RecordNextAdapter extends AFinalRecyclerViewAdapter<RecordDetailBean> {


    public RecordNextAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new RecordNextViewHolder(m_Inflater.inflate(R.layout.item_title, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        final RecordNextViewHolder viewHolder = (RecordNextViewHolder) holder;
        // The cast holds because onCreateCustomerViewHolder creates only this holder type.
        viewHolder.setContent(getItem(position),position);
    }
    @Override
    public int getItemViewType(int position) {

        // Delegating to the superclass leaves the type as the base adapter returns it.
        // onCreateCustomerViewHolder ignores it either way, so every row gets the same layout.
        return super.getItemViewType(position);
    }

    protected class RecordNextViewHolder extends BaseRecyclerViewHolder{


        public RecordNextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        private void setContent(RecordDetailBean bean, int position){


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
