/*
 * Shows one day's attendance record for the current user. initData reads the title, date, week and
 * time from the launching Intent and the user id from shared preferences, then getMyCheckWork
 * posts the user id and date to the attendance service. On code "200" the reply is parsed into a
 * MySalary, and its result fills four check slots (morning on/off, afternoon on/off), coloured by
 * attendance_status. A ProgressActivity container moves between loading, content and error states,
 * and most error screens offer a retry that runs the same request again.
 */
package com.privaria.erp.activity.work.checking;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MySalary;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class MyCheckingActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.state_on_am)
    TextView stateOnAm;
    @BindView(R.id.singImg_on_am)
    TextView singImgOnAm;
    @BindView(R.id.signTime_on_am)
    TextView signTimeOnAm;
    @BindView(R.id.state_off_am)
    TextView stateOffAm;
    @BindView(R.id.singImg_off_am)
    TextView singImgOffAm;
    @BindView(R.id.signTime_off_am)
    TextView signTimeOffAm;
    @BindView(R.id.state_on_pm)
    TextView stateOnPm;
    @BindView(R.id.singImg_on_pm)
    TextView singImgOnPm;
    @BindView(R.id.signTime_on_pm)
    TextView signTimeOnPm;
    @BindView(R.id.state_off_pm)
    TextView stateOffPm;
    @BindView(R.id.singImg_off_pm)
    TextView singImgOffPm;
    @BindView(R.id.signTime_off_pm)
    TextView signTimeOffPm;
    /**
     * Switches the screen between loading, content and error states; it is looked up with
     * findViewById rather than through ButterKnife.
     */
    private ProgressActivity progressActivity;
    /**
     * Read again in initData and sent as the request's user_id.
     */
    private String user_id = "";
    private String settitle = "";
    /**
     * getStringExtra returns null when an extra is missing, so these fields start empty but can be
     * null after initData.
     */
    private String getdate = "";
    private String gettime = "";
    private String getweek = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_checking);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        // setCompoundDrawablesWithIntrinsicBounds sizes the icon itself, unlike the
        // setCompoundDrawables calls in onResponse, which need explicit setBounds.
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.head_calendar);
        btnRight.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
    }

    @Override
    protected void initData() {
        // Expects initView to have bound the views already, since the Intent values are written
        // into them at once.
        settitle = getIntent().getStringExtra("set_title");
        getdate = getIntent().getStringExtra("set_date");
        gettime = getIntent().getStringExtra("set_time");
        getweek = getIntent().getStringExtra("set_week");
        // These are only placeholders: a successful reply overwrites week and time with check_day
        // and check_date.
        week.setText(getweek);
        time.setText(gettime);
        barTitle.setText(settitle);
        user_id = SharePrefUtil.getString(ct, "user_id", "");
        LogUtils.d("获取考勤userid=" + user_id + ";" + settitle + ";" + getdate);
        // The activity passes itself as the click listener, so both bar buttons lead to
        // processClick.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        // The request runs last because it reads user_id and getdate, which must be filled in
        // first.
        getMyCheckWork();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Finishing after opening the calendar drops this screen from the back stack.
                startActivity(new Intent(this, CalendarActivity.class));
                finish();
                break;
        }
    }

    /**
     * Shows the loading state, then posts user_id and getdate as attendance_day. The reply ends in
     * either showContent or showError, and each retry button calls this method again from the top.
     */
    private void getMyCheckWork() {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://attendance.example/AttendanceApp.asmx/MyCheckWork")
                .addParams("user_id", user_id)
                .addParams("attendance_day", getdate)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Transport failure: the retry button reissues the whole request, which also puts
                // the loading state back first.
                progressActivity.showError(ContextCompat.getDrawable(ct, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMyCheckWork();
                    }
                });
                LogUtils.d("获取考勤失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("获取考勤=" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString turns a numeric code into text, so both 200 and "200" match; a
                    // missing "code" key throws and ends up in the catch below.
                    if ("200".equals(jsonObject.getString("code"))) {
                        // The raw string is parsed a second time, now into the bean. If result is
                        // missing, obj is null, and the field reads below throw into the catch.
                        MySalary bean = QLParser.parse(s, MySalary.class);
                        MySalary.ResultBean obj = bean.result;

                        week.setText(obj.check_day);
                        time.setText(obj.check_date);

                        //设置背景 当前是正常还是异常
                        if ("0".equals(obj.attendance_status)) {
                            Drawable drawable = ContextCompat.getDrawable(ct, R.mipmap.sign_haved);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            // One Drawable instance with one set of bounds is shared by all four
                            // sign slots.
                            singImgOnAm.setCompoundDrawables(drawable, null, null, null);
                            singImgOnAm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            singImgOffAm.setCompoundDrawables(drawable, null, null, null);
                            singImgOffAm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            singImgOnPm.setCompoundDrawables(drawable, null, null, null);
                            singImgOnPm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            singImgOffPm.setCompoundDrawables(drawable, null, null, null);
                            singImgOffPm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));

                            // The state and time labels of every slot take the same colour as the
                            // icons, so all twelve labels always match.
                            stateOnAm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            signTimeOnAm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            stateOffAm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            signTimeOffAm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            signTimeOnPm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            stateOnPm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            stateOffPm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                            signTimeOffPm.setTextColor(ContextCompat.getColor(ct, R.color.colorff6600));
                        } else {
                            Drawable drawable = ContextCompat.getDrawable(ct, R.mipmap.sign_normal);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            singImgOnAm.setCompoundDrawables(drawable, null, null, null);
                            singImgOnAm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            singImgOffAm.setCompoundDrawables(drawable, null, null, null);
                            singImgOffAm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            singImgOnPm.setCompoundDrawables(drawable, null, null, null);
                            singImgOnPm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            singImgOffPm.setCompoundDrawables(drawable, null, null, null);
                            singImgOffPm.setTextColor(ContextCompat.getColor(ct, R.color.color99));

                            stateOnAm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            signTimeOnAm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            stateOffAm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            signTimeOffAm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            signTimeOnPm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            stateOnPm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            stateOffPm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                            signTimeOffPm.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                        }


                        // Texts are set after either colour branch, so the branch changes only the
                        // styling, never the content.
                        singImgOnAm.setText(obj.check_am_on_state);
                        stateOnAm.setText(obj.check_am_on_result);
                        signTimeOnAm.setText(obj.check_am_on_time);
                        stateOffAm.setText(obj.check_am_off_result);
                        singImgOffAm.setText(obj.check_am_off_state);
                        signTimeOffAm.setText(obj.check_am_off_time);

                        stateOnPm.setText(obj.check_pm_on_result);
                        singImgOnPm.setText(obj.check_pm_on_state);
                        signTimeOnPm.setText(obj.check_pm_on_time);
                        singImgOffPm.setText(obj.check_pm_off_state);
                        stateOffPm.setText(obj.check_pm_off_result);
                        signTimeOffPm.setText(obj.check_pm_off_time);


                        // This is the only place the content is revealed, so the filled views stay
                        // hidden on every error path.
                        progressActivity.showContent();
                    } else if ("201".equals(jsonObject.getString("code"))) {
                        // Code "201" shows the server's own msg, and its button closes the screen
                        // instead of retrying.
                        progressActivity.showError(ContextCompat.getDrawable(ct, R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    } else {
                        // Any other code is shown as the generic network message with a retry.
                        progressActivity.showError(ContextCompat.getDrawable(ct, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getMyCheckWork();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Malformed JSON, a missing key or a null result all land here and look to the
                    // user like a network error.
                    progressActivity.showError(ContextCompat.getDrawable(ct, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyCheckWork();
                        }
                    });
                }
            }
        });


    }
}
