/*
 * Shows one order's details. It reads an order id from the launching Intent, posts it with a fixed
 * order type to a remote endpoint, and fills a set of bound text views from the parsed reply.
 * initView inflates the layout, binds views through ButterKnife and stores the id and the progress
 * container. initData then wires the back button, shows a loading state and starts the request.
 * The callback has three outcomes: content on a "200" code, an error page that closes the screen
 * on any other code, and a retry page on network failure or on any exception while reading the
 * reply.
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
import com.privaria.erp.bean.work.Order.OrderKA;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderDetail_KA extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.approvalImg)
    SimpleDraweeView approvalImg;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.gongsimingcheng)
    TextView gongsimingcheng;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.lianxiren)
    TextView lianxiren;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.wangzhi)
    TextView wangzhi;
    @BindView(R.id.goumaichanpin)
    TextView goumaichanpin;
    @BindView(R.id.goumaishichang)
    TextView goumaishichang;
    @BindView(R.id.shangxianshijian)
    TextView shangxianshijian;
    @BindView(R.id.yonghuming)
    TextView yonghuming;
    @BindView(R.id.shoukuanbianhao)
    TextView shoukuanbianhao;
    @BindView(R.id.dingdanjine)
    TextView dingdanjine;
    @BindView(R.id.jiaofeifangshi)
    TextView jiaofeifangshi;
    @BindView(R.id.dakuanshijian)
    TextView dakuanshijian;
    @BindView(R.id.dakuanriqi)
    TextView dakuanriqi;
    @BindView(R.id.beizhu)
    TextView beizhu;
    /**
     * Switches the screen between loading, content and error states; it is looked up in initView,
     * so it is null before that.
     */
    private ProgressActivity progressActivity;
    /**
     * Order id taken from the Intent extra "order_id"; it is null if the extra is absent, and is
     * sent unchanged with every request, including retries.
     */
    private String order_id;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_orderka);
        // Must follow setContentView, because binding looks up the ids in the inflated layout and
        // every bound view is required.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("详情");
        order_id = getIntent().getStringExtra("order_id");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
    }

    @Override
    protected void initData() {
        // Depends on initView having run first, since btnLeft and progressActivity are assigned
        // there; the activity itself is passed as the click listener.
        btnLeft.setOnClickListener(this);
        progressActivity.showLoading();
        showData();
    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    private void showData() {
        // Sends order_id and a fixed order_type of "3" as form parameters. The reply arrives in
        // the callback asynchronously, and each call, retries included, issues a new independent
        // request.
        OkHttpUtils.post().url("https://api.example/OrderApp.asmx/GetOrderAll")
                .addParams("order_id",order_id)
                .addParams("order_type", "3")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("详情获取失败");
                // Network or HTTP failure shows a retry page whose button calls showData again,
                // without switching back to the loading state first.
                progressActivity.showError(ContextCompat.getDrawable(OrderDetail_KA.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("详情" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body is read twice: once as a plain JSONObject to check code, then into
                    // OrderKA for the fields. A missing code key throws JSONException, which
                    // reaches the catch block below and shows the retry page.
                    if ("200".equals(jsonObject.getString("code"))) {
                        OrderKA orderKA = QLParser.parse(response, OrderKA.class);
                        company.setText(orderKA.result.cum_name);
                        companyAddress.setText(orderKA.result.cum_address);
                        gongsimingcheng.setText(orderKA.result.cumstomer_name);
                        lianxidianhua.setText(orderKA.result.contact_tel);
                        lianxiren.setText(orderKA.result.contact_name);
                        dizhi.setText(orderKA.result.cumstomer_address);
                        wangzhi.setText(orderKA.result.cumstomer_website);
                        goumaichanpin.setText(orderKA.result.order_product);
                        goumaishichang.setText(orderKA.result.buy_time);
                        shangxianshijian.setText(orderKA.result.online_date);
                        yonghuming.setText(orderKA.result.customer_ranking);
                        shoukuanbianhao.setText(orderKA.result.s_bianhao);
                        dingdanjine.setText(orderKA.result.order_price);
                        jiaofeifangshi.setText(orderKA.result.pay_bank);
                        dakuanshijian.setText(orderKA.result.pay_time);
                        dakuanriqi.setText(orderKA.result.pay_date);
                        beizhu.setText(orderKA.result.order_remark);
                        // Content is shown only after every field is set. If any step throws, for
                        // example when result is null, the catch block shows the retry page
                        // instead.
                        progressActivity.showContent();
                    } else {
                        // Any code other than "200" shows the server's msg text with a button that
                        // closes the screen rather than retrying; a missing msg key throws and
                        // falls to the catch block.
                        progressActivity.showError(ContextCompat.getDrawable(OrderDetail_KA.this, R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reply-reading failures get the same retry page as network errors.
                    progressActivity.showError(ContextCompat.getDrawable(OrderDetail_KA.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
