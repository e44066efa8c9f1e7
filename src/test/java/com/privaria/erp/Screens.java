package com.privaria.erp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.SharePrefUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

/** What the tests do as the user: log in, open screens, read what they show, tap rows and texts, turn picker wheels. */
public final class Screens {

    /** The path whose answer gives the work tab its entries. */
    public static final String FUNS = "LoginApp.asmx/CheckAppFunsByUserId";

    private Screens() {
    }

    /** Keeps the user as login keeps it: 张三 of department 12. */
    public static void login(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(app, "user_id", userId);
        SharePrefUtil.saveString(app, "user_depid", "12");
        SharePrefUtil.saveString(app, "user_name", "张三");
    }

    /** The stand-in's answers to a path: one, code 200 with this result. */
    public static String ok(String result) {
        return "[{\"answer\":{\"code\":\"200\",\"result\":" + result + "}}]";
    }

    /** The stand-in's answers to a path: one, of this code and message. */
    public static String reply(String code, String msg) {
        return "[{\"answer\":{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\"}}]";
    }

    /** The user's functions as FUNS answers them. */
    public static String funs(String... funTypes) {
        List<String> funs = new ArrayList<>();
        for (String type : funTypes) {
            funs.add("{\"fun_type\":\"" + type + "\"}");
        }
        return ok("[" + String.join(",", funs) + "]");
    }

    /** The day that many days before today, as yyyy-MM-dd. */
    public static String day(int daysBefore) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysBefore * 86400000L));
    }

    /** The main screen on the given tab (0 message, 1 work, 2 address list), its requests answered. */
    public static MainActivity5 main(int tab) {
        MainActivity5 main = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(tab);
        ErpStandIn.settle();
        return main;
    }

    /** User 1001 taps the work tab's entry of that name: the intent it starts. */
    public static Intent fromWorkTab(String name) {
        login("1001");
        MainActivity5 main = main(1);
        GridView grid = main.findViewById(R.id.brainheroall);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("name"))) {
                grid.performItemClick(null, i, i);
                return started(main);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** User 1001 taps the message tab's row: the intent it starts. */
    public static Intent fromMessageTab(int rowId) {
        login("1001");
        MainActivity5 main = main(0);
        main.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(main);
    }

    /** The intent of the screen the activity started last, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The intent the activity started last, which must be for that screen. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the intent names, as the system would, and lets its requests finish. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen with the intent (null: a plain one) and lets its requests finish. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ErpStandIn.settle();
        return activity;
    }

    /** The fragment of that class the screen holds. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the app's requests, threads and timers run until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        ErpStandIn.settle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still waiting after 20 s");
            }
            Thread.sleep(20);
            ErpStandIn.settle();
        }
    }

    /** The texts shown under view (visible and not empty), each followed by "|". */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The texts the screen shows once laid out on a phone-sized window. */
    public static String texts(Activity activity) {
        return texts(layOut(activity.getWindow().getDecorView(), 4000));
    }

    /** The texts the latest dialog shows. */
    public static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Fails, telling what is shown, unless the screen shows each word as one of its texts. */
    public static void assertShows(Activity activity, String... words) {
        String shown = "|" + texts(activity);
        for (String word : words) {
            if (!shown.contains("|" + word + "|")) {
                throw new AssertionError(word + " not in " + shown);
            }
        }
    }

    /** Fails unless the request carried each param ("name=value") with that value. */
    public static void assertSent(ErpServer.Request sent, String... params) {
        for (String param : params) {
            String name = param.substring(0, param.indexOf('='));
            assertEquals(name, param.substring(name.length() + 1), sent.params.get(name));
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The shown TextView under root whose text is the given one, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

    /** Taps the shown view under root whose text is the given one and lets what it starts run. */
    public static void tap(View root, String text) {
        TextView view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        tap(view);
    }

    /** Taps the view and lets what it starts run. */
    public static void tap(View view) {
        view.performClick();
        ErpStandIn.settle();
    }

    /** Taps the screen's view of that id and lets what it starts run: the latest toast. */
    public static String tap(Activity activity, int id) {
        tap(activity.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the text into the screen's box of that id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the text into the screen's search box and presses the keyboard's search key: the latest toast. */
    public static String search(Activity activity, int boxId, String text) {
        TextView box = activity.findViewById(boxId);
        box.requestFocus();
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ErpStandIn.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the latest dialog's view (a button) showing the text. */
    public static void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Lays the list out tall enough for all its rows and returns the first row showing the text. */
    public static View row(ViewGroup list, String text) {
        layOut(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Lays the list out and returns the row of its item at index (an XRecyclerView's items follow its refresh row). */
    public static View row(RecyclerView list, int index) {
        layOut(list, 20000);
        return list.findViewHolderForAdapterPosition(list instanceof XRecyclerView ? index + 1 : index).itemView;
    }

    /** Taps the row of the list's item at index and lets what it starts run. */
    public static void tapRow(RecyclerView list, int index) {
        tap(row(list, index));
    }

    /** Lays the list out tall enough to show its last item and lets it stop there, which asks a paged list for more. */
    public static void scrollToEnd(RecyclerView list) {
        layOut(list, 20000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ErpStandIn.settle();
    }

    /** Turns the wheels of the picker dialog just shown to the values, in order, and presses 确定. */
    public static void pick(int... values) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = wheels(dialog.getWindow().getDecorView(), new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ErpStandIn.settle();
    }

    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static View layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }
}
