/*
 * Receives JPush broadcasts and turns them into app navigation. Registration, connection and
 * rich-push callbacks are only logged. Custom messages are relayed as an app broadcast while
 * MainActivity5 is in the foreground. For notifications, StringTOJSONBundle pulls one value out of
 * the EXTRA JSON and QLParser maps it to a PushBean. onReceive then branches on bean.type, and for
 * approvals also on Status and ApplyType, to start a screen in a new task. The code treats a
 * stored empty user_id as logged out: most tap branches require it to be non-empty, and type "3"
 * or a logged-out tap clears it and opens NewLoginActivity.
 */
package com.privaria.erp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.activity.login.NewLoginActivity;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.activity.msg.AnniversaryBonusActivity_1;
import com.privaria.erp.activity.msg.BirthdayAndAnninersaryActivity;
import com.privaria.erp.activity.msg.BrithdayBonusActivity_1;
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.activity.promotionandpunishment.ExtraBonusActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PromotionActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PunishmentActivity_1;
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity;
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity1;
import com.privaria.erp.activity.work.approval.Approval_LeaveDetailActivity;
import com.privaria.erp.activity.work.approval.BaoxiaoApproval;
import com.privaria.erp.activity.work.approval.GaizhangApply;
import com.privaria.erp.activity.work.approval.ShichangjijinBaoxiaoApproval;
import com.privaria.erp.activity.work.approval.YufukuanApproval;
import com.privaria.erp.activity.work.approval.ZhengjianApproval;
import com.privaria.erp.activity.work.myApply.MyBusinessApplyDetailActivity;
import com.privaria.erp.activity.work.myApply.MyLeaveApplyDetailActivity;
import com.privaria.erp.bean.PushBean;
import com.privaria.erp.server.utils.NToast;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.ToolUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every android.util.Log call in this receiver; the LogUtils calls do not
     * use it.
     */
    private static final String TAG = "JPush";
    /**
     * Month string recomputed at the start of every onReceive. It is the board_date extra for
     * types 4, 5 and 6 when the payload text has no "wish" in it.
     */
    private String board_date;
    /**
     * Rebuilt on every onReceive with pattern yyyy-MM, so board_date is a four-digit year, a
     * hyphen and a two-digit month, in the device's default time zone.
     */
    private SimpleDateFormat format;
    public MyReceiver() {
    }

    /**
     * Dispatches on the intent action string; any action not listed is only logged. Each launch
     * comes from a receiver Context rather than an Activity, which is why every startActivity call
     * here adds FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP also drops any activities above an existing copy
     * of the target. The annotation only informs lint about API 26; it does not block the method
     * on older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Read once per broadcast, so every type 4–6 fallback within this call uses the same
        // month.
        Date date = new Date();
        format = new SimpleDateFormat("yyyy-MM");
        board_date = format.format(date);
        // printBundle runs for every action before dispatch, so the full extras bundle goes to the
        // debug log even for actions that ignore it.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is only logged here; nothing in this receiver stores it or sends
            // it anywhere.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // Custom messages never show a notification; they are forwarded only while
            // MainActivity5 reports being in the foreground.
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // The notification id is read and logged but not used for any decision.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            // Any exception from extracting the payload, parsing it or reading bean.type is caught
            // and printed, so a malformed notification on arrival does not end onReceive with an
            // exception.
            try {
                String json = StringTOJSONBundle(bundle);
                PushBean bean = QLParser.parseStr(json,PushBean.class);
                String type = bean.type;
                // Only type "3" acts on arrival, before any tap. It clears user_id so later taps
                // follow the logged-out rules, then opens the login screen with the original JPush
                // extras. The opened-notification branch repeats the same steps for type "3".
                if ("3".equals(type)){

                    SharePrefUtil.saveString(context, "user_id", "");
                    Intent intent1 = new Intent(context, NewLoginActivity.class);
                    intent1.putExtras(bundle);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // json is the text of one field taken from the EXTRA object, not the whole object. The
            // type 4, 5 and 6 branches later search this same string for "wish".
            String json = StringTOJSONBundle(bundle);

            PushBean bean = QLParser.parseStr(json,PushBean.class);
            // These reads of bean.web and bean.apply happen before any type check. Every opened
            // payload must therefore parse with both parts present, whatever its type.
            LogUtils.d("类型" + bean.type);
            LogUtils.d("noticeid" + bean.web.notice_id);
            LogUtils.d("ApplyTypeName" + bean.apply.ApplyTypeName);
            // Type "1" covers approvals and requires a logged-in user. Status "1" opens approval
            // screens with tag_ok "123". Status "3" opens the applicant's own detail screens for
            // ApplyType 1 and 2 and the same approval screens for the other types, with tag_ok
            // "2". Any other Status starts nothing. Example: Status "1" with ApplyType "6" starts
            // ZhengjianApproval with ApplyId, flow_id and flag "approval".
            if ("1".equals(bean.type) && !SharePrefUtil.getString(context, "user_id", "").equals("")) {
                if ("1".equals(bean.apply.Status)) {
                    // ApplyTypes 1 and 2 pass only tag_ok, ApplyId and flow_id. Types 3, 5, 6, 7
                    // and 8 also pass flag "approval", which the target screens receive under that
                    // key.
                    if ("1".equals(bean.apply.ApplyType)) {
                        Intent intent1 = new Intent(context, Approval_BusinessDetailActivity.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("2".equals(bean.apply.ApplyType)) {
                        Intent intent1 = new Intent(context, Approval_LeaveDetailActivity.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }else if("3".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, BaoxiaoApproval.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("5".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, ShichangjijinBaoxiaoApproval.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("6".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, ZhengjianApproval.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("7".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, YufukuanApproval.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("8".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, GaizhangApply.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }
                    // ApplyType "4" is tested in a separate if after the else-if chain. ApplyType
                    // can equal only one string, so at most one screen is still started per tap.
                    if ("4".equals(bean.apply.ApplyType)) {
                        Intent intent1 = new Intent(context, Approval_BusinessDetailActivity1.class);
                        intent1.putExtra("tag_ok", "123");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }
                } else if ("3".equals(bean.apply.Status)) {
                    // Status "3" is the only branch that sends tag_ok "2". For types 3 and up it
                    // reuses the approval activities, so the target screens see the mode only
                    // through tag_ok.
                    if ("1".equals(bean.apply.ApplyType)) {
                        Intent intent1 = new Intent(context, MyBusinessApplyDetailActivity.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("2".equals(bean.apply.ApplyType)) {
                        Intent intent1 = new Intent(context, MyLeaveApplyDetailActivity.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }else if("3".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, BaoxiaoApproval.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("5".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, ShichangjijinBaoxiaoApproval.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("6".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, ZhengjianApproval.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("7".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, YufukuanApproval.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }else if("8".equals(bean.apply.ApplyType)){
                        Intent intent1 = new Intent(context, GaizhangApply.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.putExtra("flag", "approval");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    }
                    // Same separate check for ApplyType "4" as in the Status "1" branch, here with
                    // tag_ok "2".
                    if ("4".equals(bean.apply.ApplyType)) {
                        Intent intent1 = new Intent(context, Approval_BusinessDetailActivity1.class);
                        intent1.putExtra("tag_ok", "2");
                        intent1.putExtra("ApplyId", bean.apply.ApplyId);
                        intent1.putExtra("flow_id", bean.apply.FlowID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }

                }
            } else if ("2".equals(bean.type) && !SharePrefUtil.getString(context, "user_id", "").equals("")) {    // 公告
                // Type "2" opens a notice page in MsgWebActivity. notice_id is passed as load_url
                // and notice_title as msg_title, with type fixed at integer 0.
                String guid = SharePrefUtil.getString(context, "user_id", "");
                if (TextUtils.isEmpty(guid)) {
                    Intent intent1 = new Intent(context, MsgWebActivity.class);
                    intent1.putExtra("type", 0);
                    intent1.putExtra("msg_title", bean.web.notice_title);
                    intent1.putExtra("load_url", bean.web.notice_id);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(context, MsgWebActivity.class);
                    intent1.putExtra("type", 0);
                    intent1.putExtra("msg_title", bean.web.notice_title);
                    // The stored user id is appended as an adid query parameter. Example:
                    // notice_id "page?id=9" and user_id "u1" give load_url "page?id=9&adid=u1".
                    // This assumes notice_id already contains a query string, since "&" is added
                    // without a "?".
                    intent1.putExtra("load_url", bean.web.notice_id+"&adid="+guid);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }

            } else if ("3".equals(bean.type)) {
                // Type "3" runs whether or not a user is stored. It always clears user_id and
                // restarts login with the notification extras, before the final logged-out branch
                // is reached.
                SharePrefUtil.saveString(context, "user_id", "");
                Intent intent1 = new Intent(context, NewLoginActivity.class);
                intent1.putExtras(bundle);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
            } else if ("4".equals(bean.type) && !SharePrefUtil.getString(context, "user_id", "").equals("")) {
                // This is a substring test on the raw json text, so "wish" anywhere, as a key or
                // inside a value, selects the payload's own bean.wish.board_date. Otherwise the
                // current month from this onReceive call is used.
                if (!json.contains("wish")) {
                    Intent intent1 = new Intent(context, PromotionActivity_1.class);
                    intent1.putExtra("read", false);
                    intent1.putExtra("historyicon", true);
                    intent1.putExtra("board_date", board_date);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else {
                    Intent intent1 = new Intent(context, PromotionActivity_1.class);
                    intent1.putExtra("read", false);
                    intent1.putExtra("historyicon", true);
                    intent1.putExtra("board_date", bean.wish.board_date);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }

            } else if ("5".equals(bean.type) && !SharePrefUtil.getString(context, "user_id", "").equals("")) {
                // Same month choice as type "4", targeting ExtraBonusActivity_1 with read false
                // and historyicon true.
                if (!json.contains("wish")) {
                    Intent intent1 = new Intent(context, ExtraBonusActivity_1.class);
                    intent1.putExtra("read", false);
                    intent1.putExtra("historyicon", true);
                    intent1.putExtra("board_date", board_date);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else {
                    Intent intent1 = new Intent(context, ExtraBonusActivity_1.class);
                    intent1.putExtra("read", false);
                    intent1.putExtra("historyicon", true);
                    intent1.putExtra("board_date", bean.wish.board_date);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }

            }else if ("6".equals(bean.type) && !SharePrefUtil.getString(context, "user_id", "").equals("")){
                LogUtils.d("当前日期1" + json);
                // Same month choice as types "4" and "5", targeting PunishmentActivity_1. The
                // logged json is the extracted field text, not the whole bundle.
                if (!json.contains("wish")) {
                    LogUtils.d("当前日期1" + board_date);
                    Intent intent1 = new Intent(context, PunishmentActivity_1.class);
                    intent1.putExtra("read", false);
                    intent1.putExtra("historyicon", true);
                    intent1.putExtra("board_date", board_date);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else {
                    LogUtils.d("当前日期2" + bean.wish.board_date);
                    Intent intent1 = new Intent(context, PunishmentActivity_1.class);
                    intent1.putExtra("read", false);
                    intent1.putExtra("historyicon", true);
                    intent1.putExtra("board_date", bean.wish.board_date);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
            }else if ("7".equals(bean.type) && !SharePrefUtil.getString(context, "user_id", "").equals("")){
                LogUtils.d("当前日期1" + json);
                // Type "7" reads bean.wish without the "wish" substring test used above. eType "1"
                // and "2" each split on empID: only the exact empty string opens the list screen
                // with type "1" or "2". Any other value, including null, opens the single-employee
                // screen with u_id. Other eType values start nothing.
                if ("1".equals(bean.wish.eType)){
                    if ("".equals(bean.wish.empID)){
                        Intent intent1 = new Intent(context, BirthdayAndAnninersaryActivity.class);
                        intent1.putExtra("type", "1");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }else {
                        Intent intent1 = new Intent(context, BrithdayBonusActivity_1.class);
                        intent1.putExtra("u_id",bean.wish.empID);
                        LogUtils.d("当前日期3" + bean.wish.empID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }
                }else if ("2".equals(bean.wish.eType)){
                    if ("".equals(bean.wish.empID)){
                        Intent intent1 = new Intent(context, BirthdayAndAnninersaryActivity.class);
                        intent1.putExtra("type", "2");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }else {
                        Intent intent1 = new Intent(context, AnniversaryBonusActivity_1.class);
                        intent1.putExtra("u_id",bean.wish.empID);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }
                }
            }else if (SharePrefUtil.getString(context, "user_id", "").equals("")) {
                // Reached only when no earlier branch matched and user_id is empty, for example a
                // type "1", "2" or "4"–"7" tap while logged out, or any unknown type. A logged-in
                // tap of an unknown type falls through every branch and does nothing.
                NToast.shortToast(context, "您暂未登录ERP,请先登录");
                SharePrefUtil.saveString(context, "user_id", "");
                Intent intent1 = new Intent(context, NewLoginActivity.class);
                intent1.putExtras(bundle);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // Rich-push callbacks are only logged; the EXTRA text is read as a string.
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent. The state is only logged, at warning
            // level, and changes no behavior.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Every action not matched above ends here with only a debug log line.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Called only from onReceive to build its debug log. NOTIFICATION_ID is read as an int and
        // CONNECTION_CHANGE as a boolean. EXTRA is expanded to one line per JSON field. Every
        // other key goes through Bundle.getString, which gives null for values of another type,
        // printed as "null".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing and moves on to the next key. A parse failure is
                // logged and also adds nothing, so the rest of the bundle is still printed.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 返回 EXTRA 的 JSON 中最后一个字段的值
    private static String StringTOJSONBundle(Bundle bundle) {
        // Examples: EXTRA {"data":"{\"type\":\"3\"}"} yields {"type":"3"}. The result is "" when
        // EXTRA is absent, empty, not valid JSON or has no fields. QLParser then receives that
        // empty string.
        StringBuilder sb = new StringBuilder();

        String toJsonData = "";
        for (String key : bundle.keySet()) {
            // NOTIFICATION_ID and CONNECTION_CHANGE are skipped explicitly, and every other
            // non-EXTRA key falls through unmatched. Only EXTRA can set the return value.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    LogUtils.d("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        if (key.equals("cn.jpush.android.EXTRA")) {
                            // Each field overwrites the previous one, so with several fields only
                            // the last one iterated survives. optString gives nested objects and
                            // numbers as their text form, which is what lets a nested object reach
                            // the parser as JSON.
                            toJsonData = json.optString(myKey);

                        }
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");

                    }
                } catch (JSONException e) {
                    LogUtils.d("Get message extra JSON error!");
                }

            }
        }
        return toJsonData;
    }

    /**
     * 自定义消息
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // MainActivity5.isForeground is a static flag owned by that activity. When it is false the
        // message is dropped, not queued. The relayed broadcast always carries message. It carries
        // extras only when ToolUtil.isEmpty reports EXTRA non-empty and the text parses to a JSON
        // object with at least one field. Invalid JSON is ignored and the message is still sent,
        // through Context.sendBroadcast with an action string and no target component.
        if (MainActivity5.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.privaria.erp.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ToolUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // An empty object "{}" parses but has length 0, so it is left off. Receivers
                    // then see no extras key rather than an empty one.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {
                }
            }
            context.sendBroadcast(msgIntent);
        }
    }

}
