/*
 * Shows one department's performance assessment for a month: the target and completed totals, a
 * pie chart of the two, and a per-item list. initView first fills the totals and chart from the
 * launching Intent, then initData calls getDataCache to fetch the item list for the stored
 * yearMonth, depart_id and task_type. For task_type "3", getDataCache hands the totals to
 * getNumAll, which asks a second endpoint; for other types it sums the list itself. Both requests
 * share the number/numberfinish fields, swap the fragment in R.id.chart, and toggle the
 * ProgressActivity between loading, content and error states. Picking a new month resets yearMonth
 * and calls getDataCache again.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.DepartmentYejiAdapter1;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.DepartmentyejiBean;
import com.privaria.erp.fragment.work.PieChartDepartFragment;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class DepartmentDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.yejikaohe)
    TextView yejikaohe;
    @BindView(R.id.renwu_money)
    TextView renwuMoney;
    @BindView(R.id.yiwancheng_money)
    TextView yiwanchengMoney;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private FragmentManager manager;
    private TimePickerView pvTime;
    private DepartmentYejiAdapter1 mAdapter;
    /**
     * Rows of the latest successful list response; getDataCache passes this list to the adapter.
     */
    private ArrayList<DepartmentyejiBean.ResultBean> result;
    /**
     * Month sent as the year_month parameter on both requests. It starts as the Intent's
     * "YearMonth" extra and is replaced by the picker's "yyyyMM" string.
     */
    private String yearMonth;
    /**
     * Holds the last month picked, in "yyyyMM" form; it is copied into yearMonth before each
     * reload.
     */
    private String choosedate = "";
    private String depart_id;
    /**
     * Selects the formatting and summing rules. "1" shows whole counts with a 单 suffix, "4" shows
     * raw values, any other type shows a ￥ prefix, and "3" also takes its totals from getNumAll
     * instead of summing rows.
     */
    private String task_type;
    private String typeName;
    private String class_type;
    private DepartmentyejiBean departmentyejiBean;
    private ProgressActivity progressActivity;
    private SimpleDateFormat format;
    /**
     * Target total as text. getDataCache or getNumAll sets it, and it feeds both the label and the
     * pie chart bundle.
     */
    String number;
    String numberfinish;

    String intentNumber;
    String intentNumberFinish;

    /**
     * Builds the screen from Intent extras only, before any network call, so the totals and chart
     * show at once. The "type" extra must be present, because equals is called on it directly.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_yejidetail);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        yearMonth = intent.getStringExtra("YearMonth");
        task_type = intent.getStringExtra("type");
        class_type = intent.getStringExtra("class_type");
        depart_id = intent.getStringExtra("depart_id");
        typeName = intent.getStringExtra("typeName");
        // The 业绩考核 suffix is appended to the department name passed in by the caller.
        barTitle.setText(intent.getStringExtra("departName") + "业绩考核");
        yejikaohe.setText(intent.getStringExtra("Year_Month"));

        intentNumber = intent.getStringExtra("Number");
        intentNumberFinish = intent.getStringExtra("NumberFinish");


        LogUtils.d("获取部门业绩考核" + task_type + ";;" + class_type);
        // Same three-way formatting as in both response handlers. Keep the three copies in step
        // when changing how a task type is shown.
        if (task_type.equals("1")) {
            // For counts, only the part before the first '.' is kept, so "12.75" shows as "12单"
            // with no rounding. A value without a dot gets the suffix as-is.
            if (intent.getStringExtra("Number").contains(".")) {
                String[] s = intent.getStringExtra("Number").split("\\.");
                renwuMoney.setText(s[0] + "单");
            } else {
                renwuMoney.setText(intent.getStringExtra("Number") + "单");
                LogUtils.d("1111111" + intent.getStringExtra("Number"));
            }
            if (intent.getStringExtra("NumberFinish").contains(".")) {
                String[] s = intent.getStringExtra("NumberFinish").split("\\.");
                yiwanchengMoney.setText(s[0] + "单");
            } else {
                yiwanchengMoney.setText(intent.getStringExtra("NumberFinish") + "单");
            }

        } else if (task_type.equals("4")) {
            renwuMoney.setText(intent.getStringExtra("Number"));
            yiwanchengMoney.setText(intent.getStringExtra("NumberFinish"));
        } else {
            renwuMoney.setText("￥" + intent.getStringExtra("Number"));
            yiwanchengMoney.setText("￥" + intent.getStringExtra("NumberFinish"));
        }

        // Adds a first pie chart from the Intent values. Later responses use replace on the same
        // container, so only one chart fragment stays there.
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        PieChartDepartFragment fragment = new PieChartDepartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Number", intent.getStringExtra("Number"));
        bundle.putString("NumberFinish", intent.getStringExtra("NumberFinish"));
        fragment.setArguments(bundle);
        transaction.add(R.id.chart, fragment).commit();

        // Vertical list for the per-item rows; the adapter is attached only after the list
        // response arrives.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusable(false);

    }

    /**
     * Click handling goes through the base class's processClick, via the listeners set here. The
     * picker must exist before any click on the month label, so initTime runs before the first
     * load.
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);
        initTime();
        getDataCache();
    }

    /**
     * Year-and-month picker that opens on the current month, does not wrap around at the ends, and
     * can be dismissed. processClick attaches its select listener.
     */
    private void initTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);


    }

    /**
     * Fetches the department totals for task_type "3" from GetDepartTaskByType, using the same
     * three parameters as getDataCache. It takes Number and NumberFinish from the first result
     * element, then formats them, replaces the chart and shows content. Only getDataCache calls
     * it.
     */
    private void getNumAll() {
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erpapp.example/FinanceApp.asmx/GetDepartTaskByType")
                .addParams("year_month", yearMonth)
                .addParams("depart_id", depart_id)
                .addParams("task_type", task_type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取部门业绩考核报表失败");
                // The retry button reruns getDataCache, not this method. That re-fetches the list,
                // which calls back here again for type "3".
                progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetailActivity.this, R.mipmap.icon_150),
                        "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDataCache();
                            }
                        });

            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取部门业绩考核报表" + response);
                try {
                    LogUtils.d("时间" + yejikaohe.getText().toString());
                    JSONObject object = new JSONObject(response);
                    // Code "200" carries data, "201" means an empty result, and any other code is
                    // treated like a network failure.
                    if ("200".equals(object.getString("code"))) {
                        departmentyejiBean = QLParser.parse(response, DepartmentyejiBean.class);
                        LogUtils.d("获取部门业绩考核报表" + departmentyejiBean.result.get(0).Number);
                        // Only the first result element is read; the totals endpoint is expected
                        // to return the summary as result[0].
                        number = departmentyejiBean.result.get(0).Number;
                        numberfinish = departmentyejiBean.result.get(0).NumberFinish;
                        if (task_type.equals("1")) {
                            if (number.contains(".")) {
                                String[] s = number.split("\\.");
                                renwuMoney.setText(s[0] + "单");
                            } else {
                                renwuMoney.setText(number + "单");
                            }
                            if (numberfinish.contains(".")) {
                                String[] s = numberfinish.split("\\.");
                                yiwanchengMoney.setText(s[0] + "单");
                            } else {
                                yiwanchengMoney.setText(numberfinish + "单");
                            }
                        } else if (task_type.equals("4")) {
                            renwuMoney.setText(number);
                            yiwanchengMoney.setText(numberfinish);
                        } else {
                            renwuMoney.setText("￥" + number);
                            yiwanchengMoney.setText("￥" + numberfinish);
                        }
                        // Replaces the chart fragment that is already there, so charts do not
                        // stack up across reloads or month changes.
                        FragmentTransaction transaction = manager.beginTransaction();
                        PieChartDepartFragment fragment = new PieChartDepartFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Number", number);
                        bundle.putString("NumberFinish", numberfinish);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.chart, fragment).commit();
                        progressActivity.showContent();
                    } else if ("201".equals(object.getString("code"))) {
                        if (task_type.equals("1")) {
                            renwuMoney.setText(0 + "单");
                            yiwanchengMoney.setText(0 + "单");
                        } else if (task_type.equals("4")) {
                            renwuMoney.setText("0");
                            yiwanchengMoney.setText("0");
                        } else {
                            renwuMoney.setText("￥" + 0.0 + "");
                            yiwanchengMoney.setText("￥" + 0.0 + "");
                        }
                        FragmentTransaction transaction = manager.beginTransaction();
                        PieChartDepartFragment fragment = new PieChartDepartFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Number", "0");
                        bundle.putString("NumberFinish", "0");
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.chart, fragment).commit();
                        progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetailActivity.this, R.mipmap.icon_150),
                                "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });

                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetailActivity.this, R.mipmap.icon_150),
                                "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getDataCache();
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing or reading the response, such as a missing
                    // "code" key or a non-numeric value, falls back to the same retry screen as a
                    // network error. The Call is null here because the error does not come from
                    // the request.
                    onError(null, e);
                }
            }
        });
    }

    /**
     * Loads the per-item list for yearMonth from GetDepartTaskSumTypeDetail. It is used for the
     * first load, after picking a month, and as the retry action of every error screen. On success
     * it also sets the totals and the chart, either by summing rows or, for type "3", by calling
     * getNumAll.
     */
    private void getDataCache() {
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erpapp.example/FinanceApp.asmx/GetDepartTaskSumTypeDetail")
                .addParams("year_month", yearMonth)
                .addParams("depart_id", depart_id)
                .addParams("task_type", task_type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取部门业绩考核报表失败");
                progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetailActivity.this, R.mipmap.icon_150),
                        "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDataCache();
                            }
                        });

            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取部门业绩考核报表" + response);
                try {
                    LogUtils.d("时间" + yejikaohe.getText().toString());
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        departmentyejiBean = QLParser.parse(response, DepartmentyejiBean.class);
                        LogUtils.d("获取部门业绩考核报表" + departmentyejiBean.result.get(0).Number);
                        // The parsed list is cast to ArrayList; the adapter gets it below on every
                        // success path.
                        result = (ArrayList<DepartmentyejiBean.ResultBean>) departmentyejiBean.result;
                        // For type "3" the totals come from the server's summary endpoint instead
                        // of the sum below. The list is still shown immediately.
                        if (task_type.equals("3")) {
                            getNumAll();
                        } else {
                            // Totals are summed as doubles from each row's string fields; a row
                            // that does not parse as a number throws and ends in the retry screen.
                            double numberSum = 0.0;
                            double numberFinishSum = 0.0;
                            for (int i = 0; i < result.size(); i++) {
                                numberSum += Double.valueOf(result.get(i).Number);
                                // Types "1" and "4" sum AmountFinish for the completed total,
                                // while other types sum NumberFinish. The target always sums
                                // Number.
                                if (task_type.equals("1") || task_type.equals("4")) {
                                    numberFinishSum += Double.valueOf(result.get(i).AmountFinish);
                                } else {
                                    numberFinishSum += Double.valueOf(result.get(i).NumberFinish);
                                }
                            }
                            // The sums are rounded half-up to two places, so 12.5 + 3.456 = 15.956
                            // becomes "15.96". For type "1" the label then shows "15单", and the
                            // chart receives "15.96".
                            number = String.valueOf(BigDecimal.valueOf(numberSum).setScale(2, RoundingMode.HALF_UP));
                            numberfinish = String.valueOf(BigDecimal.valueOf(numberFinishSum).setScale(2, RoundingMode.HALF_UP));
                            if (task_type.equals("1")) {
                                if (number.contains(".")) {
                                    String[] s = number.split("\\.");
                                    renwuMoney.setText(s[0] + "单");
                                } else {
                                    renwuMoney.setText(number + "单");
                                }
                                if (numberfinish.contains(".")) {
                                    String[] s = numberfinish.split("\\.");
                                    yiwanchengMoney.setText(s[0] + "单");
                                } else {
                                    yiwanchengMoney.setText(numberfinish + "单");
                                }
                            } else if (task_type.equals("4")) {
                                renwuMoney.setText(number);
                                yiwanchengMoney.setText(numberfinish);
                            } else {
                                renwuMoney.setText("￥" + number);
                                yiwanchengMoney.setText("￥" + numberfinish);
                            }
                            // The chart gets the rounded strings, not the truncated label text.
                            FragmentTransaction transaction = manager.beginTransaction();
                            PieChartDepartFragment fragment = new PieChartDepartFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("Number", number);
                            bundle.putString("NumberFinish", numberfinish);
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.chart, fragment).commit();
                        }
                        // A new adapter is built on each successful load instead of updating the
                        // old one; class_type is passed through from the Intent.
                        mAdapter = new DepartmentYejiAdapter1(DepartmentDetailActivity.this, result, class_type);
                        mRecyclerView.setAdapter(mAdapter);
                        progressActivity.showContent();
                    } else if ("201".equals(object.getString("code"))) {
                        if (task_type.equals("1")) {
                            renwuMoney.setText(0 + "单");
                            yiwanchengMoney.setText(0 + "单");
                        } else if (task_type.equals("4")) {
                            renwuMoney.setText("0");
                            yiwanchengMoney.setText("0");
                        } else {
                            renwuMoney.setText("￥" + 0.0 + "");
                            yiwanchengMoney.setText("￥" + 0.0 + "");
                        }
                        FragmentTransaction transaction = manager.beginTransaction();
                        PieChartDepartFragment fragment = new PieChartDepartFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Number", "0");
                        bundle.putString("NumberFinish", "0");
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.chart, fragment).commit();
                        progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetailActivity.this, R.mipmap.icon_150),
                                "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });

                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetailActivity.this, R.mipmap.icon_150),
                                "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getDataCache();
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(null, e);
                }
            }
        });
    }

    /**
     * Back button closes the screen. Tapping the month label opens the picker, and a valid pick
     * triggers a reload.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.yejikaohe:
                pvTime.show();
                // The select listener is attached again on each tap, replacing the earlier one; it
                // runs only when the user confirms a date.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            // Formatting and then parsing with "yyyy-MM" cuts the picked date back
                            // to midnight on the first of its month. Any day in the current month
                            // then compares as not later than now.
                            format = new SimpleDateFormat("yyyy-MM");
                            Date pickedMonth = format.parse(getTime(date));

                            Date now = new Date();
                            long diff = now.getTime() - pickedMonth.getTime();
                            LogUtils.d("time = " + pickedMonth + "," + now);
                            // A negative difference means the picked month starts after the
                            // current moment, so only future months are rejected. The label,
                            // yearMonth and the data stay unchanged.
                            if (diff < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                            } else {
                                // The label shows the "yyyy-MM" form, while the request parameter
                                // set below uses "yyyyMM".
                                yejikaohe.setText("考核时间:" + getTime(date));
                                choosedate = getTime1(date);
                                yearMonth = choosedate;
                                getDataCache();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
        }

    }

    /**
     * "yyyy-MM" text used for display and for the month comparison in processClick; it uses a new
     * formatter with the default locale on each call.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * "yyyyMM" text, six digits with year then month, which becomes the year_month request
     * parameter.
     */
    private String getTime1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }

}
