/*
 * Signs a user in with account and password. processClick checks both fields and calls login,
 * which shows a progress dialog that cannot be cancelled and posts the credentials; the HTTP
 * callbacks pass the outcome to handler as message 0 (request failed) or 1 (raw response body). On
 * code "200" the handler saves the returned profile through SharePrefUtil, opens the user-info
 * database, connects RongIM with the returned token, caches the user's RongIM info and replaces
 * this screen with MainActivity5. Any other code, or a body that fails to parse, turns the same
 * dialog into an error alert. name, pwd and pDialog are shared by processClick, login and the
 * handler.
 */
package com.privaria.erp.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.LoginMsg;
import com.privaria.erp.server.SealUserInfoManager;
import com.privaria.erp.utils.ERPURL;
import com.privaria.erp.utils.MD5Tools;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 账号密码登录
 */
public class NewLoginActivity extends BaseActivity {
    @BindView(R.id.userName)
    AutoCompleteTextView userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.Login)
    Button Login;
    @BindView(R.id.fastLogin)
    TextView fastLogin;

    /**
     * Trimmed input captured in processClick and read by login when it builds the request.
     */
    private String name, pwd;
    /**
     * Created anew on each login call and reused by the handler, which either cancels it on
     * success or switches it to an error alert, so it exists before any message is handled.
     */
    private SweetAlertDialog pDialog;

    /**
     * Carries the HTTP outcome to the activity: what 0 means the request failed, what 1 carries
     * the response string in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //登录请求失败
                    // The progress dialog is switched to an error alert in place, not dismissed,
                    // so the user must confirm it.
                    pDialog.setTitleText("服务器繁忙，请稍后再试！")
                            .setConfirmText("确定")
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    break;
                case 1: //登录返回数据
                    try {
                        // The body is parsed twice: first as a plain JSONObject to read code and
                        // msg, then by QLParser into LoginMsg for the detail fields; a non-JSON
                        // body or one without "code" goes to the catch below.
                        JSONObject object = new JSONObject((String) msg.obj);
                        if ("200".equals(object.getString("code"))) {
                            LoginMsg loginMsg = QLParser.parse((String) msg.obj, LoginMsg.class);
                            LoginMsg.LoginDetail detail = loginMsg.result;

                            //SharePrefUtil保存用户登陆信息
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_id", detail.user_id);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_accout", detail.user_accout);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_name", detail.user_name);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_icon", detail.user_icon);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_tel", detail.user_tel);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_unid", detail.user_unid);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_depid", detail.user_depid);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_branch", detail.user_branch);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_role", detail.user_role);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_job", detail.user_job);
                            SharePrefUtil.saveString(NewLoginActivity.this, "user_pwd", detail.user_pwd);

                            pDialog.cancel();

                            // The database is opened before connect, whose success callback calls
                            // getAllUserInfo on the same manager.
                            SealUserInfoManager.getInstance().openDB();
                            connect(detail.user_token);
                            // Seeds RongIM's user cache with this user's id, name and icon at
                            // once; the connection begun just above finishes asynchronously.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(detail.user_id, detail.user_name, Uri.parse(detail.user_icon)));
                            startActivity(new Intent(NewLoginActivity.this, MainActivity5.class));
                            // Finishing removes the login screen from the back stack, so Back from
                            // the main screen does not return here.
                            finish();
                        } else {
                            // For a non-200 code the server's own msg text becomes the alert
                            // title.
                            pDialog.setTitleText(object.getString("msg"))
                                    .setConfirmText("确定")
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        }
                    } catch (Exception e) {
                        pDialog.setTitleText("服务器繁忙，请稍后再试！")
                                .setConfirmText("确定")
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        LogUtils.e("e", e.toString());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Login.setOnClickListener(this);
        fastLogin.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.Login:
                // Both fields are trimmed, so input of only spaces counts as empty. Example: name
                // "  " gives length 0 and the user-name toast; the password is checked only after
                // the name passes, and only when both are non-empty is a request sent.
                name = userName.getText().toString().trim();
                pwd = password.getText().toString().trim();
                if (name.length() == 0) {
                    showToast("请输入用户名");
                } else if (pwd.length() == 0) {
                    showToast("请输入密码");
                } else {
                    login();
                }
                break;
            case R.id.fastLogin:
                startActivity(new Intent(this, QuickLoginActivity.class));
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // A new progress dialog per attempt, made non-cancelable below; it stays up until the
        // handler cancels it or turns it into an error.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("登录中...");
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#4E78CA"));
        // If encryptDES throws, the stack trace is printed, user_pwd stays empty and the request
        // is still sent with that value.
        String user_pwd = "";
        try {
            user_pwd = MD5Tools.encryptDES(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .url(ERPURL.user_login)
                .addParams("user_accout", name)
                .addParams("user_pwd", user_pwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only the code is sent; the handler shows the generic busy-server error
                        // for it.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(String response) {
                        // 返回内容含密码和 token，不写入日志
                        LogUtils.d("result-登录");
                        // Message.obtain takes a message from the pool; the raw response rides in
                        // obj for the handler to parse.
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = response;
                        handler.sendMessage(message);
                    }
                });
    }

    //连接融云
    private void connect(String token) {
        // Connects only when the current process name equals the app's package name, that is in
        // the main process; elsewhere this method does nothing.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.d("登录token 过期");
                }

                @Override
                public void onSuccess(String userid) {
                    LogUtils.d("连接成功 用户Id = " + userid);
                    // The id reported by RongIM is stored as "loginid" in the private "config"
                    // preferences, apart from the SharePrefUtil keys written at login.
                    getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("loginid", userid).apply();
                    //获取所有用户信息，缓存到本地
                    SealUserInfoManager.getInstance().getAllUserInfo();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.d(" = 连接失败-融云");
                }
            });
        }
    }
}
