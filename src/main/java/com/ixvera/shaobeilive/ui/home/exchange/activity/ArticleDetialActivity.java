/*
 * Fetches one exchange-space post by the "id" extra of the launching intent and shows it in a
 * WebView. initData sets the title and starts a form POST. On success, the content is unescaped
 * and placed under a header holding the escaped title and creation time. The result is wrapped in
 * a page that fits images to the screen width and then loaded. Tapped links do not navigate: their
 * type and id parameters choose which detail screen to open, and that may be another instance of
 * this activity.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.activity.ArticleActivity;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;

import java.io.IOException;

import okhttp3.Call;

public class ArticleDetialActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detial;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("文章详情");
        initWebViewClient();
        getDetialData();

    }

    private void getDetialData() {
        // This is null when the launcher put no "id" extra.
        String id = getIntent().getStringExtra("id");
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.INTERFLOW_DETAIL)
                .addParam("interflow_id", id)
                .form().post().build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        // If parsing gives null, nothing is loaded and no message is shown.
                        ExChangeSpaceBean bean = JSONUtils.jsonString2Bean(data, ExChangeSpaceBean.class);
                        if (bean != null) {
                            // Turns HTML entities back into markup so the post renders as HTML;
                            // for example, "&lt;p&gt;" becomes "<p>". Running the chain twice also
                            // restores text that was escaped twice. Trace for "&amp;lt;b&amp;gt;":
                            // the first pass gives "&lt;b&gt;", and the second pass gives "<b>".
                            String content = bean.getContent()
                                    .replace("&lt;", "<")
                                    .replace("&gt;", ">")
                                    .replace("&amp;", "&")
                                    .replace("&quot;", "\"")
                                    .replace("&lt;", "<")
                                    .replace("&gt;", ">")
                                    .replace("&amp;", "&")
                                    .replace("&quot;", "\"")
                                    ;

                            // Title and time are HTML-escaped so they show as plain text; a title
                            // "A<B" appears as written instead of opening a tag. String.valueOf
                            // turns null into "null". The outer content div opened here is closed
                            // after the body in the next statement.
                            String header = "<div class=\"content\" style=\"word-wrap:break-word;\"><div style=\"font-size: 16px; font-weight:bold;\">" + TextUtils.htmlEncode(String.valueOf(bean.getTitle())) + "</div>" +
                                    "<div style=\"font-size: 12px; color: #999999; height: 20px;\">"+TextUtils.htmlEncode(String.valueOf(bean.getCreate_time()))+"</div>";

                            String html = header + content + "</div>";
                            loadTextContent(html);

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server's message as a toast. No page is loaded.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }


    private void loadTextContent(String html) {
        String htmlData = getHtmlData(html);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With a null base URL, relative image or link paths in the content have nothing to
        // resolve against, so only absolute URLs load.
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8",null);

        webView.setWebViewClient(new WebViewClient(){

            // Every link tap lands here and returns true, so the WebView never navigates by
            // itself. The URL only decides which screen to open.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("TAG", url);
                String type = getUrlParam(url, "type");
                // The id is the text after the first "id=" up to the end of the URL; for example,
                // "x?type=2&id=15" gives "15". With no "id=", indexOf gives -1, so the id becomes
                // the URL without its first two characters.
                String id = url.substring(url.indexOf("id=") + 3, url.length());
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Types 1, 2 and 3 open ArticleActivity with "change" set to libray, study or
                // treat. Any other type, including "" for a missing one, reopens this activity as
                // "exchange".
                if ("1".equals(type)) {
                    bundle.putString("change", "libray");
                    //文章详情
                    MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
                }
                else if ("2".equals(type)){
                    //学习
                    bundle.putString("change", "study");

                    MyApplication.openActivity(mContext, ArticleActivity.class, bundle); }
                else if ("3".equals(type)) {
                    bundle.putString("change", "treat");

                    //诊治
                    MyApplication.openActivity(mContext, ArticleActivity.class, bundle);
                } else {
                    bundle.putString("change", "exchange");
                    //空间详情
                    MyApplication.openActivity(mContext, ArticleDetialActivity.class, bundle);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // Passes titles through to the default handling and adds no behavior of its own.
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

        };
        webView.setWebChromeClient(chromeClient);

    }

    /**
     * Wraps the body in a full page. Its viewport fixes the width to the device and turns off
     * zoom, and an img rule shrinks wide images to fit. Every inline style also gets a max-width
     * prefix, so style="width:800px" becomes style=" max-width: 100%;width:800px". A width later
     * in the same attribute still applies.
     */
    public static String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>" + bodyHTML.replace("style=\"", "style=\" max-width: 100%;") + "</body></html>";
    }

    /**
     * Returns the text after "key=" up to the next '?', '&', '#' or the end, and "" when the key
     * is absent. Trace for "a?type=3&id=9" with key "type": the match is at 2, so start is 7, the
     * scan stops at the '&' at 8, and the result is "3".
     */
    private static String getUrlParam(String url, String key) {
        int start = url.indexOf(key + "=");
        if (start < 0) {
            return "";
        }
        start += key.length() + 1;
        int end = start;
        while (end < url.length() && "?&#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return url.substring(start, end);
    }

    /**
     * Does nothing. The WebView clients are installed in loadTextContent.
     */
    private void initWebViewClient() {
    }
}
