/*
 * Shows one order's "other material" record as read-only text. initView sets the layout, binds the
 * TextView fields and reads the order id from the launching Intent. initData uses btnLeft and
 * progressActivity, so it must run after initView. It registers the back button, shows the loading
 * state and calls showData. showData posts the order id with a fixed order_type of "2" and, on
 * code "200", copies the parsed result into the views. Any other code shows the server's message
 * with a close button, while network or parse failures show a retry button that calls showData
 * again.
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
import com.privaria.erp.bean.work.Order.Qita3in1;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderQita3in1 extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.dakuanshijian)
    TextView dakuanshijian;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.jiaofeifangshi)
    TextView jiaofeifangshi;
    @BindView(R.id.jiaofeiyinhang)
    TextView jiaofeiyinhang;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.xiaoshoudaibiao)
    TextView xiaoshoudaibiao;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.xiaoshoujingli)
    TextView xiaoshoujingli;
    @BindView(R.id.xiaoshouzongjian)
    TextView xiaoshouzongjian;
    /**
     * Read from the "order_id" Intent extra; it stays null when the extra is absent and is still
     * sent unchecked as the request parameter.
     */
    private String order_id;
    private ProgressActivity progressActivity;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id under the window's decor view and throws on any id it cannot find.
        setContentView(R.layout.activity_orderqita3in1);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("其他材料");
        // Looked up by hand rather than bound; this container switches between the loading,
        // content and error states for the whole screen.
        progressActivity = (ProgressActivity)findViewById(R.id.progress);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        // Loading is shown before the request starts so the screen has a defined state until one
        // of the callbacks replaces it.
        progressActivity.showLoading();
        showData();
    }

    @Override
    protected void processClick(View v) {
        // Only btn_left is acted on; clicks from any other view fall through and are ignored.
        if(v.getId()==R.id.btn_left)
        {
            finish();
        }

    }
    /**
     * Called from initData and from every retry button; each call starts a new request, and
     * nothing here cancels one still in flight.
     */
    private void showData() {
        OkHttpUtils
                .post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderOtherAll")
                .addParams("order_id",order_id)
                .addParams("order_type","2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("三合一其他材料获取失败");
                        // Retrying calls showData again, which issues a fresh request with the
                        // same order_id and order_type.
                        progressActivity.showError(ContextCompat.getDrawable(OrderQita3in1.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("三合一其他材料"+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString also turns a numeric 200 into "200", so both forms pass; a
                            // reply without "code" throws and ends in the catch below.
                            if ("200".equals(obj.getString("code"))) {
                                // The reply is parsed a second time into the typed bean; a null
                                // result makes the field reads throw, which the catch turns into
                                // the retry state.
                                Qita3in1 qita3in1 = QLParser.parse(response, Qita3in1.class);
                                dakuanshijian.setText(qita3in1.result.other_date);
                                jine.setText(qita3in1.result.other_money);
                                jiaofeifangshi.setText(qita3in1.result.other_bank);
                                jiaofeiyinhang.setText(qita3in1.result.other_bank_name);
                                beizhu.setText(qita3in1.result.other_remark);
                                xiaoshoudaibiao.setText(qita3in1.result.sale_name);
                                dianhua.setText(qita3in1.result.sale_tel);
                                xiaoshoujingli.setText(qita3in1.result.sale_manager);
                                xiaoshouzongjian.setText(qita3in1.result.sale_manager_manager);
                                // Content is revealed only after every field is filled, so a
                                // failure part-way never shows a half-filled screen.
                                progressActivity.showContent();
                            } else {
                                // If "msg" is missing, getString throws here and the catch shows
                                // the retry state instead of the close button.
                                progressActivity.showError(ContextCompat.getDrawable(OrderQita3in1.this, R.mipmap.agree), "温馨提醒", obj.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Catches everything from the try, including JSON errors and null
                            // dereferences, and offers a retry instead of leaving the loading
                            // state on screen.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(OrderQita3in1.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
