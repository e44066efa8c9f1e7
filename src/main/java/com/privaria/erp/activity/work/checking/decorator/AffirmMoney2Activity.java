/*
 * Salary confirmation screen. showData fetches the user's salary detail as a flat string map. It
 * builds [label, value] rows for AffirmMoneyAdapter from each "_name" key and its matching key. It
 * also keeps the salary_integral, create_user_id and salary_date values in fields. The confirm
 * button calls submitData, which posts those three values back and does nothing until showData has
 * stored all three. The cancel button asks for confirmation and then closes without sending
 * anything. Most server and network outcomes are reported in a SweetAlertDialog whose confirm
 * button closes the screen.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.msg.AffirmMoneyAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 工资确认
 */
public class AffirmMoney2Activity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.zijinbaobiao_btn)
    TextView sureBtn;
    @BindView(R.id.baiduhoutai_btn)
    TextView nosureBtn;

    private String user_id;
    /**
     * Value of the salary_integral key, sent to SalaryConfirm as salary_point; null until showData
     * finds that key.
     */
    private String jiFenKouKuan;
    /**
     * Value of the create_user_id key, echoed back to SalaryConfirm; it is stored even though it
     * is left out of the displayed rows.
     */
    private String create_user_id;
    /**
     * Value of the salary_date key, sent back as salary_date; null until loaded.
     */
    private String salaryTime;
    private AffirmMoneyAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_affirm_money2);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("工资确认");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {

        user_id = SharePrefUtil.getString(AffirmMoney2Activity.this, "user_id", "");

        btnLeft.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        nosureBtn.setOnClickListener(this);

        showData();

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.zijinbaobiao_btn://确认
                // Silently does nothing if the salary detail has not loaded yet, because
                // submitData needs the three stored values.
                submitData();
                break;

            case R.id.baiduhoutai_btn://取消

                // Declining sends no request; confirming the dialog only closes the screen.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("暂不确认我的工资")
                        .setConfirmText("确定")
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                                finish();
                            }
                        })
                        .show();

                break;
        }
    }

    /**
     * Unlike submitData, this request shows no loading indicator; the list stays empty until a
     * response arrives.
     */
    public void showData() {
        OkHttpUtils
                .post()
                .url("https://api.example/SalaryApp.asmx/GetSalaryConfirmDetail")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure leaves nothing to confirm, so acknowledging the dialog
                        // closes the screen.
                        new SweetAlertDialog(AffirmMoney2Activity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("网络异常、请稍后再试")
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-3.1工资数据 = " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result_code = jsonObject.getString("code");
                            if ("200".equals(result_code)) {
                                // getString returns the JSON text of "result" whether it is a
                                // nested object or a string that holds JSON; Gson then reads that
                                // text as a string-to-string map.
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                Type type = new TypeToken<Map<String, String>>() {
                                }.getType();
                                Map<String, String> salaryMap = gson.fromJson(result, type);
                                // Each inner list is one row: the label from a "_name" key first,
                                // then the matching value if one exists.
                                ArrayList<List<String>> list = new ArrayList<>();
                                for (Map.Entry entry : salaryMap.entrySet()) {
                                    //循环出来可以得到key和value
                                    LogUtils.d(entry.getKey() + ":" + entry.getValue());

                                    // The three values are captured before the skip below, so
                                    // create_user_id is still stored even though it is never shown
                                    // as a row.
                                    if (((String) entry.getKey()).equals("salary_integral")) {
                                        LogUtils.d(jiFenKouKuan + "====" + entry.getValue());
                                        jiFenKouKuan = (String) entry.getValue();
                                    } else if (((String) entry.getKey()).equals("create_user_id")) {
                                        LogUtils.d(create_user_id + "====" + entry.getValue());
                                        create_user_id = (String) entry.getValue();
                                    }else if (((String) entry.getKey()).equals("salary_date")) {
                                        LogUtils.d(salaryTime + "====" + entry.getValue());
                                        salaryTime = (String) entry.getValue();
                                    }

                                    // These four keys are never turned into rows; for example,
                                    // salary_source_name would otherwise pair with salary_source.
                                    if (((String) entry.getKey()).equals("salary_source_name") || ((String) entry.getKey()).equals("salary_source") || ((String) entry.getKey()).equals("create_user_name")
                                            || ((String) entry.getKey()).equals("create_user_id")) {
                                        continue;
                                    }

                                    // 每个"xxx_name"项与同名"xxx"项的值组成一行
                                    if (((String) entry.getKey()).contains("_name")) {
                                        LogUtils.d(entry.getKey());
                                        List<String> value = new ArrayList<String>();
                                        value.add((String) entry.getValue());
                                        // Everything before the last underscore is the value key.
                                        // For example, "base_name" → "Basic" gives valueKey
                                        // "base"; if "base" → "3000" exists, the row is ["Basic",
                                        // "3000"]. With no such key the row holds only the label.
                                        String valueKey = ((String) entry.getKey()).substring(0, ((String) entry.getKey()).lastIndexOf("_"));
                                        LogUtils.d(valueKey + " ==pppp== " + entry.getValue());
                                        // Scans the whole map for each label, so the work grows
                                        // with the square of the key count; a key appears at most
                                        // once, so at most one value is added.
                                        for (Map.Entry entry2 : salaryMap.entrySet()) {
                                            if (((String) entry2.getKey()).equals(valueKey)) {
                                                value.add((String) entry2.getValue());
                                                LogUtils.d(valueKey + " ==pppp== " + entry2.getValue());
                                            }
                                        }
                                        list.add(value);
                                    }
                                }

                                // Row order follows the map's iteration order. Gson's default Map
                                // type keeps the key order of the JSON, so rows appear as the
                                // server lists them.
                                adapter = new AffirmMoneyAdapter(AffirmMoney2Activity.this, list);
                                recyclerview.setAdapter(adapter);
                            } else {
                                // For any non-200 code the server's msg is shown, and
                                // acknowledging it closes the screen.
                                new SweetAlertDialog(AffirmMoney2Activity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(jsonObject.getString("msg"))
                                        .setConfirmText("确定")
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the three values captured by showData, together with user_id, to confirm the salary.
     */
    public void submitData() {
        LogUtils.d("result --create_user_id1 = " + create_user_id);
        // All three values come from showData; if that has not succeeded, or the response lacked a
        // key, the call returns without a request or a loading indicator.
        if (create_user_id == null || salaryTime == null || jiFenKouKuan == null) {
            return;
        }
        // Each response path below calls cancleLoading, either at once or when its dialog is
        // confirmed.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/SalaryApp.asmx/SalaryConfirm")
                .addParams("user_id", user_id)
                .addParams("salary_date", salaryTime.toString().trim())
                .addParams("salary_point", jiFenKouKuan.toString().trim())
                .addParams("create_user_id", create_user_id.toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // After a network failure the screen stays open; the loading indicator is
                        // cleared only when the user acknowledges, so confirm can be tried again.
                        new SweetAlertDialog(AffirmMoney2Activity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("网络异常、请稍后再试")
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        cancleLoading();
                                        sDialog.cancel();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-3.1提交考勤 = " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result_code = jsonObject.getString("code");
                            if ("200".equals(result_code)) {
                                // On success, acknowledging the message clears loading and closes
                                // the screen.
                                new SweetAlertDialog(AffirmMoney2Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(jsonObject.getString("msg"))
                                        .setConfirmText("确定")
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                                cancleLoading();
                                                finish();
                                            }
                                        })
                                        .show();
                            } else {
                                // A server-side refusal also closes the screen after its msg is
                                // acknowledged; no retry is offered here.
                                new SweetAlertDialog(AffirmMoney2Activity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(jsonObject.getString("msg"))
                                        .setConfirmText("确定")
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                cancleLoading();
                                                sDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // For a malformed response, loading is cleared immediately and the
                            // screen stays open, since this dialog has no confirm handler.
                            cancleLoading();
                            new SweetAlertDialog(AffirmMoney2Activity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("网络异常、请稍后再试")
                                    .setConfirmText("确定")
                                    .show();
                        }
                    }
                });
    }


}
