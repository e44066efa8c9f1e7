package com.privaria.erp.activity.work.checking.decorator;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.activity.msg.PendingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import erpserver.ErpServer;

/** Abnormal attendance from the message tab; attendance and salary confirmation from pending work. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmFromMessagesTest {

    private static final String PENDING = ok("{\"page_max\":\"1\",\"resultlist\":["
            + "{\"ApplyType\":\"9\",\"ApplyTypeName\":\"考勤确认\",\"Applydate\":\"2026-12-01\"},"
            + "{\"ApplyType\":\"A\",\"ApplyTypeName\":\"工资确认\",\"Applydate\":\"2026-12-02\"}]}");
    private static final String ATTENDANCE = "{\"code\":\"200\",\"result\":{\"attendance_date\":\"2026年11月\","
            + "\"attendance_day\":\"21\",\"attendance_noday\":\"1\",\"attendance_amcd\":\"2\",\"attendance_saj\":\"3\"}}";
    private static final String SALARY = "{\"code\":\"200\",\"result\":{\"salary_base_name\":\"基本工资\",\"salary_base\":\"4000\","
            + "\"salary_integral_name\":\"积分扣款\",\"salary_integral\":\"50\",\"salary_date\":\"2026-11\","
            + "\"create_user_id\":\"9\",\"create_user_name\":\"李四\",\"salary_source\":\"1\",\"salary_source_name\":\"工资表\"}}";
    private ErpServer server;

    @Before
    public void logIn() {
        login("1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The message tab's abnormal attendance row lists each day, a missed punch in red. */
    @Test
    public void abnormalAttendanceFromMessageTab() throws Exception {
        server = ErpStandIn.start("AttendanceApp.asmx/GetAttendanceStatus", ok("["
                + "{\"AttendanceDate\":\"20261201\",\"WeekDayName\":\"周二\",\"AMWorkOnStatus\":\"未打卡\","
                + "\"AMWorkOffStatus\":\"正常\",\"PMWorkOnStatus\":\"正常\",\"PMWorkOffStatus\":\"早退\"}]"));
        MainActivity5 main = Robolectric.buildActivity(MainActivity5.class).setup().get();
        main.findViewById(R.id.relative_attendance_reminding).performClick();
        Intent intent = started(main);
        assertEquals(AbnomalAttendanceActivity.class.getName(), intent.getComponent().getClassName());

        AbnomalAttendanceActivity list = open(AbnomalAttendanceActivity.class, intent);
        assertEquals("1001", server.last("/AttendanceApp.asmx/GetAttendanceStatus").params.get("user_id"));
        View row = row(list.recyclerView, "20261201");
        assertNotNull(find(row, "周二"));
        assertEquals(Color.RED, find(row, "未打卡").getCurrentTextColor());
        assertEquals(Color.BLUE, find(row, "早退").getCurrentTextColor());
    }

    /** 201 shows that there is nothing; its button goes back. */
    @Test
    public void noAbnormalAttendance() throws Exception {
        server = ErpStandIn.start("AttendanceApp.asmx/GetAttendanceStatus", reply("201", ""));
        AbnomalAttendanceActivity list = open(AbnomalAttendanceActivity.class, null);
        tap(list.getWindow().getDecorView(), "点击返回");
        assertTrue(list.isFinishing());
    }

    /** Pending work's attendance item shows the month's counts; confirming sends the days. */
    @Test
    public void confirmAttendanceFromPendingWork() throws Exception {
        server = ErpStandIn.start("ReimburseApp.asmx/MyDealtWorkFour", PENDING,
                "AttendanceApp.asmx/GetAttendanceConfirmFour", "[{\"answer\":" + ATTENDANCE + "}]",
                "AttendanceApp.asmx/AttendanceConfirm", reply("200", "确认成功"));
        KaoQinSureActivity sure = openFromPending("考勤确认");
        assertEquals("1001", server.last("/AttendanceApp.asmx/GetAttendanceConfirmFour").params.get("user_id"));
        assertEquals("2026年11月", sure.attendanceDate.getText().toString());
        assertEquals("2", sure.attendanceAmcd.getText().toString());
        assertEquals("3", sure.attendanceSangj.getText().toString());

        sure.sureBtn.performClick();
        ErpStandIn.settle();
        assertSent(server.last("/AttendanceApp.asmx/AttendanceConfirm"), "attendance_day=21", "user_id=1001");
        confirmDialog("确认成功");
        assertTrue(sure.isFinishing());
    }

    /** Not confirming closes without sending; a refused load or confirmation shows the server's word and closes. */
    @Test
    public void attendanceRefusals() throws Exception {
        server = ErpStandIn.start("AttendanceApp.asmx/GetAttendanceConfirmFour", "["
                + "{\"params\":{\"user_id\":\"1001\"},\"answer\":" + ATTENDANCE + "},"
                + "{\"answer\":{\"code\":\"201\",\"msg\":\"本月考勤已确认\"}}]",
                "AttendanceApp.asmx/AttendanceConfirm", reply("201", "确认失败"));
        KaoQinSureActivity later = open(KaoQinSureActivity.class, null);
        later.nosureBtn.performClick();
        confirmDialog("暂不确认我的考勤");
        assertTrue(later.isFinishing());
        assertNull(server.last("/AttendanceApp.asmx/AttendanceConfirm"));

        KaoQinSureActivity refused = open(KaoQinSureActivity.class, null);
        refused.sureBtn.performClick();
        ErpStandIn.settle();
        confirmDialog("确认失败");
        assertTrue(refused.isFinishing());

        login("1002");
        KaoQinSureActivity done = open(KaoQinSureActivity.class, null);
        done.sureBtn.performClick();
        ErpStandIn.settle();
        assertEquals(1, server.log.stream().filter(r -> r.path.equals("/AttendanceApp.asmx/AttendanceConfirm")).count());
        confirmDialog("本月考勤已确认");
        assertTrue(done.isFinishing());
    }

    /** Pending work's salary item lists the month's items by name; confirming sends date, deduction and creator. */
    @Test
    public void confirmSalaryFromPendingWork() throws Exception {
        server = ErpStandIn.start("ReimburseApp.asmx/MyDealtWorkFour", PENDING,
                "SalaryApp.asmx/GetSalaryConfirmDetail", "[{\"answer\":" + SALARY + "}]",
                "SalaryApp.asmx/SalaryConfirm", reply("200", "工资已确认"));
        AffirmMoney2Activity salary = openFromPending("工资确认");
        assertEquals("1001", server.last("/SalaryApp.asmx/GetSalaryConfirmDetail").params.get("user_id"));
        RecyclerView items = salary.recyclerview;
        assertEquals(2, items.getAdapter().getItemCount());
        assertNotNull(find(row(items, "基本工资"), "4000"));
        assertNotNull(find(row(items, "积分扣款"), "50"));

        salary.sureBtn.performClick();
        ErpStandIn.settle();
        assertSent(server.last("/SalaryApp.asmx/SalaryConfirm"), "user_id=1001", "salary_date=2026-11", "salary_point=50", "create_user_id=9");
        confirmDialog("工资已确认");
        assertTrue(salary.isFinishing());
    }

    /** Not confirming closes without sending; a refused load shows the server's word and closes. */
    @Test
    public void salaryRefusals() throws Exception {
        server = ErpStandIn.start("SalaryApp.asmx/GetSalaryConfirmDetail", "["
                + "{\"params\":{\"user_id\":\"1001\"},\"answer\":" + SALARY + "},"
                + "{\"answer\":{\"code\":\"201\",\"msg\":\"暂无待确认工资\"}}]");
        AffirmMoney2Activity later = open(AffirmMoney2Activity.class, null);
        later.nosureBtn.performClick();
        confirmDialog("暂不确认我的工资");
        assertTrue(later.isFinishing());
        assertNull(server.last("/SalaryApp.asmx/SalaryConfirm"));

        login("1002");
        AffirmMoney2Activity none = open(AffirmMoney2Activity.class, null);
        confirmDialog("暂无待确认工资");
        assertTrue(none.isFinishing());
    }

    private <T extends Activity> T openFromPending(String item) {
        PendingActivity pending = open(PendingActivity.class, null);
        row(pending.findViewById(R.id.recyclerView), item).performClick();
        return open(started(pending));
    }

    /** The latest dialog says the text; its 确定 is pressed. */
    private static void confirmDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), text));
        tapInDialog("确定");
        assertFalse(dialog.isShowing());
    }
}
