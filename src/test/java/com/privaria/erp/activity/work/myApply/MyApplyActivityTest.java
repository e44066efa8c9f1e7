/*
 * Drives the "my applications" screens end to end under Robolectric, from the list through the
 * leave and trip detail screens to their change, report-back and delete actions. Each test starts
 * an ErpServer through ErpStandIn.start, passing endpoint paths paired with canned JSON, and logs
 * in as user 1001. It then taps through the screens, checking the joined texts each screen shows,
 * the extras on each started Intent, and the form fields of the last request sent to a submit
 * endpoint. Every test assigns the server field before anything else, and the @After method stops
 * it.
 */
package com.privaria.erp.activity.work.myApply;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MyApplyActivityTest {

    /**
     * Answers for user 1001, page 1, with page_max 1, so the list ends with the no-more-data
     * footer. Rows 0 and 2 are leaves (ApplyType 2) and row 1 is a trip (ApplyType 1). The first
     * test's assertion shows Status 3 rendered as 被退回 and Status 2 as 已通过.
     */
    private static final String LIST = "[{\"params\":{\"user_id\":\"1001\",\"page_index\":\"1\"},\"answer\":{\"code\":\"200\",\"result\":{\"page_max\":\"1\",\"resultlist\":["
            + "{\"ApplyType\":\"2\",\"ApplyTypeName\":\"请假\",\"ApplyId\":\"L1\",\"PropName\":\"病假\",\"Status\":\"3\",\"Applydate\":\"2026-12-01\"},"
            + "{\"ApplyType\":\"1\",\"ApplyTypeName\":\"出差\",\"ApplyId\":\"B1\",\"PropName\":\"省外出差\",\"Status\":\"3\",\"Applydate\":\"2026-12-02\"},"
            + "{\"ApplyType\":\"2\",\"ApplyTypeName\":\"请假\",\"ApplyId\":\"L2\",\"PropName\":\"事假\",\"Status\":\"2\",\"Applydate\":\"2026-11-20\"}]}}}]";
    /**
     * The leave record L1. The change and report-back forms split its start and end timestamps
     * into date and time fields, so the start produces my_apply_time_start=09:30 and the end
     * produces my_apply_time_end=18:00. The report-back test reuses it with L1 replaced by L2,
     * which only touches leave_id.
     */
    private static final String LEAVE = "{\"code\":\"200\",\"result\":{\"leave_time_start\":\"2026-12-21 09:30\",\"leave_time_end\":\"2026-12-22 18:00\","
            + "\"staff_icon\":\"\",\"user_id\":\"1001\",\"user_name\":\"张三\",\"leave_category\":\"2\",\"leave_reason\":\"看病\",\"leave_name\":\"病假\","
            + "\"bj_img\":\"http://leave-server.example/Upload/BJIMG/a.jpg\",\"bj_img2\":\"http://leave-server.example/Upload/BJIMG/\","
            + "\"bj_img3\":\"http://leave-server.example/Upload/BJIMG/\",\"leave_status\":\"3\",\"leave_createdate\":\"2026-12-01\",\"leave_id\":\"L1\"}}";
    /**
     * Two approval steps. The detail screen shows the second step's Opinion and RoleName each
     * wrapped in parentheses, after the name, state and audit date.
     */
    private static final String STEPS = "{\"code\":\"200\",\"result\":["
            + "{\"Name\":\"张三\",\"FlowState\":\"提交申请\",\"FlowStateId\":\"2\",\"RoleName\":\"员工\",\"Opinion\":\"\",\"AuditDate\":\"2026-12-01\"},"
            + "{\"Name\":\"李四\",\"FlowState\":\"已驳回\",\"FlowStateId\":\"3\",\"RoleName\":\"经理\",\"Opinion\":\"日期不对\",\"AuditDate\":\"2026-12-02\"}]}";
    /**
     * Picking index 0 in the approver picker submits AuditEmpID=7, and picking index 1 submits
     * AuditEmpID=8.
     */
    private static final String APPROVERS = "{\"code\":\"200\",\"result\":[{\"ad_id\":\"7\",\"Name\":\"李四\"},{\"ad_id\":\"8\",\"Name\":\"王五\"}]}";
    private static final String TYPES = ok("[{\"AttendanceID\":\"1\",\"AttendanceName\":\"事假\"},{\"AttendanceID\":\"2\",\"AttendanceName\":\"病假\"}]");

    private ErpServer server;

    @After
    public void stop() {
        // Safe to dereference because every test sets server as its first statement.
        server.stop();
    }

    /**
     * Checks that `from` started a screen of the given type with the expected ApplyId and tag_ok,
     * then opens that Intent so the test continues on the new screen. Pass null for tagOk where
     * the screen receives none. In the shown data the returned leave L1 carries tag_ok "2", the
     * approved leave L2 carries "1", and the trip B1 carries none.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type, String applyId, String tagOk) {
        Intent intent = started(from, type);
        assertEquals(applyId, intent.getStringExtra("ApplyId"));
        assertEquals(tagOk, intent.getStringExtra("tag_ok"));
        return open(intent);
    }

    private MyApplyActivity openList() throws Exception {
        // Logging in first matters because LIST's only entry is tied to user_id 1001.
        login("1001");
        return open(MyApplyActivity.class, null);
    }

    @Test
    public void listsMyApplicationsAndChangesAReturnedLeave() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetMyApplication", LIST,
                "LeaveApp.asmx/GetLeaveView", "[{\"answer\":" + LEAVE + "}]",
                "LeaveApp.asmx/GetFlowType", "[{\"params\":{\"leave_id\":\"L1\"},\"answer\":" + STEPS + "}]",
                "CommonApp.asmx/GetAllAttendanceCategory", TYPES,
                "LeaveApp.asmx/LeaveApprovers", "[{\"params\":{\"leave_category\":\"2\"},\"answer\":" + APPROVERS + "}]",
                "LeaveApp.asmx/AddLeave", reply("200", "修改成功"));
        MyApplyActivity list = openList();
        String shown = texts(list);
        // texts() output is matched with "|" between visible strings. Each row shows PropName, the
        // status text and the date, in that order.
        assertTrue(shown, shown.contains("病假|被退回|2026-12-01|省外出差|被退回|2026-12-02|事假|已通过|2026-11-20|没有更多数据了"));

        tapRow((RecyclerView) list.findViewById(R.id.recyclerView), 0);
        // A returned leave's detail puts 修改 on the right button, and its steps come from the
        // GetFlowType entry tied to leave_id L1.
        MyLeaveApplyDetailActivity detail = next(list, MyLeaveApplyDetailActivity.class, "L1", "2");
        shown = texts(detail);
        assertTrue(shown, shown.contains("修改|请假申请|张三|被退回|2026-12-01|病假|2026-12-21 09:30|2026-12-22 18:00|看病"));
        assertTrue(shown, shown.contains("李四|已驳回|2026-12-02|(日期不对)|(经理)"));

        detail.findViewById(R.id.btn_right).performClick();
        // The change screen is started with ApplyId only, so tag_ok is expected to be null.
        LeaveChangeActivity change = next(detail, LeaveChangeActivity.class, "L1", null);
        // The date part of leave_time_start is prefilled into startTimeYear.
        assertEquals("2026-12-21", text(change, R.id.startTimeYear));
        tap(change, R.id.approvalNameLayout);
        // Index 1 selects the second approver returned for leave_category 2, which is why
        // AuditEmpID=8 is expected.
        pick(1);
        type(change, R.id.applyReason, "复诊");
        tap(change, R.id.submit);

        // The leave keeps id L1 and type 2, the times come from LEAVE, and only the reason was
        // retyped.
        assertSent(server.last("/LeaveApp.asmx/AddLeave"), "leave_id=L1", "my_apply_type=2", "my_apply_date_start=2026-12-21",
                "my_apply_time_start=09:30", "my_apply_date_end=2026-12-22", "my_apply_time_end=18:00", "my_apply_reson=复诊", "AuditEmpID=8");
        tapInDialog("确定");
        // Confirming the success dialog closes both the change screen and the detail screen
        // beneath it.
        assertTrue(change.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reportsBackFromAnApprovedLeave() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetMyApplication", LIST,
                "LeaveApp.asmx/GetLeaveView", "[{\"params\":{\"leave_id\":\"L2\"},\"answer\":" + LEAVE.replace("L1", "L2") + "}]",
                "LeaveApp.asmx/GetFlowType", "[{\"answer\":" + STEPS + "}]",
                "LeaveApp.asmx/LeaveApprovers", "[{\"params\":{\"leave_category\":\"0\"},\"answer\":" + APPROVERS + "}]",
                "LeaveApp.asmx/AddLeave", reply("200", "销假成功"));
        MyApplyActivity list = openList();
        tapRow((RecyclerView) list.findViewById(R.id.recyclerView), 2);
        MyLeaveApplyDetailActivity detail = next(list, MyLeaveApplyDetailActivity.class, "L2", "1");
        // An approved leave (tag_ok "1") shows 返回 and 销假 where a returned one shows 修改.
        assertTrue(texts(detail).startsWith("返回|销假|请假申请|"));
        detail.findViewById(R.id.btn_right).performClick();
        ReportBackLeaveActivity back = next(detail, ReportBackLeaveActivity.class, "L2", null);
        tap(back, R.id.endTimeHourLayout);
        // Sets the end time to 12:00 while the end date stays as loaded, so the end fields become
        // the original date with 12:00.
        pick(12, 0);
        type(back, R.id.applyReason, "提前返岗");
        tap(back, R.id.approvalNameLayout);
        pick(0);
        tap(back, R.id.submit);

        // A report-back is sent to AddLeave with my_apply_type=0. The approver list is queried
        // with leave_category 0, matching the LeaveApprovers entry for this test.
        assertSent(server.last("/LeaveApp.asmx/AddLeave"), "my_apply_type=0", "my_apply_date_start=2026-12-21", "my_apply_time_start=09:30",
                "my_apply_date_end=2026-12-22", "my_apply_time_end=12:00", "my_apply_reson=提前返岗", "AuditEmpID=7", "user_id=1001");
        tapInDialog("确定");
        assertTrue(back.isFinishing());
    }

    @Test
    public void changesAReturnedBusinessTrip() throws Exception {
        String trip = "{\"code\":\"200\",\"result\":{\"staff_icon\":\"\",\"user_name\":\"张三\",\"leave_createdate\":\"2026-12-02\","
                + "\"prop_name\":\"省外出差\",\"evectionbegin_date\":\"2026-12-10\",\"evectionend_date\":\"2026-12-12\","
                + "\"evection_matter\":\"拜访客户\",\"evection_place\":\"上海\",\"leave_status\":\"3\"}}";
        server = ErpStandIn.start("CommonApp.asmx/GetMyApplication", LIST,
                "BusinessApp.asmx/GetBusinissView", "[{\"params\":{\"evection_id\":\"B1\"},\"answer\":" + trip + "}]",
                "BusinessApp.asmx/GetFlowType", "[{\"params\":{\"evection_id\":\"B1\"},\"answer\":" + STEPS + "}]",
                "CommonApp.asmx/GetEvectionCategory", ok("["
                        + "{\"PropName\":\"市内出差\",\"PropValue\":\"1\"},{\"PropName\":\"省外出差\",\"PropValue\":\"2\"}]"),
                "BusinessApp.asmx/BusinessApprovers", "[{\"answer\":" + APPROVERS + "}]",
                "BusinessApp.asmx/AddBusiness", reply("200", "修改成功"));
        MyApplyActivity list = openList();
        tapRow((RecyclerView) list.findViewById(R.id.recyclerView), 1);
        MyBusinessApplyDetailActivity detail = next(list, MyBusinessApplyDetailActivity.class, "B1", null);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("修改|出差申请|") && shown.contains("省外出差|") && shown.contains("上海|")
                && shown.contains("被退回|") && shown.contains("李四|已驳回|"));
        detail.findViewById(R.id.btn_right).performClick();
        BusinessChangeActivity change = next(detail, BusinessChangeActivity.class, "B1", null);
        type(change, R.id.businessAddress, "杭州");
        tap(change, R.id.approvalNameLayout);
        pick(1);
        tap(change, R.id.submit);

        // Btype=4 marks this AddBusiness call as a change of trip B1. The dates and the reason
        // come unchanged from the record, while the address was retyped and the approver picked at
        // index 1.
        assertSent(server.last("/BusinessApp.asmx/AddBusiness"), "EvectionId=B1", "Btype=4", "business_type=2", "business_time_start=2026-12-10",
                "business_time_end=2026-12-12", "business_addr=杭州", "business_reason=拜访客户", "AuditEmpID=8");
        tapInDialog("确定");
        assertTrue(change.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void showsWhenThereIsNothingAndWhenTheRecordIsRefused() throws Exception {
        // Every endpoint answers with code 201 and a message instead of a result.
        server = ErpStandIn.start("CommonApp.asmx/GetMyApplication", reply("201", "无数据"),
                "LeaveApp.asmx/GetLeaveView", reply("201", "该申请已删除"),
                "LeaveApp.asmx/GetFlowType", reply("201", "无流程"));
        MyApplyActivity list = openList();
        // With no rows, the list shows its empty-state text.
        assertTrue(texts(list).contains("暂无动态信息!"));

        Intent intent = new Intent(list, MyLeaveApplyDetailActivity.class).putExtra("ApplyId", "L9").putExtra("tag_ok", "0");
        MyLeaveApplyDetailActivity detail = open(MyLeaveApplyDetailActivity.class, intent);
        // A refused detail load shows the server's msg followed by a 点击返回 link, while the refused
        // flow-type load only raises a toast carrying its msg.
        assertTrue(texts(detail).contains("该申请已删除|点击返回|"));
        assertEquals("无流程", ShadowToast.getTextOfLatestToast());
        tap(detail.getWindow().getDecorView(), "点击返回");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void showsATripSummaryWithItsAttachment() throws Exception {
        server = ErpStandIn.start(
                "BusinessApp.asmx/GetBusinissView", "[{\"params\":{\"evection_id\":\"B1\"},\"answer\":{\"code\":\"200\",\"result\":{"
                        + "\"staff_icon\":\"\",\"user_name\":\"张三\",\"prop_name\":\"省外出差\",\"evection_matter\":\"拜访客户\","
                        + "\"evection_place\":\"上海\",\"reimbursement_annex\":\"车票.jpg\","
                        + "\"reimbursement_annexaddress\":\"http://erp.example/Upload/车票.jpg\",\"leave_status\":\"3\"}}}]",
                "BusinessApp.asmx/GetFlowType", "[{\"answer\":" + STEPS + "}]");
        // The summary screen is opened directly from the application context, without going
        // through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBusinessApplyDetailActivity1.class).putExtra("ApplyId", "B1");
        MyBusinessApplyDetailActivity1 summary = open(MyBusinessApplyDetailActivity1.class, intent);
        String shown = texts(summary);
        assertTrue(shown, shown.contains("修改|出差总结|张三|被退回|省外出差|拜访客户|") && shown.contains("李四|已驳回|")
                && shown.contains("上海|车票.jpg|"));

        tap(summary.getWindow().getDecorView(), "车票.jpg");
        Intent image = started(summary);
        // Tapping the attachment name starts a screen with the attachment's address as the first
        // entry of image_urls.
        assertEquals("http://erp.example/Upload/车票.jpg", image.getStringArrayExtra("image_urls")[0]);
        summary.findViewById(R.id.btn_right).performClick();
        assertEquals("B1", started(summary).getStringExtra("ApplyId"));
    }

    @Test
    public void aReturnedApplicationShownInARowReusedFromAnApprovedOneKeepsItsDeleteButton() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetMyApplication", LIST);
        login("1001");
        MyApplyActivity2 activity = open(MyApplyActivity2.class, null);
        ListView list = activity.findViewById(R.id.recyclerView);
        // Builds the approved row (position 2 after the headers) fresh, then passes its view as
        // convertView when building the returned row at position 0. This checks that the adapter
        // makes the delete layout ll visible again on a recycled view, rather than keeping the
        // GONE state from the approved row.
        View approved = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
        View returned = list.getAdapter().getView(list.getHeaderViewsCount(), approved, list);
        assertEquals(View.VISIBLE, returned.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void listsMyApplicationsOpensOneAndDeletesAReturnedOne() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetMyApplication", LIST,
                "LeaveApp.asmx/DeleteLeave", "[{\"params\":{\"applyId\":\"B1\",\"d_type\":\"1\"},\"answer\":{\"code\":\"200\",\"msg\":\"成功\"}}]");
        login("1001");
        MyApplyActivity2 activity = open(MyApplyActivity2.class, null);
        String shown = texts(activity);
        // MyApplyActivity2 shows 删除 only on the two returned rows, and the approved row has none.
        assertTrue(shown, shown.contains("删除|病假|2026-12-01|被退回|删除|省外出差|2026-12-02|被退回|事假|2026-11-20|已通过|"));

        ListView list = activity.findViewById(R.id.recyclerView);
        // Position 1 maps to L1, the first application in LIST, so the detail gets tag_ok "2" just
        // as in the list test.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = started(activity, MyLeaveApplyDetailActivity.class);
        assertEquals("L1", detail.getStringExtra("ApplyId"));
        assertEquals("2", detail.getStringExtra("tag_ok"));

        // Child 2 is the B1 row. Its delete posts applyId B1 with d_type 1, and after the success
        // toast the list is fetched again, giving two GetMyApplication requests in the log.
        tap(list.getChildAt(2).findViewById(R.id.ll));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.log.stream().filter(r -> r.path.endsWith("/GetMyApplication")).count());
    }
}
