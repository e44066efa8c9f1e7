/*
 * Shows a title and an HTML fragment taken from the intent extras prop_title and reason, with a
 * back button that closes the screen.
 */
package com.privaria.erp.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;

public class RewardReasonActivity extends BaseActivity{

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView btnTitle;
    @BindView(R.id.wv_msg)
    WebView wvMsg;

    private String reason;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_reason);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        btnTitle.setVisibility(View.VISIBLE);
        btnTitle.setText(getIntent().getStringExtra("prop_title"));
        // The reason extra is treated as markup rather than as a web address, even though the
        // parameter in setData is named url.
        setData(getIntent().getStringExtra("reason"));
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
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
     * The string is rendered as text/html in UTF-8 with a null base URL, so relative links and
     * resources inside it have no base to resolve against.
     */
    private void setData(String url) {
        LogUtils.d("url===="+url);
        //WebView加载web资源
        wvMsg.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after super.onCreate, looking the views up in whatever content view is set
        // at that point.
        ButterKnife.bind(this);
    }
}
