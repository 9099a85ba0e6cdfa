// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), which no registry
// serves: the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
