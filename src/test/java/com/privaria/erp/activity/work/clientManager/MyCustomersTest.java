package com.privaria.erp.activity.work.clientManager;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Filterable;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.activity.dialog.KehukeZhuizongDialog;
import com.privaria.erp.activity.work.visit.GoVisitCustomActivity;
import com.privaria.erp.adapter.work.Mrzhou.NewMyCustomAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MyCustomersTest {

    /** A permission the server grants. */
    private static final String ON = ok("{\"fun_status\":\"1\"}");
    private ErpServer server;

    @Before
    public void setUp() {
        login("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A page of my customers answer: rows named prefix1..prefixN. */
    private static String customers(String prefix, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"company_id\":\"").append(prefix).append(i).append("\",\"company_name\":\"")
                    .append(prefix).append(i).append("\",\"company_address\":\"北京路").append(i).append("号\",\"company_type\":\"A类\","
                    + "\"contact_name\":\"李四\",\"contact_phone\":\"139\",\"company_icon\":\"\",\"emp_name\":\"张三\"}");
        }
        return "{\"code\":\"200\",\"result\":{\"resultlist\":[" + rows + "]}}";
    }

    private static void pressEnter(TextView box) {
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ErpStandIn.settle();
    }

    @Test
    public void listsSearchesPagesAndOpensACustomer() throws Exception {
        server = ErpStandIn.start(
                "CustomerApp.asmx/GetMyCustomersAllCount", ok("{\"all_count\":\"25\",\"signed_count\":\"3\",\"annotate_count\":\"1\"}"),
                "CustomerApp.asmx/GetMyCustomersAll", "[{\"params\":{\"key_word_search\":\"客户1\"},\"answer\":" + customers("客户1", 1) + "},"
                        + "{\"params\":{\"page_index\":\"2\"},\"answer\":" + customers("二页", 5) + "},"
                        + "{\"params\":{\"user_id\":\"1001\",\"customer_type\":\"1\"},\"answer\":" + customers("客户", 20) + "}]",
                "CustomerApp.asmx/GetCustomerInfo", "[{\"params\":{\"user_id\":\"1001\",\"customer_id\":\"客户11\"},\"answer\":{\"code\":\"200\",\"result\":"
                        + "{\"customer_name\":\"客户11\",\"customer_address\":\"北京路1号\",\"company_tel\":\"010-1\",\"company_level\":\"重要\",\"company_type\":\"A类\"}}}]",
                "CustomerApp.asmx/GetCustomerContact", ok("[{\"Name\":\"李四\",\"RoleName\":\"经理\",\"Cellphone\":\"139\"}]"),
                "CustomerApp.asmx/GetCustomerWebSite", ok("[{\"WebSiteName\":\"官网\",\"Domain1\":\"a.example\"}]"));
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        assertEquals("所有客户:25", mine.tv_suoyoukehu.getText().toString());
        assertEquals(22, mine.xrecyclerview.getAdapter().getItemCount());

        mine.xrecyclerview.scrollToPosition(21);
        ErpStandIn.settle();
        mine.xrecyclerview.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ErpStandIn.settle();
        assertEquals("2", server.last("/CustomerApp.asmx/GetMyCustomersAll").params.get("page_index"));
        assertEquals(27, mine.xrecyclerview.getAdapter().getItemCount());

        mine.searchContent.setText("客户1");
        pressEnter(mine.searchContent);
        assertSent(server.last("/CustomerApp.asmx/GetMyCustomersAll"), "page_index=1", "customer_type=1");
        assertEquals(3, mine.xrecyclerview.getAdapter().getItemCount());
        ((NewMyCustomAdapter.RecViewholder) mine.xrecyclerview.findViewHolderForAdapterPosition(1)).relative_left.performClick();
        Intent detail = started(mine);
        assertEquals("客户11", detail.getStringExtra("CustomerID"));
        CustomerDetailActivity shown = open(detail);
        assertEquals("客户11", shown.companyName.getText().toString());
        assertEquals("李四", shown.contextPerson.getText().toString());
        assertEquals("a.example", shown.DNSName.getText().toString());
        assertEquals("重要", shown.customerLevel.getText().toString());
    }

    @Test
    public void searchHistorySuggestsAndForgetsKeywords() throws Exception {
        server = ErpStandIn.start("CustomerApp.asmx/GetMyCustomersAll", "[{\"answer\":" + customers("甲", 1) + "}]");
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        mine.searchContent.setText("");
        pressEnter(mine.searchContent);
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        for (String word : new String[]{"甲公司", "乙公司", "甲方"}) {
            mine.searchContent.setText(word);
            pressEnter(mine.searchContent);
        }
        AutoCompleteAdapter4 history = (AutoCompleteAdapter4) open(NewCustomerManagerActivity.class, null).searchContent.getAdapter();
        filter(history, "甲");
        assertEquals(2, history.getCount());
        assertEquals("甲方", history.getItem(0));
        history.getView(0, null, null).findViewById(com.privaria.erp.R.id.clearCache).performClick();
        assertEquals("[乙公司, 甲公司]", new com.privaria.erp.utils.BufferStore<String>("CustomerManager.txt").read().toString());
    }

    /** Filters the search history as typing does; the filter runs on its own thread. */
    private static void filter(Filterable adapter, String prefix) throws InterruptedException {
        boolean[] done = {false};
        adapter.getFilter().filter(prefix, count -> done[0] = true);
        await(() -> done[0]);
    }

    @Test
    public void followUpCountsShowInTheirDialog() throws Exception {
        server = ErpStandIn.start("CustomerApp.asmx/GetMyCustomersTrackingCount", "[{\"params\":{\"user_id\":\"1001\"},\"answer\":{\"code\":\"200\",\"result\":["
                + "{\"cum_type\":\"当日应跟进客户数\",\"cum_count\":\"29\",\"cum_value\":\"0\"},{\"cum_type\":\"暂未跟进客户总数/可跟进天数\",\"cum_count\":\"587\",\"cum_value\":\"40\"}]}}]");
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        mine.relative_kezhuizong.performClick();
        ErpStandIn.settle();
        Dialog counts = ShadowDialog.getLatestDialog();
        assertTrue(counts instanceof KehukeZhuizongDialog);
        assertEquals("当日应跟进客户数|29|暂未跟进客户总数/可跟进天数|587|", dialogText());
    }

    @Test
    public void newCustomerIsCreatedFromItsFormAndPickers() throws Exception {
        String two = ok("[{\"PropName\":\"一\",\"PropValue\":\"%s1\"},{\"PropName\":\"二\",\"PropValue\":\"%s2\"}]");
        String tree = ok("[{\"tree_id\":\"%s1\",\"tree_name\":\"甲\",\"tree_area\":[{\"tree_id\":\"%s11\",\"tree_name\":\"甲一\"}]}]");
        server = ErpStandIn.start(
                "CommonApp.asmx/GetCumLevel", String.format(two, "L", "L"),
                "CommonApp.asmx/GetCustomerType", String.format(two, "T", "T"),
                "CommonApp.asmx/GetCumCharacter", String.format(two, "C", "C"),
                "CommonApp.asmx/GetCumQiYeXingZhi", String.format(two, "X", "X"),
                "CommonApp.asmx/GetTrade", String.format(tree, "H", "H"),
                "CommonApp.asmx/GetCity", String.format(tree, "S", "S"),
                "CommonApp.asmx/GetMarketDepartCheck", "[{\"params\":{\"dep_id\":\"12\"},\"answer\":{\"code\":\"200\",\"result\":{\"dep_check\":\"1\"}}}]",
                "CommonApp.asmx/GetFlowEmployee", "[{\"params\":{\"user_id\":\"1001\",\"flow_type\":\"CUM\"},\"answer\":{\"code\":\"200\",\"result\":[{\"Name\":\"王经理\",\"ad_id\":\"e9\"}]}}]",
                "CustomerApp.asmx/CustomerAddNew", "[{\"params\":{\"company_name\":\"重复公司\"},\"answer\":{\"code\":\"201\",\"msg\":\"客户已存在\"}},"
                        + "{\"answer\":{\"code\":\"200\",\"msg\":\"新建成功\"}}]");
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        mine.xinjiankehuRL.performClick();
        NewCustomerActivity form = open(started(mine));
        form.submit.performClick();
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        form.companyName.setText("重复公司");
        form.visitAddress.setText("北京路1号");
        form.userTel.setText("010-1");
        form.contextPerson.setText("李四");
        form.zoneDescription.setText("010");
        form.submit.performClick();
        assertEquals("请输入联系人手机号或者区号和座机号", ShadowToast.getTextOfLatestToast());
        form.landlineNumber.setText("12345678");
        form.customerSexLayout.performClick();
        pick(1);
        form.customerLevelLayout.performClick();
        pick(1);
        for (android.view.View layout : new android.view.View[]{form.customerTypeLayout, form.customerCharacterLayout,
                form.customerPropertyLayout, form.industryLayout, form.customerCityLayout}) {
            layout.performClick();
            pick(0);
        }
        form.submit.performClick();
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        form.approvalLayout.performClick();
        pick(0);
        form.submit.performClick();
        ErpStandIn.settle();
        assertTrue(dialogText().contains("客户已存在"));

        form.companyName.setText("甲公司");
        form.submit.performClick();
        ErpStandIn.settle();
        assertSent(server.last("/CustomerApp.asmx/CustomerAddNew"), "company_name=甲公司", "cumvisitor_sex=1", "company_level=L2",
                "company_type=T1", "company_character=C1", "company_qiyexingzhi=X1", "cd_class=H1", "cb_class=H11", "company_city=S1",
                "company_area=S11", "user_examine=e9", "flow_name=王经理", "cumvisitor_quhao=010", "cumvisitor_telephone=12345678");
        tapInDialog("确定");
        assertTrue(form.isFinishing());
    }

    @Test
    public void anUnfinishedNewCustomerIsKeptForNextTime() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetCumLevel", ok("[{\"PropName\":\"重要\",\"PropValue\":\"L1\"}]"));
        NewCustomerActivity form = open(NewCustomerActivity.class, null);
        form.companyName.setText("甲公司");
        form.customerLevelLayout.performClick();
        pick(0);
        form.btnLeft.performClick();
        tapInDialog("确定");
        assertTrue(form.isFinishing());
        NewCustomerActivity again = open(NewCustomerActivity.class, null);
        assertEquals("甲公司|重要", again.companyName.getText() + "|" + again.customerLevel.getText());
    }

    @Test
    public void duplicateCheckOpensOnlyOwnOrPublicCustomers() throws Exception {
        server = ErpStandIn.start(
                "EmpApp.asmx/GetBranch", ok("[{\"PropName\":\"上海分公司\",\"PropValue\":\"31\"},{\"PropName\":\"北京分公司\",\"PropValue\":\"10\"}]"),
                "CustomerApp.asmx/GetAllCustomers", "[{\"params\":{\"key_word_search\":\"甲公司\",\"area_id\":\"10\"},\"answer\":{\"code\":\"200\",\"result\":{\"resultlist\":["
                        + "{\"CName\":\"甲公司\",\"CustomerType\":\"A类\",\"CustomerID\":\"c1\",\"company_tracking_state\":\"本人跟踪\",\"company_icon\":\"\"},"
                        + "{\"CName\":\"甲公司分部\",\"CustomerType\":\"B类\",\"CustomerID\":\"c2\",\"company_tracking_state\":\"员工跟踪\",\"company_icon\":\"\"}]}}},"
                        + "{\"answer\":{\"code\":\"201\",\"msg\":\"无数据\"}}]");
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        mine.kehuchachongRL.performClick();
        ManagerClientActivity check = open(started(mine));
        assertEquals("上海分公司", check.gongsiquyu.getText().toString());
        check.gongsiquyu.performClick();
        ErpStandIn.settle();
        check.recyclerViewJigou.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("请输入公司名称或电话!", ShadowToast.getTextOfLatestToast());
        check.searchContent.setText("甲");
        check.btnSearch.performClick();
        assertEquals("请输入至少两个字", ShadowToast.getTextOfLatestToast());
        check.searchContent.setText("甲公司");
        check.btnSearch.performClick();
        ErpStandIn.settle();
        assertEquals("10", server.last("/CustomerApp.asmx/GetAllCustomers").params.get("area_id"));

        tapRow(check.mRecyclerView, 1);
        assertTrue(dialogText().contains("非本人客户或公共客户,无权限查看"));
        tapRow(check.mRecyclerView, 0);
        Intent own = started(check);
        assertEquals("c1", own.getStringExtra("CustomerID"));
        assertEquals("本人跟踪", ((CustomerDetailActivity) open(own)).btnRight.getText().toString());
    }

    @Test
    public void customerDetailStartsAVisitOrSaysWhyNot() throws Exception {
        server = ErpStandIn.start("CustomerApp.asmx/GetCustomerInfo", "[{\"params\":{\"customer_id\":\"c1\"},\"answer\":{\"code\":\"200\",\"result\":"
                + "{\"customer_name\":\"甲公司\",\"customer_address\":\"北京路1号\"}}},{\"answer\":{\"code\":\"201\",\"msg\":\"无权查看该客户\"}}]");
        CustomerDetailActivity other = open(CustomerDetailActivity.class, new Intent().putExtra("CustomerID", "c9"));
        assertEquals("无权查看该客户", ShadowToast.getTextOfLatestToast());
        CustomerDetailActivity detail = open(CustomerDetailActivity.class, new Intent().putExtra("CustomerID", "c1"));
        detail.meet.performClick();
        Intent visit = started(detail);
        assertEquals(GoVisitCustomActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("甲公司|北京路1号|c1", visit.getStringExtra("companyName") + "|" + visit.getStringExtra("companyAddress")
                + "|" + visit.getStringExtra("companyID"));
    }

    @Test
    public void departmentCustomersAreTransferredToAColleague() throws Exception {
        server = ErpStandIn.start(
                "CustomerApp.asmx/GetDepartCustomersAll", "[{\"answer\":" + customers("c", 2).replace("\"张三\"}]", "\"王五\"}]") + "}]",
                "CustomerApp.asmx/GetEmpSelectData", "[{\"params\":{\"user_id\":\"1001\",\"page_index\":\"1\"},\"answer\":{\"code\":\"200\",\"result\":{\"resultlist\":["
                        + "{\"staff_id\":\"e7\",\"staff_name\":\"孙七\",\"role_name\":\"实习\",\"staff_icon\":\"\"},"
                        + "{\"staff_id\":\"e6\",\"staff_name\":\"赵六\",\"role_name\":\"销售\",\"staff_icon\":\"\"}]}}}]",
                "CustomerApp.asmx/ChangeCustomer", "[{\"params\":{\"user_id_new\":\"e6\"},\"answer\":{\"code\":\"200\",\"msg\":\"ok\"}},"
                        + "{\"answer\":{\"code\":\"201\",\"msg\":\"该员工不能接收客户\"}}]");
        MyDepartmentCustomerActivity depart = open(MyDepartmentCustomerActivity.class, null);
        depart.btnRight.performClick();
        depart.zhuanyi.performClick();
        assertEquals("客户不能为空", ShadowToast.getTextOfLatestToast());
        depart.quanxuan.performClick();
        depart.zhuanyi.performClick();
        Intent transfer = started(depart);
        assertEquals("c1-张三,c2-王五", transfer.getStringExtra("customer_id"));

        DepartInUserListActivity colleagues = open(transfer);
        tapRow(colleagues.mRecyclerView, 0);
        tapInDialog("确定");
        assertEquals("该员工不能接收客户", ShadowToast.getTextOfLatestToast());
        tapRow(colleagues.mRecyclerView, 1);
        assertTrue(dialogText().contains("转移后客户由赵六负责,确认转移？"));
        tapInDialog("确定");
        assertSent(server.last("/CustomerApp.asmx/ChangeCustomer"), "customer_id=c1-张三,c2-王五", "user_name=张三", "user_id_new=e6",
                "user_name_new=赵六");
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        assertTrue(colleagues.isFinishing());
    }

    @Test
    public void departmentCustomersAreSearchedAndOpened() throws Exception {
        server = ErpStandIn.start(
                "LoginApp.asmx/CheckFunsCustomerDepart", ON,
                "CustomerApp.asmx/GetDepartCustomersCount", ok("{\"depart_all_count\":\"40\",\"depart_signed_count\":\"8\",\"depart_annotate_count\":\"2\"}"),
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
        assertSent(server.last("/CustomerApp.asmx/GetDepartCustomersAll"), "user_id=1001", "key_word_search=乙", "page_index=1", "customer_type=1");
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
        server = ErpStandIn.start("LoginApp.asmx/CheckFunsCustomerDepart", reply("201", "无本部门权限"),
                "LoginApp.asmx/CheckFunsCustomerMove", ON, "LoginApp.asmx/CheckFunsCustomerDelete", ON);
        NewCustomerManagerActivity mine = open(NewCustomerManagerActivity.class, null);
        assertEquals(View.GONE, mine.btnRight.getVisibility());
        assertTrue(ShadowToast.showedToast("无本部门权限"));
    }
}
