/*
 * Shows one backend transfer exception record. initData reads the account date, branch and order
 * id from the launching Intent and calls getDataCache. getDataCache posts those three values to
 * the server and, on a "200" reply, fills seven text views from the first parsed record. Views
 * bound in initView are written from the network callback, and the loading indicator opened before
 * the request is closed on every outcome.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.BaiduZhuankuanYichangBean;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class huankuanyichangActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.sfId)
    TextView sfId;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.OrderMoney)
    TextView OrderMoney;
    @BindView(R.id.ZKMoney)
    TextView ZKMoney;
    @BindView(R.id.CMoney)
    TextView CMoney;
    @BindView(R.id.YCDetail)
    TextView YCDetail;
    /**
     * These defaults are replaced in initData by getStringExtra, which yields null for any extra
     * the Intent lacks.
     */
    private String choosedate = "";
    private String branch_data = "";
    private String order_id = "";
    /**
     * Holds the latest parsed reply; it is assigned and read only inside onResponse.
     */
    private BaiduZhuankuanYichangBean baiduZhuankuanYichangBean;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_zhuankuanyichang);
        ButterKnife.bind(this);
        // The back button's click reaches processClick, which finishes the activity.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("后台转款异常");

    }

    @Override
    protected void initData() {
        // The activity itself is the listener, so the click is dispatched through processClick.
        btnLeft.setOnClickListener(this);
        Intent intent=getIntent();
        choosedate=(intent.getStringExtra("choosedate"));
        branch_data = intent.getStringExtra("branch_data");
        order_id=intent.getStringExtra("orderId");
        // The request starts only after all three extras are read, because getDataCache sends them
        // as form parameters.
        getDataCache();
    }

    @Override
    protected void processClick(View v) {
        // Only btn_left is handled; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    private void getDataCache() {

        // Paired with cancleLoading in onError and in the finally of onResponse, so the indicator
        // closes whether the call fails, the server rejects it or parsing throws.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/DepartmentApp.asmx/GetBDCashDailyYCData")
                .addParams("account_date", choosedate)
                .addParams("branch_data", branch_data)
                .addParams("order_id", order_id)
                .build()
                .execute(new StringCallback() {
                    // Transport failure: the views keep their laid-out text and only a toast
                    // reports it.
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取资金日报表失败");
                        LogUtils.d("获取资金日报表失败");
                        cancleLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取资金日报表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code "200" counts as success; any other code toasts the
                            // server's msg. A missing "code" or "msg" key throws JSONException,
                            // which is caught below and shown as a failure toast.
                            if ("200".equals(jsonObject.getString("code"))) {
                                // If the parsed result list is null, the size call below throws
                                // and is caught as a failure.
                                baiduZhuankuanYichangBean = QLParser.parse(response, BaiduZhuankuanYichangBean.class);
                                LogUtils.d("资金日报表" + baiduZhuankuanYichangBean.result.size());
                                List<BaiduZhuankuanYichangBean.ResultBean> result;
                                result = baiduZhuankuanYichangBean.result;

                                // Only the first record is shown. An empty result throws
                                // IndexOutOfBoundsException, which the catch shows as a failure
                                // toast, leaving the views as laid out.
                                orderId.setText(result.get(0).OrderID);
                                sfId.setText(result.get(0).SFID);
                                date.setText(result.get(0).YCDate);
                                OrderMoney.setText(result.get(0).OrderMoney);
                                ZKMoney.setText(result.get(0).ZKMoney);
                                CMoney.setText(result.get(0).CMoney);
                                YCDetail.setText(result.get(0).YCDetail);


                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取资金日报表失败");
                        } finally {
                            // Runs after success, a server message or an exception, so loading is
                            // always cancelled once a response arrives.
                            cancleLoading();
                        }
                    }
                });
    }

}
