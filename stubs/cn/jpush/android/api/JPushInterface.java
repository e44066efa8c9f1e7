// Stand-in for the push service's client (JPush): start-up and stopping/resuming push; no messages arrive.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Whether push is stopped, as the last stopPush/resumePush left it. */
    public static boolean pushStopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }
}
