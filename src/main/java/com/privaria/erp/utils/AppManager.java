/*
 * Tracks open activities on one static stack, reached through a singleton made on first use.
 */
package com.privaria.erp.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录打开的Activity（BaseActivity创建时加入、销毁时移除），用于一次关闭多个页面
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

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

    /**
     * 关闭栈底（最先打开的页面）以外的所有Activity
     */
    public void finishOtherActivity() {
        // Walks from the top down to index 1, so index 0 stays; with three activities, indices 2
        // and 1 are finished, and since finish only requests closing, the stack is not changed
        // during the loop.
        for (int i = activityStack.size() - 1; i > 0; i--) {
            activityStack.get(i).finish();
        }
    }
}
