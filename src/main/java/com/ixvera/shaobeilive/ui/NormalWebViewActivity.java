/*
 * Shows a web page or an HTML string in a progress web view, set up from the extras that
 * startWithData puts in the launch intent. Page JavaScript can call the "android" bridge to close
 * the screen or to open the photo picker. The picker result comes back through onActivityResult,
 * which uploads the first picked image. The url returned by the upload is passed back into the
 * page with androidToJs. mSelectList carries the selection from the picker to the upload and is
 * cleared after a successful upload and on destroy.
 */
package com.ixvera.shaobeilive.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NormalWebViewActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.webVi_message_details)
    TopProgressWebView webViMessageDetails;
    @BindView(R.id.view_title)
    View view_title;
    private String strUrl;
    private String strTitle;
    private boolean isShowTitle = true;
    private boolean isHtmlText = false;
    private boolean isShowBar = false;
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * The same string is a URL, or raw HTML content when isHtmlText is true. initData reads the
     * three flags back with defaults of true, false and false.
     */
    public static void startWithData(Context context, String strUrl, String title, boolean isShowTitle, boolean isHtmlText, boolean isShowBar) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", strUrl);
        intent.putExtra("title", title);
        intent.putExtra("isShowTitle", isShowTitle);
        intent.putExtra("isHtmlText", isHtmlText);
        intent.putExtra("isShowBar", isShowBar);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("详情");
        strUrl = getIntent().getStringExtra("url");
        strTitle = getIntent().getStringExtra("title");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        isHtmlText = getIntent().getBooleanExtra("isHtmlText", false);
        isShowBar = getIntent().getBooleanExtra("isShowBar", false);
        webViMessageDetails.setShowBar(isShowBar);
        if (isShowTitle) {
            view_title.setVisibility(View.VISIBLE);
            centerTitle.setText("" + strTitle);
        } else {
            view_title.setVisibility(View.GONE);
        }
        if (!isHtmlText) {
            webViMessageDetails.loadUrl(strUrl);
        } else {
            webViMessageDetails.loadTextContent(strUrl);
        }
        // Registered under the name "android", so page scripts call android.finish() and
        // android.showPicture().
        webViMessageDetails.mWebView.addJavascriptInterface(new JavaScriptInterface(mContext), "android");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_webview;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return early, and of the request codes only CHOOSE_REQUEST is handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                mSelectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is uploaded, even when several are returned.
                if (mSelectList.size() > 0) {
                    uploadImage(mSelectList.get(0));
                }
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param media
     */
    private void uploadImage(LocalMedia media) {
        // Uploads the compressed copy that the picker produced, taken from getCompressPath.
        File file = new File(media.getCompressPath());
        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("上传失败！");
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Data that does not parse to a string is treated as a failed upload.
                        // Otherwise, the url field of the same data is pushed into the page.
                        String photo = JSONUtils.jsonString2Bean(data, String.class);
                        if (null == photo) {
                            toast("上传失败！");
                            return;
                        }
                        String url = JSONUtils.getNoteJson(data, "url");
                        webViMessageDetails.androidToJs(url);
                        mSelectList.clear();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSelectList.clear();
    }

    private class JavaScriptInterface {
        private Activity mContext;

        public JavaScriptInterface(Activity context) {
            this.mContext = context;
        }

        //定义JS需要调用的方法,被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
            public void finish() {
            mContext.finish();
        }

        //定义JS需要调用的方法,被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void showPicture() {
            // Passes the current selection to the picker under CHOOSE_REQUEST, so the chosen image
            // arrives in onActivityResult.
            PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
        }
    }
}
