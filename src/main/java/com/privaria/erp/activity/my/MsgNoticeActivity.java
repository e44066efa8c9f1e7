/*
 * Switch screen for push notifications. A "tag" preference ("1" means on, default "1") is read on
 * start and sets the switch image, the label, and a JPushInterface.resumePush or stopPush call to
 * match. Each tap on the image flips the value, saves it and calls the opposite push method, so
 * the stored value, the screen and the push service stay in step.
 */
package com.privaria.erp.activity.my;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.SharePrefUtil;

public class MsgNoticeActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.msg_set_recenewimg)
    ImageView msgSetRecenewimg;
    @BindView(R.id.remind)
    TextView remind;
    /**
     * Mirrors the stored preference; any value other than "1" is treated as off.
     */
    private String tag = "1";  //值1-消息开始打开、0-消息通讯结束

    @Override
    protected void initView() {
        setContentView(R.layout.activity_msg_notice);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("消息通知");

    }

    @Override
    protected void initData() {

        // The push state is applied again each time this screen opens, not only when the switch is
        // tapped.
        tag = SharePrefUtil.getString(this, "tag", "1");
        if ("1".equals(tag)) {
            msgSetRecenewimg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.kai));
            remind.setText("功能已开启");
            LogUtils.d("push resume");
            JPushInterface.resumePush(getApplicationContext());
        }
        else {
            msgSetRecenewimg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.guan));
            remind.setText("功能已关闭");
            LogUtils.d("push stop");
            JPushInterface.stopPush(getApplicationContext());
        }
        btnLeft.setOnClickListener(this);
        msgSetRecenewimg.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.msg_set_recenewimg:
                // Reads the in-memory field, which initData has already loaded from preferences,
                // so the first tap flips the stored state.
                if ("1".equals(tag)) {
                    msgSetRecenewimg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.guan));
                    tag = "0";
                    remind.setText("功能已关闭");
                    // The new value is saved before the push call, so it persists even if the
                    // screen closes right after the tap.
                    SharePrefUtil.saveString(this, "tag", tag);
                    LogUtils.d("push stop");
                    JPushInterface.stopPush(getApplicationContext());
                } else {
                    msgSetRecenewimg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.kai));
                    tag = "1";
                    remind.setText("功能已开启");
                    SharePrefUtil.saveString(this, "tag", tag);
                    LogUtils.d("push resume");
                    JPushInterface.resumePush(getApplicationContext());
                }
                break;
        }
    }
}
