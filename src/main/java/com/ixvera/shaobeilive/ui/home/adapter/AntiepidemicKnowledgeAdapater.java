/*
 * Binds each AntiepidemicKnowledgeBean to a row with a title, a time text and an image, and passes
 * row clicks to the base adapter's mOnItemClickListener. The isHome flag picks which of the bean's
 * two time fields is shown. The image path goes through NetUrlUtils.createPhotoUrl to build a URL,
 * and ImageUtils.getPic then loads that URL into the row's ImageView.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.bean.AntiepidemicKnowledgeBean;

public class AntiepidemicKnowledgeAdapater extends AFinalRecyclerViewAdapter<AntiepidemicKnowledgeBean> {
    /**
     * Defaults to false, so create_time is shown unless setHome(true) is called; rows already
     * bound keep their old text until they are bound again.
     */
    private boolean isHome = false;

    public void setHome(boolean home) {
        isHome = home;
    }

    public AntiepidemicKnowledgeAdapater(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_antiepidemic_knowledge, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        ((ViewHolder) baseRecyclerViewHolder).setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tvTitle;
        TextView tvTime;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            imageView = itemView.findViewById(R.id.iv_health);
        }

        public void setData(final int position, final AntiepidemicKnowledgeBean item) {
            // Prefixing an empty string turns the value into text for setText; a null title
            // appears as the word null.
            tvTitle.setText("" + item.getTitle());
            if (isHome){
                tvTime.setText(""+item.getCreate_time_text());
            }else{
                tvTime.setText(""+item.getCreate_time());
            }

            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getImage()), imageView, m_Context);

            // A new listener replaces the one from the row's previous item on every bind; the null
            // check runs at click time, so a listener set after binding still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
