/*
 * Builds a full-screen popup whose text loads asynchronously. init inflates pop_agreement, wires
 * both buttons and sizes the window, then starts the POST for the agreement. Because of that
 * order, the text may arrive before or after the popup is shown. Each of the request's three
 * outcomes writes to tvContent: the parsed HTML, the server's message, or a fixed load-failure
 * text.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * First-run user agreement: shows the agreement text (AGREEMENT, its "content" as HTML) with
 * "agree" and "disagree" buttons; both dismiss before notifying the callback, which decides what
 * agreeing means.
 */
public class AgreementPop extends PopupWindow {
    private Activity mContext;
    /**
     * Kept as a field because init and the button listeners both use the inflated root.
     */
    private View view;
    /**
     * The only view the request result touches.
     */
    private TextView tvContent;
    private OnApplyCallback mOnApplyCallback;

    public AgreementPop(Activity context, OnApplyCallback onApplyCallback) {
        super(context);
        this.mContext = context;
        this.mOnApplyCallback = onApplyCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_agreement, null);
        tvContent = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnApplyCallback != null) mOnApplyCallback.cancel();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnApplyCallback != null) mOnApplyCallback.submit();
            }
        });
        this.setContentView(view);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Started last, after tvContent exists, because every callback writes to it.
        getAgreement();
    }

    private void getAgreement() {
        // The Activity is handed to enqueue together with the callback; the request has no body
        // beyond what post() adds.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.AGREEMENT)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // getNoteJson takes the "content" field of data, and Html.fromHtml turns
                        // its tags into styled text, not literal markup.
                        tvContent.setText(Html.fromHtml(JSONUtils.getNoteJson(data, "content")));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A business error shows the server's own message in place of the
                        // agreement.
                        tvContent.setText(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network-level failure shows a fixed text saying the agreement could
                        // not be loaded.
                        tvContent.setText("用户协议加载失败");
                    }
                });
    }

    /**
     * Either method is called after the popup is dismissed; what agreeing does is left entirely to
     * the implementer.
     */
    public interface OnApplyCallback {
        void cancel();

        void submit();
    }
}
