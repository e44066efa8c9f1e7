/*
 * Robolectric tests that drive the attendance screens against a scripted local server.
 * ErpStandIn.start maps endpoint paths to canned JSON replies, and tests may replace it. Each test
 * logs in as 1001 first and stops the server afterwards. The tests open MyCheckingActivity and
 * CalendarActivity with intents, check the request parameters the server recorded, then check
 * views, toasts and the next started intent. Calendar days are found by walking the
 * MaterialCalendarView tree for DayView instances and keeping those whose text carries a DotSpan.
 */
package com.privaria.erp.activity.work.checking;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.checking.decorator.HighlightWeekendsDecorator;
import com.privaria.erp.utils.TimeUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MyCheckingActivityTest {

    /**
     * Computed once from the clock when the class loads, so calendar expectations follow the month
     * the tests run in; the calendar is asserted to ask for this month first.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    /**
     * A single reply entry with no params filter; the test expects this same record both for
     * yesterday and for the 15th opened from the calendar.
     */
    private static final String DAY = "{\"answer\":{\"code\":\"200\",\"result\":{\"check_date\":\"2016年7月8日\",\"check_day\":\"8\","
            + "\"attendance_status\":\"0\",\"check_am_on_time\":\"08:03\",\"check_am_on_result\":\"正常\","
            + "\"check_am_on_state\":\"已签到\",\"check_pm_off_time\":\"18:35\",\"check_pm_off_result\":\"早退\"}}}";
    private ErpServer server;

    @Before
    public void logIn() {
        // Every request checked below must carry user_id=1001 because of this login.
        login("1001");
    }

    @After
    public void stop() {
        // weekendsShaded never starts a server, so server can still be null here.
        if (server != null) {
            server.stop();
        }
    }

    /** The work tab's attendance entry shows yesterday's records; the calendar marks abnormal days and opens a chosen one. */
    @Test
    public void myAttendanceAndCalendar() throws Exception {
        // Of the two calendar days, only the 15th has is_normal 0, and only that day is expected
        // to get a dot.
        server = ErpStandIn.start("AttendanceApp.asmx/MyCheckWork", "[" + DAY + "]",
                "AttendanceApp.asmx/CalendarQuery", ok("["
                        + "{\"attendance_day\":\"" + MONTH + "-15\",\"is_normal\":\"0\"},"
                        + "{\"attendance_day\":\"" + MONTH + "-16\",\"is_normal\":\"1\"}]"));
        // These extras are the title, yesterday's time, weekday and date that the work tab would
        // send.
        Intent fromWorkTab = new Intent(RuntimeEnvironment.getApplication(), MyCheckingActivity.class);
        fromWorkTab.putExtra("set_title", "我的考勤");
        fromWorkTab.putExtra("set_time", TimeUtil.getYesterdayTime());
        fromWorkTab.putExtra("set_week", TimeUtil.getWeek(TimeUtil.getYesterdayDate()));
        fromWorkTab.putExtra("set_date", TimeUtil.getYesterdayDate());
        MyCheckingActivity checking = open(MyCheckingActivity.class, fromWorkTab);

        // The date extra, not the time text, becomes attendance_day in the request.
        assertSent(server.last("/AttendanceApp.asmx/MyCheckWork"), "attendance_day=" + TimeUtil.getYesterdayDate(), "user_id=1001");
        assertEquals("我的考勤", checking.barTitle.getText().toString());
        // The time view shows the reply's check_date rather than the set_time extra.
        assertEquals("2016年7月8日", checking.time.getText().toString());
        assertEquals("08:03", checking.signTimeOnAm.getText().toString());
        assertEquals("已签到", checking.singImgOnAm.getText().toString());
        assertEquals("早退", checking.stateOffPm.getText().toString());
        // attendance_status 0 colours stateOnAm with colorff6600; dayReplies shows that status 1
        // gives color99.
        assertEquals(ContextCompat.getColor(checking, R.color.colorff6600), checking.stateOnAm.getCurrentTextColor());

        // The right button starts CalendarActivity and finishes the current screen.
        checking.btnRight.performClick();
        Intent toCalendar = started(checking, CalendarActivity.class);
        assertTrue(checking.isFinishing());

        CalendarActivity calendar = open(CalendarActivity.class, toCalendar);
        assertEquals(MONTH, server.last("/AttendanceApp.asmx/CalendarQuery").params.get("attendance_date"));
        // Dots appear only after the CalendarQuery reply is handled, so wait until at least one
        // exists.
        await(() -> !dotted(calendar.widget).isEmpty());
        // Every dotted day must be the 15th, which shows that the normal 16th gets no dot.
        for (TextView day : dotted(calendar.widget)) {
            assertEquals(MONTH + "-15", new SimpleDateFormat("yyyy-MM-dd").format(date(day).getDate()));
        }
        // days returns views in tree order, so this is the first dotted day in the layout.
        TextView fifteenth = dotted(calendar.widget).get(0);

        fifteenth.performClick();
        Intent toDay = started(calendar);
        assertEquals(MONTH + "-15", toDay.getStringExtra("set_date"));
        assertEquals("考勤详情", toDay.getStringExtra("set_title"));
        // set_time is the month with its dash turned into 年, followed by 月15日, giving yyyy年MM月15日.
        assertEquals(MONTH.replace("-", "年") + "月15日", toDay.getStringExtra("set_time"));
        assertEquals(TimeUtil.getWeek(MONTH + "-15"), toDay.getStringExtra("set_week"));
        // A chosen day is drawn bold over its first two characters.
        StyleSpan[] bold = ((Spanned) fifteenth.getText()).getSpans(0, 2, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());

        // The detail screen sends set_date as attendance_day and shows the set_title passed by the
        // calendar.
        MyCheckingActivity day = open(MyCheckingActivity.class, toDay);
        assertEquals(MONTH + "-15", server.last("/AttendanceApp.asmx/MyCheckWork").params.get("attendance_day"));
        assertEquals("考勤详情", day.barTitle.getText().toString());
        assertEquals("08:03", day.signTimeOnAm.getText().toString());
    }

    /** A normal day is grey; 201 shows the server's message and goes back; another code offers a reload. */
    @Test
    public void dayReplies() throws Exception {
        // The first two entries match by attendance_day; the third day in this test matches
        // neither and is expected to get the 500 answer.
        server = ErpStandIn.start("AttendanceApp.asmx/MyCheckWork", "["
                + "{\"params\":{\"attendance_day\":\"2026-01-05\"},\"answer\":{\"code\":\"200\",\"result\":{\"attendance_status\":\"1\"}}},"
                + "{\"params\":{\"attendance_day\":\"2026-01-06\"},\"answer\":{\"code\":\"201\",\"msg\":\"当天无考勤记录\"}},"
                + "{\"answer\":{\"code\":\"500\",\"msg\":\"\"}}]");
        MyCheckingActivity normal = openDay("2026-01-05");
        // attendance_status 1 greys the morning state with color99.
        assertEquals(ContextCompat.getColor(normal, R.color.color99), normal.stateOnAm.getCurrentTextColor());

        MyCheckingActivity none = openDay("2026-01-06");
        // A 201 reply puts the server's msg into the window, and the 点击返回 button then finishes the
        // screen.
        assertNotNull(find(none.getWindow().getDecorView(), "当天无考勤记录"));
        tap(none.getWindow().getDecorView(), "点击返回");
        assertTrue(none.isFinishing());

        MyCheckingActivity failed = openDay("2026-01-07");
        // Records the log size, so that one reload has to add exactly one request.
        int sent = server.log.size();
        tap(failed.getWindow().getDecorView(), "重新加载");
        assertEquals(sent + 1, server.log.size());
        // The reload meets the 500 answer again and shows the network-error text.
        assertNotNull(find(failed.getWindow().getDecorView(), "网络异常，请检查网络后再试!"));
    }

    /** Showing another month asks for that month; a refused month shows the server's message. */
    @Test
    public void calendarMonths() throws Exception {
        // A 201 reply for the month is shown as a toast with the server's msg.
        server = ErpStandIn.start("AttendanceApp.asmx/CalendarQuery", reply("201", "无考勤数据"));
        CalendarActivity calendar = open(CalendarActivity.class, null);
        assertEquals("无考勤数据", ShadowToast.getTextOfLatestToast());

        // Paging the widget triggers a new query, and settle lets it complete before the request
        // is read.
        calendar.widget.goToNext();
        ErpStandIn.settle();
        // The expected month is the current month plus one, worked out from the first of the month
        // and formatted as yyyy-MM.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DATE, 1);
        next.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(next.getTime()),
                server.last("/AttendanceApp.asmx/CalendarQuery").params.get("attendance_date"));
    }

    /** Saturdays and Sundays are shaded, other days not. */
    @Test
    public void weekendsShaded() {
        HighlightWeekendsDecorator weekends = new HighlightWeekendsDecorator();
        // The three days are a Saturday, a Sunday and a Monday.
        assertTrue(weekends.shouldDecorate(CalendarDay.from(2026, Calendar.DECEMBER, 19)));
        assertTrue(weekends.shouldDecorate(CalendarDay.from(2026, Calendar.DECEMBER, 20)));
        assertFalse(weekends.shouldDecorate(CalendarDay.from(2026, Calendar.DECEMBER, 21)));
    }

    /**
     * Opens a day with only a title and a date; no time or week extras are given.
     */
    private MyCheckingActivity openDay(String date) {
        Intent intent = new Intent();
        intent.putExtra("set_title", "考勤详情");
        intent.putExtra("set_date", date);
        return open(MyCheckingActivity.class, intent);
    }

    /**
     * getMethod finds only public methods on the day view's runtime class; setAccessible lets
     * invoke succeed even if that class is not accessible from this package.
     */
    private static CalendarDay date(TextView day) throws Exception {
        Method getDate = day.getClass().getMethod("getDate");
        getDate.setAccessible(true);
        return (CalendarDay) getDate.invoke(day);
    }

    private static List<TextView> dotted(MaterialCalendarView widget) {
        List<TextView> dotted = new ArrayList<>();
        for (TextView day : days(widget, new ArrayList<TextView>())) {
            // Only Spanned text can hold spans, and the whole text length is searched for a
            // DotSpan.
            if (day.getText() instanceof Spanned && ((Spanned) day.getText()).getSpans(0, day.length(), DotSpan.class).length > 0) {
                dotted.add(day);
            }
        }
        return dotted;
    }

    private static List<TextView> days(View view, List<TextView> out) {
        // Matching is done by simple class name, and the match is then cast to TextView; other
        // groups are searched depth first into the shared out list.
        if (view.getClass().getSimpleName().equals("DayView")) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                days(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
