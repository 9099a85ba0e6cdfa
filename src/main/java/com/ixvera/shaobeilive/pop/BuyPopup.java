/*
 * Builds and shows a centered purchase dialog for one item, fetches its prices and the user's
 * balances, and reports the chosen payment code and matching price to a listener. initPopWindow
 * inflates and binds the layout, starts the POST request and creates the PopupWindow, so it must
 * run before showPopWindow, setIntegral or dismiss. The four payment rows share mBuyType and four
 * check icons: each row clears all the icons through onRefresh and then marks its own. The network
 * callback fills the labels later and may switch mBuyType to a top-up code.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;

import java.io.IOException;

import okhttp3.Call;

/***
 * 购买直播
 */
public class BuyPopup {

    /**
     * Created lazily by getInstance and cleared by onDestory. While it is set, getInstance returns
     * it whatever Activity is passed, so the popup keeps the first Activity it was built with.
     */
    private static BuyPopup mInstance;

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.mOnSureClickListener = onSureClickListener;
    }

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_buy_integral)
    TextView tvBuyIntegral;
    @BindView(R.id.tv_indate)
    TextView tvIndate;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rllt_banlance)
    RelativeLayout rlltBanlance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.rllt_integral)
    RelativeLayout rlltIntegral;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.rllt_weixin)
    RelativeLayout rlltWeixin;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rllt_zfb)
    RelativeLayout rlltZfb;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private PopupWindow mPopupWindow;
    private Activity mContext;
    /**
     * Payment code sent to the listener. The balance row sets "ye", the points row "jf", and the
     * other two rows "wx" and "al". The code becomes "to_money" or "to_score" when the chosen
     * balance is empty or zero.
     */
    private String mBuyType = "ye";
    /**
     * Raw strings from the response fields money and score. Zero is matched only as the exact
     * texts "0.00" and "0", so a money value of "0" counts as a usable balance.
     */
    private String mMoney;
    private String mScore;
    /**
     * Price strings read from the response, using video_ or live_ keys depending on type. They
     * stay empty until the request succeeds and are then sent with the submit callback.
     */
    String video_monery = "";
    String video_scort = "";


    public BuyPopup(Activity context) {
        this.mContext = context;
    }

    public static synchronized BuyPopup getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new BuyPopup(context);
        }
        return mInstance;
    }

    private OnSureClickListener mOnSureClickListener;

    public void showPopWindow(View view) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.7f;
        window.setAttributes(attributes);

        mPopupWindow.setAnimationStyle(R.style.pop_animation_center);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * A type of 1 picks the video title and URL, and any other value picks the live ones. The
     * request starts before mPopupWindow exists, and its callback touches only the bound views.
     */
    public void initPopWindow(int id, final int type) {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_buy, null);
        ButterKnife.bind(this, view);
        if (type == 1) {
            tvTitle.setText("购买视频");
        } else {
            tvTitle.setText("购买直播");
        }
        getBuyData(id, type);
        // The balance row starts marked, which matches the initial mBuyType of "ye".
        ivSelect.setImageResource(R.mipmap.ic_pitch_on);
        rlltBanlance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                mBuyType = "ye";
                ivSelect.setImageResource(R.mipmap.ic_pitch_on);
                // Example: with mMoney "12.50" the code stays "ye" and the button shows the
                // buy-now label. With "0.00" or an empty value the code becomes "to_money" and the
                // button shows the recharge label.
                if (!StringUtils.isEmpty(mMoney) && !"0.00".equals(mMoney)) {
                    tvSubmit.setText("立即购买");
                } else {
                    mBuyType = "to_money";
                    tvSubmit.setText("充值购买");
                }
            }
        });
        rlltIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                mBuyType = "jf";
                ivIntegral.setImageResource(R.mipmap.ic_pitch_on);
                if (!StringUtils.isEmpty(mScore) && !"0".equals(mScore)) {
                    tvSubmit.setText("立即购买");
                } else {
                    mBuyType = "to_score";
                    tvSubmit.setText("充值购买");
                }
            }
        });
        rlltWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onRefresh();
                mBuyType = "wx";
                ivWx.setImageResource(R.mipmap.ic_pitch_on);
                tvSubmit.setText("立即购买");
            }
        });
        rlltZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                mBuyType = "al";
                ivZfb.setImageResource(R.mipmap.ic_pitch_on);
                tvSubmit.setText("立即购买");
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before the listener runs. Only "jf"
                // sends the points price. Every other code, "to_score" included, sends the money
                // price, which is still empty if the request has not succeeded.
                dismiss();
                if (mOnSureClickListener != null) {
                    if ("jf".equals(mBuyType)) {
                        mOnSureClickListener.onSureClick(mBuyType, video_scort);
                    } else {
                        mOnSureClickListener.onSureClick(mBuyType, video_monery);
                    }
                }
            }
        });
        // The width is the screen width minus 35dp. The popup is neither focusable nor
        // outside-touchable, so touches outside it do not close it, while the cancel icon and the
        // submit button do.
        mPopupWindow = new PopupWindow(view, DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 35), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1.0f;
                window.setAttributes(attributes);
            }
        });
    }

    /**
     * Posts the item id as a form field. onError and onFailure do nothing, so after a failure the
     * labels keep their layout text and the prices stay empty.
     */
    private void getBuyData(int id, final int type) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (type == 1) {
            builder.url(NetUrlUtils.VIDEO_POP);
        } else {
            builder.url(NetUrlUtils.LIVE_POP);
        }
        builder.addParam("id", id)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(String msg, String o, String token) {
                        if (type == 1) {
                            video_monery = JSONUtils.getNoteJson(o, "video_monery");
                            video_scort = JSONUtils.getNoteJson(o, "video_scort");
                        } else {
                            video_monery = JSONUtils.getNoteJson(o, "live_monery");
                            video_scort = JSONUtils.getNoteJson(o, "live_scort");
                        }
                        mMoney = JSONUtils.getNoteJson(o, "money");
                        mScore = JSONUtils.getNoteJson(o, "score");
                        // Example: money "9.90" and points "100" give 9.90元/100积分. If only one
                        // price is present, only that one is shown. If neither is present, the
                        // label is left unchanged.
                        if (!StringUtils.isEmpty(video_monery) && !StringUtils.isEmpty(video_scort)) {
                            tvBuyIntegral.setText(video_monery + "元/" + video_scort + "积分");
                        } else if (StringUtils.isEmpty(video_monery) && !StringUtils.isEmpty(video_scort)) {
                            tvBuyIntegral.setText(video_scort + "积分");
                        } else if (!StringUtils.isEmpty(video_monery) && StringUtils.isEmpty(video_scort)) {
                            tvBuyIntegral.setText(video_monery + "元");
                        }

                        if (!StringUtils.isEmpty(mMoney) && !"0.00".equals(mMoney)) {
                            tvBalance.setText("(余额" + mMoney + "元)");
                        } else if ("0.00".equals(mMoney)) {
                            tvBalance.setTextColor(mContext.getResources().getColor(R.color.color_65aff1));
                            tvBalance.setText("(余额" + mMoney + "元)");
                            mBuyType = "to_money";
                            tvSubmit.setText("充值购买");
                        }
                        if (!StringUtils.isEmpty(mScore) && !"0".equals(mScore)) {
                            tvIntegral.setText("(余额" + mScore + "积分)");
                        } else if ("0".equals(mScore)) {
                            tvIntegral.setTextColor(mContext.getResources().getColor(R.color.color_65aff1));
                            tvIntegral.setText("(余额" + mScore + "积分)");
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Sets all four check icons to the unmarked image, and every row click calls this before
     * marking its own icon.
     */
    private void onRefresh() {
        ivSelect.setImageResource(R.mipmap.ic_no_pith_on);
        ivIntegral.setImageResource(R.mipmap.ic_no_pith_on);
        ivWx.setImageResource(R.mipmap.ic_no_pith_on);
        ivZfb.setImageResource(R.mipmap.ic_no_pith_on);
    }

    /**
     * Prefixing an empty string turns null into the text null. A response that arrives after this
     * call replaces the text.
     */
    public void setIntegral(String s) {
        tvBuyIntegral.setText("" + s);
    }


    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Dismisses a showing popup and drops the static reference; the popup and its views stay
     * usable through existing references.
     */
    public void onDestory() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Only the payment code is reset. The icons, labels and prices of an instance still
        // referenced elsewhere keep their values.
        mBuyType = "ye";
        mInstance = null;
    }

    /**
     * buyType is one of the mBuyType codes, and buyIntegral is the price string chosen at submit
     * time.
     */
    public interface OnSureClickListener {
        void onSureClick(String buyType, String buyIntegral);
    }

}
