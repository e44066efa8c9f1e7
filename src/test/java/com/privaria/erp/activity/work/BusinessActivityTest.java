/*
 * Fills in the business trip form through its pickers and text fields against a server started by
 * ErpStandIn. It then checks the AddBusiness request, the validation messages in their order, and
 * the dialog for a refused and an accepted submission. form() starts the server with the category
 * and approver lists and logs in as 1001 before opening the screen, so each test gets its own
 * fresh form.
 */
package com.privaria.erp.activity.work;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class BusinessActivityTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    private BusinessActivity form() throws Exception {
        // AddBusiness answers 201 to the address keyed in its first entry and 200 to anything
        // else, so the address alone decides refusal or acceptance.
        server = ErpStandIn.start(
                "CommonApp.asmx/GetEvectionCategory", ok("["
                        + "{\"PropName\":\"市内出差\",\"PropValue\":\"1\"},{\"PropName\":\"省外出差\",\"PropValue\":\"2\"}]"),
                "BusinessApp.asmx/BusinessApprovers", "[{\"params\":{\"user_id\":\"1001\"},\"answer\":{\"code\":\"200\",\"result\":["
                        + "{\"Name\":\"李四\",\"ad_id\":\"7\"},{\"Name\":\"王五\",\"ad_id\":\"8\"}]}}]",
                "BusinessApp.asmx/AddBusiness", "[{\"params\":{\"business_addr\":\"火星\"},\"answer\":{\"code\":\"201\",\"msg\":\"地点无效\"}},"
                        + "{\"answer\":{\"code\":\"200\",\"msg\":\"提交成功\"}}]");
        login("1001");
        return open(BusinessActivity.class, null);
    }

    @Test
    public void appliesForABusinessTrip() throws Exception {
        BusinessActivity activity = form();
        tap(activity, R.id.businessTripTypeLayout);
        // Picks are list positions. Position 1 sends the second category's PropValue, 2, and for
        // the approver sends the second ad_id, 8.
        pick(1);
        tap(activity, R.id.startTimeLayout);
        pick(2026, 12, 21);
        tap(activity, R.id.endTimeLayout);
        pick(2026, 12, 23);
        type(activity, R.id.businessAddress, "上海");
        type(activity, R.id.businessReason, "拜访客户");
        tap(activity, R.id.approvalNameLayout);
        pick(1);
        tap(activity, R.id.submit);

        assertSent(server.last("/BusinessApp.asmx/AddBusiness"), "user_id=1001", "business_type=2", "business_time_start=2026-12-21",
                "business_time_end=2026-12-23", "business_addr=上海", "business_reason=拜访客户", "AuditEmpID=8");
        assertTrue(dialogText().contains("提交成功"));
        tapInDialog("确定");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saysWhatIsMissingOrWrongAndShowsTheServersRefusal() throws Exception {
        BusinessActivity activity = form();
        // The first approver is taken until another is chosen.
        assertEquals("李四", text(activity, R.id.approvalName));
        // Checks run in a fixed order, one message per tap, and filling the named field moves on
        // to the next check. tap's return is compared with the message shown.
        assertEquals("请选择出差类型", tap(activity, R.id.submit));
        tap(activity, R.id.businessTripTypeLayout);
        pick(0);
        assertEquals("请选择开始时间！", tap(activity, R.id.submit));
        tap(activity, R.id.startTimeLayout);
        pick(2026, 12, 21);
        assertEquals("请选择结束时间！", tap(activity, R.id.submit));
        tap(activity, R.id.endTimeLayout);
        pick(2026, 12, 20);
        // An end day before the start day is refused, while the same day for both passes on to the
        // address check.
        assertEquals("时间选择错误，请重新选择！", tap(activity, R.id.submit));
        tap(activity, R.id.endTimeLayout);
        pick(2026, 12, 21);
        assertEquals("请输入出差地点", tap(activity, R.id.submit));
        type(activity, R.id.businessAddress, "火星");
        assertEquals("请输入出差事由", tap(activity, R.id.submit));
        assertNull(server.last("/BusinessApp.asmx/AddBusiness"));

        type(activity, R.id.businessReason, "考察");
        tap(activity, R.id.submit);
        // No approver was picked, so the preselected first one, ad_id 7, is sent.
        assertEquals("7", server.last("/BusinessApp.asmx/AddBusiness").params.get("AuditEmpID"));
        assertTrue(dialogText().contains("地点无效"));
        assertFalse(activity.isFinishing());
    }
}
