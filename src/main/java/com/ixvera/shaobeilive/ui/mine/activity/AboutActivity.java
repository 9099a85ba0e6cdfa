/*
 * Shows the about page. On start it opens a loading dialog, posts to the about endpoint and
 * renders the returned text as HTML in a single TextView, with images resolved through
 * URLImageParser. The success, error and failure callbacks each dismiss the dialog.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.widget.URLImageParser;

import java.io.IOException;

import okhttp3.Call;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("关于我们");
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ABOUT)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The HTML is read from msg, not from data; Html.fromHtml asks the
                        // URLImageParser for each img tag, and the parser is given the TextView
                        // and the context.
                        tvContent.setText(Html.fromHtml(msg, new URLImageParser(tvContent, mContext), null));


                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only closes the dialog; no message is shown.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
