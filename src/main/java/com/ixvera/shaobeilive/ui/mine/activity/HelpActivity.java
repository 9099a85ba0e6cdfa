/*
 * On creation it shows a loading dialog, posts a JSON-bodied request to the help endpoint, and
 * renders the returned string as HTML in tv_content. Each of the three callbacks dismisses the
 * dialog. A server error also shows its message. A network failure shows nothing and leaves the
 * view as laid out.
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

import java.io.IOException;

import okhttp3.Call;

/**
 * 用户帮助: the help text from the server, shown as HTML. Shares the about screen's layout.
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        // This layout is reused, so it must contain a TextView with id tv_content for the binding
        // to succeed.
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("用户帮助");
        // The dialog opens before the request, and every callback below closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_HELP)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The response body is parsed as HTML markup, so tags become styled text
                        // and are not shown literally.
                        tvContent.setText(Html.fromHtml(data));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure closes the dialog without a message, leaving the
                        // content view unchanged.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }
}
