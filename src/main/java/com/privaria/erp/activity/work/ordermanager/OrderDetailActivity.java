/*
 * Shows one order's summary for the order id passed in the starting Intent and links to three
 * further screens for the same order. initView sets the layout, binds views, writes the fixed row
 * labels and hides the fourth row pair. initData wires the click handlers and starts the network
 * load in showData. The showData callback either fills the header, six value fields and the list
 * adapter, or puts an error screen on the progress view with a retry or close action. processClick
 * forwards order_id to each child screen, so it must be read in initView before any click.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.DingdanListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.Order.OrderInfo;
import com.privaria.erp.bean.work.Order.Orderlist;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.orderName)
    TextView orderName;
    @BindView(R.id.orderState)
    TextView orderState;
    @BindView(R.id.details)
    TextView details;//订单详情
    @BindView(R.id.bill)
    TextView bill;//订单费用
    @BindView(R.id.qitacailiao)
    TextView qitacailiao;//其他材料
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.left1)
    TextView left1;
    @BindView(R.id.left1tv)
    TextView left1tv;
    @BindView(R.id.left2)
    TextView left2;
    @BindView(R.id.left2tv)
    TextView left2tv;
    @BindView(R.id.left3)
    TextView left3;
    @BindView(R.id.left3tv)
    TextView left3tv;
    @BindView(R.id.left4)
    TextView left4;
    @BindView(R.id.left4tv)
    TextView left4tv;
    @BindView(R.id.right1)
    TextView right1;
    @BindView(R.id.right1tv)
    TextView right1tv;
    @BindView(R.id.right2)
    TextView right2;
    @BindView(R.id.right2tv)
    TextView right2tv;
    @BindView(R.id.right3)
    TextView right3;
    @BindView(R.id.right3tv)
    TextView right3tv;
    @BindView(R.id.right4)
    TextView right4;
    @BindView(R.id.right4tv)
    TextView right4tv;
    private String order_id;
    private DingdanListAdapter mListAdapter;
    private ArrayList<Orderlist> list;
    private String state = "2";
    private ProgressActivity progressActivity;


    @Override
    protected void initView() {
        // setContentView has to run before ButterKnife.bind, since binding searches the window's
        // views and throws if the layout with these ids is not yet in place.
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的订单详情");
        // The value is null when the extra is absent, and nothing here checks it before it goes
        // into the request and each child Intent.
        order_id = getIntent().getStringExtra("order_id");
        left1.setText("订单号");
        left2.setText("下单人");
        left3.setText("应收款");
        right1.setText("产品名称");
        right2.setText("签单限期");
        right3.setText("提单日期");
        // The progress view is looked up by hand rather than bound, and initData and every
        // callback branch use it without a null check, so activity_orderdetail must contain the
        // progress id.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        // Only three label/value row pairs are used; the fourth pair on each side is set to GONE
        // so it takes no space.
        left4.setVisibility(View.GONE);
        left4tv.setVisibility(View.GONE);
        right4.setVisibility(View.GONE);
        right4tv.setVisibility(View.GONE);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        bill.setOnClickListener(this);
        qitacailiao.setOnClickListener(this);
        details.setOnClickListener(this);
        // Loading is shown before the request, and the screen stays in that state until a callback
        // branch calls showContent or showError.
        progressActivity.showLoading();
        showData();

    }

    @Override
    protected void processClick(View v) {
        // Ids not listed here fall through with no action; each child screen gets the same
        // order_id extra, and the bill screen also gets flag "1".
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bill://订单费用
                Intent bill = new Intent(this, OrderBill.class);
                bill.putExtra("order_id", order_id);
                bill.putExtra("flag", "1");
                startActivity(bill);
                break;
            case R.id.details://更多详情
                startActivity(new Intent(this, OrderDetail_all.class).putExtra("order_id", order_id));
                break;
            case R.id.qitacailiao://其他材料
                Intent qita = new Intent(this, OrderQita.class);
                qita.putExtra("order_id", order_id);
                startActivity(qita);
                break;
        }
    }

    /**
     * Each call sends a fresh POST with order_type "1". The retry buttons call this method again,
     * so each tap issues one more request.
     */
    private void showData() {
        OkHttpUtils
                .post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderDetailAll")
                .addParams("order_id", order_id)
                .addParams("order_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取我的订单详细失败");
                        // On a network failure the retry button re-runs showData, and the screen
                        // stays on the error view until a later response succeeds.
                        progressActivity.showError(ContextCompat.getDrawable(OrderDetailActivity.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取我的订单" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The code is compared as the string "200". A missing code key makes
                            // getString throw, which lands in the catch below rather than the else
                            // branch.
                            if ("200".equals(jsonObject.getString("code"))) {
                                // The body is parsed twice: once as a JSONObject to check the
                                // code, then by QLParser into OrderInfo for the displayed fields.
                                OrderInfo info = QLParser.parse(response, OrderInfo.class);
                                orderName.setText(info.result.company_name);
                                orderState.setText(info.result.company_status);
                                left1tv.setText(info.result.order_id);
                                left2tv.setText(info.result.create_name);
                                left3tv.setText(info.result.order_price);

                                right1tv.setText(info.result.order_name);
                                right2tv.setText(info.result.time_limit);
                                right3tv.setText(info.result.create_date);

                                // A new adapter is built on every successful response, so a reload
                                // replaces the list shown rather than adding to it.
                                list = info.resultlist;
                                mListAdapter = new DingdanListAdapter(OrderDetailActivity.this, list);
                                mRecyclerView.setAdapter(mListAdapter);

                                progressActivity.showContent();
                            } else {
                                // A server-side failure shows the server's msg text, and its
                                // button closes the screen instead of retrying; for example, a
                                // code of "500" with a msg ends here. A missing msg key throws
                                // into the catch instead.
                                progressActivity.showError(ContextCompat.getDrawable(OrderDetailActivity.this, R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(OrderDetailActivity.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData();
                                }
                            });
                        }

                    }
                });
    }
}
