/*
 * Shows one department's performance-assessment breakdown for a single month and task type: a list
 * of detail rows in the RecyclerView, plus target and completed totals with a pie chart. The
 * month, department and task type come from the launching Intent. initData starts getDataCache,
 * which posts those three values, fills the list from a successful reply and then chains
 * getNumAll, which posts the same values to a second endpoint for the totals. yearMonth is the
 * state both requests share, and picking a month overwrites it and restarts the chain. Every
 * reload button restarts at getDataCache, so both requests run again.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class YJ_XiaofeiDetailActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.yejikaohe)
    TextView yejikaohe;
    @BindView(R.id.renwu_money)
    TextView renwuMoney;
    @BindView(R.id.yiwancheng_money)
    TextView yiwanchengMoney;
    /**
     * Holds the most recently parsed reply; getDataCache and getNumAll both overwrite it, so after
     * getNumAll succeeds it holds the totals reply rather than the detail list.
     */
    private DepartmentyejiBean departmentyejiBean;
    /**
     * The detail rows from the last code-200 reply of getDataCache, handed to
     * DepartmentYejiAdapter1 when the adapter is built.
     */
    private ArrayList<DepartmentyejiBean.ResultBean> result;
    private FragmentManager manager;

    private TimePickerView pvTime;
    /**
     * The picked month in six-digit year-then-month form, copied straight into yearMonth before
     * the reload.
     */
    private String choosedate = "";
    /**
     * Reassigned on every picker selection, so it only lives from one selection to the next.
     */
    private SimpleDateFormat format;

    private DepartmentYejiAdapter1 mAdapter;

    /**
     * The month parameter sent to both endpoints; it starts from the "YearMonth" extra and is
     * replaced whenever the picker accepts a month.
     */
    private String yearMonth;
    /**
     * Also picks the display format of the totals: "1" shows whole counts with 单, "4" shows the
     * raw text, and any other value shows a ￥ amount.
     */
    private String task_type; // 任务类型
    private String class_type;
    private String depart_id;
    private String typeName;

    private ProgressActivity progressActivity;
    /**
     * Taken from the first result entry of the getNumAll reply; shown formatted on screen but
     * passed unformatted to the pie chart.
     */
    String number;  //任务
    String numberfinish; //已完成
    String intentNumber;
    String intentNumberFinish;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_yejidetail_1);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);

        // None of the extras has a default, so yearMonth, depart_id and task_type are sent exactly
        // as the caller put them.
        Intent intent = getIntent();
        yearMonth = intent.getStringExtra("YearMonth");
        task_type = intent.getStringExtra("type");
        class_type = intent.getStringExtra("class_type");
        depart_id = intent.getStringExtra("depart_id");
        typeName = intent.getStringExtra("typeName");

        // The heading and month label come from their own extras ("departName", "Year_Month"),
        // separate from the "YearMonth" value used in requests, so the label shows whatever text
        // the caller formatted.
        barTitle.setText(intent.getStringExtra("departName") + "业绩考核");
        yejikaohe.setText(intent.getStringExtra("Year_Month"));
        intentNumber = intent.getStringExtra("Number");
        intentNumberFinish = intent.getStringExtra("NumberFinish");
        manager = getSupportFragmentManager();


        // Vertical list; setFocusable(false) stops the RecyclerView from taking focus away from
        // the other views on the screen.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        // Registers the activity itself as the listener for the back button and the month label;
        // processClick switches on the view ID.
        btnLeft.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);

        // initTime has to run first, because the click branch for yejikaohe calls pvTime.show()
        // and would fail on a null picker.
        initTime();
        getDataCache();
    }

    private void initTime() {
        // Year-and-month picker that opens on the current date, does not wrap around at the ends
        // of its range and can be dismissed without choosing.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }


    /**
     * Fetches the target and completed totals and rebuilds the pie chart; it is only called from
     * getDataCache after a code-200 reply.
     */
    private void getNumAll() {
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.company.example/FinanceApp.asmx/GetDepartTaskByType")
                .addParams("year_month", yearMonth)
                .addParams("depart_id", depart_id)
                .addParams("task_type", task_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取部门业绩考核报表失败");
                        progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
                            JSONObject jsonObject = new JSONObject(response);
                            // The code is compared as a string: "200" means data, "201" means
                            // nothing for this month, and any other code shows the reload view.
                            if ("200".equals(jsonObject.getString("code"))) {
                                departmentyejiBean = QLParser.parse(response, DepartmentyejiBean.class);
                                LogUtils.d("获取部门业绩考核报表" + departmentyejiBean.result.get(0).Number);
                                // Only the first entry of the result list is read; any further
                                // entries in the totals reply are ignored.
                                number = departmentyejiBean.result.get(0).Number;
                                numberfinish = departmentyejiBean.result.get(0).NumberFinish;

                                // For count tasks the fractional part is dropped by splitting on
                                // the dot, e.g. "12.50" splits into "12" and "50", so the label
                                // reads 12单.
                                if (task_type.equals("1")) {
                                    //判断返回值是否包含“.”
                                    if (number.contains(".")) {
                                        // The dot is escaped because split takes a regular
                                        // expression, in which a bare "." matches any character.
                                        String[] numberStr = number.split("\\.");
                                        renwuMoney.setText(numberStr[0] + "单");
                                    } else {
                                        renwuMoney.setText(number + "单");
                                    }

                                    if (numberfinish.contains(".")) {
                                        String[] numberFinishStr = numberfinish.split("\\.");
                                        yiwanchengMoney.setText(numberFinishStr[0] + "单");
                                    } else {
                                        yiwanchengMoney.setText(numberfinish + "单");
                                    }
                                } else if (task_type.equals("4")) {
                                    // Task type "4" shows the values exactly as the server sent
                                    // them, with no unit or prefix.
                                    renwuMoney.setText(number);
                                    yiwanchengMoney.setText(numberfinish);
                                } else {
                                    // Every other task type is shown as an amount, e.g. "3500.00"
                                    // becomes ￥3500.00.
                                    renwuMoney.setText("￥" + number);
                                    yiwanchengMoney.setText("￥" + numberfinish);
                                }
                                //创建fragment管理者
                                FragmentTransaction beginTransaction = manager.beginTransaction();
                                //创建Fragment
                                PieChartDepartFragment pieChartFragment = new PieChartDepartFragment();
                                //传递number,numberfinish
                                Bundle bundle = new Bundle();
                                // The chart fragment gets the raw strings, not the formatted
                                // labels, so it sees "12.50" even where the screen shows 12单.
                                bundle.putString("Number", number);
                                bundle.putString("NumberFinish", numberfinish);
                                pieChartFragment.setArguments(bundle);
                                //将Fragment添加到布局中
                                beginTransaction.replace(R.id.chart, pieChartFragment)
                                        //提交
                                        .commit();
                                // replace() swaps out any chart left by an earlier load instead of
                                // stacking a second one in R.id.chart.
                                progressActivity.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                if (task_type.equals("1")) {
                                    renwuMoney.setText(0 + "单");
                                    yiwanchengMoney.setText(0 + "单");
                                } else if (task_type.equals("4")) {
                                    renwuMoney.setText("0");
                                    yiwanchengMoney.setText("0");
                                } else {
                                    // Concatenating the double 0.0 gives the text ￥0.0.
                                    renwuMoney.setText("￥" + 0.0);
                                    yiwanchengMoney.setText("￥" + 0.0);
                                }
                                //创建fragment管理者
                                FragmentTransaction beginTransaction = manager.beginTransaction();
                                //创建Fragment
                                PieChartDepartFragment pieChartFragment = new PieChartDepartFragment();
                                //传递number,numberfinish
                                Bundle bundle = new Bundle();
                                bundle.putString("Number", "0");
                                bundle.putString("NumberFinish", "0");
                                pieChartFragment.setArguments(bundle);
                                //将Fragment添加到布局中
                                beginTransaction.replace(R.id.chart, pieChartFragment)
                                        //提交
                                        .commit();
                                // Its button finishes the activity instead of reloading, since
                                // retrying would return the same empty result.
                                progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        YJ_XiaofeiDetailActivity.this.finish();
                                    }
                                });
                            } else {
                                // Any other code gets the same reload view as a network failure,
                                // and its button restarts from getDataCache.
                                progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getDataCache();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // A malformed body or an empty result list (get(0)) ends up here. The
                            // stack trace is printed and the error view offers a reload.
                            e.printStackTrace();
                            progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDataCache();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Entry point for the first load, for every reload button and for each month change; it
     * fetches the detail rows and, on success, hands on to getNumAll.
     */
    private void getDataCache() {
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.company.example/FinanceApp.asmx/GetDepartTaskSumTypeDetail")
                .addParams("year_month", yearMonth)
                .addParams("depart_id", depart_id)
                .addParams("task_type", task_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取部门业绩考核报表失败");
                        progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                departmentyejiBean = QLParser.parse(response, DepartmentyejiBean.class);
                                // Reading get(0) here throws on an empty result list, which the
                                // catch below turns into the reload view.
                                LogUtils.d("获取部门业绩考核报表" + departmentyejiBean.result.get(0).Number);
                                // The cast requires the parser to produce an ArrayList for result;
                                // any other List type throws ClassCastException, which the catch
                                // below also handles.
                                YJ_XiaofeiDetailActivity.this.result = (ArrayList<DepartmentyejiBean.ResultBean>) departmentyejiBean.result;
                                // A fresh adapter is built on every successful load, with
                                // class_type passed through unchanged.
                                mAdapter = new DepartmentYejiAdapter1(YJ_XiaofeiDetailActivity.this, YJ_XiaofeiDetailActivity.this.result, class_type);
                                mRecyclerView.setAdapter(mAdapter);
                                progressActivity.showContent();
                                // The totals request runs only after the list is shown; if it
                                // fails, its error view replaces the content view just shown.
                                getNumAll();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                // A 201 here ends the chain before getNumAll, so the totals and
                                // chart keep whatever the previous load left.
                                progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        YJ_XiaofeiDetailActivity.this.finish();
                                    }
                                });
                            } else {
                                progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getDataCache();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError2(ContextCompat.getDrawable(YJ_XiaofeiDetailActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDataCache();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.yejikaohe:
                // A new select listener is attached on every open, replacing the one from the
                // previous open.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            format = new SimpleDateFormat("yyyy-MM");
                            // Formatting and parsing back through "yyyy-MM" truncates the pick to
                            // midnight on the first day of its month.
                            Date time = format.parse(getTime(date));//选中的时间
                            Date date2 = new Date();
                            long diff = date2.getTime() - time.getTime();//两时间差
                            LogUtils.d("time = " + time + "," + date2);
                            // The difference is negative only for a later month: the first day of
                            // next month lies after now, while the first day of the current month
                            // never does, so the current month is accepted.
                            if (diff < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                                return;
                            }
                            yejikaohe.setText("考核时间:" + getTime(date));
                            // The label uses the dashed "yyyy-MM" form, while the request gets the
                            // six-digit "yyyyMM" form from getTime1.
                            choosedate = getTime1(date);
                            yearMonth = choosedate;//年月
                            // Reloads with the new yearMonth; department and task type stay as
                            // they came from the Intent.
                            getDataCache();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Dashed year-month text used for the label and for the future-month check.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Undashed year-month text that becomes the year_month request parameter.
     */
    private String getTime1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }


}
