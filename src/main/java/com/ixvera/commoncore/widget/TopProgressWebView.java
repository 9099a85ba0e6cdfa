/*
 * Stacks a horizontal progress bar above a WebView in a vertical layout. The chrome client mirrors
 * page load progress into the bar and hides it at 100, or whenever setShowBar turned it off. HTML
 * fragments load with no base address, and androidToJs calls a page function with an escaped
 * string argument.
 */
package com.ixvera.commoncore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvera.shaobeilive.http.BaseOkHttpClient;

/**
 * A WebView with a thin loading bar on top. Pages open inside it; addresses go through
 * BaseOkHttpClient.mapUrl.
 */
public class TopProgressWebView extends LinearLayout {

    public WebView mWebView;
    private final ProgressBar mBar;
    /**
     * This flag and the current progress together decide the bar's visibility.
     */
    private boolean mShowBar = true;

    public TopProgressWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public TopProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBar.setMax(100);
        // The bar is 3 dp tall, converted with the display density; for example, density 3 gives 9
        // px.
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));
        mWebView = new WebView(context);
        // Height 0 with weight 1 lets the WebView fill all the space left below the bar.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBar.setProgress(newProgress);
                // The bar is visible only while the bar is enabled and loading is below 100.
                mBar.setVisibility(mShowBar && newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setShowBar(boolean showBar) {
        mShowBar = showBar;
        // The same rule is applied at once, so enabling the bar mid-load shows it without waiting
        // for the next progress update.
        mBar.setVisibility(showBar && mBar.getProgress() < 100 ? View.VISIBLE : View.GONE);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(BaseOkHttpClient.mapUrl(url));
    }

    /** Shows an HTML fragment. */
    public void loadTextContent(String html) {
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Hands a value to the page's androidToJs(value) function. */
    public void androidToJs(String value) {
        // Backslashes are escaped first, so the escapes added later for quotes and line breaks are
        // not doubled; for example, it's becomes it\'s inside the single-quoted literal. Null is
        // sent as empty text.
        String arg = value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // The script runs asynchronously, and the null callback discards its result.
        mWebView.evaluateJavascript("androidToJs('" + arg + "')", null);
    }
}
