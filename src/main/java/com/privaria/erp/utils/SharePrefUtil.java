package com.privaria.erp.utils;

import android.content.Context;

/**
 * The logged-in user's data and settings, kept in the "config" preferences file.
 */
public class SharePrefUtil {

    private static final String SP_NAME = "config";

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
