/*
 * Loads a web page named by intent extras into a WebView with pull-to-refresh and back navigation,
 * but with no title text or share button. initView sets the layout, binds the back button and
 * tints the system bars. initData reads the extras, starts a background thread that writes a local
 * share image, configures the WebView and loads the page. Load progress only drives the refresh
 * spinner.
 */
package com.privaria.erp.activity.msg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.SharePrefUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.io.FileOutputStream;

public class MsgWebActivity_bless extends BaseActivity {
    private static final String FILE_NAME = "/share_qcode_pic.jpg";
    /**
     * Static, and filled by the background thread in initImagePath. It receives the target path
     * before the file is checked or written.
     */
    public static String shareImagePath;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.wv_msg)
    WebView wvMsg;
    private String msg_title = "";
    private String loadurl = "";
    private String user_id = "";
    private SwipeRefreshLayout swipeLayout;
    private int type = 0;
    private SystemBarTintManager tintManager; // 状态栏，导航栏
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        setContentView(R.layout.activity_msg_web_bless);
        ButterKnife.bind(this);
        btnLeft.setOnClickListener(this);
        initWindow();
    }

    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(ct, "user_id", "");
        Intent intent = getIntent();
        msg_title = intent.getExtras().getString("msg_title");
        loadurl = intent.getExtras().getString("load_url");//网址
        LogUtils.d("地址获取2" + intent.getExtras().getString("load_url"));
        type = intent.getIntExtra("type",0);
        //初始化图片地址
        new Thread() {
            public void run() {
                initImagePath();
            }
        }.start();
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {//重新加载当前页面
                // Reloads the page currently shown, not necessarily the one first passed in.
                wvMsg.loadUrl(wvMsg.getUrl());
                Log.d("地址获取1",""+wvMsg.getUrl());
            }
        });

        // Takes the lowercased text after the last dot. A URL with no dot is used whole, and a
        // query string stays attached, so only URLs ending exactly in .txt or .text select GBK.
        String filetype =intent.getExtras().getString("load_url").substring(intent.getExtras().getString("load_url").lastIndexOf(".")+1,
                intent.getExtras().getString("load_url").length()).toLowerCase();
        WebSettings settings = wvMsg.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        if (filetype.equals("txt")||filetype.equals("text")){
            settings.setDefaultTextEncodingName("GBK");
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        wvMsg.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果页面中链接，如果希望点击链接继续在当前browser中响应，
                // 而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象
                view.loadUrl(url);
                return true;
            }
        });
        wvMsg.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The spinner stays on while loading and turns off once progress reaches 100.
                if (newProgress == 100) {
                    if (type!=1){
                        wvMsg.canGoBack();
                    }
                    swipeLayout.setRefreshing(false);
                } else {
                    swipeLayout.setRefreshing(true);
                }
            }


        });
        wvMsg.loadUrl(loadurl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left://返回
                // Steps back in web history and closes the screen only from the first page, as the
                // back key does in onKeyDown.
                if (wvMsg.canGoBack()) {
                    wvMsg.goBack();
                } else {
                    this.finish();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回键
        // Consumes the back key only while there is history. Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvMsg.canGoBack()) {
            wvMsg.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses external storage when it is mounted and its root exists, otherwise the app's files
     * directory. It writes the icon_desk resource there as a quality-100 JPEG unless a file with
     * that name already exists, which is then reused.
     */
    private void initImagePath() {
        File file = null;
        boolean writing = false;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                shareImagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + FILE_NAME;
            } else {
                shareImagePath = getApplication().getFilesDir().getAbsolutePath()
                        + FILE_NAME;
            }
            file = new File(shareImagePath);
            if (!file.exists()) {
                // Set before the file is created, so a later failure deletes only a file this call
                // made.
                writing = true;
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_desk);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (writing && file != null) {
                file.delete();
            }
            // Any failure, including decode or I/O errors, leaves shareImagePath null.
            shareImagePath = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields again after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /* 初始化状态栏和导航栏 */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWindow() {
        // Only API 19 up to 27 get translucent bars with a tint, and other versions keep the
        // default window. For example, API 21 enters the block and also gets a navigation bar
        // colour, while API 28 skips the whole block.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {// 19 表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 透明导航栏
            // 创建状态栏的管理实例
            tintManager = new SystemBarTintManager(this);

            tintManager.setStatusBarTintEnabled(true);

            // 激活导航栏设置
            tintManager.setNavigationBarTintEnabled(true);
            // 设置导航栏和状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setNavigationBarColor exists only from Lollipop, so it needs its own check
                // inside the wider range.
                getWindow().setNavigationBarColor(Color.parseColor("#000000"));
            }
            tintManager.setStatusBarTintColor(Color.parseColor("#F7412C"));

        }
    }
}
