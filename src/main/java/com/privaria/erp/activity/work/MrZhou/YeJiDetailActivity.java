/*
 * Shows one department's performance assessment for a single month as a list. On start it reads
 * the department id from shared preferences, picks the month to assess, and posts both to the
 * department task summary endpoint. The response either fills the RecyclerView through a new
 * adapter or switches the progress view to an error state with a retry or back button. Tapping the
 * month label opens a year-month picker, and a valid choice updates the label and the shared
 * yearMonth field and then reloads the data.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.YeJiDetailAdapter1;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.YeJidetailBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class YeJiDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.fragmentpage)
    LinearLayout fragmentpage;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private YeJiDetailAdapter1 mAdapter;
    /**
     * Rows from the last response whose code was "200", handed to the adapter. It stays null until
     * such a response arrives.
     */
    private ArrayList<YeJidetailBean.ResultBean> result;
    private String typeName;                   //类型名称
    private String task_type;    //类型ID
    private ArrayList<String> type;            //类型名称集合
    private FragmentManager manager;

    private String depart_id;

    private YeJidetailBean yeJidetailBean;

    private TimePickerView pvTime;


    private SimpleDateFormat format;
    @BindView(R.id.yejikaohe)
    TextView yejikaohe;
    /**
     * Month sent as the year_month parameter in yyyyMM form. initData sets it first, and each
     * accepted picker choice replaces it.
     */
    private String yearMonth;

    /**
     * Month as chosen. The startup path writes it as yyyy-MM, but a picker choice writes it as
     * yyyyMM.
     */
    private String choosedate = "";
    private ProgressActivity progressActivity;  //加载效果
    String number;
    String numberfinish;

    @BindView(R.id.renwu_money)
    TextView renwuMoney;
    @BindView(R.id.yiwancheng_money)
    TextView yiwanchengMoney;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_departshenhe);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("部门业绩考核");
        manager = getSupportFragmentManager();
        // The fragment container stays hidden because this screen shows only the list.
        fragmentpage.setVisibility(View.GONE);


        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);

        // An empty string is the default when the key is absent, and it is posted as is.
        depart_id = SharePrefUtil.getString(this, "user_depid", "");
        Log.d("depart_id", depart_id);

        Date date = new java.util.Date();
        format = new SimpleDateFormat("yyyy-MM");
        // getDate() is the day of the month, so on any day but the first the current month is
        // assessed.
        if (date.getDate() != 1) {
            choosedate = format.format(date);
            LogUtils.d("当前月份1" + choosedate);
            yejikaohe.setText("考核时间:" + choosedate);
            // getTime1 gives the same month without the dash, for example month 05 becomes yyyy05.
            yearMonth = getTime1(date);
        } else {
            // on the first day of a month the previous month is assessed
            if (date.getMonth() == 0) {
                choosedate = date.getYear() + 1900 - 1 + "-12";
            } else {
                // In other months the zero-based getMonth() already equals the previous month's
                // one-based number. In the third month it returns 2, so the label ends in -02, and
                // one-digit values get a leading zero.
                choosedate = "" + (date.getYear() + 1900) + "-"  + (date.getMonth()<10?("0"+date.getMonth()):date.getMonth());
            }
            LogUtils.d("当前月份2" + choosedate);
            yejikaohe.setText("考核时间:" + choosedate);

            if (date.getMonth() == 0) {
                // Same month as choosedate but without the dash, to match the yyyyMM form used in
                // the request.
                yearMonth = date.getYear() + 1900 - 1 + "12";
            } else {
                yearMonth = ""+(date.getYear() + 1900) + "" + (date.getMonth()<10?("0"+date.getMonth()):date.getMonth());
            }
        }
        // The picker must exist before any tap on the month label, because processClick calls
        // pvTime.show() without a null check.
        initTime();
        getDataCache();
    }

    private  void initTime(){

        // Year and month only, starting at the current date, with no wrap-around and closable by
        // the user.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);

        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");

        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * Uses the current yearMonth and depart_id, so callers set yearMonth first. Each call shows
     * the loading state, and one of the callbacks replaces it.
     */
    private void getDataCache() {
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/FinanceApp.asmx/GetDepartTaskSumDetail")   //部门总任务详情
                .addParams("year_month",yearMonth)
                .addParams("depart_id",depart_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取部门业绩考核报表失败");
                        // The retry button calls this method again with the same month and
                        // department.
                        progressActivity.showError2(ContextCompat.getDrawable(YeJiDetailActivity.this, R.mipmap.icon_150),
                                "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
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
                            // The code is compared as a string. A missing code key makes getString
                            // throw, and the catch below prints it.
                            if ("200".equals(object.getString("code"))) {

                                yeJidetailBean = QLParser.parse(response, YeJidetailBean.class);
                                // The first row is logged only when the list has rows, so get(0)
                                // cannot fail here.
                                if (yeJidetailBean.result != null && !yeJidetailBean.result.isEmpty()) {
                                    LogUtils.d("获取部门业绩考核报表" + yeJidetailBean.result.get(0).Number);
                                }

                                type = new ArrayList<>();

                                result  = (ArrayList<YeJidetailBean.ResultBean>) yeJidetailBean.result;



                                // A new adapter is built on every successful load, replacing the
                                // rows shown for the previous month.
                                mAdapter = new YeJiDetailAdapter1(YeJiDetailActivity.this, result);
                                mRecyclerView.setAdapter(mAdapter);



                                progressActivity.showContent();
                            } else if ("201".equals(object.getString("code"))) {
                                fragmentpage.setVisibility(View.GONE);
                                progressActivity.showError2(ContextCompat.getDrawable(YeJiDetailActivity.this, R.mipmap.icon_150),
                                        " 任务暂未下达!", " 任务暂未下达!",
                                        "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                            } else {
                                // Any other code is shown like a network failure, with a retry
                                // button.
                                progressActivity.showError2(ContextCompat.getDrawable(YeJiDetailActivity.this, R.mipmap.icon_150),
                                        "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!",
                                        "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getDataCache();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
                // The listener is set again on every tap, and each new listener replaces the
                // previous one.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            format = new SimpleDateFormat("yyyy-MM");
                            // Formatting and parsing with yyyy-MM cuts the picked date down to
                            // midnight on the first day of that month.
                            Date time = format.parse(getTime(date));
                            Date date1 = new Date();
                            long diff = date1.getTime() - time.getTime();                               //比较选择的时间是否超过当前时间
                            LogUtils.d("time = " + time + "," + date1);
                            // diff is negative only when that month begins after now, so the
                            // current month is still allowed.
                            if (diff < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                                return;
                            } else {
                                yejikaohe.setText("考核时间:" + getTime(date));
                                // Both fields get the yyyyMM form, and the reload then uses the
                                // new month.
                                choosedate =  getTime1(date);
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
     * Display form, for example year 2 of month 3 gives 0002-03.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        return format.format(date);

    }
    /**
     * Request form, the same fields without the dash.
     */
    private String getTime1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");

        return format.format(date);

    }
}
