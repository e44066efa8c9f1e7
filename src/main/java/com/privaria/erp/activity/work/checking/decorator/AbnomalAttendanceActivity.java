/*
 * Shows the signed-in user's attendance exceptions as a vertical list. initView inflates the
 * layout, binds the views and sets up the title bar and list layout. initData reads user_id, wires
 * the back button and calls showData. showData posts user_id and switches the progress view
 * between its loading, content and error states. A "200" code fills the list. A "201" code shows
 * an empty-state page whose button closes the screen. Other codes, network failures and malformed
 * JSON show an error page whose reload button calls showData again.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.msg.AbnomalAttendanceAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.msg.AbnomalAttendance;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤异常列表
 */
public class AbnomalAttendanceActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressActivity progress;

    /**
     * Read from shared preferences with an empty-string default, so a missing value is posted as
     * "" rather than null.
     */
    private String user_id;
    private AbnomalAttendanceAdapter adapter;
    /**
     * Replaced as a whole on each successful load, never appended to.
     */
    private ArrayList<AbnomalAttendance.ResultBean> list;//考勤异常列表
    private AbnomalAttendance abnomalAttendance;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_abnomal_attendance);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates; until then the fields are null.
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("考勤异常");

        // A RecyclerView lays out no rows without a layout manager, so the adapter set later in
        // showData depends on this.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {

        // The activity itself is passed as the listener; processClick below handles the btn_left
        // id.
        btnLeft.setOnClickListener(this);

        user_id = SharePrefUtil.getString(AbnomalAttendanceActivity.this, "user_id", "");

        showData();

    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled; any other id falls through and does nothing.
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Each call resets the progress view to loading, so a retry from an error page visibly starts
     * over.
     */
    private void showData(){
        progress.showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/AttendanceApp.asmx/GetAttendanceStatus")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The reload button re-enters showData, which shows the loading state and
                        // repeats the request with the same user_id.
                        progress.showError(ContextCompat.getDrawable(ct, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                        LogUtils.d("获取考勤异常记录失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取考勤异常列表=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Android's getString turns a numeric code such as 200 into "200", so
                            // the string comparisons below match either form; a missing "code"
                            // throws and lands in the catch.
                            String result_code = jsonObject.getString("code");
                            if("200".equals(result_code)){
                                abnomalAttendance = QLParser.parse(response, AbnomalAttendance.class);
                                // A new adapter is built on every successful load, so the rows
                                // shown always match the latest response.
                                list = (ArrayList<AbnomalAttendance.ResultBean>) abnomalAttendance.result;
                                adapter = new AbnomalAttendanceAdapter(AbnomalAttendanceActivity.this, list);
                                recyclerView.setAdapter(adapter);
                                progress.showContent();
                            }else if("201".equals(result_code)){
                                // "201" is treated as an empty result rather than an error, so its
                                // button closes the screen instead of retrying.
                                progress.showError1(ContextCompat.getDrawable(AbnomalAttendanceActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }else {
                                // Any code other than 200 or 201 gets the same reload page as a
                                // network failure.
                                progress.showError(ContextCompat.getDrawable(ct, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            progress.showError(ContextCompat.getDrawable(ct, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData();
                                }
                            });
                        }

                    }
                });
    }
}
