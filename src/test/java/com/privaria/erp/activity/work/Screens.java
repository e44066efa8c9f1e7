package com.privaria.erp.activity.work;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.utils.SharePrefUtil;

import org.robolectric.RuntimeEnvironment;

/** What the customer, visit and order tests do as the user: log in, read a screen, tap a row or a dialog button. */
public final class Screens {

    private Screens() {
    }

    /** The user as login keeps it. */
    public static void login() {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_id", "1001");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_name", "张三");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_depid", "30");
    }

    /** The visible texts under view, joined by "|". */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps the row of the list's item at index (an XRecyclerView has its refresh row before them). */
    public static void tapRow(RecyclerView list, int index) {
        list.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        ErpStandIn.settle();
    }

    /** Taps the dialog's button showing text. */
    public static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the view under root showing text. */
    public static void tap(View root, String text) {
        find(root, text).performClick();
        ErpStandIn.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
