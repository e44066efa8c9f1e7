/*
 * Shows a paged list of payment records from the server, filtered by a start and end day, a
 * description code and a payment type, with the reported total amount above the list. initData
 * reads the day range and starting description code from the launching intent, then fires two
 * lookups that fill the institution and fee-type pick lists and the first list request. Picking an
 * entry in either list updates the matching filter field, closes both panels and reloads page 1
 * through showData. showData either replaces or appends to the shared list field, and tapping a
 * row opens a detail screen chosen by the row's apply_type.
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
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity1;
import com.privaria.erp.activity.work.approval.BaoxiaoApproval;
import com.privaria.erp.activity.work.approval.GaizhangApply;
import com.privaria.erp.activity.work.approval.ShichangjijinBaoxiaoApproval;
import com.privaria.erp.activity.work.approval.YufukuanApproval;
import com.privaria.erp.activity.work.approval.ZhengjianApproval;
import com.privaria.erp.activity.work.myApply.MyBusinessApplyDetailActivity;
import com.privaria.erp.activity.work.myApply.MyLeaveApplyDetailActivity;
import com.privaria.erp.adapter.work.Mrzhou.StringAdapter;
import com.privaria.erp.adapter.work.Mrzhou.ZijinzhichuxiangqingAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.FeiYongLeiBieBean;
import com.privaria.erp.bean.work.MrZhou.Zhifujigou;
import com.privaria.erp.bean.work.MrZhou.Zhifuxiangqing_zijinBean;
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
 * Screen state is held in fields shared by the click handlers and the network callbacks. These
 * callbacks fire after the request returns, so any filter field may change between sending a
 * request and handling its reply.
 */
