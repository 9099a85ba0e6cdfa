/*
 * Shows a list of ArticleBean entries, one item_article row each, and opens ArticleActivity for
 * the tapped entry. The base adapter creates a holder for each row and then asks it to fill itself
 * from the item at a position. The holder gets its views through ButterKnife and uses the
 * adapter's m_Activity when a row is tapped.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.mine.bean.ArticleBean;

public class ArticleAdapter extends AFinalRecyclerViewAdapter<ArticleBean> {

    public ArticleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(m_Inflater.inflate(R.layout.item_article, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ArticleViewHolder articleViewHolder = (ArticleViewHolder)holder;

        articleViewHolder.setContent(getItem(position),position);



    }

    /**
     * The class is non-static so that setContent can reach the adapter's m_Activity when it builds
     * the click handler.
     */
    protected class ArticleViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.tv_original)
        TextView tvOriginal;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }


        private void setContent(ArticleBean bean,int position){
            // Concatenating with an empty string turns each value into text, so a null title would
            // show as "null".
            tvTitle.setText(""+bean.getTitle());

            // strip object replacement characters left by embedded images
            String content = Html.fromHtml(bean.getContent()).toString();
            String preview = content.replace("\uFFFC", "");
            // The preview comes from Html.fromHtml(...).toString(), which keeps only the plain
            // text, so tags and formatting never reach the row.
            tvDescribe.setText(preview);

            tvTime.setText(""+bean.getCreate_time());
            tvPerson.setText(""+bean.getView_size());

            // Each bind replaces the previous listener, so a recycled row always opens the article
            // it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The extras carry a fixed "change" value and the id as a string under "id",
                    // and ArticleActivity has to read them with the same keys and types.
                    bundle.putString("change","health");
                    bundle.putString("id",""+bean.getId());
                    MyApplication.openActivity(m_Activity, ArticleActivity.class,bundle);
                }
            });
        }
    }
}
