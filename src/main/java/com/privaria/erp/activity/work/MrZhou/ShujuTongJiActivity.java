/*
 * Shows cash statistics: income and expense totals with their tb and hb figures, plus a paged
 * list, for a date range chosen as the current week, month, quarter or year, or as a custom span.
 * Each preset tap writes the range into startDay and endDay, sets date_type, resets page_index and
 * calls GetCashDailyCountData, which posts those values and fills the totals and the list from the
 * reply. The range views are the shared state: the request and the income and expense detail
 * screens all read their text. Two toggles, flag and personflag, track which drop-down panels are
 * open, and the custom span must be confirmed with sure_tv before it takes effect.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.ShuJuTongJiAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.ShuJutongJiBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.TimeUtil;
import com.privaria.erp.utils.ToolUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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
 * Screen that binds its views with ButterKnife and routes every click through processClick, so
 * each clickable view registered in initData needs a matching case there.
 */
public class ShujuTongJiActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.lin_shouru)
    LinearLayout linShouru;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_shourutongbi)
    TextView tvShourutongbi;
    @BindView(R.id.tv_shouruhuanbi)
    TextView tvShouruhuanbi;
    @BindView(R.id.lin_zhichu)
    LinearLayout linZhichu;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    @BindView(R.id.tv_zhichutongbi)
    TextView tvZhichutongbi;
    @BindView(R.id.tv_zhichuhuanbi)
    TextView tvZhichuhuanbi;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.yue_tv)
    TextView yueTv;
    @BindView(R.id.jidu_tv)
    TextView jiduTv;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.startDay)
    TextView startDay;
    @BindView(R.id.endDay)
    TextView endDay;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.xiala_time)
    LinearLayout xialaImage;
    /**
     * Tracks whether the timeLinear panel is open; xiala_time flips it, and every range change
     * resets it to false together with hiding the panel.
     */
    private boolean flag = false;
    /**
     * Tracks whether the custom-range row line1 is open; person_tv flips it, and the presets and a
     * confirmed custom range reset it to false.
     */
    private boolean personflag = false;
    @BindView(R.id.PersonstartDay)
    TextView PersonstartDay;
    @BindView(R.id.PersonendDay)
    TextView PersonendDay;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    /**
     * Today's date as "yyyy-MM-dd", refreshed each time initNowWeek runs and used as the end of
     * the week range when today is Sunday.
     */
    private String nowTime;
    /**
     * Shared formatter for every date written into the range views; the picker callbacks replace
     * it with a new instance of the same pattern.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private ShuJuTongJiAdapter shuJuTongJiAdapter;
    /**
     * One-based page sent to the server; refreshes and range changes set it to 1, and each
     * load-more adds 1.
     */
    private int page_index = 1;
    /**
     * A page that returns fewer rows than this is taken as the last page, so loading more is
     * switched off.
     */
    private int pageSize = 20;
    private ShuJutongJiBean shuJutongJiBean;
    private ArrayList<ShuJutongJiBean.ResultBean> listData;
    /**
     * Range kind sent with the request and to the detail screens: the click handlers use "1" for
     * week, "2" for month, "3" for quarter, "4" for year and "5" for a custom span.
     */
    private String date_type = "1";
    private ProgressActivity progressActivity;
    private TimePickerView pvTime;
    /**
     * Custom start date at midnight, set only by the PersonstartDay picker and compared with date2
     * when sure_tv is tapped.
     */
    private Date date1;
    /**
     * Custom end date at midnight, set only by the PersonendDay picker.
     */
    private Date date2;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shuju_tong_ji);
        ButterKnife.bind(this);
        // The ProgressActivity wrapper switches the screen between loading, content and error
        // states during each request.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("数据统计");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(ShujuTongJiActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(manager);
        // Both custom-range fields start empty, which is the state sure_tv treats as "not yet
        // chosen".
        PersonendDay.setText("");
        PersonstartDay.setText("");
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from the first page and replaces the list rather than
                // appending.
                page_index = 1;
                GetCashDailyCountData(false);
                // Load-more is re-enabled because an earlier short page or error may have switched
                // it off.
                xrecyclerview.setLoadingMoreEnabled(true);
                xrecyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the call below asks for the next
                // page and appends its rows.
                page_index += 1;
                GetCashDailyCountData(true);
            }
        });
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        linShouru.setOnClickListener(this);
        linZhichu.setOnClickListener(this);
        xialaImage.setOnClickListener(this);
        tv.setOnClickListener(this);
        yearTv.setOnClickListener(this);
        yueTv.setOnClickListener(this);
        jiduTv.setOnClickListener(this);
        personTv.setOnClickListener(this);
        PersonstartDay.setOnClickListener(this);
        PersonendDay.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        // The first load covers the current week with date_type "1", matching the tv tab
        // highlighted in initView.
        Date date = new Date();
        initNowWeek(date);
        initTime();
        GetCashDailyCountData(false);
    }

    /*将起止日期设为当前日期所在周的周一到周日*/
    private void initNowWeek(Date date) {
        nowTime = format.format(date);
        // The end is preset to today, which the Sunday branch keeps; if TimeUtil.getWeek returns
        // none of the listed names, startDay keeps its earlier text.
        endDay.setText(nowTime);
        String week = TimeUtil.getWeek(nowTime);

        if (week.equals("星期天")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 6)));
            endDay.setText(nowTime);
        }
        if (week.equals("星期六")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 5)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 1)));
        }
        if (week.equals("星期五")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 4)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 2)));
        }
        if (week.equals("星期四")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 3)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 3)));
        }
        if (week.equals("星期三")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 2)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 4)));
        }
        if (week.equals("星期二")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 1)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 5)));
        }
        if (week.equals("星期一")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 0)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 6)));
        }
    }

    /**
     * Number of days in the current month, for example 30 for a 30-day month, used to push the
     * month range forward to its last day.
     */
    public static int getDayOfMonth() {
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        return aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//这里是获取当前月有多少天
    }

    //初始化时间控件
    private void initTime() {
        // One picker is shared by both custom-range fields; each field sets its own select
        // listener just before use, so the last tapped field receives the choice.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }


    @Override
    protected void processClick(View view) {
        // Captured once per click and used as "today" by the week and month presets.
        final Date date = new Date();
        switch (view.getId()) {
            case R.id.PersonendDay:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Formatting and then parsing again drops the time of day, so date2 holds
                        // midnight and compares by day only.
                        String time1 = getTime(date);
                        format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            date2 = format.parse(time1);
                            PersonendDay.setText(format.format(date2));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.PersonstartDay:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String time1 = getTime(date);
                        format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Stored as midnight of the chosen day, so a start equal to the end
                            // gives a difference of zero when sure_tv checks the span.
                            date1 = format.parse(time1);
                            PersonstartDay.setText(format.format(date1));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.jidu_tv:
                tv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.colorAccent));
                yearTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                // The quarter preset takes its range from TimeUtil, hides both panels and loads
                // page 1 with date_type "3".
                startDay.setText(TimeUtil.getFirstQuarterDate());
                endDay.setText(TimeUtil.getLastQuarterDate());
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "3";
                GetCashDailyCountData(false);
                break;
            case R.id.lin_shouru:
                // The "-" placeholder means no income total is shown, so no detail screen is
                // opened; otherwise the current range, total and date_type are passed on.
                if (!tvShouru.getText().toString().equals("-")) {
                    Intent intent = new Intent(ShujuTongJiActivity.this, ZijinshourumingxiActivity1.class);
                    intent.putExtra("endDay", endDay.getText().toString());
                    intent.putExtra("shouru", tvShouru.getText().toString());
                    intent.putExtra("startDay", startDay.getText().toString());
                    intent.putExtra("date_type", date_type);
                    // An empty description code is sent, as it is for the expense detail.
                    intent.putExtra("description_code", "");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.lin_zhichu:
                // Same rule as the income row: a "-" total shows a toast instead of opening the
                // expense detail.
                if (!tvZhichu.getText().toString().equals("-")) {
                    Intent intent = new Intent(ShujuTongJiActivity.this, ZijinzhichumingxiActivity1.class);
                    intent.putExtra("endDay", endDay.getText().toString());
                    intent.putExtra("startDay", startDay.getText().toString());
                    intent.putExtra("date_type", date_type);
                    intent.putExtra("description_code", "");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.person_tv:
                // Opening the custom row highlights person_tv; closing it only hides the row and
                // leaves the tab colours as they are.
                if (!personflag) {
                    line1.setVisibility(View.VISIBLE);
                    tv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                    yueTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                    jiduTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                    yearTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                    personTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.colorAccent));
                } else {
                    line1.setVisibility(View.GONE);
                }
                // date_type is set to "5" on every tap, open or close, and is the value sent when
                // sure_tv later reloads.
                date_type = "5";
                personflag = !personflag;
                break;
            case R.id.sure_tv:
                // Both custom fields must hold text; an empty field shows the toast without
                // reading date1 or date2.
                if (!PersonstartDay.getText().toString().equals("") && !PersonendDay.getText().toString().equals("")) {
                    // A positive difference means the start falls after the end, for example start
                    // 2023-05-10 minus end 2023-05-08 is two days of milliseconds, which is
                    // rejected; equal days pass.
                    long diff = date1.getTime() - date2.getTime();
                    if (diff > 0) {
                        showToast("请选择正确的时间范围");
                    } else {
                        // The confirmed span is copied into the main range views because the
                        // request reads them, not the custom fields.
                        startDay.setText(PersonstartDay.getText().toString());
                        endDay.setText(PersonendDay.getText().toString());
                        LogUtils.d("pppp=" + PersonstartDay.getText().toString() + PersonendDay.getText().toString());
                        page_index = 1;
                        GetCashDailyCountData(false);
                        personflag = false;
                        flag = false;
                        line1.setVisibility(View.GONE);
                        timeLinear.setVisibility(View.GONE);
                        // The custom fields are cleared after a confirmed load, so the next custom
                        // range must be picked again in full.
                        PersonendDay.setText("");
                        PersonstartDay.setText("");
                    }
                } else {
                    showToast("请选择正确的时间范围");
                }
                break;
            case R.id.tv:
                // The week preset rebuilds the Monday-to-Sunday range from today and reloads page
                // 1 with date_type "1".
                initNowWeek(date);
                tv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                yueTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "1";
                GetCashDailyCountData(false);
                break;
            case R.id.xiala_time:
                // Only shows or hides the timeLinear panel; no data is reloaded here.
                if (!flag) {
                    timeLinear.setVisibility(View.VISIBLE);
                } else {
                    timeLinear.setVisibility(View.GONE);
                }
                flag = !flag;

                break;
            case R.id.year_tv:
                tv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.colorAccent));
                personTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                // The year preset uses the TimeUtil year bounds and reloads page 1 with date_type
                // "4".
                startDay.setText(TimeUtil.getFirstYearDate());
                endDay.setText(TimeUtil.getLastYearDate());
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "4";
                GetCashDailyCountData(false);
                break;
            case R.id.yue_tv:
                tv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.colorAccent));
                jiduTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(ShujuTongJiActivity.this.getApplicationContext().getResources().getColor(R.color.color66));
                // On the 15th of a 30-day month the start goes back 14 days to the 1st, and the
                // end goes forward 30 minus 15 = 15 days to the 30th.
                startDay.setText(format.format(TimeUtil.getDateBefore(date, date.getDate() - 1)));
                endDay.setText(format.format(TimeUtil.getDateAfter(date, getDayOfMonth() - date.getDate())));
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "2";
                // Reloads page 1 with date_type "2" for the month range just set.
                GetCashDailyCountData(false);

                break;
        }
    }

    /**
     * Formats a date as "yyyy-MM-dd" with a fresh formatter; the pickers parse it back to get a
     * date with no time of day.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * If isLoadMore is true, the results are appended as the next page. If isLoadMore is false, the list and adapter
     * are replaced. The request range is read from the startDay and endDay text, so those views
     * must hold "yyyy-MM-dd" dates before this is called.
     */
    private void GetCashDailyCountData(final boolean isLoadMore) {
        // The loading state covers the whole screen for every call, including load-more pages.
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.example/DepartmentApp.asmx/GetCashDailyCountData")
                .addParams("account_b_date", startDay.getText().toString())
                .addParams("account_e_date", endDay.getText().toString())
                .addParams("date_type", date_type)
                .addParams("page_index", String.valueOf(page_index))
                .build().execute(new StringCallback() {
            // A transport failure offers a retry that reloads the first page; the range and page
            // state stay as they were.
            @Override
            public void onError(Call call, Exception e) {
                showToast("获取数据统计总额失败");
                LogUtils.d("获取数据统计总额失败");
                progressActivity.showError(ContextCompat.getDrawable(ShujuTongJiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetCashDailyCountData(false);
                    }
                });
                // Both refresh and load-more indicators are stopped, whichever started this
                // request.
                lvSet();
                // After a failed load-more, loading more is switched off; the user must refresh to
                // page again.
                if (isLoadMore) {
                    xrecyclerview.setLoadingMoreEnabled(false);
                    xrecyclerview.noMoreLoading(1);
                } else {
                    // After a failed first-page load, an empty adapter is attached if none exists,
                    // so the list is never left without one.
                    if (listData == null) {
                        listData = new ArrayList<>();
                        shuJuTongJiAdapter = new ShuJuTongJiAdapter(ShujuTongJiActivity.this, listData);
                        xrecyclerview.setAdapter(shuJuTongJiAdapter);
                    }
                    xrecyclerview.noMoreLoading(1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取数据统计总额" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("code");
                    // Only a code of "200" counts as success; any other code goes to the
                    // empty-data branch below.
                    if ("200".equals(status)) {
                        shuJutongJiBean = QLParser.parse(response, ShuJutongJiBean.class);
                        LogUtils.d("获取数据统计总额" + shuJutongJiBean.getIncome_sum());
                        tvShouru.setText(ToolUtil.getMoney(shuJutongJiBean.getIncome_sum()));
                        tvShouru.setTextColor(Color.RED);
                        tvShourutongbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getIncome_sum_tb()));
                        // A "-" text means no comparison value and gets the inactive colour;
                        // otherwise text containing a minus sign is shown blue and anything else
                        // red.
                        if (!tvShourutongbi.getText().equals("-")) {
                            if (tvShourutongbi.getText().toString().contains("-")) {
                                tvShourutongbi.setTextColor(Color.BLUE);
                            } else
                                tvShourutongbi.setTextColor(Color.RED);
                        } else {
                            tvShourutongbi.setTextColor(getResources().getColor(R.color.colorInactive));
                        }
                        // The income hb figure follows the same colour rule as the tb figure
                        // above.
                        tvShouruhuanbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getIncome_sum_hb()));
                        if (!tvShouruhuanbi.getText().equals("-")) {
                            if (tvShouruhuanbi.getText().toString().contains("-")) {
                                tvShouruhuanbi.setTextColor(Color.BLUE);
                            } else
                                tvShouruhuanbi.setTextColor(Color.RED);
                        } else {
                            tvShouruhuanbi.setTextColor(getResources().getColor(R.color.colorInactive));
                        }

                        // The expense total is always shown blue, while the income total above is
                        // always red.
                        tvZhichu.setText(ToolUtil.getMoney(shuJutongJiBean.getPayMmoney_sum()));
                        tvZhichu.setTextColor(Color.BLUE);
                        // The expense tb and hb figures use the same "-", minus-sign and positive
                        // colour rule as the income figures.
                        tvZhichutongbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getPayMmoney_sum_tb()));
                        if (!tvZhichutongbi.getText().equals("-")) {
                            if (tvZhichutongbi.getText().toString().contains("-")) {
                                tvZhichutongbi.setTextColor(Color.BLUE);
                            } else
                                tvZhichutongbi.setTextColor(Color.RED);
                        } else {
                            tvZhichutongbi.setTextColor(getResources().getColor(R.color.colorInactive));
                        }
                        tvZhichuhuanbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getPayMmoney_sum_hb()));
                        if (!tvZhichuhuanbi.getText().equals("-")) {
                            if (tvZhichuhuanbi.getText().toString().contains("-")) {
                                tvZhichuhuanbi.setTextColor(Color.BLUE);
                            } else
                                tvZhichuhuanbi.setTextColor(Color.RED);
                        } else {
                            tvZhichuhuanbi.setTextColor(getResources().getColor(R.color.colorInactive));
                        }
                        // Ensures the load-more branch has a list to append to, even when no first
                        // page has ever arrived.
                        if (listData == null) listData = new ArrayList<>();
                        if (!isLoadMore) {
                            // A first page replaces the list with the reply's result and attaches
                            // a new adapter; the result may be null, which the size check below
                            // treats as 0 rows.
                            listData = (ArrayList<ShuJutongJiBean.ResultBean>) shuJutongJiBean.getResult();
                            shuJuTongJiAdapter = new ShuJuTongJiAdapter(ShujuTongJiActivity.this, listData);
                            xrecyclerview.setAdapter(shuJuTongJiAdapter);
                            lvSet();
                            int size = listData == null ? 0 : listData.size();
                            // With pageSize 20, a first page of 13 rows switches load-more off;
                            // exactly 20 rows leaves it on.
                            if (size < pageSize) {
                                xrecyclerview.setLoadingMoreEnabled(false);
                                xrecyclerview.noMoreLoading(0);
                            } else {
                                xrecyclerview.setLoadingMore();
                            }
                        } else {
                            // Later pages are appended to the existing list, and the adapter is
                            // notified after the size check.
                            if (shuJutongJiBean.getResult() != null) listData.addAll(shuJutongJiBean.getResult());
                            lvSet();
                            // The size of this page alone decides whether another page may exist,
                            // not the total number of rows loaded so far.
                            int size = shuJutongJiBean.getResult() == null ? 0 : shuJutongJiBean.getResult().size();
                            if (size < pageSize) {
                                xrecyclerview.setLoadingMoreEnabled(false);
                                xrecyclerview.noMoreLoading(0);
                            } else {
                                xrecyclerview.setLoadingMoreEnabled(true);

                            }
                            shuJuTongJiAdapter.notifyDataSetChanged();
                        }
                        progressActivity.showContent();
                    } else {
                        // A non-200 code stops both indicators and turns paging off; on a first
                        // page it also makes sure an empty adapter is attached.
                        lvSet();
                        if (isLoadMore) {
                            xrecyclerview.setLoadingMoreEnabled(false);
                            xrecyclerview.noMoreLoading(2);
                        } else {
                            if (listData == null) {
                                listData = new ArrayList<>();
                                shuJuTongJiAdapter = new ShuJuTongJiAdapter(ShujuTongJiActivity.this, listData);
                                xrecyclerview.setAdapter(shuJuTongJiAdapter);
                            }
                            xrecyclerview.noMoreLoading(2);
                        }


                        // The empty-data view is shown with a reload button whose click handler
                        // does nothing.
                        progressActivity.showError2(ContextCompat.getDrawable(ShujuTongJiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    lvSet();
                    progressActivity.showError(ContextCompat.getDrawable(ShujuTongJiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GetCashDailyCountData(false);
                        }
                    });
                }


            }
        });

    }

    /**
     * Ends both the pull-to-refresh and the load-more animations, so it is called on every path of
     * the request callback.
     */
    private void lvSet() {
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }
}
