/*
 * Shows the current month's birthday reminders in a paged list with pull-to-refresh and load-more,
 * and runs a floating heart animation. initView builds the recycler; initData then reads the
 * stored user id, starts the heart timer and installs the loading listener. onResume and refresh
 * reset page_index to 1 and call showData(false), while load-more increments it and calls
 * showData(true). Each response replaces or extends birthdayRemindLists, rebuilds or notifies the
 * adapter, and enables load-more only while pages come back full. getState, the SMS dialogs,
 * mServiceReceiver and sendState form a separate chain that sends a wish by SMS and records it
 * after a delivery report.
 */
package com.privaria.erp.fragment.Fr_birthday_remind;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.msg.BrithdayBonusActivity_1;
import com.privaria.erp.adapter.msg.BirthdayListAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.msg.BirthdayRemind;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.privaria.erp.view.DividerItemDecoration;
import com.privaria.erp.view.birthdayHeart.hrart2.PeriscopeLayout;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Keeps list and paging state across requests; page_index is shared by the loading listener,
 * onResume, the item click handler and every request.
 */
public class Fr_birthdayRemind extends BaseFragment {
    /**
     * Created once with the fragment, so the month and year sent by showData and getState are
     * those of creation time, not of each request.
     */
    private Calendar calendar = Calendar.getInstance();
    private XRecyclerView mRecyclerView;
    private PeriscopeLayout periscopeLayout;
    private BirthdayListAdapter mAdapter;
    private ProgressActivity progressActivity;
    private String uid;
    private BirthdayRemind birthdayRemind;
    /**
     * Passed unchanged to every BirthdayListAdapter built here.
     */
    private String type = "1";
    /**
     * Backs the adapter. A first-page success replaces it, a load-more success appends to it, and
     * it stays null until the first response of any kind creates it.
     */
    private ArrayList<BirthdayRemind.BirthdayRemindList> birthdayRemindLists;
    /**
     * BIRTHDAY and SENDISER_ID are written by getState and read later by sendState, so sendState
     * always posts the values left by the most recent getState.
     */
    private String BIRTHDAY;
    private String SENDISER_ID;
    /**
     * Not sent to the server; only compared with the number of rows returned. With 20 rows
     * load-more stays on, with 13 it is turned off.
     */
    private int pageSize = 20; // 一页的个数
    /**
     * 1-based page number, sent as page_index on every list request.
     */
    private int page_index = 1;
    /**
     * Both action strings are used for the PendingIntents and in mServiceReceiver's equals checks,
     * so they must stay identical in both places.
     */
    private static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";
    private static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";
    /**
     * Runs the heart TimerTask on its own thread until onDestroy cancels it.
     */
    private Timer mTimer = new Timer();

