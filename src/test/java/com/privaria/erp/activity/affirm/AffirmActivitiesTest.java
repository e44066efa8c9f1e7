package com.privaria.erp.activity.affirm;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.privaria.erp.ErpStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

/** The older one-line confirmations: the month's attendance days, the month's salary. */
@RunWith(RobolectricTestRunner.class)
public class AffirmActivitiesTest {

    private ErpServer server;

    @Before
    public void logIn() {
        login("1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Attendance is shown and sent back with its days; leaving before confirming is refused. */
    @Test
    public void confirmAttendance() throws Exception {
        server = ErpStandIn.start("AttendanceApp.asmx/GetAttendanceConfirm", ok("{\"attendance_date\":\"2026年11月\",\"attendance_day\":\"21\",\"user_name\":\"张三\",\"attendance_status\":\"未确认\"}"),
                "AttendanceApp.asmx/AttendanceConfirm", reply("200", "确认成功"));
        AffirmSalaryActivity screen = open(AffirmSalaryActivity.class, null);
        assertEquals("张三", screen.salaryName.getText().toString());
        assertEquals("未确认", screen.salaryState.getText().toString());

        screen.onBackPressed();
        assertEquals("请确认考勤", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.submit.performClick();
        ErpStandIn.settle();
        assertSent(server.last("/AttendanceApp.asmx/AttendanceConfirm"), "attendance_day=21", "user_id=1001");
    }

    /** Salary is shown and confirmed with its date, deduction and creator. */
    @Test
    public void confirmSalary() throws Exception {
        server = ErpStandIn.start("SalaryApp.asmx/GetSalaryConfirm", ok("{\"salary_real\":\"4950\",\"salary_date\":\"2026-11\",\"salary_point\":\"50\",\"create_user_id\":\"9\"}"),
                "SalaryApp.asmx/SalaryConfirm", reply("200", "确认成功"));
        AffirmMoneyActivity screen = open(AffirmMoneyActivity.class, null);
        assertEquals("4950", screen.shiFa.getText().toString());

        screen.submit.performClick();
        ErpStandIn.settle();
        assertSent(server.last("/SalaryApp.asmx/SalaryConfirm"), "salary_date=2026-11", "salary_point=50", "create_user_id=9");
    }
}
