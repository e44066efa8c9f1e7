/*
 * Shows headcount statistics for a date range: four summary counts, a per-group list, and one
 * chart at a time in the renliziyuan_tubiao container, chosen by a radio group. Each period
 * control (week, month, quarter, year, or a custom range confirmed with sure_tv) fills the
 * startDay and endDay labels and the endtime field. It then fires the summary, age and group
 * requests again and rechecks gongling. The requests share endtime, the startDay label text and
 * user_id as POST parameters, and all drive the one progressActivity, so whichever reply lands
 * last decides whether loading, content or an error is shown. ButterKnife.bind in initView has to
 * come before initNowWeek, which writes bound labels, and initTime must have built pvTime before
 * either custom date label is tapped.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.RenliziyuanAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_EduNum;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_GenderNum;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_GroupNum;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_ageNum;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_emp;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_leaveNum;
import com.privaria.erp.fragment.work.AgeNumFragment;
import com.privaria.erp.fragment.work.LeaveNumFragment;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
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
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Function:人力资源
 */

public class RenliziyuanActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.startDay)
    TextView startDay;
    @BindView(R.id.endDay)
    TextView endDay;
    /**
     * Tapping this row toggles the timeLinear panel; flag records whether that panel is open.
     */
    @BindView(R.id.xiala_time)
    LinearLayout xialaImage;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.yue_tv)
    TextView yueTv;
    @BindView(R.id.jidu_tv)
    TextView jiduTv;
    @BindView(R.id.person_tv)
    TextView personTv;
    /**
     * PersonstartDay and PersonendDay show the custom range being picked; both are cleared once a
     * range is applied, and empty text on either makes sure_tv refuse the range.
     */
    @BindView(R.id.PersonstartDay)
    TextView PersonstartDay;
    @BindView(R.id.PersonendDay)
    TextView PersonendDay;
    /**
     * line1 holds the custom range controls; personflag records whether it is shown.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    @BindView(R.id.zongrenshu)
    TextView zongrenshu;
    @BindView(R.id.bumengeshu)
    TextView bumengeshu;
    @BindView(R.id.xinrenshu)
    TextView xinrenshu;
    @BindView(R.id.lizhirenshu)
    TextView lizhirenshu;
    /**
     * gongling is the age tab of radioButton; each period handler checks it so the chart goes back
     * to the age view.
     */
    @BindView(R.id.gongling)
    RadioButton gongling;
    @BindView(R.id.radio_button)
    RadioGroup radioButton;
    /**
     * Laid out by the FullyLinearLayoutManager set up in initView; its adapter is rebuilt on each
     * successful group reply.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Confirms the custom range picked in line1.
     */
    @BindView(R.id.sure_tv)
    TextView sure_tv;


    /**
     * One picker serves both custom labels; whichever label was tapped last installs the listener
     * that receives the pick.
     */
    private TimePickerView pvTime;
    /**
     * Support fragment manager used to swap chart fragments into renliziyuan_tubiao.
     */
    private FragmentManager manager;
    /**
     * Rows of the latest group reply; the item click listener reads from it at click time, so a
     * position maps into the most recent list.
     */
    private ArrayList<Renliziyuan_GroupNum.ResultBean> list;
    private RenliziyuanAdapter mAdapter;

    /**
     * Last parsed reply of each request; each is overwritten only when a reply comes back with
     * code 200 and parses without throwing.
     */
    private Renliziyuan_emp renliziyuan_emp;
    private Renliziyuan_ageNum renliziyuan_ageNum;
    private Renliziyuan_GenderNum renliziyuan_genderNum;
    private Renliziyuan_EduNum renliziyuan_eduNum;
    private Renliziyuan_GroupNum renliziyuan_groupNum;
    private Renliziyuan_leaveNum renliziyuan_leaveNum;

    /**
     * nowTime is the date passed to the last initNowWeek call, as yyyy-MM-dd.
     */
    private String nowTime;
    /**
     * endtime is the end_date parameter of every request; it is set to nowTime for the preset
     * periods and to the picked end for a custom range.
     */
    private String endtime;

    /**
     * flag mirrors timeLinear visibility and personflag mirrors line1 visibility; both start
     * false, so the first tap on each toggle shows its panel.
     */
    private boolean flag=false;
    private boolean personflag=false;
    /**
     * Wraps the page and switches between the loading, content and error views for all requests.
     */
    ProgressActivity progressActivity;

    /**
     * Custom start and end set by the picker callbacks; sure_tv compares them only after both
     * labels hold text.
     */
    private Date date1, date2;
    /**
     * Read from shared preferences in initData with an empty default, and sent as user_id in every
     * request.
     */
    private String user_id;
    /**
     * Shared yyyy-MM-dd formatter; with no locale argument SimpleDateFormat uses the default
     * locale.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Sets the labels to the Monday-to-Sunday week that holds date. The offsets come from the
     * Chinese weekday name returned by TimeUtil.getWeek: start is date minus the days since
     * Monday, and end is start plus six. For a Wednesday, start is two days before and end is four
     * days after. It also resets nowTime and endtime to date, so the requests end at that day
     * rather than at the week's end.
     */
    private void initNowWeek(Date date) {
            String s, e;
            nowTime = format.format(date);
            endtime = nowTime;
            // endDay first gets the day itself, so if the weekday name matches no branch, endDay
            // stays at that day and startDay keeps its previous text.
            endDay.setText(nowTime);
            String week = TimeUtil.getWeek(nowTime);
            // Sunday: the week began six days before and ends on the day itself.
            if (week.equals("星期天")) {
                s = format.format(TimeUtil.getDateBefore(date, 6));
                e = nowTime;
                startDay.setText(s);
                endDay.setText(e);
            }
            if (week.equals("星期六")) {
                s = format.format(TimeUtil.getDateBefore(date, 5));
                e = format.format(TimeUtil.getDateAfter(date, 1));
                startDay.setText(s);
                endDay.setText(e);
            }
            if (week.equals("星期五")) {
                s = format.format(TimeUtil.getDateBefore(date, 4));
                e = format.format(TimeUtil.getDateAfter(date, 2));
                startDay.setText(s);
                endDay.setText(e);
            }
            if (week.equals("星期四")) {
                s = format.format(TimeUtil.getDateBefore(date, 3));
                e = format.format(TimeUtil.getDateAfter(date, 3));
                startDay.setText(s);
                endDay.setText(e);
            }
            if (week.equals("星期三")) {
                s = format.format(TimeUtil.getDateBefore(date, 2));
                e = format.format(TimeUtil.getDateAfter(date, 4));
                startDay.setText(s);
                endDay.setText(e);
            }
            if (week.equals("星期二")) {
                s = format.format(TimeUtil.getDateBefore(date, 1));
                e = format.format(TimeUtil.getDateAfter(date, 5));
                startDay.setText(s);
                endDay.setText(e);
            }
            // Monday: start is the day itself (zero days back) and end is six days later.
            if (week.equals("星期一")) {
                s = format.format(TimeUtil.getDateBefore(date, 0));
                e = format.format(TimeUtil.getDateAfter(date, 6));
                startDay.setText(s);
                endDay.setText(e);
            }
        }


    /**
     * 获取当前日期所在月的最大日期
     */
    public static int getDayOfMonth() {
        // Reads the current month's length from a calendar at the current time, not from any date
        // the caller holds. In a 30-day month it returns 30, and in February of a non-leap year it
        // returns 28.
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        return aCalendar.getActualMaximum(Calendar.DATE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_renliziyuan);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("人力资源");
        FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // The group list stacks vertically.
        mRecyclerView.setLayoutManager(manager1);
        manager = getSupportFragmentManager();
        PersonendDay.setText("");
        PersonstartDay.setText("");
        // The page opens on the current week, and this sets nowTime and endtime for the first
        // requests made in initData.
        initNowWeek(new Date());
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        xialaImage.setOnClickListener(this);
        tv.setOnClickListener(this);
        yearTv.setOnClickListener(this);
        yueTv.setOnClickListener(this);
        jiduTv.setOnClickListener(this);
        personTv.setOnClickListener(this);
        PersonstartDay.setOnClickListener(this);
        PersonendDay.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        // user_id must be loaded before the requests below, since each reads it when building its
        // parameters.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // The three calls run concurrently, and each one switches progressActivity on its own.
        showData_people_numFour();
        showData_GetAgeNumFour();
        showData_GroupNumFour();
        initTime();
        // Each tab fetches its own data set with the current endtime; the listener fires only when
        // the checked button changes.
        radioButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.gongling:
                        showData_GetAgeNumFour();
                        break;
                    case R.id.lizhilv:
                        showData_GetLeaveNumFour();
                        break;
                    case R.id.nannvbili:
                        showData_GetGenderNumFour();
                        break;
                    case R.id.xueli:
                        showData_GetEduNumFour();
                        break;
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {
        // One current time serves the whole click, so the month arithmetic below works from a
        // single day.
        Date date=new Date();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.xiala_time:
                // Toggles the period panel; flag is flipped after the visibility change so it
                // names the state just set.
                if (flag==false) {
                    timeLinear.setVisibility(View.VISIBLE);
                } else {
                    timeLinear.setVisibility(View.GONE);
                }
                flag=!flag;
                break;
            case R.id.tv:
                initNowWeek(date);
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                timeLinear.setVisibility(View.GONE);
                // Hiding both panels here goes with resetting personflag and flag, so the next tap
                // on either toggle opens its panel again.
                line1.setVisibility(View.GONE);
                personflag=false;
                flag=false;
                endtime=nowTime;
                showData_people_numFour();
                showData_GetAgeNumFour();
                showData_GroupNumFour();
                // setChecked notifies the radio listener only when another tab was checked, which
                // is why the age request is also made directly above.
                gongling.setChecked(true);
                break;
            case R.id.yue_tv:
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // Days back to the 1st: on the 17th, day is 16, so start is the 1st.
                int day = date.getDate() - 1;
                startDay.setText(format.format(TimeUtil.getDateBefore(date, day)));
                // Days ahead to the month's end: on the 17th of a 30-day month, days is 13, so end
                // is the 30th.
                int days = getDayOfMonth() - date.getDate();
                endDay.setText(format.format(TimeUtil.getDateAfter(date, days)));
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag=false;
                flag=false;
                // nowTime is not recalculated here, so endtime is the day of the last initNowWeek
                // call, not the month's end.
                endtime=nowTime;
                showData_people_numFour();
                showData_GetAgeNumFour();
                showData_GroupNumFour();
                gongling.setChecked(true);
                break;
            case R.id.jidu_tv:
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // Quarter bounds come from TimeUtil as already formatted strings and go straight
                // into the labels.
                String time1 = TimeUtil.getFirstQuarterDate();
                startDay.setText(time1);
                String time2 = TimeUtil.getLastQuarterDate();
                endDay.setText(time2);
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag=false;
                flag=false;
                endtime=nowTime;
                showData_people_numFour();
                showData_GetAgeNumFour();
                showData_GroupNumFour();
                gongling.setChecked(true);
                break;
            case R.id.year_tv:
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // Year bounds likewise come from TimeUtil as formatted strings; endtime still
                // stays at nowTime.
                String time3 = TimeUtil.getFirstYearDate();
                startDay.setText(time3);
                String time4 = TimeUtil.getLastYearDate();
                endDay.setText(time4);
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag=false;
                flag=false;
                endtime=nowTime;
                showData_people_numFour();
                showData_GetAgeNumFour();
                showData_GroupNumFour();
                gongling.setChecked(true);
                break;
            case R.id.person_tv:
                // Opening the custom panel marks person_tv as chosen; closing it leaves the
                // colours as they are and fetches nothing.
                if (personflag==false) {
                    line1.setVisibility(View.VISIBLE);
                    tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                } else {
                    line1.setVisibility(View.GONE);
                }
                personflag=!personflag;
                break;
            case R.id.PersonstartDay:
                // Shows the picker, then replaces its select listener so this pick goes to the
                // start label.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener(){
                    @Override
                    public void onTimeSelect(Date date) {
                        // format is replaced with a new instance of the same pattern, and every
                        // later formatting in the activity uses it.
                        format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // The chosen start ends up in field
                            // date1.
                            date1 = format.parse(TimeUtil.getTime1(date));
                            // On a ParseException, neither date1 nor the label changes.
                            PersonstartDay.setText(format.format(date1));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.PersonendDay:
                // The same shared picker, now wired to the end label and date2.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // The chosen end ends up in field
                            // date2.
                            date2 = format.parse(TimeUtil.getTime1(date));
                            PersonendDay.setText(format.format(date2));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.sure_tv:
                // Empty text on either label means that end was not picked since the last apply,
                // so the range is refused.
                if (PersonstartDay.getText().toString().equals("")||PersonendDay.getText().toString().equals("")) {
                    showToast("请选择正确的时间范围");
                }else{
                    // A start later than the end by any number of milliseconds is refused; equal
                    // days give zero and pass, so a one-day range is allowed.
                    if ((date1.getTime()-date2.getTime())>0) {

                        showToast("请选择正确的时间范围");
                    }else{
                        // Applying copies the picked labels into the main range and makes the
                        // picked end the end_date for all requests.
                        startDay.setText(PersonstartDay.getText().toString());
                        endDay.setText(PersonendDay.getText().toString());
                        endtime=PersonendDay.getText().toString();
                        showData_people_numFour();
                        showData_GetAgeNumFour();
                        showData_GroupNumFour();
                        gongling.setChecked(true);
                        personflag=false;
                        line1.setVisibility(View.GONE);
                        timeLinear.setVisibility(View.GONE);
                        // Clearing the labels means both ends must be picked again before the next
                        // confirm; date1 and date2 keep their values.
                        PersonendDay.setText("");
                        PersonstartDay.setText("");
                    }
                }
                break;
        }
    }
    private void initTime() {
        // 时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * 按日期获取离职率信息
     */
    public void showData_GetLeaveNumFour() {
        // Posts start_date from the startDay label, end_date from endtime, and user_id. On code
        // 200 it parses the reply and swaps a LeaveNumFragment into the chart container, with the
        // whole parsed object as its argument.
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/EmpApp.asmx/GetLeaveNumFour").addParams("start_date",startDay.getText().toString() ).addParams("end_date",endtime).addParams("user_id", user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("按日期获取员工离职信息获取失败");
                progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_GetLeaveNumFour();
                            }
                        });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("按日期获取离职率信息" + response);
                try {
                    JSONObject jb = new JSONObject(response);
                    // getString throws when code is missing, which lands in the catch below and
                    // shows the retry view.
                    String code = jb.getString("code");
                    if ("200".equals(code)) {
                        renliziyuan_leaveNum = QLParser.parse(response, Renliziyuan_leaveNum.class);
                        FragmentTransaction transaction = manager.beginTransaction();
                        LeaveNumFragment fragment = new LeaveNumFragment();
                        Bundle bundle = new Bundle();
                        // The fragment has to read this exact key; unlike the age tab, this passes
                        // the whole reply object, not its result.
                        bundle.putSerializable("renliziyuan_leaveNum", renliziyuan_leaveNum);
                        fragment.setArguments(bundle);
                        // replace removes whatever chart fragment is in the container, so only one
                        // tab's chart shows at a time.
                        transaction.replace(R.id.renliziyuan_tubiao, fragment).commit();
                        progressActivity.showContent();
                    } else {
                        // A reply with any other code shows an empty-state view whose button does
                        // nothing.
                        progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse and rendering failures show the same network error view with retry.
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_GetLeaveNumFour();
                                }
                            });
                }
            }
        });
    }

    /**
     * 按日期获取员工工龄信息
     */
    public void showData_GetAgeNumFour() {
    // Sends only end_date and user_id, so the age breakdown is taken at endtime alone. On code 200
    // it passes the result part to a new AgeNumFragment in the chart container.
    progressActivity.showLoading();
    OkHttpUtils.post().url("https://erp.example/EmpApp.asmx/GetAgeNumFour").addParams("end_date",endtime).addParams("user_id", user_id).build().execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            LogUtils.d("工龄信息获取失败");
            progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showData_GetAgeNumFour();
                        }
                    });
        }

        @Override
        public void onResponse(String response) {
            LogUtils.d("工龄信息" + response);
            try {
                JSONObject jb = new JSONObject(response);
                String code = jb.getString("code");
                if ("200".equals(code)) {
                    renliziyuan_ageNum = QLParser.parse(response, Renliziyuan_ageNum.class);
                    FragmentTransaction transaction = manager.beginTransaction();
                    AgeNumFragment fragment = new AgeNumFragment();
                    Bundle bundle = new Bundle();
                    // Key renliziyuan_agenum carries only the result object of the reply.
                    bundle.putSerializable("renliziyuan_agenum", renliziyuan_ageNum.result);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.renliziyuan_tubiao, fragment).commit();
                    Log.d("numId2",renliziyuan_ageNum.result.ten_age);
                    progressActivity.showContent();
                } else {
                    progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_GetAgeNumFour();
                            }
                        });
            }
        }
    });
}

    /**
     * 按日期获取人员学历信息
     */
    public void showData_GetEduNumFour() {
        // Same request shape as the age tab, against GetEduNumFour. On code 200 the parsed reply
        // is stored in renliziyuan_eduNum and the content view is shown; no fragment transaction
        // is made, so the chart container keeps what it held.
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/EmpApp.asmx/GetEduNumFour").addParams("end_date",endtime).addParams("user_id", user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("员工学历信息获取失败");
                progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_GetEduNumFour();
                            }
                        });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("学历信息" + response);
                try {
                    JSONObject jb = new JSONObject(response);
                    String code = jb.getString("code");
                    if ("200".equals(code)) {
                        renliziyuan_eduNum = QLParser.parse(response, Renliziyuan_EduNum.class);

                        progressActivity.showContent();
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_GetEduNumFour();
                                }
                            });
                }
            }
        });
    }

    /**
     * 按日期获取人员性别信息
     */
    public void showData_GetGenderNumFour() {
        // Same request shape as the education tab, against GetGenderNumFour; on code 200 the
        // parsed reply goes to renliziyuan_genderNum before the content view is shown.
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/EmpApp.asmx/GetGenderNumFour").addParams("end_date",endtime).addParams("user_id", user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("员工性别信息获取失败");
                progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_GetGenderNumFour();
                            }
                        });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("性别信息" + response);
                try {
                    JSONObject jb = new JSONObject(response);
                    String code = jb.getString("code");
                    if ("200".equals(code)) {
                        renliziyuan_genderNum = QLParser.parse(response, Renliziyuan_GenderNum.class);
                        manager.beginTransaction();
                        progressActivity.showContent();
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_GetGenderNumFour();
                                }
                            });
                }
            }
        });
    }

    /**
     * 按团队信息获取计数信息
     */
    public void showData_GroupNumFour() {
        // Fetches per-group rows at endtime and builds a new adapter on each success instead of
        // updating the old one.
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/EmpApp.asmx/GetGroupNumFour").addParams("end_date",endtime).addParams("user_id", user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("团队信息获取失败");
                progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_GroupNumFour();
                            }
                        });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("团队信息" + response);
                try {
                    JSONObject jb = new JSONObject(response);
                    String code = jb.getString("code");
                    if ("200".equals(code)) {
                        renliziyuan_groupNum = QLParser.parse(response, Renliziyuan_GroupNum.class);
                        // The cast needs the parser to produce an ArrayList; any other list type
                        // throws into the catch and shows the retry view.
                        list = (ArrayList<Renliziyuan_GroupNum.ResultBean>) renliziyuan_groupNum.result;
                        mAdapter = new RenliziyuanAdapter(RenliziyuanActivity.this, list);
                        mRecyclerView.setAdapter(mAdapter);

                        // A tap opens RenliziyuanbumenActivity with the row's DepartID and
                        // DepartName, the startDay label text as the start, and nowTime as the
                        // end.
                        mAdapter.setOnItemClickLitener(new RenliziyuanAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent=new Intent(RenliziyuanActivity.this,RenliziyuanbumenActivity.class);
                                intent.putExtra("DepartID", list.get(position).DepartID);
                                intent.putExtra("DepartName", list.get(position).DepartName);
                                intent.putExtra("startday", startDay.getText().toString());
                                // The end passed on is nowTime, which differs from endtime after a
                                // custom range is applied.
                                intent.putExtra("endday", nowTime);
                                startActivity(intent);
                            }
                        });
                        progressActivity.showContent();
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_GroupNumFour();
                                }
                            });
                }
            }
        });
    }

    /**
     * 按日期获取人员计数信息
     */
    public void showData_people_numFour() {
        // Fetches the four summary counts for the startDay label text through endtime and writes
        // them to the summary labels.
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/EmpApp.asmx/GetEmpNumFour").addParams("start_date",startDay.getText().toString()).addParams("end_date",endtime).addParams("user_id", user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("人员信息获取失败");
                progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_people_numFour();
                            }
                        });
            }
            @Override
            public void onResponse(String response) {
                LogUtils.d("人员信息" + response);
                LogUtils.d("人员信息" + startDay.getText().toString()+endtime);
                try {
                    JSONObject jb = new JSONObject(response);
                    String code = jb.getString("code");
                    if ("200".equals(code)) {
                        renliziyuan_emp = QLParser.parse(response, Renliziyuan_emp.class);
                        // The four result fields go straight into the summary labels as text, with
                        // no formatting.
                        zongrenshu.setText(renliziyuan_emp.result.emp_allnum);
                        bumengeshu.setText(renliziyuan_emp.result.dep_num);
                        xinrenshu.setText(renliziyuan_emp.result.emp_newnum);
                        lizhirenshu.setText(renliziyuan_emp.result.emp_leavenum);
                        progressActivity.showContent();
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(RenliziyuanActivity.this, R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_people_numFour();
                                }
                            });
                }
            }
        });
    }
}
