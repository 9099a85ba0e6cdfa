/*
 * Shows EssayBean items in item_my_article rows. Each bind turns the article's HTML content into a
 * plain preview and fills the text views. It also installs a click listener that opens
 * ArticleActivity for that item, passing its kind and id.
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
import com.ixvera.shaobeilive.ui.mine.bean.EssayBean;

/**
 * Collected articles: title, a text-only preview, time and views. A tap opens the article with
 * request code 0x79 (121), the one CollectFragment reloads on.
 */
public class EssayAdapter extends AFinalRecyclerViewAdapter<EssayBean> {

    public EssayAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new EssayViewHolder(m_Inflater.inflate(R.layout.item_my_article, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((EssayViewHolder) holder).setContent(getItem(position));
    }

    protected class EssayViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_person)
        TextView tvPerson;

        public EssayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(EssayBean bean) {
            // Prefixing "" turns a null field into the text "null" rather than passing null to
            // setText.
            tvTitle.setText("" + bean.getTitle());
            // U+FFFC stands in for each embedded image; dropping it keeps the preview to text.
            String describe = Html.fromHtml("" + bean.getContent()).toString().replace("\uFFFC", "");
            // Html.fromHtml drops the tags and decodes entities, so "<b>a &amp; b</b>" previews as
            // "a & b".
            tvDescribe.setText(describe);
            tvTime.setText("" + bean.getCreate_time());
            // view_size is an int, so the "" prefix is needed; setText with a bare int would look
            // it up as a string resource id.
            tvPerson.setText("" + bean.getView_size());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // ArticleActivity receives the kind under "change" and the id as a String,
                    // built from the int id by the "" prefix.
                    bundle.putString("change", bean.getChange());
                    bundle.putString("id", "" + bean.getId());
                    MyApplication.openActivityForResult(m_Activity, ArticleActivity.class, bundle, 0x79);
                }
            });
        }
    }
}
