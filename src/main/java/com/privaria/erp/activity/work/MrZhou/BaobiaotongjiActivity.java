/*
 * Menu screen for reports: a titled page whose entries each start a different report activity.
 * initView sets the layout and title. initData reads user_id and registers this activity as the
 * click listener for every entry. processClick maps the clicked view's id to the activity that
 * opens; the back button finishes. Each case starts a new activity without extras.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privaria.erp.R;
import com.privaria.erp.activity.work.CEOInventoryActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.SharePrefUtil;

public class BaobiaotongjiActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.zijinribao)
    TextView zijinribao;
    @BindView(R.id.zongcai)
    TextView zongcai;
    @BindView(R.id.xingzhengzhichu)
    TextView xingzhengzhichu;
    @BindView(R.id.yejikaohe)
    TextView yejikaohe;
    @BindView(R.id.gongzi)
    TextView gongzi;
    @BindView(R.id.renliziyuan)
    TextView renliziyuan;
    @BindView(R.id.kucuntongji)
    TextView kucuntongji;
    @BindView(R.id.chukutongji)
    TextView chukutongji;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.qitayinhang)
    TextView qitayinhang;
    /**
     * Read from shared preferences under "user_id", defaulting to "" when nothing is stored.
     */
    private String user_id;
    @BindView(R.id.yejilain)
    LinearLayout yejilain;
    @BindView(R.id.gongzilain)
    LinearLayout gongzilain;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_baobiaotongji);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("报表统计");

    }

    @Override
    protected void initData() {
        // initData uses the views bound in initView, so it expects initView to have run first.
        user_id = SharePrefUtil.getString(BaobiaotongjiActivity.this, "user_id", "");
        btnLeft.setOnClickListener(this);
        zijinribao.setOnClickListener(this);
        xingzhengzhichu.setOnClickListener(this);
        yejikaohe.setOnClickListener(this);
        gongzi.setOnClickListener(this);
        qitayinhang.setOnClickListener(this);
        renliziyuan.setOnClickListener(this);
        kucuntongji.setOnClickListener(this);
        chukutongji.setOnClickListener(this);
        // The return-report entry has no bound field, so it is looked up directly by id here.
        findViewById(R.id.huikuanbaobiao).setOnClickListener(this);
        zongcai.setOnClickListener(this);

    }

    @Override
    protected void processClick(View v) {
        // Each case only starts its target activity with no extras. The back button finishes this
        // screen instead.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // Opens the daily funds report.
            case R.id.zijinribao:
                /**
                 * 资金日报
                 */
                Intent intent = new Intent(this, Xianjinribaobiao.class);
                startActivity(intent);
                break;

            case R.id.zongcai:
                /**
                 * 总财统计
                 */
                startActivity(new Intent(this,CEOInventoryActivity.class));
                break;
            /**
             * 行政支出统计
             */
            case R.id.xingzhengzhichu:
                // Administrative spending statistics.
                Intent intent2 = new Intent(this, XingzhengzhichuActivity.class);
                startActivity(intent2);
                break;
            /**
             * 业绩考核
             */
            case R.id.yejikaohe:
                // Performance assessment overview; it gets no Intent extras from here.
                Intent intent3 = new Intent(this, YejikaoheActivity.class);
                startActivity(intent3);
                break;
            /**
             * 工资支出
             */
            case R.id.gongzi:
                startActivity(new Intent(this,GongzishouyeActivity.class));
                break;
            /**
             * 人力资源
             */
            case R.id.renliziyuan:
                startActivity(new Intent(this,RenliziyuanActivity.class));
                break;
            /**
             * 库存统计
             */
            case R.id.kucuntongji:
                startActivity(new Intent(this,KuCuntongjiActivity.class));
                break;
            /**
             * 出库统计
             */
            case R.id.chukutongji:
                // Outbound stock statistics, whose views are bound by
                // ChukutongjiActivity_ViewBinding.
                startActivity(new Intent(this,ChukutongjiActivity.class));

                break;
            /**
             * 其他银行
             */
            case R.id.qitayinhang:
                startActivity(new Intent(this,QiTaYinHang.class));
                break;
            /**
             * 回款报表
             */
            case R.id.huikuanbaobiao:
                // Its view was registered through findViewById in initData.
                startActivity(new Intent(this,Huikuanbaobiao.class));
                break;
        }
    }
}
