/*
 * Starts a QQ or WeChat login through Umeng's getPlatformInfo on one shared instance and reports
 * the outcome only as a toast from one shared callback. The user data map passed to onComplete is
 * neither read nor stored, so these methods give callers no profile data and no success signal.
 */
package com.ixvera.shaobeilive.utils;

import android.app.Activity;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class CommonThirdLoginUtils {

    private static CommonThirdLoginUtils instance = new CommonThirdLoginUtils();

    private CommonThirdLoginUtils() {
    }


    public static CommonThirdLoginUtils getInstance() {
        return instance;
    }

    /**
     * Package-private and shared by both login methods. Its callbacks ignore platform, action and
     * data, so QQ and WeChat produce the same toasts.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtils.show(MyApplication.getContext(), "成功了");
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.show(MyApplication.getContext(), "失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show(MyApplication.getContext(), "取消了");
        }
    };

    /**
     * qq登录
     */
    public void qqLogin(final Activity activity) {
        // The activity is passed both to UMShareAPI.get and as the caller of the request; the
        // result comes back only through authListener.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, authListener);

    }

    /**
     * 微信登录
     */
    public void wxLogin(final Activity activity) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);

    }


}
