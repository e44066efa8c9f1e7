/*
 * Shows the invoice for one order. order_id and flag are read from the launching Intent, and flag
 * is sent as order_type to the GetOrderInvoiceAll service. A reply with code "200" is parsed into
 * Bill, and its result fills eleven text views; any other outcome shows an error state. initView
 * must run before initData, because initData uses the bound back button and progressActivity.
 * Transport and parse failures offer a retry through showData, while a non-200 reply offers only a
 * way back.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.Order.Bill;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderBill extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.fukuanfangName)
    TextView fukuanfangName;
    @BindView(R.id.fukuanTime)
    TextView fukuanTime;
    @BindView(R.id.fukuanjine)
    TextView fukuanjine;
    @BindView(R.id.kehuBillname)
    TextView kehuBillname;
    @BindView(R.id.companyBillcost)
    TextView companyBillcost;
    @BindView(R.id.shuihao)
    TextView shuihao;
    @BindView(R.id.billcontent)
    TextView billcontent;
    @BindView(R.id.shoujianrendizhi)
    TextView shoujianrendizhi;
    @BindView(R.id.shoujianrenxingming)
    TextView shoujianrenxingming;
    @BindView(R.id.shoujianrendianhua)
    TextView shoujianrendianhua;
    @BindView(R.id.shoujianrenyoubian)
    TextView shoujianrenyoubian;

    /**
     * flag is forwarded as order_type without checks. When Order3in1DetailActivity opens this
     * screen it is "2", and if the extra is absent both fields are null.
     */
    private String order_id, flag;
    private ProgressActivity progressActivity;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_orderbill);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        flag = getIntent().getStringExtra("flag");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("发票");
        // The progress container is looked up by hand because it is not a bound field, and
        // showData needs it for every state change.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
    }

    @Override
    protected void initData() {
        // Only the back button is registered here, so processClick handles a single id.
        btnLeft.setOnClickListener(this);
        progressActivity.showLoading();
        showData();
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Posts order_id with order_type set to flag. Both the transport-error branch and the
     * parse-error branch show the same "server busy" text and rerun this method.
     */
    private void showData() {
        OkHttpUtils
                .post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderInvoiceAll")
                .addParams("order_id", order_id)
                .addParams("order_type", flag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // flag is included in the log so that failures can be told apart by order
                        // type.
                        LogUtils.d("发票获取失败" + flag);
                        progressActivity.showError(ContextCompat.getDrawable(OrderBill.this, R.mipmap.agree),
                                "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retrying reruns showData as is, and the error view stays
                                        // visible until the new reply replaces it.
                                        showData();
                                    }

                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(flag + "发票" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The code is compared as text, and org.json turns a numeric 200 into
                            // "200". A missing "code" key throws and is handled by the catch
                            // block.
                            if ("200".equals(jsonObject.getString("code"))) {
                                // A second parse of the same reply into Bill. A null result makes
                                // the field reads below throw, which falls into the catch block.
                                Bill bill = QLParser.parse(response, Bill.class);
                                fukuanfangName.setText(bill.result.invoice_fname);//付款方名称
                                fukuanTime.setText(bill.result.invoice_fdate);//付款时间
                                fukuanjine.setText(bill.result.invoice_fmoney);//付款金额
                                kehuBillname.setText(bill.result.cumstomer_name);//客户发票名称
                                companyBillcost.setText(bill.result.cumstomer_money);//公司开票金额
                                shuihao.setText(bill.result.tax_number);//税号
                                // The last five views take the note and the address, name, phone
                                // and zip fields from the same result object, in that order.
                                billcontent.setText(bill.result.invoice_note);
                                shoujianrendizhi.setText(bill.result.invoice_address);
                                shoujianrenxingming.setText(bill.result.invoice_name);
                                shoujianrendianhua.setText(bill.result.invoice_tel);
                                shoujianrenyoubian.setText(bill.result.invoice_zip);
                                progressActivity.showContent();
                            } else {
                                // A non-200 reply shows the server's "msg" with a button that
                                // finishes the screen, so there is no retry for errors reported by
                                // the server.
                                progressActivity.showError(ContextCompat.getDrawable(OrderBill.this, R.mipmap.agree),
                                        "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }

                                        });
                            }
                        } catch (Exception e) {
                            // Handles bad JSON, a missing key or a null result, and offers the
                            // same reload path as a network failure.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(OrderBill.this, R.mipmap.agree),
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
