/*
 * Keeps the open activities in creation order. BaseActivity adds each one in onCreate and removes
 * it in onDestroy, which lets callers reach the screen below the top one or finish all of them at
 * once.
 */
package com.dorbelor.doctor.app;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public class AppManager {

    private static AppManager instance;
    /**
     * Newest activity is last.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity preActivity() {
        int size = activityStack.size();
        // Second from the end is the screen under the newest one. Example: with A, B, C open, size
        // is 3, index 1 gives B. With fewer than two open it returns null.
        return size < 2 ? null : activityStack.get(size - 2);
    }

    public void AppExit(Context context, Boolean isBackground) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Clearing lets a later onDestroy call removeActivity on an empty stack, where the remove
        // simply finds nothing.
        activityStack.clear();
    }
}
