/*
 * Shows a monthly performance-assessment report for the logged-in user and lets the user drill
 * into its rows. initData picks a default month, builds the month picker and makes the first load,
 * using views that initView binds, so initView must run first. The chosen month is kept in two
 * forms: a "考核时间:yyyy-MM" label on the yejikaohe view, and a compact yyyyMM string in choosedate,
 * which getDataCache posts with user_id. Each successful response builds a new list adapter. A row
 * click opens one of several detail screens, picked by the row's leve_type and Type, and passes
 * the row's fields and the label text as extras.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.YejikaoheAdapter1;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.YejikaoheBean;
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
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class YejikaoheActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Tapping this month label opens the picker, and its full text is also sent to detail screens
     * as the Year_Month extra.
     */
    @BindView(R.id.yejikaohe)
    TextView yejikaohe;
    private YejikaoheAdapter1 mAdapter;
    private ArrayList<String> list;
    /**
     * Built once in initTime; its select listener is attached in processClick each time the label
     * is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Reassigned in initData and in the picker callback, always with the yyyy-MM pattern.
     */
    private SimpleDateFormat format;
    private ProgressActivity progressActivity;
    private String user_id;
    /**
     * Month sent as year_month in yyyyMM form, for example a March pick gives the year followed by
     * 03. It is empty until initData sets it, and getDataCache reads it at call time, so every
     * retry reuses the current choice.
     */
    private String choosedate = "";
    /**
     * Last response parsed under code 200; its result list backs the adapter.
     */
    private YejikaoheBean yejikaoheBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_yejikaohe);
        // Must run right after setContentView so the @BindView fields are non-null for the rest of
        // setup.
        ButterKnife.bind(this);
        // This container switches between loading, content and error states for every request made
        // by getDataCache.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("业绩考核");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusable(false);

    }

    @Override
    protected void initData() {
        // The activity itself is the listener; processClick below handles both ids.
        btnLeft.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);
        // Empty string when no user id is stored, and that value is posted as is.
        user_id = SharePrefUtil.getString(YejikaoheActivity.this, "user_id", "");

        Date date = new Date();
        format = new SimpleDateFormat("yyyy-MM");
        // On any day but the 1st the current month is used: the label gets the hyphenated form,
        // then choosedate is overwritten with the yyyyMM form.
        if (date.getDate() != 1) {
            choosedate = format.format(date);
            LogUtils.d("当前月份1" + choosedate);
            yejikaohe.setText("考核时间:" + choosedate);
            // Replaces the label form just shown with the compact form the request needs.
            choosedate = getTime1(date);
        } else {
            // On the first day of a month the previous month is shown (getMonth() is zero-based)
            if (date.getMonth() == 0) {
                choosedate = date.getYear() + 1900 - 1 + "-12";
            } else {
                // Because getMonth() is zero-based, its raw value is already the previous month's
                // number; for example getMonth() 2 (March) gives "-02", padded with a zero below
                // 10.
                choosedate = date.getYear() + 1900 + "-" + (date.getMonth() < 10 ? ("0" + date.getMonth()) :
                        (date.getMonth()));
            }
            LogUtils.d("当前月份2" + choosedate);
            yejikaohe.setText("考核时间:" + choosedate);
            if (date.getMonth() == 0) {
                // Same previous month as the label but without the hyphen; on the 1st of January
                // this is the prior year followed by "12".
                choosedate = "" + (date.getYear() + 1900 - 1) + "12";
            } else {
                choosedate = "" + (date.getYear() + 1900) +
                        ((date.getMonth() < 10 ? ("0" + date.getMonth()) : (date.getMonth())));
            }
        }
        // The picker has to exist before the label can be tapped, and the first load uses the
        // choosedate value just set.
        initTime();
        getDataCache();
    }

    /**
     * The picker shows only year and month, opens on today, does not wrap around, and can be
     * dismissed.
     */
    private void initTime() {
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
                // The listener attached here checks the pick, updates both month forms and
                // reloads.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            format = new SimpleDateFormat("yyyy-MM");
                            // Formatting to yyyy-MM and parsing back gives midnight on the 1st of
                            // the picked month. Any month up to the current one therefore gives diff
                            // >= 0, and only later months are rejected.
                            Date time = format.parse(getTime(date));
                            Date systemtime = new Date();
                            long diff = systemtime.getTime() - time.getTime();
                            LogUtils.d("time = " + time + "," + systemtime);
                            if (diff < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                                return;
                            }
                            // Label and request value change only after the month check passes, so
                            // a rejected pick keeps the previous month.
                            yejikaohe.setText("考核时间:" + getTime(date));
                            choosedate = getTime1(date);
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
     * Posts the month and user id and shows loading until an answer arrives. A network failure
     * shows an error whose button reloads. Code 200 binds the rows. Code 201 means no tasks have
     * been issued yet, and its button closes the screen. Any other code, or an exception while
     * handling the body, shows a timeout-style error whose button reloads.
     */
    private void getDataCache() {
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/FinanceApp.asmx/GetDepartTaskSumAllByUser")
                .addParams("year_month", choosedate)
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取业绩考核报表失败");
                LogUtils.d("时间" + yejikaohe.getText().toString());
                progressActivity.showError2(ContextCompat.getDrawable(YejikaoheActivity.this, R.mipmap.icon_150),
                        "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDataCache();
                            }
                        });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取业绩考核报表" + response);
                try {
                    LogUtils.d("时间" + yejikaohe.getText().toString());
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if "code" is absent, and that lands in the catch below.
                    if (jsonObject.getString("code").equals("200")) {
                        yejikaoheBean = QLParser.parse(response, YejikaoheBean.class);
                        // The empty check keeps this log line from reading index 0 of an empty
                        // list.
                        LogUtils.d("获取业绩考核报表" + (yejikaoheBean.result.isEmpty() ? "" : yejikaoheBean.result.get(0).Number));
                        List<YejikaoheBean.ResultBean> mResult = new ArrayList<>();
                        // Final so the click listener indexes the same list the adapter shows; a
                        // later load builds a new adapter and listener over its own list.
                        final List<YejikaoheBean.ResultBean> finalResult = yejikaoheBean.result;
                        mAdapter = new YejikaoheAdapter1(YejikaoheActivity.this, finalResult);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickLitener(new YejikaoheAdapter1.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Rows with leve_type "2" open a screen chosen by Type, rows with
                                // "3" open the department screen, and any other leve_type does
                                // nothing.
                                if (finalResult.get(position).leve_type.equals("2")) {
                                    if (finalResult.get(position).Type.equals("7")) {
                                        // Type "7" passes only name, type, depart_id and both
                                        // month values, with no class_type or counts.
                                        Intent intent = new Intent(YejikaoheActivity.this, BDYejikaoheActivity.class);
                                        intent.putExtra("departName", finalResult.get(position).TypeName);
                                        intent.putExtra("type", finalResult.get(position).Type);
                                        intent.putExtra("depart_id", finalResult.get(position).depart_id);
                                        intent.putExtra("YearMonth", finalResult.get(position).YearMonth);
                                        // Year_Month carries the whole label text, prefix
                                        // included, while YearMonth comes from the row itself.
                                        intent.putExtra("Year_Month", yejikaohe.getText().toString());
                                        startActivity(intent);
                                    } else if (finalResult.get(position).Type.equals("31")) {
                                        Intent intent = new Intent(YejikaoheActivity.this, DepartmentDetail_QudaoActivity.class);
                                        intent.putExtra("departName", finalResult.get(position).TypeName);
                                        intent.putExtra("type", finalResult.get(position).Type);
                                        intent.putExtra("depart_id", finalResult.get(position).depart_id);
                                        intent.putExtra("YearMonth", finalResult.get(position).YearMonth);
                                        intent.putExtra("Year_Month", yejikaohe.getText().toString());
                                        intent.putExtra("Number", finalResult.get(position).Number);
                                        intent.putExtra("NumberFinish", finalResult.get(position).NumberFinish);
                                        startActivity(intent);
                                    } else if (finalResult.get(position).Type.equals("D")) {
                                        // Types "D" and "E" open the same screen with the same
                                        // extras.
                                        Intent intent = new Intent(YejikaoheActivity.this, YJ_XiaofeiDetailActivity.class);
                                        intent.putExtra("departName", finalResult.get(position).TypeName);
                                        intent.putExtra("type", finalResult.get(position).Type);
                                        intent.putExtra("class_type", finalResult.get(position).class_type);
                                        intent.putExtra("depart_id", finalResult.get(position).depart_id);
                                        intent.putExtra("YearMonth", finalResult.get(position).YearMonth);
                                        intent.putExtra("Year_Month", yejikaohe.getText().toString());
                                        intent.putExtra("Number", finalResult.get(position).Number);
                                        intent.putExtra("NumberFinish", finalResult.get(position).NumberFinish);
                                        startActivity(intent);
                                    } else if (finalResult.get(position).Type.equals("E")) {
                                        Intent intent = new Intent(YejikaoheActivity.this, YJ_XiaofeiDetailActivity.class);
                                        intent.putExtra("departName", finalResult.get(position).TypeName);
                                        intent.putExtra("type", finalResult.get(position).Type);
                                        intent.putExtra("class_type", finalResult.get(position).class_type);
                                        intent.putExtra("depart_id", finalResult.get(position).depart_id);
                                        intent.putExtra("YearMonth", finalResult.get(position).YearMonth);
                                        intent.putExtra("Year_Month", yejikaohe.getText().toString());
                                        intent.putExtra("Number", finalResult.get(position).Number);
                                        intent.putExtra("NumberFinish", finalResult.get(position).NumberFinish);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(YejikaoheActivity.this, DepartmentDetailActivity.class);
                                        intent.putExtra("departName", finalResult.get(position).TypeName);
                                        intent.putExtra("type", finalResult.get(position).Type);
                                        intent.putExtra("class_type", finalResult.get(position).class_type);
                                        intent.putExtra("depart_id", finalResult.get(position).depart_id);
                                        intent.putExtra("YearMonth", finalResult.get(position).YearMonth);
                                        intent.putExtra("Year_Month", yejikaohe.getText().toString());
                                        intent.putExtra("Number", finalResult.get(position).Number);
                                        intent.putExtra("NumberFinish", finalResult.get(position).NumberFinish);
                                        startActivity(intent);
                                    }
                                } else if (finalResult.get(position).leve_type.equals("3")) {
                                    // This branch sends the name under typeName rather than
                                    // departName and passes no depart_id.
                                    Intent intent = new Intent(YejikaoheActivity.this, DepartmentyejiActivity.class);
                                    intent.putExtra("typeName", finalResult.get(position).TypeName);
                                    intent.putExtra("type", finalResult.get(position).Type);
                                    intent.putExtra("class_type", finalResult.get(position).class_type);
                                    intent.putExtra("YearMonth", finalResult.get(position).YearMonth);
                                    intent.putExtra("Year_Month", yejikaohe.getText().toString());
                                    intent.putExtra("Number", finalResult.get(position).Number);
                                    // For Type "1" or "4" the NumberFinish extra carries
                                    // AmountFinish, so the receiving screen gets an amount under
                                    // that key.
                                    if (finalResult.get(position).Type.equals("1") || finalResult.get(position).Type.equals("4")) {
                                        intent.putExtra("NumberFinish", finalResult.get(position).AmountFinish);
                                    } else {
                                        intent.putExtra("NumberFinish", finalResult.get(position).NumberFinish);
                                    }
                                    startActivity(intent);
                                }
                            }
                        });
                        // Content is shown only after the adapter and its click listener are in
                        // place.
                        progressActivity.showContent();
                    } else if (jsonObject.getString("code").equals("201")) {
                        progressActivity.showError2(ContextCompat.getDrawable(YejikaoheActivity.this, R.mipmap.icon_150),
                                " 任务暂未下达!", " 任务暂未下达!", "点击返回", new View
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // In this case the button closes the screen instead of
                                        // reloading.
                                        finish();
                                    }
                                });
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(YejikaoheActivity.this, R.mipmap.icon_150),
                                "请求超时，请稍后再试!", "请求超时，请稍后再试!", "请求超时", new View
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDataCache();
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressActivity.showError2(ContextCompat.getDrawable(YejikaoheActivity.this, R.mipmap.icon_150),
                            "请求超时，请稍后再试!", "请求超时，请稍后再试!", "重新加载", new View
                                    .OnClickListener() {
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
     * Label form: a date in March gives the year, a hyphen and 03. The picker callback also uses
     * it to cut a picked date down to its month before comparing.
     */
    private static String getTime(Date date) {     //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Request form: the same March date gives the year followed directly by 03, the value kept in
     * choosedate.
     */
    private String getTime1(Date date) {     //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }
}
