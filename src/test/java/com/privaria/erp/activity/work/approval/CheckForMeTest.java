package com.privaria.erp.activity.work.approval;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class CheckForMeTest {

    private static String row(String id, String type, String typeName, String name, String date, String flow) {
        return "{\"ApplyId\":\"" + id + "\",\"ApplyType\":\"" + type + "\",\"ApplyTypeName\":\"" + typeName
                + "\",\"Name\":\"" + name + "\",\"Applydate\":\"" + date + "\",\"FlowID\":\"" + flow + "\"}";
    }

    private static String list(String... rows) {
        return "{\"code\":\"200\",\"result\":{\"resultlist\":[" + String.join(",", rows) + "]}}";
    }

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static RecyclerView shownList(CheckForMe activity) {
        ViewPager pager = activity.findViewById(R.id.workviewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.recyclerView);
    }

    @Test
    public void listsWhatWaitsAndWhatIsDoneByCategoryAndOpensEachItem() throws Exception {
        server = ErpStandIn.start("ReimburseApp.asmx/GetApplicationAuditCategory", "["
                        + "{\"params\":{\"audit_type\":\"2\",\"flow_id\":\"\"},\"answer\":" + list(
                        row("L1", "2", "请假", "张三", "2026-12-01", "F1"), row("R1", "3", "报销", "李四", "2026-12-02", "F3")) + "},"
                        + "{\"params\":{\"audit_type\":\"2\",\"flow_id\":\"F3\",\"flow_category\":\"3\"},\"answer\":" + list(
                        row("R1", "3", "报销", "李四", "2026-12-02", "F3")) + "},"
                        + "{\"params\":{\"audit_type\":\"1\",\"user_id\":\"1001\"},\"answer\":" + list(
                        row("B1", "1", "出差", "王五", "2026-11-30", "F2")) + "}]",
                "ReimburseApp.asmx/QueryCategory", "[{\"params\":{\"audit_type\":\"1\"},\"answer\":{\"code\":\"200\",\"result\":["
                        + "{\"flow_category\":\"2\",\"flow_name\":\"请假\",\"category_list\":[{\"flow_id\":\"F1\",\"flow_name\":\"请假审批\"}]},"
                        + "{\"flow_category\":\"3\",\"flow_name\":\"报销\",\"category_list\":[{\"flow_id\":\"F3\",\"flow_name\":\"费用报销\"}]}]}}]");
        login("1001");
        CheckForMe activity = open(CheckForMe.class, null);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("张三的请假|待审批|2026-12-01|李四的报销|待审批|2026-12-02|"));

        tapRow(shownList(activity), 0);
        Intent leave = started(activity);
        assertEquals(Approval_LeaveDetailActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals("L1", leave.getStringExtra("ApplyId"));
        assertEquals("0", leave.getStringExtra("tag_ok"));
        assertEquals("F1", leave.getStringExtra("flow_id"));

        tap(activity, R.id.title_right);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView categories = menu.getContentView().findViewById(R.id.left_list_view);
        categories.performItemClick(null, 1, 1);
        ListView flows = menu.getContentView().findViewById(R.id.right_list_view);
        assertEquals("费用报销", ((com.privaria.erp.bean.work.approval.CheckMenu.FlowBean) flows.getAdapter().getItem(0)).flow_name);
        flows.performItemClick(null, 0, 0);
        ErpStandIn.settle();
        shown = texts(activity);
        assertTrue(shown, shown.contains("|李四的报销|待审批|2026-12-02|") && !shown.contains("张三的请假"));
        tapRow(shownList(activity), 0);
        Intent expense = started(activity);
        assertEquals(BaoxiaoApproval.class.getName(), expense.getComponent().getClassName());
        assertEquals("approval", expense.getStringExtra("flag"));

        ((ViewPager) activity.findViewById(R.id.workviewpager)).setCurrentItem(1, false);
        shown = texts(activity);
        assertTrue(shown, shown.contains("王五的出差|已审批|2026-11-30|"));
        tapRow(shownList(activity), 0);
        Intent trip = started(activity);
        assertEquals(Approval_BusinessDetailActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("B1", trip.getStringExtra("ApplyId"));
        assertEquals("1", trip.getStringExtra("tag_ok"));
        // What is already approved opens without the agree and refuse buttons.
        Approval_BusinessDetailActivity done = Robolectric.buildActivity(Approval_BusinessDetailActivity.class, trip).setup().get();
        assertEquals(View.GONE, done.findViewById(R.id.layout_bottom).getVisibility());
    }
}
