/*
 * Tests the work tab of MainActivity5. The grid holds fixed entries plus those granted by a
 * permission service, and a separate sales grid appears only when sales entries are granted. The
 * apply and audit badges are tested, and so are the shortcut views above the grid. A pull asks for
 * permissions again, and the fallback after refusal is checked. Each test starts its own server.
 * openWorkTab builds the main screen, checks no dialog appeared, switches the pager to the work
 * tab and returns the fragment. It also stores main, from which click reads the started intent.
 */
package com.privaria.erp.fragment;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.activity.work.BusinessActivity;
import com.privaria.erp.activity.work.LeaveActivity;
import com.privaria.erp.activity.work.MrZhou.BaobiaotongjiActivity;
import com.privaria.erp.activity.work.MrZhou.Renliziyuan_newActivity;
import com.privaria.erp.activity.work.MrZhou.SalaryZongjianActivity;
import com.privaria.erp.activity.work.MySalaryActivity;
import com.privaria.erp.activity.work.VisitActivity;
import com.privaria.erp.activity.work.approval.CheckForMe;
import com.privaria.erp.activity.work.checking.MyCheckingActivity;
import com.privaria.erp.activity.work.clientManager.NewCustomerManagerActivity;
import com.privaria.erp.activity.work.myApply.MyApplyActivity;
import com.privaria.erp.activity.work.ordermanager.MyOrderManagerActivity;
import com.privaria.erp.activity.work.visit.CustomVisitActivity;
import com.privaria.erp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class NewFrWorkTest {

    /**
     * An apply count of 2 and an audit count of 0 give a visible apply badge reading 2 and a
     * hidden audit badge.
     */
    private static final String COUNTS = ok("{\"apply_num\":\"2\",\"audit_num\":\"0\"}");
    /**
     * These names lead the main grid in this order both with and without granted permissions, as
     * the tests below assert.
     */
    private static final String[] FIXED = {"请假", "考勤", "出差", "因公出访", "我的工资"};
    private ErpServer server;
    private MainActivity5 main;

    @Before
    public void logIn() {
        login("1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The grid holds the fixed entries and those the permissions give; entries open their screens; a pull asks again. */
    @Test
    public void gridFromPermissions() throws Exception {
        // The permission answer built by funs yields the two extra main entries and the three
        // sales entries asserted below.
        server = ErpStandIn.start("CommonApp.asmx/GetApplyAuditCountByAdid", COUNTS,
                FUNS, funs("0", " 9", "7"));
        NewFrWork work = openWorkTab();
        assertEquals("1001", server.last("/" + FUNS).params.get("user_id"));
        assertEquals(List.of("请假", "考勤", "出差", "因公出访", "我的工资", "工资", "人力资源"), names(work.brainheroall));
        assertEquals(List.of("客户拜访", "我的客户", "订单管理"), names(work.brainheroall2));
        assertEquals(View.VISIBLE, work.ll_xiaoshouyingyong.getVisibility());
        assertEquals(View.VISIBLE, work.workApplynum.getVisibility());
        assertEquals("2", work.workApplynum.getText().toString());
        assertEquals(View.GONE, work.workShenhenum.getVisibility());

        // The salary entry passes last month as yyyy_mm, along with the user id and department id.
        Intent salary = click(work.brainheroall, "工资");
        assertEquals(SalaryZongjianActivity.class.getName(), salary.getComponent().getClassName());
        assertEquals(TimeUtil.getLastMonth(), salary.getStringExtra("yyyy_mm"));
        assertEquals("1001", salary.getStringExtra("user_id"));
        assertEquals("12", salary.getStringExtra("depart_id"));
        assertEquals(Renliziyuan_newActivity.class.getName(), click(work.brainheroall, "人力资源").getComponent().getClassName());
        assertEquals(MySalaryActivity.class.getName(), click(work.brainheroall, "我的工资").getComponent().getClassName());
        assertAttendance(click(work.brainheroall, "考勤"));
        assertEquals(MyOrderManagerActivity.class.getName(), click(work.brainheroall2, "订单管理").getComponent().getClassName());

        // The drag shares one timestamp: down at y 0, moves to 40 and then 400, and lifts at 400.
        // That pull must trigger a refresh, so the permission service is called twice, once on
        // opening and once on refresh.
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 40},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            work.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 10, e[1], 0));
        }
        ErpStandIn.settle();
        assertEquals(2, server.log.stream().filter(r -> r.path.equals("/" + FUNS)).count());
    }

    /** The fixed entries above the grid are shown and each opens its screen. */
    @Test
    public void fixedEntries() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetApplyAuditCountByAdid", COUNTS);
        NewFrWork work = openWorkTab();
        // Each pair is a shortcut view and the screen it must start; every view must be shown, and
        // the attendance shortcut also gets its extras checked.
        Object[][] entries = {{work.workApply, MyApplyActivity.class}, {work.workShenhe, CheckForMe.class},
                {work.workQingjia, LeaveActivity.class}, {work.workChuchai, BusinessActivity.class},
                {work.workChufang, VisitActivity.class}, {work.workKaoqin, MyCheckingActivity.class},
                {work.workKehubaifang, CustomVisitActivity.class}, {work.workKehuguanli, NewCustomerManagerActivity.class},
                {work.workorder, MyOrderManagerActivity.class}, {work.workyingxiaoshuju, BaobiaotongjiActivity.class}};
        for (Object[] entry : entries) {
            View view = (View) entry[0];
            assertTrue(view.isShown());
            view.performClick();
            Intent intent = started(main);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if (view == work.workKaoqin) {
                assertAttendance(intent);
            }
        }
    }

    /** A refused or failed permission request leaves the fixed entries and no sales entries. */
    @Test
    public void refusedPermissions() throws Exception {
        // Code 201 with msg 无权限: the msg is toasted, the grid falls back to FIXED, and the sales
        // section is hidden.
        server = ErpStandIn.start(FUNS, "["
                + "{\"params\":{\"user_id\":\"1001\"},\"answer\":{\"code\":\"201\",\"msg\":\"无权限\"}}]");
        NewFrWork work = openWorkTab();
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(FIXED), names(work.brainheroall));
        assertEquals(View.GONE, work.ll_xiaoshouyingyong.getVisibility());

        // The permission answer only matches user_id 1001, so user 1002 gets no granted entries.
        // The grid still holds exactly FIXED, and attendance still opens.
        login("1002");
        work = openWorkTab();
        assertEquals(List.of(FIXED), names(work.brainheroall));
        assertAttendance(click(work.brainheroall, "考勤"));
    }

    /** Opens the main screen (the work tab is built hidden and shows no loading), then goes to the work tab. */
    private NewFrWork openWorkTab() {
        Dialog before = ShadowDialog.getLatestDialog();
        main = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ErpStandIn.settle();
        assertSame(before, ShadowDialog.getLatestDialog());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        ErpStandIn.settle();
        return fragment(main, NewFrWork.class);
    }

    /**
     * Expected extras are recomputed from TimeUtil at assertion time: the title 我的考勤 and
     * yesterday's date, time and weekday.
     */
    private static void assertAttendance(Intent intent) {
        assertEquals(MyCheckingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("我的考勤", intent.getStringExtra("set_title"));
        assertEquals(TimeUtil.getYesterdayDate(), intent.getStringExtra("set_date"));
        assertEquals(TimeUtil.getYesterdayTime(), intent.getStringExtra("set_time"));
        assertEquals(TimeUtil.getWeek(TimeUtil.getYesterdayDate()), intent.getStringExtra("set_week"));
    }

    /**
     * Reads the "name" value of every adapter item in adapter order; items are expected to be
     * Maps.
     */
    private static List<Object> names(GridView grid) {
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Map<?, ?>) grid.getAdapter().getItem(i)).get("name"));
        }
        return names;
    }

    private Intent click(GridView grid, String name) {
        // A name not in the grid gives position -1, which is passed straight on; position doubles
        // as the item id.
        int position = names(grid).indexOf(name);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return started(main);
    }
}
