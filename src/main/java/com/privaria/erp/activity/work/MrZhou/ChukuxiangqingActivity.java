/*
 * Shows the details of one outbound item request, identified by the "apply_id" intent extra.
 * initView inflates the layout, binds the TextViews, sets the bar title and reads the id. initData
 * then wires the back button and calls showData, which posts the id to the server and fills the
 * eight detail fields from the parsed response. The shared ProgressActivity view switches between
 * loading, content and error states. On network or parsing failures, its reload button goes back
 * through initOptions to showData.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Chukuxiangqing;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ChukuxiangqingActivity extends BaseActivity
{

    /**
     * Container whose state (loading, content or error) wraps the detail fields; it is looked up
     * in initView, before showData can use it.
     */
    private ProgressActivity progressActivity;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.wupinleixing)
    TextView wupinleixing;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.jigou)
    TextView jigou;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.yongtu)
    TextView yongtu;
    /**
     * The parsed response and its result object, both overwritten on every successful load.
     */
    private Chukuxiangqing chukuxiangqing;
    private Chukuxiangqing.resultlist result;
    /**
     * Request key read once from the launching intent; it is null when the extra is absent, and
     * every reload reuses it.
     */
    private String apply_id;


    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_chukuxiangqing);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("出库详情");
        Intent intent = getIntent();
        // Kept in a field so that initData and the retry handlers can resend the same id.
        apply_id = intent.getStringExtra("apply_id");
    }

    @Override
    protected void initData()
    {
        btnLeft.setOnClickListener(this);
        // Relies on initView having already set apply_id and progressActivity, both of which
        // showData uses.
        showData(apply_id);
    }

    @Override
    protected void processClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * 配置进度提示的的重新加载
     */
    private void initOptions()
    {
        // The reload buttons call this, so a retry sends the same apply_id again.
        showData(apply_id);
    }

    public void showData(final String apply_id)
    {
        // The loading state is shown before the asynchronous POST, so the fields stay hidden until
        // onResponse or onError replaces it.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.company.example/EmpApp.asmx/GetAssetOutView")
                .addParams("apply_id", apply_id)
                .build()
                .execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e)
            {
                LogUtils.d("区域信息获取失败" + apply_id);
                // Transport failure: the error screen's button retries through initOptions.
                progressActivity.showError(
                        ContextCompat.getDrawable(ChukuxiangqingActivity.this, R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载",
                        new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        initOptions();
                    }
                });

            }

            @Override
            public void onResponse(String s)
            {
                LogUtils.d("物品详细信息"+s);
                try
                {

                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // Only the string "200" counts as success; any other code leads to the no-data
                    // screen and leaves the fields unchanged.
                    if ("200".equals(code))
                    {
                        // The whole body is parsed a second time into the bean; if result is
                        // absent, the setText calls throw and the catch below shows the network
                        // error screen.
                        chukuxiangqing = QLParser.parse(s, Chukuxiangqing.class);
                        result = chukuxiangqing.result;
                        LogUtils.d("物品详细信息"+String.valueOf(result));
                        name.setText(result.asset_name);
                        number.setText(result.asset_outcount);
                        date.setText(result.asset_applydate);
                        wupinleixing.setText(result.asset_assettype);
                        people.setText(result.asset_applyname);
                        department.setText(result.asset_departname);
                        jigou.setText(result.asset_organizationname);
                        yongtu.setText(result.asset_usemethod);
                        // Content is revealed only after all eight fields are set.
                        progressActivity.showContent();
                    }
                    else
                    {
                        progressActivity.showError2(
                                ContextCompat.getDrawable(ChukuxiangqingActivity.this, R.mipmap.icon_150),
                                "暂无动态信息!", "暂无动态信息!",
                                "重新加载", new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                            }
                        });
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();

                    // Malformed JSON, a missing "code" key and failures while reading result all
                    // end here, shown the same way as a network error with a retry.
                    progressActivity.showError(ContextCompat.getDrawable(ChukuxiangqingActivity.this, R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener()
                            {
                                public void onClick(View v)
                                {
                                    initOptions();
                                }
                            });

                }

            }
        });
    }
}
