/*
 * Shows one user's attendance summary for confirmation and submits that confirmation. initData
 * reads the stored user id and calls showData. showData posts the id to the attendance query and,
 * on a "200" code, fills the date, day, name and status views. submitData then sends the user id
 * with the displayed day text, so it depends on a load having filled that view. Replies end in
 * dialogs whose confirm button closes the screen, while the back key and the left button only show
 * a reminder toast.
 */
package com.privaria.erp.activity.affirm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.AffirmSalary;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class AffirmSalaryActivity extends BaseActivity {

    @BindView(R.id.salary_time)
    TextView salaryTime;// 日期

    @BindView(R.id.salary_day)
    TextView salaryDay;// 考勤

    @BindView(R.id.submit)
    Button submit;      //提交

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.salary_name)
    TextView salaryName;//姓名
    @BindView(R.id.salary_state)
    TextView salaryState;//考勤状态

    //成员
    private String user_id;
    @Override
    protected void initView() {
        // setContentView comes before ButterKnife.bind because binding searches the window's decor
        // view for each id.
        setContentView(R.layout.activity_affirm_salary);
        ButterKnife.bind(this);
        // The left button is shown, but processClick gives it only a reminder toast, the same one
        // the back key shows.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("考勤确认");
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no user id is stored; that value is posted unchanged
        // in both requests.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // The request is asynchronous: the views are filled later in the callback, so submit can
        // be tapped before any data is shown.
        showData();
        btnLeft.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                showToast("请确认考勤");
                break;
            case R.id.submit:
                submitData();
                break;
        }
    }

    /**
     * Posts user_id to the attendance query; only the "200" branch writes the four views, and
     * every other outcome ends at a dialog that closes the screen when confirmed.
     */
    public void showData() {
        OkHttpUtils.post()
                .url("https://app.example/AttendanceApp.asmx/GetAttendanceConfirm")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        new SweetAlertDialog(AffirmSalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("网络异常、请稍后再试")
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-3.1考勤数据 = " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Any code other than "200", such as "404", shows the server's msg
                            // instead; a missing code or msg key throws into the catch.
                            if ("200".equals(object.getString("code"))) {
                                // The response is parsed a second time into the bean, whose result
                                // object holds the four display strings.
                                AffirmSalary salary = QLParser.parse(response, AffirmSalary.class);
                                AffirmSalary.AffirmSalaryDetail Detail = salary.result;
                                salaryTime.setText(Detail.attendance_date);
                                salaryDay.setText(Detail.attendance_day);
                                salaryName.setText(Detail.user_name);
                                salaryState.setText(Detail.attendance_status);
                            } else {
                                new SweetAlertDialog(AffirmSalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(object.getString("msg"))
                                        .setConfirmText("确定")
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Read failures, including a null result in a 200 reply, reuse onError
                            // with a null call, so they show the same network warning and close
                            // the screen on confirm.
                            onError(null, e);
                        }
                    }
                });
    }

    //提交考勤
    public void submitData() {
        LogUtils.d("result --提价day = " + salaryDay.getText().toString());
        // The displayed day text is the only readiness check: if it is empty, no request is made
        // and nothing is shown.
        if (salaryDay.getText().toString().isEmpty()) {
            return;
        }
        // The loading indicator started here is closed with cancleLoading in the network-error and
        // non-200 handlers.
        showLoading();
        // Only user_id and the displayed day are sent; the date, name and status are for display
        // only.
        OkHttpUtils.post()
                .url("https://app.example/AttendanceApp.asmx/AttendanceConfirm")
                .addParams("user_id", user_id)
                .addParams("attendance_day", salaryDay.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        new SweetAlertDialog(AffirmSalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("网络异常、请稍后再试")
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Confirming the network warning ends loading and closes
                                        // the screen, rather than leaving it open for another tap.
                                        cancleLoading();
                                        sweetAlertDialog.cancel();
                                        finish();
                                    }
                                })
                                .show();

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-3.1提交考勤 = " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("200".equals(object.getString("code"))) {
                                // Both success and non-200 replies close the screen once their
                                // dialog is confirmed.
                                new SweetAlertDialog(AffirmSalaryActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(object.getString("msg"))
                                        .setConfirmText("确定")
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            } else {
                                new SweetAlertDialog(AffirmSalaryActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(object.getString("msg"))
                                        .setConfirmText("确定")
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                cancleLoading();
                                                sweetAlertDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that cannot be read goes to onError, giving the same warning
                            // dialog and the same closing path as a network failure.
                            onError(null, e);
                        }
                    }
                });
    }

    /**
     * Without a call to super the back key never closes the screen; it only repeats the reminder
     * toast also shown for the left button.
     */
    @Override
    public void onBackPressed() {
        showToast("请确认考勤");
    }

}
