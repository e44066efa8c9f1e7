/*
 * Shows one month's performance totals for a set of departments, as two summary figures, a pie
 * chart and a clickable list. initView reads the month, task type, class type, label and preset
 * totals from the launching intent, shows them at once and adds a chart built from them. initData
 * then calls getDataCache, which posts yearMonth and task_type to a web service, sums the returned
 * rows, rewrites the two totals, swaps in a new chart and fills the RecyclerView. Tapping the
 * period label opens a year-month picker whose accepted choice overwrites yearMonth and repeats
 * the request; list clicks open DepartmentDetailActivity.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * The three request callbacks, the item-click listener and the picker listener all read and write
 * this activity's fields. result, task_type, class_type and manager must therefore be set before
 * any of them run.
 */
public class DepartmentyejiActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //考核时间
    @BindView(R.id.yejikaohe)
    TextView yejikaohe;
    //任务量
    @BindView(R.id.renwu_money)
    TextView renwuMoney;
    //已完成量
    @BindView(R.id.yiwancheng_money)
    TextView yiwanchengMoney;
    /**
     * Parsed form of the last successful response. result aliases its row list, and the adapter
     * and item-click listener both index into that list by position.
     */
    private DepartmentyejiBean departmentyejiBean;
    private ArrayList<DepartmentyejiBean.ResultBean> result;
    private SimpleDateFormat format;
    private String yearMonth;//请求参数，格式 yyyyMM
    String number;//任务合计
    String numberfinish;//完成合计
    private ProgressActivity progressActivity;
    private String task_type;
    private String class_type;
    private DepartmentYejiAdapter1 mAdapter;
    private FragmentManager manager;
    /**
     * Holds the last accepted picker month in yyyyMM form, the same value that is copied into
     * yearMonth.
     */
    private String choosedate = "";
    private String typeName;
    String intentNumber,intentNumberFinish;

    //时间选择器
    private TimePickerView pvTime;
    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView, because the bindings look the views up in
        // the inflated layout. Until then every @BindView field is null.
        setContentView(R.layout.activity_departshenhe);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // yearMonth starts as the caller's "YearMonth" extra and is what the request sends.
        // "Year_Month" is used only as the label text.
        yearMonth = intent.getStringExtra("YearMonth");
        task_type = intent.getStringExtra("type");
        class_type = intent.getStringExtra("class_type");
        typeName = intent.getStringExtra("typeName");
        barTitle.setText(typeName+"业绩考核");
        yejikaohe.setText(intent.getStringExtra("Year_Month"));
        intentNumber = intent.getStringExtra("Number");
        intentNumberFinish = intent.getStringExtra("NumberFinish");
        //类型 1 按单数显示，只取整数部分
        if (task_type.equals("1")){
            if (intent.getStringExtra("Number").contains(".")){
                // split takes a regex, so the dot is escaped; an unescaped "." would match every
                // character. The fraction is cut off, not rounded, so "12.99" is shown as "12单".
                String[] split = intent.getStringExtra("Number").split("\\.");
                renwuMoney.setText(split[0]+"单");
            }else {
                renwuMoney.setText(intent.getStringExtra("Number")+"单");
            }
            if (intent.getStringExtra("NumberFinish").contains(".")){
                String[] split = intent.getStringExtra("NumberFinish").split("\\.");
                yiwanchengMoney.setText(split[0]+"单");
            }else {
                yiwanchengMoney.setText(intent.getStringExtra("NumberFinish")+"单");
            }
        }else if (task_type.equals("4")){
            // Type "4" values are shown exactly as passed, with no unit or prefix.
            renwuMoney.setText(intent.getStringExtra("Number"));
            yiwanchengMoney.setText(intent.getStringExtra("NumberFinish"));
        }else {
            // Every type other than "1" and "4" shows the passed value with a ￥ prefix.
            renwuMoney.setText("￥"+intent.getStringExtra("Number"));
            yiwanchengMoney.setText("￥"+intent.getStringExtra("NumberFinish"));
        }


        LogUtils.d(yearMonth+intent.getStringExtra("Number")+" "+intent.getStringExtra("NumberFinish"));

        // Until the request returns, the chart shows the totals the caller passed in. A successful
        // response replaces this fragment in getDataCache.
        manager = getSupportFragmentManager();
        // The first chart is attached with add(). Each later response uses replace() on the same
        // R.id.chart container, so only one chart fragment stays in place.
        FragmentTransaction beginTransaction = manager.beginTransaction();
        PieChartDepartFragment pieChartDepartFragment = new PieChartDepartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Number", intent.getStringExtra("Number"));
        bundle.putString("NumberFinish", intent.getStringExtra("NumberFinish"));
        LogUtils.d(intent.getStringExtra("Number")+" "+intent.getStringExtra("NumberFinish"));
        pieChartDepartFragment.setArguments(bundle);
        beginTransaction.add(R.id.chart, pieChartDepartFragment).commit();
        // The list gets a vertical layout manager here. Its adapter is set only after a successful
        // response.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        // Both views register this activity as their click listener, and processClick switches on
        // their ids.
        btnLeft.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);
        // The picker is built before the first request. This is required only so that it exists
        // when the label is tapped.
        initTime();
        getDataCache();
    }


    /**
     * Builds one year-month picker, starting at the current date, that is reused on every tap. Its
     * select listener is attached in processClick, not here.
     */
    private void initTime() {
        //年月选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }
    /**
     * Shows the loading state and posts year_month and task_type. The callback then moves the
     * progress view to content or an error state. It is called from initData, from both retry
     * buttons, and after a month is picked, and each call rebuilds the chart, adapter and
     * listener.
     */
    private void getDataCache() {
        progressActivity.showLoading();
        String url = "https://api.example/FinanceApp.asmx/GetDepartTaskSumTypeAll";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("year_month", yearMonth)
                .addParams("task_type",task_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取团队业绩考核报表失败");
                        // Shows a network-error state whose button calls getDataCache again. The
                        // catch block below also routes here.
                        progressActivity.showError2(
                                ContextCompat.getDrawable(DepartmentyejiActivity.this, R.mipmap.icon_150),
                                "网络异常，请检查网络后再试!",
                                "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDataCache();
                                    }
                                });

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取团队业绩考核报表" + response);

                        try {
                            LogUtils.d("时间" + yejikaohe.getText().toString());
                            JSONObject jsobj = new JSONObject(response);
                            // getString throws JSONException when "code" is missing. That
                            // exception lands in the catch below and shows the retry state.
                            String code = jsobj.getString("code");
                            if ("200".equals(code)) {
                                // Row fields arrive as strings and are parsed with Double.valueOf
                                // below. Any parse failure, or any other exception in this block,
                                // ends in the catch at the end of onResponse.
                                departmentyejiBean = QLParser.parse(response, DepartmentyejiBean.class);
                                // get(0) throws on an empty result list. The catch then shows the
                                // same retry state, and no totals are updated.
                                LogUtils.d("获取团队业绩考核报表"+departmentyejiBean.result.get(0).Number);
                                result = (ArrayList<DepartmentyejiBean.ResultBean>) departmentyejiBean.result;
                                LogUtils.d(getIntent().getStringExtra("YearMonth")+yearMonth);

                                //任务合计
                                double totalNo = 0.;
                                //完成合计
                                double totalFinish = 0.;
                                // Which fields are summed depends on task_type. Type "1" adds
                                // Number and AmountFinish only for rows whose IsNext is "1", type
                                // "4" adds Number and AmountFinish for every row, and any other
                                // type adds Number and NumberFinish. Example for type "1": rows
                                // (Number 3, AmountFinish 2, IsNext "1") and (Number 5,
                                // AmountFinish 4, IsNext "0") give totals 3 and 2.
                                for (int i = 0; i < result.size(); i++) {
                                    if ((task_type.equals("1"))){
                                        //类型 1 只统计有下一级的部门
                                        String isNext = result.get(i).IsNext;
                                        // A null IsNext on a type "1" row throws here and ends in
                                        // the error path.
                                        if (isNext.equals("1")){
                                            totalNo += Double.valueOf(result.get(i).Number);
                                            totalFinish += Double.valueOf(result.get(i).AmountFinish);
                                        }
                                    }else if (task_type.equals("4")){
                                        totalNo += Double.valueOf(result.get(i).Number);
                                        totalFinish += Double.valueOf(result.get(i).AmountFinish);
                                    }
                                    else{
                                        totalNo += Double.valueOf(result.get(i).Number);
                                        totalFinish += Double.valueOf(result.get(i).NumberFinish);
                                    }
                                }
                                LogUtils.d(totalNo+"-=-=-="+totalFinish);
                                // BigDecimal.valueOf(double) uses the shortest decimal form, and
                                // RoundingMode.HALF_UP rounds to the nearest cent with halves
                                // going up, so 12.345 becomes 12.35 and 12.341 becomes 12.34.
                                BigDecimal totalNoDecimal = BigDecimal.valueOf(totalNo);
                                BigDecimal totalNoRounded = totalNoDecimal.setScale(2, RoundingMode.HALF_UP);//保留两位小数
                                // With scale 2, String.valueOf yields a plain two-decimal string,
                                // for example "3.00". For type "1" this string is then cut to
                                // "3单".
                                number = String.valueOf(totalNoRounded);

                                BigDecimal totalFinishDecimal = BigDecimal.valueOf(totalFinish);
                                BigDecimal totalFinishRounded = totalFinishDecimal.setScale(2, RoundingMode.HALF_UP);//保留两位小数
                                numberfinish = String.valueOf(totalFinishRounded);

                                if (task_type.equals("1")){
                                    if (number.contains(".")){
                                        String[] split = number.split("\\.");
                                        renwuMoney.setText(split[0]+"单");
                                    }else {
                                        renwuMoney.setText(number+"单");
                                    }
                                    if (numberfinish.contains(".")){
                                        String[] split = numberfinish.split("\\.");
                                        yiwanchengMoney.setText(split[0]+"单");
                                    }else {
                                        yiwanchengMoney.setText(numberfinish+"单");
                                    }
                                }else if (task_type.equals("4")){
                                    // Type "4" shows the rounded totals with no unit or prefix,
                                    // for example "3.00".
                                    renwuMoney.setText(number);
                                    yiwanchengMoney.setText(numberfinish);
                                }else {
                                    renwuMoney.setText("￥"+number);
                                    yiwanchengMoney.setText("￥"+numberfinish);
                                }
                                LogUtils.d(number + "----" + numberfinish);
                                // replace() removes whichever chart fragment sits in R.id.chart,
                                // whether the one from initView or one from an earlier response,
                                // and adds a chart fed with the rounded totals.
                                FragmentTransaction beginTransaction = manager.beginTransaction();
                                PieChartDepartFragment pieChartDepartFragment = new PieChartDepartFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("Number", number);
                                bundle.putString("NumberFinish", numberfinish);
                                pieChartDepartFragment.setArguments(bundle);
                                beginTransaction.replace(R.id.chart, pieChartDepartFragment).commit();
                                // A fresh adapter is built for every successful response from the
                                // new result list and class_type. It replaces any earlier adapter
                                // on the list.
                                mAdapter = new DepartmentYejiAdapter1(DepartmentyejiActivity.this, result,class_type);
                                mRecyclerView.setAdapter(mAdapter);
                                // item 点击进入部门详情
                                mAdapter.setOnItemClickLitener(new DepartmentYejiAdapter1.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        //类型 1 时 IsNext 为 1 才有下一级部门
                                        if (task_type.equals("1")){
                                            String isNext = result.get(position).IsNext;
                                            if (isNext.equals("1")){
                                                Intent intent = new Intent(DepartmentyejiActivity.this, DepartmentDetailActivity.class);
                                                intent.putExtra("departName", result.get(position).depart_name);
                                                intent.putExtra("depart_id", result.get(position).depart_id);
                                                // The detail screen gets the row's own YearMonth,
                                                // not this activity's yearMonth.
                                                intent.putExtra("YearMonth", result.get(position).YearMonth);
                                                intent.putExtra("Number", result.get(position).Number);
                                                intent.putExtra("NumberFinish", result.get(position).AmountFinish);
                                                intent.putExtra("type", task_type);
                                                intent.putExtra("class_type", class_type);
                                                intent.putExtra("typeName",typeName);
                                                // Passes on the label's current text. After a pick
                                                // this is "考核时间:yyyy-MM"; before any pick it is the
                                                // caller's "Year_Month" text.
                                                intent.putExtra("Year_Month",yejikaohe.getText().toString() );
                                                startActivity(intent);
                                            }else {
                                                Toast.makeText(DepartmentyejiActivity.this, "无下一级部门", Toast.LENGTH_SHORT).show();
                                            }
                                        }else {
                                            // Every type other than "1" opens the detail screen
                                            // without checking IsNext.
                                            Intent intent = new Intent(DepartmentyejiActivity.this, DepartmentDetailActivity.class);
                                            intent.putExtra("departName", result.get(position).depart_name);
                                            intent.putExtra("depart_id", result.get(position).depart_id);
                                            intent.putExtra("YearMonth", result.get(position).YearMonth);
                                            intent.putExtra("Number", result.get(position).Number);

                                            // Picks the finish field that matches the one summed
                                            // above: AmountFinish for type "4", NumberFinish for
                                            // the rest.
                                            if (task_type.equals("1")||task_type.equals("4")) {
                                                intent.putExtra("NumberFinish", result.get(position).AmountFinish);
                                            } else {
                                                intent.putExtra("NumberFinish", result.get(position).NumberFinish);
                                            }
                                            intent.putExtra("type", task_type);
                                            intent.putExtra("class_type", class_type);
                                            intent.putExtra("typeName",typeName);
                                            intent.putExtra("Year_Month",yejikaohe.getText().toString() );
                                            startActivity(intent);
                                        }

                                    }
                                });
                                // The content view is shown only on this success path. Every other
                                // outcome leaves an error state visible.
                                progressActivity.showContent();
                            } else if ("201".equals(code)) {
                                //无数据时清零
                                if (task_type.equals("1")){
                                    renwuMoney.setText(0+"单");
                                    yiwanchengMoney.setText(0+"单");
                                }else if (task_type.equals("4")){
                                    renwuMoney.setText("0");
                                    yiwanchengMoney.setText("0");
                                }else {
                                    renwuMoney.setText("￥0.0");
                                    yiwanchengMoney.setText("￥0.0");
                                }
                                FragmentTransaction beginTransaction = manager.beginTransaction();
                                PieChartDepartFragment pieChartDepartFragment = new PieChartDepartFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("Number", "0");
                                bundle.putString("NumberFinish", "0");
                                pieChartDepartFragment.setArguments(bundle);
                                beginTransaction.replace(R.id.chart, pieChartDepartFragment).commit();

                                progressActivity.showError2(
                                        ContextCompat.getDrawable(DepartmentyejiActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!",
                                        "暂无动态信息!",
                                        "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });

                            } else {
                                // Any code other than 200 or 201 gets the same retry state as a
                                // network failure.
                                progressActivity.showError2(
                                        ContextCompat.getDrawable(DepartmentyejiActivity.this, R.mipmap.icon_150),
                                        "网络异常，请检查网络后再试!",
                                        "网络异常，请检查网络后再试!",
                                        "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getDataCache();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reuses the network-error state for parse or data failures. onError
                            // does not read its Call argument, so passing null is harmless here.
                            onError(null, e);
                        }
                    }
                });

    }

    @Override
    protected void processClick(View view) {
        // Handles the back button and the period label. Both were registered in initData.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.yejikaohe:
                // The select listener is set again on every tap and replaces the previous one, so
                // it is active only once the picker has been shown.
                pvTime.show();
                //选择考核时间，不能晚于当月
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            // Parsing the "yyyy-MM" text gives midnight on the first day of the
                            // chosen month. Any day of the current month therefore gives a
                            // non-negative diff against now, while a later month gives a negative
                            // diff and is rejected with the toast.
                            format = new SimpleDateFormat("yyyy-MM");
                            Date time;//选择的月份
                            time = format.parse(getTime(date));
                            Date now = new Date();//当前时间
                            long diff = now.getTime() - time.getTime();
                            LogUtils.d("time = " + time + "," + now);
                            if (diff < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                                return;
                            }
                            // The label shows the yyyy-MM form, and the request gets the yyyyMM
                            // form through yearMonth. Both come from the same picked date.
                            yejikaohe.setText("考核时间:" + getTime(date));
                            choosedate = getTime1(date);
                            yearMonth = choosedate;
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
     * A new SimpleDateFormat is made per call, using the default locale and time zone, and is not
     * shared with the field format.
     */
    private static String getTime(Date date) {//格式 yyyy-MM
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Produces the yyyyMM form that is stored in yearMonth and posted as year_month.
     */
    private String getTime1(Date date) {//格式 yyyyMM
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }

}
