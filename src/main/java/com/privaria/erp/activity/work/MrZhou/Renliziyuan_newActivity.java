/*
 * Shows a human-resources summary for the signed-in user: a Monday-to-Sunday week range, four
 * headcount figures, a department list with two switchable structure types, and a keyword search.
 * initView builds the layout and fills the week range. initData wires the clicks, reads user_id
 * and fires two POST requests whose callbacks fill the counters and the list. Both requests send
 * endtime, today's date, as sys_date, and both drive the one progressActivity view, so whichever
 * callback finishes last decides whether content, empty or error state shows.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.Renliziyuan_newAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_GroupNum;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_emp;
import com.privaria.erp.utils.BufferStore;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 人力资源界面
 */
public class Renliziyuan_newActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.startDay)
    TextView startDay;
    @BindView(R.id.endDay)
    TextView endDay;
    @BindView(R.id.searchPerson)
    AutoCompleteTextView searchPerson;
    @BindView(R.id.zongrenshu)
    TextView zongrenshu;
    @BindView(R.id.bumengeshu)
    TextView bumengeshu;
    @BindView(R.id.xinrenshu)
    TextView xinrenshu;
    @BindView(R.id.lizhirenshu)
    TextView lizhirenshu;
    @BindView(R.id.analyze)
    TextView analyze;
    @BindView(R.id.gongsijiagou)
    TextView gongsijiagou;
    @BindView(R.id.gongsi_view)
    View gongsiView;
    @BindView(R.id.gongsi)
    LinearLayout gongsi;
    @BindView(R.id.guanlijiagou)
    TextView guanlijiagou;
    @BindView(R.id.view_guanli)
    View viewGuanli;
    @BindView(R.id.guanli)
    LinearLayout guanli;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    ProgressActivity progressActivity;


    /**
     * One pattern serves the shown week labels, the sys_date request parameter and the end_date
     * extra for the analysis screen.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Today's date as text, set in initNowWeek and passed as end_date to the analysis screen.
     */
    private String nowTime;
    /**
     * Also today's date, not the shown week end; it is sent as sys_date by both requests, so
     * initNowWeek must run before either request or they read null.
     */
    private String endtime;
       private TimePickerView pvTime;
    private String user_id;
    private Renliziyuan_GroupNum renliziyuan_groupNum;
    private ArrayList<Renliziyuan_GroupNum.ResultBean> list;
    private Renliziyuan_emp renliziyuan_emp;
    private Renliziyuan_newAdapter mAdapter;
    /**
     * "1" while the gongsi tab is selected, "2" for the guanli tab; sent as dep_type and handed to
     * the adapter.
     */
    private String type = "1";
    /**
     * Keywords searched during this Activity instance; starts empty each time and keeps
     * duplicates.
     */
    private List<String> saveList = new ArrayList<>();
    /**
     * Store keyed by this file name, written on every search.
     */
    private BufferStore<String> bufferStore = new BufferStore<>("RenliziyuanActivity.txt");


    @Override
    protected void initView() {

        setContentView(R.layout.activity_renliziyuan_new);
        // Binding looks views up from the decor view, so it has to follow setContentView or the
        // required lookups fail.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("人力资源");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Fills nowTime, endtime and both date labels before any request reads endtime.
        initNowWeek(new Date());
    }

    /**
     * 获取当前的时间并显示界面
     */
    private void initNowWeek(Date date) {
        nowTime = format.format(date);
        endtime = nowTime;
        // Default end label; it stays today only if getWeek returns none of the seven names
        // checked below.
        endDay.setText(nowTime);
        String week = TimeUtil.getWeek(nowTime);
        // Each branch shifts back to Monday and forward to Sunday, and only one can match since
        // week holds a single value. Example: on a Thursday start is 3 days back and end 3 days
        // ahead, seven days in all; on Sunday start is 6 days back and end stays today.
        if(week.equals("星期天")){
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 6)));
            endDay.setText(nowTime);
        }if(week.equals("星期六")){
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 5)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date,1)));
        }if(week.equals("星期五")){
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 4)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date,2)));
        }if(week.equals("星期四")){
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 3)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date,3)));
        }if(week.equals("星期三")){
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 2)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date,4)));
        }if(week.equals("星期二")){
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 1)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date,5)));
        }if(week.equals("星期一")){
            // Monday is the week start, so the offset back is 0 and start equals today.
            startDay.setText(format.format(TimeUtil.getDateBefore(date, 0)));
            endDay.setText(format.format(TimeUtil.getDateAfter(date,6)));
        }
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        analyze.setOnClickListener(this);
        gongsi.setOnClickListener(this);
        guanli.setOnClickListener(this);
        // Falls back to an empty string when nothing is stored, and that value is still sent as
        // is.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // The two requests run independently; neither waits for the other.
        showData_people_numFive();
        showData_GroupNumFive();
        initTime();
        search();
    }

    /**
     * 实现关键字搜索
     */
    private void search() {
        searchPerson.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search action or on a hardware Enter key; event is null for
                // plain IME actions, hence the null check.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 先隐藏键盘
                    ((InputMethodManager) searchPerson.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(Renliziyuan_newActivity.this
                                            .getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Whitespace-only input counts as empty, yet the keyword sent below is the
                    // untrimmed text.
                    if (TextUtils.isEmpty(searchPerson.getText().toString().trim())) {
                      showToast("请输入搜索内容!");
                    } else {

                        //跳转到相应的搜索结果界面
                        Intent intent = new Intent(Renliziyuan_newActivity.this, Renliziyuanbumen_peopleActivity.class);
                        intent.putExtra("keyword", searchPerson.getText().toString());
                        // Department and company extras are blank strings, not absent, for a
                        // keyword-only search.
                        intent.putExtra("departname", "");
                        intent.putExtra("departid", "");
                        intent.putExtra("company_type", "");
                        intent.putExtra("dep_type","");
                        startActivity(intent);
                        // Runs after launching the next screen and reads the same text, so the
                        // saved keyword matches the one searched.
                        saveSearch();
                    }


                    // true consumes the search or Enter event; any other action returns false and
                    // falls through to default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.analyze:
                Intent intent = new Intent();
                intent.setClass(this, RenliAnalysisActivity.class);
                // The analysis screen always receives type "1", whichever tab is selected here.
                intent.putExtra("type", "1");
                intent.putExtra("end_date", nowTime);
                startActivity(intent);

                break;
            // Highlights the gongsi tab, shows its underline, dims the guanli tab, then reloads
            // the list for type "1".
            case R.id.gongsi:
                gongsijiagou.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                gongsiView.setVisibility(View.VISIBLE);
                viewGuanli.setVisibility(View.GONE);
                guanlijiagou.setTextColor(getApplicationContext().getResources().getColor(R.color.colortext));
                type = "1";

                // Only the list reloads; the four headcount counters keep their values.
                showData_GroupNumFive();

                break;
            case R.id.guanli:
                gongsijiagou.setTextColor(getApplicationContext().getResources().getColor(R.color.colortext));
                gongsiView.setVisibility(View.GONE);
                viewGuanli.setVisibility(View.VISIBLE);
                guanlijiagou.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                type = "2";

                showData_GroupNumFive();

                break;
        }
    }

    /**
     * 初始化时间选择对话框
     */
    private void initTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }



    /**
     * Loads the department list for the current type and endtime; each successful call builds a
     * new adapter, so the previous tab's list is replaced outright.
     */
    public void showData_GroupNumFive() {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/GetAllEmpNumFive")
                .addParams("dep_type", type)
                .addParams("sys_date", endtime)
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("团队信息获取失败");

                        progressActivity.showError(ContextCompat.getDrawable(Renliziyuan_newActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The retry rereads type when clicked, so it loads
                                        // whichever tab is selected then.
                                        showData_GroupNumFive();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("团队信息" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString coerces a numeric code to text, so 200 or "200" both pass;
                            // a missing code key throws and lands in the catch below.
                            if ("200".equals(jsonObject.getString("code"))) {
                                renliziyuan_groupNum = QLParser.parse(s, Renliziyuan_GroupNum.class);
                                // Any failure here or in the parse, including the cast, goes to
                                // the catch and shows the network error with a retry.
                                list = (ArrayList<Renliziyuan_GroupNum.ResultBean>) renliziyuan_groupNum.result;
                                // The adapter receives type so it knows which structure the rows
                                // belong to.
                                mAdapter = new Renliziyuan_newAdapter(Renliziyuan_newActivity.this, list, type);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setOnItemClickLitener(new Renliziyuan_newAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int i) {

                                    }
                                });
                                progressActivity.showContent();
                            } else {
                                // A non-200 code shows the empty state instead of the list.
                                progressActivity.showError2(ContextCompat.getDrawable(Renliziyuan_newActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                            }


                        } catch (Exception e) {
                            // Malformed responses are reported with the same network-error view
                            // and retry as a failed request.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Renliziyuan_newActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showData_GroupNumFive();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Loads the four headcount figures; the request depends only on sys_date and user_id, not on
     * the selected tab.
     */
    public void showData_people_numFive() {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/GetEmpNumFive")
                .addParams("sys_date", endtime)
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("人员信息获取失败");

                        progressActivity.showError(ContextCompat.getDrawable(Renliziyuan_newActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData_people_numFive();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("人员信息" + s);
                        // Logs the shown week start next to endtime, the date actually sent.
                        LogUtils.d("人员信息" + startDay.getText().toString() + endtime);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("200".equals(jsonObject.getString("code"))) {

                                renliziyuan_emp = QLParser.parse(s, Renliziyuan_emp.class);

                                // The four result values go straight into the counter labels with
                                // no formatting.
                                zongrenshu.setText(renliziyuan_emp.result.emp_allnum);
                                bumengeshu.setText(renliziyuan_emp.result.dep_num);
                                xinrenshu.setText(renliziyuan_emp.result.lead_num);
                                lizhirenshu.setText(renliziyuan_emp.result.common_num);

                                progressActivity.showContent();
                            } else {

                                progressActivity.showError2(ContextCompat.getDrawable(Renliziyuan_newActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Renliziyuan_newActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showData_people_numFive();
                                        }
                                    });
                        }
                    }
                });
    }

    private void saveSearch() {
        String key = searchPerson.getText().toString();
        // Appends the raw, untrimmed text, so repeating a search adds it again.
        saveList.add(key);
        // The whole accumulated list is handed over on every search, together with the argument
        // 10.
        bufferStore.write(saveList, 10);
    }
}
