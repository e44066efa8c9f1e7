/*
 * Shows the detail record of one stock-in asset, fetched from the server by its id. initView reads
 * and trims the "AssetId" intent extra and looks up the progress view. initData starts the fetch
 * through showData. When the code is "200", each field of the parsed result is copied into its own
 * text view. A network failure or a parse failure shows an error view whose reload button calls
 * initOptions, which runs showData again with the stored id. Any other code shows the empty view.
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
import com.privaria.erp.bean.work.MrZhou.Rukuxiangqing;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class RukuxiangqingActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.xiangmu)
    TextView xiangmu;
    @BindView(R.id.wupin_money)
    TextView wupin_money;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.wupinleixing)
    TextView wupinleixing;
    @BindView(R.id.danjia_money)
    TextView danjia_money;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.diqu)
    TextView diqu;
    @BindView(R.id.gonghuoshang)
    TextView gonghuoshang;
    @BindView(R.id.gonghuoshang_people)
    TextView gonghuoshang_people;
    @BindView(R.id.gonghuoshang_phone)
    TextView gonghuoshang_phone;
    @BindView(R.id.caigou_people)
    TextView caigou_people;
    @BindView(R.id.beizhu)
    TextView beizhu;
    private Rukuxiangqing rukuxiangqing;
    /**
     * Not bound through an annotation, so initView has to find it by id itself.
     */
    private ProgressActivity progressActivity;
    /**
     * Set once in initView and reused by initData and by each reload.
     */
    private String AssetId;//id

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rukuxiangqing);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("入库详情");
        // Must run after setContentView, since before that the layout holds no view with this id.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        // Surrounding spaces are trimmed off so the id is sent as the bare value.
        AssetId = getIntent().getStringExtra("AssetId").trim();//id
        LogUtils.d("参数传递有误" + AssetId);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        // Depends on AssetId having been read in initView.
        showData(AssetId);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Reload entry point for the error views. It refetches with the stored id rather than an id
     * captured in a callback.
     */
    private void initOptions() {
        showData(AssetId);
    }

    /**
     * Holds the record from the last successful response.
     */
    private Rukuxiangqing.resultlist result;

    /**
     * The parameter shadows the field of the same name, so the request and the failure log use the
     * value passed in.
     */
    public void showData(final String AssetId) {
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erpapp.example/EmpApp.asmx/GetAssetListView").addParams("asset_id", AssetId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("区域信息获取失败" + AssetId);
                progressActivity.showError(ContextCompat.getDrawable(RukuxiangqingActivity.this,
                        R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions();
                            }
                        });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("物品详细信息" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Any code other than "200" gives the empty view, and that view offers no
                    // reload action.
                    if ("200".equals(object.getString("code"))) {
                        rukuxiangqing = QLParser.parse(response, Rukuxiangqing.class);
                        result = rukuxiangqing.result;
                        LogUtils.d("物品详细信息" + String.valueOf(result));
                        LogUtils.d("物品详细信息" + String.valueOf(rukuxiangqing));
                        // Each server value is shown unchanged, with no formatting of prices,
                        // counts or dates.
                        xiangmu.setText(result.asset_name);
                        wupin_money.setText(result.asset_allprice);
                        time.setText(result.asset_buydate);
                        wupinleixing.setText(result.asset_assettype);
                        danjia_money.setText(result.asset_price);
                        number.setText(result.asset_materialcount);
                        people.setText(result.asset_keeper);
                        diqu.setText(result.asset_branch);
                        gonghuoshang.setText(result.asset_suppliername);
                        gonghuoshang_people.setText(result.asset_linkman);
                        gonghuoshang_phone.setText(result.asset_OtherCon);
                        caigou_people.setText(result.asset_buyer);
                        beizhu.setText(result.asset_remark);
                        progressActivity.showContent();
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(RukuxiangqingActivity.this,
                                R.mipmap.icon_150),
                                "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the reply is not valid JSON, has no "code", or its result
                    // cannot be read. Unlike the empty view, this view reloads through
                    // initOptions.
                    progressActivity.showError(ContextCompat.getDrawable(RukuxiangqingActivity.this,
                            R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