public class ZijinzhichumingxiActivity1 extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.jigou_line)
    LinearLayout jigouLine;
    @BindView(R.id.feiyongleixing_line)
    LinearLayout feiyongleixingLine;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.recyclerView_feiyong)
    RecyclerView recyclerViewFeiyong;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Wraps the main payment list and switches it between loading, content, empty and error
     * states; showData drives it.
     */
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    /**
     * Panel opened from textView5; showData_quyu fills its institution list and hides it again
     * when an entry is picked.
     */
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    /**
     * Panel opened from textView3; GetPaymentTypeApp fills its fee-type list and hides it again
     * when an entry is picked.
     */
    @BindView(R.id.progress2)
    ProgressActivity progress2;
    /**
     * Kept so the institution list's click handler can map an adapter position straight to the
     * same result entry. Positions match one to one because that RecyclerView has no header.
     */
    private Zhifujigou zhifujigou;
    private Zhifuxiangqing_zijinBean zhifuxiangqing_zijinBean;
    /**
     * Kept so the fee-type list's click handler can map an adapter position to the matching result
     * entry.
     */
    private FeiYongLeiBieBean feiYongLeiBieBean;
    private ZijinzhichuxiangqingAdapter adapter;
    /**
     * Backs the payment adapter. A refresh replaces it with the server's list, load-more appends
     * to it, and row clicks read from it.
     */
    private ArrayList<Zhifuxiangqing_zijinBean.ResultlistBean> list;

    private String date_type = "1", class_type = "2", description_code = "";
    /**
     * Sent as payment_type. It stays "ALL" until the fee-type lookup succeeds and sets it to its
     * first entry, so the first list request goes out with "ALL".
     */
    private String PropValue = "ALL";
    private String startDay = "", endDay = "";
    /**
     * Track which filter panel is open; processClick and both item-click handlers keep at most one
     * of them true.
     */
    private boolean jigouFlag = false, feiyongFlag = false;

    /**
     * Page numbers are 1-based. Refresh and filter changes start again from 1, and load-more
     * increments it first.
     */
    private int page_index = 1;
    /**
     * A page shorter than this is taken as the last one, so load-more is turned off. With 20, a
     * page of 13 rows ends paging and a full page of 20 allows one more load.
     */
    private int pageSize = 20;

    /**
     * Sets the layout and binds views, then gives all three lists a vertical layout manager and
     * divider. The adapters are attached later, when data arrives.
     */
    @Override
    protected void initView() {


        setContentView(R.layout.activity_zijinzhichumingxi1);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("支出明细");

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(ZijinzhichumingxiActivity1.this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, layoutManager1.getOrientation()));

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(ZijinzhichumingxiActivity1.this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewJigou.setLayoutManager(layoutManager2);
        recyclerViewJigou.addItemDecoration(
                new DividerItemDecoration(this, layoutManager2.getOrientation()));

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(ZijinzhichumingxiActivity1.this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewFeiyong.setLayoutManager(layoutManager3);
        recyclerViewFeiyong.addItemDecoration(
                new DividerItemDecoration(this, layoutManager3.getOrientation()));


    }


    /**
     * Order matters: click listeners first, then the two filter lookups, then the intent extras
     * that showData sends, and only then the first list request.
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        textView5.setOnClickListener(this);
        textView3.setOnClickListener(this);

        // Both lookups run asynchronously, so their replies arrive after initData has returned and
        // after the first showData request has been sent.
        showData_quyu();
        GetPaymentTypeApp();
        Intent intent = getIntent();
        // startDay and endDay are later called with toString() in showData, so the launching
        // intent is expected to supply both.
        endDay = intent.getStringExtra("endDay");
        startDay = intent.getStringExtra("startDay");
        date_type = intent.getStringExtra("date_type");
        description_code = intent.getStringExtra("description_code");
        // An empty description code shows the institution row. Any other value hides it with
        // INVISIBLE, which keeps its layout space, and the passed code stays fixed as the filter.
        if (description_code.equals("")) {
            jigouLine.setVisibility(View.VISIBLE);
        } else {
            jigouLine.setVisibility(View.INVISIBLE);
        }
        // XRecyclerView calls these from its pull-to-refresh header and its load-more footer.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with replace semantics, dropping any
                // appended pages.
                page_index = 1;
                showData(false);
                // Turns load-more back on, since an earlier short or failed page may have switched
                // it off.
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request and is not rolled back if the request
                // fails. A later refresh or filter change resets it to 1.
                page_index++;
                showData(true);
            }
        });
        showData(false);

    }

    /**
     * The two filter headers toggle their panels. Opening one closes the other: from both closed,
     * tapping textView5 gives progress1 visible and jigouFlag true, a later tap on textView3 gives
     * progress2 visible with jigouFlag false and feiyongFlag true, and tapping textView3 again
     * closes it.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.textView3:
                // The panel is closed, so open it, hide the other one and clear the other one's
                // flag to keep only one panel open.
                if (!feiyongFlag) {
                    progress2.setVisibility(View.VISIBLE);
                    progress1.setVisibility(View.GONE);
                    jigouFlag = false;
                } else {
                    progress2.setVisibility(View.GONE);
                }
                // The flag is flipped after the branch, so it records the state the branch just
                // produced.
                feiyongFlag = !feiyongFlag;
                break;
            case R.id.textView5:
                if (!jigouFlag) {
                    progress1.setVisibility(View.VISIBLE);
                    progress2.setVisibility(View.GONE);
                    feiyongFlag = false;
                } else {
                    progress1.setVisibility(View.GONE);
                }

                jigouFlag = !jigouFlag;
                break;
        }

    }

    /**
     * Loads the fee-type choices into the progress2 panel. On success it preselects the first
     * entry without reloading the list. A network error or any exception offers a retry that calls
     * this method again.
     */
    public void GetPaymentTypeApp() {

        progress2.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetPaymentTypeApp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("费用类别信息获取失败");
                        progress2.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
                            // Only a "code" of "200" counts as success; any other code goes to the
                            // empty-style view below.
                            if ("200".equals(new JSONObject(response).getString("code"))) {
                                // The full response is parsed here, whereas showData parses only
                                // its "result" field.
                                feiYongLeiBieBean = QLParser.parse(response, FeiYongLeiBieBean.class);
                                ArrayList<String> FeiyongList = new ArrayList<>();
                                for (int i = 0; i < feiYongLeiBieBean.result.size(); i++) {

                                    FeiyongList.add(feiYongLeiBieBean.result.get(i).PropName);

                                }
                                final StringAdapter adapter = new StringAdapter(ZijinzhichumingxiActivity1.this, FeiyongList);
                                recyclerViewFeiyong.setAdapter(adapter);
                                // 默认选中第一项
                                PropValue = feiYongLeiBieBean.result.get(0).PropValue;
                                // An empty result list makes get(0) throw. That exception lands in
                                // the catch below, which shows the network-error view with retry.
                                textView3.setText(feiYongLeiBieBean.result.get(0).PropName);
                                // A pick sets the payment_type filter and its label, closes both
                                // panels, and reloads from page 1 with replace semantics.
                                adapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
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
                                // Its button handler is empty, so pressing it leaves the panel in
                                // this state.
                                progress2.showError2(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress2.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GetPaymentTypeApp();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Loads the institution choices into the progress1 panel with the same success, empty and
     * retry handling as GetPaymentTypeApp.
     */
    public void showData_quyu() {
        progress1.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetCashDescriptionCodeApp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("支付机构信息获取失败");
                        progress1.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
                            if ("200".equals(new JSONObject(response).getString("code"))) {
                                zhifujigou = QLParser.parse(response, Zhifujigou.class);
                                ArrayList<String> jigouList = new ArrayList<>();
                                for (int i = 0; i < zhifujigou.result.size(); i++) {
                                    jigouList.add(zhifujigou.result.get(i).Description);
                                }

                                final StringAdapter adapter = new StringAdapter(ZijinzhichumingxiActivity1.this, jigouList);
                                recyclerViewJigou.setAdapter(adapter);
                                // Only the label is set from the first entry. description_code
                                // keeps the intent's value until an item is tapped.
                                textView5.setText(zhifujigou.result.get(0).Description);
                                adapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // A pick replaces the description_code filter, closes both
                                        // panels and reloads from page 1.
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
                                progress1.showError2(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress1.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_quyu();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Requests one page of payment records using the current filter fields and page_index. loadTag
     * false means replace: first load, refresh, filter change or retry. loadTag true means append
     * from load-more. Each outcome ends the header and footer animations and decides whether more
     * pages may be loaded.
     */
    public void showData(final boolean loadTag) {
        progressActivity.showLoading();
        // Not every filter field is sent here; only the day range, description code, payment type
        // and page number are sent.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/FinanceApp.asmx/GetPaymentDetailCountApp")
                .addParams("payment_b_date", startDay.toString())
                .addParams("payment_e_date", endDay.toString())
                .addParams("description_code", description_code)
                .addParams("payment_type", PropValue)
                .addParams("page_index", String.valueOf(page_index))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("支出明细信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page_index = 1;
                                showData(false);
                            }
                        });
                        // Stops the refresh and load-more animations before the footer state is
                        // set.
                        lvSet();
                        // A failed append turns off further paging; a refresh turns it back on.
                        if (loadTag) {

                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);
                        } else {
                            // Makes sure the list view has an adapter, empty on the very first
                            // load, so the list can still be shown and refreshed after a failure.
                            if (list == null) {
                                list = new ArrayList<>();
                                adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiActivity1.this, list);
                                recyclerView.setAdapter(adapter);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }


                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("支出明细信息" + response);
                        try {
                            // The response is parsed once as JSON to read "code", and the payload
                            // under "result" is handed to QLParser.
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                zhifuxiangqing_zijinBean = QLParser.parse(jsonObject.getString("result"), Zhifuxiangqing_zijinBean.class);
                                LogUtils.d("支出明细信息表" + zhifuxiangqing_zijinBean.resultlist);
                                int size;
                                // This matters only for the append branch. The replace branch
                                // overwrites list just below.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // The total comes from each response, so an appended page also
                                // refreshes it.
                                jine.setText(zhifuxiangqing_zijinBean.sum_amount);
                                if (!loadTag) {
                                    // The cast needs the parsed resultlist to be an ArrayList. A
                                    // failed cast lands in the catch below. If resultlist is null,
                                    // list becomes null and the size check below counts it as 0.
                                    list = (ArrayList<Zhifuxiangqing_zijinBean.ResultlistBean>) zhifuxiangqing_zijinBean.resultlist;
                                    adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiActivity1.this, list);
                                    recyclerView.setAdapter(adapter);
                                    lvSet();

                                    // The first page decides paging: 13 rows is fewer than 20, so
                                    // load-more is turned off. A full 20 turns load-more and
                                    // pull-to-refresh on.
                                    if ((list == null ? 0 : list.size()) < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                        recyclerView.setPullRefreshEnabled(true);
                                    }
                                } else {
                                    // A null page adds nothing but is still counted as size 0, so
                                    // paging ends.
                                    if (zhifuxiangqing_zijinBean.resultlist != null) {
                                        list.addAll(zhifuxiangqing_zijinBean.resultlist);
                                    }
                                    lvSet();
                                    // Only this page's size is compared with pageSize, not the
                                    // running total. With pages of 20, 20 and then 7 rows, the
                                    // third page turns load-more off with 47 rows shown.
                                    size = (zhifuxiangqing_zijinBean.resultlist == null ? 0 : zhifuxiangqing_zijinBean.resultlist.size());
                                    if (size < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);
                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                    }
                                    // The append path keeps the existing adapter and only notifies
                                    // it, because list is the same object it holds.
                                    adapter.notifyDataSetChanged();
                                }
                                // Registered again on every successful response, including on a
                                // newly created adapter, so a row click always reads from the
                                // current list.
                                adapter.setOnItemClickLitener(new ZijinzhichuxiangqingAdapter.OnItemClickLitener() {

                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // position 0 is the XRecyclerView refresh header


                                        LogUtils.d("11111111 == " + list.get(position - 1).payment_type.toString());
                                        // Each apply_type picks a detail screen. All of them get
                                        // ApplyId from payment_id, title_type 1 and title_name
                                        // from payment_name. Types 2 to 8 add tag_ok "1", and
                                        // types 3, 5, 6, 7 and 8 also add an empty flow_id and
                                        // flag "apply". A type not listed opens nothing.
                                        if ("1".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, MyBusinessApplyDetailActivity.class);

                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            LogUtils.d("result-出差详情点击position = " + list.get(position - 1).payment_id);
                                            startActivity(intent8);
                                        } else if ("2".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, MyLeaveApplyDetailActivity.class);
                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("tag_ok", "1");
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            LogUtils.d("result-请假详情点击2 ");
                                            LogUtils.d("result-请假详情点击position = " + list.get(position - 1).payment_id);
                                            startActivity(intent8);
                                        } else if ("3".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, BaoxiaoApproval.class);
                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("tag_ok", "1");
                                            intent8.putExtra("flow_id", "");
                                            intent8.putExtra("flag", "apply");
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            LogUtils.d("result-报销详情点击position = " + list.get(position - 1).payment_id);
                                            startActivity(intent8);
                                        } else if ("5".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, ShichangjijinBaoxiaoApproval.class);
                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("tag_ok", "1");
                                            intent8.putExtra("flow_id", "");
                                            intent8.putExtra("flag", "apply");
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            LogUtils.d("result-市场基金报销详情点击position = " + list.get(position - 1).payment_id);
                                            startActivity(intent8);
                                        } else if ("6".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, ZhengjianApproval.class);
                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("tag_ok", "1");
                                            intent8.putExtra("flow_id", "");
                                            intent8.putExtra("flag", "apply");
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            LogUtils.d("result-证件印鉴详情点击position = " + list.get(position - 1).payment_id);
                                            startActivity(intent8);
                                        } else if ("7".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, YufukuanApproval.class);
                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("tag_ok", "1");
                                            intent8.putExtra("flow_id", "");
                                            intent8.putExtra("flag", "apply");
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            LogUtils.d("result-预付款申请详情点击position = " + list.get(position - 1).payment_id);
                                            startActivity(intent8);
                                        } else if ("8".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, GaizhangApply.class);
                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("tag_ok", "1");
                                            intent8.putExtra("flow_id", "");
                                            intent8.putExtra("flag", "apply");
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            LogUtils.d("result-盖章审核详情点击position = " + list.get(position - 1).payment_id);
                                            startActivity(intent8);
                                        } else if ("4".equals(list.get(position - 1).apply_type)) {
                                            Intent intent8 = new Intent(ZijinzhichumingxiActivity1.this, Approval_BusinessDetailActivity1.class);
                                            intent8.putExtra("ApplyId", list.get(position - 1).payment_id);
                                            intent8.putExtra("tag_ok", "1");
                                            intent8.putExtra("flow_id", "");
                                            intent8.putExtra("title_type", 1);
                                            intent8.putExtra("title_name", list.get(position - 1).payment_name);
                                            startActivity(intent8);
                                        }
                                    }
                                });
                                progressActivity.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {

                                // For code 201 the message differs by mode. On load-more it only
                                // ends paging and keeps the rows already shown. On a replace it
                                // shows the empty view over the list.
                                lvSet();
                                if (loadTag) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(0);
                                    progressActivity.showContent();
                                } else {
                                    progressActivity.showEmpty(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!");
                                }
                            } else {
                                // For any other code the mode first sets the footer, then the list
                                // view shows showError2, whose button handler is empty.
                                lvSet();
                                if (loadTag) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);
                                } else {
                                    // The replace path reuses an existing list and adapter, so
                                    // rows from an earlier load stay behind the error view.
                                    if (list == null) {
                                        // No list has been shown yet, so an empty one backs the
                                        // adapter.
                                        list = new ArrayList<>();
                                        adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiActivity1.this, list);
                                        recyclerView.setAdapter(adapter);
                                    }
                                    recyclerView.noMoreLoading(2);

                                }
                                progressActivity.showError2(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions thrown in the success path, such as a bad cast, index or
                            // parse, also end here. The retry reloads from the first page with
                            // replace semantics.
                            progressActivity.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
     * Ends both the pull-to-refresh and load-more indicators at once. showData calls it in onError
     * and in each response branch, but not in the exception handler.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /**
     * Binds views after the base class's onCreate. initView also binds, after it sets the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
