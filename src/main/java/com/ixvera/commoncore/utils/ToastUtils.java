/*
 * Shows a short toast and skips a null context or an empty message. The application context is
 * used, so the toast keeps no reference to the calling activity.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null || StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
