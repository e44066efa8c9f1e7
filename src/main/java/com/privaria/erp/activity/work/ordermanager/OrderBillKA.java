/*
 * Shows the invoice for one order using the same flow as OrderBill, but with a fixed order_type
 * "3" instead of an Intent flag. order_id comes from the launching Intent and is posted to
 * GetOrderInvoiceAll; a reply with code "200" is parsed into BillKA, whose result fills seven text
 * views. initView must run before initData, because initData uses the bound back button and
 * progressActivity. Transport and parse failures offer a retry through showData, while a non-200
 * reply offers only a way back.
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
import com.privaria.erp.bean.work.Order.BillKA;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderBillKA extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.kehufapiaomingcheng)
    TextView kehufapiaomingcheng;
    @BindView(R.id.shifouxuyaofapiao)
    TextView shifouxuyaofapiao;
    @BindView(R.id.shifouxuyaoyouji)
    TextView shifouxuyaoyouji;
    @BindView(R.id.shoujianrendizhi)
    TextView shoujianrendizhi;
    @BindView(R.id.shoujianrenxingming)
    TextView shoujianrenxingming;
    @BindView(R.id.shoujianrendianhua)
    TextView shoujianrendianhua;
    @BindView(R.id.shoujianrenyoubian)
    TextView shoujianrenyoubian;

    /**
     * Read once in initView and sent on every request, including retries. If the extra is absent
     * it is null.
     */
    private String order_id;
    private ProgressActivity progressActivity;

    @Override
    protected void initView() {
        // The layout has to be set before ButterKnife.bind, because bind looks up each @BindView
        // id in it and throws if one is missing.
        setContentView(R.layout.activity_orderbillka);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("发票");
        // The progress container is not bound by annotation, so it is found here, and initData
        // needs it for the first showLoading.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
    }

    @Override
    protected void initData() {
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
     * Posts order_id with the fixed order_type "3". The outcome can be a transport error, a
     * non-200 code or a parse error, and only the first and last of these lead back into this
     * method.
     */
    private void showData() {
        OkHttpUtils
                .post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderInvoiceAll")
                .addParams("order_id", order_id)
                .addParams("order_type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("KA发票获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(OrderBillKA.this, R.mipmap.agree),
                                "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The retry calls showData directly, so the error view
                                        // stays up until the next reply replaces it.
                                        showData();
                                    }

                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("ka发票" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A numeric code of 200 also passes, because org.json's getString
                            // returns it as "200". A missing key throws into the catch block.
                            if ("200".equals(jsonObject.getString("code"))) {
                                // The reply is parsed again into BillKA. If result is null, the
                                // reads below throw and end up in the catch block.
                                BillKA ka = QLParser.parse(response, BillKA.class);
                                kehufapiaomingcheng.setText(ka.result.cumstomer_name);
                                // is_need and is_post are shown as the raw text the server sends,
                                // without any mapping.
                                shifouxuyaofapiao.setText(ka.result.is_need);
                                shifouxuyaoyouji.setText(ka.result.is_post);
                                shoujianrendizhi.setText(ka.result.invoice_address);
                                shoujianrenxingming.setText(ka.result.invoice_name);
                                shoujianrendianhua.setText(ka.result.invoice_tel);
                                shoujianrenyoubian.setText(ka.result.invoice_zip);
                                progressActivity.showContent();
                            } else {
                                // The server's "msg" is shown with a button that closes the
                                // screen, so reported errors cannot be retried from here.
                                progressActivity.showError(ContextCompat.getDrawable(OrderBillKA.this, R.mipmap.agree),
                                        "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }

                                        });
                            }
                        } catch (Exception e) {
                            // Covers malformed JSON, missing keys and a null result, and offers
                            // the same reload button as a network error.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(OrderBillKA.this, R.mipmap.agree),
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
