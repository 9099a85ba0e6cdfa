/*
 * Shows academic exchange posts as RecyclerView rows, each with author avatar, name, hospital and
 * division, title, a text preview of the HTML body, time and view count. Tapping a row opens
 * ArticleActivity with a Bundle marking the source as exchange and carrying the post id.
 * setContent runs on every bind and replaces the row listener each time, so a recycled row opens
 * the post it currently shows.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeBean;

/**
 * 圆桌学术交流适配器
 */
public class ExChangeAdapter extends AFinalRecyclerViewAdapter<ExChangeBean> {

    public ExChangeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ExChangeViewHolder(m_Inflater.inflate(R.layout.item_exchange, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ExChangeViewHolder exchangeViewHolder = (ExChangeViewHolder) holder;
        exchangeViewHolder.setContent(getItem(position), position);
    }

    protected class ExChangeViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_doctor)
        CircleImageView ivDoctor;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_watch)
        TextView tvWatch;

        public ExChangeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final ExChangeBean bean, int poistion) {
            // Prefixing "" converts the value to a String; a null nickname appears as "null".
            tvName.setText("" + bean.getNickname());
            // Hospital and division are joined by two spaces, for example "City Hospital
            // Surgery".
            tvHospital.setText(bean.getHospital() + "  " + bean.getDivision());
            tvTitle.setText("" + bean.getTitle());
            String content = bean.getContent() == null ? "" : bean.getContent();
            // The HTML is decoded once to plain text, and the object-replacement characters left
            // by images are dropped. It is then parsed again, so entities that were escaped twice
            // are turned into display text. A null content is treated as empty.
            String  converSpanned = Html.fromHtml(content).toString().replace("\uFFFC", "");
            tvDescribe.setText(Html.fromHtml(converSpanned));
            tvTime.setText("" + bean.getCreate_time());
            tvWatch.setText("" + bean.getView_size());
            // createPhotoUrl builds the avatar URL, and the ic_conference resource is passed on to
            // ImageUtils.getPic along with the CircleImageView.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivDoctor, m_Activity, R.mipmap.ic_conference);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // ArticleActivity receives the fixed marker "exchange" under "change", and the
                    // post id as a string under "id".
                    bundle.putString("change", "exchange");
                    bundle.putString("id", "" + bean.getId());
                    MyApplication.openActivity(m_Activity, ArticleActivity.class, bundle);
                }
            });
        }
    }


}
