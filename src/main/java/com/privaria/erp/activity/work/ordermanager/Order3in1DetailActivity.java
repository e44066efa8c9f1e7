/*
 * Shows one order's summary and links to its sub-screens. The order id comes from the launching
 * Intent and is posted with order_type "2" to the GetOrderDetailAll service; a reply with code
 * "200" fills the header values and a vertical list, and any other outcome shows an error state.
 * initView must run before initData, because initData attaches listeners to the bound views and
 * calls progressActivity, which initView sets up. The same order_id is passed on to the detail,
 * bill and materials screens, and each retry button re-enters showData, so a failed request can be
 * repeated any number of times.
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
import com.privaria.erp.bean.work.Order.Dingdanxiangxi3in1;
import com.privaria.erp.bean.work.Order.Orderlist;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * processClick switches on the ids of the views that initData registered through
 * setOnClickListener(this), and ids it does not list are ignored.
 */
public class Order3in1DetailActivity extends BaseActivity {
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
     * Read once in initView and reused unchanged as the request parameter and as the extra for
     * every child screen, so all three screens and the request share one id.
     */
    private String order_id;
    private DingdanListAdapter mListAdapter;
    /**
     * Holds the rows from the reply's resultlist, and each successful load replaces it along with
     * a new adapter.
     */
    private ArrayList<Orderlist> list;
    private ProgressActivity progressActivity;

    @Override
    protected void initView() {
        // setContentView has to come before ButterKnife.bind, since bind searches this layout and
        // throws if a required view is missing.
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        order_id = getIntent().getStringExtra("order_id");
        // The left1..3 and right1..3 views hold fixed captions set here, while their paired "tv"
        // views receive the values from the reply in showData.
        barTitle.setText("三合一订单详情");
        left1.setText("订单编号");
        left2.setText("付款金额");
        left3.setText("是否赠送");
        right1.setText("产品类别");
        right2.setText("下单人");
        right3.setText("签单日期");
        // The progress container is not a @BindView field, so it is looked up by hand. It wraps
        // the content and swaps between the loading, content and error views.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The list is made non-focusable so it does not take focus when the adapter is set.
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        bill.setOnClickListener(this);
        qitacailiao.setOnClickListener(this);
        details.setOnClickListener(this);
        // The loading state is shown before the first request so that showContent or showError can
        // replace it when the reply comes back.
        progressActivity.showLoading();
        showData();
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.details:
                startActivity(new Intent(Order3in1DetailActivity.this, OrderDetail_3in1.class)
                        .putExtra("order_id", order_id));
                break;
            case R.id.bill:
                Intent billIntent = new Intent(Order3in1DetailActivity.this, OrderBill.class);
                billIntent.putExtra("order_id", order_id);
                // Flag "2" matches the order_type this screen sends, and OrderBill posts its flag
                // as order_type, so the invoice request uses "2" as well.
                billIntent.putExtra("flag", "2");
                startActivity(billIntent);
                break;
            case R.id.qitacailiao:
                Intent cailiaoIntent = new Intent(Order3in1DetailActivity.this, OrderQita3in1.class);
                cailiaoIntent.putExtra("order_id", order_id);
                startActivity(cailiaoIntent);
                break;

        }
    }

    private void showData() {
        // Posts order_id and the fixed order_type "2". The reply is handled in one of three ways:
        // transport failure, a non-200 code, or a parse failure, and the first and last of these
        // offer a retry.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderDetailAll")
                .addParams("order_id", order_id)
                .addParams("order_type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取三合一订单详细失败");
                        // A network failure offers "reload". That button calls showData again
                        // directly, without showLoading, so the error view stays up until the next
                        // reply replaces it.
                        progressActivity.showError(ContextCompat.getDrawable(Order3in1DetailActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取三合一订单" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // org.json's getString turns a numeric code into text, so both 200 and
                            // "200" pass this check. A missing "code" key throws and goes to the
                            // catch block.
                            if ("200".equals(jsonObject.getString("code"))) {
                                // The reply is parsed a second time into the typed bean. If result
                                // is null, the field reads below throw, and the catch block then
                                // shows the retryable error.
                                Dingdanxiangxi3in1 bean = QLParser.parse(response, Dingdanxiangxi3in1.class);
                                orderName.setText(bean.result.company_name);
                                orderState.setText(bean.result.company_status);
                                left1tv.setText(bean.result.order_id);
                                left2tv.setText(bean.result.order_price);
                                left3tv.setText(bean.result.order_zengsong);
                                right1tv.setText(bean.result.order_name);
                                right2tv.setText(bean.result.create_name);
                                right3tv.setText(bean.result.create_date);
                                list = bean.resultlist;//获取订单列表
                                //设置Adapter
                                mListAdapter = new DingdanListAdapter(Order3in1DetailActivity.this, list);
                                mRecyclerView.setAdapter(mListAdapter);
                                progressActivity.showContent();
                            } else {
                                // A non-200 reply shows the server's own "msg". Its button closes
                                // the screen rather than retrying, and if "msg" is missing,
                                // getString throws into the catch block.
                                progressActivity.showError(ContextCompat.getDrawable(Order3in1DetailActivity.this, R.mipmap.agree),
                                        "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }

                                        });
                            }
                        } catch (Exception e) {
                            // Catches JSON errors, missing keys and null fields from the parsed
                            // bean, and offers the same reload path as a network failure.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Order3in1DetailActivity.this, R.mipmap.agree),
                                    "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
