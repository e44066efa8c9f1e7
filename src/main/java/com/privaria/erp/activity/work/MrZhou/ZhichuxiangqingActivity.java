/*
 * Shows the details of one administrative expense entry chosen on the list screen. initData reads
 * r_id and payment_type from the Intent and posts them to GetPaymentDetailXZD. On a "200" reply
 * the body is parsed into XingZhengZhiChuXiangQingBean, and seven of its result fields fill the
 * text views. Any other code shows the server's msg. Network errors and parse exceptions show a
 * fixed failure toast, and both paths hide the loading indicator.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.XingZhengZhiChuXiangQingBean;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ZhichuxiangqingActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.feiyongmingcheng)
    TextView feiyongmingcheng;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.baoxiaoguanlileibie)
    TextView baoxiaoguanlileibie;
    @BindView(R.id.suoshubumen)
    TextView suoshubumen;
    @BindView(R.id.baoxiaogongsi)
    TextView baoxiaogongsi;
    @BindView(R.id.baoxiaoshiyou)
    TextView baoxiaoshiyou;
    private XingZhengZhiChuXiangQingBean zhichuxiangqingBean;
    /**
     * Both come from the list screen's extras and are posted back unchanged; a missing extra stays
     * null.
     */
    private String r_id, payment_type;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the ids up in it.
        setContentView(R.layout.activity_zhichuxiangqing);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("支出详情");
    }

    @Override
    protected void initData() {
        // Clicks on the back button reach processClick through this activity as the listener.
        btnLeft.setOnClickListener(this);
        r_id = getIntent().getStringExtra("r_id");
        payment_type = getIntent().getStringExtra("payment_type");
        getPaymentDetailXZD();
    }

    //点击事件响应
    @Override
    protected void processClick(View v) {
        // Only the back button is handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    //获取行政支出详情数据
    private void getPaymentDetailXZD() {
        // Hidden again in onError and in the finally block of onResponse.
        showLoading();
        LogUtils.d("行政请求详情参数="+r_id+";"+payment_type);
        OkHttpUtils.post()
                .url("https://erpapp.example/FinanceApp.asmx/GetPaymentDetailXZD")
                .addParams("r_id", r_id)
                .addParams("payment_type", payment_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取行政支出详情失败");
                        LogUtils.d("获取行政支出详情失败");
                        // On a network failure the fields keep the values from the layout.
                        cancleLoading();
                    }
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取行政支出详情" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without "code" throws here and ends in the generic failure
                            // toast.
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                // The reply text is parsed a second time, now into the typed bean.
                                zhichuxiangqingBean = QLParser.parse(response, XingZhengZhiChuXiangQingBean.class);
                                shijian.setText(zhichuxiangqingBean.result.payment_date);
                                feiyongmingcheng.setText(zhichuxiangqingBean.result.prop_name);
                                // Only a currency sign is added, so an amount of "120.5" shows as
                                // "￥120.5".
                                jine.setText("￥"+zhichuxiangqingBean.result.payment_amount);
                                baoxiaoguanlileibie.setText(zhichuxiangqingBean.result.reimburse_type);
                                suoshubumen.setText(zhichuxiangqingBean.result.depart_name);
                                baoxiaogongsi.setText(zhichuxiangqingBean.result.company_name);
                                // The reimbursement reason view shows the entry's payment_project
                                // value.
                                baoxiaoshiyou.setText(zhichuxiangqingBean.result.payment_project);
                            } else {
                                // A non-200 reply shows the server's msg and leaves the fields
                                // unchanged.
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取行政支出详情失败");
                        } finally {
                            // Runs on every onResponse path, including exceptions.
                            cancleLoading();
                        }
                    }
                });
    }
}
