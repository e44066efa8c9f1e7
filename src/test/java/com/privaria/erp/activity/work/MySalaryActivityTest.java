package com.privaria.erp.activity.work;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.utils.dialog.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MySalaryActivityTest {

    private static final String MONTHS = ok("{\"page_max\":\"1\",\"resultlist\":["
            + "{\"yyyy_mm\":\"2026-11\",\"salary_cq\":\"21\",\"salary_sf\":\"5000\",\"salary_source\":\"1\",\"flow_state\":\"待确认\",\"flow_confirm\":\"1\"},"
            + "{\"yyyy_mm\":\"2026-10\",\"salary_cq\":\"\",\"salary_sf\":\"4800\",\"salary_source\":\"2\",\"flow_state\":\"已确认\",\"flow_confirm\":\"0\"}]}");
    private ErpServer server;

    @Before
    public void logIn() {
        login("1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** My salary lists the months; an unconfirmed month shows its items and is confirmed. */
    @Test
    public void monthsThenConfirmOne() throws Exception {
        server = ErpStandIn.start("SalaryApp.asmx/GetMySalaryData", MONTHS,
                "SalaryApp.asmx/GetMySalaryDetail", ok("{\"salary_base_name\":\"基本工资\","
                        + "\"salary_base\":\"4000\",\"salary_integral_name\":\"积分扣款\",\"salary_integral\":\"50\","
                        + "\"salary_date\":\"2026-11\",\"create_user_id\":\"9\",\"create_user_name\":\"李四\"}"),
                "SalaryApp.asmx/SalaryConfirm", reply("200", "工资已确认"));
        MySalaryActivity months = open(MySalaryActivity.class, null);
        assertEquals("1", server.last("/SalaryApp.asmx/GetMySalaryData").params.get("page_index"));
        View november = row(months.recyclerView, "2026-11");
        assertNotNull(find(november, "21天"));
        assertNotNull(find(november, "5000"));
        assertNotNull(find(november, "待确认"));
        assertNotNull(find(row(months.recyclerView, "2026-10"), "——"));

        november.performClick();
        Intent intent = started(months);
        assertEquals("1", intent.getStringExtra("flow_confirm"));
        AffirmMoney_mysalaryActivity detail = open(AffirmMoney_mysalaryActivity.class, intent);
        assertSent(server.last("/SalaryApp.asmx/GetMySalaryDetail"), "yyyy_mm=2026-11", "salary_source=1");
        assertEquals(2, detail.recyclerview.getAdapter().getItemCount());
        assertNotNull(find(row(detail.recyclerview, "积分扣款"), "50"));
        assertTrue(detail.sureBtn.isShown() && detail.nosureBtn.isShown());

        detail.sureBtn.performClick();
        ErpStandIn.settle();
        assertSent(server.last("/SalaryApp.asmx/SalaryConfirm"), "salary_date=2026-11", "salary_point=50", "create_user_id=9");
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(done.getWindow().getDecorView(), "工资已确认"));
        tap(done.getWindow().getDecorView(), "确定");
        assertTrue(detail.isFinishing());
    }

    /** A confirmed month offers no confirmation; no months shows that there is nothing. */
    @Test
    public void confirmedMonthAndNoMonths() throws Exception {
        server = ErpStandIn.start("SalaryApp.asmx/GetMySalaryData", "[{\"params\":{\"user_id\":\"1001\"},\"answer\":" + MONTHS.substring(11, MONTHS.length() - 2) + "},"
                        + "{\"answer\":{\"code\":\"201\",\"msg\":\"\"}}]",
                "SalaryApp.asmx/GetMySalaryDetail", ok("{}"));
        MySalaryActivity months = open(MySalaryActivity.class, null);
        row(months.recyclerView, "2026-10").performClick();
        Intent intent = started(months);
        AffirmMoney_mysalaryActivity detail = Robolectric.buildActivity(AffirmMoney_mysalaryActivity.class, intent).setup().get();
        assertFalse(detail.sureBtn.isShown() || detail.nosureBtn.isShown());

        login("1002");
        MySalaryActivity none = open(MySalaryActivity.class, null);
        assertNotNull(find(none.getWindow().getDecorView(), "暂无动态信息!"));
    }
}
