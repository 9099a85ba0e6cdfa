package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;

/**
 * Detail page in a WebView: the extra "data_key" is either an address (http...), which is
 * loaded, or HTML content, which is shown; "title" is the bar's title.
 */
public class DetailsActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        initTitle(StringUtils.isEmpty(title) ? "详情" : title);
        webView.setWebViewClient(new WebViewClient());
        String content = getIntent().getStringExtra("data_key");
        if (content == null) {
            content = "";
        }
        if (content.startsWith("http")) {
            webView.loadUrl(BaseOkHttpClient.mapUrl(content));
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

}
