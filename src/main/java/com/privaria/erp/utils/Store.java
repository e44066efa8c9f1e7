/*
 * Reads the app's current UI language from the resource configuration, as a lower-case code such
 * as "zh" or "en".
 */
package com.privaria.erp.utils;

import android.content.Context;

/**
 * 本地设置
 */
public class Store {

    /**
     * 当前语言，如"zh"
     */
    public static String getLanguageLocal(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
