/*
 * Shows a short toast with the given text, using the given context.
 */
package com.privaria.erp.server.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class NToast {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
