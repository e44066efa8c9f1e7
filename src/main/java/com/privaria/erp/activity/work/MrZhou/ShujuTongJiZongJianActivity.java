/*
 * Shows statistics of cash totals for a date range, with a paged list of rows fetched from a
 * remote service. The user picks a period with tabs (week, month, quarter, year) or with a custom
 * start and end date. Every path writes the range into the startDay and endDay labels and sets
 * date_type. It then calls GetCashDailyCountData, which reads those labels back as request
 * parameters. The response fills the two totals (shouru and zhichu) and their comparison figures,
 * and fills the XRecyclerView list page by page. Tapping either total opens a detail screen with
 * the same range and date_type.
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
import com.privaria.erp.utils.SharePrefUtil;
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
 * 数据统计类
 */
public class ShujuTongJiZongJianActivity extends BaseActivity {
    /**
     * Tracks whether the timeLinear panel is open, so the xiala_time handler can toggle it. Every
     * tab handler and a confirmed custom range reset it to false, so the next tap on xiala_time
     * opens the panel again.
     */
    private boolean flag = false;
    /**
     * Tracks whether the custom-range row line1 is open. The person_tv handler flips it, and the
     * other tabs and a confirmed custom range reset it to false.
     */
    private boolean personflag = false;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    /**
     * One picker instance is shared by both custom date fields. Each tap on a field replaces its
     * select listener, so a chosen date goes to whichever field opened the picker last.
     */
    private TimePickerView pvTime;
    /**
     * Read once in initView and sent with every request.
     */
    private String user_id;
    /**
     * Period code sent to the server and passed to the detail screens. The handlers set "1" for
     * the week tab, "2" for month, "3" for quarter, "4" for year and "5" when person_tv is tapped.
     * The default matches the week range that initData loads first.
     */
    private String date_type = "1";
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    @BindView(R.id.PersonstartDay)
    TextView PersonstartDay;
    @BindView(R.id.PersonendDay)
    TextView PersonendDay;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.lin_shouru)
    LinearLayout linShouru;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_shouruhuanbi)
    TextView tvShouruhuanbi;
    @BindView(R.id.tv_shourutongbi)
    TextView tvShourutongbi;
    @BindView(R.id.lin_zhichu)
    LinearLayout linZhichu;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    @BindView(R.id.tv_zhichuhuanbi)
    TextView tvZhichuhuanbi;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    @BindView(R.id.tv_zhichutongbi)
    TextView tvZhichutongbi;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.startDay)
    TextView startDay;
    @BindView(R.id.endDay)
    TextView endDay;
    private ProgressActivity progressActivity;
    @BindView(R.id.yue_tv)
    TextView yueTv;
    @BindView(R.id.jidu_tv)
    TextView jiduTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.xiala_time)
    LinearLayout xialaImage;
    /**
     * Today's date as a yyyy-MM-dd string, set by initNowWeek.
     */
    private String nowTime;
    /**
     * Shared formatter for every yyyy-MM-dd string the screen writes. The picker callbacks replace
     * it with an instance of the same pattern, so output stays the same.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Custom start date set only by the PersonstartDay picker callback. A non-empty PersonstartDay
     * label therefore means date1 has been assigned.
     */
    private Date date1;
    /**
     * Custom end date, set only by the PersonendDay picker callback, paired with the PersonendDay
     * label the same way.
     */
    private Date date2;
    /**
     * One-based page number sent to the server. Refresh and every range change reset it to 1, and
     * load-more increments it before the request.
     */
    private int page_index = 1;
    /**
     * Page size the client expects. A reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 20;

    /**
     * Rows backing the adapter. A first-page reply replaces it with the result list, which can be
     * null, and load-more appends to it.
     */
    private ArrayList<ShuJutongJiBean.ResultBean> listData;
    /**
     * Last successfully parsed reply. It is kept across requests, so the non-200 branch may still
     * see the previous reply's rows.
     */
    private ShuJutongJiBean shuJutongJiBean;
    private ShuJuTongJiAdapter shuJuTongJiAdapter;

    @Override
    protected void initView() {
        // The layout must be set and bound before any @BindView field is used below.
        setContentView(R.layout.activity_shuju_tong_ji);
        ButterKnife.bind(this);
        // Wrapper view that switches between loading, content and error states for each request.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("数据统计");

        // An empty string is the fallback when no user id is stored; it is sent as-is.
        user_id = SharePrefUtil.getString(this, "user_id", "");

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(fullyLinearLayoutManager);
        // Both custom fields start empty. The sure_tv handler relies on this: a field only becomes
        // non-empty through its picker callback, which also sets date1 or date2.
        PersonendDay.setText("");
        PersonstartDay.setText("");

        //默认选中第一项
        tv.setTextColor(getResources().getColor(R.color.colorAccent));


        // Pull-to-refresh reloads page 1 and replaces the list, while scrolling to the end fetches
        // the next page and appends it.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset to the first page, because the request reads page_index and a
                // non-load-more reply replaces listData.
                page_index = 1;
                GetCashDailyCountData(false);
                //上拉加载恢复setLoadingMoreEnabled(true)
                xrecyclerview.setLoadingMoreEnabled(true);
                // Re-enables load-more, which an earlier short or failed page may have turned off.
                xrecyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the call so the request asks for the next page. It is not
                // rolled back if that request fails.
                page_index++;
                GetCashDailyCountData(true);
            }
        });


    }


    @Override
    protected void initData() {
        // Every clickable view uses this activity as its listener; processClick below picks the
        // action by view id.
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

        //当前时间
        Date date = new Date();
        // Fills startDay and endDay before the first request, which reads its range from those
        // labels.
        initNowWeek(date);

        // Must run before any tap on a custom date field, because those handlers call
        // pvTime.show().
        initTime();
        // Initial load of page 1 for the current week with date_type "1".
        GetCashDailyCountData(false);

    }

    //得到当前一周的起止日期
    private void initNowWeek(Date date) {
        // Sets the week range around the given date from the weekday name TimeUtil.getWeek
        // returns. In every branch the day offset passed to getDateBefore plus the one passed to
        // getDateAfter is 6, so the range covers seven days. The branch with offset 0 before is
        // the start of the week. Example: on the 星期三 branch the offsets are 2 before and 4 after.
        // endDay is first set to today, which the 星期天 branch keeps. If the name matches no branch,
        // startDay keeps its old text.
        nowTime = format.format(date);
        endDay.setText(nowTime);
        String week = TimeUtil.getWeek(nowTime);  //得到当前是星期几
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

    //获取当前月的天数
    public static int getDayOfMonth() {
        // Calendar.getActualMaximum on DAY_OF_MONTH gives the length of the current month, for
        // example 28 or 29 for February and 31 for March.
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        return aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The picker starts on today, does not wrap around past its limits, and can be dismissed
     * without choosing.
     */
    private void initTime() {
        //初始化时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * Formats a date as yyyy-MM-dd. The picker callbacks parse this string back to a Date, which
     * keeps only the calendar day. The custom-range check then compares whole days.
     */
    private static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * One Date is taken per click so every tab handler computes its range from the same moment.
     */
    @Override
    protected void processClick(View v) {
        Date date = new Date();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv:
                // Restores the current week range before the request. The panels are hidden and
                // both toggle flags are reset so the next taps reopen them.
                initNowWeek(date);
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "1";
                GetCashDailyCountData(false);
                break;
            case R.id.yue_tv:
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // The offsets run from today to the first and last day of the month. Example: on
                // the 15th of a 30-day month, getDate() is 15, so startDay is 14 days back and
                // endDay is 15 days ahead.
                startDay.setText(format.format(TimeUtil.getDateBefore(date, date.getDate() - 1)));// 本月的第一天
                endDay.setText(format.format(TimeUtil.getDateAfter(date, getDayOfMonth() - date.getDate())));//本月的最后一天
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "2";
                GetCashDailyCountData(false);
                break;

            case R.id.jidu_tv:
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // The quarter and year bounds come as ready strings from TimeUtil and are written
                // straight into the labels the request reads.
                startDay.setText(TimeUtil.getFirstQuarterDate());// 本季度的第一天
                endDay.setText(TimeUtil.getLastQuarterDate());//本季度的最后一天
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "3";
                GetCashDailyCountData(false);
                break;
            case R.id.year_tv:
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                startDay.setText(TimeUtil.getFirstYearDate());// 本年的第一天
                endDay.setText(TimeUtil.getLastYearDate());//本年的最后一天
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                personflag = false;
                flag = false;
                page_index = 1;
                date_type = "4";
                GetCashDailyCountData(false);
                break;
            //这里是选择时间，相当麻烦
            case R.id.person_tv:
                // Opening the custom row moves the highlight to person_tv. Closing it leaves the
                // colours as they are.
                if (!personflag) {
                    line1.setVisibility(View.VISIBLE);
                    tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    yueTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    jiduTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    yearTv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                    personTv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                } else {
                    line1.setVisibility(View.GONE);
                }
                // date_type becomes "5" on every tap, but no request runs here; the data only
                // reloads after sure_tv confirms a range.
                date_type = "5";
                personflag = !personflag;
                break;
            case R.id.PersonstartDay:
                pvTime.show();
                // The listener is set after show(). A selection made later from this opening still
                // reaches this callback and writes into the start field.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            date1 = format.parse(getTime(date));
                            PersonstartDay.setText(format.format(date1));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.PersonendDay:
                pvTime.show();
                // Same as the start field, but the parsed day goes to date2 and the end label.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            date2 = format.parse(getTime(date));
                            PersonendDay.setText(format.format(date2));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.sure_tv:
                // Both labels must be filled, which guarantees date1 and date2 were set by the
                // picker callbacks. Otherwise the same toast as for a reversed range is shown.
                if (!(PersonstartDay.getText().toString().equals("") || PersonendDay.getText().toString().equals(""))) {
                    // Both dates are at midnight of their day, so a start after the end is
                    // rejected and an equal start and end is allowed as a one-day range.
                    if (date1.getTime() - date2.getTime() > 0) {
                        showToast("请选择正确的时间范围");
                    } else {
                        // The chosen range is copied into the labels the request reads, and
                        // date_type keeps the "5" set when person_tv was tapped.
                        startDay.setText(PersonstartDay.getText().toString());
                        endDay.setText(PersonendDay.getText().toString());
                        LogUtils.d("pppp=" + PersonstartDay.getText().toString() + PersonendDay.getText().toString());
                        page_index = 1;
                        GetCashDailyCountData(false);
                        personflag = false;
                        flag = false;
                        line1.setVisibility(View.GONE);
                        timeLinear.setVisibility(View.GONE);
                        //数值清空
                        PersonendDay.setText("");
                        PersonstartDay.setText("");
                    }
                } else {
                   showToast("请选择正确的时间范围");
                }
                break;
            case R.id.xiala_time:
                // Opens or closes the timeLinear panel on alternate taps.
                if (!flag) {
                    timeLinear.setVisibility(View.VISIBLE);
                } else {
                    timeLinear.setVisibility(View.GONE);
                }
                flag = !flag;//取反
                break;
            case R.id.lin_shouru:
                // A "-" in the total is treated as having no data to show, so the detail screen is
                // not opened.
                if (!tvShouru.getText().toString().equals("-")) {
                    // The detail screen gets the shown range, the total text and date_type, with
                    // an empty description_code.
                    Intent i = new Intent(this, ZijinshourumingxiZongJianActivity.class);
                    i.putExtra("endDay", endDay.getText().toString());
                    i.putExtra("startDay", startDay.getText().toString());
                    i.putExtra("shouru", tvShouru.getText().toString());
                    i.putExtra("date_type", date_type);
                    i.putExtra("description_code", "");
                    startActivity(i);
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.lin_zhichu:
                if (!tvZhichu.getText().toString().equals("-")) {
                    // Unlike the shouru branch, the displayed total is not passed to this detail
                    // screen.
                    Intent i = new Intent(this, ZijinzhichumingxiZongJianActivity.class);
                    i.putExtra("endDay", endDay.getText().toString());
                    i.putExtra("startDay", startDay.getText().toString());
                    i.putExtra("date_type", date_type);
                    i.putExtra("description_code", "");
                    startActivity(i);
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    /**
     * Posts the current range, date_type, user_id and page_index as form fields, then fills the
     * totals and the list from the reply. The isLoadMore flag chooses between replacing the list
     * with page 1 and appending a further page. Callers must set the labels, date_type and
     * page_index before calling, since they are read when the request is built.
     */
    private void GetCashDailyCountData(final boolean isLoadMore) {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/DepartmentApp.asmx/GetCashDailyCountEmpData")
                .addParams("account_b_date",startDay.getText().toString() )// 开始时间
                .addParams("account_e_date", endDay.getText().toString())
                .addParams("date_type", date_type)
                .addParams("user_id", user_id)
                .addParams("page_index", String.valueOf(page_index))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure the retry button always reloads as a first-page
                        // request, even if the failed request was a load-more.
                        showToast("获取数据统计总额失败");
                        LogUtils.d("获取数据统计总额失败");
                        progressActivity.showError(ContextCompat.getDrawable(ShujuTongJiZongJianActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GetCashDailyCountData(false);
                                    }
                                });
                        // Ends whichever spinner is running, refresh or load-more, before the list
                        // state is changed.
                        lvSet();
                        if (isLoadMore) {
                            xrecyclerview.setLoadingMoreEnabled(false);
                            xrecyclerview.noMoreLoading(1);

                        } else {
                            // On a first-page failure an empty adapter is attached once, so the
                            // list always has an adapter before noMoreLoading is called.
                            if (listData == null) {
                                listData = new ArrayList<>();
                                shuJuTongJiAdapter = new ShuJuTongJiAdapter(ShujuTongJiZongJianActivity.this, listData);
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
                            // The code is read as a string and compared with "200". If the key is
                            // missing, getString throws and the catch block below shows the
                            // network error.
                            if ("200".equals(jsonObject.getString("code"))) {
                                shuJutongJiBean = QLParser.parse(response, ShuJutongJiBean.class);
                                LogUtils.d("获取数据统计总额" + shuJutongJiBean.getIncome_sum());

                                ///收入
                                tvShouru.setText(ToolUtil.getMoney(shuJutongJiBean.getIncome_sum()));//收入总金额
                                tvShouru.setTextColor(Color.RED);
                                tvShourutongbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getIncome_sum_tb()));//同比
                                // Colour rule used by all four comparison figures. The placeholder
                                // "-" is shown in the inactive colour, text containing a minus
                                // sign in blue, and anything else in red. Example: "-3.5%" turns
                                // blue and "12%" turns red.
                                if (!tvShourutongbi.getText().equals("-")) {
                                    if (tvShourutongbi.getText().toString().contains("-")) {
                                        tvShourutongbi.setTextColor(Color.BLUE);
                                    } else {
                                        tvShourutongbi.setTextColor(Color.RED);
                                    }
                                } else {
                                    tvShourutongbi.setTextColor(getResources().getColor(R.color.colorInactive));
                                }


                                tvShouruhuanbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getIncome_sum_hb()));//环比

                                if (!tvShouruhuanbi.getText().equals("-")) {
                                    if (tvShouruhuanbi.getText().toString().contains("-")) {
                                        tvShouruhuanbi.setTextColor(Color.BLUE);
                                    } else {
                                        tvShouruhuanbi.setTextColor(Color.RED);
                                    }
                                } else {
                                    tvShouruhuanbi.setTextColor(getResources().getColor(R.color.colorInactive));
                                }

                                ///支出
                                tvZhichu.setText(ToolUtil.getMoney(shuJutongJiBean.getPayMmoney_sum()));
                                // The zhichu total is always blue, while the shouru total above is
                                // always red.
                                tvZhichu.setTextColor(Color.BLUE);
                                tvZhichutongbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getPayMmoney_sum_tb()));
                                if (!tvZhichutongbi.getText().equals("-")) {
                                    if (tvZhichutongbi.getText().toString().contains("-")) {
                                        tvZhichutongbi.setTextColor(Color.BLUE);
                                    } else {
                                        tvZhichutongbi.setTextColor(Color.RED);
                                    }
                                } else {
                                    tvZhichutongbi.setTextColor(getResources().getColor(R.color.colorInactive));
                                }

                                tvZhichuhuanbi.setText(ToolUtil.getMoney_2(shuJutongJiBean.getPayMmoney_sum_hb()));
                                if (!tvZhichuhuanbi.getText().equals("-") ) {
                                    if (tvZhichuhuanbi.getText().toString().contains("-")) {
                                        tvZhichuhuanbi.setTextColor(Color.BLUE);
                                    } else {
                                        tvZhichuhuanbi.setTextColor(Color.RED);
                                    }
                                } else {
                                    tvZhichuhuanbi.setTextColor(getResources().getColor(R.color.colorInactive));
                                }

                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }

                                // A first page replaces the whole list and attaches a new adapter.
                                // That discards rows from an earlier range without needing to
                                // clear and notify.
                                if (!isLoadMore) {
                                    listData = (ArrayList<ShuJutongJiBean.ResultBean>) shuJutongJiBean.getResult();
                                    shuJuTongJiAdapter = new ShuJuTongJiAdapter(ShujuTongJiZongJianActivity.this, listData);
                                    xrecyclerview.setAdapter(shuJuTongJiAdapter);
                                    lvSet();
                                    // A null result counts as zero rows. Example: 13 rows is fewer
                                    // than pageSize 20, so load-more is turned off; exactly 20
                                    // keeps it on.
                                    int listSize = listData == null ? 0 : listData.size();
                                    if (listSize < pageSize) {
                                        xrecyclerview.setLoadingMoreEnabled(false);
                                        xrecyclerview.noMoreLoading(0);
                                    } else {
                                        xrecyclerview.setLoadingMore();
                                    }

                                } else {
                                    // For a further page only that page's size decides whether
                                    // more can be loaded. A null result adds nothing and ends
                                    // paging.
                                    if (shuJutongJiBean.getResult() != null) listData.addAll(shuJutongJiBean.getResult());
                                    lvSet();
                                    int listSize = shuJutongJiBean.getResult() == null ? 0 : shuJutongJiBean.getResult().size();
                                    if (listSize < pageSize) {
                                        xrecyclerview.setLoadingMoreEnabled(false);
                                        xrecyclerview.noMoreLoading(0);
                                    } else {
                                        xrecyclerview.setLoadingMoreEnabled(true);
                                    }
                                    // The adapter was built on listData, so appending to the same
                                    // list and notifying shows the new rows.
                                    shuJuTongJiAdapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();

                            } else {
                                // Any code other than "200" is shown as an empty state, and the
                                // totals keep whatever the previous reply set.
                                lvSet();

                                if (isLoadMore) {
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                    xrecyclerview.noMoreLoading(2);
                                } else {
                                    if (listData == null) {
                                        // Only when no list exists yet, the rows come from the
                                        // previous successful reply if there is one, otherwise
                                        // from an empty list.
                                        listData = shuJutongJiBean == null ? new ArrayList<ShuJutongJiBean.ResultBean>() : (ArrayList<ShuJutongJiBean.ResultBean>) shuJutongJiBean.getResult();
                                        shuJuTongJiAdapter = new ShuJuTongJiAdapter(ShujuTongJiZongJianActivity.this, listData);
                                        xrecyclerview.setAdapter(shuJuTongJiAdapter);
                                    }
                                    xrecyclerview.noMoreLoading(2);
                                }
                                // The retry button here has an empty handler, so reloading from
                                // this state happens through pull-to-refresh or a tab tap.
                                progressActivity.showError2(ContextCompat.getDrawable(ShujuTongJiZongJianActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Any error while parsing or updating the views lands here and shows
                            // the same retry screen as a network failure.
                            e.printStackTrace();
                            lvSet();
                            progressActivity.showError(ContextCompat.getDrawable(ShujuTongJiZongJianActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
     * Stops both the refresh and the load-more indicators, since callers do not track which one
     * started the request.
     */
    private void lvSet() {
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }


}
