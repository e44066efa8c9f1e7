/*
 * Shows one date's payment records, filtered by a payment institution, in a paged pull-to-refresh
 * list with the amount total above it. initData first runs showData_quyu, which loads the
 * institution list into recyclerViewJigou inside the progress1 panel, selects the first entry and
 * then calls showData; picking another entry resets page_index to 1 and reloads. showData posts
 * choosedate, description_code and page_index, then either replaces list and its adapter (first
 * page) or appends to list and notifies the adapter (later pages). page_index, description_code,
 * list and adapter are shared by the refresh, load-more, institution and retry handlers, so each
 * reload resets page_index before calling showData(false).
 */
package com.privaria.erp.activity.work.MrZhou;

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
import com.privaria.erp.adapter.work.Mrzhou.OtherBankIncomeAdpater;
import com.privaria.erp.adapter.work.Mrzhou.StringAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.OtherBankIncomePayBean;
import com.privaria.erp.bean.work.MrZhou.Zhifujigou;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class OtherBankPayActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * Shows sum_amount from the latest successful records response, or "0" when the server answers
     * code 201.
     */
    @BindView(R.id.jine)
    TextView jine;
    /**
     * Lists the institution descriptions; it sits inside the progress1 panel, which textView5 taps
     * show and hide.
     */
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;

    /**
     * Wraps the institution list: it carries the loading and error states of that request and is
     * made visible or gone by textView5 taps and item picks.
     */
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    /**
     * Shows the selected institution's description and, when tapped, toggles the progress1 panel.
     */
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Rows handed to adapter; a first-page load replaces both list and adapter, while load more
     * appends here and then calls notifyDataSetChanged.
     */
    private ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean> list;
    private OtherBankIncomePayBean otherBankPayBean;
    private OtherBankIncomeAdpater adapter;
    /**
     * Institution list from showData_quyu; the item click handler indexes it by the clicked
     * position, which matches the order of descriptions given to StringAdapter.
     */
    private Zhifujigou zhifujigou;
    /**
     * Payment date sent as payment_date, taken from the Intent extra "choosedate" in initData.
     */
    private String choosedate = "";
    /**
     * Code of the selected institution, sent as description_code; empty until the institution
     * response sets it.
     */
    private String description_code = "";
    /**
     * Loading, content and error states for the records list, separate from progress1, which
     * covers the institution list.
     */
    @BindView(R.id.progress)
    ProgressActivity progressActivity;

    /**
     * 1-based page requested by showData; refresh, institution changes and retry buttons reset it
     * to 1, load more adds 1.
     */
    private int page_index = 1;
    /**
     * Rows in a full page; a response with fewer rows ends paging, e.g. 13 rows disables load
     * more.
     */
    private int pageSize = 20;
    /**
     * Count of rows held after the latest successful load, compared with the server's page_max
     * string to decide whether paging is done; e.g. page_max "40" with 40 rows held stops load
     * more.
     */
    private int SumPage = 0;
    /**
     * True while the progress1 panel is shown; flipped on each textView5 tap.
     */
    private boolean jigouFlag = false;


    /**
     * Sets the layout, binds views and gives both lists a vertical LinearLayoutManager with
     * divider lines; each RecyclerView gets its own manager because a LayoutManager can be
     * attached to only one RecyclerView.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_other_bank_income);
        // Runs after setContentView so the views exist; the @BindView fields are null until this
        // call.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("支出明细");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置RecyclerView 布局
        recyclerView.setLayoutManager(layoutManager);
        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(OrientationHelper.VERTICAL);
        //设置RecyclerView 布局
        recyclerViewJigou.setLayoutManager(layoutManager1);
        recyclerViewJigou.addItemDecoration(new DividerItemDecoration(this, layoutManager1.getOrientation()));

    }

    /**
     * Routes clicks to processClick, starts the institution request, reads the date and wires
     * paging on recyclerView.
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        textView5.setOnClickListener(this);
        recyclerView.setOnClickListener(this);

        showData_quyu();
        // Read from the starting Intent; showData sends it as payment_date on every request.
        choosedate = getIntent().getStringExtra("choosedate");
        LogUtils.d("qqqqchoosedate == " + getIntent().getStringExtra("choosedate"));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 and re-enables load more, which earlier
                // short or failed pages switch off.
                page_index = 1;
                showData(false);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page before requesting it; showData(true) appends rather
                // than replaces.
                page_index++;
                showData(true);
            }
        });
        // Loads page 1 with description_code as it stands here; the institution response later
        // sets the code and loads page 1 again.
        showData(false);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.textView5:
                if (jigouFlag == false) {
                    progress1.setVisibility(View.VISIBLE);

                } else {
                    progress1.setVisibility(View.GONE);
                }
                jigouFlag = !jigouFlag;
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the institution list, fills recyclerViewJigou with each entry's Description, selects
     * entry 0 and loads page 1 of records; a failure shows an error on progress1 whose retry
     * button calls this method again.
     */
    public void showData_quyu() {
        progress1.showLoading();
        OkHttpUtils.post()//
                .url("https://erp.example/FinanceApp.asmx/GetCashDescriptionCodeQTApp")//获取支付机构信息
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("支付机构信息获取失败");
                        progress1.showError(ContextCompat.getDrawable(OtherBankPayActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showData_quyu();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtils.d("支付机构信息" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only code "200" fills the list; any other code shows an empty-state
                            // panel whose button does nothing.
                            if ("200".equals(code)) {
                                zhifujigou = QLParser.parse(response, Zhifujigou.class);
                                ArrayList<String> descriptionList = new ArrayList<>();
                                // Descriptions keep the server order, so adapter position i maps
                                // back to zhifujigou.result.get(i) in the click handler.
                                for (int i = 0; i < zhifujigou.result.size(); i++) {
                                    descriptionList.add(zhifujigou.result.get(i).Description);
                                }
                                StringAdapter stringAdapter = new StringAdapter(OtherBankPayActivity.this, descriptionList);
                                recyclerViewJigou.setAdapter(stringAdapter);
                                // Entry 0 becomes the default selection; an empty result list
                                // makes get(0) throw, which the catch below turns into the retry
                                // error.
                                textView5.setText(zhifujigou.result.get(0).Description);
                                description_code = zhifujigou.result.get(0).DescriptionCode;
                                // Restarts at page 1, since refresh or load more may have moved
                                // page_index.
                                page_index = 1;
                                showData(false);
                                stringAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Choosing an institution swaps the filter code, restarts
                                        // at page 1, shows its name on textView5, hides the panel
                                        // and reloads the records.
                                        description_code = zhifujigou.result.get(position).DescriptionCode;
                                        page_index = 1;
                                        LogUtils.d("qqqqdescription_code == " + description_code);
                                        textView5.setText(zhifujigou.result.get(position).Description);
                                        progress1.setVisibility(View.GONE);
                                        showData(false);

                                    }
                                }); //点击事件，将事件的调用权交给Activity

                                // Shows recyclerViewJigou once its adapter and click handler are
                                // set.
                                progress1.showContent();
                            } else {
                                progress1.showError2(ContextCompat.getDrawable(OtherBankPayActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            progress1.showError(ContextCompat.getDrawable(OtherBankPayActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showData_quyu();
                                }
                            });
                        }

                    }
                });

    }

    /**
     * Requests page page_index of the records for choosedate and description_code with
     * payment_type "2"; loadMore false replaces list and adapter, true appends to list. Each
     * outcome, including network failure and parse errors, calls lvSet so the refresh or load-more
     * spinner stops.
     */
    public void showData(final boolean loadMore) {
        // Covers the records area with a loading view until a branch below shows content or an
        // error.
        progressActivity.showLoading();

        OkHttpUtils.post()//
                .url("https://erp.example/FinanceApp.asmx/GetFinancialAccountQTApp")//
                .addParams("payment_date", choosedate)
                .addParams("description_code", description_code)
                .addParams("page_index", String.valueOf(page_index))
                .addParams("payment_type", "2")
                .build()//
                .execute(new StringCallback() {
                    // Network failure shows a retry error that reloads page 1 and marks the footer
                    // with noMoreLoading(1); a first-page failure creates an empty list and
                    // adapter if none exist yet, so recyclerView always has an adapter after it.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("支出明细信息获取失败");

                        progressActivity.showError(ContextCompat.getDrawable(OtherBankPayActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                page_index = 1;
                                showData(false);
                            }
                        });

                        lvSet();
                        if (loadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);

                        } else {
                            if (list == null) {
                                list = new ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean>();
                                adapter = new OtherBankIncomeAdpater(OtherBankPayActivity.this, list, "2");
                                recyclerView.setAdapter(adapter);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("支出明细信息" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {

                                // Parsed into the bean only after the raw code check; list may
                                // still be null on the first call, hence the guard below.
                                otherBankPayBean = QLParser.parse(response, OtherBankIncomePayBean.class);
                                if (list == null) {
                                    list = new ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean>();
                                }
                                // The total is taken from every 200 response, whichever page it
                                // is.
                                jine.setText(otherBankPayBean.result.sum_amount);
                                if (!loadMore) { //第一次加载
                                    // First page: list and adapter are both replaced, dropping
                                    // rows from any earlier institution or refresh.
                                    list = (ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean>) otherBankPayBean.result.resultlist;
                                    adapter = new OtherBankIncomeAdpater(OtherBankPayActivity.this, list, "2");
                                    recyclerView.setAdapter(adapter);
                                    lvSet();
                                    // First-page stop test: fewer than pageSize rows, or page_max
                                    // equal to the row count, disables load more; e.g. 20 rows
                                    // with page_max "20" stops, while 20 rows with page_max "57"
                                    // leaves load more on.
                                    SumPage = list.size();
                                    int size = list == null ? 0 : list.size();
                                    if (size < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else if (otherBankPayBean.result.page_max.equals(String.valueOf(SumPage))) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMore();
                                    }
                                } else {//加载更多
                                    // Load more: a null resultlist adds nothing and counts as 0
                                    // rows, so paging ends; SumPage becomes the running total,
                                    // e.g. 20 + 20 = 40 rows checked against page_max.
                                    if (otherBankPayBean.result.resultlist != null) {
                                        list.addAll(otherBankPayBean.result.resultlist);
                                    }
                                    lvSet();
                                    SumPage = list.size();
                                    int size = otherBankPayBean.result.resultlist == null ? 0 : otherBankPayBean.result.resultlist.size();
                                    if (size < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else if (otherBankPayBean.result.page_max.equals(String.valueOf(SumPage))) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMore();
                                    }
                                    // adapter is kept on this path, so appended rows reach the
                                    // screen only through this notify.
                                    adapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();

                            } else if ("201".equals(code)) {
                                jine.setText("0");
                                lvSet();
                                if (loadMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(0);
                                } else {
                                    list = new ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean>();
                                    adapter = new OtherBankIncomeAdpater(OtherBankPayActivity.this, list, "2");
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.noMoreLoading(0);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(OtherBankPayActivity.this, R.mipmap.icon_150), "暂无动态信息!!", "暂无动态信息!!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        page_index = 1;
                                        showData(false);
                                    }
                                });

                            } else {
                                // Any other code keeps the rows already shown, marks the footer
                                // with noMoreLoading(2), and the error panel's button does
                                // nothing.
                                lvSet();
                                if (loadMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (list == null) {
                                        list = new ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean>();
                                        adapter = new OtherBankIncomeAdpater(OtherBankPayActivity.this, list, "2");
                                        recyclerView.setAdapter(adapter);
                                    }
                                    recyclerView.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(OtherBankPayActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            }


                        } catch (Exception e) {
                            // Parse or field errors, including a missing code key, land here; the
                            // retry button reloads page 1, and the footer state is not changed.
                            e.printStackTrace();
                            lvSet();
                            progressActivity.showError(ContextCompat.getDrawable(OtherBankPayActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    page_index = 1;
                                    showData(false);
                                }
                            });
                        }

                    }
                });
    }

    /**
     * Ends both the pull-to-refresh and the load-more spinners; showData calls it on each outcome
     * so neither keeps running.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

}
