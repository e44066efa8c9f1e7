package com.privaria.erp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.SharePrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the user does in these tests: log in, open a tab, read and tap what a screen shows. */
public final class ScreenHelp {

    private ScreenHelp() {
    }

    /** Keeps the user as login keeps it. */
    public static void login(String userId, String departId) {
        Context app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(app, "user_id", userId);
        SharePrefUtil.saveString(app, "user_depid", departId);
        SharePrefUtil.saveString(app, "user_name", "张三");
    }

    /** The main screen on the given tab (0 message, 1 work, 2 address list), its requests answered. */
    public static MainActivity5 mainOnTab(int tab) {
        MainActivity5 main = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(tab);
        ErpStandIn.settle();
        return main;
    }

    /** Taps the work tab's grid entry at position and returns the intent it starts. */
    public static Intent tapWorkEntry(MainActivity5 main, int position) {
        AdapterView<?> grid = main.findViewById(R.id.brainheroall);
        grid.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets the app's threads, timers and requests run until the condition holds (at most 10 s). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        ErpStandIn.settle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ErpStandIn.settle();
        }
    }

    /** Opens the activity the intent names, as the app would, and lets its requests finish. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        ErpStandIn.settle();
        return controller.get();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Ends the screens opened by open(), as the system does once they are left. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Every text shown (visible) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        collect(root, all);
        return all;
    }

    private static void collect(View view, List<String> all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** Every text the screen shows once laid out on a phone-sized window. */
    public static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }

    /** Fails, listing what is shown, unless the screen shows every word. */
    public static void assertShows(Activity activity, String... words) {
        List<String> shown = texts(activity);
        if (!shown.containsAll(java.util.Arrays.asList(words))) {
            throw new AssertionError("shown: " + shown);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns the row at the list's own position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        ErpStandIn.settle();
    }

    /** Taps the button with this word in the latest dialog. */
    public static void tapInDialog(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), word).performClick();
        ErpStandIn.settle();
    }

    /** Sets the latest date picker's wheels (year, month from 1, day) and taps "确定". */
    public static void pick(int... values) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ErpStandIn.settle();
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    public static View find(View root, String word) {
        if (root instanceof TextView && word.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
