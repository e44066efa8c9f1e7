/*
 * Shows a paged list of income rows for one date, filtered by a payment institution chosen from a
 * second list, with a total amount above the rows. initView sets up both lists. initData then
 * starts showData_quyu, which loads the institutions, selects the first one and calls showData
 * with page 1. showData posts the date, institution code and page number and fills the
 * XRecyclerView. Pull-to-refresh, load-more, institution taps and retry buttons all go through
 * showData and share page_index, list and adapter. Every response path calls lvSet, and progress1
 * and progressActivity switch between loading, content and error views for the two requests.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * //其它银行收入
 */

public class OtherBankIncomeActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Shows sum_amount from each successful income response, or "0" when the server answers with
     * code 201.
     */
    @BindView(R.id.jine)
    TextView jine;
    /**
     * progressActivity wraps the income list's states; progress1 wraps the institution list and is
     * also shown or hidden by taps on textView5.
     */
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Read from the starting Intent's "choosedate" extra and sent unchanged as payment_date on
     * every income request.
     */
    private String choosedate = "";
    private Zhifujigou zhifujigou;
    /**
     * Stays empty until showData_quyu succeeds, so the first showData call from initData posts an
     * empty description_code.
     */
    private String description_code = "";
    /**
     * Backing list of the current adapter. A first-page load replaces it whole, and load-more
     * appends to it.
     */
    private ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean> list;
    private OtherBankIncomeAdpater adapter;
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh, retry or a change of
     * institution, and incremented before each load-more.
     */
    private int page_index = 1;
    private OtherBankIncomePayBean otherBankIncomeBean;
    /**
     * A page with fewer rows than this is treated as the last one and turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Row count held in list after the latest successful load, compared as a string with the
     * server's page_max.
     */
    private int SumPage = 0;
    /**
     * Tracks whether the last tap on textView5 showed progress1; each tap flips it.
     */
    private boolean jigouFlag = false;

    @Override
    protected void initView() {
        // setContentView must run before ButterKnife.bind, because binding looks every annotated
        // id up in the window's views and throws on any missing one.
        setContentView(R.layout.activity_other_bank_income);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("收入明细");
        //支付明细，线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical list with dividers for the income rows.
        recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        
        // The institution list needs its own layout manager, since one LayoutManager can serve
        // only one RecyclerView.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewJigou.setLayoutManager(layoutManager1);
        recyclerViewJigou.addItemDecoration(new DividerItemDecoration(this, layoutManager1.getOrientation()));
        
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        textView5.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        // On success, this request's handler selects the first institution and reloads page 1, so
        // the income list is requested again with a real description_code.
        showData_quyu();
        // The institution request only delivers its response later, so choosedate is already set
        // when that response calls showData.
        choosedate = getIntent().getStringExtra("choosedate");
        LogUtils.d("qqqqchoosedate == " + getIntent().getStringExtra("choosedate"));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and re-enables load-more, which an earlier short or
                // failed page may have turned off.
                page_index = 1;
                showData(false);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request. For example, after page 1,
                // load-more posts page_index 2.
                page_index++;
                showData(true);
            }
        });
        // First income request, sent before any institution is selected.
        showData(false);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.textView5:
                // Tapping textView5 toggles the institution list: the first tap (jigouFlag false)
                // shows progress1, and the next tap hides it.
                if (!jigouFlag) {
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

    //渠道列表
    public void showData_quyu() {
        // Shows a spinner in progress1 while the institution list loads. The network error view's
        // retry button calls this method again.
        progress1.showLoading();
        OkHttpUtils.post().url("https://api.company.example/FinanceApp.asmx/GetCashDescriptionCodeQTApp").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("支付机构信息获取失败");
                progress1.showError(ContextCompat.getDrawable(OtherBankIncomeActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData_quyu();
                    }
                });
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("支付机构信息" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // Only code "200" is parsed. Any other code shows the empty-state view, whose
                    // button has an empty listener.
                    if ("200".equals(code)) {
                        zhifujigou = QLParser.parse(s, Zhifujigou.class);
                        ArrayList<String> descriptionList = new ArrayList<>();
                        // Row labels keep the same index as zhifujigou.result, which the item
                        // click below relies on to map a position back to its DescriptionCode.
                        for (int i = 0; i < zhifujigou.result.size(); i++) {
                            descriptionList.add(zhifujigou.result.get(i).Description);
                        }
                        StringAdapter stringAdapter = new StringAdapter(OtherBankIncomeActivity.this, descriptionList);
                        recyclerViewJigou.setAdapter(stringAdapter);
                        // Defaults the filter to the first institution. An empty result makes
                        // get(0) throw, and the catch below turns that into the network error
                        // view.
                        textView5.setText(zhifujigou.result.get(0).Description);
                        description_code = zhifujigou.result.get(0).DescriptionCode;
                        // A new filter restarts paging at page 1 before loading.
                        page_index = 1;
                        showData(false);
                        stringAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                // A tapped row sets the filter from the same position, hides the
                                // institution list and reloads page 1.
                                description_code = zhifujigou.result.get(pos).DescriptionCode;
                                LogUtils.d("qqqqdescription_code == " + description_code);
                                textView5.setText(zhifujigou.result.get(pos).Description);
                                progress1.setVisibility(View.GONE);
                                page_index = 1;
                                showData(false);
                            }
                        });

                        progress1.showContent();
                    } else {
                        progress1.showError2(ContextCompat.getDrawable(OtherBankIncomeActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse failures land here, including a response without a "code" key, and
                    // show the network error with a retry.
                    e.printStackTrace();
                    progress1.showError(ContextCompat.getDrawable(OtherBankIncomeActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showData_quyu();
                        }
                    });
                }
            }
        });
    }

    //收入明细列表
    public void showData(final boolean isLoadingmore) {
        // Sends the current date, institution code and page_index with payment_type "1".
        // isLoadingmore decides whether the response is appended to list (true) or replaces it
        // (false).
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://api.company.example/FinanceApp.asmx/GetFinancialAccountQTApp")
                .addParams("payment_date", choosedate)
                .addParams("description_code", description_code)
                .addParams("page_index", String.valueOf(page_index))
                .addParams("payment_type", "1")

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("支出明细信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(OtherBankIncomeActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page_index = 1;
                                showData(false);
                            }
                        });
                        // Stops both list spinners before the load-more state is set.
                        lvSet();
                        // A failed load-more turns load-more off and passes 1 to noMoreLoading. A
                        // failed first page creates an empty adapter only if none exists, so rows
                        // from an earlier load stay on screen.
                        if (isLoadingmore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            if (list == null) {
                                list = new ArrayList<>();
                                adapter = new OtherBankIncomeAdpater(OtherBankIncomeActivity.this, list, "1");
                                recyclerView.setAdapter(adapter);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("支出明细信息" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                otherBankIncomeBean = QLParser.parse(s, OtherBankIncomePayBean.class);

                                //取到对象集合
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                jine.setText(otherBankIncomeBean.result.sum_amount);
                                if (!isLoadingmore) {
                                    lvSet();
                                    // A first page replaces list with the parsed resultlist and
                                    // wraps it in a new adapter, so the adapter always holds the
                                    // list that later pages append to.
                                    list = (ArrayList<OtherBankIncomePayBean.ResultBean.ResultlistBean>) otherBankIncomeBean.result.resultlist;
                                    adapter = new OtherBankIncomeAdpater(OtherBankIncomeActivity.this, list, "1");
                                    recyclerView.setAdapter(adapter);

                                    SumPage = list.size();
                                    int size = list == null ? 0 : list.size();
                                    // Fewer than pageSize rows means there is no next page; for
                                    // example, 12 < 20 turns load-more off. With a full page,
                                    // load-more stays on only if page_max differs from the row
                                    // count. With 20 rows, a page_max of "20" stops loading, while
                                    // "45" keeps it going.
                                    if (size < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        if (otherBankIncomeBean.result.page_max.equals(String.valueOf(SumPage))) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMore();
                                        }
                                    }
                                } else {
                                    // A load-more response without resultlist adds nothing and
                                    // counts as 0 rows, so load-more turns off.
                                    if (otherBankIncomeBean.result.resultlist != null) {
                                        list.addAll(otherBankIncomeBean.result.resultlist);
                                    }
                                    lvSet();
                                    // SumPage counts all loaded rows (for example 20 + 20 = 40),
                                    // while size counts only this page's rows.
                                    SumPage = list.size();
                                    int size = otherBankIncomeBean.result.resultlist == null ? 0 : otherBankIncomeBean.result.resultlist.size();
                                    if (size < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        if (otherBankIncomeBean.result.page_max.equals(String.valueOf(SumPage))) {
                                            recyclerView.setLoadingMoreEnabled(false);
                                            recyclerView.noMoreLoading(0);
                                        } else {
                                            recyclerView.setLoadingMore();
                                        }
                                    }
                                    // The adapter already wraps list, so notifying it is enough
                                    // after the append.
                                    adapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(code)) {
                                // Code 201 sets the total to zero. A first-page load shows an
                                // empty list, a load-more just stops, and the retry button reloads
                                // page 1.
                                jine.setText("0");
                                lvSet();
                                if (isLoadingmore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(0);
                                } else {
                                    list = new ArrayList<>();
                                    adapter = new OtherBankIncomeAdpater(OtherBankIncomeActivity.this, list, "1");
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.noMoreLoading(0);
                                }

                                progressActivity.showError2(ContextCompat.getDrawable(OtherBankIncomeActivity.this, R.mipmap.icon_150), "暂无动态信息!!", "暂无动态信息!!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page_index = 1;
                                        showData(false);
                                    }
                                });
                            } else {
                                // Any other code stops load-more, passing 2 to noMoreLoading. A
                                // first page keeps any existing adapter, and tapping the
                                // empty-state button does nothing.
                                lvSet();
                                if (isLoadingmore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        adapter = new OtherBankIncomeAdpater(OtherBankIncomeActivity.this, list, "1");
                                        recyclerView.setAdapter(adapter);
                                    }
                                    recyclerView.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(OtherBankIncomeActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parsing errors, such as a missing result field, end here. page_index
                            // keeps its value until the retry button resets it to 1.
                            e.printStackTrace();
                            lvSet();
                            progressActivity.showError(ContextCompat.getDrawable(OtherBankIncomeActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page_index = 1;
                                    showData(false);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators of the XRecyclerView. Each response
     * path calls it so that neither keeps spinning.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
