package com.privaria.erp.activity.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privaria.erp.utils.SharePrefUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the work-application tests do on the screens: log in, turn the picker wheels, read and click dialogs. */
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
}
