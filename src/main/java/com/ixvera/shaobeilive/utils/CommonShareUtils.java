/*
 * Shares a ShareInfoBean to Weibo, QQ, WeChat friends or WeChat Moments through the Umeng share
 * SDK, either by direct call or from the bottom sheet that toShare shows. The four platform
 * methods use the same content rules. With title and url set, they share a link card whose
 * thumbnail is the bundled drawable, or a bitmap loaded from the icon when there is one. With only
 * the icon set, they share that image alone. Otherwise they show a toast. A single eagerly created
 * instance owns one Umeng callback for every share, and that callback tells the one registered
 * OnShareListener about success only.
 */
package com.ixvera.shaobeilive.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class CommonShareUtils {

    /**
     * Created when the class loads and shared by every caller, so they all share mOnShareListener
     * too.
     */
    private static CommonShareUtils instance = new CommonShareUtils();

    /**
     * Holds one listener at a time: each setOnShareListener call replaces the previous one, and
     * nothing here clears it.
     */
    private OnShareListener mOnShareListener;

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    private CommonShareUtils() {
    }


    public static CommonShareUtils getInstance() {
        return instance;
    }


    /**
     * One callback serves all four platforms and ignores the share_media argument, so the toasts
     * and the listener call are the same whichever platform finished.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("CommonShareUtils", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            LogUtils.e("CommonShareUtils", "onResult");
            ToastUtils.show(MyApplication.getContext(), "分享成功");
            // Only the success path reaches the listener; error and cancel just log and toast.
            if (null != mOnShareListener) {
                mOnShareListener.onShareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // If the throwable has no message, string concatenation logs it as onErrornull.
            LogUtils.e("CommonShareUtils", "onError" + throwable.getMessage());
            ToastUtils.show(MyApplication.getContext(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e("CommonShareUtils", "onCancel");
            ToastUtils.show(MyApplication.getContext(), "取消分享");
        }
    };

    /**
     * 分享　微博
     *
     * @param activity       上下文
     * @param mShareInfoBean 分享内容
     */
    public void toShareWeiBo(final Activity activity, ShareInfoBean mShareInfoBean) {

        // Passes if any one of the four fields is non-empty, but content is never put into a
        // share. So a bean with only content set gets past here and still ends at the toast
        // further down.
        if (!StringUtils.isEmpty(mShareInfoBean.getIcon()) || !StringUtils.isEmpty(mShareInfoBean.getContent())
                || !StringUtils.isEmpty(mShareInfoBean.getTitle())
                || !StringUtils.isEmpty(mShareInfoBean.getUrl())
        ) {

            // Title and url together build a link card, with the title used as both the card title
            // and its description.
            if (!StringUtils.isEmpty(mShareInfoBean.getTitle())
                    && !StringUtils.isEmpty(mShareInfoBean.getUrl())
            ) {
                // With no icon, the bundled ic_shaobei drawable is the thumbnail and the share
                // starts at once without any loading.
                if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    UMImage image = new UMImage(activity, R.drawable.ic_shaobei);
                    UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(umShareListener).share();
                } else {
                    // The icon path is turned into a full URL and loaded as a bitmap, with
                    // ic_shaobei also passed to the loader. The share starts only inside
                    // onResourceReady, so no share and no toast happen unless a bitmap is
                    // delivered.
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.drawable.ic_shaobei, activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            UMImage image = new UMImage(activity, resource);
                            UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(umShareListener).share();
                        }
                    });
                }

            } else {
                // When title or url is missing, the icon alone is shared as an image after it
                // loads; this loader call gets no fallback drawable.
                if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            UMImage image = new UMImage(activity, resource);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(image).setCallback(umShareListener).share();
                        }
                    });

                } else {
                    // Reached when title or url is missing and there is no icon, e.g. a bean with
                    // a title but an empty url and empty icon.
                    ToastUtils.show(activity, "网络波动，请稍后再试哟");
                }
            }
        } else {
            // Reached only when icon, content, title and url are all empty.
            ToastUtils.show(activity, "网络波动，请稍后再试哟");
        }


    }

    /**
     * 分享　QQ
     *
     * @param activity       上下文
     * @param mShareInfoBean 分享内容
     */
    public void toShareQQFriend(final Activity activity, ShareInfoBean mShareInfoBean) {

        // Same branching and content rules as toShareWeiBo, aimed at QQ.
        if (!StringUtils.isEmpty(mShareInfoBean.getIcon()) || !StringUtils.isEmpty(mShareInfoBean.getContent())
                || !StringUtils.isEmpty(mShareInfoBean.getTitle())
                || !StringUtils.isEmpty(mShareInfoBean.getUrl())
        ) {

            if (!StringUtils.isEmpty(mShareInfoBean.getTitle())
                    && !StringUtils.isEmpty(mShareInfoBean.getUrl())
            ) {
                if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    UMImage image = new UMImage(activity, R.drawable.ic_shaobei);
                    UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                    // Only this no-icon QQ branch posts the share through runOnUiThread. The
                    // bitmap branches below call share() straight from onResourceReady.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                        }
                    });


                } else {
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.drawable.ic_shaobei, activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            UMImage image = new UMImage(activity, resource);
                            UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                        }
                    });
                }

            } else {
                if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            UMImage image = new UMImage(activity, resource);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(umShareListener).share();
                        }
                    });

                } else {
                    ToastUtils.show(activity, "网络波动，请稍后再试哟");
                }
            }
        } else {
            ToastUtils.show(activity, "网络波动，请稍后再试哟");
        }


    }

    /**
     * 分享　微信
     *
     * @param activity       上下文
     * @param mShareInfoBean 分享内容
     */
    public void toShareWxFriend(final Activity activity, ShareInfoBean mShareInfoBean) {
        // Same branching and content rules as toShareWeiBo, aimed at WeChat friends.
        if (!StringUtils.isEmpty(mShareInfoBean.getIcon()) || !StringUtils.isEmpty(mShareInfoBean.getContent())
                || !StringUtils.isEmpty(mShareInfoBean.getTitle())
                || !StringUtils.isEmpty(mShareInfoBean.getUrl())
        ) {

            if (!StringUtils.isEmpty(mShareInfoBean.getTitle())
                    && !StringUtils.isEmpty(mShareInfoBean.getUrl())
            ) {
                if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    UMImage image = new UMImage(activity, R.drawable.ic_shaobei);
                    UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                } else {
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.drawable.ic_shaobei, activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            UMImage image = new UMImage(activity, resource);
                            UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                            // In both bitmap branches for WeChat friends, the share is posted with
                            // runOnUiThread. That call runs it at once if already on the UI
                            // thread, or else queues it there.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                                }
                            });

                        }
                    });
                }

            } else {
                if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            final UMImage umImage = new UMImage(activity, resource);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umImage).setCallback(umShareListener).share();
                                }
                            });

                        }
                    });

                } else {
                    ToastUtils.show(activity, "网络波动，请稍后再试哟");
                }
            }
        } else {
            ToastUtils.show(activity, "网络波动，请稍后再试哟");
        }


    }

    /**
     * 分享　朋友圈
     *
     * @param activity       上下文
     * @param mShareInfoBean 分享内容
     */
    public void toShareWxCircle(final Activity activity, ShareInfoBean mShareInfoBean) {
        // Same branching and content rules as toShareWeiBo, aimed at WeChat Moments, with no
        // runOnUiThread in any branch.
        if (!StringUtils.isEmpty(mShareInfoBean.getIcon()) || !StringUtils.isEmpty(mShareInfoBean.getContent())
                || !StringUtils.isEmpty(mShareInfoBean.getTitle())
                || !StringUtils.isEmpty(mShareInfoBean.getUrl())
        ) {

            if (!StringUtils.isEmpty(mShareInfoBean.getTitle())
                    && !StringUtils.isEmpty(mShareInfoBean.getUrl())
            ) {
                if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    UMImage image = new UMImage(activity, R.drawable.ic_shaobei);
                    UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                } else {
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.drawable.ic_shaobei, activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            UMImage image = new UMImage(activity, resource);
                            UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getTitle(), image);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                        }
                    });
                }

            } else {
                if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                    ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            UMImage image = new UMImage(activity, resource);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
                        }
                    });

                } else {
                    ToastUtils.show(activity, "网络波动，请稍后再试哟");
                }
            }
        } else {
            ToastUtils.show(activity, "网络波动，请稍后再试哟");
        }


    }


    /**
     * Shows the share sheet at the bottom of the screen and wires its five buttons. Each platform
     * button starts the share and dismisses the sheet at once, so the outcome, possibly after an
     * icon load, arrives later through umShareListener and not through the dialog.
     */
    public void toShare(final Activity activity, final ShareInfoBean mShareInfoBean) {
        DialogHelper.showBottomDialog(activity, R.layout.dialog_live_share, new InitView() {
            @Override
            public void initView(final AlertDialog dialog, View view) {
                // Cancel only closes the sheet and shows the same text the SDK cancel callback
                // shows; the SDK is never called and the listener is not told.
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.show(MyApplication.getContext(), "取消分享");
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.tv_cricle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getInstance() returns this same object, so the share runs on the shared
                        // callback and listener.
                        CommonShareUtils.getInstance().toShareWxCircle(activity, mShareInfoBean);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonShareUtils.getInstance().toShareWxFriend(activity, mShareInfoBean);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonShareUtils.getInstance().toShareQQFriend(activity, mShareInfoBean);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_microblog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonShareUtils.getInstance().toShareWeiBo(activity, mShareInfoBean);
                        dialog.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Implemented by callers that need to act once the SDK reports a share as successful; it is
     * registered through setOnShareListener and is never called on error or cancel.
     */
    public interface OnShareListener {
        void onShareSuccess();
    }
}
