/*
 * Sends debug and error messages to the Android log, all under the one fixed tag "LogUtils".
 */
package com.privaria.erp.emojiutils;

import android.util.Log;

/**
 * 简单日志输出。
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
