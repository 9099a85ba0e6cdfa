// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), which no registry serves.
// Third-party sign-in (QQ, WeChat) is a service that is not part of this build, so a sign-in
// request always ends in onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 0,
                    new UnsupportedOperationException("third-party sign-in is not available"));
        }
    }
}
