/*
 * Loads one user's salary detail for a month, shows it as label/value rows, and lets the user
 * confirm it. initView reads the launch extras and shows the confirm/decline bar only when
 * flow_confirm is "1". initData reads the stored user_id and calls showData. showData posts to the
 * salary-detail service, builds the list rows from the flat JSON result, and also stores the
 * integral deduction, creator id and salary date. submitData later posts those stored values to
 * the confirm service, so confirming needs a successful load first. A failed load and a declined
 * confirmation both close the screen.
 */
package com.privaria.erp.activity.work;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 工资
 */

public class AffirmMoney_mysalaryActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.zijinbaobiao_btn)
    TextView sureBtn;
    @BindView(R.id.sure_line)
    LinearLayout sureline;
    @BindView(R.id.baiduhoutai_btn)
    TextView nosureBtn;
    /**
     * Read from shared preferences in initData, falling back to an empty string, and sent
     * unchanged in both requests.
     */
    private String user_id;
    private AffirmMoneyAdapter adapter;
    /**
     * Holds the flow_confirm launch extra, which initView compares with "1" to decide whether the
     * confirm bar is shown.
     */
    private String type = "";
    /**
     * Set only by showData from the salary_integral key, and sent as salary_point by submitData.
     */
    private String jiFenKouKuan;    //积分扣款
    /**
     * Stays null until a loaded result contains create_user_id; submitData returns early while it
     * is null.
     */
    private String create_user_id; //薪资创建人id
    private String salaryTime;      //薪资时间
    /**
     * The month and source come from the launch extras and are passed as request parameters by
     * showData.
     */
    private String yyyy_mm = "";
    private String salary_source = "";

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // view ids in it.
        setContentView(R.layout.activity_affirm_money2);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        text.setVisibility(View.GONE);
        type = getIntent().getStringExtra("flow_confirm");
        yyyy_mm = getIntent().getStringExtra("yyyy_mm");
        salary_source = getIntent().getStringExtra("salary_source");
        barTitle.setText("工资明细");
        // When flow_confirm is anything other than "1", the bar is hidden and the screen only
        // displays the salary.
        if (type.equals("1")) {
            sureline.setVisibility(View.VISIBLE);
        } else {
            sureline.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // Registers the activity as listener for the back, confirm and decline buttons;
        // processClick tells them apart by view id.
        btnLeft.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        nosureBtn.setOnClickListener(this);
        // Loads the salary data once during setup; the confirm button depends on fields that this
        // load fills.
        showData();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.zijinbaobiao_btn:
                submitData();
                break;
            // Declining asks the user to confirm and then closes the screen without sending
            // anything to the server.
            case R.id.baiduhoutai_btn:
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("暂不确认我的工资")
                        .setConfirmText("确定")
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                finish();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Posts user_id, yyyy_mm and salary_source, then on code "200" fills the list and the three
     * confirm fields. On any other code, or on a parse failure, it shows a warning whose confirm
     * button closes the activity.
     */
    public void showData() {//获取工资数据
        LogUtils.d("salary===" + salary_source + " " + yyyy_mm);
        OkHttpUtils.post().url("https://erp.example/SalaryApp.asmx/GetMySalaryDetail")
                .addParams("user_id", user_id)
                .addParams("yyyy_mm", yyyy_mm)
                .addParams("salary_source", salary_source)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                new SweetAlertDialog(AffirmMoney_mysalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("网络异常、请稍后再试")
                        .setConfirmText("确定")
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-3.1工资数据 = " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String code = jsonObj.getString("code");
                    // The code is read as a string, and only the exact string "200" counts as
                    // success.
                    if ("200".equals(code)) {
                        java.lang.reflect.Type mapType = new TypeToken<Map<String, String>>() {
                        }.getType();
                        // The result value must itself be JSON for a flat object with string
                        // values, which Gson reads into a String map.
                        String result = jsonObj.getString("result");
                        Gson gson = new Gson();
                        Map<String, String> map = gson.fromJson(result, mapType);
                        //将Map转换为List
                        List<List<String>> salaryRows = new ArrayList<>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            LogUtils.d(entry.getKey() + ":" + entry.getValue());
                            // These three keys are captured for submitData; the row test below is
                            // still applied to them.
                            if (entry.getKey().equals("salary_integral")) {
                                LogUtils.d(jiFenKouKuan + "=" + entry.getValue());//积分扣款
                                jiFenKouKuan = entry.getValue();
                            } else if (entry.getKey().equals("create_user_id")) {
                                LogUtils.d(create_user_id + "=" + entry.getValue());//薪资创建人id
                                create_user_id = entry.getValue();
                            } else if (entry.getKey().equals("salary_date")) {
                                LogUtils.d(salaryTime + "=" + entry.getValue());//薪资时间
                                salaryTime = entry.getValue();
                            }
                            // 每个 "xxx_name" 键与其 "xxx" 值组成一行
                            if (!entry.getKey().equals("salary_source_name")
                                    && !entry.getKey().equals("salary_source")
                                    && !entry.getKey().equals("create_user_name")
                                    && !entry.getKey().equals("create_user_id")
                                    && entry.getKey().contains("_name")) {
                                LogUtils.d(entry.getKey());
                                List<String> list = new ArrayList<>();
                                list.add(entry.getValue());
                                // Cuts the key at its last underscore, so "base_name" gives
                                // "base", and "bonus_extra_name" gives "bonus_extra".
                                String valueKey = entry.getKey().substring(0, entry.getKey().lastIndexOf("_"));
                                LogUtils.d(valueKey + "pppp" + entry.getValue());
                                // Scans the whole map for the matching value key. If none is
                                // found, the row holds only the label. Rows follow the order in
                                // which the map yields its entries.
                                for (Map.Entry<String, String> valueEntry : map.entrySet()) {
                                    if (valueEntry.getKey().equals(valueKey)) {
                                        list.add(valueEntry.getValue());
                                        LogUtils.d(valueKey + "pppp" + valueEntry.getValue());
                                    }
                                }
                                salaryRows.add(list);
                            }

                        }
                        // A new adapter is made for each load, replacing any earlier rows.
                        adapter = new AffirmMoneyAdapter(AffirmMoney_mysalaryActivity.this, salaryRows);
                        recyclerview.setAdapter(adapter);
                    } else {
                        // The server's msg becomes the dialog title, and confirming the dialog
                        // closes the screen.
                        new SweetAlertDialog(AffirmMoney_mysalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(jsonObj.getString("msg"))
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                        finish();
                                    }
                                }).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or key errors reuse the network-error dialog, which also closes the
                    // screen.
                    onError(null, e);
                }
            }
        });
    }

    /**
     * Sends the salary date, integral deduction and creator id taken from the last load, and then
     * reports the server's msg.
     */
    public void submitData() {//提交按钮
        LogUtils.d("result --create_user_id1 = " + create_user_id);
        // Without a loaded creator id there is nothing to confirm, so the click is ignored and no
        // loading indicator is shown.
        if (create_user_id == null) return;
        // The loading indicator is dismissed only when the user confirms one of the result dialogs
        // below.
        showLoading();
        OkHttpUtils.post().url("https://erp.example/SalaryApp.asmx/SalaryConfirm")//确认工资
                .addParams("user_id", user_id)
                .addParams("salary_date", salaryTime.toString().trim())
                .addParams("salary_point", this.jiFenKouKuan.toString().trim())
                .addParams("create_user_id", create_user_id.toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Unlike a failed load, this dialog keeps the screen open, so the user can press
                // confirm again.
                new SweetAlertDialog(AffirmMoney_mysalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("网络异常、请稍后再试")
                        .setConfirmText("确定")
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                cancleLoading();
                                sweetAlertDialog.cancel();
                            }
                        }).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-3.1提交考勤 = " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String code = jsonObj.getString("code");
                    if ("200".equals(code)) {
                        // Success closes the screen after the user acknowledges the message.
                        new SweetAlertDialog(AffirmMoney_mysalaryActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(jsonObj.getString("msg"))
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                        cancleLoading();
                                        finish();
                                    }
                                }).show();
                    } else {
                        // A rejected confirmation also closes the screen once the server's msg has
                        // been shown.
                        new SweetAlertDialog(AffirmMoney_mysalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(jsonObj.getString("msg"))
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        cancleLoading();
                                        sweetAlertDialog.cancel();
                                        finish();
                                    }
                                }).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Malformed replies are shown as the network-error dialog, which leaves the
                    // screen open for another attempt.
                    onError(null, e);
                }
            }
        });
    }
}
