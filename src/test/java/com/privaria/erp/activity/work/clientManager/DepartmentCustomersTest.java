package com.privaria.erp.activity.work.clientManager;

import static com.privaria.erp.Screens.*;
import static com.privaria.erp.activity.work.clientManager.MyCustomersTest.customers;
import static com.privaria.erp.activity.work.clientManager.MyCustomersTest.filter;
import static com.privaria.erp.activity.work.clientManager.MyCustomersTest.pressEnter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.privaria.erp.ErpStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class DepartmentCustomersTest {

    private ErpServer server;

    @Before
    public void setUp() {
        login("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void departmentCustomersAreSearchedAndOpened() throws Exception {
        server = ErpStandIn.start(
                "LoginApp.asmx/CheckFunsCustomerDepart", "[{\"answer\":{\"code\":\"200\",\"result\":{\"fun_status\":\"1\"}}}]",
                "CustomerApp.asmx/GetDepartCustomersCount", "[{\"answer\":{\"code\":\"200\",\"result\":"
                        + "{\"depart_all_count\":\"40\",\"depart_signed_count\":\"8\",\"depart_annotate_count\":\"2\"}}}]",
                "CustomerApp.asmx/GetDepartCustomersAll", "[{\"params\":{\"key_word_search\":\"乙\"},\"answer\":" + customers("乙", 1) + "},"
                        + "{\"params\":{\"customer_type\":\"1\"},\"answer\":" + customers("甲", 3) + "}]");
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        mine.btnRight.performClick();
        ActivityController<MyDepartmentCustomerActivity> controller = Robolectric.buildActivity(MyDepartmentCustomerActivity.class,
                started(mine)).setup();
        MyDepartmentCustomerActivity depart = controller.get();
        ErpStandIn.settle();
        assertEquals("所有客户:40", depart.tvSuoyoukehu.getText().toString());
        assertEquals(5, depart.mRecyclerView.getAdapter().getItemCount());

        depart.searchContent.setText("乙");
        pressEnter(depart.searchContent);
        Map<String, String> sent = server.last("/CustomerApp.asmx/GetDepartCustomersAll").params;
        assertEquals("1001|乙|1|1", sent.get("user_id") + "|" + sent.get("key_word_search") + "|" + sent.get("page_index") + "|" + sent.get("customer_type"));
        assertEquals("乙", server.last("/CustomerApp.asmx/GetDepartCustomersCount").params.get("key_word_search"));
        tapRow(depart.mRecyclerView, 0);
        assertEquals("乙1", started(depart).getStringExtra("CustomerID"));

        controller.pause().resume();
        ErpStandIn.settle();
        AutoCompleteAdapter5 history = (AutoCompleteAdapter5) depart.searchContent.getAdapter();
        filter(history, "乙");
        assertEquals("乙", history.getItem(0));
    }

    @Test
    public void withoutThePermissionTheDepartmentStaysClosed() throws Exception {
        String on = "[{\"answer\":{\"code\":\"200\",\"result\":{\"fun_status\":\"1\"}}}]";
        server = ErpStandIn.start("LoginApp.asmx/CheckFunsCustomerDepart", "[{\"answer\":{\"code\":\"201\",\"msg\":\"无本部门权限\"}}]",
                "LoginApp.asmx/CheckFunsCustomerMove", on, "LoginApp.asmx/CheckFunsCustomerDelete", on);
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        assertEquals(View.GONE, mine.btnRight.getVisibility());
        assertTrue(ShadowToast.showedToast("无本部门权限"));
    }
}
