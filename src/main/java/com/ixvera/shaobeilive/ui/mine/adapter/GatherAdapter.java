/*
 * Binds GatherBean items into item_gather rows that show only the title. Every bind replaces the
 * row's click listener, so a tap on a recycled row opens GatherDetailsActivity for the item now
 * shown.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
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
import com.ixvera.shaobeilive.ui.mine.bean.GatherBean;

/**
 * Questionnaire collection rows; a tap opens the collected answers ("questionnaire" mode of
 * GatherDetailsActivity).
 */
public class GatherAdapter extends AFinalRecyclerViewAdapter<GatherBean> {

    public GatherAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GatherViewHolder(m_Inflater.inflate(R.layout.item_gather, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GatherViewHolder) holder).setContent(getItem(position));
    }

    protected class GatherViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public GatherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(GatherBean bean) {
            // A null title shows as the text "null" because of the "" prefix.
            tvTitle.setText("" + bean.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opened without a request code, unlike the 0x79 used by the video and article
                    // adapters, so nothing here asks for a result on return.
                    bundle.putString("questionnaire", "questionnaire");
                    // The int id is sent as a String; for example, id 7 becomes "7".
                    bundle.putString("id", "" + bean.getId());
                    MyApplication.openActivity(m_Activity, GatherDetailsActivity.class, bundle);
                }
            });
        }
    }
}
