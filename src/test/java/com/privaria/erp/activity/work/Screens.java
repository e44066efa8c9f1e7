package com.privaria.erp.activity.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.utils.SharePrefUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the work tests do as the user: log in, turn the picker wheels, read a screen, tap a row or a dialog button. */
public final class Screens {

    private Screens() {
    }

    /** The user as login keeps it. */
    public static void login(String userId, String name) {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_id", userId);
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_name", name);
    }

    /** Turns the wheels of the picker dialog just shown to the given values, in order, and presses 确定. */
    public static void pick(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> wheels = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(values[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text the latest dialog shows, joined by "|". */
    public static String dialogText() {
        StringBuilder out = new StringBuilder();
        for (View view : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (view.isShown()) {
                out.append(((TextView) view).getText()).append('|');
            }
        }
        return out.toString();
    }

    /** Clicks the shown view of the latest dialog whose text is the given one. */
    public static void clickInDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks the shown view under root whose text is the given one. */
    public static void clickText(View root, String text) {
        for (View view : find(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Lays the screen out on a phone-sized window and returns every text it shows, joined by "|". */
    public static String screenText(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        for (View view : find(root, TextView.class)) {
            if (view.isShown() && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('|');
            }
        }
        return out.toString();
    }

    /** Clicks the row of the list at the given position of its adapter (after screenText laid it out). */
    public static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<View> find(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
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
