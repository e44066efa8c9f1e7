// Stand-in for the LogUtils logging library, which no registry serves: writes its arguments,
// joined by spaces, to android.util.Log under the tag "LogUtils".
package com.apkfuns.logutils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(Object... msg) {
        Log.d(TAG, TextUtils.join(" ", msg));
    }

    public static void e(Object... msg) {
        Log.e(TAG, TextUtils.join(" ", msg));
    }

    public static void v(Object... msg) {
        Log.v(TAG, TextUtils.join(" ", msg));
    }
}
