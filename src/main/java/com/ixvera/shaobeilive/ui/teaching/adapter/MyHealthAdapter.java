/*
 * Shows MyHealthBean items through the shared AFinalRecyclerViewAdapter base. It uses the same
 * item_my_health row layout as the library list but with the delete icon and the originality badge
 * enabled. Holders look up their views once. showData then refreshes the texts, the badge
 * visibility and one shared listener on every bind.
 */
package com.ixvera.shaobeilive.ui.teaching.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.teaching.bean.MyHealthBean;

/**
 * Health-education article rows: picture, title, "原创" badge, date, views and a delete icon.
 * Taps on the row and on the icon both go to the item listener, with the tapped view, so the
 * host tells them apart by R.id.iv_del.
 */
public class MyHealthAdapter extends AFinalRecyclerViewAdapter<MyHealthBean> {

    public MyHealthAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_my_health, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {
        ImageView ivHealth;
        TextView tvTitle;
        TextView tvOriginal;
        TextView tvTime;
        TextView tvPerson;
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHealth = itemView.findViewById(R.id.iv_health);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOriginal = itemView.findViewById(R.id.tv_original);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPerson = itemView.findViewById(R.id.tv_person);
            ivDel = itemView.findViewById(R.id.iv_del);
            // Made visible once per holder, since every row of this list offers deletion. The
            // library adapter sharing this layout never turns it on.
            ivDel.setVisibility(View.VISIBLE);
        }

        private void showData(final int position) {
            final MyHealthBean item = getItem(position);
            // The image path is turned into a full URL by NetUrlUtils.createPhotoUrl, with
            // ic_default_pic as the fallback picture.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getImage()), ivHealth, m_Context, R.mipmap.ic_default_pic);
            tvTitle.setText(item.getTitle() == null ? "" : item.getTitle());
            // Set on every bind, not once, because a recycled holder may still show the badge from
            // an original article. Only the value 1 shows it; for example, 0 or 2 hide it.
            tvOriginal.setVisibility(item.getIs_original() == 1 ? View.VISIBLE : View.GONE);
            tvTime.setText(item.getCreate_time() == null ? "" : item.getCreate_time());
            // The int count always renders. For example, 42 shows "42人浏览".
            tvPerson.setText(item.getView_size() + "人浏览");
            // One listener object serves both the row and the delete icon, and it captures this
            // bind's position and item.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The view argument is whichever was tapped: the row root or ivDel. ivDel
                        // handles its own click, so a tap on the icon does not also fire the row's
                        // listener.
                        mOnItemClickListener.onItemClick(view, position, item);
                    }
                }
            };
            itemView.setOnClickListener(click);
            // Attaching the same listener to ivDel makes it clickable, so a tap on it is consumed
            // there instead of reaching the row.
            ivDel.setOnClickListener(click);
        }
    }
}
