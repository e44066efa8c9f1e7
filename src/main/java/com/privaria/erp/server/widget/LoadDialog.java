package com.privaria.erp.server.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载对话框，静态关闭
 */
public class LoadDialog extends Dialog {

    private static LoadDialog loadDialog;

    private LoadDialog(Context context) {
        super(context);
    }

    /**
     * 关闭正在显示的加载框
     */
    public static void dismiss(Context context) {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = null;
    }
}
