/*
 * Shows four statistics pages in a tabbed ViewPager, all scoped by a date range the user picks.
 * The range comes from a preset label (week, last month, month, quarter, year) or from a custom
 * start and end pair. initView reads the filter values from the launching Intent and the user id
 * from shared preferences, then builds or recovers the four page fragments. initData registers
 * click handlers and prepares the last-month bounds and the date picker. Each range choice writes
 * its bounds into startDay/endDay and into start_time/endtime, then passes them to the fragment on
 * the current page only; onPageSelected passes the stored values to a page when the user moves to
 * it.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.MyTabViewPageAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_EduNum;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_GenderNum;
import com.privaria.erp.fragment.work.EduNumFragment;
import com.privaria.erp.fragment.work.GenderNumFragment;
import com.privaria.erp.fragment.work.MrZhou.Fr_Gongling;
import com.privaria.erp.fragment.work.MrZhou.Fr_Rulizhifenxi;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Receives page-change callbacks from its own ViewPager so that a page gets the current date range
 * when it becomes visible. Clicks arrive through processClick, because initData registers this
 * object as the click listener on every tappable view.
 */
public class RenliAnalysisActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;

    @BindView(R.id.week_tv)
    TextView tv_week;
    @BindView(R.id.lastMonth_tv)
    TextView tv_lastMonth;
    @BindView(R.id.month_tv)
    TextView tv_month;
    @BindView(R.id.quarter_tv)
    TextView tv_quarter;
    @BindView(R.id.year_tv)
    TextView tv_year;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.startDay)
    TextView startDay;
    @BindView(R.id.endDay)
    TextView endDay;
    @BindView(R.id.xuanzeshijian)
    RelativeLayout xuanzeshijian;
    @BindView(R.id.person_tv)
    TextView tv_person;
    @BindView(R.id.PersonstartDay)
    TextView PersonstartDay;
    @BindView(R.id.PersonendDay)
    TextView PersonendDay;
    @BindView(R.id.sure_tv)
    TextView tv_sure;
    /**
     * Tapping this row toggles layoutTime, the panel that holds the preset range labels; flag
     * records whether that panel is open.
     */
    @BindView(R.id.xiala_time)
    LinearLayout xiala_time;//下拉选择时间点击事件的id
    public String clickType;
    private TimePickerView pvTime;
    @BindView(R.id.timeLinear)
    LinearLayout layoutTime;
    /**
     * Keeps the custom start date as a Date so sure_tv can compare it with date2; the text field
     * alone only holds the formatted string.
     */
    private Date date1;
    private Date date2;
    /**
     * Shared yyyy-MM-dd formatter used for every date string on this screen; the picker callbacks
     * replace it with a new instance of the same pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    public String type;
    public String eType;
    public String departName;
    public String companyType;
    public String start_time;
    public String end_time;
    public String user_id;


    @BindView(R.id.work_tab)
    TabLayout workTab;

    @BindView(R.id.workviewpager)
    ViewPager workViewpager;
    /**
     * Holds the pages in mFragment order, which must line up with the title array in initView. The
     * index checks 0 to 3 in processClick and onPageSelected rely on that order.
     */
    private MyTabViewPageAdapter adapter;
    private List<Fragment> mFragment = new ArrayList<>();

    private FragmentManager manager;
    /**
     * Today's date as yyyy-MM-dd, refreshed by every initNowWeek call; most preset labels use it
     * as the end date sent to the pages.
     */
    public String nowTime;
    public String endtime;
    /**
     * Bounds of the previous calendar month, computed once in setTime; the lastMonth label copies
     * them into the visible range.
     */
    public String lastMonthFirstDay;
    public String lastMonthLastDay;
    private Renliziyuan_EduNum renliziyuan_eduNum;
    private Renliziyuan_GenderNum renliziyuan_genderNum;
    private EduNumFragment eduNumFragment;
    private GenderNumFragment genderNumFragment;
    private Fr_Rulizhifenxi mfr_renlifenxi;
    private Fr_Gongling mfr_gongling;

    @Override
    protected void initView() {
        // Binds the views first, because every later step here reads or writes bound views.
        setContentView(R.layout.activity_renli_analysis);
        ButterKnife.bind(this);
        Date date = new Date();
        // Must run before start_time is read below, because it writes the current week's first day
        // into startDay.
        initNowWeek(date);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("多维度分析");
        // Falls back to an empty string when no user id has been saved.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        type = getIntent().getStringExtra("type");
        eType = getIntent().getStringExtra("etype");
        departName = getIntent().getStringExtra("departname");
        companyType = getIntent().getStringExtra("companytype");
        // At startup the range runs from the first day of the current week (startDay) to today
        // (endtime). These are the values the fragments are built with and the values
        // onPageSelected sends until a range is chosen.
        start_time=startDay.getText().toString();
        endtime = sdf.format(date);
        LogUtils.d("StartDay == "+end_time);
        // Tab titles by position; the fragments added below must be in the same order: position 0
        // is Fr_Gongling, 1 is Fr_Rulizhifenxi, 2 is EduNumFragment, 3 is GenderNumFragment.
        String[] title = new String[]{"工龄", "入离职", "学历", "男女比例"};
        mfr_gongling = new Fr_Gongling(type, eType, departName, companyType, endtime, user_id);
        // Fr_Rulizhifenxi is the only page that takes both a start and an end date; the other
        // three take only the end date.
        mfr_renlifenxi = new Fr_Rulizhifenxi(type, eType, departName, companyType, start_time, endtime, user_id);
        genderNumFragment = new GenderNumFragment(type, eType, departName, companyType, endtime, user_id);
        eduNumFragment = new EduNumFragment(type, eType, departName, companyType, endtime, user_id);
        // After the system re-creates this screen, the pager shows the pages it restored, so the
        // date tabs must reach those.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only these four fragment classes are matched; any other restored fragment is
            // ignored. A type that was not restored keeps the fresh instance built above.
            if (restored instanceof Fr_Gongling) {
                mfr_gongling = (Fr_Gongling) restored;
            } else if (restored instanceof Fr_Rulizhifenxi) {
                mfr_renlifenxi = (Fr_Rulizhifenxi) restored;
            } else if (restored instanceof GenderNumFragment) {
                genderNumFragment = (GenderNumFragment) restored;
            } else if (restored instanceof EduNumFragment) {
                eduNumFragment = (EduNumFragment) restored;
            }
        }
        mFragment.add(mfr_gongling);
        mFragment.add(mfr_renlifenxi);
        mFragment.add(eduNumFragment);
        mFragment.add(genderNumFragment);
        LogUtils.d("122  type = " + type);
        LogUtils.d("122  eType = " + eType);
        LogUtils.d("122  departName = " + departName);
        LogUtils.d("122  companyType = " + companyType);
        LogUtils.d("122  start_time = " + start_time);
        LogUtils.d("122  end_time = " + end_time);
        // Passes 4 as the page count, which matches the four fragments and four titles.
        adapter = new MyTabViewPageAdapter(getSupportFragmentManager(), mFragment, title, 4);
        workViewpager.setAdapter(adapter);
        workViewpager.addOnPageChangeListener(this);
        // Keeps one page on each side of the visible one alive. Pages that were not visible when
        // the range changed still get the new values, because onPageSelected calls setData on each
        // page change.
        workViewpager.setOffscreenPageLimit(1);
        // Builds the tab bar from the adapter's titles and keeps tab selection and paging in sync.
        workTab.setupWithViewPager(workViewpager);
    }

    /**
     * Sets startDay and endDay to the week that contains the given date, taking Monday as the
     * first day and Sunday as the last, and stores today in nowTime. The weekday name from
     * TimeUtil.getWeek selects the offsets. For a Wednesday, startDay is 2 days before and endDay
     * 4 days after. For Sunday, startDay is 6 days before and endDay is today.
     */
    private void initNowWeek(Date date) {
        nowTime = sdf.format(date);
        LogUtils.d("nowTime = "+nowTime);
        // Default end date. If getWeek returns none of the seven names below, endDay stays today
        // and startDay keeps whatever text it already had.
        endDay.setText(nowTime);
        String weekDay = TimeUtil.getWeek(nowTime);
        LogUtils.d("weekDay = "+weekDay);
        // In every branch the before and after offsets add up to six, so the window always covers
        // seven dates. Only one branch can match, because each compares against a different name.
        if (weekDay.equals("星期天")) {
            startDay.setText(sdf.format(TimeUtil.getDateBefore(date, 6)));
            endDay.setText(nowTime);
        }
        if (weekDay.equals("星期六")) {
            startDay.setText(sdf.format(TimeUtil.getDateBefore(date, 5)));
            endDay.setText(sdf.format(TimeUtil.getDateAfter(date, 1)));
        }
        if (weekDay.equals("星期五")) {
            startDay.setText(sdf.format(TimeUtil.getDateBefore(date, 4)));
            endDay.setText(sdf.format(TimeUtil.getDateAfter(date, 2)));
        }
        if (weekDay.equals("星期四")) {
            startDay.setText(sdf.format(TimeUtil.getDateBefore(date, 3)));
            endDay.setText(sdf.format(TimeUtil.getDateAfter(date, 3)));
        }
        if (weekDay.equals("星期三")) {
            startDay.setText(sdf.format(TimeUtil.getDateBefore(date, 2)));
            endDay.setText(sdf.format(TimeUtil.getDateAfter(date, 4)));
        }
        if (weekDay.equals("星期二")) {
            startDay.setText(sdf.format(TimeUtil.getDateBefore(date, 1)));
            endDay.setText(sdf.format(TimeUtil.getDateAfter(date, 5)));
        }
        if (weekDay.equals("星期一")) {
            startDay.setText(sdf.format(TimeUtil.getDateBefore(date, 0)));
            endDay.setText(sdf.format(TimeUtil.getDateAfter(date, 6)));
        }

    }


    @Override
    protected void initData() {
        // Uses views bound in initView, so it must run after initView. Every listener is this
        // activity, and processClick tells the views apart by id.
        btnLeft.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_lastMonth.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_quarter.setOnClickListener(this);
        tv_year.setOnClickListener(this);
        startDay.setOnClickListener(this);
        endDay.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        xiala_time.setOnClickListener(this);
        tv_person.setOnClickListener(this);
        xuanzeshijian.setOnClickListener(this);
        PersonendDay.setOnClickListener(this);
        PersonstartDay.setOnClickListener(this);
        // The last-month bounds are computed once here, so a screen left open across a month
        // change keeps the earlier month's values.
        setTime();
        // Creates the picker that the PersonstartDay and PersonendDay clicks open; those clicks
        // need it to exist.
        initTime();
    }

    // First and last day of the previous month
    public void setTime() {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.DATE, 1);
        // Calendar.add moves across year boundaries, so in January both bounds fall in December of
        // the previous year.
        calendar1.add(Calendar.MONTH, -1);
        lastMonthFirstDay = sdf.format(calendar1.getTime());

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.DATE, 1);
        calendar2.add(Calendar.MONTH, -1);
        // roll changes only the day field without carrying into the month, so rolling back one day
        // from the 1st wraps to that month's last day. For February 2024 this gives 29 February
        // rather than 31 January.
        calendar2.roll(Calendar.DATE, -1);
        lastMonthLastDay = sdf.format(calendar2.getTime());
    }

    /**
     * Tracks whether layoutTime is open. The preset labels reset it to false because they hide
     * that panel.
     */
    public boolean flag = false;

    /**
     * Tracks whether the custom-range row line1 is open. It is reset together with flag whenever a
     * preset range is chosen.
     */
    public boolean personflag = false;

    @Override
    protected void processClick(View v) {
        // A single "now" is taken per click, so all date arithmetic within one case uses the same
        // instant.
        Date date = new Date();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.week_tv://点击周统计
                // Every preset case follows the same order. It first resets the range to the
                // current week (which also refreshes nowTime), then overrides the bounds,
                // highlights its own label and greys out the others. It then closes both panels,
                // records start_time and endtime, and sends the range to the visible page only.
                initNowWeek(date);
                tv_week.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                tv_month.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_lastMonth.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_quarter.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_year.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_person.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                layoutTime.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                start_time=startDay.getText().toString().trim();
                // endtime is today, while endDay shows the week's Sunday, so the pages receive
                // today as their end date.
                endtime=nowTime;
                if (workViewpager.getCurrentItem() == 0) {
                    mfr_gongling.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 1) {
                    // The start date is read from startDay here, which holds the same value just
                    // stored in start_time.
                    mfr_renlifenxi.setData(type, eType, departName, companyType, startDay.getText().toString(), endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 2) {
                    eduNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 3) {
                    genderNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                }
                break;
            case R.id.lastMonth_tv://上个月
                initNowWeek(date);
                tv_week.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_lastMonth.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                tv_quarter.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_year.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_month.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_person.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // This is the one preset besides the custom range that sends the displayed period
                // end (the last day of the previous month) as endtime, rather than today.
                startDay.setText(lastMonthFirstDay);
                LogUtils.d("date.getDate() - 1 == "+(date.getDate() -1));
                endDay.setText(lastMonthLastDay);
                layoutTime.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                start_time=startDay.getText().toString().trim();
                endtime=endDay.getText().toString().trim();
                if (workViewpager.getCurrentItem() == 0) {
                    mfr_gongling.setData(type, eType, departName, companyType, endDay.getText().toString(), user_id);
                } else if (workViewpager.getCurrentItem() == 1) {
                    mfr_renlifenxi.setData(type, eType, departName, companyType, startDay.getText().toString(), endDay.getText().toString(), user_id);
                } else if (workViewpager.getCurrentItem() == 2) {
                    eduNumFragment.setData(type, eType, departName, companyType, endDay.getText().toString(), user_id);
                } else if (workViewpager.getCurrentItem() == 3) {
                    genderNumFragment.setData(type, eType, departName, companyType, endDay.getText().toString(), user_id);
                }
                break;
            case R.id.month_tv://月统计
                initNowWeek(date);
                tv_week.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_month.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                tv_quarter.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_year.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_lastMonth.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_person.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // Moves back (day of month - 1) days to reach the 1st. On the 15th this moves back
                // 14 days.
                startDay.setText(sdf.format(TimeUtil.getDateBefore(date, date.getDate() - 1)));
                // Moves forward (days in month - day of month) days to reach the last day. In a
                // 31-day month on the 15th this moves forward 16 days, to the 31st.
                endDay.setText(sdf.format(TimeUtil.getDateAfter(date, getDayOfMonth() - date.getDate())));
                layoutTime.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                start_time=startDay.getText().toString().trim();
                // As with week, quarter and year, the end date sent to the pages is today, not the
                // last day shown in endDay.
                endtime=nowTime;
                if (workViewpager.getCurrentItem() == 0) {
                    mfr_gongling.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 1) {
                    mfr_renlifenxi.setData(type, eType, departName, companyType, startDay.getText().toString(), endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 2) {
                    eduNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 3) {
                    genderNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                }
                break;
            case R.id.quarter_tv:
                initNowWeek(date);
                tv_week.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_month.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_quarter.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                tv_year.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_lastMonth.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_person.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // The displayed quarter bounds come from TimeUtil. Only start_time takes them; the
                // end date sent stays nowTime.
                startDay.setText(TimeUtil.getFirstQuarterDate());
                endDay.setText(TimeUtil.getLastQuarterDate());
                layoutTime.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                start_time=startDay.getText().toString().trim();
                endtime=nowTime;
                if (workViewpager.getCurrentItem() == 0) {
                    mfr_gongling.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 1) {
                    mfr_renlifenxi.setData(type, eType, departName, companyType, startDay.getText().toString(), endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 2) {
                    eduNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 3) {
                    genderNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                }
                break;
            case R.id.year_tv:
                initNowWeek(date);
                tv_week.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_month.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_quarter.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_year.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                tv_lastMonth.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                tv_person.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // The displayed year bounds come from TimeUtil; the end date sent is again today.
                startDay.setText(TimeUtil.getFirstYearDate());
                endDay.setText(TimeUtil.getLastYearDate());
                layoutTime.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                start_time=startDay.getText().toString().trim();
                endtime=nowTime;
                if (workViewpager.getCurrentItem() == 0) {
                    mfr_gongling.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 1) {
                    mfr_renlifenxi.setData(type, eType, departName, companyType, startDay.getText().toString(), endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 2) {
                    eduNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                } else if (workViewpager.getCurrentItem() == 3) {
                    genderNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
                }
                break;
            case R.id.xiala_time:
                // Toggles the preset panel. flag flips after the visibility change, so it always
                // matches what is on screen after this click.
                if (!flag) {
                    layoutTime.setVisibility(View.VISIBLE);
                } else {
                    layoutTime.setVisibility(View.GONE);
                }
                flag = !flag;
                break;
            case R.id.person_tv:
                // Toggles the custom start/end row in the same way, using personflag.
                if (!personflag) {
                    line1.setVisibility(View.VISIBLE);
                } else {
                    line1.setVisibility(View.GONE);
                }
                personflag = !personflag;
                break;
            case R.id.PersonstartDay:
                // The single shared picker is shown and then given a new listener. Whichever of
                // the two fields opened it last receives the selection.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Replaces the shared formatter with a new one of the same pattern, so
                        // later formatting anywhere in the activity uses this instance.
                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // The selection is formatted by TimeUtil.getTime1 and parsed back. If
                            // parsing fails, date1 and the field text both keep their previous
                            // values and the exception is only printed.
                            date1 = sdf.parse(TimeUtil.getTime1(date));
                            PersonstartDay.setText(sdf.format(date1));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
            case R.id.PersonendDay:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Same flow as the start field, but it stores into date2, which
                            // sure_tv compares against date1.
                            date2 = sdf.parse(TimeUtil.getTime1(date));
                            PersonendDay.setText(sdf.format(date2));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
            case R.id.sure_tv:
                // Both custom fields must hold text before the range is applied; otherwise the
                // same range-error toast is shown.
                if (!PersonstartDay.getText().toString().equals("")&&!PersonendDay.getText().toString().equals("")) {
                    // A start later than the end is rejected. Equal dates give a difference of 0
                    // and are accepted as a one-day range.
                    if (date1.getTime() - date2.getTime() > 0) {
                        showToast("请选择正确的时间范围");
                    } else {
                        startDay.setText(PersonstartDay.getText().toString());
                        endDay.setText(PersonendDay.getText().toString());
                        endtime = PersonendDay.getText().toString();
                        line1.setVisibility(View.GONE);
                        layoutTime.setVisibility(View.GONE);
                        // Clearing both custom fields means the next custom range needs two fresh
                        // picks before sure_tv accepts it.
                        PersonendDay.setText("");
                        PersonstartDay.setText("");
                        start_time=startDay.getText().toString().trim();
                        endtime=endDay.getText().toString().trim();
                        if (workViewpager.getCurrentItem() == 0) {
                            // Like the last-month case, this sends the chosen end date, not today,
                            // to whichever page is visible.
                            mfr_gongling.setData(type, eType, departName, companyType, endDay.getText().toString(), user_id);
                        } else if (workViewpager.getCurrentItem() == 1) {
                            mfr_renlifenxi.setData(type, eType, departName, companyType, startDay.getText().toString(), endDay.getText().toString(), user_id);
                        } else if (workViewpager.getCurrentItem() == 2) {
                            eduNumFragment.setData(type, eType, departName, companyType, endDay.getText().toString(), user_id);
                        } else if (workViewpager.getCurrentItem() == 3) {
                            genderNumFragment.setData(type, eType, departName, companyType, endDay.getText().toString(), user_id);
                        }
                    }
                }else {
                    showToast("请选择正确的时间范围");
                }
                break;
        }
    }



    /**
     * Returns the number of days in the current month, based on the current time: 31 for March, 29
     * for a leap-year February. processClick uses it to find the month's last day.
     */
    public static int getDayOfMonth() {
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        return aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void initTime() {
        // Picks year, month and day only. It starts at the current time, does not wrap past the
        // ends of its wheels, and can be dismissed without choosing.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());// 加载当前时间
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * Posts the current endtime and user id as form parameters. On a response whose code is "200"
     * it parses the whole body into renliziyuan_eduNum. A failed request is only logged.
     */
    public void showData_GetEduNumFour() {
        OkHttpUtils
                .post()
                .url("https://api.example/EmpApp.asmx/GetEduNumFour")
                .addParams("end_date", endtime)
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("员工学历信息获取失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("学历信息" + response);
                        try {

                            JSONObject json = new JSONObject(response);
                            // org.json's getString turns a numeric code into text, so both 200 and
                            // "200" match. A missing code field throws inside the try, and the
                            // exception is only printed.
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                renliziyuan_eduNum = QLParser.parse(response, Renliziyuan_EduNum.class);
                                manager.beginTransaction();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the same two parameters as the education request to the gender endpoint. The response
     * is only logged and its code checked.
     */
    public void showData_GetGenderNumFour() {
        OkHttpUtils
                .post()
                .url("https://api.example/EmpApp.asmx/GetGenderNumFour")
                .addParams("end_date", endtime)
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("员工性别信息获取失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("性别信息" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            if ("200".equals(code)) {

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The page's data is reloaded in onPageSelected, once per page change.
    }

    @Override
    public void onPageSelected(int position) {
        if (workViewpager.getCurrentItem() == 0) {
            mfr_gongling.setData(type, eType, departName, companyType, endtime, user_id);
        } else if (workViewpager.getCurrentItem() == 1) {
            // This page gets start_time, the value recorded by the last range choice, rather than
            // the startDay text.
            mfr_renlifenxi.setData(type, eType, departName, companyType, start_time, endtime, user_id);
        } else if (workViewpager.getCurrentItem() == 2) {
            eduNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
        } else if (workViewpager.getCurrentItem() == 3) {
            genderNumFragment.setData(type, eType, departName, companyType, endtime, user_id);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
