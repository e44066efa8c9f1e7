/*
 * Shows the list of administrative expense entries matching filters handed over by the launching
 * screen, and opens the detail screen for a tapped entry. initData copies five filter values from
 * the Intent extras, shows the date range, then posts them to GetPaymentDetailXZM. On a "200"
 * reply the callback parses the body into XingZhengZhiChuMingxiBean, shows its page_max as the
 * total, and sets a fresh adapter over result.resultlist. The list field is shared by the callback
 * and the item click listener, which sends that row's r_id and the same payment_type to
 * ZhichuxiangqingActivity. initView must run before initData, because initData uses views that
 * ButterKnife.bind fills.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.ZhichuliebiaoAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.XingZhengZhiChuMingxiBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;


import okhttp3.Call;

import org.json.JSONObject;

/**
 * 行政支出明细列表
 */
public class ZhichuliebiaoActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView; null before that and after unbinding.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.shijian)
    TextView shijian;
    private ZhichuliebiaoAdapter mAdapter;
    private XingZhengZhiChuMingxiBean xingzhengmingxiBean;
    /**
     * Copied from the Intent extras in initData and posted unchanged as form parameters; a missing
     * extra stays null.
     */
    private String payment_sdate, payment_edate, description_code, prop_value, payment_type;
    /**
     * Rows of the last successful reply; the item click looks up the tapped position here, so it
     * must be the same list the adapter was built with.
     */
    private java.util.ArrayList<XingZhengZhiChuMingxiBean.XingzhengMingXiResultBean> list;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks its ids up in this content
        // view.
        setContentView(R.layout.activity_zhichuliebiao);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("行政支出明细");
        //设置线性布局线性 垂直布局
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(
                ZhichuliebiaoActivity.this);
        // Vertical, so the rows stack one below another.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusable(false);

    }

    @Override
    protected void initData() {
        // Clicks on the back button reach processClick through this activity as the listener.
        btnLeft.setOnClickListener(this);
        payment_sdate = getIntent().getStringExtra("payment_sdate");
        payment_edate = getIntent().getStringExtra("payment_edate");
        description_code = getIntent().getStringExtra("description_code");
        prop_value = getIntent().getStringExtra("prop_value");
        payment_type = getIntent().getStringExtra("payment_type");
        // Start "A" and end "B" show as "A-B"; a missing extra shows as the text "null".
        shijian.setText(payment_sdate + "-" + payment_edate);
        // The request starts straight away; the list stays empty until the reply arrives.
        getPaymentDetailXZM();//获取行政支出明细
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

    //获取行政支出明细
    private void getPaymentDetailXZM() {
        // Every path through the callback below hides this again: onError directly, onResponse in
        // its finally block.
        showLoading();
        LogUtils.d("行政请求参数="+payment_sdate+";"+payment_edate+";"+description_code+";"+prop_value+";"+payment_type);
        OkHttpUtils.post()
                .url("https://erpapp.example/FinanceApp.asmx/GetPaymentDetailXZM")
                .addParams("payment_sdate",payment_sdate)
                .addParams("payment_edate",payment_edate)
                .addParams("description_code",description_code)
                .addParams("prop_value",prop_value)
                .addParams("payment_type",payment_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure any list already shown stays as it was.
                        showToast("获取行政支出明细失败");
                        LogUtils.d("获取行政支出失败");
                        cancleLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取行政支出明细" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The status is compared as text; a reply without "code" throws here
                            // and ends in the generic failure toast.
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                // The same reply text is parsed a second time, now into the typed
                                // bean.
                                xingzhengmingxiBean = QLParser.parse(response, XingZhengZhiChuMingxiBean.class);
                                heji.setText(xingzhengmingxiBean.result.page_max);
                                list=xingzhengmingxiBean.result.resultlist;
                                // Each successful reply gets a new adapter, replacing any earlier
                                // one.
                                mAdapter = new ZhichuliebiaoAdapter(ZhichuliebiaoActivity.this, list);
                                mRecyclerView.setAdapter(mAdapter);
                                // The listener reads list and payment_type when the tap happens,
                                // not when it is set.
                                mAdapter.setOnItemClickLitener(new ZhichuliebiaoAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view,int position) {
                                        Intent intent=new Intent(ZhichuliebiaoActivity.this,ZhichuxiangqingActivity.class);
                                        // The detail screen needs both r_id and payment_type for
                                        // its own request.
                                        intent.putExtra("r_id",list.get(position).r_id);
                                        intent.putExtra("payment_type",payment_type);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // A non-200 reply shows the server's msg text and leaves the list
                                // untouched.
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取行政支出明细失败");
                        } finally {
                            // Runs on success, on error and on exceptions, so the loading
                            // indicator is always hidden.
                            cancleLoading();
                        }
                    }
                });
    }
}
