/*
 * Holds one shared instance whose list records each activity once through addActivity.
 * finishAllActivity finishes each listed activity that is not already finishing and then empties
 * the list, so later additions start from nothing.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities added to it, to finish them all at once.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Activities already finishing are skipped, so finish is not called on them a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
