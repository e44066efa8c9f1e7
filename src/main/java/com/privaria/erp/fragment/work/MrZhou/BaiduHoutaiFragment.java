/*
 * A fragment showing one day's cash report for a chosen account date, plus a list of transfer
 * exceptions. Both come from web-service POSTs. initData reads the date from the fragment
 * arguments and starts both requests at once; each branch tab sets branch_data and starts them
 * again. The two requests share the choosedate and branch_data fields. Each callback drops its
 * response if the branch changed while the request was in flight, so a slow older reply cannot
 * overwrite a newer selection. Tapping an exception row opens huankuanyichangActivity with the
 * date, branch and order id.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.huankuanyichangActivity;
import com.privaria.erp.adapter.work.Mrzhou.HouTaiZhuanKuanYiChangAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.MrZhou.BaiduHoutaiBean;
import com.privaria.erp.bean.work.MrZhou.BaiduZhuankuanYichangBean;
import com.privaria.erp.utils.FullyLinearLayoutManager1;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.ToolUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class BaiduHoutaiFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ssrmb)
    TextView rootSsrmb;
    @BindView(R.id.root_ssbdb)
    TextView rootSsbdb;
    @BindView(R.id.cash_initialBalance)
    TextView cashInitialBalance;
    @BindView(R.id.cash_EndingBalance)
    TextView cashEndingBalance;
    @BindView(R.id.cash_income)
    TextView cashIncome;
    @BindView(R.id.cash_PlusRMB)
    TextView cashPlusRMB;
    @BindView(R.id.cash_PlusBDB)
    TextView cashPlusBDB;
    @BindView(R.id.cash_tkrmb)
    TextView cashTkrmb;
    @BindView(R.id.cash_tkbdb)
    TextView cashTkbdb;
    @BindView(R.id.cash_otherrmb)
    TextView cashOtherrmb;
    @BindView(R.id.cash_otherbdb)
    TextView cashOtherbdb;
    @BindView(R.id.cash_ssrmb)
    TextView cashSsrmb;
    @BindView(R.id.cash_ssbdb)
    TextView cashSsbdb;
    @BindView(R.id.cash_Htsjzk)
    TextView cashHtsjzk;
    @BindView(R.id.Cash_OutMoney)
    TextView CashOutMoney;
    @BindView(R.id.cash_newcommonmoney)
    TextView cashNewcommonmoney;
    @BindView(R.id.cash_newhdmoney)
    TextView cashNewhdmoney;
    @BindView(R.id.cash_newtsmoney)
    TextView cashNewtsmoney;
    @BindView(R.id.cash_renewcommonmoney)
    TextView cashRenewcommonmoney;
    @BindView(R.id.cash_renewhdmoney)
    TextView cashRenewhdmoney;
    @BindView(R.id.cash_renewtsmoney)
    TextView cashRenewtsmoney;
    @BindView(R.id.cash_vcommonmoney)
    TextView cashVcommonmoney;
    @BindView(R.id.cash_vhdmoney)
    TextView cashVhdmoney;
    @BindView(R.id.cash_vtsmoney)
    TextView cashVtsmoney;
    @BindView(R.id.cash_qdcommonm)
    TextView cashQdcommonm;
    @BindView(R.id.cash_qdhdmoney)
    TextView cashQdhdmoney;
    @BindView(R.id.cash_qdtsmoney)
    TextView cashQdtsmoney;
    @BindView(R.id.cash_sumcommonmoney)
    TextView cashSumcommonmoney;
    @BindView(R.id.cash_sumhdmoney)
    TextView cashSumhdmoney;
    @BindView(R.id.cash_sumtsmoney)
    TextView cashSumtsmoney;
    @BindView(R.id.cash_Yzwz)
    TextView cashYzwz;
    @BindView(R.id.cash_fkrmb)
    TextView cashFkrmb;
    @BindView(R.id.cash_fkbdb)
    TextView cashFkbdb;
    @BindView(R.id.cash_qdsjzk)
    TextView cashQdsjzk;
    @BindView(R.id.cash_Qdsjsk)
    TextView cashQdsjsk;
    @BindView(R.id.cash_Fkl)
    TextView cashFkl;
    @BindView(R.id.cash_KFSFInitialBalance)
    TextView cashKFSFInitialBalance;
    @BindView(R.id.cash_KFSFBalance)
    TextView cashKFSFBalance;
    @BindView(R.id.cash_KFSFTKMoney)
    TextView cashKFSFTKMoney;
    @BindView(R.id.cash_KFSFOrderMoney)
    TextView cashKFSFOrderMoney;
    @BindView(R.id.cash_Kfsfzzk)
    TextView cashKfsfzzk;
    /**
     * Not annotated, so ButterKnife never sets it; initView looks it up by id instead.
     */
    ProgressActivity progress;
    @BindView(R.id.jinan_tv)
    TextView jinanTv;
    @BindView(R.id.zibo_tv)
    TextView ziboTv;
    @BindView(R.id.hulianwang_tv)
    TextView hulianwangTv;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.baidubi)
    RelativeLayout baidubi;
    /**
     * Rows of the most recent successful exception response. The item click listener reads this
     * field by adapter position, so it must stay in step with the adapter currently attached.
     */
    private ArrayList<BaiduZhuankuanYichangBean.ResultBean> list;

    /**
     * This initial value is replaced in initData by the "chooseTime" argument before any request
     * is sent.
     */
    private String choosedate="2016-10-20";
    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the returned view carries no layout params from a
        // container.
        View view = inflater.inflate(R.layout.frg_baidu, null);
        ButterKnife.bind(this, view);
        // Resolved by findViewById rather than an annotation; it stays null if the layout has no
        // view with this id.
        progress = (ProgressActivity) view.findViewById(R.id.progress);
        FullyLinearLayoutManager1 linearLayoutManager = new FullyLinearLayoutManager1(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Stops the recycler view from taking focus.
        recyclerView.setFocusable(false);
        return view;
    }
    /**
     * Branch filter sent with both requests. The empty string belongs to the all tab, and "01",
     * "05" and "62" come from the other three tabs. Both callbacks compare it with their own
     * snapshot to detect a stale reply.
     */
    private String branch_data="";
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment itself is registered as the listener for the four tabs; processClick
        // switches on their ids.
        jinanTv.setOnClickListener(this);
        ziboTv.setOnClickListener(this);
        all_tv.setOnClickListener(this);
        hulianwangTv.setOnClickListener(this);
        // getArguments() must be non-null here, or this line throws before any request is made.
        choosedate=getArguments().getString("chooseTime");
        // The two requests run independently. Only getDataCache shows the loading indicator, so
        // the exception list can arrive before or after the report.
        getDataCache();
        getYichang();
    }

    @Override
    protected void processClick(View view) {
        // Each case highlights the tapped tab (corners_bg1, white text), resets the other three
        // (corners_bg2, black text), stores its branch code and reloads both requests. For
        // example, tapping zibo_tv sets "05" and sends "05" as branch_data.
        switch (view.getId()){
            case R.id.jinan_tv:
                branch_data="01";
                all_tv.setBackgroundResource(R.drawable.corners_bg2);
                all_tv.setTextColor(Color.BLACK);
                jinanTv.setBackgroundResource(R.drawable.corners_bg1);
                jinanTv.setTextColor(Color.WHITE);
                ziboTv.setBackgroundResource(R.drawable.corners_bg2);
                ziboTv.setTextColor(Color.BLACK);
                hulianwangTv.setBackgroundResource(R.drawable.corners_bg2);
                hulianwangTv.setTextColor(Color.BLACK);
                getDataCache();
                getYichang();
                break;
            case R.id.zibo_tv:
                branch_data="05";
                all_tv.setBackgroundResource(R.drawable.corners_bg2);
                all_tv.setTextColor(Color.BLACK);
                jinanTv.setBackgroundResource(R.drawable.corners_bg2);
                jinanTv.setTextColor(Color.BLACK);
                ziboTv.setBackgroundResource(R.drawable.corners_bg1);
                ziboTv.setTextColor(Color.WHITE);
                hulianwangTv.setBackgroundResource(R.drawable.corners_bg2);
                hulianwangTv.setTextColor(Color.BLACK);
                getDataCache();
                getYichang();
                break;
            case R.id.hulianwang_tv:
                branch_data="62";
                all_tv.setBackgroundResource(R.drawable.corners_bg2);
                all_tv.setTextColor(Color.BLACK);
                jinanTv.setBackgroundResource(R.drawable.corners_bg2);
                jinanTv.setTextColor(Color.BLACK);
                ziboTv.setBackgroundResource(R.drawable.corners_bg2);
                ziboTv.setTextColor(Color.BLACK);
                hulianwangTv.setBackgroundResource(R.drawable.corners_bg1);
                hulianwangTv.setTextColor(Color.WHITE);
                getDataCache();
                getYichang();
                break;
            case R.id.all_tv:
                branch_data="";
                all_tv.setBackgroundResource(R.drawable.corners_bg1);
                all_tv.setTextColor(Color.WHITE);
                jinanTv.setBackgroundResource(R.drawable.corners_bg2);
                jinanTv.setTextColor(Color.BLACK);
                ziboTv.setBackgroundResource(R.drawable.corners_bg2);
                ziboTv.setTextColor(Color.BLACK);
                hulianwangTv.setBackgroundResource(R.drawable.corners_bg2);
                hulianwangTv.setTextColor(Color.BLACK);
                getDataCache();
                getYichang();
                break;
        }

    }

    /**
     * Last successfully parsed report; overwritten on every 200 response.
     */
    private BaiduHoutaiBean baiduHoutaiBean;

    /**
     * Shows the loading indicator, posts the date and branch, and on a 200 reply copies every
     * report field into its TextView. The finally block below is the only place the success path
     * hides the indicator again.
     */
    private void getDataCache() {
        showLoading();
        // The branch is captured when the request starts. If the user taps jinan ("01") and then
        // zibo ("05") before the first reply arrives, that reply carries "01" while branch_data is
        // "05", so it is dropped.
        final String reqBranch = branch_data;
        OkHttpUtils
                .post()
                .url("https://erp.example/DepartmentApp.asmx/GetBDCashDailyData")
                .addParams("account_date", choosedate)
                .addParams("branch_data", branch_data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The loading indicator is hidden here because the finally block in
                        // onResponse never runs for a failed call.
                        showToast("获取百度后台报表失败");
                        LogUtils.d("获取百度后台报表失败");
                        cancleLoading();
                    }
                
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取百度后台报表"+response);
                        // This return comes before the try, so it skips the finally block. A stale
                        // reply therefore leaves the indicator to the newer request's own
                        // callback.
                        if (!reqBranch.equals(branch_data)) return;
try{
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only the string "200" counts as success. Any other code shows the
                            // server's msg text and leaves the previous figures on screen.
                            if ("200".equals(code)) {
                                baiduHoutaiBean = QLParser.parse(response, BaiduHoutaiBean.class);
                                LogUtils.d("百度后台报表" + baiduHoutaiBean.result.cash_cashdate);
                                BaiduHoutaiBean.ResultBean bean = baiduHoutaiBean.result;
                                cashInitialBalance.setText(ToolUtil.getMoney(bean.cash_initialBalance));
                                cashEndingBalance.setText(ToolUtil.getMoney(bean.cash_EndingBalance));
                                cashIncome.setText(ToolUtil.getMoney(bean.cash_income));
                                cashPlusRMB.setText(ToolUtil.getMoney(bean.cash_PlusRMB));
                                cashPlusBDB.setText(ToolUtil.getMoney(bean.cash_PlusBDB));
                                cashTkrmb.setText(ToolUtil.getMoney(bean.cash_tkrmb));
                                cashTkbdb.setText(ToolUtil.getMoney(bean.cash_tkbdb));
                                cashOtherrmb.setText(ToolUtil.getMoney(bean.cash_otherrmb));
                                cashOtherbdb.setText(ToolUtil.getMoney(bean.cash_otherbdb));
                                cashSsrmb.setText(ToolUtil.getMoney(bean.cash_ssrmb));
                                cashSsbdb.setText(ToolUtil.getMoney(bean.cash_ssbdb));
                                cashHtsjzk.setText(ToolUtil.getMoney(bean.cash_Htsjzk));
                                CashOutMoney.setText(ToolUtil.getMoney(bean.cash_OutMoney));
                                // These two header fields take the YS values, not cash_ssrmb or
                                // cash_ssbdb, which fill the cashSsrmb and cashSsbdb rows above.
                                rootSsrmb.setText(ToolUtil.getMoney(bean.cash_YSRMB));
                                rootSsbdb.setText(ToolUtil.getMoney(bean.cash_YSBDB));
                                cashNewcommonmoney.setText(ToolUtil.getMoney(bean.cash_newcommonmoney));
                                cashNewhdmoney.setText(ToolUtil.getMoney(bean.cash_newhdmoney));
                                // The ts columns skip getMoney. Empty or zero shows "-", anything
                                // else shows the raw string. For example, "0.00" parses to 0.0 and
                                // shows "-", while "12.5" shows as "12.5". A non-numeric value
                                // throws NumberFormatException, which goes to the catch.
                                if (TextUtils.isEmpty(bean.cash_newtsmoney) || Double.valueOf(bean.cash_newtsmoney) == 0) {
                                    cashNewtsmoney.setText("-");
                                } else {
                                    cashNewtsmoney.setText(bean.cash_newtsmoney);
                                }
                                cashRenewcommonmoney.setText(ToolUtil.getMoney(bean.cash_renewcommonmoney));
                                cashRenewhdmoney.setText(ToolUtil.getMoney(bean.cash_renewhdmoney));
                                // Same empty-or-zero rule as cash_newtsmoney, applied to the renew
                                // row.
                                if (TextUtils.isEmpty(bean.cash_renewtsmoney) || Double.valueOf(bean.cash_renewtsmoney) == 0) {
                                    cashRenewtsmoney.setText("-");
                                } else {
                                    cashRenewtsmoney.setText(bean.cash_renewtsmoney);
                                }
                                cashVcommonmoney.setText(ToolUtil.getMoney(bean.cash_vcommonmoney));
                                cashVhdmoney.setText(ToolUtil.getMoney(bean.cash_vhdmoney));
                                // Same empty-or-zero rule, applied to the v row.
                                if (TextUtils.isEmpty(bean.cash_vtsmoney) || Double.valueOf(bean.cash_vtsmoney) == 0) {
                                    cashVtsmoney.setText("-");
                                } else {
                                    cashVtsmoney.setText(bean.cash_vtsmoney);
                                }
                                cashQdcommonm.setText(ToolUtil.getMoney(bean.cash_qdcommonmoney));
                                cashQdhdmoney.setText(ToolUtil.getMoney(bean.cash_qdhdmoney));
                                // Same empty-or-zero rule, applied to the qd row.
                                if (TextUtils.isEmpty(bean.cash_qdtsmoney) || Double.valueOf(bean.cash_qdtsmoney) == 0) {
                                    cashQdtsmoney.setText("-");
                                } else {
                                    cashQdtsmoney.setText(bean.cash_qdtsmoney);
                                }
                                cashSumcommonmoney.setText(ToolUtil.getMoney(bean.cash_sumcommonmoney));
                                cashSumhdmoney.setText(ToolUtil.getMoney(bean.cash_sumhdmoney));
                                // Same empty-or-zero rule, applied to the sum row.
                                if (TextUtils.isEmpty(bean.cash_sumtsmoney) || Double.valueOf(bean.cash_sumtsmoney) == 0) {
                                    cashSumtsmoney.setText("-");
                                } else {
                                    cashSumtsmoney.setText(bean.cash_sumtsmoney);
                                }
                                cashYzwz.setText(ToolUtil.getMoney(bean.cash_Yzwz));
                                cashFkrmb.setText(ToolUtil.getMoney(bean.cash_fkrmb));
                                cashFkbdb.setText(ToolUtil.getMoney(bean.cash_fkbdb));
                                cashQdsjzk.setText(ToolUtil.getMoney(bean.cash_qdsjzk));
                                cashQdsjsk.setText(ToolUtil.getMoney(bean.cash_Qdsjsk));
                                cashFkl.setText(ToolUtil.getMoney(bean.cash_Fkl));
                                cashKFSFInitialBalance.setText(ToolUtil.getMoney(bean.cash_KFSFInitialBalance));
                                cashKFSFBalance.setText(ToolUtil.getMoney(bean.cash_KFSFBalance));
                                cashKFSFTKMoney.setText(ToolUtil.getMoney(bean.cash_KFSFTKMoney));
                                cashKFSFOrderMoney.setText(ToolUtil.getMoney(bean.cash_KFSFOrderMoney));
                                cashKfsfzzk.setText(ToolUtil.getMoney(bean.cash_Kfsfzzk));
                            }else {
                                // A reply without a "msg" key throws here and ends in the catch
                                // block below, so no toast appears.
                                showToast(jsonObject.getString("msg"));
                            }

}catch (Exception e){
// A parse failure or a missing key partway through leaves the fields already set showing new
// values and the rest showing old ones. No message is shown to the user.
e.printStackTrace();
}finally {
                            // Runs after success, after a non-200 code and after any exception, so
                            // the indicator is always hidden once a current reply is handled.
                            cancleLoading();
}
                    }
                });
    }

    /**
     * Empty; all loading is triggered from initData and the tab clicks.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private BaiduZhuankuanYichangBean baiduZhuankuanYichangBean;
    /**
     * Fetches the exception rows for the same date and branch and attaches a fresh adapter. Unlike
     * getDataCache, it never shows or hides the loading indicator.
     */
    private void getYichang() {
        // Same stale-reply guard as getDataCache: the branch is captured now and compared when the
        // reply arrives.
        final String reqBranch = branch_data;
        OkHttpUtils.post().url("https://erp.example/DepartmentApp.asmx/GetBDCashDailyYCData")
                .addParams("account_date", choosedate)
                .addParams("branch_data", branch_data)
                .addParams("order_id", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed call only shows a toast; the previously attached adapter and list stay
                // in place.
                showToast("获取后台转款异常失败");
                LogUtils.d("获取后台转款异常失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取后台转款异常" + response);
                // A dropped stale reply leaves the list and adapter from the last accepted
                // response.
                if (!reqBranch.equals(branch_data)) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        baiduZhuankuanYichangBean = QLParser.parse(response, BaiduZhuankuanYichangBean.class);
                        LogUtils.d("后台转款异常" + baiduZhuankuanYichangBean.result.size());

                        // The cast succeeds only if the parser returns an ArrayList. Any other
                        // List type throws ClassCastException, which the catch turns into an empty
                        // recycler.
                        list = (ArrayList<BaiduZhuankuanYichangBean.ResultBean>) baiduZhuankuanYichangBean.result;
                        // A new adapter is built on every accepted response instead of updating
                        // the old one.
                        HouTaiZhuanKuanYiChangAdapter houTaiZhuanKuanYiChangAdapter = new HouTaiZhuanKuanYiChangAdapter(getActivity(), list);
                        recyclerView.setAdapter(houTaiZhuanKuanYiChangAdapter);
                        houTaiZhuanKuanYiChangAdapter.setOnItemClickListener(new HouTaiZhuanKuanYiChangAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // choosedate and branch_data are read when the row is tapped, not
                                // when the list loaded. list is the field, so the position indexes
                                // whatever list was stored last.
                                Intent intent=new Intent(getActivity(), huankuanyichangActivity.class);
                                intent.putExtra("choosedate",choosedate);
                                intent.putExtra("branch_data",branch_data);
                                intent.putExtra("orderId",list.get(position).OrderID);
                                // The log prints the row's SFID, while the intent above carries
                                // its OrderID.
                                LogUtils.d("异常条转="+list.get(position).SFID);
                                startActivity(intent);
                            }
                        });
                    }else {
                        // A non-200 reply keeps the previous adapter, so rows from an earlier
                        // branch or date stay visible.
                        showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Detaching the adapter clears rows left over from an earlier response once
                    // parsing fails.
                    recyclerView.setAdapter(null);
                    showToast("获取后台转款异常失败");
                }
            }
        });


    }


    /**
     * Binds the views again, this time against the view returned by the base class; the bindings
     * then refer to that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Observer callback required by the base type; notifications are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
