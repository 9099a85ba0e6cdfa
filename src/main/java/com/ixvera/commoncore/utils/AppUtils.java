/*
 * Reads this app's own package record for its version name and code, and checks whether another
 * package is installed. A lookup that throws NameNotFoundException gives false, an empty name or
 * 0.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean checkAppInstalled(Context context, String pkg) {
        try {
            // Flags 0 asks only for the basic record, which is discarded; reaching this line
            // without an exception is the answer.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVerName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        // A failed lookup gives 0 rather than a real version code.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
