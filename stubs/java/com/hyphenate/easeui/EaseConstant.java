// Stand-in for the project-modified EaseUI kit's com.hyphenate.easeui.EaseConstant (chat constants
// and the logged-in user's profile, shared with the app).
package com.hyphenate.easeui;

import com.hyphenate.easeui.model.FriendBean;
import com.ixvera.shaobeilive.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    /** Argument keys of EaseChatFragment (the app's EmChatActivity passes the same ones). */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";

    // The logged-in user's profile, set by the app at login and start.
    public static String chatHeadUrl = "";
    public static String userId = "";
    public static String userName = "";
    public static String token = "";

    /** The friend list last loaded by the app, grouped by initial. */
    public static List<FriendBean> friendBeans = new ArrayList<>();

    /** A full photo address: a relative path gets the app's photo host in front. */
    public static String createPhotoUrl(String url) {
        return NetUrlUtils.createPhotoUrl(url);
    }
}
