/*
 * Shows a web page named by intent extras in a WebView, with a title bar, pull-to-refresh and a
 * share button. initView binds the views and click handlers. initData then reads the title, URL
 * and type, starts a background thread that prepares a local share image, configures the WebView
 * and loads the URL. Load progress drives the spinner and the share button. Back presses and the
 * left button walk the web history before closing. showShare passes the URL, title and image path
 * to the share dialog.
 */
package com.privaria.erp.activity.msg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

import java.io.File;
import java.io.FileOutputStream;

import onekeyshare.OnekeyShare;

public class MsgWebActivity extends BaseActivity {
    /**
     * It is appended to a directory path, so it begins with a separator.
     */
    private static final String FILE_NAME = "/share_qcode_pic.jpg";
    /**
     * The thread started in initData writes this, and showShare reads it on the UI thread. It is
     * null until that thread finishes, and null again if preparing the image failed. Being static,
     * it is shared by every instance.
     */
    public static volatile String shareImagePath;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.wv_msg)
    WebView wvMsg;
    private String msg_title = "";
    private String loadurl = "";
    private String user_id = "";
    private SwipeRefreshLayout swipeLayout;
    private int type = 0;//type==1 时不显示分享按钮，type==2 为文章分享
    @Override
    protected void initView() {
        setContentView(R.layout.activity_msg_web);
        ButterKnife.bind(this);
        barTitle.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(ct, "user_id", "");
        Intent intent = getIntent();
        msg_title = intent.getExtras().getString("msg_title");
        barTitle.setText(msg_title);
        loadurl = intent.getExtras().getString("load_url");//网址
        LogUtils.d("地址获取2" + intent.getExtras().getString("load_url"));
        // A missing extra defaults to 0, which behaves like any value other than 1 and 2.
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
                // Reloads the page currently shown, which after link clicks may differ from the
                // URL first passed in.
                wvMsg.loadUrl(wvMsg.getUrl());
                Log.d("地址获取1",""+wvMsg.getUrl());
            }
        });

        // Takes the text after the last dot of the URL and lowercases it. With no dot, lastIndexOf
        // gives -1, so the whole URL is used. For example, .../notes.TXT yields txt, but
        // .../notes.txt?id=1 yields txt?id=1 and does not match below.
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
                // At 100 the spinner stops. The share button shows only when type is not 1 and the
                // WebView has no page to go back to, which means only on the first page loaded.
                if (newProgress == 100) {
                    if (type!=1){
                        if (!wvMsg.canGoBack()) {
                            btnRight.setVisibility(View.VISIBLE);
                            btnRight.setText("分享");
                        }else {
                            btnRight.setVisibility(View.GONE);
                        }
                    }else {
                        btnRight.setVisibility(View.GONE);
                    }
                    swipeLayout.setRefreshing(false);
                } else {
                    // Any partial progress turns the spinner on, including loads started by link
                    // clicks.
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
                if (wvMsg.canGoBack()) {
                    wvMsg.goBack();
                } else {
                    this.finish();
                }
                break;
            case R.id.btn_right://分享
                showShare();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && wvMsg.canGoBack()) {
            wvMsg.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(loadurl);
        // Type 2 shares under the app name with a fixed article text. Any other type uses the
        // message title.
        if (type ==2){//文章分享
            oks.setTitle(getString(R.string.app_name));
            // text是分享文本，所有平台都需要这个字段
            oks.setText("星河办公— 让手机成为您的移动办公室");
        }else {
            oks.setTitle(msg_title);
            // text是分享文本，所有平台都需要这个字段
            oks.setText("又有大事发生啦，速来围观...");
        }
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath(shareImagePath);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(loadurl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(loadurl);
        // The image path set above is still null if the background thread has not finished or has
        // failed.
        oks.show(MsgWebActivity.this);
    }

    /**
     * Uses external storage when it is mounted and its root exists, otherwise the app's files
     * directory. It writes the icon_desk resource there as a quality-100 JPEG unless a file of
     * that name already exists, in which case that file is reused as it is.
     */
    private void initImagePath() {
        File file = null;
        boolean writing = false;
        try {
            String path;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + FILE_NAME;
            } else {
                path = getApplication().getFilesDir().getAbsolutePath()
                        + FILE_NAME;
            }
            file = new File(path);
            if (!file.exists()) {
                // Marks that this call created the file, so the catch deletes only a file made
                // here and never one found in place.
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
            // The path is published only once the file exists or has been fully written, so
            // readers see either null or a usable path.
            shareImagePath = path;
        } catch (Throwable t) {
            t.printStackTrace();
            // Removes a half-written file so a later run does not take it for a finished image.
            if (writing && file != null) {
                file.delete();
            }
            shareImagePath = null;
        }
    }
}
