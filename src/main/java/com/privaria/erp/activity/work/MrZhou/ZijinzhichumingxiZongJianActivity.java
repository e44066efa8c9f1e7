/*
 * Shows a paged list of payment detail records from a finance web service. It filters them by a
 * date range and an organization code taken from the launching intent, and by an expense type and
 * organization picked from two dropdown panels. Each panel is filled by its own request. The
 * filter fields, page_index and list are shared state: picking a filter value resets page_index to
 * 1 and calls showData(false), pull-to-refresh does the same, and load-more increments the page
 * and appends. Tapping a row whose payment_type is "EVA" opens TravelDetailsActivity for that
 * payment_id.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.StringAdapter;
import com.privaria.erp.adapter.work.Mrzhou.ZijinzhichuxiangqingAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.FeiYongLeiBieBean;
import com.privaria.erp.bean.work.MrZhou.Zhifujigou;
import com.privaria.erp.bean.work.MrZhou.Zhifuxiangqing_zijinBean;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 资金支出明细
 */
public class ZijinzhichumingxiZongJianActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.jigou_line)
    LinearLayout jigouLine;
    @BindView(R.id.feiyongleixing_line)
    LinearLayout feiyongleixingLine;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.recyclerView_feiyong)
    RecyclerView recyclerViewFeiyong;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.progress2)
    ProgressActivity progress2;
    private String user_id;//用户id
    private String date_type = "1";//时间类型
    private String class_type = "2";//分类类型
    /**
     * Sent as description_code with each detail request; starts from the intent extra and is
     * replaced when the user picks an organization in the panel.
     */
    private String description_code = "";//机构编号
    /**
     * Sent as payment_type; stays "ALL" until the expense type list arrives, then becomes the
     * first entry's PropValue, and later the picked one.
     */
    private String PropValue = "ALL";//费用值
    private String startDay = "";//开始日期
    private String endDay = "";//结束日期
    private Zhifujigou zhifujigou;//支付机构
    private FeiYongLeiBieBean feiYongLeiBieBean;//费用类别
    /**
     * Open state of the organization panel (progress1); opening either panel clears the other's
     * flag, so at most one panel is marked open.
     */
    private boolean jigouFlag = false;//机构判断
    private boolean feiyongFlag = false;//费用类别判断
    /**
     * Rows backing the detail adapter; replaced by the first page and appended to by later pages.
     */
    private ArrayList<Zhifuxiangqing_zijinBean.ResultlistBean> list;//总列表
    private ZijinzhichuxiangqingAdapter adapter;
    private Zhifuxiangqing_zijinBean zhifuxiangqing_zijinBean;
    /**
     * One-based page number sent as page_index; reset to 1 by refresh, filter picks and error
     * retries.
     */
    private int page_index = 1;
    /**
     * Not sent to the server; a page with fewer rows than this is taken as the last one and turns
     * off load-more.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView so the annotated views can be found in the
        // inflated layout.
        setContentView(R.layout.activity_zijinzhichumingxi1);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("支出明细");
        // Empty string when no user id is stored; sent as user_id on every detail request.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        //明细列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // All three lists share this setup: a vertical LinearLayoutManager plus a divider in the
        // same orientation.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        //机构
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewJigou.setLayoutManager(layoutManager1);
        recyclerViewJigou.addItemDecoration(new DividerItemDecoration(this, layoutManager1.getOrientation()));
        //费用类别
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewFeiyong.setLayoutManager(layoutManager2);
        recyclerViewFeiyong.addItemDecoration(new DividerItemDecoration(this, layoutManager2.getOrientation()));

    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        textView5.setOnClickListener(this);
        textView3.setOnClickListener(this);

        // Both filter lists load asynchronously; their responses fill the panels and labels but do
        // not reload the details themselves.
        showData_quyu();
        GetPaymentTypeApp();
        Intent intent = getIntent();
        // The extras overwrite the field defaults, so the date range and organization come from
        // the caller.
        endDay = intent.getStringExtra("endDay");
        startDay = intent.getStringExtra("startDay");
        date_type = intent.getStringExtra("date_type");
        description_code = intent.getStringExtra("description_code");
        // A non-empty organization code hides the organization selector; INVISIBLE still reserves
        // its space in the layout.
        if (!description_code.equals("")) {
            jigouLine.setVisibility(View.INVISIBLE);
        } else {
            jigouLine.setVisibility(View.VISIBLE);
        }
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                page_index = 1;
                showData(false);
                // Re-enables load-more, which an earlier short or failed page may have turned off.
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so showData(true) fetches the next page
                // and appends it.
                page_index++;
                showData(true);
            }

        });
        // Initial load of page 1 with the filters as they stand now.
        showData(false);

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.textView5:
                // Opening the organization panel hides the expense panel and clears its flag, so
                // the next tap on textView3 opens that panel instead of closing it.
                if (!jigouFlag) {
                    progress1.setVisibility(View.VISIBLE);
                    progress2.setVisibility(View.GONE);
                    feiyongFlag = false;
                } else {
                    progress1.setVisibility(View.GONE);
                }
                // Flipped after the branch, so each tap alternates between opening and closing.
                jigouFlag = !jigouFlag;
                break;
            case R.id.textView3:
                // Mirrors the organization case: opening this panel closes the other one and
                // clears jigouFlag.
                if (!feiyongFlag) {
                    progress2.setVisibility(View.VISIBLE);
                    progress1.setVisibility(View.GONE);
                    jigouFlag = false;
                } else {
                    progress2.setVisibility(View.GONE);

                }
                feiyongFlag = !feiyongFlag;
                break;
        }

    }

    //费用类别
    public void GetPaymentTypeApp() {
        // Posts without parameters. Loading, error and content states are shown inside progress2,
        // the expense panel, and the network-error retry calls this method again.
        progress2.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetPaymentTypeApp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("费用类别信息获取失败");
                        progress2.showError(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GetPaymentTypeApp();
                            }
                        });

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("费用类别信息" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The code is compared as a string; any value other than "200" shows
                            // the panel's no-data state.
                            if ("200".equals(obj.getString("code"))) {
                                feiYongLeiBieBean = QLParser.parse(response, FeiYongLeiBieBean.class);
                                ArrayList<String> propNameList = new ArrayList<>();
                                // Builds the names in the same order as result, so an adapter
                                // position indexes the matching result entry.
                                for (int i = 0; i < feiYongLeiBieBean.result.size(); i++) {
                                    propNameList.add(feiYongLeiBieBean.result.get(i).PropName);
                                }

                                StringAdapter stringAdapter = new StringAdapter(ZijinzhichumingxiZongJianActivity.this, propNameList);
                                recyclerViewFeiyong.setAdapter(stringAdapter);
                                // The first entry becomes the active filter and label. An empty
                                // result makes get(0) throw, which the catch below shows as the
                                // network error with a retry.
                                PropValue = feiYongLeiBieBean.result.get(0).PropValue;
                                textView3.setText(feiYongLeiBieBean.result.get(0).PropName);
                                stringAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Applies the picked type, closes the panel, clears both
                                        // open flags and reloads from page 1, so old pages of the
                                        // previous filter are not appended to.
                                        PropValue = feiYongLeiBieBean.result.get(position).PropValue;
                                        textView3.setText(feiYongLeiBieBean.result.get(position).PropName);
                                        feiyongFlag = false;
                                        jigouFlag = false;
                                        progress2.setVisibility(View.GONE);
                                        page_index = 1;
                                        showData(false);
                                    }
                                });
                                progress2.showContent();
                            } else {
                                progress2.showError2(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress2.showError(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GetPaymentTypeApp();
                                }
                            });
                        }

                    }
                });
    }

    //支付机构
    public void showData_quyu() {
        // Same pattern as GetPaymentTypeApp, but it fills the organization panel inside progress1.
        progress1.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetCashDescriptionCodeApp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("支付机构信息获取失败");
                        progress1.showError(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_quyu();
                            }
                        });

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("支付机构信息" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if ("200".equals(obj.getString("code"))) {
                                zhifujigou = QLParser.parse(response, Zhifujigou.class);
                                ArrayList<String> descriptionList = new ArrayList<>();
                                for (int i = 0; i < zhifujigou.result.size(); i++) {
                                    // Only Description is listed; DescriptionCode is read from the
                                    // same index when an item is picked.
                                    descriptionList.add(zhifujigou.result.get(i).Description);
                                }

                                StringAdapter stringAdapter = new StringAdapter(ZijinzhichumingxiZongJianActivity.this, descriptionList);
                                recyclerViewJigou.setAdapter(stringAdapter);
                                // Only the label shows the first organization; description_code
                                // keeps its intent value until the user picks one.
                                textView5.setText(zhifujigou.result.get(0).Description);
                                stringAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Replaces the organization filter, closes the panel,
                                        // clears both flags and reloads page 1.
                                        description_code = zhifujigou.result.get(position).DescriptionCode;
                                        textView5.setText(zhifujigou.result.get(position).Description);
                                        progress1.setVisibility(View.GONE);
                                        jigouFlag = false;
                                        feiyongFlag = false;
                                        page_index = 1;
                                        showData(false);
                                    }
                                });
                                progress1.showContent();
                            } else {
                                progress1.showError2(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress1.showError(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_quyu();
                                }
                            });
                        }

                    }
                });
    }

    //支出总览明细
    public void showData(final boolean isMore) {
        // isMore false replaces the list with the returned page, and true appends it. The request
        // carries the date range, organization code, expense type, page_index and user_id.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetPaymentDetailCountEmpApp")
                .addParams("payment_b_date", startDay.toString())// 开始时间
                .addParams("payment_e_date", endDay.toString())// 结束时间
                .addParams("description_code", description_code)// 机构编号
                .addParams("payment_type", PropValue)// 费用类型
                .addParams("page_index", String.valueOf(page_index))// 页码
                .addParams("user_id", user_id)// 用户id
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("支出明细信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page_index = 1;
                                showData(false);
                            }
                        });
                        // Stops the spinners even on failure. On load-more it turns off further
                        // paging; on the first page it makes sure an adapter exists, even an empty
                        // one, for the list.
                        lvSet();
                        if (isMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            // The code passed to noMoreLoading depends on the outcome: 0 when data
                            // runs out, 1 after a network failure, 2 after an unexpected response
                            // code.
                            recyclerView.noMoreLoading(1);
                        } else {
                            if (list == null) {
                                list = new ArrayList<>();
                                adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiZongJianActivity.this, list);
                                recyclerView.setAdapter(adapter);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("支出明细信息" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if ("200".equals(obj.getString("code"))) {
                                // The result field is read as a string and parsed separately into
                                // the page bean.
                                zhifuxiangqing_zijinBean = QLParser.parse(obj.getString("result"), Zhifuxiangqing_zijinBean.class);
                                LogUtils.d("支出明细信息表" + zhifuxiangqing_zijinBean.resultlist);
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // The total is set from every successful response, so it always
                                // shows the latest page's sum_amount.
                                jine.setText(zhifuxiangqing_zijinBean.sum_amount);
                                if (!isMore) {
                                    // The first page replaces the list and the adapter. For
                                    // example, 20 rows leave load-more on, while 7 rows (fewer
                                    // than pageSize) turn it off as the last page.
                                    list = (ArrayList<Zhifuxiangqing_zijinBean.ResultlistBean>) zhifuxiangqing_zijinBean.resultlist;
                                    adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiZongJianActivity.this, list);
                                    recyclerView.setAdapter(adapter);
                                    lvSet();
                                    if ((list == null ? 0 : list.size()) < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                        recyclerView.setPullRefreshEnabled(true);
                                    }
                                } else {
                                    // Later pages are appended. For example, a third page of 12
                                    // rows is added to the 40 already shown, and paging stops
                                    // because 12 < 20.
                                    if (zhifuxiangqing_zijinBean.resultlist != null) {
                                        list.addAll(zhifuxiangqing_zijinBean.resultlist);
                                    }
                                    lvSet();
                                    if ((zhifuxiangqing_zijinBean.resultlist == null ? 0 : zhifuxiangqing_zijinBean.resultlist.size()) < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                //明细条目点击，位置含列表头，需减一
                                adapter.setOnItemClickLitener(new ZijinzhichuxiangqingAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        LogUtils.d("11111111 == " + list.get(position - 1).payment_type.toString());
                                        // Only rows with payment_type "EVA" open a detail screen;
                                        // taps on other rows do nothing.
                                        if ("EVA".equals(list.get(position - 1).payment_type.toString())) {
                                            Intent intent = new Intent(ZijinzhichumingxiZongJianActivity.this, TravelDetailsActivity.class);
                                            intent.putExtra("payment_id", list.get(position - 1).payment_id);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                // The listener is set again after each successful page because the
                                // adapter may have just been recreated.
                                progressActivity.showContent();

                            } else if ("201".equals(obj.getString("code"))) {
                                lvSet();
                                if (isMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(0);
                                    progressActivity.showContent();
                                } else {
                                    progressActivity.showEmpty(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!");
                                }
                            } else {
                                // Any other code stops paging. The first page gets an empty
                                // adapter if none exists yet, and then the no-data panel is shown.
                                lvSet();
                                if (isMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiZongJianActivity.this, list);
                                        recyclerView.setAdapter(adapter);
                                    }
                                    recyclerView.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse or field error shows the network-error view, whose retry
                            // reloads from page 1.
                            progressActivity.showError(ContextCompat.getDrawable(ZijinzhichumingxiZongJianActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
     * Ends both the refresh and load-more indicators; called from the error, success, "201" and
     * other-code branches of showData.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
