package com.privaria.erp.activity.work.ordermanager;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.activity.work.clientManager.MyDepartmentCustomerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private ErpServer server;

    @Before
    public void setUp() {
        login("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps view and opens the screen it starts, checking which one it is. */
    private static <T extends Activity> T follow(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static String orders(String prefix, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"order_id\":\"").append(prefix).append(i).append("\",\"order_name\":\"建站\","
                    + "\"company_name\":\"甲公司\",\"order_price\":\"9800\",\"company_status\":\"已审核\",\"create_name\":\"张三\",\"company_icon\":\"\"}");
        }
        return "{\"code\":\"200\",\"result\":{\"resultlist\":[" + rows + "]}}";
    }

    @Test
    public void myOrdersAreSearchedPagedAndOpenedByTheirType() throws Exception {
        server = ErpStandIn.start("OrderApp.asmx/GetMyOrderAll", "[{\"params\":{\"key_word_search\":\"建站\"},\"answer\":" + orders("s", 1) + "},"
                + "{\"params\":{\"page_index\":\"2\"},\"answer\":" + orders("p", 3) + "},"
                + "{\"params\":{\"order_type\":\"2\"},\"answer\":" + orders("h", 1) + "},"
                + "{\"params\":{\"order_type\":\"3\"},\"answer\":" + orders("k", 1) + "},"
                + "{\"params\":{\"user_id\":\"1001\",\"page_index\":\"1\"},\"answer\":" + orders("o", 20) + "}]");
        MyOrderManagerActivity mine = open(MyOrderManagerActivity.class, null);
        assertTrue(texts(mine.mRecyclerView).startsWith("下拉刷新|甲公司|建站|￥9800|已审核|张三|"));
        mine.mRecyclerView.scrollToPosition(21);
        ErpStandIn.settle();
        mine.mRecyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ErpStandIn.settle();
        assertEquals(25, mine.mRecyclerView.getAdapter().getItemCount());

        mine.searchContent.setText("建站");
        mine.btnSearch.performClick();
        ErpStandIn.settle();
        assertEquals("1", server.last("/OrderApp.asmx/GetMyOrderAll").params.get("page_index"));
        tapRow(mine.mRecyclerView, 0);
        Intent detail = started(mine);
        assertEquals(OrderDetailActivity.class.getName() + " s1", detail.getComponent().getClassName() + " " + detail.getStringExtra("order_id"));

        mine.searchContent.setText("");
        mine.sanheyidingdan.performClick();
        ErpStandIn.settle();
        tapRow(mine.mRecyclerView, 0);
        detail = started(mine);
        assertEquals(Order3in1DetailActivity.class.getName() + " h1", detail.getComponent().getClassName() + " " + detail.getStringExtra("order_id"));
        mine.KAdingdan.performClick();
        ErpStandIn.settle();
        tapRow(mine.mRecyclerView, 0);
        detail = started(mine);
        assertEquals(OrderKADetailActivity.class.getName() + " k1", detail.getComponent().getClassName() + " " + detail.getStringExtra("order_id"));
    }

    @Test
    public void departmentOrdersShareTheSearchHistoryAndOpenTheirDetail() throws Exception {
        server = ErpStandIn.start(
                "LoginApp.asmx/CheckFunsOrderDepart", ok("{\"fun_status\":\"1\"}"),
                "OrderApp.asmx/GetMyOrderAll", "[{\"answer\":" + orders("o", 1) + "}]",
                "OrderApp.asmx/GetDepartOrderAll", "[{\"params\":{\"key_word_search\":\"甲公司\",\"order_type\":\"1\"},\"answer\":" + orders("d", 1) + "},"
                        + "{\"answer\":{\"code\":\"201\",\"msg\":\"无数据\"}}]");
        MyOrderManagerActivity mine = open(MyOrderManagerActivity.class, null);
        mine.searchContent.setText("甲公司");
        mine.btnSearch.performClick();
        ErpStandIn.settle();
        MyDepartmentOrderActivity depart = follow(mine, mine.btnRight, MyDepartmentOrderActivity.class);
        assertEquals(2, depart.mRecyclerView.getAdapter().getItemCount());
        assertTrue(depart.searchContent.getAdapter() instanceof AutoCompleteAdapter7);

        depart.searchContent.setText("甲公司");
        depart.btnSearch.performClick();
        ErpStandIn.settle();
        tapRow(depart.mRecyclerView, 0);
        assertEquals("d1", started(depart).getStringExtra("order_id"));
        depart.btnRight.performClick();
        assertEquals(MyDepartmentCustomerActivity.class.getName(), started(depart).getComponent().getClassName());
    }

    @Test
    public void orderDetailShowsTheOrderItsInvoiceAndOtherMaterials() throws Exception {
        server = ErpStandIn.start(
                "OrderApp.asmx/GetOrderDetailAll", "[{\"params\":{\"order_id\":\"o1\",\"order_type\":\"1\"},\"answer\":{\"code\":\"200\",\"result\":{"
                        + "\"company_name\":\"甲公司\",\"company_status\":\"已审核\",\"order_id\":\"o1\",\"create_name\":\"张三\",\"order_price\":\"9800\","
                        + "\"order_name\":\"建站\",\"time_limit\":\"30天\",\"create_date\":\"2026-12-01\"},"
                        + "\"resultlist\":[{\"Name\":\"王经理\",\"Opinion\":\"同意\",\"CreateDate\":\"2026-12-02\"}]}}]",
                "OrderApp.asmx/GetOrderInvoiceAll", "[{\"params\":{\"order_id\":\"o1\",\"order_type\":\"1\"},\"answer\":{\"code\":\"200\",\"result\":{"
                        + "\"invoice_fname\":\"甲公司\",\"invoice_fmoney\":\"9800\",\"tax_number\":\"9131\"}}}]",
                "OrderApp.asmx/GetOrderOtherAll", "[{\"params\":{\"order_id\":\"o1\",\"order_type\":\"1\"},\"answer\":{\"code\":\"200\",\"result\":{"
                        + "\"other_money\":\"9800\",\"ht_bianhao\":\"HT-1\",\"other_remittance\":\"汇款底单\",\"other_remittance_url\":\"http://img.example/r.JPG\"}}}]",
                "OrderApp.asmx/GetOrderAll", "[{\"params\":{\"order_id\":\"o1\",\"order_type\":\"1\"},\"answer\":{\"code\":\"200\",\"result\":{"
                        + "\"cum_name\":\"甲公司\",\"product_name\":\"建站\",\"show_list\":\"2\",\"orderjs_bianhao\":\"HT-1\",\"orderkf_name\":\"客服单\"}}}]");
        OrderDetailActivity order = open(OrderDetailActivity.class, new Intent().putExtra("order_id", "o1"));
        assertEquals("甲公司|已审核|o1|张三|9800|建站|30天|2026-12-01", order.orderName.getText() + "|" + order.orderState.getText() + "|"
                + order.left1tv.getText() + "|" + order.left2tv.getText() + "|" + order.left3tv.getText() + "|" + order.right1tv.getText()
                + "|" + order.right2tv.getText() + "|" + order.right3tv.getText());
        assertEquals("王经理|同意|2026-12-02|", texts(order.mRecyclerView.getChildAt(0)).replace("||", "|"));

        OrderBill bill = follow(order, order.bill, OrderBill.class);
        assertEquals("甲公司|9800|9131", bill.fukuanfangName.getText() + "|" + bill.fukuanjine.getText() + "|" + bill.shuihao.getText());
        OrderQita other = follow(order, order.qitacailiao, OrderQita.class);
        assertEquals("HT-1", other.hetongbianhao.getText().toString());
        other.huikuandidan.performClick();
        Intent image = started(other);
        assertEquals(ImagePagerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://img.example/r.JPG", image.getStringArrayExtra("image_urls")[0]);
        OrderDetail_all all = follow(order, order.details, OrderDetail_all.class);
        assertEquals("甲公司|建站|HT-1", all.company.getText() + "|" + all.chanpinmingcheng.getText() + "|" + all.hetongbianhao.getText());
        assertEquals(View.GONE, all.kefupaidanLL.getVisibility());
        assertEquals(View.VISIBLE, all.jishupaidanbiaoLL.getVisibility());
    }

    @Test
    public void threeInOneAndKaOrdersOpenTheirOwnMaterials() throws Exception {
        server = ErpStandIn.start(
                "OrderApp.asmx/GetOrderDetailAll", "[{\"params\":{\"order_type\":\"2\"},\"answer\":{\"code\":\"200\",\"result\":{\"company_name\":\"乙公司\","
                        + "\"order_zengsong\":\"是\"}}},{\"params\":{\"order_type\":\"3\"},\"answer\":{\"code\":\"200\",\"result\":{\"company_name\":\"丙公司\","
                        + "\"s_bianhao\":\"SK-3\",\"service_user\":\"客服甲\"}}}]",
                "OrderApp.asmx/GetOrderAll", "[{\"params\":{\"order_id\":\"h1\",\"order_type\":\"2\"},\"answer\":{\"code\":\"200\",\"result\":{\"cum_name\":\"乙公司\","
                        + "\"kj_years\":\"3年\"}}},{\"params\":{\"order_id\":\"k1\",\"order_type\":\"3\"},\"answer\":{\"code\":\"200\",\"result\":{\"buy_time\":\"1年\"}}}]",
                "OrderApp.asmx/GetOrderInvoiceAll", "[{\"params\":{\"order_id\":\"h1\",\"order_type\":\"2\"},\"answer\":{\"code\":\"200\",\"result\":{\"invoice_fname\":\"乙公司\"}}},"
                        + "{\"params\":{\"order_id\":\"k1\",\"order_type\":\"3\"},\"answer\":{\"code\":\"200\",\"result\":{\"is_need\":\"是\"}}}]",
                "OrderApp.asmx/GetOrderOtherAll", "[{\"params\":{\"order_id\":\"h1\",\"order_type\":\"2\"},\"answer\":{\"code\":\"200\",\"result\":{\"sale_name\":\"张三\"}}}]");
        Order3in1DetailActivity three = open(Order3in1DetailActivity.class, new Intent().putExtra("order_id", "h1"));
        assertEquals("乙公司|是", three.orderName.getText() + "|" + three.left3tv.getText());
        assertEquals("3年", follow(three, three.details, OrderDetail_3in1.class).yumingkongjiannianxian.getText().toString());
        assertEquals("乙公司", follow(three, three.bill, OrderBill.class).fukuanfangName.getText().toString());
        assertEquals("张三", follow(three, three.qitacailiao, OrderQita3in1.class).xiaoshoudaibiao.getText().toString());

        OrderKADetailActivity ka = open(OrderKADetailActivity.class, new Intent().putExtra("order_id", "k1"));
        assertEquals("丙公司|SK-3|客服甲", ka.orderName.getText() + "|" + ka.left2tv.getText() + "|" + ka.right4tv.getText());
        assertEquals(View.GONE, ka.qitacailiao.getVisibility());
        assertEquals("1年", follow(ka, ka.details, OrderDetail_KA.class).goumaishichang.getText().toString());
        assertEquals("是", follow(ka, ka.bill, OrderBillKA.class).shifouxuyaofapiao.getText().toString());
    }

    @Test
    public void aRefusedOrderSaysWhyAndGoesBackWhileAFailedOneReloads() throws Exception {
        server = ErpStandIn.start("OrderApp.asmx/GetOrderDetailAll", "[{\"params\":{\"order_id\":\"x\"},\"answer\":{\"code\":\"201\",\"msg\":\"订单已删除\"}}]");
        OrderDetailActivity refused = open(OrderDetailActivity.class, new Intent().putExtra("order_id", "x"));
        String page = texts(refused.findViewById(com.privaria.erp.R.id.progress));
        assertTrue(page, page.contains("订单已删除|点击返回|"));
        tap(refused.findViewById(com.privaria.erp.R.id.progress), "点击返回");
        assertTrue(refused.isFinishing());
        OrderDetailActivity failed = open(OrderDetailActivity.class, new Intent().putExtra("order_id", "y"));
        assertTrue(texts(failed.findViewById(com.privaria.erp.R.id.progress)).contains("网络异常,请稍后再试!|重新加载|"));
        tap(failed.findViewById(com.privaria.erp.R.id.progress), "重新加载");
        assertEquals(3, server.log.size());
    }
}
