/*
 * Drives the main screen under Robolectric against a local ErpServer. The first test checks the
 * three tabs and their fragments, the bar title that follows the selected tab, the user name and
 * job shown in the drawer, the screen each drawer entry starts, and the foreground flag across
 * pause. The second test checks that the work tab's own left icon also opens the drawer. Both read
 * the drawer only through drawerOpens, which runs the slide animation to its end before asking
 * whether the drawer is open.
 */
package com.privaria.erp.activity.mainActivity;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.my.GeneralActivity;
import com.privaria.erp.activity.my.HelpAndFeedBackActivity;
import com.privaria.erp.activity.my.UserDeatilInfo;
import com.privaria.erp.fragment.NewFrMessage;
import com.privaria.erp.fragment.NewFrWork;
import com.privaria.erp.fragment.NewFr_addressList;
import com.privaria.erp.utils.SharePrefUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivity5Test {

    @Test
    public void showsThreeTabsAndDrawerWithKeptUserOpeningSettings() throws Exception {
        ErpServer server = ErpStandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        login("1001");
        // Saved before setup so that the job is already stored when the activity is built; the
        // duty line checked below must show exactly this value.
        SharePrefUtil.saveString(app, "user_job", "销售经理");
        ActivityController<MainActivity5> controller = Robolectric.buildActivity(MainActivity5.class).setup();
        MainActivity5 activity = controller.get();
        // Runs the work that setup queued, so the tabs, the title and the drawer header are filled
        // in before they are read.
        ErpStandIn.settle();
        assertTrue(MainActivity5.isForeground);

        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, tabs.getTabCount());
        assertEquals("消息", tabs.getTabAt(0).getText());
        assertTrue(adapter.getItem(0) instanceof NewFrMessage);
        assertTrue(adapter.getItem(1) instanceof NewFrWork);
        assertTrue(adapter.getItem(2) instanceof NewFr_addressList);
        assertEquals("消息", activity.barTitle.getText().toString());
        // Selecting tab 2 must both retitle the bar and make the address-list tab ask the server
        // for its data; await polls until that request has been recorded.
        tabs.getTabAt(2).select();
        ErpStandIn.settle();
        assertEquals("通讯录", activity.barTitle.getText().toString());
        await(() -> server.last("/EmpApp.asmx/AddressList") != null);

        assertEquals("张三", activity.tvUserName.getText().toString());
        assertEquals("销售经理", activity.tvUserDuties.getText().toString());
        activity.btn_left.performClick();
        assertTrue(drawerOpens(activity));
        // The two arrays are parallel: clicking entries[i] must start opens[i]. Each check reads
        // only the most recently started intent, so the order of both arrays has to match.
        View[] entries = {activity.id_draw_menu_header, activity.linearSetting, activity.linearHelp};
        Class<?>[] opens = {UserDeatilInfo.class, GeneralActivity.class, HelpAndFeedBackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(opens[i].getName(), started(activity).getComponent().getClassName());
        }

        // setup left isForeground true (asserted above), and pause must clear it.
        controller.pause();
        assertFalse(MainActivity5.isForeground);
        server.stop();
    }

    @Test
    public void theWorkTabsLeftIconOpensTheDrawer() throws Exception {
        ErpServer server = ErpStandIn.start();
        login("1001");
        MainActivity5 activity = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ErpStandIn.settle();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        // Moving to page 1 and settling gives the work fragment a view, so that its iv_left exists
        // and can be clicked.
        pager.setCurrentItem(1);
        ErpStandIn.settle();

        ((NewFrWork) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).iv_left.performClick();
        assertTrue(drawerOpens(activity));
        server.stop();
    }

    /**
     * Advances the drawer 16 ms at a time for 60 steps, about 960 ms of looper time. Each step
     * idles the main looper and calls computeScroll so the drawer's scroller moves forward. It
     * returns whether the start-edge drawer ended up open.
     */
    private static boolean drawerOpens(MainActivity5 activity) {
        for (int frame = 0; frame < 60; frame++) { // the frames a device draws while the drawer slides in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.mDrawerLayout.computeScroll();
        }
        return activity.mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }
}
