/*
 * Keeps a static list of activities, each added at most once by addOneActivity. clear finishes
 * every listed activity that is not already finishing and then empties the list.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities registered here are finished together by clear().
 */
public class ActivityManagerUtils {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addOneActivity(Activity activity) {
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void clear() {
        // The loop walks a copy, so it does not depend on the list staying unchanged while
        // activities finish.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }
}
