/*
 * Tests the push-notification switch reached from the main screen's drawer. Turning it off stops
 * JPush, shows "功能已关闭" and stores "0" under "tag" in shared preferences. A screen opened later
 * follows that stored value and stops push again, and switching it back on resumes push.
 */
package com.privaria.erp.activity.my;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.SharePrefUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MsgNoticeActivityTest {

    /** The user opens 消息通知 from the main screen's drawer. */
    @Test
    public void switchesPushOffAndOnAndRemembersIt() throws Exception {
        ErpServer server = ErpStandIn.start();
        login("1001");
        MainActivity5 main = main(0);
        tap(main, R.id.linear_msg_notice);
        MsgNoticeActivity activity = open(started(main, MsgNoticeActivity.class));
        assertEquals("功能已开启", activity.remind.getText().toString());
        activity.msgSetRecenewimg.performClick();
        assertEquals("功能已关闭", activity.remind.getText().toString());
        assertTrue(JPushInterface.pushStopped);
        assertEquals("0", SharePrefUtil.getString(activity, "tag", ""));

        // Push is resumed by hand before the second screen is built. Finding it stopped again
        // afterwards shows that the new screen acts on the stored "0" rather than on the current
        // push state.
        JPushInterface.resumePush(activity);
        MsgNoticeActivity again = Robolectric.buildActivity(MsgNoticeActivity.class).setup().get();
        assertEquals("功能已关闭", again.remind.getText().toString());
        assertTrue(JPushInterface.pushStopped);
        // Turning the switch back on must change the label and resume push.
        again.msgSetRecenewimg.performClick();
        assertEquals("功能已开启", again.remind.getText().toString());
        assertFalse(JPushInterface.pushStopped);
        server.stop();
    }
}
