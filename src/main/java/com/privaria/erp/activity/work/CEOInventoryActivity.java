/*
 * Shows one of three inventory lists (in-stock orders, out-stock orders, remaining stock) for a
 * date range, loading pages from a web service into one shared RecyclerView. initView sets today's
 * week as the default range and loads the in-stock list. initData wires every clickable view to
 * processClick and builds the shared date picker. processClick either switches the list (typeFlag
 * and type) or rewrites the startDay/endDay texts, then calls the matching loader. The three show…
 * loaders post page_index and those two texts, then replace or append to the shared arrayList and
 * adapter. Pull-to-refresh and load-more use typeFlag to choose which loader to call again.
 */
package com.privaria.erp.activity.work;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.CEOInventoryAdpater;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.base.ERPApplication;
import com.privaria.erp.bean.work.CEOInventoryBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.TimeUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总裁库存：入库单、出库单、结余库存
 */
public class CEOInventoryActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * ruku, chuku and jieyu are the tab captions that the tab branches of processClick recolour.
     * Only the caption of the selected tab gets R.color.title_color; the other two are set to
     * black.
     */
    @BindView(R.id.ruku)
    TextView ruku;
    /**
     * viewRukudan, viewChukudan and viewJieyukucun mark the selected tab. Each tab branch makes
     * its own marker VISIBLE and sets the other two to GONE.
     */
    @BindView(R.id.view_rukudan)
    View viewRukudan;
    @BindView(R.id.rukudan)
    LinearLayout rukudan;
    @BindView(R.id.view_chukudan)
    View viewChukudan;
    @BindView(R.id.view_jieyukucun)
    View viewJieyukucun;
    @BindView(R.id.chukudan)
    LinearLayout chukudan;
    @BindView(R.id.jieyukucun)
    LinearLayout jieyukucun;
    @BindView(R.id.jidu_tv)
    TextView jidu_tv;
    /**
     * startDay and endDay hold the current query range as text. Every loader sends these texts as
     * start_date and end_date without parsing them, so a new range takes effect only after these
     * texts are set and a loader is called.
     */
    @BindView(R.id.startDay)
    TextView startDay;
    @BindView(R.id.endDay)
    TextView endDay;
    @BindView(R.id.chuku)
    TextView chuku;
    @BindView(R.id.jieyu)
    TextView jieyu;
    @BindView(R.id.zhou_tv)
    TextView zhou_tv;
    @BindView(R.id.yue_tv)
    TextView yue_tv;
    @BindView(R.id.year_tv)
    TextView year_tv;
    @BindView(R.id.person_tv)
    TextView person_tv;
    /**
     * line1 is the custom-range panel that person_tv toggles. PersonstartDay and PersonendDay
     * inside it show the dates picked for that range.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.PersonstartDay)
    TextView PersonstartDay;
    @BindView(R.id.PersonendDay)
    TextView PersonendDay;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    /**
     * Clicking xiala_time shows or hides timeLinear, the panel that holds the week, month,
     * quarter, year and custom choices.
     */
    @BindView(R.id.xiala_time)
    LinearLayout xiala_time;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    /**
     * Both custom-date fields share this one picker. Each click on a field installs a new select
     * listener, so a picked date goes to whichever field opened the picker last.
     */
    private TimePickerView pvTime;


    /**
     * Used for every yyyy-MM-dd conversion in this class, in the device's default locale. The
     * picker callbacks replace it with a new instance that has the same pattern.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Passed to each CEOInventoryAdpater when it is built. The in-stock tab sets "1", the
     * out-stock tab sets "2" and the remaining-stock tab sets "1".
     */
    public String type = "1";//入库，出库，结余库存类型
    /**
     * Holds the most recently parsed successful response. Each loader overwrites it on a "200"
     * reply.
     */
    private CEOInventoryBean ceoInventoryBean;
    /**
     * One adapter and one list are shared by all three tabs. A first-page reply replaces both, and
     * a load-more reply appends to arrayList and then notifies the existing adapter.
     */
    public CEOInventoryAdpater ceoInventoryAdpater;
    public ArrayList<CEOInventoryBean.ResultBean.ResultlistBean> arrayList;
    /**
     * Flipped each time person_tv or xiala_time is clicked.
     */
    public boolean flag = false;
    /**
     * 1-based page number sent as page_index. Every non-load-more request resets it to 1, and
     * onLoadMore increments it before requesting. For example, the first load sends 1 and two
     * later load-mores send 2 and then 3.
     */
    private int page_index = 1;
    /**
     * Switches the screen between loading, content and error states. initView looks it up with
     * findViewById rather than through ButterKnife.
     */
    public  ProgressActivity progressActivity;

    /**
     * Runs the screen setup: it inflates the layout, binds views, gives the list a vertical layout
     * manager, sets the default week range and starts the first load.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_ceoinventory);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("入库单");

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The range must be set before the first request, because the loader reads startDay and
        // endDay at the moment it posts.
        initNowWeek(new Date());
        type = "1";
        // typeFlag starts at 1 and type is "1", so the first list shown is in-stock, matching the
        // "入库单" title set above.
        showQueryManageAssetInData(false);
        // Both callbacks pick the loader from typeFlag. Values 1 and 2 pick the in-stock and
        // out-stock loaders; any other value, in practice 3, picks the remaining-stock loader.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1 with the current range and list type.
                page_index = 1;
                if (typeFlag == 1) {
                    showQueryManageAssetInData(false);
                } else if (typeFlag == 2) {
                    showQueryManageAssetOutData(false);
                } else {
                    showQueryManageAssetData(false);
                }
            }

            @Override
            public void onLoadMore() {
                // The page number moves forward before the request, so the call asks for the next
                // page. For example, after page 1 has loaded, this sends page_index 2.
                page_index++;
                if (typeFlag == 1) {
                    showQueryManageAssetInData(true);
                } else if (typeFlag == 2) {
                    showQueryManageAssetOutData(true);
                } else {
                    showQueryManageAssetData(true);
                }
            }
        });
    }

    /**
     * Today's date as yyyy-MM-dd, set by initNowWeek.
     */
    public String nowTime;

    /**
     * 初始化当前星期
     */
    private void initNowWeek(Date date) {
        //获取星期几
        nowTime = format.format(date);
        // endDay is first set to today. The weekday branch below then rewrites both ends so the
        // range covers Monday through Sunday of the current week.
        LogUtils.d("nowTime = " + nowTime);
        endDay.setText(nowTime);
        // TimeUtil.getWeek returns a Chinese weekday name, which the branches below compare
        // exactly. If none of them match, startDay keeps its earlier text and endDay stays at
        // today.
        String weekDay = TimeUtil.getWeek(nowTime);
        LogUtils.d("weekDay = " + weekDay);
        // Sunday gives a seven-day window ending today. For example, today minus 6 through today.
        if (weekDay.equals("星期天")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 6)));
            endDay.setText(nowTime);
        }
        // Each branch counts back to Monday and forward to Sunday, and the two offsets always add
        // up to 6. For example, on a Saturday it goes back 5 days to Monday and forward 1 day to
        // Sunday.
        if (weekDay.equals("星期六")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 5)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 1)));

        }
        if (weekDay.equals("星期五")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 4)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 2)));
        }
        if (weekDay.equals("星期四")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 3)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 3)));
        }
        if (weekDay.equals("星期三")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 2)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 4)));
        }
        if (weekDay.equals("星期二")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 1)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 5)));
        }
        // On a Monday, the offset 0 makes the start today, and the end is 6 days later, which is
        // Sunday.
        if (weekDay.equals("星期一")) {
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 0)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date, 6)));
        }
    }

    /**
     * Registers this activity as the click listener for each control; processClick handles the
     * clicks by view id. The second calls for PersonstartDay and sure_tv set the same listener
     * again.
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        rukudan.setOnClickListener(this);
        chukudan.setOnClickListener(this);
        jieyukucun.setOnClickListener(this);
        zhou_tv.setOnClickListener(this);
        yue_tv.setOnClickListener(this);
        jidu_tv.setOnClickListener(this);
        year_tv.setOnClickListener(this);
        PersonstartDay.setOnClickListener(this);
        PersonendDay.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        xiala_time.setOnClickListener(this);
        person_tv.setOnClickListener(this);
        PersonstartDay.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        // Creates pvTime. Both custom-date branches of processClick call pvTime.show(), so this
        // has to run before those fields are clicked.
        initTime();
    }

    //开始和结束时间
    private Date customStartDate;
    /**
     * Parsed custom start (customStartDate) and end (customEndDate). They are set only by the picker callbacks below
     * and compared when sure_tv is pressed.
     */
    private Date customEndDate;

    /**
     * Handles every registered click. Tab branches change the list type, period branches rewrite
     * startDay and endDay, and the custom-range branches collect and check two picked dates. Each
     * path that changes the list or the range then reloads page 1 through the loader that typeFlag
     * selects.
     */
    @Override
    protected void processClick(View v) {
        // "Now" is taken once per click, and the month branch below computes its range relative to
        // it.
        Date date = new Date();
        switch (v.getId()) {
            // The select listener is attached right after the picker is shown. It runs only when
            // the user confirms a date, and it replaces any listener left by the start-date field.
            case R.id.PersonendDay:
                    pvTime.show();
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                // The picked date is converted to text with TimeUtil.getTime1 and
                                // parsed back with format. If parsing throws a ParseException,
                                // both customEndDate and the label stay unchanged.
                                Date endDate = format.parse(TimeUtil.getTime1(date));
                                customEndDate = endDate;
                                PersonendDay.setText(format.format(endDate));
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
                            format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date1 = format.parse(TimeUtil.getTime1(date));
                                // The local date1 is stored in the field customStartDate through the qualified
                                // assignment.
                                CEOInventoryActivity.this.customStartDate = date1;
                                PersonstartDay.setText(format.format(date1));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                break;
            case R.id.btn_left://返回

                // Closes this screen.
                finish();
                break;
            case R.id.rukudan://入库单

                // type and typeFlag are set before the load, so the new adapter and any later
                // refresh or load-more use the in-stock list.
                type = "1";
                typeFlag = 1;
                barTitle.setText("入库单");
                // Colours the selected caption from ERPApplication.context resources.
                ruku.setTextColor(ERPApplication.context.getResources().getColor(R.color.title_color));
                chuku.setTextColor(Color.BLACK);
                jieyu.setTextColor(Color.BLACK);
                viewRukudan.setVisibility(View.VISIBLE);
                viewChukudan.setVisibility(View.GONE);
                viewJieyukucun.setVisibility(View.GONE);
                // Reloads page 1 for the current range.
                showQueryManageAssetInData(false);

                break;
            case R.id.chukudan://出库单

                // The out-stock tab uses type "2" and typeFlag 2, so refresh and load-more route
                // to showQueryManageAssetOutData.
                type = "2";
                typeFlag = 2;
                barTitle.setText("出库单");
                ruku.setTextColor(Color.BLACK);
                chuku.setTextColor(ERPApplication.context.getResources().getColor(R.color.title_color));
                jieyu.setTextColor(Color.BLACK);
                viewRukudan.setVisibility(View.GONE);
                viewChukudan.setVisibility(View.VISIBLE);
                viewJieyukucun.setVisibility(View.GONE);
                showQueryManageAssetOutData(false);
                break;
            case R.id.jieyukucun://结余库存

                // The remaining-stock tab uses typeFlag 3, which falls into the else branch of
                // every dispatch, and builds its adapter with type "1".
                type = "1";
                typeFlag = 3;
                barTitle.setText("结余库存");
                ruku.setTextColor(Color.BLACK);
                chuku.setTextColor(Color.BLACK);
                jieyu.setTextColor(ERPApplication.context.getResources().getColor(R.color.title_color));
                viewRukudan.setVisibility(View.GONE);
                viewChukudan.setVisibility(View.GONE);
                viewJieyukucun.setVisibility(View.VISIBLE);
                showQueryManageAssetData(false);
                break;
            case R.id.zhou_tv://周
                // The range is recomputed from today's week. Both dropdown panels are then closed,
                // and the list for the current tab is reloaded from page 1.
                initNowWeek(date);
                zhou_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                yue_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jidu_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                year_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                person_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);

                if (typeFlag == 1) {
                    showQueryManageAssetInData(false);
                } else if (typeFlag == 2) {
                    showQueryManageAssetOutData(false);
                } else {
                    showQueryManageAssetData(false);
                }
                break;
            case R.id.yue_tv://月
                // initNowWeek runs first and updates nowTime, and then both range ends are
                // overwritten with the month's bounds.
                initNowWeek(date);
                zhou_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yue_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                jidu_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                year_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                person_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // getDate() returns the day of the month, starting at 1. Going back (day − 1) days
                // lands on the 1st; for example, on the 15th it goes back 14 days.
                startDay.setText(format.format(TimeUtil.getDateBefore(date, date.getDate() - 1)));
                LogUtils.d("date.getDate() - 1 == " + (date.getDate() - 1));
                // Goes forward by (days in the month − today's day) to reach the last day. For
                // example, on the 15th of a 30-day month it adds 15 days and lands on the 30th.
                endDay.setText(format.format(TimeUtil.getDateAfter(date, getDayOfMonth() - date.getDate())));
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);

                if (typeFlag == 1) {
                    showQueryManageAssetInData(false);
                } else if (typeFlag == 2) {
                    showQueryManageAssetOutData(false);
                } else {
                    showQueryManageAssetData(false);
                }

                break;
            case R.id.jidu_tv://季度
                initNowWeek(date);
                zhou_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yue_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jidu_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                year_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                person_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // The quarter bounds come from TimeUtil as ready-made strings and are sent to the
                // server exactly as returned.
                startDay.setText(TimeUtil.getFirstQuarterDate());
                endDay.setText(TimeUtil.getLastQuarterDate());
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                if (typeFlag == 1) {
                    showQueryManageAssetInData(false);
                } else if (typeFlag == 2) {
                    showQueryManageAssetOutData(false);
                } else {
                    showQueryManageAssetData(false);
                }

                break;
            case R.id.year_tv://年
                initNowWeek(date);
                zhou_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                yue_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                jidu_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                year_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.success_stroke_color));
                person_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.color66));
                // The year bounds also come from TimeUtil as strings and go into the range
                // unchanged.
                startDay.setText(TimeUtil.getFirstYearDate());
                endDay.setText(TimeUtil.getLastYearDate());
                timeLinear.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                if (typeFlag == 1) {
                    showQueryManageAssetInData(false);
                } else if (typeFlag == 2) {
                    showQueryManageAssetOutData(false);
                } else {
                    showQueryManageAssetData(false);
                }

                break;
            case R.id.person_tv: //个人时间段

                // Shows or hides the custom-range panel according to its current visibility.
                if (line1.getVisibility() != View.VISIBLE) {
                    line1.setVisibility(View.VISIBLE);
                } else {
                    line1.setVisibility(View.GONE);
                }
                // flag is inverted on every toggle, whether the panel opened or closed.
                flag = !flag;

                break;
            case R.id.sure_tv:

                // The labels are set only by the picker callbacks, together with customStartDate
                // and customEndDate. So two non-empty labels mean that both dates have been picked
                // since the last confirmation.
                if (PersonstartDay.getText().toString().equals("") || PersonendDay.getText().toString().equals("")) {
                    showToast("请选择正确的时间范围");
                    return;
                }
                // A start date after the end date is rejected; equal dates are accepted. For
                // example, a start on the 10th and an end on the 9th give a positive difference,
                // so the toast is shown and nothing loads.
                if (customStartDate.getTime() - customEndDate.getTime() > 0){
                    showToast("请选择正确的时间范围");
                    return;
                }
                   // Copies the picked labels into startDay and endDay, which the loaders send as
                   // the range.
                   startDay.setText(PersonstartDay.getText().toString());
                   endDay.setText(PersonendDay.getText().toString());

                line1.setVisibility(View.GONE);
                timeLinear.setVisibility(View.GONE);

                // Cleared so the next custom range has to be picked again. customStartDate and customEndDate keep
                // their last values.
                PersonendDay.setText("");
                PersonstartDay.setText("");

                // Loads page 1 of the current tab for the custom range.
                if (typeFlag == 1) {
                    showQueryManageAssetInData(false);
                } else if (typeFlag == 2) {
                    showQueryManageAssetOutData(false);
                } else {
                    showQueryManageAssetData(false);
                }

                break;
            case R.id.xiala_time://时间下拉
                // Shows or hides the period dropdown according to its current visibility.
                if (timeLinear.getVisibility() != View.VISIBLE) {
                    timeLinear.setVisibility(View.VISIBLE);
                } else {
                    timeLinear.setVisibility(View.GONE);
                }
                // flag is flipped here as well, so the person_tv and xiala_time toggles share the
                // same flag.
                flag = !flag;

                break;

        }
    }


    /**
     * Read by every refresh, load-more and period branch to choose a loader. The separate type
     * string is what the adapter receives.
     */
    private int typeFlag = 1;//1 入库 2 出库 其他结余库存

    /**
     * A page with fewer rows than this is treated as the last one. For example, 20 rows keep
     * load-more enabled, while 7 rows disable it.
     */
    private int page_Size = 20;

    /**
     * 入库单
     */
    public void showQueryManageAssetInData(final boolean isLoadMore) {
        // Any request that is not a load-more starts over from the first page.
        if (!isLoadMore) {
            page_index = 1;
        }
        // Posts page_index, start_date and end_date taken from the current view state. With isLoadMore
        // false the list is replaced; with isLoadMore true the new page is appended.
        progressActivity.showLoading();
        // The request runs asynchronously and posts page_index with the range texts as read at
        // this moment. The callbacks below run when the reply or a failure arrives.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/QueryManageAssetInData")
                .addParams("page_index", String.valueOf(page_index))
                .addParams("start_date", startDay.getText().toString())
                .addParams("end_date", endDay.getText().toString())
                .build()
                .execute(new StringCallback() {
                    // On a network failure it shows the error state with a retry button, ends the
                    // spinners and then adjusts the list state.
                    @Override
                    public void onError(Call call, Exception e) {
                        // The reload button re-requests with isLoadMore false, which replaces the list
                        // instead of appending.
                        progressActivity.showError(ContextCompat
                                        .getDrawable(CEOInventoryActivity.this,
                                                R.mipmap.icon_150),
                                "温馨提醒",
                                "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showQueryManageAssetInData(false);
                                    }
                                });
                        // Ends both the refresh and load-more animations before the load-more
                        // state is changed.
                        lvSet();
                        // A failed load-more turns off further load-more. page_index stays at the
                        // failed page number until the next reset.
                        if (isLoadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            // On a first-page failure, an empty list and adapter are created only
                            // if none exist yet. A list left by an earlier successful load stays
                            // on screen.
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                                ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                recyclerView.setAdapter(ceoInventoryAdpater);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("总裁库存入库 = " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws a JSONException if "code" is missing, and that case
                            // is handled by the catch block below.
                            String code = object.getString("code");
                            // The status is compared as the string "200". Any other value takes
                            // the else branch.
                            if ("200".equals(code)) {
                                ceoInventoryBean = QLParser.parse(response,CEOInventoryBean.class);
                                if (!isLoadMore) {
                                    // On the first page, the parsed list itself becomes arrayList,
                                    // which requires it to be an ArrayList at runtime. A new
                                    // adapter is then built around it with the current type.
                                    arrayList = (ArrayList<CEOInventoryBean.ResultBean.ResultlistBean>) ceoInventoryBean.result.resultlist;
                                    ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                    recyclerView.setAdapter(ceoInventoryAdpater);
                                    lvSet();
                                    // A null list counts as 0 rows, so an empty first page also
                                    // disables load-more.
                                    if ((arrayList == null ? 0 : arrayList.size()) < page_Size) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMore();
                                    }
                                } else {
                                    // The appended page goes into the arrayList set by an earlier
                                    // first-page reply or onError. A null page appends nothing.
                                    if (ceoInventoryBean.result.resultlist != null) {
                                        arrayList.addAll(ceoInventoryBean.result.resultlist);
                                    }
                                    lvSet();
                                    // The size of the new page alone decides whether another page
                                    // may exist. For example, page 3 with 12 rows stops load-more.
                                    if ((ceoInventoryBean.result.resultlist == null ? 0 : ceoInventoryBean
                                            .result.resultlist.size()) < page_Size) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                    }
                                    // The adapter was built on arrayList, so notifying it is
                                    // enough to show the appended rows.
                                    ceoInventoryAdpater.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else {
                                // A reply that parses but has a code other than "200" ends the
                                // spinners and disables load-more.
                                lvSet();
                                if (isLoadMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    // When no list exists yet, the adapter is built with arrayList
                                    // still null. This differs from onError, which creates an
                                    // empty list first.
                                    if (arrayList == null) {
                                        ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                        recyclerView.setAdapter(ceoInventoryAdpater);
                                    }
                                    recyclerView.noMoreLoading(2);
                                }

                                // The reload button in this error state has an empty click
                                // handler.
                                progressActivity.showError2(ContextCompat
                                                .getDrawable(CEOInventoryActivity.this,
                                                        R.mipmap.icon_150),
                                        "暂无动态信息!",
                                        "暂无动态信息!",
                                        "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        });
                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or that has no "code", ends the
                            // spinners and shows a failure state whose reload button does nothing.
                            e.printStackTrace();
                            e.printStackTrace();
                            lvSet();
                            progressActivity.showError2(ContextCompat
                                            .getDrawable(CEOInventoryActivity.this,
                                                    R.mipmap.icon_150),
                                    "获取失败!",
                                    "获取失败!",
                                    "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Loads the remaining-stock list (typeFlag 3) and follows the same steps as the in-stock
     * loader, including paging, list replacement or append, and error states, but posts to
     * QueryManageAssetData.
     */
    public void showQueryManageAssetData(final boolean isLoadMore) {
        if (!isLoadMore) {
            page_index = 1;
        }
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/QueryManageAssetData")
                .addParams("page_index", String.valueOf(page_index))
                .addParams("start_date", startDay.getText().toString())
                .addParams("end_date", endDay.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        progressActivity.showError(ContextCompat
                                        .getDrawable(CEOInventoryActivity.this,
                                                R.mipmap.icon_150),
                                "温馨提醒",
                                "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Retrying after a network error reloads page 1 of the
                                        // remaining-stock list.
                                        showQueryManageAssetData(false);
                                    }
                                });
                        lvSet();
                        if (isLoadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                                ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                recyclerView.setAdapter(ceoInventoryAdpater);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // This loader logs with the same "总裁库存入库" prefix as the in-stock loader.
                        LogUtils.d("总裁库存入库 = " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                ceoInventoryBean = QLParser.parse(response,CEOInventoryBean.class);
                                if (!isLoadMore) {
                                    arrayList = (ArrayList<CEOInventoryBean.ResultBean.ResultlistBean>) ceoInventoryBean.result.resultlist;
                                    ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                    recyclerView.setAdapter(ceoInventoryAdpater);
                                    lvSet();
                                    // If the first page has fewer than page_Size rows, or none at
                                    // all, load-more is turned off.
                                    if ((arrayList == null ? 0 : arrayList.size()) < page_Size) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMore();
                                    }
                                } else {
                                    // Load-more appends into the shared arrayList that the earlier
                                    // first page set.
                                    if (ceoInventoryBean.result.resultlist != null) {
                                        arrayList.addAll(ceoInventoryBean.result.resultlist);
                                    }
                                    lvSet();
                                    if ((ceoInventoryBean.result.resultlist == null ? 0 : ceoInventoryBean
                                            .result.resultlist.size()) < page_Size) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                    }
                                    ceoInventoryAdpater.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else {
                                lvSet();
                                if (isLoadMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (arrayList == null) {
                                        ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                        recyclerView.setAdapter(ceoInventoryAdpater);
                                    }
                                    recyclerView.noMoreLoading(2);
                                }

                                // As in the in-stock loader, the reload button here has an empty
                                // handler.
                                progressActivity.showError2(ContextCompat
                                                .getDrawable(CEOInventoryActivity.this,
                                                        R.mipmap.icon_150),
                                        "暂无动态信息!",
                                        "暂无动态信息!",
                                        "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            e.printStackTrace();
                            lvSet();
                            progressActivity.showError2(ContextCompat
                                            .getDrawable(CEOInventoryActivity.this,
                                                    R.mipmap.icon_150),
                                    "获取失败!",
                                    "获取失败!",
                                    "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Loads the out-stock list (typeFlag 2) with the same paging and error handling as the other
     * two loaders, posting to QueryManageAssetOutData.
     */
    public void showQueryManageAssetOutData(final boolean isLoadMore) {
        if (!isLoadMore) {
            page_index = 1;
        }
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/QueryManageAssetOutData")
                .addParams("page_index", String.valueOf(page_index))
                .addParams("start_date", startDay.getText().toString())
                .addParams("end_date", endDay.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        progressActivity.showError(ContextCompat
                                        .getDrawable(CEOInventoryActivity.this,
                                                R.mipmap.icon_150),
                                "温馨提醒",
                                "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Retrying after a network error reloads page 1 of the
                                        // out-stock list.
                                        showQueryManageAssetOutData(false);
                                    }
                                });
                        lvSet();
                        if (isLoadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                                ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                recyclerView.setAdapter(ceoInventoryAdpater);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("总裁库存入库 = " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                ceoInventoryBean = QLParser.parse(response,CEOInventoryBean.class);
                                if (!isLoadMore) {
                                    // A first-page reply replaces the shared list and adapter, so
                                    // rows from a previously selected tab disappear.
                                    arrayList = (ArrayList<CEOInventoryBean.ResultBean.ResultlistBean>) ceoInventoryBean.result.resultlist;
                                    ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                    recyclerView.setAdapter(ceoInventoryAdpater);
                                    lvSet();
                                    if ((arrayList == null ? 0 : arrayList.size()) < page_Size) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMore();
                                    }
                                } else {
                                    // Load-more reads page_index as already incremented by
                                    // onLoadMore and appends the reply to the current list.
                                    if (ceoInventoryBean.result.resultlist != null) {
                                        arrayList.addAll(ceoInventoryBean.result.resultlist);
                                    }
                                    lvSet();
                                    if ((ceoInventoryBean.result.resultlist == null ? 0 : ceoInventoryBean
                                            .result.resultlist.size()) < page_Size) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                    }
                                    ceoInventoryAdpater.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else {
                                lvSet();
                                if (isLoadMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (arrayList == null) {
                                        ceoInventoryAdpater = new CEOInventoryAdpater(CEOInventoryActivity.this, arrayList, type);
                                        recyclerView.setAdapter(ceoInventoryAdpater);
                                    }
                                    recyclerView.noMoreLoading(2);
                                }

                                // The reload button in this "no data" state has an empty handler,
                                // like those in the other loaders.
                                progressActivity.showError2(ContextCompat
                                                .getDrawable(CEOInventoryActivity.this,
                                                        R.mipmap.icon_150),
                                        "暂无动态信息!",
                                        "暂无动态信息!",
                                        "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            e.printStackTrace();
                            lvSet();
                            progressActivity.showError2(ContextCompat
                                            .getDrawable(CEOInventoryActivity.this,
                                                    R.mipmap.icon_150),
                                    "获取失败!",
                                    "获取失败!",
                                    "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 得到当前月份的天数
     */
    public static int getDayOfMonth() {
        // Uses the current date from a Calendar. getActualMaximum(DATE) returns the length of the
        // current month, from 28 to 31; for example, 28 for February in a non-leap year.
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        return aCalendar.getActualMaximum(Calendar.DATE);
    }


    /**
     * 初始化时间选择器
     */
    private void initTime() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker has year, month and day wheels and opens at today's date.
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        // The wheels stop at their ends instead of wrapping around, and the picker can be
        // dismissed without choosing a date.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators. Every callback path of the three
     * loaders calls this, so the indicators stop whatever the outcome.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
