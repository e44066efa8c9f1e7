/*
 * Tests QuickLoginActivity, which logs in with a phone number and an SMS code. Sending a code
 * needs an 11-digit number and logging in needs a 6-digit code; other lengths are refused before
 * any request. After a code is sent, the send button counts down from 60 s while unclickable and
 * is then restored. Time is advanced with the main looper's idleFor. Error answers show the
 * server's message, either as a toast or in a dialog.
 */
package com.privaria.erp.activity.login;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.SharePrefUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {

    private static final String GET_CODE = "LoginApp.asmx/GetCode";
    private static final String FAST_LOGIN = "LoginApp.asmx/FastLogin";
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void codeIsSentCountedDownAndLogsIn() throws Exception {
        // GetCode is keyed by the phone number, and FastLogin by both the number and the code.
        server = ErpStandIn.start(GET_CODE, "[{\"params\":{\"user_tel\":\"13800000001\"},\"answer\":{\"code\":\"200\",\"msg\":\"发送成功\"}}]",
                FAST_LOGIN, "[{\"params\":{\"user_tel\":\"13800000001\",\"tel_code\":\"123456\"},\"answer\":{\"code\":\"200\",\"msg\":\"登录成功\","
                        + "\"result\":{\"user_id\":\"1001\",\"user_name\":\"张三\",\"user_job\":\"销售经理\",\"user_token\":\"1001\",\"user_icon\":\"\"}}}]");
        QuickLoginActivity activity = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        activity.quick_telnum.setText("13800000001");
        activity.quick_codesend.performClick();
        await(() -> "重新发送(60s)".contentEquals(activity.quick_codesend.getText())); // each answer is handed on after a 2 s timer
        assertEquals("发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
        // Advancing the looper clock by 1 s moves the countdown from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送(59s)", activity.quick_codesend.getText().toString());
        assertFalse(activity.quick_codesend.isClickable());
        // A further 59 s brings the total to 60. The button's text is reset and it becomes
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", activity.quick_codesend.getText().toString());
        assertTrue(activity.quick_codesend.isClickable());

        activity.quick_code.setText("123456");
        activity.Login.performClick();
        await(activity::isFinishing);
        assertEquals("1001", SharePrefUtil.getString(activity, "user_id", ""));
        assertEquals("销售经理", SharePrefUtil.getString(activity, "user_job", ""));
        assertEquals(MainActivity5.class.getName(), started(activity).getComponent().getClassName());
        // loginid is only written once pending main-looper work runs, after user_id and the main
        // screen start are already done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", SharePrefUtil.getString(activity, "loginid", ""));
        // No further screen was started by the work that ran.
        assertNull(started(activity));
    }

    @Test
    public void wrongLengthsAreRefusedOnTheSpot() throws Exception {
        server = ErpStandIn.start();
        QuickLoginActivity activity = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // Ten digits is too short for a number, and the code length is only checked at login,
        // where 5 digits is refused.
        activity.quick_telnum.setText("1380000000");
        activity.quick_codesend.performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        activity.quick_telnum.setText("13800000001");
        activity.quick_code.setText("12345");
        activity.Login.performClick();
        assertEquals("验证格式不正确", ShadowToast.getTextOfLatestToast());
        // Settling first ensures that no delayed request slips out after the refusals.
        ErpStandIn.settle();
        assertTrue(server.log.isEmpty());
    }

    @Test
    public void unregisteredNumberAndWrongCodeShowTheServersMessage() throws Exception {
        // The toast shows the answer's msg1 field, not msg.
        server = ErpStandIn.start(GET_CODE, "[{\"answer\":{\"code\":\"201\",\"msg\":\"no\",\"msg1\":\"该手机号未注册\"}}]",
                FAST_LOGIN, reply("201", "验证码错误"));
        QuickLoginActivity activity = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        activity.quick_telnum.setText("13900000000");
        activity.quick_codesend.performClick();
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        activity.quick_code.setText("000000");
        activity.Login.performClick();
        // A wrong code shows the server's message in a dialog, and the screen stays open.
        await(() -> dialogText().contains("验证码错误"));
        assertFalse(activity.isFinishing());
    }
}
