package com.privaria.erp.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.SharePrefUtil;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The message tab as the logged-in user 1001 sees it, and the rows of the lists it leads to. */
public final class MessageTab {

    private MessageTab() {
    }

    /** Opens the main screen as after login, taps the message tab's row and returns the intent it starts. */
    public static Intent open(int rowId) {
        Context app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(app, "user_id", "1001");
        SharePrefUtil.saveString(app, "user_name", "张三");
        MainActivity5 main = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ErpStandIn.settle();
        main.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Every text shown (visible) under root, one per line. */
    public static String shown(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** The shown TextView under root whose text is text. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The row view of the item at index of a list (XRecyclerView rows come after its refresh header). */
    public static View row(RecyclerView list, int index) {
        list.scrollToPosition(index + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }
}
