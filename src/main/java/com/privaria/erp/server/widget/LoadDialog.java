package com.privaria.erp.server.widget;

import android.content.Context;

/**
 * 加载对话框：应用里没有地方打开它，关闭时无事可做
 */
public class LoadDialog {

    /**
     * 关闭正在显示的加载框
     */
    public static void dismiss(Context context) {
    }
}
