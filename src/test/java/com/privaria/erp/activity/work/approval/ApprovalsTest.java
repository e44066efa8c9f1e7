package com.privaria.erp.activity.work.approval;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.activity.msg.PendingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

/** The approval screens as pending work (PendingActivity) opens them, against the ERP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalsTest {

    /** Pending items: type, id, flow, type name. */
    private static final String[][] ITEMS = {
            {"2", "L1", "F1", "请假"}, {"1", "B1", "F2", "出差"}, {"4", "S1", "F4", "出差总结"}, {"3", "R1", "F3", "报销"},
            {"5", "M1", "F5", "市场基金报销"}, {"6", "Z1", "F6", "证件印鉴"}, {"7", "Y1", "F7", "预付款"}, {"8", "G1", "F8", "盖章"}};
    /**
     * Three steps: the applicant's submission, then two waiting approvers. The screens are
     * expected to show the manager step as name, state and bracketed role.
     */
    private static final String STEPS = "{\"code\":\"200\",\"result\":["
            + "{\"Name\":\"张三\",\"FlowState\":\"提交申请\",\"FlowStateId\":\"2\",\"RoleName\":\"员工\",\"Opinion\":\"\",\"AuditDate\":\"2026-12-01\"},"
            + "{\"Name\":\"赵六\",\"FlowState\":\"待审批\",\"FlowStateId\":\"1\",\"RoleName\":\"经理\",\"Opinion\":\"\",\"AuditDate\":\"\"},"
            + "{\"Name\":\"孙七\",\"FlowState\":\"待审批\",\"FlowStateId\":\"1\",\"RoleName\":\"总经理\",\"Opinion\":\"\",\"AuditDate\":\"\"}]}";
    /**
     * A next-approver query with leave_flowactiveid "last" gets an empty list. Any other query
     * gets two approvers, ad_id 7 at position 0 and 8 at position 1, which is how an index passed
     * to decide maps to next_userid.
     */
    private static final String NEXT = "[{\"params\":{\"leave_flowactiveid\":\"last\"},\"answer\":{\"code\":\"200\",\"result\":[]}},"
            + "{\"answer\":{\"code\":\"200\",\"result\":[{\"ad_id\":\"7\",\"Name\":\"李四\"},{\"ad_id\":\"8\",\"Name\":\"王五\"}]}}]";
    /**
     * A refusal (apply_agree 3) of application Z1 is rejected with code 201. Every other decision
     * succeeds, so only the certificate test sees a failure.
     */
    private static final String DONE = "[{\"params\":{\"apply_id\":\"Z1\",\"apply_agree\":\"3\"},\"answer\":{\"code\":\"201\",\"msg\":\"已被他人处理\"}},"
            + "{\"answer\":{\"code\":\"200\",\"msg\":\"审核成功\"}}]";

    /**
     * Builds one detail answer matched on apply_type, for an application by user 1002, with the
     * given fields merged into its result.
     */
    private static String view(String type, String fields) {
        return "{\"params\":{\"apply_type\":\"" + type + "\"},\"answer\":{\"code\":\"200\",\"result\":{\"staff_icon\":\"\",\"user_id\":\"1002\","
                + "\"user_name\":\"张三\"," + fields + "}}}";
    }

    private ErpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private PendingActivity pending() throws Exception {
        // One pending row per ITEMS entry, in the same order, so row index i in a test means
        // ITEMS[i].
        List<String> rows = new ArrayList<>();
        for (String[] item : ITEMS) {
            rows.add("{\"ApplyType\":\"" + item[0] + "\",\"ApplyTypeName\":\"" + item[3] + "\",\"Name\":\"张三\",\"EvectionId\":\""
                    + item[1] + "\",\"Applydate\":\"2026-12-01\",\"FlowID\":\"" + item[2] + "\"}");
        }
        // Absolute attachment address shared by the trip summary and the expense record. The
        // viewer is expected to receive it unchanged.
        String annex = "\"http://erp.example/Upload/a.jpg\"";
        // The first detail entry is rekeyed from apply_type 2 to view_id L2, which gives the L2
        // leave a record whose only real picture is bj_img2; the second type-2 entry serves the L1
        // leave. Picture fields ending in the bare folder name hold no file. The next-approver
        // services all share NEXT, and the three decision services all share DONE.
        server = ErpStandIn.start(
                "ReimburseApp.asmx/MyDealtWorkFour", "[{\"params\":{\"user_id\":\"1001\",\"page_index\":\"1\"},\"answer\":{\"code\":\"200\","
                        + "\"result\":{\"page_max\":\"1\",\"resultlist\":[" + String.join(",", rows) + "]}}}]",
                "ReimburseApp.asmx/GetAllReimbursementView", "["
                        + view("2", "\"leave_flowactiveid\":\"A2\",\"leave_name\":\"事假\",\"bj_img\":\"http://erp.example/Upload/BJIMG/\","
                        + "\"bj_img2\":\"http://erp.example/Upload/BJIMG/b.jpg\",\"bj_img3\":\"http://erp.example/Upload/BJIMG/\"")
                        .replace("\"apply_type\":\"2\"", "\"view_id\":\"L2\"") + ","
                        + view("2", "\"leave_flowactiveid\":\"A2\",\"leave_createdate\":\"2026-12-01\",\"leave_name\":\"病假\","
                        + "\"leave_time_start\":\"2026-12-21 09:30\",\"leave_time_end\":\"2026-12-22 18:00\",\"leave_reason\":\"看病\",\"leave_status\":\"1\","
                        + "\"bj_img\":\"http://erp.example/Upload/BJIMG/a.jpg\",\"bj_img2\":\"http://erp.example/Upload/BJIMG/\","
                        + "\"bj_img3\":\"http://erp.example/Upload/BJIMG/\"") + ","
                        + view("1", "\"evection_flowactiveid\":\"A1\",\"prop_name\":\"省外出差\",\"evectionbegin_date\":\"2026-12-10\","
                        + "\"evectionend_date\":\"2026-12-12\",\"evection_matter\":\"拜访客户\",\"evection_place\":\"上海\",\"leave_status\":\"1\"") + ","
                        + view("4", "\"evection_flowactiveid\":\"last\",\"evection_id\":\"S1\",\"prop_name\":\"省外出差\",\"evection_summary\":\"顺利\","
                        + "\"evection_summoney\":\"1200\",\"evection_annex\":\"车票.jpg\",\"evection_annexaddress\":" + annex + ",\"evection_status\":\"1\"") + ","
                        + view("3", "\"reimbursemen_flowactiveid\":\"A3\",\"reimbursement_companyname\":\"总公司\",\"reimbursement_money\":\"300\","
                        + "\"reimbursement_annex\":\"发票.jpg\",\"reimbursement_annexaddress\":" + annex + ",\"reimbursement_reason\":\"差旅\",\"reimbursement_status\":\"1\"") + ","
                        + view("5", "\"reimbursement_flowactiveid\":\"A5\",\"reimbursement_companyname\":\"分公司\",\"reimbursement_mfcontent\":\"展会\","
                        + "\"reimbursement_annex\":\"\",\"reimbursement_reason\":\"推广\",\"reimbursement_status\":\"1\"") + ","
                        + view("6", "\"xzcard_flowactiveid\":\"A6\",\"xzcard_companyname\":\"总公司\",\"xzcard_categoryname\":\"公章\","
                        + "\"xzcard_qixian\":\"3天\",\"xzcard_applyinfo\":\"签合同\",\"xzcard_status\":\"1\"") + ","
                        + view("7", "\"yfk_flowactiveid\":\"A7\",\"yfk_companyname\":\"总公司\",\"yfk_money\":\"5000\",\"yfk_annex\":\"\","
                        + "\"yfk_reason\":\"采购\",\"yfk_status\":\"1\"") + ","
                        + view("8", "\"seal_flowactiveid\":\"A8\",\"company_name\":\"总公司\",\"category_name\":\"合同章\",\"category_value\":\"01\","
                        + "\"seal_filepropValue\":\"11\",\"seal_filepropName\":\"合同\",\"seal_annex\":\"\",\"seal_reason\":\"盖章\",\"seal_status\":\"1\"") + "]",
                "ReimburseApp.asmx/GetFlowType", "[{\"answer\":" + STEPS + "}]",
                "LeaveApp.asmx/LeaveApproversNext", NEXT,
                "BusinessApp.asmx/LeaveApproversNext", NEXT,
                "ReimburseApp.asmx/ReimbursementApproversNext", NEXT,
                "ReimburseApp.asmx/QueryCostDetail", "[{\"params\":{\"evection_id\":\"S1\"},\"answer\":{\"code\":\"200\",\"result\":["
                        + "{\"CostItem\":\"交通\",\"Money\":\"800\",\"Marks\":\"高铁\"}]}}]",
                "ReimburseApp.asmx/GetXZManage", ok("{\"user_role\":\"1\"}"),
                "CommonApp.asmx/GetLeaveDetailByAdid", "[{\"params\":{\"user_id\":\"1002\"},\"answer\":{\"code\":\"200\",\"result\":["
                        + "{\"Sort\":\"1\",\"event_hd_num\":\"2\",\"event_hd\":\"1\",\"patient_hd_num\":\"3\",\"patient_hd\":\"2\","
                        + "\"public_hd_num\":\"0\",\"public_hd\":\"0\",\"revoke_hd_num\":\"1\",\"revoke_hd\":\"1\"}]}}]",
                "ReimburseApp.asmx/AllWorkAgree", DONE,
                "ReimburseApp.asmx/AllWorkAgreeNew", DONE,
                "ReimburseApp.asmx/EvectionSummarizeAgree", DONE);
        // Logs in as approver 1001, the only user the pending list answers.
        login("1001");
        return open(PendingActivity.class, null);
    }

    /** Clicks the pending item at the row and opens the screen it starts, with the intent it builds. */
    private static Activity openItem(PendingActivity pending, int row) {
        tapRow((RecyclerView) pending.findViewById(R.id.recyclerView), row);
        return open(started(pending));
    }

    /** Agrees (picking the next approver if asked) or refuses, with the opinion typed in the popup, and confirms. */
    private static void decide(Activity activity, boolean agree, String opinion, Integer nextApprover) {
        // Agree and refuse follow the same steps: the button, then an optional approver picker,
        // then the opinion popup.
        activity.findViewById(agree ? R.id.approvalPass : R.id.approvalTurn).performClick();
        if (nextApprover != null) {
            // Only for screens that ask for a next approver. The index is a position in the list
            // the screen shows, so 1 in the NEXT list selects ad_id 8.
            pick(nextApprover);
        }
        // The opinion popup is the latest popup window the application has shown. Its reason field
        // must be filled before confirm is tapped.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.reason)).setText(opinion);
        tap(popup.findViewById(R.id.confirm_button));
    }

    @Test
    public void pendingWorkListsItsItemsAndOpensTheScreenOfEach() throws Exception {
        PendingActivity pending = pending();
        String shown = texts(pending);
        // Row titles join the applicant's name and the type name. This checks the first two rows,
        // in ITEMS order, with texts() separating shown strings by a bar.
        assertTrue(shown, shown.contains("张三的请假|2026-12-01|张三的出差|2026-12-01|"));
        // Activity classes in ITEMS order, one per application type.
        Class<?>[] screens = {Approval_LeaveDetailActivity.class, Approval_BusinessDetailActivity.class, Approval_BusinessDetailActivity1.class,
                BaoxiaoApproval.class, ShichangjijinBaoxiaoApproval.class, ZhengjianApproval.class, YufukuanApproval.class, GaizhangApply.class};
        for (int i = 0; i < ITEMS.length; i++) {
            tapRow((RecyclerView) pending.findViewById(R.id.recyclerView), i);
            Intent intent = started(pending);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(ITEMS[i][1], intent.getStringExtra("ApplyId"));
            assertEquals(ITEMS[i][2], intent.getStringExtra("flow_id"));
            // Every pending item opens with tag_ok 0, the state in which the decision buttons are
            // offered.
            assertEquals("0", intent.getStringExtra("tag_ok"));
        }
    }

    @Test
    public void agreesToALeaveAfterItsAttachmentAndTheApplicantsHistory() throws Exception {
        PendingActivity pending = pending();
        Activity leave = openItem(pending, 0);
        String shown = texts(leave);
        // The leave record, its start time and the manager step from STEPS must all be on screen.
        assertTrue(shown, shown.contains("张三的请假|") && shown.contains("病假|") && shown.contains("2026-12-21 09:30|")
                && shown.contains("看病|") && shown.contains("赵六|待审批|(经理)|"));

        // The picture button reveals the thumbnails. pic1 holds the L1 leave's only real file,
        // a.jpg.
        leave.findViewById(R.id.picBTNRL).performClick();
        leave.findViewById(R.id.pic1).performClick();
        Intent picture = started(leave, ImagePagerActivity.class);
        assertEquals("http://erp.example/Upload/BJIMG/a.jpg", picture.getStringArrayExtra("image_urls")[0]);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, picture).setup().get();
        // One page only, because the folder-only addresses contribute no pictures.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());

        leave.findViewById(R.id.btn_right).performClick();
        Intent record = started(leave);
        // The history link passes the applicant's id, 1002, not the approver's.
        assertEquals("1002", record.getStringExtra("user_id"));
        LeaveHistoryActivity history = open(LeaveHistoryActivity.class, record);
        assertEquals("3天", text(history, R.id.bingjiatianshu1));
        assertEquals("次数：2次", text(history, R.id.bingjiacishu1));

        // Agrees with approver position 1, so next_userid is 8. Agreeing is sent as apply_agree 2
        // together with applicant 1002 and the typed opinion.
        decide(leave, true, "同意，注意休息", 1);
        assertSent(server.last("//ReimburseApp.asmx/AllWorkAgree"), "apply_type=2", "apply_id=L1", "flow_id=F1", "user_id=1001",
                "apply_user_id=1002", "apply_agree=2", "apply_agree_reson=同意，注意休息", "next_userid=8");
        // Success is reported as a toast carrying the server's message, and then the screen
        // finishes.
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(leave.isFinishing());
    }

    @Test
    public void anAlreadyApprovedLeaveOffersNoButtonToDecideAgain() throws Exception {
        pending();
        // tag_ok 1 marks an item already approved. The record still loads, but both decision
        // buttons stay hidden.
        Intent approved = new Intent().putExtra("ApplyId", "L1").putExtra("flow_id", "F1").putExtra("tag_ok", "1");
        Activity leave = open(Approval_LeaveDetailActivity.class, approved);
        String shown = texts(leave);
        assertTrue(shown, shown.contains("病假|"));
        assertFalse(leave.findViewById(R.id.approvalPass).isShown());
        assertFalse(leave.findViewById(R.id.approvalTurn).isShown());
    }

    @Test
    public void aLeaveWithOnlyItsSecondPictureShowsThatPicture() throws Exception {
        pending();
        // L2 has only bj_img2 as a file, so pic2 passes it as the viewer's first address.
        Intent approved = new Intent().putExtra("ApplyId", "L2").putExtra("flow_id", "F1").putExtra("tag_ok", "1");
        Activity leave = open(Approval_LeaveDetailActivity.class, approved);
        leave.findViewById(R.id.picBTNRL).performClick();
        leave.findViewById(R.id.pic2).performClick();
        assertEquals("http://erp.example/Upload/BJIMG/b.jpg", started(leave, ImagePagerActivity.class).getStringArrayExtra("image_urls")[0]);
    }

    @Test
    public void refusesABusinessTripWithoutAnOpinion() throws Exception {
        Activity trip = openItem(pending(), 1);
        String shown = texts(trip);
        // The trip record shows its type, its place and an in-progress state.
        assertTrue(shown, shown.contains("张三的出差|") && shown.contains("省外出差|") && shown.contains("上海|") && shown.contains("审批中|"));
        // A refusal with no approver picked and an empty opinion.
        decide(trip, false, "", null);
        // An empty opinion is replaced by a fixed default text, and with no approver next_userid
        // is 0.
        assertSent(server.last("//ReimburseApp.asmx/AllWorkAgree"), "apply_type=1", "apply_id=B1", "apply_agree=3", "apply_agree_reson=无意见",
                "next_userid=0");
        assertTrue(trip.isFinishing());
    }

    @Test
    public void agreesToATripSummaryWithItsCostsAsTheLastApprover() throws Exception {
        Activity summary = openItem(pending(), 2);
        String shown = texts(summary);
        assertTrue(shown, shown.contains("张三的出差总结|") && shown.contains("顺利|") && shown.contains("1200|") && shown.contains("交通|"));
        // Tapping the attachment name opens the viewer on the attachment's address.
        tap(summary.getWindow().getDecorView(), "车票.jpg");
        assertEquals("http://erp.example/Upload/a.jpg", started(summary).getStringArrayExtra("image_urls")[0]);

        // No approver is picked because the summary's flow active id is "last". Its decision goes
        // to its own service carrying flow id F4.
        decide(summary, true, "", null);
        assertSent(server.last("/ReimburseApp.asmx/EvectionSummarizeAgree"), "apply_id=S1", "apply_agree=2", "next_userid=0", "flow_id=F4");
        assertTrue(summary.isFinishing());
    }

    @Test
    public void agreesToExpenseMarketFundPrepaymentAndSealApplications() throws Exception {
        PendingActivity pending = pending();
        // row, what the record shows, the path the decision goes to, the next approver picked and the id sent for it
        Object[][] cases = {{3, "总公司|", "差旅|", "//ReimburseApp.asmx/AllWorkAgree", 0, "7"},
                {4, "分公司|", "展会|", "//ReimburseApp.asmx/AllWorkAgree", 1, "8"},
                {6, "总公司|", "5000|", "//ReimburseApp.asmx/AllWorkAgree", 0, "7"},
                // The administration director sends a contract seal on to finance, legal (1) or approves it himself.
                {7, "合同章|", "合同|", "//ReimburseApp.asmx/AllWorkAgreeNew", 1, "1"}};
        // Covers ITEMS rows 3, 4, 6 and 7, all opened from the same pending list. Row 5, the
        // certificate, has its own refusal test.
        for (Object[] c : cases) {
            int row = (Integer) c[0];
            Activity screen = openItem(pending, row);
            String shown = texts(screen);
            // Each record must show its two identifying values and the manager step.
            assertTrue(shown, shown.contains((String) c[1]) && shown.contains((String) c[2]) && shown.contains("赵六|待审批|"));
            decide(screen, true, "同意", (Integer) c[4]);
            // The seal screen sends to AllWorkAgreeNew and the other three to AllWorkAgree. The
            // last request on that path is the one this decision just sent.
            ErpServer.Request sent = server.last((String) c[3]);
            assertSent(sent, "apply_type=" + ITEMS[row][0], "apply_id=" + ITEMS[row][1], "flow_id=" + ITEMS[row][2], "apply_user_id=1002",
                    "apply_agree_reson=同意", "next_userid=" + c[5]);
            assertTrue(screen.isFinishing());
        }
        // The seal decision also carries audit_type 1.
        assertEquals("1", server.last("//ReimburseApp.asmx/AllWorkAgreeNew").params.get("audit_type"));
    }

    @Test
    public void aRefusalTheServerRejectsKeepsTheCertificateOpen() throws Exception {
        Activity certificate = openItem(pending(), 5);
        String shown = texts(certificate);
        assertTrue(shown, shown.contains("公章|") && shown.contains("3天|") && shown.contains("签合同|"));
        // Refusing Z1 matches the first DONE entry, which answers code 201.
        decide(certificate, false, "不同意", null);
        assertEquals("6", server.last("//ReimburseApp.asmx/AllWorkAgree").params.get("apply_type"));
        // The rejection message is shown as a toast and the screen does not finish.
        assertEquals("已被他人处理", ShadowToast.getTextOfLatestToast());
        assertTrue(!certificate.isFinishing());
    }

    @Test
    public void theMarketFundFormAndThePictureViewerShowWhatTheyAreGiven() {
        // Built with no intent, the market fund form shows only its labels.
        ShichangjijinApproval fund = Robolectric.buildActivity(ShichangjijinApproval.class).setup().get();
        assertTrue(texts(fund).contains("市场基金审核|编号:|市场预计花费:|活动类型:|地点:|计划内容:|附件下载:|备注:|"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("title", "发票").putExtra("url", "http://erp.example/Upload/a.jpg");
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // The viewer's title bar shows the title extra.
        assertEquals("发票", text(image, R.id.bar_title));
    }
}
