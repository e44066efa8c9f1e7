/*
 * Drives login by phone number and SMS code. The send button posts the number to the server, and
 * the login button posts the number and the code. Each reply reaches the main-thread handler two
 * seconds later as a message whose what selects the branch: 1 for a code reply, 3 for a login
 * reply, 2 for a network failure and 0 for a countdown tick. The handler works on shared state:
 * the progress dialog from the latest request, the seconds counter time and the send button's
 * look. A successful login stores the profile in preferences, connects the chat client with the
 * returned token and opens MainActivity5; if that token is rejected, a new one is fetched and the
 * connection retried.
 */
package com.privaria.erp.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.LoginMsg;
import com.privaria.erp.bean.chat.RongApp_token;
import com.privaria.erp.server.SealUserInfoManager;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class QuickLoginActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.quick_codesend)
    Button quick_codesend;
    @BindView(R.id.quick_telnum)
    EditText quick_telnum;
    @BindView(R.id.quick_code)
    EditText quick_code;
    @BindView(R.id.Quciklogin)
    Button Login;

    /**
     * Seconds left on the resend countdown; it goes back to 60 whenever it reaches 0, so each new
     * countdown starts from 60.
     */
    private int time = 60;
    /**
     * Read from the inputs on each click, then sent by getCode or fastLogin.
     */
    private String telnum, code;
    private Message msg = null;
    /**
     * Replaced by each request; every message that reaches the handler is sent after a request has
     * created it, and the handler cancels it or turns it into an error dialog.
     */
    private SweetAlertDialog pDialog;

    /**
     * Created during construction on the main thread, so it handles messages on the main looper
     * and may touch views; the Timer threads only post messages to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //倒计时到"重新获取"重置
                    // Each tick removes one second: from 60 the label reads 59s, 58s and so on,
                    // until the tick that reaches 0 restores the clickable white send button and
                    // resets time to 60.
                    time--;
                    if (time == 0) {
                        pDialog.cancel();
                        quick_codesend.setClickable(true);
                        quick_codesend.setBackgroundResource(R.drawable.corners_quickbtn1);
                        quick_codesend.setTextColor(Color.WHITE);
                        quick_codesend.setText("获取验证码");
                        time = 60;
                    } else {
                        pDialog.cancel();
                        quick_codesend.setClickable(false);//防止重复点击
                        quick_codesend.setBackgroundResource(R.drawable.corners_quickbtn);
                        quick_codesend.setTextColor(Color.BLACK);
                        quick_codesend.setText("重新发送(" + time + "s)");
                        // The next tick is scheduled only while time is above 0, so the chain of
                        // messages ends by itself.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1: //获取验证码返回数据
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        if ("200".equals(jsonObject.getString("code"))) {
                            pDialog.cancel();
                            quick_codesend.setClickable(false);//防止重复点击
                            quick_codesend.setBackgroundResource(R.drawable.corners_quickbtn);
                            quick_codesend.setTextColor(Color.BLACK);
                            quick_codesend.setText("重新发送(60s)");
                            // A message obtained with no arguments has what 0, so this starts the
                            // countdown one second later; for that second the label already shows
                            // 60s.
                            msg = handler.obtainMessage();
                            handler.sendMessageDelayed(msg, 1000);
                            showToast("发送成功，请注意查收");
                        } else if ("201".equals(jsonObject.getString("code"))) {
                            pDialog.cancel();
                            showToast(jsonObject.getString("msg1"));
                            LogUtils.d("msgmsgmsg1 = " + jsonObject.getString("msg"));
                            // Setting time to 1 means the next tick brings it to 0, which resets
                            // the send button after one second without showing a countdown.
                            time = 1;
                            handler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            pDialog.cancel();
                            showToast(jsonObject.getString("msg2"));
                            LogUtils.d("msgmsgmsg = " + jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        pDialog.cancel();
                        showToast("服务器繁忙,请稍后再试!1");
                        LogUtils.e("e", e.toString());
                    }
                    break;
                case 2: //请求失败
                    // Reuses the open progress dialog and switches it to an error dialog with a
                    // confirm button.
                    pDialog.setTitleText("服务器繁忙，请稍后再试！2")
                            .setConfirmText("确定")
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    break;
                case 3: //快速登录返回数据
                    try {
                        JSONObject object = new JSONObject((String) msg.obj);
                        // Only code 200 counts as success; 201 shows the server's msg text, and
                        // any other code or a parse failure shows a generic busy message.
                        if ("200".equals(object.getString("code"))) {
                            LoginMsg loginMsg = QLParser.parse((String) msg.obj, LoginMsg.class);
                            LoginMsg.LoginDetail detail = loginMsg.result;

                            //SharePrefUtil保存用户登陆信息
                            connectResultId = detail.user_id;
                            // These three fields are set before connect because RongApp_getToken
                            // sends them if the chat token turns out to be invalid.
                            nickName = detail.user_name;
                            faceImg = detail.user_icon;
                            // Each profile value is stored in preferences under a key named after
                            // its field.
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_id", detail.user_id);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_accout", detail.user_accout);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_name", detail.user_name);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_icon", detail.user_icon);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_tel", detail.user_tel);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_unid", detail.user_unid);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_depid", detail.user_depid);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_branch", detail.user_branch);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_role", detail.user_role);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_job", detail.user_job);
                            SharePrefUtil.saveString(QuickLoginActivity.this, "user_pwd", detail.user_pwd);

                            pDialog.cancel();

                            // connect returns at once and the chat connection completes later in
                            // its callback, so the main screen opens without waiting for it.
                            connect(detail.user_token);

                            SealUserInfoManager.getInstance().openDB();
                            // Seeds the chat client's user-info cache with this user's id, name
                            // and icon.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(connectResultId, nickName, Uri.parse(faceImg)));
                            startActivity(new Intent(QuickLoginActivity.this, MainActivity5.class));
                            finish();
                        } else if ("201".equals(object.getString("code"))) {
                            pDialog.setTitleText(object.getString("msg"))
                                    .setConfirmText("确定")
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        } else {
                            pDialog.setTitleText("服务器繁忙，请稍后再试！3")
                                    .setConfirmText("确定")
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        }
                    } catch (Exception e) {
                        pDialog.setTitleText("服务器繁忙，请稍后再试！4")
                                .setConfirmText("确定")
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        LogUtils.e("e", e.toString());
                    }
                    break;
            }
        }
    };
    String nickName;
    String faceImg;
    String connectResultId;
    private String rongToken;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    @Override
    protected void initView() {
        // The layout is set before ButterKnife.bind because binding searches the window's views.
        setContentView(R.layout.activity_quicklogin);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("快速登录");

        quick_codesend.setBackgroundResource(R.drawable.corners_quickbtn1);
        quick_codesend.setTextColor(Color.WHITE);
        quick_codesend.setText("获取验证码");
        // These config preferences receive the chat user id in connect's success callback.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        quick_codesend.setOnClickListener(this);
        Login.setOnClickListener(this);

    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.quick_codesend:
                telnum = quick_telnum.getText().toString().trim();
                // Only the trimmed length is checked, which must be 11 characters; the content of
                // the number is left to the server.
                if (telnum.length() == 11) {
                    getCode();
                } else {
                    showToast("手机格式不正确");
                }
                break;
            case R.id.Quciklogin:
                telnum = quick_telnum.getText().toString().trim();
                code = quick_code.getText().toString().trim();
                // Login needs an 11-character number and a 6-character code; the number is checked
                // first, so only one toast shows.
                if (telnum.length() != 11) {
                    showToast("手机格式不正确");
                } else if (code.length() != 6) {
                    showToast("验证格式不正确");
                } else {
                    fastLogin();
                }

                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The progress dialog cannot be dismissed by the user, so it stays until the handler
        // cancels it or turns it into an error dialog.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("获取中...");
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#4E78CA"));
        OkHttpUtils.post()
                .url("https://api.example/LoginApp.asmx/GetCode")
                .addParams("user_tel", telnum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both failures and replies are posted two seconds later by a one-shot
                        // Timer, and the handler, not this callback, updates the views.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(2);
                            }
                        }, 2000);
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogUtils.d("result-获取验证码 = " + response);
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The raw reply travels as obj and is parsed as JSON in case 1.
                                Message message = Message.obtain();
                                message.what = 1;
                                message.obj = response;
                                handler.sendMessage(message);
                            }
                        }, 2000);

                    }
                });
    }

    /**
     * 快速登录
     */
    private void fastLogin() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("登录中...");
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#4E78CA"));
        // Works the same way as getCode, but also sends the entered code as tel_code, and its
        // reply is handled in case 3.
        OkHttpUtils.post()
                .url("https://api.example/LoginApp.asmx/FastLogin")
                .addParams("user_tel", telnum)
                .addParams("tel_code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(2);
                            }
                        }, 2000);
                    }

                    @Override
                    public void onResponse(final String response) {
                        // 返回内容含密码和 token，不写入日志
                        LogUtils.d("result-快速登录");
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message message = Message.obtain();
                                message.what = 3;
                                message.obj = response;
                                handler.sendMessage(message);
                            }
                        }, 2000);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages already queued, such as the next countdown tick, so they do not run
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    //连接融云
    private void connect(String token) {
        // Connects only in the app's main process, whose name equals the package name; in any
        // other process the call does nothing.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            /**
             * 建立与融云服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 过期的时候
                 */
                @Override
                public void onTokenIncorrect() {
                    // Fetches a new token, and a successful fetch calls connect again; if that
                    // token is also rejected, the same cycle repeats.
                    RongApp_getToken();//重新获取token
                    Log.d("登录token 过期", "--onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    LogUtils.d("连接成功 用户Id = " + userid);
                    // Stores the confirmed chat user id in the config preferences under loginid.
                    editor.putString("loginid", userid);
                    editor.apply();
                    /**
                     * 建立与服务器的连接后
                     * 获取所有用户信息，缓存到本地数据库
                     */
                    SealUserInfoManager.getInstance().getAllUserInfo();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.d(" = 连接失败-融云");
                }
            });

        }
    }


    /**
     * 从服务器重新获取融云 token 并重新连接
     */
    public void RongApp_getToken() {
        showLoading();
        // Posts the user id, name and icon, which are set only after a successful login reply.
        OkHttpUtils
                .post()
                .url("https://api.example/RongApp.asmx/GetToken")
                .addParams("user_id", connectResultId)
                .addParams("user_name", nickName)
                .addParams("user_icon", faceImg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Toast.makeText(QuickLoginActivity.this, "获取RongApp_token失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // 返回内容含 token，不写入日志
                        LogUtils.d("选项信息");
                        JSONObject object;
                        try {
                            object = new JSONObject(response);
                            // On code 200 the new token is saved under userToken and used to
                            // reconnect; any other code, a JSON error or a network error only
                            // shows a toast.
                            if ("200".equals(object.getString("code"))) {
                                RongApp_token data = QLParser.parse(response, RongApp_token.class);
                                rongToken = data.token;
                                SharePrefUtil.saveString(QuickLoginActivity.this, "userToken", rongToken);
                                //连接融云
                                connect(rongToken);
                            } else {
                                Toast.makeText(QuickLoginActivity.this, "获取RongApp_token失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(QuickLoginActivity.this, "获取RongApp_token失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
