package com.privaria.erp.activity.work.ordermanager;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;

public class OrderDetail_jianzhan extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;

    @BindView(R.id.bar_title)
    TextView barTitle;


    @Override
    protected void initView() {
        // Must come before ButterKnife.bind, which searches the content set here for btn_left and
        // bar_title.
        setContentView(R.layout.activity_work_orderjianzhan);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("订单详情");

    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        // Only btn_left has a listener, so any other id does nothing.
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