    /**
     * The timer thread cannot touch views, so it posts what=1 here. A no-arg Handler uses the
     * Looper of the thread that built the fragment, so addHeart runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Messages with any other what value are ignored.
                    periscopeLayout.addHeart();
                    break;
            }
        }
    };

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fr_birthday_remind, null);
        // Binding happens before the explicit findViewById lookups, which still fill
        // progressActivity and mRecyclerView themselves.
        ButterKnife.bind(this, view);
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), layoutManager.getOrientation()));
        // The two styles set the spinners used by pull-down refresh and by load-more at the
        // bottom.
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新的样式
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);//设置上拉刷新的样式
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to an empty string when no user id is stored, and that value is posted as-is
        // in every request.
        uid = SharePrefUtil.getString(getActivity(), "user_id", "");
        // initHeart2 looks up the periscope through getView(), so it must run after initView's
        // view is attached.
        initHeart2();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and re-enables load-more, because an earlier short
                // page or error will have disabled it.
                page_index = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                downLoadingData(false);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so a retry from the error view
                // reuses the raised value.
                page_index++;
                downLoadingData(true);
            }
        });
    }

    /**
     * - 下载数据
     */
    public void downLoadingData(boolean loadMore) {
        // Only delegates to showData; the retry buttons in the error views come back through here.
        showData(loadMore);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning from BrithdayBonusActivity_1 refreshes the
        // list from the start.
        page_index = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingMore();
        showData(false);

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * - 获取数据
     */
    public void showData(final boolean loadMore) {
        // Calendar.MONTH is zero-based, so +1 gives 1–12; for March, 2 + 1 sends "3".
        int month = calendar.get(Calendar.MONTH) + 1;
        LogUtils.d("result--month = " + month);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetBirthdayRemind")
                .addParams("user_id", uid)
                .addParams("page_index", String.valueOf(page_index))
                .addParams("month", String.valueOf(month))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Stops late callbacks after the fragment has detached, since
                // ContextCompat.getDrawable and the adapter both need the activity.
                if (getActivity() == null) return;
                progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree),
                        "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downLoadingData(loadMore);
                            }
                        });
                // Ends both the refresh and the load-more spinner, whichever one started this
                // request.
                lvSet();
                // A failed load-more turns further paging off. A failed first page keeps the
                // existing list, or creates an empty one so the recycler still has an adapter.
                // Both paths pass 1 to noMoreLoading.
                if (loadMore) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mRecyclerView.noMoreLoading(1);
                } else {
                    if (birthdayRemindLists == null) {
                        birthdayRemindLists = new ArrayList<BirthdayRemind.BirthdayRemindList>();
                        mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mRecyclerView.noMoreLoading(1);
                }
                LogUtils.d("result -- 2.8生日提醒获取列表失败=" + call.toString());
            }

            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                LogUtils.d("result -- 2.8生日提醒列表=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // Only code "200" is parsed into BirthdayRemind via QLParser; "201" and every
                    // other code take the branches further below.
                    if ("200".equals(code)) {
                        birthdayRemind = QLParser.parse(response, BirthdayRemind.class);
                        // Logs the size of the list as it was before this response is applied.
                        LogUtils.d("result-2.2itemlists" + (birthdayRemindLists == null ? 0 : birthdayRemindLists.size()));
                        if (!loadMore) {
                            // The first page replaces the list with the parsed result, which may
                            // be null, and builds a fresh adapter. A null result counts as size 0,
                            // so load-more is then disabled.
                            birthdayRemindLists = birthdayRemind.result;
                            mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                            mRecyclerView.setAdapter(mAdapter);
                            //设置上拉刷新状态
                            lvSet();
                            int size = birthdayRemindLists == null ? 0 : birthdayRemindLists.size();
                            if (size < pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        } else {
                            // Appends only non-null pages, and relies on birthdayRemindLists
                            // having been set by an earlier first-page response. The size checked
                            // is this page alone; a page 3 with 7 rows is below 20, so paging
                            // stops.
                            if (birthdayRemind.result != null) {
                                birthdayRemindLists.addAll(birthdayRemind.result);
                            }
                            lvSet();
                            int size = birthdayRemind.result == null ? 0 : birthdayRemind.result.size();
                            if (size < pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                            // The existing adapter is notified rather than replaced, so the
                            // appended rows appear after the ones already shown.
                            mAdapter.notifyDataSetChanged();
                        }
                        //点击事件
                        mAdapter.setOnItemClickLitener(new BirthdayListAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //item点击事件
                                LogUtils.d("result - position = " + position);
                                // Resets paging before leaving; onResume resets it again on
                                // return.
                                page_index = 1;
                                Intent intent = new Intent(getActivity(), BrithdayBonusActivity_1.class);
                                // position indexes birthdayRemindLists, the same list the adapter
                                // shows, and that row's ad_id is passed under the key "u_id".
                                intent.putExtra("u_id", birthdayRemindLists.get(position).ad_id);
                                startActivity(intent);
                            }
                        });
                        //删除事件
                        mAdapter.setOnItemDeleteClickLitener(new BirthdayListAdapter.OnItemDeleteClickLitener() {
                            @Override
                            public void onItemDeleteClick(View view, int position) {
                                //item删除事件
                                showToast("click = " + position);
                            }
                        });
                    } else if ("201".equals(code)) {
                        // Code "201" is treated as "no data". Load-more just stops, while a first
                        // page shows the empty-state view with a retry that always reloads page 1.
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(0);
                        } else {
                            progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150),
                                    "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            downLoadingData(false);
                                        }
                                    });
                            if (birthdayRemindLists == null) {
                                birthdayRemindLists = new ArrayList<BirthdayRemind.BirthdayRemindList>();
                                mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(0);
                        }
                    } else {
                        // Any other code stops paging with 2 and shows the busy error view, whose
                        // retry repeats the same kind of load.
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(2);
                        } else {
                            if (birthdayRemindLists == null) {
                                birthdayRemindLists = new ArrayList<BirthdayRemind.BirthdayRemindList>();
                                mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(2);
                        }
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree),
                                "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        downLoadingData(loadMore);
                                    }
                                });
                    }
                } catch (Exception ex) {
                    // A malformed body or a missing "code" field lands here and shows the same
                    // busy error view with a retry.
                    ex.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree),
                            "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downLoadingData(loadMore);
                                }
                            });
                }

            }
        });
    }

    /**
     * 用lv.refreshComplete();回调完成。
     */
    private void lvSet() {
        // Both calls are made each time, so this works for refresh and load-more alike.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 判断生日对应手机是否已存在过相同信息。
     */
    private void getState(final String birthday, final String u_id, final String mobile) {
        /**
         * 生日月份时间
         */
        BIRTHDAY = calendar.get(Calendar.YEAR) + "-" + birthday;
        // BIRTHDAY is the calendar's year, a hyphen, then the birthday argument as passed; both
        // stored values go to the server to ask whether a wish was already recorded.
        SENDISER_ID = u_id;
        LogUtils.d("result--2.28birthday = " + BIRTHDAY);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetWishesNote")
                .addParams("user_id", uid)
                .addParams("senduser_id", SENDISER_ID)
                .addParams("birdthday", BIRTHDAY)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the code skips the check and asks for confirmation
                // directly. Confirming sends whatever text the dialog's edit field holds, since
                // this dialog sets no preset text.
                final SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                sad.setTitleText("温馨提醒")
                        .setContentText("发送手机短信送上祝福，确定发送吗？")
                        .setCancelText("取消")
                        .setConfirmText("发送")
                        .showCancelButton(true)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.cancel();
                                SmsManager manager = SmsManager.getDefault();
                                try {
                                    Intent sendint = new Intent(SMS_SEND_ACTIOIN);
                                    Intent deliverint = new Intent(SMS_DELIVERED_ACTION);
                                    // Request code 0 and flags 0 with the same action make each
                                    // call match the same broadcast PendingIntent. The send and
                                    // delivery reports arrive as broadcasts with these actions.
                                    PendingIntent sendPI = PendingIntent.getBroadcast(getContext(), 0, sendint, 0);
                                    PendingIntent deliverPI = PendingIntent.getBroadcast(getContext(), 0, deliverint, 0);
                                    // A null service-centre argument makes SmsManager use the
                                    // default one; the message body is read from the dialog's edit
                                    // field at confirm time.
                                    manager.sendTextMessage(mobile, null, sad.getContentEdit(), sendPI, deliverPI);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result -- 2.8生日提醒是否发送短信=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // Only code "200" is acted on. "result" holds a JSON string, so it is parsed a
                    // second time to read wishes_num.
                    if ("200".equals(code)) {
                        JSONObject result = new JSONObject(jsonObject.getString("result"));
                        String wishes_num = result.getString("wishes_num");
                        // "0" opens an editable dialog prefilled with a greeting, and "1" asks
                        // whether to send again. Any other value, or a non-200 code, opens no
                        // dialog.
                        if ("0".equals(wishes_num)) {
                            final SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
                            sad.setTitleText("亲,可以在下面修改短信内容")
                                    .setCancelText("取消")
                                    .setConfirmText("发送")
                                    .setContentEdit("亲:生日快乐!工作顺利,天天有个好心情!")
                                    .showCancelButton(true)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            // Here the dialog closes before sending. In the "1"
                                            // branch it closes only after sendTextMessage returns
                                            // without throwing.
                                            dialog.cancel();
                                            SmsManager manager = SmsManager.getDefault();
                                            try {
                                                Intent sendint = new Intent(SMS_SEND_ACTIOIN);
                                                Intent deliverint = new Intent(SMS_DELIVERED_ACTION);
                                                PendingIntent sendPI = PendingIntent.getBroadcast(getContext(), 0, sendint, 0);
                                                PendingIntent deliverPI = PendingIntent.getBroadcast(getContext(), 0, deliverint, 0);
                                                manager.sendTextMessage(mobile, null, sad.getContentEdit(), sendPI, deliverPI);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).show();
                        } else if (wishes_num.equals("1")) {
                            final SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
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
                                            SmsManager manager = SmsManager.getDefault();
                                            try {
                                                Intent sendint = new Intent(SMS_SEND_ACTIOIN);
                                                Intent deliverint = new Intent(SMS_DELIVERED_ACTION);
                                                PendingIntent sendPI = PendingIntent.getBroadcast(getContext(), 0, sendint, 0);
                                                PendingIntent deliverPI = PendingIntent.getBroadcast(getContext(), 0, deliverint, 0);
                                                manager.sendTextMessage(mobile, null, sad.getContentEdit(), sendPI, deliverPI);
                                                dialog.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传已发送状态
     */
    private void sendState() {
        // Records the wish with the BIRTHDAY and SENDISER_ID left by the last getState. Failure
        // only shows a toast, and success is only logged.
        LogUtils.d("result--2.28birthday = " + BIRTHDAY);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/AddWishesNote")
                .addParams("user_id", uid)
                .addParams("senduser_id", SENDISER_ID)
                .addParams("birdthday", BIRTHDAY)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("网络连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result -- 2.8生日提醒 -上传已发送状态 = " + response);
            }
        });
    }

    /**
     * 广播是否发送成功
     */
    public class mServiceReceiver extends BroadcastReceiver {
        /**
         * Handles the two SMS actions. The sent report takes no action for any result. A delivery
         * report of RESULT_OK shows a toast and calls sendState, so a wish is recorded only after
         * delivery. A generic failure shows a failure toast, and other result codes are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SMS_SEND_ACTIOIN)) {
                try {
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else if (intent.getAction().equals(SMS_DELIVERED_ACTION)) {
                try {
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            showToast("短信发送成功");
                            sendState();
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            showToast("短信发送失败");
                            break;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        }
    }

    public void initHeart2() {
        periscopeLayout = (PeriscopeLayout) getView().findViewById(R.id.periscope);
        // First heart after 500 ms, then one every 600 ms at fixed delay. A cancelled Timer cannot
        // schedule again, so this must not run after onDestroy.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 500, 600);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so no new messages arrive. Pending ones are then removed so
        // addHeart does not run after destroy.
        mTimer.cancel();
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * 上传已读
     */
    private void showBirthdatData() {
        // Unlike the other requests, this one formats the current date as yyyy-MM and sends it
        // under the "birdthday" parameter, with the user id, to mark reminders as read.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String month = format.format(new Date());
        LogUtils.d("resul生日提醒month= " + month);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/AddWishesTip")
                .addParams("user_id", uid)
                .addParams("birdthday", String.valueOf(month))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result--上传已读 网络连接异常，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                // The response is only logged, and parse errors are printed without changing the
                // view.
                LogUtils.d("resul生日提醒-上传已读 = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    "200".equals(jsonObject.getString("code"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }
}
