/*
 * Loads the current user's anniversary reminders for the current month, page by page, and shows
 * them in an XRecyclerView wrapped by a ProgressActivity that shows the error and empty states.
 * Pull-to-refresh and onResume reset page_index to 1 and replace the list; load-more increments
 * page_index and appends to it. A page shorter than pageSize ends paging. getState asks the server
 * whether a greeting was already sent and offers an editable SMS. The delivery result handled in
 * mServiceReceiver then calls sendState, which reuses the SENDISER_ID and BIRTHDAY fields that
 * getState stored. A Timer and a Handler add a heart to the periscope view at a fixed interval.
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
import com.privaria.erp.activity.msg.AnniversaryBonusActivity_1;
import com.privaria.erp.adapter.msg.BirthdayListAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.msg.BirthdayRemind;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.privaria.erp.view.birthdayHeart.hrart2.PeriscopeLayout;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class Fr_anniversaryRemind extends BaseFragment {

    /**
     * Rebuilt on every first-page load; load-more pages keep it and call notifyDataSetChanged
     * instead.
     */
    private BirthdayListAdapter mAdapter;
    private ProgressActivity progressActivity;
    private XRecyclerView mRecyclerView;
    private PeriscopeLayout periscopeLayout;
    /**
     * Backing list shared by the adapter and the item-click handler; a first-page load replaces it
     * and load-more extends it in place.
     */
    private ArrayList<BirthdayRemind.BirthdayRemindList> birthdayRemindLists;
    /**
     * SENDISER_ID and BIRTHDAY are written by getState and read later by sendState, so they carry
     * the chosen entry between the two requests.
     */
    private String uid, SENDISER_ID, BIRTHDAY;
    private BirthdayRemind birthdayRemind;
    /**
     * Created once with the fragment; showData reads the month from this instance rather than from
     * a fresh Calendar on each call.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Passed unchanged to every BirthdayListAdapter built in this fragment.
     */
    private String type = "2";
    /**
     * page_index is 1-based and is sent to the server; pageSize is never sent and only serves to
     * detect the last page.
     */
    private int page_index = 1, pageSize = 20;
    /**
     * Drives the heart animation and is cancelled in onDestroy.
     */
    private Timer mTimer = new Timer();


    /**
     * These action strings are used both to build the SMS PendingIntents and to match broadcasts
     * in mServiceReceiver, so the two uses must stay identical.
     */
    private static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";
    private static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fr_anniversary_remind, null);
        ButterKnife.bind(this, view);
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        // Vertical list; the refresh header and load-more footer get distinct spinner styles
        // below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sent as user_id in every request; an empty string if nothing is stored.
        uid = SharePrefUtil.getString(getActivity(), "user_id", "");
        // initHeart2 finds its view through getView(), so it depends on the root view from
        // initView already being set when initData runs.
        initHeart2();

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                //下拉刷新
                page_index = 1;
                // Re-enables the footer that a previous short page switched off, then reloads the
                // first page.
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                downLoadingData(false);
            }

            @Override
            public void onLoadMore() {
                //上拉获取更多
                page_index++;
                downLoadingData(true);
            }

        });
    }

    /**
     * Thin entry point used by both listeners and onResume; it only forwards to showData.
     */
    public void downLoadingData(final boolean isLoadMore) {
        showData(isLoadMore);
    }


    public void showData(final boolean isLoadMore) {
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and the value sent is always in
        // 1..12.
        int month = calendar.get(Calendar.MONTH) + 1;
        LogUtils.d("result--month = " + month);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetAnniversaryRemind")
                .addParams("user_id", uid)
                .addParams("page_index", String.valueOf(page_index))
                .addParams("month", String.valueOf(month))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call1, Exception e) {
                // After the fragment is detached getActivity() is null, and
                // ContextCompat.getDrawable below needs a context, so all UI work is skipped.
                if (getActivity() == null) {
                    return;
                }
                // The retry button reloads the first page whatever kind of request failed.
                progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData(false);
                    }
                });
                lvSet();
                if (isLoadMore) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mRecyclerView.noMoreLoading(1);
                } else {
                    // On a failed first load with no list yet, an empty list and adapter are
                    // attached so the recycler still has an adapter.
                    if (birthdayRemindLists == null) {
                        birthdayRemindLists = new ArrayList<>();
                        mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mRecyclerView.noMoreLoading(1);
                }
                LogUtils.d("result -- 2.8生日提醒获取列表失败=" + call1.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result -- 2.8生日提醒列表=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code "200" carries data, "201" means nothing to show, and any other code is
                    // handled as a server error.
                    if ("200".equals(jsonObject.getString("code"))) {
                        birthdayRemind = QLParser.parse(response, BirthdayRemind.class);

                        LogUtils.d("result-2.2itemlists" + (birthdayRemindLists == null ? 0
                                : birthdayRemindLists.size() + ""));

                        // A first-page load swaps in the server's list and a new adapter. The
                        // result can be null, which is why Size falls back to 0.
                        if (!isLoadMore) {
                            birthdayRemindLists = birthdayRemind.result;
                            mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                            mRecyclerView.setAdapter(mAdapter);
                            lvSet();
                            int Size = birthdayRemindLists == null ? 0 : birthdayRemindLists.size();
                            // For example, 20 items leave load-more enabled, while 13 items end
                            // paging and disable the footer.
                            if (Size < pageSize) {
                                //最后一页
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);

                            }

                        } else {
                            // Appends only the new page. This relies on an earlier first-page load
                            // having set birthdayRemindLists.
                            if (birthdayRemind.result != null) {
                                birthdayRemindLists.addAll(birthdayRemind.result);
                            }
                            lvSet();


                            // Size counts this page only, not the running total: after 20 + 13
                            // items, 13 < 20 marks the end.
                            int Size = birthdayRemind.result == null ? 0 : birthdayRemind.result.size();
                            if (Size < pageSize) {
                                //最后一页
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                        // Listeners are attached after every successful response because a
                        // first-page load may have replaced the adapter they hang on.
                        mAdapter.setOnItemClickLitener(new BirthdayListAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                LogUtils.d("result - position = " + position);
                                String birthday = birthdayRemindLists.get(position).entry_date;
                                String senderId = birthdayRemindLists.get(position).ad_id;
                                String mobile = birthdayRemindLists.get(position).mobile;
                                LogUtils.d("ad_id = " + senderId);
                                LogUtils.d("birthday = " + birthday);
                                LogUtils.d("mobile = " + mobile);
                                // Resets paging so the next load after the opened screen starts
                                // again at page 1; onResume does the same.
                                page_index = 1;
                                Intent intent = new Intent(getActivity(), AnniversaryBonusActivity_1.class);
                                intent.putExtra("u_id", birthdayRemindLists.get(position).ad_id);
                                startActivity(intent);
                            }
                        });

                        // The delete action only shows a toast with the tapped position.
                        mAdapter.setOnItemDeleteClickLitener(new BirthdayListAdapter.OnItemDeleteClickLitener() {
                            @Override
                            public void onItemDeleteClick(View view, int position) {
                                showToast("click = " + position);
                            }
                        });
                    } else if ("201".equals(jsonObject.getString("code"))) {
                        // During load-more an empty answer just ends paging; on the first page it
                        // shows the empty state with a reload button.
                        if (isLoadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(0);
                        } else {
                            progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData(false);
                                }
                            });
                            if (birthdayRemindLists == null) {
                                birthdayRemindLists = new ArrayList<>();
                                mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(0);
                        }
                    } else {
                        // For any other code the footer is stopped with argument 2, the same value
                        // the parse-failure path below uses.
                        if (isLoadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(2);
                        } else {
                            if (birthdayRemindLists == null) {
                                mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(2);
                        }

                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the other retry buttons, this one repeats the request in
                                // the same mode, so a failed load-more retries the same page.
                                showData(isLoadMore);
                            }
                        });
                    }
                } catch (Exception e) {
                    // JSON errors and failures inside QLParser.parse end up here.
                    e.printStackTrace();
                    if (isLoadMore) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        mRecyclerView.noMoreLoading(2);
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "服务器繁忙，请稍后重试!", "服务器繁忙，请稍后重试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData(false);
                            }
                        });
                        if (birthdayRemindLists == null) {
                            birthdayRemindLists = new ArrayList<>();
                            mAdapter = new BirthdayListAdapter(getActivity(), birthdayRemindLists, type);
                            mRecyclerView.setAdapter(mAdapter);
                        }

                        mRecyclerView.noMoreLoading(2);
                    }
                }
            }
        });
    }


    /**
     * Ends both the pull-refresh and the load-more indicators, so callers need not track which one
     * started the request.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }


    /**
     * Stores the entry's ids for sendState, then asks GetAnniversaryNote about earlier greetings.
     * wishes_num "0" opens an editable greeting, "1" opens a resend prompt, and any other value
     * opens no dialog. A network error opens a warning dialog that can still send the SMS.
     */
    private void getState(final String birthday, final String senderId, final String mobile) {
        SENDISER_ID = senderId;//创建广播利用
        BIRTHDAY = birthday;
        LogUtils.d("result--2.28birthday = " + BIRTHDAY);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetAnniversaryNote")
                .addParams("user_id", uid)
                .addParams("senduser_id", senderId)
                .addParams("birdthday", BIRTHDAY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call1, Exception e) {

                        // Even when the status request fails, the user can still confirm and send
                        // the greeting.
                        SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);

                        sad.setTitleText("温馨提醒")
                                .setContentText("发送手机短信送上祝福，确定发送吗？")
                                .setCancelText("取消")
                                .setConfirmText("发送")
                                .showCancelButton(true)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();


                                        SmsManager smsManager = SmsManager.getDefault();
                                        try {
                                            Intent sendint = new Intent(SMS_SEND_ACTIOIN);
                                            Intent deliverint = new Intent(SMS_DELIVERED_ACTION);
                                            // Both PendingIntents use request code 0 and flags 0,
                                            // and their actions are the ones mServiceReceiver
                                            // matches on.
                                            PendingIntent sendPI = PendingIntent.getBroadcast(getContext(), 0, sendint, 0);
                                            PendingIntent deliverPI = PendingIntent.getBroadcast(getContext(), 0, deliverint, 0);
                                            // The text is read from the dialog's edit field at
                                            // confirm time, so the user's edits are what get sent.
                                            // A null service-centre address lets SmsManager use
                                            // the default.
                                            smsManager.sendTextMessage(mobile, null, sad.getContentEdit(), sendPI, deliverPI);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result -- 2.8生日提醒是否发送短信=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                // The result field holds a JSON string, so it is parsed a second
                                // time.
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("result"));
                                String wishes_num = jsonObject1.getString("wishes_num");
                                if ("0".equals(wishes_num)) {
                                    SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
                                    sad.setTitleText("亲,可以在下面修改短信内容")
                                            .setCancelText("取消")
                                            .setConfirmText("发送")
                                            .setContentEdit("亲:周年庆快乐!工作顺利,天天有个好心情!")
                                            .showCancelButton(true)
                                            .setCancelClickListener(null)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDlg) {
                                                    // In this branch the dialog closes before the send
                                                    // is attempted.
                                                    sweetAlertDlg.cancel();
                                                    SmsManager smsManager = SmsManager.getDefault();
                                                    try {
                                                        Intent sendint = new Intent(SMS_SEND_ACTIOIN);
                                                        Intent deliverint = new Intent(SMS_DELIVERED_ACTION);
                                                        PendingIntent sendPI = PendingIntent.getBroadcast(getContext(), 0, sendint, 0);
                                                        PendingIntent deliverPI = PendingIntent.getBroadcast(getContext(), 0, deliverint, 0);
                                                        smsManager.sendTextMessage(mobile, null, sad.getContentEdit(), sendPI, deliverPI);

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            })
                                            .show();
                                }else if(wishes_num.equals("1")){
                                    SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);

                                    sad.setTitleText("温馨提醒")
                                            .setContentText("已发送过祝福，确定再次发送吗?")
                                            .setCancelText("取消")
                                            .setConfirmText("发送")
                                            .setContentEdit("亲:生日快乐!工作顺利,天天有个好心情!")
                                            .showCancelButton(true)
                                            .setCancelClickListener(null)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    SmsManager smsManager = SmsManager.getDefault();
                                                    try {
                                                        Intent sendint = new Intent(SMS_SEND_ACTIOIN);
                                                        Intent deliverint = new Intent(SMS_DELIVERED_ACTION);
                                                        PendingIntent sendPI = PendingIntent.getBroadcast(getContext(), 0, sendint, 0);
                                                        PendingIntent deliverPI = PendingIntent.getBroadcast(getContext(), 0, deliverint, 0);
                                                        smsManager.sendTextMessage(mobile, null, sad.getContentEdit(), sendPI, deliverPI);

                                                        // Here the dialog closes only after sendTextMessage
                                                        // returns, so if the send throws the dialog stays
                                                        // open.
                                                        sweetAlertDialog.cancel();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }
                                            })
                                            .show();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1, including the return from
        // AnniversaryBonusActivity_1.
        page_index = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingMore();
        downLoadingData(false);
    }

    @Override
    public void onDestroy() {
        // Stops the timer and drops queued heart messages so the Handler no longer calls into
        // periscopeLayout after destroy.
        mTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Records a sent greeting using the SENDISER_ID and BIRTHDAY saved by the most recent getState
     * call. A success is only logged, and a network failure shows a toast.
     */
    private void sendState() {
        LogUtils.d("result--2.28birthday = " + BIRTHDAY);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/AddAnniversaryNote")
                .addParams("user_id", uid)
                .addParams("senduser_id", SENDISER_ID)
                .addParams("birdthday", BIRTHDAY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call1, Exception e) {

                        showToast("网络连接失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result -- 2.8周年庆提醒 -上传已发送状态 = " + response);
                    }
                });
    }

    public void initHeart2() {
        periscopeLayout = (PeriscopeLayout) getView().findViewById(R.id.periscope);
        // The first tick comes after 500 ms and the next ones every 600 ms. TimerTask runs on the
        // Timer's own thread, so it posts message 1 to the Handler instead of touching the view
        // directly.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 500, 600);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, and
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                periscopeLayout.addHeart();
            }
        }
    };

    /**
     * Nothing happens here; loading is done by onResume and the refresh listener.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Reacts to the SMS result broadcasts through getResultCode. A send result causes no action in
     * either case. On delivery, RESULT_OK shows a toast and records the greeting,
     * RESULT_ERROR_GENERIC_FAILURE shows a failure toast, and any other code is ignored.
     */
    public class mServiceReceiver extends BroadcastReceiver {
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
                            // Uploads the sent state with the ids from the most recent getState
                            // call.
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


}
