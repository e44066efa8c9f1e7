/*
 * Shows the detail page of one KA order, whose id arrives as the "order_id" intent extra. initView
 * inflates the layout, binds the views, writes fixed captions into the eight label cells and
 * prepares the recycler view. It must run before initData, because initData uses the progress view
 * that initView looks up. initData registers the click handlers and starts showData, which posts
 * the id to the server. On a "200" code showData fills the value cells and the order-line list;
 * otherwise it switches the progress view into an error state. The details and bill rows open
 * other order screens for the same id.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.DingdanListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.Order.DingdanxiangxiKA;
import com.privaria.erp.bean.work.Order.Orderlist;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderKADetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.orderName)
    TextView orderName;
    @BindView(R.id.orderState)
    TextView orderState;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.bill)
    TextView bill;
    @BindView(R.id.qitacailiao)
    TextView qitacailiao;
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
    /**
     * Switches the page between loading, content and error states. It is looked up by findViewById
     * in initView rather than bound, so it stays null until initView has run.
     */
    private ProgressActivity progressActivity;

    /**
     * Read from the launching intent in initView, and null if the extra is absent. It is sent
     * unchanged to the server in showData and forwarded to the details and bill screens.
     */
    private String order_id;

    /**
     * Order lines from the last successful response; each successful load replaces both the list
     * and the adapter.
     */
    private ArrayList<Orderlist> list;
    private DingdanListAdapter mListAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("KA订单详情");
        // GONE removes the row from the layout, so no tap can reach the qitacailiao case in
        // processClick, even though initData still registers a listener for it.
        qitacailiao.setVisibility(View.GONE);
        order_id = getIntent().getStringExtra("order_id");

        // Only the caption views are set here; the paired *tv views (left1 with left1tv, and so
        // on) receive their values in showData.
        left1.setText("订单编号");
        left2.setText("收款编号");
        left3.setText("订单金额");
        left4.setText("下单人");
        right1.setText("用户名");
        right2.setText("客户类型");
        right3.setText("下单日期");
        right4.setText("客服人员");

        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Keeps the list from taking focus when the page is laid out.
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        // The activity itself is the listener for all four views; processClick tells them apart by
        // view id.
        btnLeft.setOnClickListener(this);
        bill.setOnClickListener(this);
        qitacailiao.setOnClickListener(this);
        details.setOnClickListener(this);
        // The loading state is shown only here; a retry from an error state calls showData
        // directly and does not show loading again.
        progressActivity.showLoading();
        showData();
    }

    @Override
    protected void processClick(View view) {
        // Ids not listed fall through without action. The details and bill screens receive the
        // same order id, while the other-materials screen is started with no extras.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.details:
                Intent intent = new Intent(OrderKADetailActivity.this, OrderDetail_KA.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                break;
            case R.id.bill:
                Intent intent2 = new Intent(OrderKADetailActivity.this, OrderBillKA.class);
                intent2.putExtra("order_id", order_id);
                startActivity(intent2);
                break;
            case R.id.qitacailiao:
                Intent intent3 = new Intent(OrderKADetailActivity.this, OrderQita.class);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Posts order_id with order_type "3" and handles the reply in the callback. A network error or
     * a reply that cannot be handled offers a button that calls this method again. A reply whose
     * code is not "200" shows the server's msg with a button that closes the activity.
     */
    private void showData() {
        OkHttpUtils
                .post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderDetailAll")
                .addParams("order_id", order_id)
                .addParams("order_type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取KA订单详细失败");
                        progressActivity.showError(ContextCompat.getDrawable(OrderKADetailActivity.this, R.mipmap.agree)
                                , "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showData();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取KA订单" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A reply without a "code" key makes getString throw JSONException,
                            // which lands in the catch below instead of reaching the typed parse.
                            if ("200".equals(object.getString("code"))) {
                                // The full response text is parsed a second time, now into the
                                // typed bean; if its result object is missing, the field reads
                                // below throw and the catch offers a reload.
                                DingdanxiangxiKA dingdanxiangxi = QLParser.parse(response, DingdanxiangxiKA.class);
                                orderName.setText(dingdanxiangxi.result.company_name);
                                orderState.setText(dingdanxiangxi.result.company_status);
                                left1tv.setText(dingdanxiangxi.result.order_id);
                                left2tv.setText(dingdanxiangxi.result.s_bianhao);
                                left3tv.setText(dingdanxiangxi.result.order_price);
                                left4tv.setText(dingdanxiangxi.result.create_name);
                                right1tv.setText(dingdanxiangxi.result.order_name);
                                right2tv.setText(dingdanxiangxi.result.customer_ranking);
                                right3tv.setText(dingdanxiangxi.result.create_date);
                                right4tv.setText(dingdanxiangxi.result.service_user);
                                list = dingdanxiangxi.resultlist;
                                // The adapter is rebuilt around the new list on every successful
                                // load rather than being refreshed in place.
                                mListAdapter = new DingdanListAdapter(OrderKADetailActivity.this, list);
                                mRecyclerView.setAdapter(mListAdapter);
                                // Content appears only after every value cell and the adapter have
                                // been set.
                                progressActivity.showContent();
                            } else {
                                progressActivity.showError(ContextCompat.getDrawable(OrderKADetailActivity.this, R.mipmap.agree)
                                        , "温馨提醒", object.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                finish();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from filling the views ends here. It
                            // offers a reload, not the close button used for a non-"200" code.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(OrderKADetailActivity.this, R.mipmap.agree)
                                    , "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showData();
                                        }
                                    });
                        }
                    }
                });
    }
}
