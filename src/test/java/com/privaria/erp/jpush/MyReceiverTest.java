/*
 * Drives the push receiver the way JPush does: each test broadcasts a notification intent whose
 * extras JSON wraps a server push body, then checks which screen was started and with what extras.
 * push() sends the broadcast, runs the main looper so the receiver handles it, and returns the
 * activity intent it started. body() builds that push body from a kind, an apply fragment and an
 * optional wish fragment. When a started screen loads data, a test first starts an ErpStandIn
 * server with canned answers, and stop() shuts it down after each test.
 */
package com.privaria.erp.jpush;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.login.NewLoginActivity;
import com.privaria.erp.activity.msg.BrithdayBonusActivity_1;
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.activity.promotionandpunishment.PromotionActivity_1;
import com.privaria.erp.activity.work.approval.BaoxiaoApproval;
import com.privaria.erp.activity.work.myApply.MyLeaveApplyDetailActivity;
import com.privaria.erp.utils.SharePrefUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * The action JPush broadcasts when the user taps a notification; the type 3 case uses the
     * arrival action instead.
     */
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private final Application app = RuntimeEnvironment.getApplication();
    private ErpServer server;

    @After
    public void stop() {
        // Only the expense test starts a server, so it is null after the other tests.
        if (server != null) {
            server.stop();
        }
    }

    /** Sends the push as JPush does (its extras JSON carries the body) and returns the screen it started. */
    private Intent push(String action, String body) throws Exception {
        // JPush addresses its broadcasts to the app by giving them the app's package as their
        // category.
        Intent intent = new Intent(action).addCategory("com.privaria.erp");
        // The body travels as a string inside the extras JSON, so it is escaped twice:
        // {"data":"{\"type\":...}"}.
        intent.putExtra("cn.jpush.android.EXTRA", new JSONObject().put("data", body).toString());
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so the receiver runs, and starts its
        // screen, only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // This takes the intent off the queue of started activities, so each later push in the
        // same test reads only the screen that push started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The server's push body: web and apply always, wish when the kind has one. */
    private static String body(String type, String apply, String wish) {
        // The fragments are bare JSON members without braces; body("2", "", null) gives
        // {"type":"2","alert":...,"web":{...},"apply":{}} with no wish member.
        return "{\"type\":\"" + type + "\",\"alert\":\"新消息\",\"web\":{\"notice_id\":\"http://erpapp.example/n.aspx?id=5\","
                + "\"notice_title\":\"放假通知\"},\"apply\":{" + apply + "}" + (wish == null ? "" : ",\"wish\":{" + wish + "}") + "}";
    }

    @Test
    public void expensePushOpensTheExpenseToApprove() throws Exception {
        login("1001");
        // Each path is paired with params/answer entries for the record BX-7; GetApplyStatus has
        // its result as a JSON string nested inside the JSON.
        server = ErpStandIn.start(
                "ReimburseApp.asmx/GetAllReimbursementView", "[{\"params\":{\"view_id\":\"BX-7\"},\"answer\":{\"code\":\"200\",\"msg\":\"\","
                        + "\"result\":{\"user_name\":\"李四\",\"reimbursement_money\":\"1200\",\"reimbursement_status\":\"1\","
                        + "\"reimbursement_annex\":\"\",\"staff_icon\":\"\",\"reimbursemen_flowactiveid\":\"9\"}}}]",
                "ReimburseApp.asmx/GetApplyStatus", "[{\"params\":{\"apply_id\":\"BX-7\"},\"answer\":{\"code\":\"200\",\"msg\":\"\","
                        + "\"result\":\"{\\\"flowstate_id\\\":\\\"1\\\"}\"}}]");

        // Kind 1 with ApplyType 3 is an expense claim to approve.
        Intent started = push(OPENED, body("1", "\"Status\":\"1\",\"ApplyType\":\"3\",\"ApplyId\":\"BX-7\",\"FlowID\":\"F-3\"", null));
        assertEquals(BaoxiaoApproval.class.getName(), started.getComponent().getClassName());

        BaoxiaoApproval screen = open(BaoxiaoApproval.class, started);
        assertEquals("李四", text(screen, R.id.approvalName));
        assertEquals("1200", text(screen, R.id.left4tv));
        // The claim's status "1" from the canned answers appears as 审批中.
        assertEquals("审批中", text(screen, R.id.approvalState));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void loggedOutOrPushedOutGoesToLogin() throws Exception {
        // An empty user_id counts as not logged in, so any push leads to the login screen with a
        // toast.
        SharePrefUtil.saveString(app, "user_id", "");
        Intent started = push(OPENED, body("1", "\"Status\":\"1\",\"ApplyType\":\"2\",\"ApplyId\":\"L-1\"", null));
        assertEquals(NewLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("您暂未登录ERP,请先登录", ShadowToast.getTextOfLatestToast());

        // type 3: the account was signed in elsewhere; on arrival the user is logged out.
        login("1001");
        // Kind 3 acts as soon as the push arrives, without the user opening it.
        started = push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", body("3", "", null));
        assertEquals(NewLoginActivity.class.getName(), started.getComponent().getClassName());
        // The fallback "x" tells a missing key apart from a user_id that was cleared to "".
        assertEquals("", SharePrefUtil.getString(app, "user_id", "x"));
    }

    @Test
    public void eachKindOpensItsScreenWithItsRecord() throws Exception {
        login("1001");

        Intent started = push(OPENED, body("2", "", null));
        assertEquals(MsgWebActivity.class.getName(), started.getComponent().getClassName());
        // The logged-in user's id is appended to the notice URL as adid.
        assertEquals("http://erpapp.example/n.aspx?id=5&adid=1001", started.getStringExtra("load_url"));

        // Kind 1 with ApplyType 2 opens the leave application; the ApplyId is passed on.
        started = push(OPENED, body("1", "\"Status\":\"3\",\"ApplyType\":\"2\",\"ApplyId\":\"L-4\"", null));
        assertEquals(MyLeaveApplyDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("L-4", started.getStringExtra("ApplyId"));

        // Kinds 4 and 7 read their fields from the wish member rather than from apply.
        started = push(OPENED, body("4", "", "\"board_date\":\"2026-03\""));
        assertEquals(PromotionActivity_1.class.getName(), started.getComponent().getClassName());
        assertEquals("2026-03", started.getStringExtra("board_date"));

        started = push(OPENED, body("7", "", "\"eType\":\"1\",\"empID\":\"1002\""));
        assertEquals(BrithdayBonusActivity_1.class.getName(), started.getComponent().getClassName());
        // The wish's empID reaches the screen as the u_id extra.
        assertEquals("1002", started.getStringExtra("u_id"));
    }
}
