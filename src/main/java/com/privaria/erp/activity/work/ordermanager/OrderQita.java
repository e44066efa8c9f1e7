/*
 * Loads and shows one order's supplementary record. initView binds the views and reads the
 * "order_id" extra; initData then shows the loading state and calls showData, which posts the id
 * with order_type "1". On a "200" reply, twelve text views are filled from the parsed Qita bean.
 * The remittance row becomes tappable when its text is not empty, and a tap opens the attached
 * file either as an image gallery or as a page in an online document viewer, chosen by the file's
 * extension. A failed request or an unreadable reply offers a retry; any other code shows the
 * server's message with a close button.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.Order.Qita;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderQita extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.dingdanyingfukuan)
    TextView dingdanyingfukuan;
    @BindView(R.id.jiaofeiyinhang)
    TextView jiaofeiyinhang;
    @BindView(R.id.huikuandidan)
    TextView huikuandidan;
    @BindView(R.id.shijizhuankuan)
    TextView shijizhuankuan;
    @BindView(R.id.shifenzhanghu)
    TextView shifenzhanghu;
    @BindView(R.id.shifouzhudongdingdan)
    TextView shifouzhudongdingdan;
    @BindView(R.id.hetongbianhao)
    TextView hetongbianhao;
    @BindView(R.id.shuiqingtepineirong)
    TextView shuiqingtepineirong;
    @BindView(R.id.tuiguangwangzhi)
    TextView tuiguangwangzhi;
    @BindView(R.id.shifouyouyucun)
    TextView shifouyouyucun;
    @BindView(R.id.shoukuanbianhao)
    TextView shoukuanbianhao;
    @BindView(R.id.beizhu)
    TextView beizhu;

    /**
     * Switches between loading, content and error states. It is set in initView by findViewById,
     * so initData depends on initView having run first.
     */
    private ProgressActivity progressActivity;

    /**
     * Read from the "order_id" extra in initView, and null when the extra is absent. showData
     * posts it unchanged.
     */
    private String order_id;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_orderqita);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("其他材料");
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
     * Posts order_id with order_type "1". A transport error and an exception while handling the
     * reply show the same busy message with a retry that calls this method again. A reply whose
     * code is not "200" shows the server's msg and closes the activity when its button is tapped.
     */
    private void showData() {
        OkHttpUtils
                .post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderOtherAll")
                .addParams("order_id", order_id)
                .addParams("order_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("其他材料获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(OrderQita.this, R.mipmap.agree)
                                , "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showData();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("其他材料" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A missing "code" key throws JSONException from getString, which the
                            // catch below turns into the retry error.
                            if ("200".equals(object.getString("code"))) {
                                // Declared final because the row's click listener reads it after
                                // this callback has returned.
                                final Qita qita = QLParser.parse(response, Qita.class);
                                dingdanyingfukuan.setText(qita.result.other_money);
                                jiaofeiyinhang.setText(qita.result.other_bank);
                                huikuandidan.setText(qita.result.other_remittance);
                                shijizhuankuan.setText(qita.result.practical_money);
                                shifenzhanghu.setText(qita.result.ctrl_no);
                                shifouzhudongdingdan.setText(qita.result.is_initorder);
                                hetongbianhao.setText(qita.result.ht_bianhao);
                                shuiqingtepineirong.setText(qita.result.esp_approve);
                                tuiguangwangzhi.setText(qita.result.web_site);
                                shifouyouyucun.setText(qita.result.prestore_money);
                                shoukuanbianhao.setText(qita.result.s_bianhao);
                                beizhu.setText(qita.result.other_remark);

                                // Only the exact empty string disables the row. A null value is
                                // not equal to "", so the row still gets the listener in that
                                // case.
                                if ("".equals(qita.result.other_remittance)) {
                                    huikuandidan.setClickable(false);
                                } else {
                                    huikuandidan.setClickable(true);
                                    huikuandidan.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            /**
                                             * 跳转到图片，或网页
                                             */
                                            String remittanceUrl = qita.result.other_remittance_url;
                                            // Takes the text after the last dot and lowercases it,
                                            // so "slip.JPG" gives "jpg". With no dot, lastIndexOf
                                            // returns -1, the start index becomes 0 and the whole
                                            // URL is kept. Any query part is also kept:
                                            // "slip.png?v=2" gives "png?v=2", which matches no
                                            // branch below.
                                            String substring = remittanceUrl.substring(remittanceUrl.lastIndexOf(".") + 1, remittanceUrl.length()).toLowerCase();
                                            LogUtils.d("文件后缀" + substring);
                                            // Image extensions open the pager with a one-element
                                            // URL array and start index 0.
                                            if (substring.equals("jpg") || substring.equals("gif") || substring.equals("png") || substring.equals("jpeg") || substring.equals("bmp")) {
                                                Intent intent2 = new Intent(OrderQita.this, ImagePagerActivity.class);
                                                intent2.putExtra("image_urls", new String[]{remittanceUrl});
                                                intent2.putExtra("image_index", 0);
                                                startActivity(intent2);
                                            } else if (substring.equals("xls") || substring.equals("doc") || substring.equals("xlsx") || substring.equals("docx")) {
                                                Intent intent3 = new Intent(OrderQita.this, MsgWebActivity.class);
                                                intent3.putExtra("type", 1);
                                                intent3.putExtra("msg_title", qita.result.other_remittance);
                                                intent3.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(remittanceUrl));
                                                startActivity(intent3);
                                            } else {
                                                // Every other extension, including the whole-URL
                                                // case with no dot, only shows a toast saying the
                                                // format cannot be viewed online.
                                                showToast("该文件格式暂不支持在线浏览");
                                            }
                                        }
                                    });
                                }
                                // Content is shown only after every field is filled and the row's
                                // click state is decided.
                                progressActivity.showContent();
                            } else {
                                // A non-"200" code shows the server's msg; the button closes the
                                // screen instead of retrying.
                                progressActivity.showError(ContextCompat.getDrawable(OrderQita.this, R.mipmap.agree)
                                        , "温馨提醒", object.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                finish();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Parse failures, missing keys and exceptions thrown while filling the
                            // views all end here with a reload option.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(OrderQita.this, R.mipmap.agree)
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
