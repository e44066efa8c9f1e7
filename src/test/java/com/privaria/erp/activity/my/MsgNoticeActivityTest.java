package com.privaria.erp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privaria.erp.utils.SharePrefUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgNoticeActivityTest {

    /** Nothing in the app opens this screen: it is opened directly. */
    @Test
    public void switchesPushOffAndOnAndRemembersIt() {
        MsgNoticeActivity activity = Robolectric.buildActivity(MsgNoticeActivity.class).setup().get();
        assertEquals("功能已开启", activity.remind.getText().toString());
        activity.msgSetRecenewimg.performClick();
        assertEquals("功能已关闭", activity.remind.getText().toString());
        assertTrue(JPushInterface.pushStopped);
        assertEquals("0", SharePrefUtil.getString(activity, "tag", ""));

        JPushInterface.resumePush(activity);
        MsgNoticeActivity again = Robolectric.buildActivity(MsgNoticeActivity.class).setup().get();
        assertEquals("功能已关闭", again.remind.getText().toString());
        assertTrue(JPushInterface.pushStopped);
        again.msgSetRecenewimg.performClick();
        assertEquals("功能已开启", again.remind.getText().toString());
        assertFalse(JPushInterface.pushStopped);
    }
}
