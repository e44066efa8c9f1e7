/*
 * Shows an income breakdown for a date range passed in through the launching Intent: a header of
 * totals and a paged list of detail rows. initView inflates the layout and binds the views, then
 * initData reads the Intent extras, starts getDataCache for the header totals and getData_Financy
 * for the first list page, and wires pull-to-refresh and load-more to further getData_Financy
 * calls. The shared fields class_type and page_index decide which list and which page the next
 * request asks for. The tab clicks in processClick change class_type, reset page_index to 1 and
 * reload the list. Rows for class_type "3" use their own response bean, list and adapter, separate
 * from the other two types.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
import com.privaria.erp.utils.ToolUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class ZijinshourumingxiActivity1 extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.zongjine)
    TextView zongjine;
    @BindView(R.id.inner_pay)
    TextView innerPay;
    @BindView(R.id.back_money)
    TextView backMoney;
    @BindView(R.id.nopay_money)
    TextView nopayMoney;
    @BindView(R.id.others)
    TextView others;
    @BindView(R.id.back_money_ll)
    LinearLayout backMoneyLl;
    @BindView(R.id.others_ll)
    LinearLayout othersLl;
    @BindView(R.id.line_huikuan)
    LinearLayout lineHuikuan;
    @BindView(R.id.line_others)
    LinearLayout lineOthers;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.back_money_tv)
    TextView backMoneyTv;
    @BindView(R.id.others_tv)
    TextView othersTv;
    @BindView(R.id.relative_backmoney)
    RelativeLayout relativeBackmoney;
    @BindView(R.id.chanpinleixing)
    TextView chanpinleixing;
    @BindView(R.id.department)
    TextView department;
    /**
     * Default request value only; initData overwrites it with the Intent's date_type extra before
     * any request is sent.
     */
    private String date_type = "1";
    /**
     * Sent as class_type with each list request, and read again when the response arrives to
     * choose the parser and adapter. processClick sets it to "1", "2" or "3", and "2" is the
     * starting tab.
     */
    private String class_type = "2";
    private String description_code = "";
    private String startDay = "";
    private String endDay = "";
    private ProgressActivity progressActivity;
    private ShouRuMingXiAll shouRuMingXiAll;
    private ShouRu_FinancyCountBean shouRu_financyCountBean;
    /**
     * Rows for class_type "1" and "2". A fresh load replaces it and load-more appends to it. The
     * adapter is built around this same list, so notifyDataSetChanged shows appended rows.
     */
    private ArrayList<ShouRu_FinancyCountBean.ResultBean> list;
    private ShouRu_FinancyCoutOthersBean shouRu_financyCoutOthersBean;
    /**
     * Rows for class_type "3", handled the same way as list but filled from the deeper
     * result.resultlist of the others bean.
     */
    private ArrayList<ShouRu_FinancyCoutOthersBean.ResultBean.ResultlistBean> list_others;

    private ZijinShourumingxiAdapter1 adapter;
    private ZijinShourumingxiAdapter_others adapter_others;
    /**
     * One-based page number sent with each list request. onLoadMore raises it before requesting,
     * and every fresh load resets it to 1.
     */
    private int page_index = 1;
    /**
     * Formats the client-side remainder with at most two fraction digits, using the default
     * locale's grouping and decimal symbols.
     */
    private NumberFormat numberFormat;
    /**
     * Total handed in by the caller. Commas are stripped from it so that Double.valueOf can parse
     * it when the header totals arrive.
     */
    private String Sum_jine = "";

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the annotated fields are looked
        // up in the inflated view tree.
        setContentView(R.layout.activity_zijinshourumingxi1);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("收入明细");

        // A vertical linear layout manager from the project's utils drives the detail list.
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(this);
        fullyGridLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(fullyGridLayoutManager);


        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(25);
    }

    @Override
    protected void initData() {
        // The activity itself is the click listener for these views, and processClick handles each
        // of their ids.
        btnLeft.setOnClickListener(this);
        backMoneyLl.setOnClickListener(this);
        othersLl.setOnClickListener(this);
        chanpinleixing.setOnClickListener(this);
        department.setOnClickListener(this);

        Intent intent = getIntent();
        endDay = intent.getStringExtra("endDay");
        startDay = intent.getStringExtra("startDay");

        date_type = intent.getStringExtra("date_type");
        description_code = intent.getStringExtra("description_code");
        // The caller must supply the "shouru" extra, since contains is called on it with no null
        // check. startDay and endDay are likewise dereferenced with toString when the requests are
        // built.
        Sum_jine = intent.getStringExtra("shouru");
        // strip thousands separators from the passed total
        if (Sum_jine.contains(",")) {
            // For example "1,234,567.89" splits into "1", "234" and "567.89", which the loop joins
            // back into "1234567.89".
            String[] ss = Sum_jine.split(",");
            Sum_jine = "";
            for (int i = 0; i < ss.length; i++) {
                Sum_jine = Sum_jine + ss[i];
            }
        }
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        LogUtils.d("获取收入" + Sum_jine + date_type + "p" + startDay + "q" + endDay + "s" + description_code);
        // Both requests start at once and each calls showLoading, so the header and the list are
        // filled independently as their responses come back.
        getDataCache();
        getData_Financy(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and replaces the list. It then turns load-more back
                // on, because an earlier short page may have switched it off.
                page_index = 1;
                getData_Financy(false);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the call, so getData_Financy(true) fetches
                // the next page and appends its rows.
                page_index++;
                getData_Financy(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {
        // Each tab recolors its own views, picks class_type and reloads page 1 as a replacement.
        // back_money_ll and chanpinleixing both select "2", department selects "1", and others_ll
        // selects "3".
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.back_money_ll:
                lineHuikuan.setVisibility(View.VISIBLE);
                lineOthers.setVisibility(View.GONE);
                backMoneyLl.setBackgroundResource(R.drawable.corners_bg1);
                backMoneyTv.setTextColor(Color.WHITE);
                backMoney.setTextColor(Color.WHITE);
                othersLl.setBackgroundResource(R.drawable.corners_bg2);
                othersTv.setTextColor(Color.BLACK);
                others.setTextColor(Color.BLACK);
                // Showing the sub-tab row and highlighting chanpinleixing keeps the visible
                // sub-tab in step with class_type "2", which this tab also sets.
                relativeBackmoney.setVisibility(View.VISIBLE);
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg1);
                chanpinleixing.setTextColor(Color.WHITE);
                department.setBackgroundResource(R.drawable.corners_bg2);
                department.setTextColor(Color.BLACK);
                class_type = "2";
                page_index = 1;
                getData_Financy(false);
                break;
            case R.id.others_ll:
                lineHuikuan.setVisibility(View.GONE);
                lineOthers.setVisibility(View.VISIBLE);
                // The sub-tab row only applies to the non-"3" rows, so it is hidden while the
                // others tab is active.
                relativeBackmoney.setVisibility(View.GONE);
                backMoneyLl.setBackgroundResource(R.drawable.corners_bg2);
                backMoneyTv.setTextColor(Color.BLACK);
                backMoney.setTextColor(Color.BLACK);
                othersLl.setBackgroundResource(R.drawable.corners_bg1);
                othersTv.setTextColor(Color.WHITE);
                others.setTextColor(Color.WHITE);
                class_type = "3";
                page_index = 1;
                getData_Financy(false);

                break;
            case R.id.chanpinleixing:
                // The two sub-tabs only swap highlight colors with each other and change
                // class_type, and the outer tabs keep the state they already have.
                lineHuikuan.setVisibility(View.VISIBLE);
                lineOthers.setVisibility(View.GONE);
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg1);
                chanpinleixing.setTextColor(Color.WHITE);
                department.setBackgroundResource(R.drawable.corners_bg2);
                department.setTextColor(Color.BLACK);
                class_type = "2";
                page_index = 1;
                getData_Financy(false);
                break;
            case R.id.department:
                lineHuikuan.setVisibility(View.VISIBLE);
                lineOthers.setVisibility(View.GONE);
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg2);
                chanpinleixing.setTextColor(Color.BLACK);
                department.setBackgroundResource(R.drawable.corners_bg1);
                department.setTextColor(Color.WHITE);
                class_type = "1";
                page_index = 1;
                getData_Financy(false);
                break;
        }
    }

    /**
     * Loads the income totals shown in the header.
     */
    private void getDataCache() {
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erp-api.example/FinanceApp.asmx/GetFACountAll")
                .addParams("account_b_date", startDay.toString())
                .addParams("account_e_date", endDay.toString())
                .addParams("description_code", description_code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取收入明细报表失败");
                        LogUtils.d("获取收入明细报表失败");
                        // This retry reissues only the header request, and the list request has
                        // its own retry.
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity1.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only code "200" carries totals. Any other code shows the server's
                            // msg with a retry that repeats this same request.
                            if ("200".equals(code)) {
                                shouRuMingXiAll = QLParser.parse(response, ShouRuMingXiAll.class);
                                LogUtils.d("获取收入明细报表" + shouRuMingXiAll.result.all_name);
                                zongjine.setTextColor(Color.BLUE);
                                innerPay.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_in_sum));
                                backMoney.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_order_sum));
                                others.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_other_sum));
                                // The three sums come back as strings and must parse as numbers
                                // here. A parse failure falls into the catch below, which only
                                // prints the stack trace.
                                double innerPay_amount = Double.valueOf(shouRuMingXiAll.result.amount_in_sum);
                                double huikuan_amount = Double.valueOf(shouRuMingXiAll.result.amount_order_sum);
                                double others_amount = Double.valueOf(shouRuMingXiAll.result.amount_other_sum);
                                // The remainder is worked out on the client. With Sum_jine "1000"
                                // and sums of 200, 300 and 100, minus comes to 400.
                                double minus = Double.valueOf(Sum_jine) - innerPay_amount - huikuan_amount - others_amount;
                                String money = numberFormat.format(minus);
                                LogUtils.d("utils" + Sum_jine + "pppp");

                                // A negative remainder means the passed total is smaller than the
                                // parts. In that case the server's own all and no sums are shown
                                // instead of the client's figures.
                                if (minus < 0) {
                                    zongjine.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_all_sum));
                                    nopayMoney.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_no_sum));
                                } else {
                                    // When the remainder is zero or more, the header shows the
                                    // caller's total as passed in, with its commas already
                                    // stripped.
                                    zongjine.setText(Sum_jine);
                                    // pad the formatted remainder to two decimal places
                                    if (money.contains(".")) {
                                        // split takes a regex, so the dot is escaped. numberFormat
                                        // drops trailing zeros, so 450.5 formats as "450.5" and
                                        // gets one "0" appended, 400 formats as "400" and gets
                                        // ".00", and "12.34" passes through unchanged.
                                        String[] parts = money.split("\\.");
                                        if (parts[1].length() <= 1) {
                                            nopayMoney.setText(ToolUtil.getMoney(money + "0"));
                                        } else {
                                            nopayMoney.setText(ToolUtil.getMoney(money));
                                        }

                                    } else {
                                        nopayMoney.setText(ToolUtil.getMoney(money + ".00"));
                                    }
                                    LogUtils.d("nopayMoney" + nopayMoney.getText().toString());
                                }
                                // The content view is only shown on the success path. Other
                                // outcomes leave an error view or whatever view was already in
                                // place.
                                progressActivity.showContent();
                            } else {
                                progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity1.this, R.mipmap.icon_150), jsonObject.getString("msg"), "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDataCache();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads one page of the income detail list for the current class_type.
     *
     * @param loadmore true to append the next page, false to replace the list
     */
    private void getData_Financy(final boolean loadmore) {
        // A page of fewer than 20 rows is treated as the last one, both for the first page and for
        // appended pages.
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erp-api.example/FinanceApp.asmx/GetFinancialAccountCount")
                .addParams("account_b_date", startDay.toString())
                .addParams("account_e_date", endDay.toString())
                .addParams("date_type", date_type)
                .addParams("description_code", description_code)
                .addParams("class_type", class_type)
                .addParams("page_index", String.valueOf(page_index))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取收入项目明细报表失败");
                        LogUtils.d("获取收入项目明细报表失败");
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity1.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry from a network failure always reloads page 1 as a fresh
                                // load, whatever page failed.
                                getData_Financy(false);
                            }
                        });
                        // Both indicators stop first. A failed load-more then switches off further
                        // loading. A failed fresh load installs an empty adapter when none exists,
                        // so the recycler has one bound.
                        lvSet();
                        if (loadmore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            // The check looks only at list. So for class_type "3", an empty others
                            // adapter is installed whenever list has not been created yet.
                            if (list == null) {
                                if (class_type.equals("3")) {
                                    list_others = new ArrayList<>();
                                    adapter_others = new ZijinShourumingxiAdapter_others(ZijinshourumingxiActivity1.this, list_others, class_type);
                                    recyclerView.setAdapter(adapter_others);
                                } else {
                                    list = new ArrayList<>();
                                    adapter = new ZijinShourumingxiAdapter1(ZijinshourumingxiActivity1.this, list, class_type);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取收入项目明细报表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Code "200" holds rows, "201" means nothing to show, and any other
                            // code is handled as a server error carrying msg.
                            if ("200".equals(code)) {
                                // class_type is read when the response arrives, not when the
                                // request was sent, so the bean chosen follows the tab selected at
                                // that moment.
                                if (!class_type.equals("3")) {
                                    shouRu_financyCountBean = QLParser.parse(response, ShouRu_FinancyCountBean.class);
                                    LogUtils.d("获取收入项目明细报表" + shouRu_financyCountBean.result.size());
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    if (!loadmore) {
                                        // A fresh load replaces the list with the parsed result
                                        // and builds a new adapter around it, since the adapter
                                        // last set may belong to the other row type.
                                        list = (ArrayList) shouRu_financyCountBean.result;
                                        adapter = new ZijinShourumingxiAdapter1(ZijinshourumingxiActivity1.this, list, class_type);
                                        recyclerView.setAdapter(adapter);
                                        lvSet();

                                        // A first page of 20 rows leaves load-more on. A first
                                        // page of 7 rows turns it off and shows the no-more footer
                                        // with state 0.
                                        int size = list == null ? 0 : list.size();
                                        if (size < 20) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMore();
                                        }
                                    } else {
                                        // Appends into the same list the adapter holds, then
                                        // redraws. Only the new page's size is checked, so 20 rows
                                        // followed by 12 rows ends loading after the second page.
                                        list.addAll(shouRu_financyCountBean.result);
                                        lvSet();
                                        int size2 = shouRu_financyCountBean.result == null ? 0 : shouRu_financyCountBean.result.size();
                                        if (size2 < 20) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMoreEnabled(true);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // Rows of this type sit one level deeper, under
                                    // result.resultlist, and go to list_others and adapter_others
                                    // instead of list and adapter.
                                    shouRu_financyCoutOthersBean = QLParser.parse(response, ShouRu_FinancyCoutOthersBean.class);
                                    LogUtils.d("获取收入项目明细报表" + shouRu_financyCoutOthersBean.result.resultlist.size());
                                    if (list_others == null) {
                                        list_others = new ArrayList<>();
                                    }
                                    if (!loadmore) {
                                        // As with list above, a fresh load replaces list_others
                                        // and rebinds a new others adapter to the recycler.
                                        list_others = (ArrayList) shouRu_financyCoutOthersBean.result.resultlist;
                                        adapter_others = new ZijinShourumingxiAdapter_others(ZijinshourumingxiActivity1.this, list_others, class_type);
                                        recyclerView.setAdapter(adapter_others);
                                        lvSet();
                                        int size = list_others == null ? 0 : list_others.size();
                                        if (size < 20) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMore();
                                        }
                                    } else {
                                        // Appends to the list that adapter_others was built
                                        // around, so notifyDataSetChanged picks up the new rows.
                                        // The same 20-row rule decides whether more pages remain.
                                        list_others.addAll(shouRu_financyCoutOthersBean.result.resultlist);
                                        lvSet();
                                        int size2 = shouRu_financyCoutOthersBean.result.resultlist == null ? 0 : shouRu_financyCoutOthersBean.result.resultlist.size();
                                        if (size2 < 20) {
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
                                // Code "201" shows the empty state. It does not clear or rebuild
                                // the list or adapters.
                                progressActivity.showEmpty(ContextCompat.getDrawable(ZijinshourumingxiActivity1.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!");
                            } else {
                                // Any other code follows the onError path: it stops both
                                // indicators and either ends load-more or installs an empty
                                // adapter. The footer state here is 2, where onError uses 1. It
                                // then shows the server's msg.
                                lvSet();
                                if (loadmore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (list == null) {
                                        if (class_type.equals("3")) {
                                            list_others = new ArrayList<>();
                                            adapter_others = new ZijinShourumingxiAdapter_others(ZijinshourumingxiActivity1.this, list_others, class_type);
                                            recyclerView.setAdapter(adapter_others);
                                        } else {
                                            list = new ArrayList<>();
                                            adapter = new ZijinShourumingxiAdapter1(ZijinshourumingxiActivity1.this, list, class_type);
                                            recyclerView.setAdapter(adapter);
                                        }

                                    }
                                    recyclerView.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity1.this, R.mipmap.icon_150), jsonObject.getString("msg"), "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A JSON or field error in any branch lands here. It shows a generic
                            // error whose retry reloads page 1 as a fresh load.
                            progressActivity.showError(ContextCompat.getDrawable(ZijinshourumingxiActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData_Financy(false);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators. It is called before each branch
     * decides whether more pages remain, so the footer state set afterwards is the one that stays.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
