/*
 * Shows one month's salary totals. It reads the month from the launching intent's "time" extra,
 * posts it as yyyy_mm to the salary endpoint, and fills eleven summary text views and a department
 * list from the parsed reply. initView binds the views and builds the month picker; initData
 * relies on those views and makes the first request. The showData callbacks switch the
 * ProgressActivity container between its loading, content and error states. Choosing an earlier
 * month in the picker replaces yyyy_mm and fetches again, and tapping a department row opens
 * GongzibumenActivity with that row's id, name and month.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.GongzizongeAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.GongzizongeBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.TimeUtil;
import com.privaria.erp.view.DividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class GongzizongeActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.jinangongzi)
    TextView jinan_gongzi;
    @BindView(R.id.dezhougongzi)
    TextView dezhou_gongzi;
    @BindView(R.id.binzhougongzi)
    TextView binzhou_gongzi;
    @BindView(R.id.liaochenggongzi)
    TextView liaocheng_gongzi;
    @BindView(R.id.zibogongzi)
    TextView zibo_gongzi;
    @BindView(R.id.dongyinggongzi)
    TextView dongying_gongzi;
    @BindView(R.id.zaozhuanggongzi)
    TextView zaozhuang_gongzi;
    @BindView(R.id.qingdaogongzi)
    TextView qingdao_gongzi;
    @BindView(R.id.yantaigongzi)
    TextView yantai_gongzi;
    @BindView(R.id.beijinggongzi)
    TextView beijing_gongzi;
    @BindView(R.id.shifazonge)
    TextView shifa_sum;
    /**
     * Year-month picker built once in initTime; its select listener is attached again each time
     * the date view is clicked.
     */
    private TimePickerView pvTime;
    private SimpleDateFormat format;
    /**
     * Month currently requested: first the intent's "time" extra, then only a month that the
     * picker accepted.
     */
    private String yyyy_mm = "";
    /**
     * Last month accepted from the picker; inside showData a parameter with the same name shadows
     * this field.
     */
    private String choosedate = "";
    private ProgressActivity progressActivity;
    private TextView chooseTime;
    /**
     * Bean from the latest code-200 reply; each successful response overwrites it.
     */
    private GongzizongeBean mGongziliebiao_emp;
    private GongzizongeAdapter mAdapter;
    /**
     * Rows of the latest reply; the item click listener reads this field at click time, so a click
     * uses whatever list the most recent response stored.
     */
    private ArrayList<GongzizongeBean.ResultBean> gongzilist;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gongzi);
        // ButterKnife looks up ids in the layout set by setContentView, so binding must come after
        // it, or every @BindView field stays null.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("工资");
        chooseTime = (TextView) findViewById(R.id.date);
        chooseTime.setOnClickListener(this);
        chooseTime.setText(TimeUtil.getLastMonth());
        // This overwrites the last-month text set just above; if the extra is absent,
        // getStringExtra gives null, which becomes both yyyy_mm and the first request's parameter.
        yyyy_mm = getIntent().getStringExtra("time");
        chooseTime.setText(yyyy_mm);
        initTime();
        // Must be found before any showData call, because showData calls showLoading on it first.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, manager.getOrientation()));
    }

    /**
     * Retry hook for the error views: it fetches yyyy_mm as it is when the button is pressed, not
     * a month captured when the error appeared.
     */
    private void initOptions_item() {
        showData(yyyy_mm);
    }

    private void initTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * The reply arrives after this method returns, and each callback overwrites the shared fields.
     * If calls overlap, the last reply to arrive decides what is shown.
     */
    public void showData(String choosedate) {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/SalaryApp.asmx/GetSalaryData")
                .addParams("yyyy_mm", choosedate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("区域工资信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(GongzizongeActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions_item();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("区域工资信息" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString also turns a numeric code into text, so 200 and "200" both
                            // pass; a missing code key throws JSONException and ends in the catch
                            // block below.
                            if ("200".equals(object.getString("code"))) {
                                // The whole reply is parsed again into the bean; the JSONObject
                                // above is used only to read code.
                                mGongziliebiao_emp = QLParser.parse(response, GongzizongeBean.class);
                                jinan_gongzi.setText(mGongziliebiao_emp.group_jn);
                                dezhou_gongzi.setText(mGongziliebiao_emp.group_dz);
                                binzhou_gongzi.setText(mGongziliebiao_emp.group_bz);
                                liaocheng_gongzi.setText(mGongziliebiao_emp.group_lc);
                                zibo_gongzi.setText(mGongziliebiao_emp.group_zb);
                                dongying_gongzi.setText(mGongziliebiao_emp.group_dy);
                                zaozhuang_gongzi.setText(mGongziliebiao_emp.group_zz);
                                qingdao_gongzi.setText(mGongziliebiao_emp.group_qd);
                                yantai_gongzi.setText(mGongziliebiao_emp.group_yt);
                                beijing_gongzi.setText(mGongziliebiao_emp.group_bj);
                                shifa_sum.setText(mGongziliebiao_emp.salary_sum);

                                // The cast works only if the parser stored an ArrayList in result;
                                // a null result makes size() throw, which leads to the catch
                                // block's error view.
                                gongzilist = (ArrayList<GongzizongeBean.ResultBean>) mGongziliebiao_emp.result;
                                // An empty list shows the no-data view, but the totals were
                                // already written above and keep the new values.
                                if (gongzilist.size() == 0) {
                                    progressActivity.showError2(ContextCompat.getDrawable(GongzizongeActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                } else {
                                    // A new adapter is built for each reply, so the list is
                                    // replaced as a whole rather than merged.
                                    mAdapter = new GongzizongeAdapter(GongzizongeActivity.this, gongzilist);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickLitener(new GongzizongeAdapter.OnItemClickLitener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            LogUtils.d(gongzilist.get(position).depart_id + "+++++++++++++++");
                                            Intent intent = new Intent(GongzizongeActivity.this, GongzibumenActivity.class);
                                            intent.putExtra("depart_id", gongzilist.get(position).depart_id);
                                            intent.putExtra("depart_name", gongzilist.get(position).depart_name);
                                            // The month sent on comes from the row itself, not
                                            // from yyyy_mm.
                                            intent.putExtra("yyyy_mm", gongzilist.get(position).yyyy_mm);
                                            Log.d("666666", gongzilist.get(position).yyyy_mm + "........" + gongzilist.get(position).depart_name + ".........." + gongzilist.get(position).depart_id + "..........");
                                            startActivity(intent);
                                        }
                                    });
                                    mAdapter.notifyDataSetChanged();
                                    // The content is shown only after the adapter and its click
                                    // listener are in place.
                                    progressActivity.showContent();
                                }
                            } else {
                                // Any code other than "200" gets the same no-data view as an empty
                                // list.
                                progressActivity.showError2(ContextCompat.getDrawable(GongzizongeActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions from parsing or from filling the views reach this catch
                            // block, which shows the same retry path as a network error.
                            progressActivity.showError(ContextCompat.getDrawable(GongzizongeActivity.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOptions_item();
                                }
                            });
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        // The first fetch uses the month from the intent.
        showData(yyyy_mm);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.date:
                pvTime.show();
                // Setting the listener replaces the one from any earlier open, so only one handler
                // reacts to a selection.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            // The picked date and today are both cut down to year and month with
                            // the same pattern. Any day in the current month then gives diff 0,
                            // and a later month gives a negative diff.
                            format = new SimpleDateFormat("yyyy-MM");
                            Date time = format.parse(TimeUtil.getTime(date));
                            Date now = format.parse(format.format(new Date()));
                            long diff = now.getTime() - time.getTime();
                            LogUtils.d("time = " + time + "," + now);
                            // only months before the current one can be chosen
                            if (diff <= 0) {
                                showToast("不能选择当月或者晚于当月的时间，请重新选择！");
                            } else {
                                chooseTime.setText(TimeUtil.getTime(date));
                                choosedate = TimeUtil.getTime(date);
                                // toString on a String returns the same text, so yyyy_mm and
                                // choosedate end up equal.
                                yyyy_mm = choosedate.toString();
                                showData(yyyy_mm);
                            }
                        } catch (ParseException e) {
                            // On a parse failure the selection is dropped: no toast, no label
                            // change and no fetch.
                            e.printStackTrace();
                        }
                    }
                });

                break;
        }
    }
}
