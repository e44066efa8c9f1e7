/*
 * Fetches the signed-in user's attendance summary from a web service, shows it in a grid of text
 * views, and lets the user confirm it or put it off. initView sets the layout and binds the views.
 * initData then reads the stored user id, attaches the click listeners and starts showData.
 * processClick sends taps to closing the screen, to submitData, or to a postpone dialog. The day
 * text written by showData into attendanceDay is read back by submitData as the key of the
 * confirmation, so nothing is sent until a fetch has filled that view.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.msg.KaoQinQueRenBean;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class KaoQinSureActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.attendance_date)
    TextView attendanceDate;
    @BindView(R.id.attendance_day)
    TextView attendanceDay;
    @BindView(R.id.attendance_noday)
    TextView attendanceNoday;
    @BindView(R.id.attendance_amwqd)
    TextView attendanceAmwqd;
    @BindView(R.id.attendance_amwqt)
    TextView attendanceAmwqt;
    @BindView(R.id.attendance_amcd)
    TextView attendanceAmcd;
    @BindView(R.id.attendance_amzt)
    TextView attendanceAmzt;
    @BindView(R.id.attendance_pmwqd)
    TextView attendancePmwqd;
    @BindView(R.id.attendance_pmwqt)
    TextView attendancePmwqt;
    @BindView(R.id.attendance_pmcd)
    TextView attendancePmcd;
    @BindView(R.id.attendance_pmzt)
    TextView attendancePmzt;
    @BindView(R.id.attendance_sj)
    TextView attendanceSj;
    @BindView(R.id.attendance_bj)
    TextView attendanceBj;
    @BindView(R.id.attendance_cj)
    TextView attendanceCj;
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    @BindView(R.id.zijinbaobiao_btn)
    TextView sureBtn;
    @BindView(R.id.baiduhoutai_btn)
    TextView nosureBtn;
    @BindView(R.id.attendance_jb)
    TextView attendanceJb;
    @BindView(R.id.attendance_gj)
    TextView attendanceGj;
    @BindView(R.id.attendance_hj)
    TextView attendanceHj;
    @BindView(R.id.attendance_sangj)
    TextView attendanceSangj;
    @BindView(R.id.attendance_hlj)
    TextView attendanceHlj;
    @BindView(R.id.attendance_nj)
    TextView attendanceNj;

    /**
     * Read once in initData from shared preferences and sent as the user_id parameter of both
     * requests.
     */
    private String user_id;
    /**
     * Holds the most recently parsed summary; it is replaced on each response whose code is 200.
     */
    private KaoQinQueRenBean kaoQinQueRenBean;

    @Override
    protected void initView() {
        // The layout has to be in place before ButterKnife.bind, because binding looks up every
        // annotated id in it and fails on any that is not found.
        setContentView(R.layout.activity_kao_qin_sure);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("考勤确认");
    }

    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // The activity itself is the listener for these three views, and processClick switches on
        // exactly their ids.
        btnLeft.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        nosureBtn.setOnClickListener(this);
        //考勤确认4字段接口
        showData();
    }

    /**
     * Posts user_id and branches on the reply: a transport error or any exception while reading it
     * shows the error state with a retry that calls showData again; code 200 shows the content and
     * fills every view; any other code shows the server's message and closes the screen.
     */
    public void showData() {
        OkHttpUtils.post().url("https://erpapp.example/AttendanceApp.asmx/GetAttendanceConfirmFour")
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                progressActivity.showError(ContextCompat.getDrawable(KaoQinSureActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData();

                    }
                });
            }

            @Override
            public void onResponse(String result) {
                LogUtils.d("result -- 2.2确认考勤=" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // org.json's getString also turns a numeric 200 into "200", so both forms
                    // match; a missing code key throws and ends in the catch below.
                    if ("200".equals(jsonObject.getString("code"))) {
                        progressActivity.showContent();
                        // Each bean field is copied one to one into the view of matching name, so
                        // adding a field means adding both a view binding and a line here.
                        kaoQinQueRenBean = QLParser.parse(result, KaoQinQueRenBean.class);
                        attendanceDate.setText(kaoQinQueRenBean.result.attendance_date);
                        attendanceDay.setText(kaoQinQueRenBean.result.attendance_day);
                        attendanceNoday.setText(kaoQinQueRenBean.result.attendance_noday);
                        attendanceAmwqd.setText(kaoQinQueRenBean.result.attendance_amwqd);
                        attendanceAmwqt.setText(kaoQinQueRenBean.result.attendance_amwqt);
                        attendanceAmcd.setText(kaoQinQueRenBean.result.attendance_amcd);
                        attendanceAmzt.setText(kaoQinQueRenBean.result.attendance_amzt);
                        attendancePmwqd.setText(kaoQinQueRenBean.result.attendance_pmwqd);
                        attendancePmwqt.setText(kaoQinQueRenBean.result.attendance_pmwqt);
                        attendancePmcd.setText(kaoQinQueRenBean.result.attendance_pmcd);
                        attendancePmzt.setText(kaoQinQueRenBean.result.attendance_pmzt);
                        attendanceJb.setText(kaoQinQueRenBean.result.attendance_jb);
                        attendanceSj.setText(kaoQinQueRenBean.result.attendance_sj);
                        attendanceBj.setText(kaoQinQueRenBean.result.attendance_bj);
                        attendanceGj.setText(kaoQinQueRenBean.result.attendance_gj);
                        attendanceHj.setText(kaoQinQueRenBean.result.attendance_hj);
                        // This view takes its text from the bean field attendance_saj, not from a
                        // field named after the view.
                        attendanceSangj.setText(kaoQinQueRenBean.result.attendance_saj);
                        attendanceCj.setText(kaoQinQueRenBean.result.attendance_cj);
                        attendanceHlj.setText(kaoQinQueRenBean.result.attendance_hlj);
                        attendanceNj.setText(kaoQinQueRenBean.result.attendance_nj);

                    } else {
                        // For any code other than 200 the server's msg is the title; confirming
                        // cancels the dialog and closes the screen, and the cancel listener is
                        // cleared.
                        new SweetAlertDialog(KaoQinSureActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(jsonObject.getString("msg")).setConfirmText("确定").setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                finish();
                            }
                        }).show();
                    }
                } catch (Exception e) {
                    // Catches JSON errors and exceptions thrown while parsing or filling the
                    // views, and offers the same retry as a network failure.
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(KaoQinSureActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the day shown on screen as the attendance to confirm; a loading indicator covers the
     * request, and each outcome ends in a dialog.
     */
    public void submitData() {
        LogUtils.d("result --提价day = " + attendanceDay.getText().toString());
        // An empty day view, for example before showData has filled it, makes this return without
        // a request or any message.
        if (TextUtils.isEmpty(attendanceDay.getText().toString())) {
            return;
        }
        // Paired with cancleLoading on the failure paths below.
        showLoading();
        OkHttpUtils.post().url("https://erpapp.example/AttendanceApp.asmx/AttendanceConfirm")
                .addParams("user_id", user_id)
                .addParams("attendance_day", attendanceDay.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a transport failure, confirming hides the loading indicator, dismisses the
                // dialog and closes the screen.
                new SweetAlertDialog(KaoQinSureActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("网络异常、请稍后再试").setConfirmText("确定").setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        cancleLoading();
                        sweetAlertDialog.cancel();
                        finish();
                    }
                }).show();
            }

            @Override
            public void onResponse(String result) {
                LogUtils.d("result-3.1提交考勤 = " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("200".equals(jsonObject.getString("code"))) {
                        // Code 200 shows the server's message as a success dialog whose confirm
                        // button closes the screen.
                        new SweetAlertDialog(KaoQinSureActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(jsonObject.getString("msg")).setConfirmText("确定").setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                finish();
                            }
                        }).show();
                    } else {
                        // Any other code shows the server's message; confirming hides the loading
                        // indicator and closes the screen.
                        new SweetAlertDialog(KaoQinSureActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(jsonObject.getString("msg")).setConfirmText("确定").setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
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
                    // A reply that cannot be read hides the loading indicator at once and shows a
                    // dialog with no confirm action, so the screen stays open for another try.
                    cancleLoading();
                    new SweetAlertDialog(KaoQinSureActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("网络异常、请稍后再试").setConfirmText("确定").setCancelClickListener(null).show();
                }
            }
        });

    }

    /**
     * Handles taps on the back view, the confirm view and the postpone view.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.zijinbaobiao_btn:
                submitData();
                break;
            case R.id.baiduhoutai_btn:
                // Postponing only shows a warning dialog; confirming it closes the screen without
                // telling the server anything.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("暂不确认我的考勤").setConfirmText("确定").setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        finish();
                    }
                }).show();
                break;
        }
    }


}
