/*
 * Lists MyArticleBean articles in item_my_article rows with title, a plain-text preview of the
 * HTML content, creation time and view count, and opens ArticleActivity for the tapped article.
 * The base adapter inflates rows through onCreateCustomerViewHolder and fills them through
 * onBindCustomerViewHolder, which passes the item at that position to
 * ExChangeViewHolder.setContent. Every bind sets a new click listener, so a recycled row always
 * opens the article it was bound to last.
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
import com.ixvera.shaobeilive.ui.mine.bean.MyArticleBean;

public class MyArticleAdapter extends AFinalRecyclerViewAdapter<MyArticleBean> {

    public MyArticleAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new ExChangeViewHolder(m_Inflater.inflate(R.layout.item_my_article, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewholder, int position) {
        // Safe only because onCreateCustomerViewHolder here creates no other holder type.
        ExChangeViewHolder holder = (ExChangeViewHolder) viewholder;
        holder.setContent(getItem(position), position);
    }

    protected class ExChangeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_person)
        TextView tvPerson;

        public ExChangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MyArticleBean bean, int position) {
            // A null title shows as the text "null", since the value is joined to "".
            tvTitle.setText("" + bean.getTitle());
            // The content is parsed as HTML once to plain text so the image placeholder
            // characters can be removed, and that text is shown as is.
            String describe = Html.fromHtml(bean.getContent()).toString();
            // strip object replacement characters left where images were
            String preview = describe.replace("\uFFFC","");
            // The flattened text is displayed directly, keeping decoded characters and line breaks.
            tvDescribe.setText(preview);
            tvTime.setText("" + bean.getCreate_time());
            // The view count from getView_size goes into the tv_person field.
            tvPerson.setText("" + bean.getView_size());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article id goes in as a string under "id", with "change" set to
                    // "exchange"; the adapter's m_Activity is the context the new screen starts
                    // from.
                    Bundle bundle=new Bundle();
                    bundle.putString("id",""+bean.getId());
                    bundle.putString("change","exchange");
                    MyApplication.openActivity(m_Activity, ArticleActivity.class,bundle);
                }
            });
        }
    }
}
