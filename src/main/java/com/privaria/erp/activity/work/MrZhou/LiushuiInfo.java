/*
 * Screen that lists account entries for the date, type and class passed in as intent extras.
 * initView binds the views, reads the three extras and gives the RecyclerView a vertical layout,
 * and initData posts them to GetFinancialAccountData through showData. On code 200 the result rows
 * go into a new LiushuiInfoAdapter, and tapping a row opens LiushuiDetails with that row's
 * account_id and Order_id. Any other code shows a no-data panel, while a network failure or an
 * exception shows a panel whose button repeats the request.
 */
package com.privaria.erp.activity.work.MrZhou;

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
import com.privaria.erp.adapter.work.Mrzhou.LiushuiInfoAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Liushuixinxi;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 流水信息界面
 */
public class LiushuiInfo extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ProgressActivity progressActivity;
    /**
     * Parsed response; only its result list is kept, in list.
     */
    private Liushuixinxi liushuiInfo;
    private LiushuiInfoAdapter mAdapter;
    /**
     * The same list the adapter shows, so a click position indexes the row that was tapped.
     */
    private ArrayList<Liushuixinxi.resultlist> list;
    /**
     * Replaced in initView by the intent extra; it is null if the extra is absent.
     */
    private String account_date = "";
    private String account_type;
    private String class_type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_liushuiinfo);
        ButterKnife.bind(this);

        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("流水信息");

        account_date = getIntent().getStringExtra("account_date");
        account_type = getIntent().getStringExtra("account_type");
        class_type = getIntent().getStringExtra("class_type");
        LogUtils.d("获取收入明细111项目明细报表" + account_date);
        // The layout manager is set once here, and each successful load only swaps the adapter.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager1);
    }

    @Override
    protected void initData() {
        // processClick reacts only to the back button id, and that case closes the screen.
        btnRight.setOnClickListener(this);
        btnLeft.setOnClickListener(this);

        showData(account_date, account_type, class_type);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
        }
    }

    private void initOptions(){
        // Retries with the values saved in fields, so the retry matches the original request.
        showData(account_date, account_type, class_type);
    }

    public void showData(String account_date, String account_type, String class_type){
        // The loading state shows until a callback below switches to content or to an error panel.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/DepartmentApp.asmx/GetFinancialAccountData")
                .addParams("account_date", account_date)
                .addParams("account_type", account_type)
                .addParams("class_type", class_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("流水信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(LiushuiInfo.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("流水信息" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                liushuiInfo = QLParser.parse(response, Liushuixinxi.class);
                                list = liushuiInfo.result;
                                // A new adapter is built on every successful load, replacing the
                                // previous one together with its click listener.
                                mAdapter = new LiushuiInfoAdapter(LiushuiInfo.this, list);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setOnItemClickLitener(new LiushuiInfoAdapter.OnItemClickLitener(){
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(LiushuiInfo.this, LiushuiDetails.class);
                                        // These keys must match the getStringExtra calls in
                                        // LiushuiDetails.initView.
                                        intent.putExtra("account_id",list.get(position).account_id);
                                        intent.putExtra("Order_id",list.get(position).Order_id);
                                        startActivity(intent);
                                    }
                                });

                                progressActivity.showContent();
                            } else {
                                // Any code other than 200 is treated as having no data and is
                                // shown through showError2 rather than the retry panel.
                                progressActivity.showError2(ContextCompat.getDrawable(LiushuiInfo.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached on a body that is not JSON, a missing code key or an
                            // exception from QLParser.parse; this panel's button retries the
                            // request.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(LiushuiInfo.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
