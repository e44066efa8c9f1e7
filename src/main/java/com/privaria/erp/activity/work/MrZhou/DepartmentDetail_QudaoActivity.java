/*
 * Shows one department's performance detail for one task type and month, with a header taken from
 * intent extras and a list of result rows fetched from a web service. initView reads the extras
 * and sets up the list, and initData wires the clicks, builds the month picker and starts the
 * first load, so initData needs the views that initView binds. getDataCache posts the month,
 * department and task type, and on success installs a new adapter. Each failure shows an error
 * view whose button repeats the load. Picking a month through the date label updates yearMonth and
 * reloads.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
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

public class DepartmentDetail_QudaoActivity extends BaseActivity {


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


    String number;
    String numberfinish;
    /**
     * Holds the picked month in yyyyMM form, which is then copied into yearMonth; it stays empty
     * until the user picks a month.
     */
    private String choosedate = "";//选择的时间
    /**
     * Sent as year_month. It starts as the YearMonth extra, and after a pick getTime1 replaces it
     * with the year digits followed by a two-digit month.
     */
    private String yearMonth;
    private TimePickerView pvTime;
    private SimpleDateFormat format;
    private ProgressActivity progressActivity;
    private DepartmentYejiAdapter1 mAdapter;//部门考核报表适配器
    private FragmentManager manager;
    /**
     * Rows from the last successful load, handed to the adapter.
     */
    private ArrayList<DepartmentyejiBean.ResultBean> result;
    private DepartmentyejiBean departmentyejiBean;
    private String typeName;
    /**
     * Task type from the type extra; it is sent with every request and passed to each new adapter.
     */
    private String task_type ;
    String intentNumber;
    String intentNumberFinish;
    private String  depart_id;


    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the annotated views are looked
        // up in it.
        setContentView(R.layout.activity_yejidetail_qudao);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        yearMonth = intent.getStringExtra("YearMonth");
         task_type = intent.getStringExtra("type");
        depart_id = intent.getStringExtra("depart_id");
        typeName = intent.getStringExtra("typeName");
        String departName = intent.getStringExtra("departName");
        String Year_Month = intent.getStringExtra("Year_Month");
        // The title is the departName extra plus a fixed suffix; if the extra is missing, the text
        // null is shown in its place.
        barTitle.setText(departName+"业绩考核");
        // The label starts with the Year_Month extra as given, while the request uses the separate
        // YearMonth extra.
        yejikaohe.setText(Year_Month);
        intentNumber = intent.getStringExtra("Number");
        intentNumberFinish = intent.getStringExtra("NumberFinish");

        //加载部门绩效明细
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusable(false);


    }

    @Override
    protected void initData() {
        // Registers this activity as the click listener for the back button and the date label;
        // processClick handles both ids.
        btnLeft.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);
        // The picker must exist before the date label is usable, since processClick calls
        // pvTime.show() without a null check.
        initTime();
        getDataCache();
    }

    private void initTime() {
        //初始化时间
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        // The picker opens on the current month, and its wheels stop at their ends instead of
        // wrapping.
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }



    private void getDataCache() {
        // Every call first shows the loading state, so a retry or a month change hides the old
        // content until the response arrives.
        progressActivity.showLoading();

        OkHttpUtils.post()
                .url("https://app.example/FinanceApp.asmx/GetDepartTaskSumTypeDetail")
                .addParams("year_month", yearMonth)
                .addParams("depart_id", depart_id)
                .addParams("task_type", task_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取部门业绩考核报表失败");
                        // On a network failure the error view's button calls getDataCache again,
                        // which restarts the whole load with the current yearMonth.
                        progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetail_QudaoActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                            // The code field selects one of three views: 200 fills the list, 201
                            // shows an empty message whose button closes the activity, and any
                            // other value shows the retry view.
                            if ("200".equals(object.getString("code"))) {
                                departmentyejiBean = QLParser.parse(response, DepartmentyejiBean.class);

                                // result.get(0) is read for logging, so an empty result list
                                // throws here and the catch below turns it into the retry view.
                                LogUtils.d("获取部门业绩考核报表" + departmentyejiBean.result.get(0).Number);
                                //设置适配器

                                result = (ArrayList<DepartmentyejiBean.ResultBean>) departmentyejiBean.result;

                                // A new adapter is built on each successful load, so a month
                                // change replaces every row.
                                mAdapter = new DepartmentYejiAdapter1(DepartmentDetail_QudaoActivity.this, result,task_type);
                                mRecyclerView.setAdapter(mAdapter);
                                progressActivity.showContent();

                            } else if ("201".equals(object.getString("code"))) {
                                progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetail_QudaoActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            } else {
                                progressActivity.showError2(ContextCompat.getDrawable(DepartmentDetail_QudaoActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDataCache();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            // A JSON or parsing failure is printed and offers a retry, like any
                            // other failed load.
                            e.printStackTrace();
                            onError(null, e);
                        }
                    }
                });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.yejikaohe:
                pvTime.show();
                // Each click sets a new listener on the picker, replacing the previous one.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        Date time;
                        try {
                            format = new SimpleDateFormat("yyyy-MM");

                            // Formatting and then parsing with yyyy-MM drops the day and the time,
                            // leaving midnight on the first day of the chosen month in the default
                            // time zone.
                            time = format.parse(getTime(date));
                            Date curDate = new Date();
                            // diff is negative only for a month after the current one. The current
                            // month is accepted because its first day has already begun.
                            long diff = curDate.getTime() - time.getTime();

                            LogUtils.d("time = " + time + "," + curDate);
                            // For a future month the old label and yearMonth stay as they are and
                            // no request is sent.
                            if (diff < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                                return;
                            } else {
                                // The label shows the yyyy-MM form with a prefix, while the
                                // request gets the yyyyMM form.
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
     * Gives the yyyy-MM form used both for the label text and for the future-month check.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Gives the request form of the month, with no separator between year and month.
     */
    private String getTime1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }


}
