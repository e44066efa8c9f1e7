/*
 * Shows one department's performance-assessment list for a chosen month. initView reads the month,
 * type and department from the launching Intent and sets up the title and a vertical list.
 * initData wires the clicks, builds the month picker and makes the first request. getDataCache
 * posts year_month, depart_id and task_type and shows the outcome through progressActivity: a list
 * via BDYejikaoheAdapter on code "200", a back-only message on "201", and a retry view otherwise.
 * Picking a month that is not later than the current one stores it in yearMonth and calls
 * getDataCache again.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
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
import com.privaria.erp.adapter.work.Mrzhou.BDYejikaoheAdapter;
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

public class BDYejikaoheActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.yejikaohe)
    TextView yejikaohe;
    /**
     * Rows of the last successful response; each successful load replaces the list and hands it to
     * a fresh adapter.
     */
    private ArrayList<DepartmentyejiBean.ResultBean> result;
    private DepartmentyejiBean departmentyejiBean;
    private BDYejikaoheAdapter mAdapter;
    private ProgressActivity progressActivity;
    /**
     * Shared SimpleDateFormat that is rebuilt on every month selection; getTime and getTime1 use
     * their own local formats.
     */
    private SimpleDateFormat format;
    String intentNumber;
    String intentNumberFinish;
    String number;
    String numberfinish;
    private String choosedate = "";
    private TimePickerView pvTime;
    /**
     * Sent as year_month. It starts as the "YearMonth" extra and is overwritten in the yyyyMM form
     * when the user picks a month.
     */
    private String yearMonth;
    private String depart_id;
    private String task_type;
    private String departName;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_yejikaohe);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        yearMonth = intent.getStringExtra("YearMonth");
        task_type = intent.getStringExtra("type");
        depart_id = intent.getStringExtra("depart_id");
        // departName is kept here, but the title below reads the extra again. The date label is
        // set from a separate "Year_Month" extra, not from the "YearMonth" value sent in the
        // request.
        departName = intent.getStringExtra("departName");
        /**
         * 修改标题名称
         */
        barTitle.setText(intent.getStringExtra("departName") + "业绩考核");
        /**
         * 修改时间
         */
        yejikaohe.setText(intent.getStringExtra("Year_Month"));
        // One vertical column of assessment rows.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Keeps the list from taking focus away from the surrounding layout.
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);
        // initTime runs before the first request. processClick calls pvTime.show() without a null
        // check, so the picker must exist before the date label can be clicked.
        initTime();
        getDataCache();
    }


    private void initTime() {
        //初始化时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.yejikaohe:
                // The select listener is attached again on every click, which replaces the
                // previous one, so only one reload happens per selection.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            format = new SimpleDateFormat("yyyy-MM");
                            // Formatting to yyyy-MM and parsing back cuts the chosen date to
                            // midnight on the first day of its month. For example, any day of the
                            // current month becomes a start that is not after now and passes the
                            // check, while next month's first day is after now and is rejected.
                            Date time = format.parse(getTime(date));//选择的时间
                            Date now = new Date();//当前时间

                            long betTime = now.getTime() - time.getTime();
                            LogUtils.d("time = " + time + "," + now);
                            // A negative difference means the chosen month starts after the
                            // current moment. The user gets a toast and the data stays unchanged.
                            if (betTime < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                                return;
                            }
                            // The label shows the dashed yyyy-MM form, while the request below
                            // needs the compact yyyyMM form from getTime1.
                            yejikaohe.setText("考核时间:" + getTime(date));
                            yearMonth = getTime1(date);
                            choosedate = getTime1(date);
                            // Reloads with the new yearMonth. depart_id and task_type are kept
                            // from the Intent.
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
     * 网络获取业绩考核单个部门
     */
    private void getDataCache() {
        // The loading view stays until one of the callbacks replaces it with content or an error
        // view.
        progressActivity.showLoading();

        // The year_month, depart_id and task_type form fields select the month, the department and
        // the assessment type to report on.
        OkHttpUtils
                .post()
                .url("https://erp.example/FinanceApp.asmx/GetDepartTaskSumTypeDetail")
                .addParams("year_month", yearMonth)
                .addParams("depart_id", depart_id)
                .addParams("task_type", task_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取部门业绩考核报表失败");
                        // Transport failure: the button reruns the same request with the current
                        // yearMonth.
                        progressActivity.showError2(ContextCompat.getDrawable(BDYejikaoheActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
                            // The status code is compared as a string. A missing "code" key makes
                            // getString throw, which ends in the catch block's retry view.
                            if ("200".equals(object.getString("code"))) {
                                departmentyejiBean = QLParser.parse(response, DepartmentyejiBean.class);
                                // This log reads the first row, so an empty result list throws
                                // here and reaches the catch block instead of showing an empty
                                // list.
                                LogUtils.d("获取部门业绩考核报表" + departmentyejiBean.result.get(0).Number);
                                // The cast needs the parser to return an ArrayList; any other list
                                // type fails here and falls to the catch block.
                                result = (ArrayList<DepartmentyejiBean.ResultBean>) departmentyejiBean.result;
                                mAdapter = new BDYejikaoheAdapter(BDYejikaoheActivity.this, result);
                                mRecyclerView.setAdapter(mAdapter);
                                progressActivity.showContent();
                            } else if ("201".equals(object.getString("code"))) {
                                // Code "201" gets a message with a button that closes the activity
                                // instead of retrying.
                                progressActivity.showError2(ContextCompat.getDrawable(BDYejikaoheActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });

                            } else {
                                // Any other code is treated like a network failure and offers a
                                // retry.
                                progressActivity.showError2(ContextCompat.getDrawable(BDYejikaoheActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDataCache();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parsing errors or exceptions from the steps above end here and show
                            // the same retry view.
                            progressActivity.showError2(ContextCompat.getDrawable(BDYejikaoheActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDataCache();
                                }
                            });
                        }

                    }
                });


    }

    /**
     * Dashed year-month form such as yyyy-MM. It is used for the label and for the future-month
     * check.
     */
    private static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    /**
     * Year and month with no separator (yyyyMM). This is the form that goes into yearMonth and the
     * request.
     */
    private String getTime1(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }
}
