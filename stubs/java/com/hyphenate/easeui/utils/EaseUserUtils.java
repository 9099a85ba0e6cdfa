// Stand-in for the EaseUI kit's com.hyphenate.easeui.utils.EaseUserUtils.
package com.hyphenate.easeui.utils;

import android.widget.TextView;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** The user's profile from EaseUI's profile provider, or null. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null || username == null ? null : provider.getUser(username);
    }

    /** Shows the provider's nickname for the user, else the user name. */
    public static void setUserNick(String username, TextView textView) {
        if (textView == null) {
            return;
        }
        EaseUser user = getUserInfo(username);
        if (user != null && user.getNickname() != null && !user.getNickname().isEmpty()) {
            textView.setText(user.getNickname());
        } else {
            textView.setText(username);
        }
    }
}
