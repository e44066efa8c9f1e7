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
public class VisitActivityTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    private VisitActivity form() throws Exception {
        // Employees are answered only for user 1001. The visit submit is refused with code 201
        // when tel is "1" and accepted for any other value.
        server = ErpStandIn.start(
                "CommonApp.asmx/GetEmpManData", "[{\"params\":{\"user_id\":\"1001\"},\"answer\":{\"code\":\"200\",\"result\":["
                        + "{\"DepartName\":\"销售部\",\"Name\":\"李四\",\"ad_id\":\"7\"},{\"DepartName\":\"销售部\",\"Name\":\"王五\",\"ad_id\":\"8\"}]}}]",
                "CustomerApp.asmx/BusinessGoesOut", "[{\"params\":{\"tel\":\"1\"},\"answer\":{\"code\":\"201\",\"msg\":\"电话有误\"}},"
                        + "{\"answer\":{\"code\":\"200\",\"msg\":\"提交成功\"}}]");
        login("1001");
        return open(VisitActivity.class, null);
    }

    @Test
    public void appliesForAVisit() throws Exception {
        VisitActivity activity = form();
        tap(activity, R.id.startDayLayout);
        pick(2026, 12, 21);
        tap(activity, R.id.startTimeLayout);
        // Hours are sent zero-padded, so picking 9 gives visit_time_st=09.
        pick(9);
        tap(activity, R.id.endTimeLayout);
        pick(17);
        type(activity, R.id.visitUser, "赵总");
        type(activity, R.id.visitAddress, "北京路1号");
        type(activity, R.id.visitTel, "13900000000");
        type(activity, R.id.visitPost, "经理");
        type(activity, R.id.visitPurpose, "洽谈");
        tap(activity, R.id.visitTogetherLayout);
        // Position 0 of the companion list is the no-choice entry, so position 2 is the second
        // employee, ad_id 8, sent as accompany_man.
        pick(2);
        tap(activity, R.id.submit);

        assertSent(server.last("/CustomerApp.asmx/BusinessGoesOut"), "user_id=1001", "accompany_man=8", "visit_man=赵总", "visit_date=2026-12-21",
                "visit_time_st=09", "visit_time_ed=17", "tel=13900000000", "role=经理", "address=北京路1号", "visit_purpose=洽谈");
        assertTrue(dialogText().contains("提交成功"));
        tapInDialog("确定");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithNoOneToComeAlong() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetEmpManData", "[{\"answer\":{\"code\":\"200\",\"result\":[]}}]");
        login("1001");
        VisitActivity activity = open(VisitActivity.class, null);
        // An empty employee answer still leaves the form usable.
        assertTrue(activity.findViewById(R.id.submit).isShown());
        tap(activity, R.id.visitTogetherLayout);
        pick(0);
        // Picking position 0 shows the no-choice entry as the companion.
        assertEquals("暂不选择", text(activity, R.id.visitTogether));
    }

    @Test
    public void saysWhatIsMissingAndShowsTheServersRefusal() throws Exception {
        VisitActivity activity = form();
        // Each tap reports only the first missing field. The order is date, start time, end time,
        // visitor, address, phone, post, then purpose, and each assertion fills exactly one field
        // before the next tap.
        assertEquals("请选择出访日期", tap(activity, R.id.submit));
        tap(activity, R.id.startDayLayout);
        pick(2026, 12, 21);
        assertEquals("请选择开始时间", tap(activity, R.id.submit));
        tap(activity, R.id.startTimeLayout);
        pick(9);
        assertEquals("请选择结束时间", tap(activity, R.id.submit));
        tap(activity, R.id.endTimeLayout);
        pick(10);
        assertEquals("请输入拜访人", tap(activity, R.id.submit));
        type(activity, R.id.visitUser, "赵总");
        assertEquals("请输入联系地址", tap(activity, R.id.submit));
        type(activity, R.id.visitAddress, "北京路1号");
        assertEquals("请输入联系电话", tap(activity, R.id.submit));
        type(activity, R.id.visitTel, "1");
        assertEquals("请输入拜访人职务", tap(activity, R.id.submit));
        type(activity, R.id.visitPost, "经理");
        assertEquals("请输入出访目的", tap(activity, R.id.submit));
        // No request leaves the screen while any required field is missing.
        assertNull(server.last("/CustomerApp.asmx/BusinessGoesOut"));

        type(activity, R.id.visitPurpose, "洽谈");
        tap(activity, R.id.submit);
        assertEquals("", server.last("/CustomerApp.asmx/BusinessGoesOut").params.get("accompany_man"));
        assertTrue(dialogText().contains("电话有误"));
        // A refusal keeps the form open so it can be corrected.
        assertFalse(activity.isFinishing());
    }
}
