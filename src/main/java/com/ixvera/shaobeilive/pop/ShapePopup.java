/*
 * Full-screen share sheet with four share buttons. Tapping one closes the popup, reports the
 * chosen type through onShareCallBack.onSuccess, then hands mShareInfoBean to the matching
 * CommonShareUtils method. init inflates the layout and binds the buttons through ButterKnife,
 * which also routes their clicks to onViewClicked. A tap on the rlyt_pop view dismisses the popup
 * with no callback. The type values passed to the callback are the four public constants.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.utils.CommonShareUtils;

public class ShapePopup extends PopupWindow {
    private View view;
    private ImageView ivCancel;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_cricle)
    TextView tvCricle;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_microblog)
    TextView tvMicroblog;

    //微信好友
    public static final int WXCHAT_TYPE = 0;
    //微信朋友圈
    public static final int WXCHAT_FRIEND_TYPE = 1;
    //QQ
    public static final int QQ_TYPE = 2;
    //微博
    public static final int WEIBO_TYPE = 3;

    /**
     * The same instance is given to both the callback and the share utility on every click.
     */
    private ShareInfoBean mShareInfoBean = new ShareInfoBean();


    private Activity mContext;
    /**
     * Called with no null check in onViewClicked, so it must be non-null by the time a share
     * button is tapped.
     */
    private onShareCallBack monShareCallBack;

    public ShapePopup(Activity context, onShareCallBack shareCallBack) {
        super(context);
        mContext = context;
        monShareCallBack = shareCallBack;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_shape, null);
        // Binding assigns the four buttons and routes their clicks to onViewClicked.
        ButterKnife.bind(this, view);
        setContentView(view);
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Same full-display sizing as the other popups: screen height plus the status bar and
        // navigation bar heights, drawn unclipped.
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        setClippingEnabled(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Tapping rlyt_pop closes the popup without calling any method of the callback.
        view.findViewById(R.id.rlyt_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each case dismisses first, then calls onSuccess with its type constant before the share
     * utility is invoked. The callback therefore runs before the share call is made. For example,
     * tv_qq reports QQ_TYPE, which is 2.
     */
    @OnClick({R.id.tv_microblog, R.id.tv_cricle, R.id.tv_qq, R.id.tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_microblog:
                dismiss();
                monShareCallBack.onSuccess(mShareInfoBean, WEIBO_TYPE);
                CommonShareUtils.getInstance().toShareWeiBo(mContext, mShareInfoBean);
                break;
            case R.id.tv_cricle:
                dismiss();
                monShareCallBack.onSuccess(mShareInfoBean, WXCHAT_FRIEND_TYPE);
                CommonShareUtils.getInstance().toShareWxCircle(mContext, mShareInfoBean);
                break;
            case R.id.tv_qq:
                dismiss();
                monShareCallBack.onSuccess(mShareInfoBean, QQ_TYPE);
                CommonShareUtils.getInstance().toShareQQFriend(mContext, mShareInfoBean);
                break;
            case R.id.tv_wx:
                dismiss();
                monShareCallBack.onSuccess(mShareInfoBean, WXCHAT_TYPE);
                CommonShareUtils.getInstance().toShareWxFriend(mContext, mShareInfoBean);
                break;
        }
    }

    public interface onShareCallBack {
        /**
         * type is one of WXCHAT_TYPE, WXCHAT_FRIEND_TYPE, QQ_TYPE or WEIBO_TYPE, which are 0 to 3.
         */
        void onSuccess(ShareInfoBean shareInfoBean, int type);

        void onCancel();

        void onFail();

    }


}
