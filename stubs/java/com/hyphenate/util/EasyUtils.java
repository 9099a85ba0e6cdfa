// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.util.EasyUtils.
package com.hyphenate.util;

public class EasyUtils {
    /** The conference member name of a user: "appKey_username". */
    public static String getMediaRequestUid(String appKey, String username) {
        return appKey + "_" + username;
    }
}
