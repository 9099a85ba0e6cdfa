/*
 * Shows a list of DoctorBean items as item_home rows, each with an image, a title, a detail text
 * and a colour strip. The base adapter calls onCreateCustomerViewHolder to inflate a row and
 * onBindCustomerViewHolder to fill it. setContent reads the bean, builds the colour strip, loads
 * the image and sends row taps to the base adapter's mOnItemClickListener.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.bean.DoctorBean;

public class HomeAdapter extends AFinalRecyclerViewAdapter<DoctorBean> {
    public HomeAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent still supplies layout params.
        return new ExChangeViewHolder(m_Inflater.inflate(R.layout.item_home, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ExChangeViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ExChangeViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_study_img)
        ImageView ivStudyImg;
        @BindView(R.id.tv_study_title)
        TextView tvStudyTitle;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.view)
        View view;

        public ExChangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(DoctorBean bean, int position) {
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            tvStudyTitle.setText(bean.getTitle() + "" );
            String colour = bean.getColour().trim();
            try {
                // The strip fades from left to right, from the bean's colour (for example
                // "#3366FF") to white with alpha 0. Color.parseColor throws for a malformed
                // string, and the catch below handles that case.
                int[] colors = {Color.parseColor(colour),0x00ffffff};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                view.setBackgroundDrawable(gradientDrawable);
            }catch (Exception e){
                // If parseColor failed above, the background is cleared to transparent instead.
                view.setBackgroundColor(Color.TRANSPARENT);
            }

            // As with the title, a null detail shows as "null".
            tv.setText(bean.getDetail() + "" );
            // The bean's image value goes through NetUrlUtils.createPhotoUrl before
            // ImageUtils.getPic loads it into ivStudyImg, with the adapter's activity as context.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getImage()),ivStudyImg,m_Activity);
            // The listener is replaced on each bind, so a recycled row reports the position and
            // bean of its latest bind. Taps do nothing while no listener is set.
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
