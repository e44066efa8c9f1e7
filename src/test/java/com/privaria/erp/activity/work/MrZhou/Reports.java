package com.privaria.erp.activity.work.MrZhou;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.SharePrefUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the report tests share: the logged-in user, the work tab that opens the reports, the screen's texts. */
final class Reports {

    static final String FUNS = "LoginApp.asmx/CheckAppFunsByUserId";

    private Reports() {
    }

    static void login() {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_id", "1001");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_name", "张三");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_depid", "D10");
    }

    /** The user's functions as CheckAppFunsByUserId answers them. */
    static String funs(String... funTypes) {
        StringBuilder result = new StringBuilder();
        for (String type : funTypes) {
            result.append(result.length() == 0 ? "" : ",").append("{\"fun_type\":\"").append(type).append("\"}");
        }
        return "[{\"answer\":{\"code\":\"200\",\"result\":[" + result + "]}}]";
    }

    /** Opens the main screen's work tab and taps the entry of that name; returns the intent it starts. */
    static Intent fromWorkTab(String name) {
        login();
        MainActivity5 main = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        ErpStandIn.settle();
        GridView grid = main.findViewById(R.id.brainheroall);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("name"))) {
                grid.performItemClick(null, i, i);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + name);
    }

    static String day(int daysBefore) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysBefore * 86400000L));
    }

    /** The texts the view shows, each followed by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the list out tall enough for all its rows and returns the row showing the text. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}
