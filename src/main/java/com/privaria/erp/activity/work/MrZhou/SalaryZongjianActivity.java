/*
 * Shows a paged, pull-to-refresh list of per-department salary rows for one month, with one total
 * in a header field and another in the bar title. initData takes the month from the intent, reads
 * the stored user id and requests page 1. Refresh, load-more, the month picker and the retry
 * button all go through initOptions_item to showData. showData posts the month, user id,
 * department name query and page index, then rebuilds or extends gongzilist. page_index is shared
 * state that callers set before each request, and a page shorter than pageSize turns load-more
 * off. Tapping a row opens GongzirenyuanActivity for that row's department and month.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.GongzibumenAdaper;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.GongzibumenliebiaoBean;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class SalaryZongjianActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.shifazonge)
    TextView shifa_sum;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.xuanzedate)
    TextView chooseTime;  //工资日期的选择
    /**
     * Replaced with a new adapter on every first-page reply; load-more keeps it and calls
     * notifyDataSetChanged after appending to gongzilist.
     */
    private GongzibumenAdaper mAdapter;
    /**
     * Last parsed reply; both totals and the current page's rows are read from it.
     */
    private GongzibumenliebiaoBean mGongsibumenliebiao_emp;
    private TimePickerView timePickerView;
    /**
     * Month text last accepted by the picker, or last month by default; only yyyy_mm is sent to
     * the server.
     */
    private String choosedate = "";

    /**
     * Page number sent with each request, starting at 1; raised before a load-more, reset to 1 on
     * refresh, on a new month and on retry.
     */
    private int page_index = 1;
    /**
     * Not sent to the server; compared with the returned row count to decide whether another page
     * may exist.
     */
    private int pageSize = 20;
    /**
     * Overwritten by the month picker; this is the month every request sends.
     */
    private String yyyy_mm = "";     //传进来的yyyy_mm
    private String depart_id = "";   //传进来的depart_id
    /**
     * Never assigned in this class, so depart_name_query goes out as an empty string.
     */
    private String depart_name = "";

    /**
     * Set to the server's list on a first page and appended to on load-more; a row click reads it
     * at position-1.
     */
    private ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean> gongzilist;    //部门列表数据
    private String zonge = "";     // 标题显示的总额
    private ProgressActivity progressActivity;
    private String user_id = "";
    /**
     * Recreated on each picker selection.
     */
    private SimpleDateFormat format;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife binds, since binding looks the views up in it.
        setContentView(R.layout.activity_salary_zongjian);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        chooseTime.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        // Not a bound field, so it is looked up directly; showData and showLoadFailed call it, so
        // it must exist before the first request.
        progressActivity= (ProgressActivity) findViewById(R.id.progress);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setRefreshProgressStyle(22);//  设置刷新样式
        mRecyclerView.setLaodingMoreProgressStyle(25);//  设置加载更多样式
    }

    @Override
    protected void initData() {
        // The label defaults to last month, but the first request still uses the intent's yyyy_mm.
        choosedate= TimeUtil.getLastMonth();
        chooseTime.setText(TimeUtil.getLastMonth());
        initTime();

        user_id = SharePrefUtil.getString(this,"user_id","");
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // month.
        yyyy_mm = intent.getStringExtra("yyyy_mm");
        depart_id = intent.getStringExtra("depart_id");
        // Fires before gongzilist is created; the first-page success path assigns the list itself,
        // and onError creates one if it is still null.
        initOptions_item(false); //请求数据

        gongzilist =new ArrayList<>();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and restarting at page 1 lets the reply replace the list. Load-more is
                // re-enabled because an earlier short page may have turned it off.
                gongzilist.clear();
                page_index =1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                initOptions_item(false);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so showData asks for the next page.
                ++page_index;
                initOptions_item(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.xuanzedate: // 选择年月
                // The listener is attached on every click, replacing the previous one, so only the
                // latest selection handler runs.
                timePickerView.show();
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            // Parsing with a year-month pattern keeps only year and month and sets
                            // the day to the first. Both dates are therefore month starts and diff
                            // counts whole months.
                            format = new SimpleDateFormat("yyyy-MM");
                            Date time = format.parse(TimeUtil.getTime(date));
                            // 当月第一天，所选月份不能早于此
                            Date now = format.parse(format.format(new Date()));
                            long diff = now.getTime() - time.getTime();
                            LogUtils.d("time = " + time + ","+ now);
                            // Picking the current month gives diff 0 and is rejected, a later
                            // month gives a negative diff, and the previous month gives a positive
                            // diff and is loaded.
                            if(diff <= 0){
                                SalaryZongjianActivity.this.showToast("不能选择当月或者晚于当月的时间，请重新选择！");
                            }else{
                                chooseTime.setText(TimeUtil.getTime(date));
                                choosedate= TimeUtil.getTime(date);
                                // A new month restarts at page 1 and takes the first-page path,
                                // which replaces the list.
                                page_index = 1;
                                yyyy_mm = choosedate.toString();
                                LogUtils.d("选择时间=" + yyyy_mm);
                                initOptions_item(false);
                            }
                        } catch (ParseException e) {
                            // On a parse failure nothing is shown or requested.
                            e.printStackTrace();
                        }
                    }
                });
        }

    }
    /**
     * depart_id is accepted but not added to the request. isLoadingMore decides whether the reply
     * replaces gongzilist or is appended to it.
     */
    public void showData(final boolean isLoadingMore  ,String  yyyy_mm ,String depart_id,String depart_name,int page_index){
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://salary.example/SalaryApp.asmx/GetSalaryDepartEmpData")
                .addParams("yyyy_mm",yyyy_mm)
                .addParams("user_id",SharePrefUtil.getString(SalaryZongjianActivity.this,"user_id",""))
                .addParams("depart_name_query",depart_name)
                .addParams("page_index",String.valueOf(page_index))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a failed load-more, further loading is turned off and existing rows
                        // stay. On a failed first page, an empty adapter is installed only if none
                        // exists yet.
                        showLoadFailed();
                        if (isLoadingMore){
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        }else{
                            if (gongzilist==null){
                                gongzilist = new ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean>();
                                mAdapter = new GongzibumenAdaper(SalaryZongjianActivity.this, gongzilist);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(">>>>>>>>>>>>>>"+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws when code is missing, and the catch below then
                            // shows the failure panel; any code other than "200" does the same.
                            String code = obj.getString("code");
                            if ("200".equals(code)){
                                mGongsibumenliebiao_emp = QLParser.parse(response, GongzibumenliebiaoBean.class);
                                shifa_sum.setText(mGongsibumenliebiao_emp.result.sum_materialcount);  //实发总额
                                // The bar title shows sum_allprice, while the header field above
                                // gets sum_materialcount.
                                zonge = mGongsibumenliebiao_emp.result.sum_allprice;
                                // An empty page stops the loaders. A first page swaps in an empty
                                // adapter and shows an empty-state panel whose button does
                                // nothing; a load-more keeps the existing rows visible.
                                if(mGongsibumenliebiao_emp.result.resultlist.size()==0){
                                    zonge = mGongsibumenliebiao_emp.result.sum_allprice;
                                    //返回无数据时,结束加载
                                    lvSet();
                                   if (isLoadingMore){
                                       mRecyclerView.setLoadingMoreEnabled(false);
                                       mRecyclerView.noMoreLoading(0);
                                   }else{
                                       gongzilist = new ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean>();
                                       mAdapter = new GongzibumenAdaper(SalaryZongjianActivity.this, gongzilist);
                                       mRecyclerView.setAdapter(mAdapter);
                                       mRecyclerView.noMoreLoading(0);
                                   }
                                    if (!isLoadingMore) {
                                        progressActivity.showError2(ContextCompat.getDrawable(SalaryZongjianActivity.this, R.mipmap.icon_150),"暂无动态信息!", "暂无动态信息!","重新加载",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                });
                                    } else {
                                        progressActivity.showContent();
                                    }
                                }else{
                                    zonge = mGongsibumenliebiao_emp.result.sum_allprice;
                                   if (!isLoadingMore){
                                       // The cast needs resultlist to be an ArrayList at run time;
                                       // otherwise the catch below shows the failure panel.
                                       gongzilist = (ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean>) mGongsibumenliebiao_emp.result.resultlist;
                                       mAdapter = new GongzibumenAdaper(SalaryZongjianActivity.this, gongzilist);
                                       mRecyclerView.setAdapter(mAdapter);
                                       lvSet();
                                       int size = gongzilist == null ? 0 : gongzilist.size();
                                       //数据少于一页时 就隐藏上拉更多控件
                                       if(size < pageSize){
                                           mRecyclerView.setLoadingMoreEnabled(false);
                                           mRecyclerView.noMoreLoading(0);
                                       }else {
                                           //满一页时  就显示上拉加载更多
                                           mRecyclerView.setLoadingMore();
                                       }
                                   }else{
                                       // Only the new page's size is checked: if page 3 returns 5
                                       // rows, 5 < 20 and load-more is switched off.
                                       gongzilist.addAll(mGongsibumenliebiao_emp.result.resultlist);
                                       lvSet();
                                       int size1 = mGongsibumenliebiao_emp.result.resultlist == null ? 0 : mGongsibumenliebiao_emp.result.resultlist.size();
                                       if(size1 < pageSize){
                                           mRecyclerView.setLoadingMoreEnabled(false);
                                           mRecyclerView.noMoreLoading(0);
                                       }else {
                                           mRecyclerView.setLoadingMoreEnabled(true);
                                       }
                                       mAdapter.notifyDataSetChanged();
                                   }
                                    //条目点击跳转详情
                                    mAdapter.setOnItemClickLitener(new GongzibumenAdaper.OnItemClickLitener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            Intent intent = new Intent(SalaryZongjianActivity.this,GongzirenyuanActivity.class);
                                            intent.putExtra("depart_id",  gongzilist.get(position-1).depart_id);
                                            intent.putExtra("date_month", gongzilist.get(position-1).yyyy_mm);
                                            intent.putExtra("depart_name", gongzilist.get(position-1).depart_name);
                                            startActivity(intent);
                                        }
                                    });
                                    progressActivity.showContent();
                                }
                                // Reached only for a "200" reply, so the title keeps its previous
                                // text after a failure.
                                barTitle.setText(zonge);
                            }else{
                                showLoadFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }
                    }
                });

    }

    private void lvSet() {
        // Stops whichever indicator is running, refresh or load-more, so it is safe to call on
        // both paths.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    private void showLoadFailed() {
        lvSet();
        // Retry reloads page 1 as a first page, whose success path replaces gongzilist rather than
        // appending.
        progressActivity.showError2(ContextCompat.getDrawable(this, R.mipmap.icon_150),"获取失败!","获取失败!", "重新加载",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page_index = 1;
                        initOptions_item(false);
                    }
                });
    }
    //数据填充
    private void initOptions_item(boolean isLoadingMore) {
        // Sends the current field values, so page_index and yyyy_mm must be set before calling.
        showData(isLoadingMore,yyyy_mm, depart_id,depart_name, page_index);
    }

    private void initTime(){
        // Year-and-month picker opened on today, not cyclic and cancelable; its selection listener
        // is attached in processClick.
        timePickerView=new TimePickerView(this,TimePickerView.Type.YEAR_MONTH);
        timePickerView.setTime(new Date());
        timePickerView.setTitle("请选择时间");
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
    }

}
