/*
 * Shows a manager's income breakdown for a date range passed in the launching Intent: one request
 * fills the summary figures (in-station, sales receipts, other, unreceived), and a second, paged
 * request fills the RecyclerView grouped by product type, department or the "other" category.
 * initView inflates and binds the views, and initData reads the extras, starts both requests and
 * wires refresh and load-more to getData_Financy. processClick restyles the tabs, sets class_type,
 * resets page_index to 1 and queries again. class_type and page_index are shared state read each
 * time a request is built, and lvSet closes the list's refresh and load-more indicators after each
 * outcome.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.ZijinShourumingxiAdapter1;
import com.privaria.erp.adapter.work.Mrzhou.ZijinShourumingxiAdapter_others;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.ShouRuMingXiAll;
import com.privaria.erp.bean.work.MrZhou.ShouRu_FinancyCountBean;
import com.privaria.erp.bean.work.MrZhou.ShouRu_FinancyCoutOthersBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.ToolUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 资金收入明细总监
 */

public class ZijinshourumingxiZongJianActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * Shows the grand total. Depending on the summary response, this is either the Intent total or
     * the server's total.
     */
    @BindView(R.id.zongjine)
    TextView zongjine;//总金额
    @BindView(R.id.inner_pay)
    TextView innerPay;//站内支付
    @BindView(R.id.back_money)
    TextView backMoney;//销售回款
    @BindView(R.id.others)
    TextView others;//其他
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.chanpinleixing)
    TextView chanpinleixing;//商品类型
    @BindView(R.id.department)
    TextView department;//部门
    @BindView(R.id.back_money_ll)
    LinearLayout backMoneyLl;//销售回款
    @BindView(R.id.back_money_tv)
    TextView backMoneyTv;//销售回款
    @BindView(R.id.others_tv)
    TextView othersTv;//其他
    @BindView(R.id.others_ll)
    LinearLayout othersLl;//其他
    @BindView(R.id.relative_backmoney)
    RelativeLayout relativeBackmoney;//部门商品类型
    @BindView(R.id.line_others)
    LinearLayout lineOthers;//其他
    @BindView(R.id.line_huikuan)
    LinearLayout lineHuikuan;//部门商品类型
    /**
     * Shows the unreceived amount, which getDataCache computes locally or takes from the server.
     */
    @BindView(R.id.nopay_money)
    TextView nopayMoney;

    /**
     * Looked up by hand after setContentView rather than bound. Both requests call its
     * showLoading/showContent/showError2/showEmpty, so whichever response arrives last decides
     * which state the screen ends in.
     */
    private ProgressActivity progressActivity;
    private ZijinShourumingxiAdapter1 adapter;// 商品类型、部门
    private ZijinShourumingxiAdapter_others adapter_others;//其他
    private ShouRu_FinancyCountBean shouRu_financyCountBean;//销售回款、商品类型、部门
    private ShouRu_FinancyCoutOthersBean shouRu_financyCoutOthersBean;//其他
    /**
     * Read from shared preferences in initView and sent with both requests. It falls back to an
     * empty string when nothing is stored.
     */
    private String user_id;
    private ShouRuMingXiAll shouRuMingXiAll;//收入汇总
    /**
     * The "1" default is overwritten in initData by the Intent extra before any request is sent.
     */
    private String date_type = "1";
    /**
     * Starts at "2", so the first detail request groups by product type. processClick changes it,
     * and getData_Financy reads it both when building the request and when choosing which bean and
     * adapter to use.
     */
    private String class_type = "2", description_code = "";//1按部门，2按商品类型，3其他
    /**
     * Sum_jine holds the total from the "shouru" extra with its commas stripped. getDataCache uses
     * it as the starting value for the unreceived calculation.
     */
    private String startDay = "", endDay = "", Sum_jine = "";
    /**
     * A 1-based page number sent to the server. It is reset to 1 on refresh, tab switch and retry,
     * and incremented before each load-more request.
     */
    private int page_index = 1;
    /**
     * Backs the product/department adapter. A first-page result replaces it and a load-more result
     * appends to it, so the adapter must hold this same instance for notifyDataSetChanged to show
     * the appended rows.
     */
    private ArrayList<ShouRu_FinancyCountBean.ResultBean> list;//商品类型、部门
    /**
     * Plays the same role as list, but for the "other" category and adapter_others.
     */
    private ArrayList<ShouRu_FinancyCoutOthersBean.ResultBean.ResultlistBean> list_others;//其他
    /**
     * Formats the computed unreceived amount to at most two decimals. Trailing zeros are dropped,
     * e.g. 200.0 becomes "200", which getDataCache then pads.
     */
    private NumberFormat numberFormat;//总金额对象

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in this content view.
        setContentView(R.layout.activity_zijinshourumingxi1);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("收入明细");
        user_id = SharePrefUtil.getString(ZijinshourumingxiZongJianActivity.this, "user_id", "");
        // A vertical FullyLinearLayoutManager is installed before any adapter is set in
        // getData_Financy.
        FullyLinearLayoutManager llm = new FullyLinearLayoutManager(ZijinshourumingxiZongJianActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(25);
    }

    @Override
    protected void initData() {
        // The activity is the listener for these views, and processClick below switches on their
        // ids.
        btnLeft.setOnClickListener(this);
        backMoneyLl.setOnClickListener(this);
        othersLl.setOnClickListener(this);
        chanpinleixing.setOnClickListener(this);
        department.setOnClickListener(this);
        // These extras define the query: the date range, date_type and description_code go to the
        // server, and "shouru" is the total to show.
        final Intent intent = getIntent();
        endDay = intent.getStringExtra("endDay");
        startDay = intent.getStringExtra("startDay");
        date_type = intent.getStringExtra("date_type");
        description_code = intent.getStringExtra("description_code");
        Sum_jine = intent.getStringExtra("shouru");//总计金额
        // Commas are removed so Double.valueOf can parse the total later. For example, "1,234.50"
        // splits into "1" and "234.50" and is rejoined as "1234.50". Without this step, the parse
        // in getDataCache would throw and the error view would be shown.
        if (Sum_jine.contains(",")) {
            String[] parts = Sum_jine.split(",");
            Sum_jine = "";
            for (int j = 0; j < parts.length; j++) {
                Sum_jine += parts[j];
            }
        }
        numberFormat = NumberFormat.getInstance();//总计金额的小数
        numberFormat.setMaximumFractionDigits(2);//设置保留两位小数点
        LogUtils.d("获取收入" + date_type + "p" + startDay + "q" + endDay + "s" + description_code);
        // Both requests start at once without waiting for each other. The summary and the first
        // detail page load in parallel.
        getDataCache();//获取收入汇总
        getData_Financy(false);//获取可用，销售回款，商品类型、部门
        // onRefresh reloads page 1 and turns load-more back on, because a short page earlier may
        // have switched it off. onLoadMore moves to the next page before requesting, so page 2
        // follows page 1.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_index = 1;
                getData_Financy(false);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }
            @Override
            public void onLoadMore() {
                page_index++;
                getData_Financy(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left: //返回键
                ZijinshourumingxiZongJianActivity.this.finish();
                break;
            // The sales-receipts tab shows the product/department sub-bar, highlights product type
            // as the selected sub-tab, and reloads page 1 with class_type "2".
            case R.id.back_money_ll: //销售回款
                lineHuikuan.setVisibility(View.VISIBLE);// 销售回款商品类型、部门
                lineOthers.setVisibility(View.GONE);// 其他
                backMoneyLl.setBackgroundResource(R.drawable.corners_bg1);// 销售回款
                backMoneyTv.setTextColor(Color.WHITE);// 销售回款
                backMoney.setTextColor(Color.WHITE);// 销售回款
                othersLl.setBackgroundResource(R.drawable.corners_bg2);//其他
                othersTv.setTextColor(Color.BLACK);// 其他
                others.setTextColor(Color.BLACK);// 其他
                relativeBackmoney.setVisibility(View.VISIBLE);//部门商品类型
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg1);// 商品类型
                chanpinleixing.setTextColor(Color.WHITE);//商品类型
                department.setBackgroundResource(R.drawable.corners_bg2);// 部门
                department.setTextColor(Color.BLACK);//部门
                class_type = "2";
                page_index = 1;
                getData_Financy(false);
                break;
            // The product-type and department sub-tabs differ only in which one is highlighted and
            // whether class_type is "2" or "1".
            case R.id.chanpinleixing: //商品类型
                lineHuikuan.setVisibility(View.VISIBLE);// 销售回款商品类型、部门
                lineOthers.setVisibility(View.GONE);// 其他
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg1);// 商品类型
                chanpinleixing.setTextColor(Color.WHITE);//商品类型
                department.setBackgroundResource(R.drawable.corners_bg2);// 部门
                department.setTextColor(Color.BLACK);//部门
                class_type = "2";
                page_index = 1;
                getData_Financy(false);
                break;
            case R.id.department://部门
                lineHuikuan.setVisibility(View.VISIBLE);// 销售回款商品类型、部门
                lineOthers.setVisibility(View.GONE);// 其他
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg2);// 商品类型
                chanpinleixing.setTextColor(Color.BLACK);//商品类型
                department.setBackgroundResource(R.drawable.corners_bg1);// 部门
                department.setTextColor(Color.WHITE);//部门
                class_type = "1";
                page_index = 1;
                getData_Financy(false);
                break;
            // The "other" tab hides the product/department sub-bar and uses class_type "3".
            // getData_Financy then parses the other bean and uses adapter_others.
            case R.id.others_ll: //其他
                lineHuikuan.setVisibility(View.GONE);// 销售回款商品类型、部门
                lineOthers.setVisibility(View.VISIBLE);// 其他
                relativeBackmoney.setVisibility(View.GONE);//部门商品类型
                backMoneyLl.setBackgroundResource(R.drawable.corners_bg2);// 销售回款
                backMoneyTv.setTextColor(Color.BLACK);// 销售回款
                backMoney.setTextColor(Color.BLACK);// 销售回款
                othersLl.setBackgroundResource(R.drawable.corners_bg1);//其他
                othersTv.setTextColor(Color.WHITE);// 其他
                others.setTextColor(Color.WHITE);// 其他
                class_type = "3";
                page_index = 1;
                getData_Financy(false);
                break;
        }
    }
    /*获取可用，销售回款，站内支付，其他*/
    private void getDataCache() {
        // Fetches the summary figures. On success it fills the three category amounts and works
        // out the unreceived amount from the Intent total.
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://app-server.example/FinanceApp.asmx/GetFACountEmpAll")
                .addParams("account_b_date", startDay.toString())//开始日期
                .addParams("account_e_date", endDay.toString())//结束日期
                .addParams("description_code", description_code)
                .addParams("user_id", user_id)//用户的ID
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取收入明细报表失败");
                        LogUtils.d("获取收入明细报表失败");
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiZongJianActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDataCache();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取收入明细报表" + response);
                        try {
                            final JSONObject jsonObject2 = new JSONObject(response);
                            String code = jsonObject2.getString("code");
                            // Only code "200" fills the views. Any other code shows the server's
                            // msg, with a retry that repeats this request.
                            if ("200".equals(code)) {
                                shouRuMingXiAll = QLParser.parse(response, ShouRuMingXiAll.class);
                                LogUtils.d("获取收入明细报表" + shouRuMingXiAll.result.all_name);
                                //总金额、可用、销售回款、站内支付、其他
                                zongjine.setTextColor(Color.BLUE);
                                innerPay.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_in_sum));//可用
                                backMoney.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_order_sum));//销售回款
                                others.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_other_sum));//其他
                                //未回款
                                double weihuikuan = Double.valueOf(Sum_jine)//总金额的总计
                                        - Double.valueOf(shouRuMingXiAll.result.amount_in_sum)//可用
                                        - Double.valueOf(shouRuMingXiAll.result.amount_order_sum)//销售回款
                                        - Double.valueOf(shouRuMingXiAll.result.amount_other_sum);//其他
                                String weihuikuanText = numberFormat.format(weihuikuan);//总金额的小数
                                LogUtils.d("utils" + Sum_jine + "pppp");
                                // When the local difference is negative, the total and unreceived
                                // amount come from the server instead. In that case the displayed
                                // total no longer matches the Intent total.
                                if (weihuikuan < 0) {//差额为负时使用接口返回的总额和未回款
                                    zongjine.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_all_sum));
                                    nopayMoney.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_no_sum));//未回款
                                } else {
                                    // The Intent total is shown with its commas stripped, exactly
                                    // as initData left it.
                                    zongjine.setText(Sum_jine);
                                    //判断是否获取到总计的小数点后面的数
                                    if (!weihuikuanText.contains("."))
                                        nopayMoney.setText(ToolUtil.getMoney(weihuikuanText + ".00"));
                                    else {
                                        String[] s = weihuikuanText.split("\\.");//以小数点为间隔
                                        if (s[1].length() <= 1) //判断是否只有一位小数
                                            nopayMoney.setText(ToolUtil.getMoney(weihuikuanText + "0"));
                                        else
                                            nopayMoney.setText(ToolUtil.getMoney(weihuikuanText));//未回款金额
                                    }
                                    LogUtils.d("nopayMoney" + nopayMoney.getText().toString());
                                }
                                progressActivity.showContent();
                            } else {
                                progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiZongJianActivity.this, R.mipmap.icon_150), jsonObject2.getString("msg"), "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDataCache();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached on malformed JSON, a missing field, or a number that cannot
                            // be parsed. The retry button repeats the summary request.
                            e.printStackTrace();
                            progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiZongJianActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDataCache();
                                }
                            });
                        }
                    }
                });
    }
    /*获取销售回款（商品类型、部门）和其他的明细*/
    private void getData_Financy(final boolean loadmore) {
        // Captures the tab this request was made for. onResponse compares it with the current
        // class_type and drops the reply if the user has switched tabs since, so a result is never
        // parsed into the other tab's list.
        final String requestType = class_type;
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://app-server.example/FinanceApp.asmx/GetFinancialAccountCountEmp")
                .addParams("account_b_date", startDay.toString())//开始日期
                .addParams("account_e_date", endDay.toString())//结束日期
                .addParams("date_type", date_type)
                .addParams("description_code", description_code)
                .addParams("class_type", class_type)//分类查询方式(1：部门，2：商品，3：其他)
                .addParams("page_index", String.valueOf(page_index))//提供查询的页数
                .addParams("user_id", user_id)//用户的ID
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure, the retry button reloads from page 1.
                        showToast("获取收入项目明细报表失败");
                        LogUtils.d("获取收入项目明细报表失败");
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiZongJianActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page_index = 1;
                                getData_Financy(false);
                            }
                        });
                        // Closes the refresh and load-more indicators before the list state is
                        // adjusted.
                        lvSet();
                        // A failed load-more turns off further loading and keeps the rows already
                        // shown.
                        if (loadmore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            // A failed first page still installs an adapter over the existing
                            // list, or a new empty one, matching the current tab.
                            if (class_type.equals("3")) {
                                if (list_others == null) list_others = new ArrayList<>();
                                adapter_others = new ZijinShourumingxiAdapter_others(ZijinshourumingxiZongJianActivity.this, list_others, class_type);//适配器加载
                                recyclerView.setAdapter(adapter_others);
                            } else {
                                if (list == null) list = new ArrayList<>();
                                adapter = new ZijinShourumingxiAdapter1(ZijinshourumingxiZongJianActivity.this, list, class_type);//适配器加载
                                recyclerView.setAdapter(adapter);//部门商品类型
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取收入项目明细报表" + response);
                        if (!requestType.equals(class_type)) return;
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                // Any class_type other than "3" uses the product/department bean,
                                // list and adapter.
                                if (!class_type.equals("3")) {//销售回款、部门商品类型
                                    shouRu_financyCountBean = QLParser.parse(response, ShouRu_FinancyCountBean.class);
                                    LogUtils.d("获取收入项目明细报表" + shouRu_financyCountBean.result.size());
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    if (!loadmore) {//下拉刷新
                                        // A first page replaces the list with the parsed result
                                        // and builds a new adapter over it, dropping rows from any
                                        // earlier tab or page.
                                        list = (ArrayList<ShouRu_FinancyCountBean.ResultBean>) shouRu_financyCountBean.result;//支付方式(销售业绩.商品)集合
                                        adapter = new ZijinShourumingxiAdapter1(ZijinshourumingxiZongJianActivity.this, list, class_type);//适配器加载
                                        recyclerView.setAdapter(adapter);
                                        lvSet();
                                        // The server pages by 20. Fewer than 20 rows means this is
                                        // the last page, so load-more is switched off. For
                                        // example, 12 rows disables it, while 20 rows keeps it
                                        // available.
                                        int contents = list == null ? 0 : list.size();
                                        if (contents < 20) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMore();
                                        }
                                    } else {//上拉加载
                                        // Appends the new page to the same list the adapter holds,
                                        // then refreshes the adapter.
                                        list.addAll(shouRu_financyCountBean.result);
                                        lvSet();
                                        // Only the rows of the newly loaded page are counted here.
                                        // A short page ends paging even when the list as a whole
                                        // already holds many rows.
                                        int contentLoad = shouRu_financyCountBean.result == null ? 0 : shouRu_financyCountBean.result.size();
                                        if (contentLoad < 20) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMoreEnabled(true);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {//其他
                                    // The other category uses a different bean, whose rows sit
                                    // under result.resultlist.
                                    shouRu_financyCoutOthersBean = QLParser.parse(response, ShouRu_FinancyCoutOthersBean.class);
                                    LogUtils.d("获取收入项目明细报表" + shouRu_financyCoutOthersBean.result.resultlist.size());
                                    if (list_others == null) {
                                        list_others = new ArrayList<>();
                                    }
                                    if (!loadmore) {//下拉刷新
                                        // Replaces list_others for a first page. Paging then
                                        // follows the same 20-row rule as above.
                                        list_others = (ArrayList<ShouRu_FinancyCoutOthersBean.ResultBean.ResultlistBean>) shouRu_financyCoutOthersBean.result.resultlist;//支付方式(其他)
                                        adapter_others = new ZijinShourumingxiAdapter_others(ZijinshourumingxiZongJianActivity.this, list_others, class_type);//适配器加载
                                        recyclerView.setAdapter(adapter_others);
                                        lvSet();
                                        int contentsOthers = list_others == null ? 0 : list_others.size();
                                        if (contentsOthers < 20) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMore();
                                        }
                                    } else {//上拉加载
                                        // Appends to list_others so that adapter_others, which
                                        // holds that list, sees the new rows.
                                        list_others.addAll(shouRu_financyCoutOthersBean.result.resultlist);
                                        lvSet();
                                        int contentLoadOthers = shouRu_financyCoutOthersBean.result.resultlist == null ? 0 : shouRu_financyCoutOthersBean.result.resultlist.size();
                                        if (contentLoadOthers < 20) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMoreEnabled(true);
                                        }
                                        adapter_others.notifyDataSetChanged();
                                    }
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(code)) {
                                lvSet();
                                if (loadmore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(0);
                                    progressActivity.showContent();
                                } else {
                                    progressActivity.showEmpty(ContextCompat.getDrawable(ZijinshourumingxiZongJianActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!");
                                }
                            } else {
                                lvSet();
                                if (loadmore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (class_type.equals("3")) {
                                        if (list_others == null) list_others = new ArrayList<>();
                                        adapter_others = new ZijinShourumingxiAdapter_others(ZijinshourumingxiZongJianActivity.this, list_others, class_type);//适配器加载
                                        recyclerView.setAdapter(adapter_others);
                                    } else {
                                        if (list == null) list = new ArrayList<>();
                                        adapter = new ZijinShourumingxiAdapter1(ZijinshourumingxiZongJianActivity.this, list, class_type);//适配器加载
                                        recyclerView.setAdapter(adapter);//部门商品类型
                                    }
                                    recyclerView.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiZongJianActivity.this, R.mipmap.icon_150), jsonObject.getString("msg"), "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parsing failures land here. The retry button reloads page 1 of the
                            // current tab.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(ZijinshourumingxiZongJianActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page_index = 1;
                                    getData_Financy(false);
                                }
                            });
                        }
                    }
                });
    }
    /*为lv设置属性*/
    private void lvSet() {
        // Ends both the pull-refresh and the load-more indicators, whichever one started the
        // request, so it is called on every outcome.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
