/*
 * Shows the colleagues whose birthday falls in the current month and lets the user text them a
 * greeting. initData reads the user id. showData then loads the list; on success it starts the
 * floating hearts through initHeart2 and sends item clicks to getState. getState asks the server
 * whether a wish was already recorded and opens an editable SMS dialog. Each sent message carries
 * broadcast PendingIntents that mServiceReceiver, registered in onResume, turns into a sendState
 * upload; mPendingReports, mDestroyed, SENDISER_ID and BIRTHDAY are shared across these steps,
 * while showBirthdatData separately reports the month's reminder as read.
 */
package com.privaria.erp.activity.msg;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.msg.BirthdayListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.msg.BirthdayRemind;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.privaria.erp.view.DividerItemDecoration;
import com.privaria.erp.view.birthdayHeart.hrart2.PeriscopeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 生日提醒
 */

public class BirthdayRemindActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from shared preferences in initData, empty when absent, and posted as user_id by every
     * request in this class.
     */
    private String uid;    //用户ID
    private BirthdayRemind birthdayRemind;
    /**
     * Replaced on each successful load; item clicks index into the current list, so positions line
     * up with the adapter built from that same list.
     */
    private ArrayList<BirthdayRemind.BirthdayRemindList> birthdayRemindLists;
    private BirthdayListAdapter mAdapter;
    private ProgressActivity progressActivity;
    private PeriscopeLayout periscopeLayout;             //生日提醒界面优化

    /**
     * Captured once when the activity is constructed, so the month and year used in requests stay
     * fixed for the activity's lifetime, even if the screen stays open past a month or year end.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Drives the heart animation and is cancelled in onDestroy; scheduling on a cancelled Timer
     * throws, hence the mDestroyed check in initHeart2.
     */
    private Timer mTimer = new Timer();
    /**
     * Set first in onDestroy; it tells the receiver it may release the delivery receiver, and it
     * stops initHeart2 from scheduling on the cancelled timer.
     */
    private boolean mDestroyed;
    /**
     * Number of SMS sends still awaiting a delivery broadcast. It is incremented after each
     * sendTextMessage, decremented in mServiceReceiver per delivery report, and checked in
     * onDestroy to decide who unregisters mReceiver02.
     */
    private int mPendingReports;
    /**
     * Set by getState from the clicked item and read later by sendState, so a delivery report
     * uploads the most recently selected colleague and birthday.
     */
    private String SENDISER_ID;
    private String BIRTHDAY;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_birthday_remaind);
        ButterKnife.bind(this);
        // Switches the screen between the loading, content and error states that showData drives.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("生日提醒");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, manager.getOrientation()));

    }

    @Override
    protected void initData() {
        // Must run before showData and showBirthdatData, because both post uid.
        uid = SharePrefUtil.getString(this, "user_id", "");
        showData();
        btnLeft.setOnClickListener(this);

        // Runs alongside showData; its result never changes the screen.
        showBirthdatData();
    }

    /**
     * 显示生日提醒首页数据
     */
    public void showData() {
        progressActivity.showLoading();
        // Calendar.MONTH is zero-based, so adding 1 gives the server a month from 1 to 12; for
        // example, index 2 is sent as "3".
        final int month = calendar.get(Calendar.MONTH) + 1;
        LogUtils.d("result--month = " + month);

        OkHttpUtils.post().url("https://portal.example/CommonApp.asmx/GetBirthdayRemind")
                .addParams("user_id", uid)
                .addParams("page_index", "1")
                .addParams("month", String.valueOf(month))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        progressActivity.showError(ContextCompat.getDrawable(BirthdayRemindActivity.this,
                                R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reruns the whole load, including the loading state.
                                showData();
                            }
                        });

                        LogUtils.d("result -- 2.8生日提醒获取列表失败=" + call.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result -- 2.8生日提醒列表=" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            // Code 200 carries a list, and 201 shows a message with a button that
                            // closes the screen. Any other code gets the same retryable error as a
                            // network failure.
                            if ("200".equals(code)) {
                                // Started before parsing, so hearts keep floating even if the
                                // parse below throws and the error view replaces the list.
                                initHeart2();
                                birthdayRemind = QLParser.parse(response, BirthdayRemind.class);
                                birthdayRemindLists = birthdayRemind.result;
                                // The result may be null, in which case the log prints 0; the
                                // adapter receives it as is.
                                LogUtils.d("result-2.2itemlists" + (birthdayRemindLists == null ? 0 : birthdayRemindLists.size()));
                                // A new adapter is built on each successful load, which is why the
                                // click listener below is attached again every time.
                                mAdapter = new BirthdayListAdapter(BirthdayRemindActivity.this, birthdayRemindLists, "2");
                                mRecyclerView.setAdapter(mAdapter);

                                progressActivity.showContent();

                                mAdapter.setOnItemClickLitener(new BirthdayListAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        LogUtils.d("result - position = " + position);
                                        // Reads the field rather than a captured copy, so it
                                        // always uses the list from the latest load.
                                        String birthday = birthdayRemindLists.get(position).birthday;
                                        String ad_id = birthdayRemindLists.get(position).ad_id;
                                        String mobile = birthdayRemindLists.get(position).mobile;
                                        getState(birthday, ad_id, mobile);
                                    }
                                });
                            } else if ("201".equals(code)) {
                                progressActivity.showError(ContextCompat.getDrawable(BirthdayRemindActivity.this,
                                        R.mipmap.agree), "温馨提醒", "本月没有过生日的同事!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            } else {
                                progressActivity.showError(ContextCompat.getDrawable(BirthdayRemindActivity.this,
                                        R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parse failures, including a missing code key, fall back to the same
                            // retryable error as an unknown code.
                            e.printStackTrace();

                            progressActivity.showError(ContextCompat.getDrawable(BirthdayRemindActivity.this,
                                    R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData();
                                }
                            });
                        }

                    }
                });
    }

    //判断是否已经发送短信祝福
    private void getState(final String birthday, final String adId, final String mobile) {
        // The current year from the activity's calendar is joined by a hyphen to the item's
        // birthday text. The result is stored so that sendState uploads the same key later.
        BIRTHDAY = calendar.get(Calendar.YEAR) + "-" + birthday;
        SENDISER_ID = adId;
        LogUtils.d("result--2.28birthday = " + BIRTHDAY);
        OkHttpUtils.post()
                .url("https://portal.example/CommonApp.asmx/GetWishesNote")
                .addParams("user_id", uid)
                .addParams("senduser_id", SENDISER_ID)
                .addParams("birdthday", BIRTHDAY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // If the status check fails, the send dialog is still offered, in warning
                        // style, so a network error does not block sending.
                        final SweetAlertDialog sad = new SweetAlertDialog(BirthdayRemindActivity.this, SweetAlertDialog.WARNING_TYPE);
                        sad.setTitleText("温馨提醒")
                                .setContentText("发送手机短信送上祝福，确定发送吗？")
                                .setContentEdit("亲:生日快乐!工作顺利,天天有个好心情!")
                                .setCancelText("取消")
                                .setConfirmText("发送")
                                .showCancelButton(true)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        // The dialog is closed before sending, so it disappears
                                        // even when sending throws.
                                        dialog.cancel();

                                        SmsManager smsManager = SmsManager.getDefault(); // initSMS管理器
                                        try {
                                            // These actions match the filters registered in
                                            // onResume, which lets the sent and delivered
                                            // broadcasts reach mServiceReceiver.
                                            Intent itSend = new Intent(SMS_SEND_ACTIOIN);
                                            Intent itReceived = new Intent(
                                                    SMS_DELIVERED_ACTION);
                                            // The same request code, flags and intent action make
                                            // getBroadcast return one shared PendingIntent per
                                            // action, so reports for several messages all arrive
                                            // through the same two intents.
                                            PendingIntent mSendPI = PendingIntent.getBroadcast(
                                                    getApplicationContext(), 0, itSend, 0);
                                            PendingIntent mReceivedPI = PendingIntent.getBroadcast(
                                                    getApplicationContext(), 0, itReceived, 0);
                                            // The text is whatever the user left in the dialog's
                                            // edit field, which may differ from the preset
                                            // greeting.
                                            smsManager.sendTextMessage(mobile, null,
                                                    sad.getContentEdit(), mSendPI, mReceivedPI);
                                            // Counted only after sendTextMessage returns; if it
                                            // throws, no delivery report is expected and the
                                            // counter is left unchanged.
                                            mPendingReports++;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showToast("短信发送失败");
                                        }
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result -- 2.8生日提醒是否发送短信=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                String result = object.getString("result");
                                JSONObject object1 = new JSONObject(result);
                                // "0" shows the edit-and-send dialog, and "1" asks for
                                // confirmation before sending again. Any other value shows
                                // nothing.
                                String wishes_num = object1.getString("wishes_num");
                                if ("0".equals(wishes_num)) {
                                    final SweetAlertDialog sad = new SweetAlertDialog(BirthdayRemindActivity.this, SweetAlertDialog.NORMAL_TYPE);
                                    sad.setTitleText("亲,可以在下面修改短信内容")
                                            .setCancelText("取消")
                                            .setConfirmText("发送")
                                            .setContentEdit("亲:生日快乐!工作顺利,天天有个好心情!")
                                            .showCancelButton(true)
                                            .setCancelClickListener(null)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog dialog) {
                                                    dialog.cancel();

                                                    SmsManager smsManager = SmsManager.getDefault(); // initSMS管理器
                                                    try {
                                                        Intent itSend = new Intent(SMS_SEND_ACTIOIN);
                                                        Intent itReceived = new Intent(
                                                                SMS_DELIVERED_ACTION);
                                                        PendingIntent mSendPI = PendingIntent.getBroadcast(
                                                                getApplicationContext(), 0, itSend, 0);
                                                        PendingIntent mReceivedPI = PendingIntent.getBroadcast(
                                                                getApplicationContext(), 0, itReceived, 0);
                                                        smsManager.sendTextMessage(mobile, null,
                                                                sad.getContentEdit(), mSendPI, mReceivedPI);
                                                        mPendingReports++;
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        showToast("短信发送失败");
                                                    }
                                                }
                                            })
                                            .show();
                                } else if (wishes_num.equals("1")) {
                                    final SweetAlertDialog sad = new SweetAlertDialog(BirthdayRemindActivity.this, SweetAlertDialog.NORMAL_TYPE);
                                    sad.setTitleText("温馨提醒")
                                            .setContentText("已发送过祝福，确定再次发送吗?")
                                            .setCancelText("取消")
                                            .setConfirmText("发送")
                                            .setContentEdit("亲:生日快乐!工作顺利,天天有个好心情!")
                                            .showCancelButton(true)
                                            .setCancelClickListener(null)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog dialog) {
                                                    // Unlike the other two dialogs, this one closes only
                                                    // after a successful send, so it stays open when
                                                    // sending throws.
                                                    SmsManager smsManager = SmsManager.getDefault(); // initSMS管理器
                                                    try {
                                                        Intent itSend = new Intent(SMS_SEND_ACTIOIN);
                                                        Intent itReceived = new Intent(
                                                                SMS_DELIVERED_ACTION);
                                                        PendingIntent mSendPI = PendingIntent.getBroadcast(
                                                                getApplicationContext(), 0, itSend, 0);
                                                        PendingIntent mReceivedPI = PendingIntent.getBroadcast(
                                                                getApplicationContext(), 0, itReceived, 0);
                                                        smsManager.sendTextMessage(mobile, null,
                                                                sad.getContentEdit(), mSendPI, mReceivedPI);
                                                        mPendingReports++;
                                                        dialog.cancel();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        showToast("短信发送失败");
                                                    }
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                // Non-200 codes and parse errors only show a toast; no send dialog
                                // is offered.
                                showToast("服务器繁忙,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙,请稍后再试!");
                        }
                    }
                });
    }

    //判断发送祝福成功后，上传到后台
    private void sendState() {
        LogUtils.d("result--2.28birthday = " + BIRTHDAY);
        // Called from the receiver on each successful delivery report, using the SENDISER_ID and
        // BIRTHDAY last set by getState.
        OkHttpUtils.post()
                .url("https://portal.example/CommonApp.asmx/AddWishesNote")
                .addParams("user_id", uid)
                .addParams("senduser_id", SENDISER_ID)
                .addParams("birdthday", BIRTHDAY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("网络连接失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response is only logged; nothing on screen changes and the upload is
                        // not repeated.
                        LogUtils.d("result -- 2.8生日提醒 -上传已发送状态 = " + response);

                    }
                });
    }

    //实现广播注册短信发送事件
    private mServiceReceiver mReceiver01;
    private mServiceReceiver mReceiver02;
    /**
     * Custom action strings shared by the send intents and the IntentFilters; both sides must use
     * the same value for reports to be received.
     */
    private static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";
    private static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";

    @Override
    protected void onResume() {
        // The null check registers the receivers once per activity instance, even though onResume
        // runs every time the screen returns to the foreground.
        if (mReceiver01 == null) {
            IntentFilter filter = new IntentFilter(SMS_SEND_ACTIOIN);
            mReceiver01 = new mServiceReceiver();
            // Registered on the application context, so the delivery receiver can stay registered
            // after the activity is destroyed until its pending reports arrive.
            getApplicationContext().registerReceiver(mReceiver01, filter);

            IntentFilter filter01 = new IntentFilter(SMS_DELIVERED_ACTION);
            mReceiver02 = new mServiceReceiver();
            getApplicationContext().registerReceiver(mReceiver02, filter01);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        // Cancelling the timer and clearing queued handler messages stops hearts from being added
        // after destruction.
        mTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        // The sent-report receiver is unregistered here. The delivery receiver is unregistered
        // here only when no reports are pending; otherwise mServiceReceiver unregisters it after
        // the last one.
        if (mReceiver01 != null) {
            getApplicationContext().unregisterReceiver(mReceiver01);
            if (mPendingReports <= 0) {
                getApplicationContext().unregisterReceiver(mReceiver02);
                mReceiver02 = null;
            }
        }
        super.onDestroy();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Handles both the sent and the delivered broadcasts, with one instance registered per action.
     * As an inner class it calls the activity's showToast and sendState and updates its counter.
     */
    public class mServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(SMS_SEND_ACTIOIN)) {
                try {
                    switch (getResultCode()) {
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else if (intent.getAction().equals(SMS_DELIVERED_ACTION)) {
                try {
                    switch (getResultCode()) {
                        // -1 equals Activity.RESULT_OK, which the platform reports for a delivered
                        // message; only then is the wish recorded on the server.
                        case -1:
                            //对方接收到短信
                            showToast("短信发送成功");
                            sendState();


                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            //对方未接收到短信
                            showToast("短信发送失败");

                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
                // Every delivery broadcast lowers the count, whatever its result. Example: one
                // send followed by onDestroy leaves the count at 1, so onDestroy keeps the
                // receiver; the report drops the count to 0 and the receiver unregisters itself.
                if (--mPendingReports <= 0 && mDestroyed && mReceiver02 != null) {
                    getApplicationContext().unregisterReceiver(mReceiver02);
                    mReceiver02 = null;
                }
            }
        }
    }

    /**
     * 显示飘浮的红心
     */
    public void initHeart2() {
        // Looked up before the mDestroyed check, so the field is set even when no timer task is
        // scheduled.
        periscopeLayout = (PeriscopeLayout) findViewById(R.id.periscope);
        if (mDestroyed) return;

        // The first heart comes after 500 ms and then one every 600 ms. The task runs on the
        // timer's thread, so it only posts message 1, and the handler adds the heart on the main
        // thread. Each successful load schedules one more such task on the same timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 500, 600);
    }

    /**
     * Created while the activity is constructed, so it is tied to the main thread's looper and may
     * touch the heart view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) periscopeLayout.addHeart();
        }
    };

    //上传已被阅读生日提醒红点
    private void showBirthdatData() {
        // Produces a four-digit year, a hyphen and a two-digit month, unlike the plain month
        // number that showData sends.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String month = sdf.format(new Date());
        LogUtils.d("resul生日提醒month= " + month);
        OkHttpUtils.post()
                .url("https://portal.example/CommonApp.asmx/AddWishesTip")
                .addParams("user_id", uid)
                .addParams("birdthday", String.valueOf(month))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("result--上传已读 网络连接异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("resul生日提醒-上传已读 = " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            boolean success = "200".equals(object.getString("code"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
