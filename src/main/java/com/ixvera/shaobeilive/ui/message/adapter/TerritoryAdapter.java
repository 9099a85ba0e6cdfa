/*
 * Shows each TerritoryBean's name as a clickable label. The ViewHolder finds its single TextView
 * with findViewById. onBindCustomerViewHolder passes both the position and the item from getItem
 * into setData. A click reports the row view, the bind-time position and the bean to the inherited
 * item-click listener, if one is set.
 */
package com.ixvera.shaobeilive.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.message.bean.TerritoryBean;

public class TerritoryAdapter extends AFinalRecyclerViewAdapter<TerritoryBean> {


	public TerritoryAdapter(Context context) {
		super(context);
	}

	@Override
	protected BaseRecyclerViewHolder onCreateCustomerViewHolder(
			ViewGroup parent, int viewType) {
		return new ViewHolder(m_Inflater.inflate(R.layout.item_territiory_label,null));
	}

	@Override
	protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder,
					int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.setData(position, getItem(position));
	}

	public class ViewHolder extends BaseRecyclerViewHolder{

		private TextView tvLabel;

		public ViewHolder(View itemView) {
			super(itemView);
			tvLabel = itemView.findViewById(R.id.tv_terrtory_label);
		}

		public void setData(int position, TerritoryBean bean) {
			tvLabel.setText(bean.getName());

			// The listener is replaced on every bind, so a recycled row reports only the bean it
			// currently shows.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(v, position, bean);
					}
				}
			});
		}
	}

}
