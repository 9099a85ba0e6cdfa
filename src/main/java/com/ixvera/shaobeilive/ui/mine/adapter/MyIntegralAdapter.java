/*
 * Shows MyIntegralBean groups, each row a date heading over a nested list of that group's entries
 * drawn by IntegralDetailsAdapter. onBindCustomerViewHolder passes the group to setContent, which
 * gives the row's inner list a fresh layout manager and child adapter and loads bean.getData()
 * into it. Vertical scrolling of the inner list is turned off so drags move the outer list.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.mine.bean.MyIntegralBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralAdapter extends AFinalRecyclerViewAdapter<MyIntegralBean> {
    /**
     * Shared by all rows; setContent reassigns it on each bind, so afterwards it refers only to
     * the child adapter of the most recently bound row.
     */
    private IntegralDetailsAdapter mIntegralDetailsAdapter;

    public MyIntegralAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyIntegralViewHolder(m_Inflater.inflate(R.layout.item_my_integral, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewholder, int position) {
        MyIntegralViewHolder holder = (MyIntegralViewHolder) viewholder;
        holder.setContent(getItem(position), position);
    }

    protected class MyIntegralViewHolder extends BaseRecyclerViewHolder {
        private List<MyIntegralBean> mMyIntegralBeans = new ArrayList<>();
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rlv_integral)
        CustomRecyclerView rlvIntegral;

        public MyIntegralViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MyIntegralBean bean, int position) {
            tvTime.setText("" + bean.getDate());
            // A new LinearLayoutManager is set on every bind; canScrollVertically returning false
            // makes the nested list pass vertical drags to the outer list.
            rlvIntegral.setLayoutManager(new LinearLayoutManager(m_Activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }//禁止滑动
            });
            // A new child adapter per bind means a recycled row drops the previous group's entries
            // instead of showing them with the new ones.
            mIntegralDetailsAdapter = new IntegralDetailsAdapter(m_Activity);
            rlvIntegral.setAdapter(mIntegralDetailsAdapter);
            rlvIntegral.setFocusable(false);
            // Loaded after setAdapter, so the entries go to the adapter the inner list now
            // displays.
            mIntegralDetailsAdapter.refreshList(bean.getData());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
