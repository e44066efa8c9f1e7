/*
 * Screen that loads one financial account entry from the server and fills eighteen text fields
 * with it. initView sets the layout, binds the views and reads the account_id and Order_id extras,
 * and initData then posts them to GetFinancialAccountById through showData. The response's code
 * field picks the outcome. With 200 the fields are filled from the first result row; with 201 an
 * empty-state panel appears whose button closes the screen. Any other code, a network failure or
 * an exception shows an error panel whose button repeats the same request through initOptions.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Liushuixiangqing;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.ToolUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 流水详情界面
 */
public class LiushuiDetails extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.daozhangriqi)
    TextView daozhangriqi;
    @BindView(R.id.daozhangjine)
    TextView daozhangjine;
    @BindView(R.id.zhaiyao)
    TextView zhaiyao;
    @BindView(R.id.fufangmingcheng)
    TextView fufangmingcheng;
    @BindView(R.id.fufangzhanghao)
    TextView fufangzhanghao;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.dingdanhao)
    TextView dingdanhao;
    @BindView(R.id.xiadanriqi)
    TextView xiadanriqi;
    @BindView(R.id.fukuanxiangmu)
    TextView fukuanxiangmu;
    @BindView(R.id.chanpinleixing)
    TextView chanpinleixing;
    @BindView(R.id.yingshou)
    TextView yingshou;
    @BindView(R.id.shijizhuankuan)
    TextView shijizhuankuan;
    @BindView(R.id.jiaofeiyinhang)
    TextView jiaofeiyinhang;
    @BindView(R.id.gongsimingcheng)
    TextView gongsimingcheng;
    @BindView(R.id.quyu)
    TextView quyu;
    @BindView(R.id.bumen)
    TextView bumen;
    @BindView(R.id.xiaoshou)
    TextView xiaoshou;
    @BindView(R.id.xiadanren)
    TextView xiadanren;
    /**
     * Loading, content and error container from the layout; showData switches it between these
     * states.
     */
    private ProgressActivity progressActivity;
    private String account_id;
    /**
     * Replaced in initView by the intent extra, so the empty default only stands until then; an
     * absent extra leaves it null.
     */
    private String Order_id = "";
    private Liushuixiangqing liushuixiangqing;
    /**
     * Rows of the parsed response; only index 0 is ever displayed.
     */
    private ArrayList<Liushuixiangqing.resultlist> result;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_liushuidetails);
        // Binding must follow setContentView, because the binder searches the window's views.
        ButterKnife.bind(this);

        // Looked up by hand rather than bound, so the binder's unbind does not clear it.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("流水详情");
        // LiushuiInfo's item click puts these extras under the same key spellings, including the
        // capitalised Order_id.
        account_id = getIntent().getStringExtra("account_id");
        Order_id = getIntent().getStringExtra("Order_id");
    }

    @Override
    protected void initData() {
        // processClick handles only the back button id, and that case closes the screen.
        btnLeft.setOnClickListener(this);

        // Relies on initView having already read both ids into fields.
        showData(account_id,Order_id);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Retry hook for the error panels. It repeats the request with the ids kept in fields, so a
     * retry sends exactly the original parameters.
     */
    private void initOptions(){
        showData(account_id,Order_id);
    }

    public void showData(String account_id, String order_id){
        // The loading state shows before the asynchronous post; one of the callbacks below
        // replaces it.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/DepartmentApp.asmx/GetFinancialAccountById")
                .addParams("account_id", account_id)
                .addParams("order_id", order_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("流水详情获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(LiushuiDetails.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("流水详情" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // code is compared as a string. A missing code key throws
                            // JSONException, which falls through to the catch below.
                            if ("200".equals(object.getString("code"))) {
                                liushuixiangqing = QLParser.parse(response, Liushuixiangqing.class);
                                result = liushuixiangqing.result;
                                // An empty result list throws here on get(0), and the catch then
                                // shows the retry panel instead of content.
                                daozhangriqi.setText(result.get(0).AccountDate);
                                // Amount fields go through ToolUtil.getMoney for display; the text
                                // fields are shown as received.
                                daozhangjine.setText(ToolUtil.getMoney(result.get(0).AccountAmount));
                                zhaiyao.setText(result.get(0).AccountRemark);
                                fufangmingcheng.setText(result.get(0).CustomerName);
                                fufangzhanghao.setText(result.get(0).CustomerAccount);
                                beizhu.setText(result.get(0).FinanceRemark);
                                dingdanhao.setText(result.get(0).OrderID);
                                xiadanriqi.setText(result.get(0).CreateDate);
                                fukuanxiangmu.setText(result.get(0).ProductName);
                                chanpinleixing.setText(result.get(0).ProductCategory);
                                yingshou.setText(ToolUtil.getMoney(result.get(0).OrderPrice));
                                shijizhuankuan.setText(ToolUtil.getMoney(result.get(0).PracticalMoney));
                                jiaofeiyinhang.setText(result.get(0).AccountBookName);
                                gongsimingcheng.setText(result.get(0).CName);
                                quyu.setText(result.get(0).VisiableName);
                                bumen.setText(result.get(0).DepartName);
                                xiaoshou.setText(result.get(0).salesmanName);
                                xiadanren.setText(result.get(0).CreateUser);

                                // Content is revealed only after every field is set, so a failure
                                // midway ends in the error panel instead.
                                progressActivity.showContent();
                            } else if ("201".equals(object.getString("code"))) {
                                // 201 is treated as having no data, so this panel's button closes
                                // the screen instead of retrying.
                                progressActivity.showError(ContextCompat.getDrawable(LiushuiDetails.this, R.mipmap.icon_150), "暂无动态信息", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            } else {
                                progressActivity.showError(ContextCompat.getDrawable(LiushuiDetails.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOptions();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from filling the fields lands here,
                            // including a response body that is not JSON.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(LiushuiDetails.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOptions();
                                }
                            });
                        }
                    }
                });
    }

}
