/*
 * Shows an administrative-expense summary screen with a total amount, a list of expense rows, a
 * department picker, a date-range picker and two toggles that choose the payment type. initView
 * sets up the layouts, and initData fills the date options, sets the range to today and requests
 * the department list, whose response fills branch_id with the first department. The expense list
 * is not fetched at start: it loads only when a toggle is tapped or a department or date is
 * picked. Each of those actions updates one of the shared fields paymentflag, branch_id, begintime
 * or endtime and then calls getPaymentDetailXZAll, which posts all four values and rebuilds the
 * list. Tapping a row opens ZhichuliebiaoActivity with the same four values plus that row's
 * prop_value.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.StringAdapter;
import com.privaria.erp.adapter.work.Mrzhou.XingzhengzhichuAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.DepartmentBean;
import com.privaria.erp.bean.work.MrZhou.XingZhengZhiChuBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.TimeUtil;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class XingzhengzhichuActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.zongjine)
    TextView zongjine;
    @BindView(R.id.baoxiaogongsi)
    TextView baoxiaogongsi;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.caigoufeiyong)
    TextView caigoufeiyong;
    @BindView(R.id.yufukuan)
    TextView yufukuan;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.recyclerView_leibie)
    RecyclerView recyclerViewriqi;
    @BindView(R.id.progress2)
    ProgressActivity progress2;
    /**
     * Full-screen state view that switches between loading, content and error; it is found with
     * findViewById rather than by a binding annotation.
     */
    private ProgressActivity progressActivity;
    /**
     * Kept after the department response so the picker's click listener can map a position to its
     * Description and DescriptionCode.
     */
    private DepartmentBean departbean;
    /**
     * Replaced by each successful expense response; the row click listener reads it when the row
     * is tapped, not when the listener is made.
     */
    private List<XingZhengZhiChuBean.XingzhengResultBean> list;
    private XingzhengzhichuAdapter mAdapter;
    private ArrayList<String> gongsilist;
    private ArrayList<String> riqilist;
    private String paymentflag = "1";//1，2（采买，预付）
    /**
     * Empty until the department response stores the first entry's DescriptionCode; it is sent as
     * description_code.
     */
    private String branch_id = "";
    /**
     * Both dates are strings from TimeUtil; initData sets both to today before any request is
     * made.
     */
    private String begintime = "";
    private String endtime = "";
    private XingZhengZhiChuBean xingzhengBean;
    /**
     * jigouFlag tracks whether the department panel (progress1) is open, and riqiFlag whether
     * the date panel (progress2) is open. Picking an item in either panel resets both to false.
     */
    private boolean jigouFlag = false;
    private boolean riqiFlag = false;

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife.bind, because the binding looks the
        // annotated views up in it.
        setContentView(R.layout.activity_xingzhengzhichu);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("行政支出");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusable(false);
        //部门 机构
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewJigou.setLayoutManager(manager1);
        recyclerViewJigou.addItemDecoration(new DividerItemDecoration(this, manager1.getOrientation()));
        //类别  日期
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewriqi.setLayoutManager(manager2);
        recyclerViewriqi.addItemDecoration(new DividerItemDecoration(this, manager2.getOrientation()));
    }

    @Override
    protected void initData() {
        // The activity is the click listener for these five views, and their ids are the cases
        // handled in processClick.
        btnLeft.setOnClickListener(this);
        caigoufeiyong.setOnClickListener(this);
        yufukuan.setOnClickListener(this);
        baoxiaogongsi.setOnClickListener(this);
        riqi.setOnClickListener(this);
        // The order of the labels matters: the adapter position indexes this list, and index 0
        // (today) matches the dates set a few lines below.
        riqilist = new ArrayList<>();
        riqilist.add("本日");
        riqilist.add("本周");
        riqilist.add("本月");
        riqilist.add("本季度");
        riqilist.add("本年");
        StringAdapter adapter = new StringAdapter(this, riqilist);
        recyclerViewriqi.setAdapter(adapter);
        // The start state is "today" with begintime and endtime both set to the current date, so
        // the first expense request covers a single day.
        riqi.setText(riqilist.get(0));
        begintime = TimeUtil.getNowDate();
        endtime = TimeUtil.getNowDate();

        //时间范围
        adapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                riqi.setText(riqilist.get(position));
                String s = riqilist.get(position);
                LogUtils.d("选择时间" + s);
                endtime = TimeUtil.getNowDate();
                if ("本日".equals(s)) {
                    begintime = TimeUtil.getNowDate();
                    LogUtils.d("开始时间=" + begintime);
                } else if ("本周".equals(s)) {
                    begintime = TimeUtil.getFirstWeekDate();
                    LogUtils.d("开始时间=" + begintime);
                } else if ("本月".equals(s)) {
                    begintime = TimeUtil.getFirstMonthDate();
                    LogUtils.d("开始时间=" + begintime);
                } else if ("本季度".equals(s)) {
                    begintime = TimeUtil.getFirstQuarterDate();
                    LogUtils.d("开始时间=" + begintime);
                } else if ("本年".equals(s)) {
                    begintime = TimeUtil.getFirstYearDate();
                    LogUtils.d("开始时间=" + begintime);
                }
                // The fetch uses the new dates. Both flags are then cleared so that the next tap
                // on either header opens its panel rather than closing it.
                getPaymentDetailXZAll();
                riqiFlag = false;
                jigouFlag = false;
                progress2.setVisibility(View.GONE);
            }
        });
        // Departments are requested once at start; this call does not request expenses.
        getDapartment();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // The two payment-type buttons act as a pair. The tapped one gets corners_bg1 with
            // white text and the other gets corners_bg2 with the inactive color. Tapping the
            // button that is already selected still refetches.
            case R.id.caigoufeiyong:
                caigoufeiyong.setBackgroundResource(R.drawable.corners_bg1);
                caigoufeiyong.setTextColor(Color.WHITE);
                yufukuan.setBackgroundResource(R.drawable.corners_bg2);
                yufukuan.setTextColor(ContextCompat.getColor(this, R.color.colorInactive));
                paymentflag = "1";
                getPaymentDetailXZAll();
                break;
            case R.id.yufukuan:
                caigoufeiyong.setBackgroundResource(R.drawable.corners_bg2);
                caigoufeiyong.setTextColor(ContextCompat.getColor(this, R.color.colorInactive));
                yufukuan.setBackgroundResource(R.drawable.corners_bg1);
                yufukuan.setTextColor(Color.WHITE);
                paymentflag = "2";
                getPaymentDetailXZAll();
                break;
            // Toggles the department panel. Opening it hides the date panel and clears riqiFlag,
            // so only one panel is ever flagged open. Tracing it: closed, then tap, gives the
            // panel visible and jigouFlag true; a second tap hides it and sets jigouFlag back to
            // false.
            case R.id.baoxiaogongsi:
                if (!jigouFlag) {
                    progress1.setVisibility(View.VISIBLE);
                    progress2.setVisibility(View.GONE);
                    riqiFlag = false;
                } else {
                    progress1.setVisibility(View.GONE);
                }
                jigouFlag = !jigouFlag;
                break;
            // Mirrors the department case for the date panel: opening it hides the department
            // panel and clears jigouFlag.
            case R.id.riqi:
                if (!riqiFlag) {
                    progress2.setVisibility(View.VISIBLE);
                    progress1.setVisibility(View.GONE);
                    jigouFlag = false;
                } else {
                    progress2.setVisibility(View.GONE);
                }
                riqiFlag = !riqiFlag;


                break;
        }
    }

    /*
     * 获取行政支出
     */
    private void getPaymentDetailXZAll() {
        // The loading view stays until a callback below replaces it with content or an error view.
        progressActivity.showLoading();
        LogUtils.d("行政请求参数=" + begintime + ";" + endtime + ";" + branch_id + ";" + paymentflag);
        // Sends the four shared fields as form parameters. Because they are read at call time, a
        // retry always uses whatever values are current then.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetPaymentDetailXZAll")
                .addParams("payment_sdate", begintime)
                .addParams("payment_edate", endtime)
                .addParams("description_code", branch_id)
                .addParams("payment_type", paymentflag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取行政支出失败");
                        LogUtils.d("获取行政支出失败");
                        progressActivity.showError(ContextCompat.getDrawable(XingzhengzhichuActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getPaymentDetailXZAll();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取行政支出" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // code is read as a string and compared with "200"; a missing code
                            // throws JSONException, which the catch below turns into the retry
                            // error view.
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                xingzhengBean = QLParser.parse(response, XingZhengZhiChuBean.class);
                                list = new ArrayList<>();
                                // list now refers to the parsed resultlist; if that is null,
                                // size() throws and the catch handles it.
                                list = xingzhengBean.result.resultlist;
                                LogUtils.d("获取行政支出数额=" + xingzhengBean.result.page_max);
                                // page_max is shown as-is as the total amount text.
                                zongjine.setText(xingzhengBean.result.page_max);
                                // An empty result shows a "no data" view whose button does
                                // nothing, so the user must change a filter to fetch again.
                                if (list.size() == 0) {
                                    progressActivity.showError2(ContextCompat.getDrawable(XingzhengzhichuActivity.this, R.mipmap.icon_150),
                                            "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });
                                } else {
                                    // A new adapter and click listener are created on every
                                    // successful response, replacing the previous ones.
                                    mAdapter = new XingzhengzhichuAdapter(XingzhengzhichuActivity.this, list);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickLitener(new XingzhengzhichuAdapter.OnItemClickLitener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            //跳转到列表
                                            Intent intent = new Intent(XingzhengzhichuActivity.this, ZhichuliebiaoActivity.class);
                                            intent.putExtra("payment_sdate", begintime);
                                            intent.putExtra("payment_edate", endtime);
                                            intent.putExtra("description_code", branch_id);
                                            // The clicked position is shifted down by one before
                                            // indexing, so position 1 opens list.get(0).
                                            intent.putExtra("prop_value", list.get(position - 1).prop_value);
                                            intent.putExtra("payment_type", paymentflag);//1，2（采买，预付）
                                            startActivity(intent);
                                        }
                                    });
                                    progressActivity.showContent();
                                }
                            } else {
                                // A non-200 code resets the total to "0.0" and shows the no-data
                                // view without a retry action.
                                zongjine.setText("0.0");
                                progressActivity.showError2(ContextCompat.getDrawable(XingzhengzhichuActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Parse or data errors are shown with the same network-error view and
                            // retry button as a transport failure.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(XingzhengzhichuActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getPaymentDetailXZAll();
                                        }
                                    });
                        }
                    }
                });
    }

    /*
     * 获取 行政机构部门
     */
    private void getDapartment() {
        // Covers the screen while departments load; showContent or an error view replaces it.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetCashDescriptionCodeApp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取机构失败");
                        LogUtils.d("获取机构失败");
                        progressActivity.showError(ContextCompat.getDrawable(XingzhengzhichuActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDapartment();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取机构" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                departbean = QLParser.parse(response, DepartmentBean.class);

                                //行政机构名称
                                gongsilist = new ArrayList<String>();
                                // gongsilist is built in the same order as departbean.result, so
                                // one adapter position indexes both.
                                for (int i = 0; i < departbean.result.size(); i++) {
                                    gongsilist.add(departbean.result.get(i).Description);
                                    LogUtils.d("区域名称=" + gongsilist.get(i) + ";区域id=" + departbean.result.get(i).DescriptionCode);
                                }

                                // The first department is preselected. An empty result throws at
                                // get(0), and the catch then shows the retry error.
                                baoxiaogongsi.setText(departbean.result.get(0).Description);
                                StringAdapter adapter = new StringAdapter(XingzhengzhichuActivity.this, gongsilist);
                                recyclerViewJigou.setAdapter(adapter);
                                // branch_id is set here without fetching expenses, so the default
                                // department is used only by the next request.
                                branch_id = departbean.result.get(0).DescriptionCode;
                                adapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // The position from the adapter indexes departbean.result
                                        // directly, with no offset, unlike the expense list's row
                                        // click.
                                        baoxiaogongsi.setText(departbean.result.get(position).Description);
                                        branch_id = departbean.result.get(position).DescriptionCode;
                                        LogUtils.d("选择区域id" + branch_id);
                                        getPaymentDetailXZAll();
                                        riqiFlag = false;
                                        jigouFlag = false;
                                        progress1.setVisibility(View.GONE);
                                    }
                                });
                                // Shows the screen with the department filled in; the expense list
                                // stays empty until the first fetch.
                                progressActivity.showContent();
                            } else {
                                // A non-200 department response leaves branch_id empty and offers
                                // a no-op button, so reopening the screen is the only way to
                                // retry.
                                progressActivity.showError2(ContextCompat.getDrawable(XingzhengzhichuActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(XingzhengzhichuActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getDapartment();
                                        }
                                    });
                        }
                    }
                });
    }
}
