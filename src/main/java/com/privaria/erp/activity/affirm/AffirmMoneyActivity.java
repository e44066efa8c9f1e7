/*
 * Shows one user's pending salary figures and lets them confirm those figures. initData reads the
 * stored user id and calls showData. showData posts the id to the salary-confirm query and, on a
 * "200" code, fills the date, point and real-pay views and keeps create_user_id. submitData later
 * posts the displayed texts plus create_user_id back, so it depends on a successful load first.
 * Results and errors are reported through dialogs or toasts: a failed load closes the screen,
 * while a failed submit request leaves it open for another tap.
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
import com.privaria.erp.bean.AffirmMoney;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class AffirmMoneyActivity extends BaseActivity {
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.salary_time)
    TextView salaryTime;
    @BindView(R.id.jiFenKouKuan)
    TextView jiFenKouKuan;
    @BindView(R.id.shiFa)
    TextView shiFa;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    //成员
    private String user_id;
    /**
     * Stays null until the success branch of showData copies it from the response; submitData
     * sends nothing while it is null.
     */
    private String create_user_id;

    @Override
    protected void initView() {
        // setContentView must run before ButterKnife.bind, because the binding looks each id up in
        // the window's decor view and fails on any id that is not there yet.
        setContentView(R.layout.activity_affirm_money);
        ButterKnife.bind(this);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("工资确认");
    }

    @Override
    protected void initData() {
        // An empty string is the fallback when no user id is stored, and that value is posted
        // unchanged in both requests.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // The request is asynchronous: this returns at once and the views are filled later in the
        // callback.
        showData();
        // Both views use the activity itself as click listener, and the clicks are told apart by
        // view id in processClick.
        btnLeft.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        // Only the submit id triggers an action here.
        switch (v.getId()) {
            case R.id.btn_left:
                break;
            case R.id.submit:
                submitData();
                break;
        }
    }

    /**
     * Posts user_id and handles the reply on the callback; the views and create_user_id are
     * written only in the "200" branch, so after a failed load submitData stays blocked by its
     * null check.
     */
    public void showData() {
        OkHttpUtils.post()
                .url("https://app.example/SalaryApp.asmx/GetSalaryConfirm")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // With no data there is nothing to confirm, so confirming this dialog also
                        // closes the activity.
                        new SweetAlertDialog(AffirmMoneyActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                        LogUtils.d("result-3.1工资数据 = " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The code is read as a string and compared to "200"; any other value,
                            // such as "500", takes the warning branch showing the server's msg
                            // text. A missing code or msg key throws JSONException into the catch
                            // below.
                            if ("200".equals(object.getString("code"))) {
                                // The whole response is parsed a second time into the bean; its
                                // result object supplies the three displayed strings and the id
                                // needed later for submitting.
                                AffirmMoney affirmMoney = QLParser.parse(response, AffirmMoney.class);
                                AffirmMoney.AffirmMoneyDetail affirmDetail = affirmMoney.result;
                                salaryTime.setText(affirmDetail.salary_date);
                                jiFenKouKuan.setText(affirmDetail.salary_point);
                                shiFa.setText(affirmDetail.salary_real);
                                create_user_id = affirmDetail.create_user_id;
                            } else {
                                new SweetAlertDialog(AffirmMoneyActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                            // Any failure in reading the reply, including a null result inside a
                            // 200 reply, ends here with a toast and an immediate finish, without a
                            // dialog.
                            e.printStackTrace();
                            showToast("网络异常、请稍后再试");
                            finish();
                        }
                    }
                });
    }

    //提交工资确认
    public void submitData() {
        LogUtils.d("result --create_user_id1 = " + create_user_id);
        // A tap before the load has succeeded, or after it failed, sends nothing and shows
        // nothing.
        if (create_user_id == null) {
            return;
        }
        // The loading indicator started here is closed with cancleLoading on every reply path
        // below, either when the dialog is confirmed or in the catch.
        showLoading();
        // The date and point are read back from the TextViews, so the request sends exactly what
        // the load displayed, together with the two stored ids.
        OkHttpUtils.post()
                .url("https://app.example/SalaryApp.asmx/SalaryConfirm")
                .addParams("user_id", user_id)
                .addParams("salary_date", salaryTime.getText().toString())
                .addParams("salary_point", jiFenKouKuan.getText().toString())
                .addParams("create_user_id", create_user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        new SweetAlertDialog(AffirmMoneyActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("网络异常、请稍后再试")
                                .setConfirmText("确定")
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // A failed request does not finish the screen: loading is
                                        // closed and the user can tap submit again.
                                        cancleLoading();
                                        sweetAlertDialog.cancel();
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
                                // Confirming this success dialog closes the screen, and so does
                                // confirming the non-200 warning below.
                                new SweetAlertDialog(AffirmMoneyActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(object.getString("msg"))
                                        .setConfirmText("确定")
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                                cancleLoading();
                                                finish();
                                            }
                                        })
                                        .show();
                            } else {
                                new SweetAlertDialog(AffirmMoneyActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                            // A reply that cannot be read only ends loading and shows a toast,
                            // leaving the screen open.
                            e.printStackTrace();
                            cancleLoading();
                            showToast("网络异常、请稍后再试");
                        }
                    }
                });
    }

    /**
     * Without a call to super the back key never closes the screen; it only shows a reminder
     * toast, so leaving goes through the finish calls in the result handlers.
     */
    @Override
    public void onBackPressed() {
        showToast("请确认工资");
    }

}
