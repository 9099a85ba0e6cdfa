package com.ixvera.shaobeilive.ui.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.bean.VideoBean;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDetailBean;

import java.io.Serializable;

/**
 * The "内容简介" tab of the live screens: shows the HTML content of the bean stored in the
 * arguments under "data_key", a LiveDetailBean from the live detail screens or a LiveVideoBean
 * from LiveVideoActivity.
 */
public class ContentFragment extends LazyBaseFragments {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_content, null);
    }

    @Override
    public void initView() {
        Serializable data = getArguments() == null ? null : getArguments().getSerializable("data_key");
        String content = null;
        if (data instanceof LiveDetailBean) {
            content = ((LiveDetailBean) data).getContent();
        } else if (data instanceof VideoBean) {
            content = ((VideoBean) data).getContent();
        }
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.loadDataWithBaseURL(null, ArticleActivity.getHtmlData(content == null ? "" : content),
                "text/html", "utf-8", null);
    }

    @Override
    public void initData() {

    }
}
