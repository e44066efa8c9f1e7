/*
 * Shows a fixed help page in a WebView inside a ProgressActivity container, which switches between
 * loading, error and content states. initData first checks connectivity: without a network it
 * shows an error whose button closes the screen, and otherwise loadData configures the WebView and
 * starts loading. Both the title-bar back button and the hardware back key step back through the
 * WebView's history before closing the activity, and the title bar takes the loaded page's title.
 */
package com.privaria.erp.activity.my;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.ProgressActivity;

public class HelpAndFeedBackActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;


    @BindView(R.id.webView)
    WebView webview;
    /**
     * Only the first page loaded; links followed from it stay in the same WebView.
     */
    private String webURL = "https://erpapp.example/Help/Help.html";
    private ProgressActivity progressActivity;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_help_and_feed_back);
        ButterKnife.bind(this);
        // Looked up by hand rather than through @BindView, so it must come after setContentView.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("常见问题");

    }


    @Override
    protected void initData() {

        // Loading is shown before the connectivity check, so each branch replaces it with content
        // or an error.
        progressActivity.showLoading();

        btnLeft.setOnClickListener(this);

        if (isNetworkReachable(this)) {
            loadData();
        } else {
            progressActivity.showError(ContextCompat.getDrawable(HelpAndFeedBackActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "稍后再试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    private void loadData() {

        // JavaScript is enabled for this page and for every page opened from it in this WebView.
        webview.getSettings()
                .setJavaScriptEnabled(true);

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 重写WebViewClient
        webview.setWebViewClient(new HelloWebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Both this check and onPageFinished call showContent, so content appears at
                // whichever of the two happens first.
                if (newProgress == 100) {
                    progressActivity.showContent();
                }
            }
        });
        webview.loadUrl(webURL);

    }


    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The title bar follows the current page, replacing the fixed title set in initView.
            barTitle.setText(view.getTitle());
            progressActivity.showContent();
        }
    }


    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Same rule as onKeyDown: go back while history exists, otherwise close.
                if (webview.canGoBack()) {
                    LogUtils.d("go back");
                    webview.goBack();
                } else {
                    LogUtils.d("go finish");
                    finish();
                }
                break;
        }
    }

    //重写back监听事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back moves the WebView back and consumes the key. Without history, finish
        // is called and the key still goes to super. Other keys go straight to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            LogUtils.d("go back1");
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                LogUtils.d("go finish1");
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //判断网络是否连接
    public static Boolean isNetworkReachable(Context context) {
        // getActiveNetworkInfo returns null when there is no active network; isAvailable only
        // reports that a connection is possible, not that one is established.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();
        if (current == null) {
            return false;
        } else {
            return (current.isAvailable());
        }
    }



}
