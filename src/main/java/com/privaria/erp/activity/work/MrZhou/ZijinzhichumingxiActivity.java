/*
 * Shows the payment records for the date passed in the intent as "choosedate", filtered by a
 * payment organization the user picks from a pop-up list. initData starts showData_quyu, which
 * loads the organizations into recyclerViewJigou, selects the first one's code into
 * description_code and calls showData(false). showData posts the date, code and page_index, then
 * fills the XRecyclerView and the total-amount text, appending rows when loading more. page_index,
 * description_code, list and adapter are shared fields written by both request callbacks, the
 * refresh listener and the organization click handler. Every fresh load sets page_index to 1
 * before calling showData(false).
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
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
 * Relies on BaseActivity to drive initView, initData and processClick; initData registers
 * listeners on views bound in initView, so initView must run first.
 */
public class ZijinzhichumingxiActivity extends BaseActivity {
    /**
     * Shows the selected organization's Description; tapping it opens or closes the organization
     * list panel.
     */
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Shows sum_amount from the latest successful detail response, or "0" when the server answers
     * code "201".
     */
    @BindView(R.id.jine)
    TextView jine;
    /**
     * Loading, error and content container for the organization list; its visibility is also the
     * open or closed state of that panel.
     */
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Loading, error and content container for the payment detail list, separate from progress1 so
     * the two requests report their own state.
     */
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * Both are sent as request parameters by showData; description_code stays "" until the
     * organization request succeeds or the user picks an entry.
     */
    private String choosedate = "", description_code = "";
    private Zhifuxiangqing_zijinBean zhifuxiangqing_zijinBean;
    /**
     * Kept after parsing so the organization click handler can map a clicked position back to its
     * DescriptionCode.
     */
    private Zhifujigou zhifujigou;
    /**
     * One-based page number sent to the server; load-more increments it and every fresh load
     * resets it to 1.
     */
    private int page_index = 1;
    /**
     * Not sent to the server; a page with fewer than 20 rows is taken as the last page.
     */
    private int pageSize = 20;
    /**
     * Holds the number of rows shown so far, compared as a string with the server's page_max to
     * decide whether paging stops.
     */
    private int SumPage = 0;
    /**
     * Backing list for the detail adapter: a fresh load replaces it with the parsed page and
     * load-more appends to it.
     */
    private ArrayList<Zhifuxiangqing_zijinBean.ResultlistBean> list;
    private ZijinzhichuxiangqingAdapter adapter;
    /**
     * True while the organization panel is open; textView5 toggles it and picking an organization
     * clears it.
     */
    private boolean jigouFlag = false;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_zijinzhichumingxi);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("支出明细");
        // Each RecyclerView gets its own LayoutManager because one manager instance cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewJigou.setLayoutManager(linearLayoutManager2);
        recyclerViewJigou.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager2.getOrientation()));


    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        textView5.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        // The organization request is asynchronous; each of its outcomes (success, server error,
        // exception, network failure) ends by loading page 1 of the details.
        showData_quyu();
        // Read after the organization request is started; showData reads the field when it builds
        // its parameters, so it sends whatever date is set at that moment.
        choosedate = getIntent().getStringExtra("choosedate");
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_index = 1;
                showData(false);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 is shown, the next scroll to the bottom sends page_index 2
                // and appends the result.
                page_index += 1;
                showData(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // The first tap (jigouFlag false) shows the panel and sets the flag; the next tap
            // hides it and clears the flag.
            case R.id.textView5:
                if(!jigouFlag){
                    progress1.setVisibility(View.VISIBLE);
                }else {
                    progress1.setVisibility(View.GONE);
                }
                jigouFlag = !jigouFlag;
                break;
        }
    }


    /**
     * 拿到支付机构数据
     */
    public void showData_quyu() {
        // The organization endpoint is posted with no parameters; the response carries a code plus
        // a result list of Description and DescriptionCode pairs.
        progress1.showLoading();
        OkHttpUtils.post().url("https://erp.example/FinanceApp.asmx/GetCashDescriptionCodeApp").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("支付机构信息获取失败");
                progress1.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData_quyu();
                    }
                });
                page_index = 1;
                showData(false);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("支付机构信息"+response);

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Only code "200" is treated as success; any other code takes the else branch
                    // below.
                    if ("200".equals(jsonObject.getString("code"))) {
                        // The whole response is parsed here, unlike showData, which parses only
                        // its "result" member.
                        zhifujigou = QLParser.parse(response, Zhifujigou.class);
                        // Descriptions are added in the same order as result, so adapter position
                        // i maps back to result.get(i).
                        final ArrayList<String> descriptionList = new ArrayList<>();
                        for (int i = 0; i < zhifujigou.result.size(); i++) {
                            descriptionList.add(zhifujigou.result.get(i).Description);
                        }
                        StringAdapter stringAdapter = new StringAdapter(ZijinzhichumingxiActivity.this, descriptionList);
                        recyclerViewJigou.setAdapter(stringAdapter);
                        // Preselects the first organization; an empty result makes get(0) throw,
                        // which lands in the catch block below.
                        textView5.setText(zhifujigou.result.get(0).Description);
                        description_code = zhifujigou.result.get(0).DescriptionCode;
                        page_index = 1;
                        showData(false);

                        // Picking an entry switches the filter code, closes the panel, clears
                        // jigouFlag so the next tap on textView5 reopens it, and reloads page 1.
                        stringAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                description_code = zhifujigou.result.get(position).DescriptionCode;
                                textView5.setText(zhifujigou.result.get(position).Description);
                                progress1.setVisibility(View.GONE);
                                jigouFlag = false;
                                page_index = 1;
                                showData(false);
                            }
                        });

                        progress1.showContent();
                    } else {
                        // A non-200 code shows the no-data state on the panel, but the detail list
                        // is still loaded with the current description_code.
                        progress1.showError2(ContextCompat.getDrawable(ZijinzhichumingxiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        page_index = 1;
                        showData(false);
                    }
                } catch (Exception e) {
                    // JSON or parsing failures, including an empty organization result, are
                    // handled like a network error: retry button plus a page-1 detail load.
                    e.printStackTrace();
                    progress1.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showData_quyu();
                        }
                    });
                    page_index = 1;
                    showData(false);
                }

            }
        });


    }

    /**
     * isLoadMore selects between appending the response to list (true) and replacing list and
     * adapter (false); callers set page_index before calling.
     */
    public void showData(final boolean isLoadMore) {

        // Posts payment_date, description_code and page_index; pageSize is only used locally to
        // detect the last page.
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erp.example/FinanceApp.asmx/GetPaymentDetailNewApp")
                .addParams("payment_date", choosedate)
                .addParams("description_code", description_code)
                .addParams("page_index", String.valueOf(page_index))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("支出明细信息获取失败");
                // Retry from the error view always restarts at page 1, whichever page failed.
                progressActivity.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page_index = 1;
                        showData(false);
                    }
                });
                // Stops both the refresh and load-more indicators before the paging state is
                // changed.
                lvSet();
                // A failed load-more keeps the rows already shown and disables further paging; a
                // failed fresh load keeps existing rows too and only creates an empty adapter when
                // none exists yet.
                if (isLoadMore) {
                    recyclerView.setLoadingMoreEnabled(false);
                    recyclerView.noMoreLoading(1);
                } else {
                    if (list == null) {
                        list = new ArrayList<>();
                        adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiActivity.this, list);
                        recyclerView.setAdapter(adapter);
                    }
                    recyclerView.noMoreLoading(1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("支出明细信息"+response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        // Only the "result" member is parsed into the bean, which carries
                        // resultlist, sum_amount and page_max.
                        zhifuxiangqing_zijinBean = QLParser.parse(jsonObject.getString("result"), Zhifuxiangqing_zijinBean.class);
                        LogUtils.d("支出明细信息表"+zhifuxiangqing_zijinBean.resultlist);
                        // Makes sure the append branch has a list to add to.
                        if (list == null){
                            list = new ArrayList<>();
                        }
                        jine.setText(zhifuxiangqing_zijinBean.sum_amount);
                        if (!isLoadMore) {
                            // A fresh load replaces list with the parsed page and sets a new
                            // adapter, so rows from the previous filter or date are dropped.
                            list = (ArrayList<Zhifuxiangqing_zijinBean.ResultlistBean>) zhifuxiangqing_zijinBean.resultlist;
                            adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiActivity.this, list);
                            recyclerView.setAdapter(adapter);
                            lvSet();
                            SumPage = list.size();
                            int size = list == null ? 0 : list.size();
                            // Example: 13 rows is below 20, so paging stops; 20 rows with page_max
                            // "20" also stops; 20 rows with page_max "45" keeps load-more on.
                            if (size < pageSize) {
                                recyclerView.setLoadingMoreEnabled(false);
                                recyclerView.noMoreLoading(0);
                            } else if (zhifuxiangqing_zijinBean.page_max.equals(String.valueOf(SumPage))) {
                                recyclerView.setLoadingMoreEnabled(false);
                                recyclerView.noMoreLoading(0);
                            } else {
                                recyclerView.setLoadingMore();
                            }
                        } else {
                            // Appended rows accumulate in the same list the adapter holds, so
                            // SumPage becomes the total shown so far.
                            list.addAll(zhifuxiangqing_zijinBean.resultlist);
                            lvSet();
                            SumPage = list.size();
                            int size = zhifuxiangqing_zijinBean.resultlist == null ? 0 : zhifuxiangqing_zijinBean.resultlist.size();
                            // Here size counts only the new page. Example: pages of 20 and 20 give
                            // SumPage 40, and page_max "40" stops paging; a new page of 7 stops it
                            // by the size check. All three branches call noMoreLoading(0); only
                            // the last leaves load-more enabled.
                            if (size < pageSize) {
                                recyclerView.setLoadingMoreEnabled(false);
                                recyclerView.noMoreLoading(0);
                            } else if (zhifuxiangqing_zijinBean.page_max.equals(String.valueOf(SumPage))) {
                                recyclerView.setLoadingMoreEnabled(false);
                                recyclerView.noMoreLoading(0);
                            } else {
                                recyclerView.noMoreLoading(0);
                            }
                            // The adapter is reused in the append branch, so it must be told the
                            // backing list grew.
                            adapter.notifyDataSetChanged();
                        }
                        // Registered again after each success on whichever adapter is current; it
                        // reads the list field at click time, so appended rows are reachable.
                        adapter.setOnItemClickLitener(new ZijinzhichuxiangqingAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Rows are read at index position-1, so the position passed by the
                                // adapter is one more than the list index.
                                LogUtils.d("11111111 == "+list.get(position-1).payment_type.toString());
                                // apply_type picks the detail screen. Every branch passes
                                // payment_id as ApplyId, payment_name as title_name and title_type
                                // 1; an unmatched type does nothing.
                                if("1".equals(list.get(position-1).apply_type)) {//出差
                                    Intent intent = new Intent(ZijinzhichumingxiActivity.this, MyBusinessApplyDetailActivity.class);
                                    intent.putExtra("ApplyId", list.get(position-1).payment_id);
                                    intent.putExtra("title_type", 1);
                                    intent.putExtra("title_name", list.get(position-1).payment_name);
                                    LogUtils.d("result-出差详情点击position = " + list.get(position-1).payment_id);
                                    startActivity(intent);
                                }else if("2".equals(list.get(position-1).apply_type)){//请假
                                    Intent intent1 = new Intent(ZijinzhichumingxiActivity.this, MyLeaveApplyDetailActivity.class);
                                    intent1.putExtra("ApplyId",list.get(position-1).payment_id);
                                    intent1.putExtra("tag_ok", "1");
                                    intent1.putExtra("title_type", 1);
                                    intent1.putExtra("title_name", list.get(position-1).payment_name);
                                    LogUtils.d("result-请假详情点击2 ");
                                    LogUtils.d("result-请假详情点击position = " +list.get(position-1).payment_id);
                                    startActivity(intent1);
                                }else if("3".equals(list.get(position-1).apply_type)){//报销
                                    // The approval screens for types 3, 5, 6, 7 and 8 share the
                                    // same extras: tag_ok "1", an empty flow_id and flag "apply".
                                    Intent intent2 = new Intent(ZijinzhichumingxiActivity.this, BaoxiaoApproval.class);
                                    intent2.putExtra("ApplyId", list.get(position-1).payment_id);
                                    intent2.putExtra("tag_ok", "1");
                                    intent2.putExtra("flow_id", "");
                                    intent2.putExtra("flag", "apply");
                                    intent2.putExtra("title_type", 1);
                                    intent2.putExtra("title_name", list.get(position-1).payment_name);
                                    LogUtils.d("result-报销详情点击position = " + list.get(position-1).payment_id);
                                    startActivity(intent2);
                                }else if("5".equals(list.get(position-1).apply_type)){//市场基金报销
                                    Intent intent5 = new Intent(ZijinzhichumingxiActivity.this, ShichangjijinBaoxiaoApproval.class);
                                    intent5.putExtra("ApplyId", list.get(position-1).payment_id);
                                    intent5.putExtra("tag_ok", "1");
                                    intent5.putExtra("flow_id", "");
                                    intent5.putExtra("flag", "apply");
                                    intent5.putExtra("title_type", 1);
                                    intent5.putExtra("title_name", list.get(position-1).payment_name);
                                    LogUtils.d("result-市场基金报销详情点击position = " + list.get(position-1).payment_id);
                                    startActivity(intent5);
                                }else if("6".equals(list.get(position-1).apply_type)){//证件印鉴
                                    Intent intent6 = new Intent(ZijinzhichumingxiActivity.this, ZhengjianApproval.class);
                                    intent6.putExtra("ApplyId", list.get(position-1).payment_id);
                                    intent6.putExtra("tag_ok", "1");
                                    intent6.putExtra("flow_id", "");
                                    intent6.putExtra("flag", "apply");
                                    intent6.putExtra("title_type", 1);
                                    intent6.putExtra("title_name", list.get(position-1).payment_name);
                                    LogUtils.d("result-证件印鉴详情点击position = " + list.get(position-1).payment_id);
                                    startActivity(intent6);
                                }else if("7".equals(list.get(position-1).apply_type)){//预付款申请
                                    Intent intent7 = new Intent(ZijinzhichumingxiActivity.this, YufukuanApproval.class);
                                    intent7.putExtra("ApplyId", list.get(position-1).payment_id);
                                    intent7.putExtra("tag_ok", "1");
                                    intent7.putExtra("flow_id", "");
                                    intent7.putExtra("flag", "apply");
                                    intent7.putExtra("title_type", 1);
                                    intent7.putExtra("title_name", list.get(position-1).payment_name);
                                    LogUtils.d("result-预付款申请详情点击position = " + list.get(position-1).payment_id);
                                    startActivity(intent7);
                                }else if("8".equals(list.get(position-1).apply_type)){// 盖章申请
                                    Intent intent8 = new Intent(ZijinzhichumingxiActivity.this, GaizhangApply.class);
                                    intent8.putExtra("ApplyId", list.get(position-1).payment_id);
                                    intent8.putExtra("tag_ok", "1");
                                    intent8.putExtra("flow_id", "");
                                    intent8.putExtra("flag", "apply");
                                    intent8.putExtra("title_type", 1);
                                    intent8.putExtra("title_name", list.get(position-1).payment_name);
                                    LogUtils.d("result-盖章审核详情点击position = " + list.get(position-1).payment_id);
                                    startActivity(intent8);
                                }else if("4".equals(list.get(position-1).apply_type)){
                                    Intent intent9 = new Intent(ZijinzhichumingxiActivity.this, Approval_BusinessDetailActivity1.class);
                                    intent9.putExtra("ApplyId", list.get(position-1).payment_id);
                                    intent9.putExtra("tag_ok", "1");
                                    intent9.putExtra("flow_id", "");
                                    intent9.putExtra("title_type", 1);
                                    intent9.putExtra("title_name", list.get(position-1).payment_name);
                                    startActivity(intent9);
                                }
                            }
                        });
                        progressActivity.showContent();
                    } else if ("201".equals(jsonObject.getString("code"))) {
                        jine.setText("0");
                        lvSet();
                        // A load-more that gets "201" keeps the rows already shown and stops
                        // paging.
                        if (isLoadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(0);
                        } else {
                            list = new ArrayList<>();
                            adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiActivity.this, list);
                            recyclerView.setAdapter(adapter);
                            recyclerView.noMoreLoading(0);
                        }
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinzhichumingxiActivity.this, R.mipmap.icon_150), "暂无动态信息!!", "暂无动态信息!!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry from the no-data view restarts at page 1.
                                page_index = 1;
                                showData(false);
                            }
                        });
                    }else {
                        // Any other code keeps the current rows, creates an adapter only if none
                        // exists, and passes 2 to noMoreLoading instead of 0.
                        lvSet();
                        if(isLoadMore){
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(2);
                        }else {
                            if (list==null){
                                list = new ArrayList<>();
                                adapter = new ZijinzhichuxiangqingAdapter(ZijinzhichumingxiActivity.this, list);
                                recyclerView.setAdapter(adapter);
                            }
                            recyclerView.noMoreLoading(2);
                        }
                        progressActivity.showError2(ContextCompat.getDrawable(ZijinzhichumingxiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing failures show the network error view; its retry restarts at page 1.
                    progressActivity.showError(ContextCompat.getDrawable(ZijinzhichumingxiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
     * Ends both XRecyclerView indicators, so whichever of refresh or load-more started the request
     * stops spinning; the error path and each response branch call it.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
