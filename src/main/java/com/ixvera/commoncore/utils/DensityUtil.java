/*
 * Forwards dp-to-pixel conversion and screen width to ScreenUtils, so both give the same results
 * as there.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
