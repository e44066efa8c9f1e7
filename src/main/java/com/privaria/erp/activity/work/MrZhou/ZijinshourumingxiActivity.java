/*
 * Shows an income-detail screen for one account date: a summary request fills the header amounts,
 * and a paged list request fills an XRecyclerView for the chosen category. initData reads the date
 * and total from the Intent, strips commas from the total, then starts both requests at once; each
 * calls showLoading, and each sets the progress view's final state. Pull-to-refresh and the
 * category buttons reset page_index to 1 and replace the list, while load-more increments
 * page_index and appends. The class_type, page_index, list and adapter fields are shared by the
 * click handler, the loading listener and the network callbacks, and a page shorter than 20 rows
 * ends paging.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.ZijinShourumingxiAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.ShouRuMingXiAll;
import com.privaria.erp.bean.work.MrZhou.ShouRu_FinancyCountBean;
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

public class ZijinshourumingxiActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.chanpinleixing)
    TextView chanpinleixing;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.inner_pay)
    TextView innerPay;
    @BindView(R.id.back_money_tv)
    TextView backMoneyTv;
    @BindView(R.id.back_money)
    TextView backMoney;
    @BindView(R.id.others_tv)
    TextView othersTv;
    @BindView(R.id.others)
    TextView others;
    @BindView(R.id.zongjine)
    TextView zongjine;
    @BindView(R.id.nopay_money)
    TextView nopayMoney;
    @BindView(R.id.back_money_ll)
    LinearLayout backMoneyLl;
    @BindView(R.id.others_ll)
    LinearLayout othersLl;
    @BindView(R.id.relative_backmoney)
    RelativeLayout relativeBackmoney;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Date sent as account_date in both requests; initData overwrites this default with the
     * "choosedate" extra.
     */
    private String account_date = "" ;
    /**
     * Parsed summary response whose result fields are amount strings, read only inside
     * getDataCache's success branch.
     */
    private ShouRuMingXiAll shouRuMingXiAll;
    private NumberFormat numberFormat;
    /**
     * Most recently parsed list page; only its result list is used, either as the new list or
     * appended to it.
     */
    private ShouRu_FinancyCountBean shouRu_financyCountBean;
    /**
     * Rows bound to the adapter; null until the first list response or failure, replaced on a
     * first-page load and extended on load-more.
     */
    private ArrayList<ShouRu_FinancyCountBean.ResultBean> list;
    /**
     * Total from the "sum" extra with commas removed, so Double.valueOf can parse it; the value
     * "-" means no total was supplied and is special-cased in getDataCache.
     */
    private String account_money;
    private ProgressActivity progressActivity;
    /**
     * Category sent to the server and passed to the adapter: chanpinleixing and back_money_ll set
     * "2", department sets "1", others_ll sets "3"; the default matches the tab highlighted first.
     */
    private String class_type = "2";
    private ZijinShourumingxiAdapter adapter;
    /**
     * 1-based page number sent with each list request; reset to 1 on refresh and category change,
     * incremented before a load-more request.
     */
    private int page_index = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_zijinshourumingxi);
        // Binding must follow setContentView, otherwise the @BindView lookups find no views.
        ButterKnife.bind(this);
        // Wrapper that switches the screen between loading, content, empty and error states for
        // both requests.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("收入明细");
        LinearLayoutManager manager = new LinearLayoutManager(ZijinshourumingxiActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(25);//设置刷新和加载更多动画样式

    }

    @Override
    protected void initData() {
        // The same handler receives all five registrations and tells them apart by view id in
        // processClick.
        btnLeft.setOnClickListener(this);
        backMoneyLl.setOnClickListener(this);
        othersLl.setOnClickListener(this);
        chanpinleixing.setOnClickListener(this);
        department.setOnClickListener(this);
        Intent intent = getIntent();
        // Both extras are required; account_money.contains below needs a non-null "sum" extra or
        // it throws.
        account_date = intent.getStringExtra("choosedate");
        account_money = intent.getStringExtra("sum");
        // Removes grouping commas by joining the pieces, e.g. "12,345.67" splits into "12" and
        // "345.67" and becomes "12345.67".
        if (account_money.contains(",")) {
            String[] ss = account_money.split(",");
            account_money = "";
            for (int i = 0; i < ss.length; i++) {
                account_money = account_money + ss[i];
            }
        }
        LogUtils.d("获取收入" + account_date);
        // Used only to format the computed unpaid amount; the default locale may add grouping
        // separators, and at most two decimals are kept, e.g. 400.456 becomes "400.46".
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // The two requests run concurrently and update separate views, but both drive
        // progressActivity, so whichever finishes last decides what the screen shows.
        getDataCache();
        getData_Financy(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 in replace mode and re-enables load-more, which a
                // short page or a failure may have switched off.
                page_index = 1 ;
                getData_Financy(false);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Incremented before sending so the request carries the next page, e.g. after page
                // 1 is shown load-more asks for page 2; a failed load-more leaves the counter
                // advanced.
                ++page_index;
                getData_Financy(true);
            }
        });

    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            // Top tab for the class "2" data: highlights itself, dims the others tab, shows the
            // inner chanpinleixing/department toggle and resets that toggle to chanpinleixing.
            case R.id.back_money_ll:
                backMoneyLl.setBackgroundResource(R.drawable.corners_bg1);
                backMoneyTv.setTextColor(Color.WHITE);
                backMoney.setTextColor(Color.WHITE);
                othersLl.setBackgroundResource(R.drawable.corners_bg2);
                othersTv.setTextColor(Color.BLACK);
                others.setTextColor(Color.BLACK);
                relativeBackmoney.setVisibility(View.VISIBLE);
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg1);
                chanpinleixing.setTextColor(Color.WHITE);
                department.setBackgroundResource(R.drawable.corners_bg2);
                department.setTextColor(Color.BLACK);
                class_type  = "2";
                // Every category switch restarts at page 1 and reloads in replace mode, so rows
                // from different categories are never mixed.
                page_index = 1 ;
                getData_Financy(false);
                break;
            // Hides the inner toggle, because the "3" category has no sub-choice, and highlights
            // the others tab.
            case R.id.others_ll:
                relativeBackmoney.setVisibility(View.GONE);
                backMoneyLl.setBackgroundResource(R.drawable.corners_bg2);
                backMoneyTv.setTextColor(Color.BLACK);
                backMoney.setTextColor(Color.BLACK);
                othersLl.setBackgroundResource(R.drawable.corners_bg1);
                othersTv.setTextColor(Color.WHITE);
                others.setTextColor(Color.WHITE);
                class_type  = "3";
                page_index = 1 ;
                getData_Financy(false);
                break;
            case R.id.btn_left:
                finish();
                break;
            // Inner toggle within the back-money section: chanpinleixing selects class "2",
            // department below selects class "1".
            case R.id.chanpinleixing:
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg1);
                chanpinleixing.setTextColor(Color.WHITE);
                department.setBackgroundResource(R.drawable.corners_bg2);
                department.setTextColor(Color.BLACK);
                class_type  = "2";
                page_index = 1 ;
                getData_Financy(false);
                break;
            case R.id.department:
                chanpinleixing.setBackgroundResource(R.drawable.corners_bg2);
                chanpinleixing.setTextColor(Color.BLACK);
                department.setBackgroundResource(R.drawable.corners_bg1);
                department.setTextColor(Color.WHITE);
                class_type  = "1";
                page_index = 1 ;
                getData_Financy(false);
                break;
            default:
                break;
        }
    }

    /**
     * 获取收入明细汇总
     */
    private void getDataCache() {
        // Loads the header totals for account_date; every failure path offers a retry that reruns
        // this method alone.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetFinancialAccountAll")
                .addParams("account_date", account_date)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取收入明细报表失败");
                        LogUtils.d("获取收入明细报表失败");
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
                            // Only code "200" is parsed; any other code shows the server's msg
                            // with a retry.
                            if ("200".equals(jsonObject.getString("code"))) {
                                shouRuMingXiAll = QLParser.parse(response, ShouRuMingXiAll.class);
                                //把金钱转为装逼格式
                                LogUtils.d("获取收入明细报表" + shouRuMingXiAll.result.all_name);
                                // Each amount string goes through ToolUtil.getMoney for display.
                                innerPay.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_in_sum));
                                backMoney.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_order_sum));
                                others.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_other_sum));
                                //未收金额 = 总金额 - 各项已收金额
                                String s = account_money.equals("-") ? "-" : numberFormat.format(Double.valueOf(account_money) -
                                        Double.valueOf(shouRuMingXiAll.result.amount_in_sum) -
                                        Double.valueOf(shouRuMingXiAll.result.amount_order_sum) -
                                        Double.valueOf(shouRuMingXiAll.result.amount_other_sum));
                                LogUtils.d("utils" + account_money + "pppp");
                                // Falls back to the server's own all and unpaid sums when there is
                                // no total or the difference is negative, e.g. 1000 minus 1200
                                // formats as "-200" and contains "-".
                                if (account_money.equals("-") || s.contains("-")) {
                                    zongjine.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_all_sum));
                                    nopayMoney.setText(ToolUtil.getMoney(shouRuMingXiAll.result.amount_no_sum));

                                } else {
                                    // Otherwise shows the passed total and the computed unpaid
                                    // amount.
                                    zongjine.setText(account_money);
                                    // Pads to two decimals before getMoney, since numberFormat
                                    // drops trailing zeros: "400.5" becomes "400.50", "400.25"
                                    // stays, and "400" becomes "400.00".
                                    if (s.contains(".")) {
                                        if (s.split("\\.")[1].length() <= 1) {
                                            nopayMoney.setText(ToolUtil.getMoney(s + "0"));
                                        } else {
                                            nopayMoney.setText(ToolUtil.getMoney(s));
                                        }
                                    } else {
                                        nopayMoney.setText(ToolUtil.getMoney(s + ".00"));
                                    }
                                    LogUtils.d("nopayMoney" + nopayMoney.getText().toString());
                                }


                                progressActivity.showContent();
                            } else {
                                progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity.this, R.mipmap.icon_150), jsonObject.getString("msg"), "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDataCache();
                                    }
                                });
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDataCache();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 获取收入报表
     */
    private void getData_Financy(boolean loadmore) {
        // Loads one page of the category list; loadmore chooses between appending to list and
        // replacing list and adapter.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetFinancialAccount")
                .addParams("account_date", account_date)
                .addParams("class_type", class_type)
                .addParams("page_index", String.valueOf(page_index))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取收入项目明细报表失败");
                        LogUtils.d("获取收入项目明细报表失败");
                        // The retry reruns the request in replace mode with the current
                        // page_index.
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData_Financy(false);
                            }
                        });
                        // Stops both pull and load-more animations before the failure state is
                        // applied.
                        lvSet();
                        if (loadmore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            // Makes sure an adapter with an empty list is attached, so the
                            // recycler has something bound after a first-page failure.
                            if (list == null) {
                                list = new ArrayList<>();
                                adapter = new ZijinShourumingxiAdapter(ZijinshourumingxiActivity.this, list, class_type);
                                recyclerView.setAdapter(adapter);
                            }
                            recyclerView.noMoreLoading(1);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取收入项目明细报表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                shouRu_financyCountBean = QLParser.parse(response, ShouRu_FinancyCountBean.class);
                                LogUtils.d("获取收入项目明细报表" + shouRu_financyCountBean.result.size());
                                if (list == null) {
                                    list = new ArrayList<>();
                                }

                                // A first page replaces list with the server rows and builds a new
                                // adapter, passing class_type so rows render for the current
                                // category.
                                if (!loadmore) {
                                    list = (ArrayList<ShouRu_FinancyCountBean.ResultBean>) shouRu_financyCountBean.result;
                                    adapter = new ZijinShourumingxiAdapter(ZijinshourumingxiActivity.this, list, class_type);
                                    recyclerView.setAdapter(adapter);
                                    lvSet();
                                    // Pages hold up to 20 rows; fewer means the last page, e.g. 13
                                    // rows disables load-more, while 20 rows triggers the next
                                    // load via setLoadingMore.
                                    if ((list == null ? 0 : list.size()) < 20) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMore();//再次触发加载更多事件
                                    }
                                } else {

                                    // Appends to the list object the current adapter already
                                    // holds, so notifyDataSetChanged below is enough to show the
                                    // new rows.
                                    list.addAll(shouRu_financyCountBean.result);

                                    lvSet();
                                    // The page-size check uses only this page's count, not the
                                    // accumulated total, e.g. a 7-row third page ends paging.
                                    if ((shouRu_financyCountBean.result == null ? 0 : shouRu_financyCountBean.result.size()) < 20) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                    }

                                    adapter.notifyDataSetChanged();
                                }

                                // Only categories "1" and "2" get a row click handler; "3" rows do
                                // not open details.
                                if (class_type == "1" || class_type == "2") {
                                    // Captures the list as it is now for the anonymous listener;
                                    // later appends to this same object are visible to it.
                                    final ArrayList finalList = list;
                                    adapter.setOnItemClickLitener(new ZijinShourumingxiAdapter.OnItemClickLitener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // The row is found at position minus one; rows whose
                                            // amount parses as zero show a toast instead of
                                            // opening LiushuiInfo with their account_type,
                                            // class_type and account_date.
                                            if (Float.valueOf(((ShouRu_FinancyCountBean.ResultBean) finalList.get(position-1)).account_amount) != 0) {
                                                Intent intent = new Intent(ZijinshourumingxiActivity.this, LiushuiInfo.class);
                                                intent.putExtra("account_type", ((ShouRu_FinancyCountBean.ResultBean) finalList.get(position-1)).account_type);
                                                intent.putExtra("class_type", ((ShouRu_FinancyCountBean.ResultBean) finalList.get(position-1)).class_type);
                                                intent.putExtra("account_date", ((ShouRu_FinancyCountBean.ResultBean) finalList.get(position-1)).account_date);
                                                LogUtils.d("获取收入项目明细报表" + ((ShouRu_FinancyCountBean.ResultBean) finalList.get(position-1)).account_name);
                                                startActivity(intent);
                                            } else {
                                                showToast("没有更多数据");
                                            }
                                        }
                                    });
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                lvSet();
                                if (loadmore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(0);
                                    progressActivity.showContent();
                                } else {
                                    progressActivity.showEmpty(ContextCompat.getDrawable(ZijinshourumingxiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!");
                                }
                            } else {
                                // Any other code stops the animations, ends paging, keeps or
                                // creates an empty adapter, and shows the server's msg.
                                lvSet();
                                if (loadmore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (list == null) {

                                        list = new ArrayList<>();
                                        adapter = new ZijinShourumingxiAdapter(ZijinshourumingxiActivity.this, list, class_type);
                                        recyclerView.setAdapter(adapter);
                                    }
                                    recyclerView.noMoreLoading(2);
                                }

                                progressActivity.showError2(ContextCompat.getDrawable(ZijinshourumingxiActivity.this, R.mipmap.icon_150), jsonObject.getString("msg"), "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }


                        } catch (Exception e) {
                            // Parse or cast errors show the error layout with a retry that reloads
                            // in replace mode.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(ZijinshourumingxiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
     * Ends both the refresh and the load-more animation; called on the failure and response-code
     * paths so the list header and footer do not keep spinning.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
