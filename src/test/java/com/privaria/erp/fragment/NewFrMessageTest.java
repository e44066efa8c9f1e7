/*
 * Tests the message tab of MainActivity5, whose badges are filled from two count services and
 * whose entries each open a screen. The @Before starts the server, logs in user 1001, builds the
 * main screen and settles, so both count answers have arrived before any test reads the tab.
 */
package com.privaria.erp.fragment;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.activity.msg.BirthdayAndAnninersaryActivity;
import com.privaria.erp.activity.msg.CompanyNoticeActivity;
import com.privaria.erp.activity.msg.PendingActivity;
import com.privaria.erp.activity.promotionandpunishment.ExtraBonusActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PromotionActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PunishmentActivity_1;
import com.privaria.erp.activity.work.checking.decorator.AbnomalAttendanceActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class NewFrMessageTest {

    private ErpServer server;
    private MainActivity5 activity;

    @Before
    public void openMainScreen() throws Exception {
        // The pending-work count (apply_num 3) comes from one service and the five other counts
        // from a second; both are answered only for user 1001.
        server = ErpStandIn.start("ReimburseApp.asmx/GetMyDealWorkCountFour",
                "[{\"params\":{\"user_id\":\"1001\"},\"answer\":{\"code\":\"200\",\"result\":{\"apply_num\":\"3\"}}}]",
                "CommonApp.asmx/GetMessageAndWorkCount", "[{\"params\":{\"user_id\":\"1001\"},\"answer\":{\"code\":\"200\",\"result\":"
                        + "{\"attendance_num\":\"2\",\"promotion_num\":\"1\",\"reward_num\":\"0\",\"punish_num\":\"4\",\"notice_num\":\"1\",\"birthday_num\":\"0\"}}}]");
        login("1001");
        activity = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ErpStandIn.settle();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheUsersCounts() {
        NewFrMessage tab = fragment(activity, NewFrMessage.class);
        assertEquals("3", tab.waitForWorkNum.getText().toString());
        assertEquals("2", tab.abnormalAttendanceNum.getText().toString());
        assertEquals("1", tab.promotionNum.getText().toString());
        assertEquals("4", tab.punishmentNum.getText().toString());
        // Badges follow the count: punish 4 and notice 1 are visible, while reward 0 and birthday
        // 0 are gone.
        assertEquals(View.VISIBLE, tab.punishmentNum.getVisibility());
        assertEquals(View.GONE, tab.extraBonusNum.getVisibility());
        assertEquals(View.VISIBLE, tab.companyNoticeNum.getVisibility());
        assertEquals(View.GONE, tab.birthdayRemaindNum.getVisibility());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        NewFrMessage tab = fragment(activity, NewFrMessage.class);
        // entries and opens are parallel arrays, so the entry at index i must start opens[i]; the
        // two orders must be kept in step.
        View[] entries = {tab.relative_work_to_be_done, tab.relative_attendance_reminding, tab.relative_company_notice,
                tab.relative_reminder, tab.relative_notice_of_reward, tab.relative_promotion, tab.relative_punish};
        Class<?>[] opens = {PendingActivity.class, AbnomalAttendanceActivity.class, CompanyNoticeActivity.class,
                BirthdayAndAnninersaryActivity.class, ExtraBonusActivity_1.class, PromotionActivity_1.class, PunishmentActivity_1.class};
        Intent intent = null;
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // Idling the main looper runs any work the click posted before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            intent = started(activity);
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
        }
        // Only the last intent, from the punishment entry, is checked for extras: board_date is
        // the current year-month, and read is false. The default of true makes a missing extra
        // fail.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), intent.getStringExtra("board_date"));
        assertFalse(intent.getBooleanExtra("read", true));
    }
}
