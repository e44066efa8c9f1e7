/*
 * Shows an attendance calendar for the stored user. It requests the current month's attendance
 * records from a remote endpoint on start and again each time the calendar pages to another month.
 * Records whose is_normal is "0" become CalendarDay values. These pass through a background task
 * that waits two seconds and are then marked with a blue EventDecorator. Tapping a day highlights
 * it, opens MyCheckingActivity with that date in several formats, and closes this screen. user_id
 * and month_choose form the shared request state, and month_choose must hold a yyyy-MM string
 * before each getCalendarQuery call.
 */
package com.privaria.erp.activity.work.checking;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.checking.decorator.EventDecorator;
import com.privaria.erp.activity.work.checking.decorator.HighlightWeekendsDecorator;
import com.privaria.erp.activity.work.checking.decorator.MySelectorDecorator;
import com.privaria.erp.activity.work.checking.decorator.OneDayDecorator;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.CheckCalendar;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.TimeUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.json.JSONObject;

public class CalendarActivity extends BaseActivity implements OnDateSelectedListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.calendarView)
    MaterialCalendarView widget;
    /**
     * Kept as one instance so onDateSelected can move its date; the same object is registered with
     * the widget in initData.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * Filled from shared preferences in initData; if nothing is stored it stays empty and is still
     * sent as the user_id parameter.
     */
    private String user_id = "";

    /**
     * Month sent as attendance_date, always formatted yyyy-MM, meaning a four-digit year and a
     * two-digit month.
     */
    private String month_choose = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calendar);
        // Binding must follow setContentView, since the lookups search the window's decor view and
        // throw if the layout is not yet inflated.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("考勤日历");
    }

    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(ct, "user_id", "");
        month_choose = getNowMonth();
        LogUtils.d("month=" + month_choose);
        getCalendarQuery();

        btnLeft.setOnClickListener(this);
        widget.setOnDateChangedListener(this);
        // SHOW_ALL also draws the days of neighbouring months in the month grid.
        widget.setShowOtherDates(MaterialCalendarView.SHOW_ALL);

        // reload the attendance data whenever another month is shown
        widget.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                LogUtils.d("date month==" + date.getDate());
                // date is the first day of the newly shown month, so formatting it as yyyy-MM
                // gives exactly the month to reload.
                String time = new SimpleDateFormat("yyyy-MM").format(date.getDate());
                LogUtils.d(time);
                month_choose = time;
                LogUtils.d("month=" + month_choose);
                getCalendarQuery();
            }
        });

        // Marks today as selected when the screen opens.
        Calendar selectCal = Calendar.getInstance();
        widget.setSelectedDate(selectCal.getTime());


        // Selection styling, the weekend highlight and the single-day highlight go on up front;
        // the blue event marker is added later once data arrives.
        widget.addDecorators(
                new MySelectorDecorator(this),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Moves the single-day highlight to the tapped date; invalidateDecorators makes cells that
        // are already drawn pick up the change.
        oneDayDecorator.setDate(date.getDate());
        widget.invalidateDecorators();
        LogUtils.d("date==" + date.getDate());
        // yyyy-MM-dd is passed as set_date and to TimeUtil.getWeek, and the second pattern writes
        // the same date with year, month and day characters between the numbers.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(date.getDate());
        String chooes_time = new SimpleDateFormat("yyyy年MM月dd日").format(date.getDate());
        LogUtils.d("date day==" + time);
        Intent intent = new Intent(CalendarActivity.this, MyCheckingActivity.class);
        intent.putExtra("set_title", "考勤详情");
        intent.putExtra("set_date", time);
        intent.putExtra("set_time", chooes_time);
        intent.putExtra("set_week", TimeUtil.getWeek(time));
        startActivity(intent);
        // Finishing removes the calendar from the back stack, so leaving the detail screen does
        // not return here.
        finish();
    }

    /**
     * 获取考勤日历
     */
    private void getCalendarQuery() {
        // The loading indicator is cancelled on every exit path: network error, non-200 code,
        // success with or without days, and any exception while parsing.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/AttendanceApp.asmx/CalendarQuery")
                .addParams("user_id", user_id)
                .addParams("attendance_date", month_choose)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取考勤日历失败");
                        showToast("网络连接失败，请稍后再试");
                        cancleLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取考勤日历=" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            // getString also returns a numeric 200 as "200", and a missing key
                            // throws JSONException, which the catch below turns into the failure
                            // toast.
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                //获取考勤日历结果
                                CheckCalendar checkCalendar = QLParser.parse(response, CheckCalendar.class);
                                ArrayList<CheckCalendar.MyCalendarList> calendarLists;
                                calendarLists = checkCalendar.result;
                                // An empty result list skips marking entirely, though loading is
                                // still cancelled below.
                                if (calendarLists.size() > 0) {
                                    //通过异步对list重新装载
                                    ArrayList<CalendarDay> calendarDayList = new ArrayList<>();
                                    for (int i = 0; i < calendarLists.size(); i++) {
                                        CheckCalendar.MyCalendarList calendarDay = calendarLists.get(i);
                                        // Only records with is_normal equal to "0" are marked; for
                                        // example, three records with "1", "0", "0" give two
                                        // marked days.
                                        if ("0".equals(calendarDay.is_normal)) {
                                            // The text date goes to a Date, then a Calendar, then
                                            // a CalendarDay; if any step throws, the catch below
                                            // reports failure and no day is marked.
                                            calendarDayList.add(CalendarDay.from(TimeUtil.getCalendar(TimeUtil.ConverToDate(calendarDay.attendance_day))));
                                        }

                                    }
                                    // Runs on the shared thread pool instead of the serial
                                    // default, so a task started by a quick month change does not
                                    // wait behind an earlier one.
                                    new ApiSimulator(calendarDayList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                                }
                                cancleLoading();
                            } else {
                                cancleLoading();
                                // Shows the server's msg; if msg is missing, getString throws and
                                // the catch shows the generic failure toast instead.
                                showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            LogUtils.d("获取考勤日历失败");
                            cancleLoading();
                            showToast("获取考勤日历失败");
                        }
                    }
                });
    }


    /**
     * Uses the device's default time zone and locale, so the month matches what the calendar shows
     * locally.
     */
    private String getNowMonth() {
        Date nowTime = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(nowTime);
    }

    /**
     * Hands the abnormal attendance days back after a short delay and marks them on the calendar.
     */
    private class ApiSimulator extends AsyncTask<Void, Void, List<CalendarDay>> {
        /**
         * Set only by the one-argument constructor, and returned unchanged from doInBackground.
         */
        private ArrayList<CalendarDay> calendarDayList;

        public ApiSimulator() {
        }

        public ApiSimulator(ArrayList<CalendarDay> calendarDayList) {
            this.calendarDayList = calendarDayList;
        }

        @Override
        protected List<CalendarDay> doInBackground(@NonNull Void... voids) {
            try {
                // Blocks a pool thread for two seconds; an interrupt only prints the trace and the
                // task carries on.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            ArrayList<CalendarDay> dates = new ArrayList<>();

            return calendarDayList;
        }

        @Override
        protected void onPostExecute(@NonNull List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);

            // If the screen is closing, for example because a day was tapped during the two-second
            // wait, the marker is not added.
            if (isFinishing()) {
                return;
            }
            // Each finished request adds a separate blue decorator for its list of days.
            widget.addDecorator(new EventDecorator(Color.BLUE, calendarDays));
        }
    }
}
