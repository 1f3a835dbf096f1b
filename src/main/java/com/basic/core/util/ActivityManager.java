/*
 * Singleton registry of activities kept in a weak set, so a registered activity can still be
 * garbage collected. closeAllActivity finishes every one still referenced and then empties the
 * set.
 */
package com.basic.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the registered activities (weakly) so they can all be closed at once.
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static ActivityManager getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void closeAllActivity() {
        // Loops over a copy so the set can change while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
