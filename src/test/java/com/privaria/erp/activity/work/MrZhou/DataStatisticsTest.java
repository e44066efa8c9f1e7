/*
 * Tests the fund statistics screens under Robolectric against an ErpStandIn server that answers
 * named endpoints with scripted JSON. A script is either one answer for every request, or an array
 * of entries whose params must match the request, with a final entry without params answering
 * everything else. Each test starts the server, drives the real activities through the Screens
 * helpers, follows each started intent into the next screen, and checks both the rendered text and
 * the parameters the server last received.
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.approval.YufukuanApproval;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class DataStatisticsTest {

    /**
     * Period totals for one office, kept as strings so the screen's formatting can be checked:
     * "-120.5" must show as "-120.50" in blue, while the "0" ring ratio of the totals and the ring
     * fields the row lacks both show "-".
     */
    private static final String TOTALS = """
            {"code":"200","income_sum":"9000","payMmoney_sum":"4000","income_sum_tb":"-120.5","income_sum_hb":"0",
             "payMmoney_sum_tb":"300","result":[{"Description":"济南分公司","DescriptionCode":"027","CashBDate":"2024-05-01",
             "CashEDate":"2024-05-31","DateType":"2","IncomeQf":"9000","PayMmoneyQf":"4000","income_sum_tb":"-120.5",
             "income_sum_zb":"100","payMmoney_sum_zb":"100"}]}""";
    /**
     * Shared by the office and staff expense screens; the same apply_type 7 row opens an approval
     * screen from one and a cost detail screen from the other, and sum_amount is shown exactly as
     * received.
     */
    private static final String EXPENSES = ok("""
            {"sum_amount":"4000.0000","page_max":"1","resultlist":[{"apply_type":"7","payment_id":"YF5",
              "payment_name":"预付款","payment_type":"EVA","payment_amount":"4000.0000","apply_name":"李四","payment_project":"教材预付"}]}""");
    /**
     * Lookup lists that the office and staff expense tests both register, so either expense screen
     * finds a category and an office entry.
     */
    private static final String PAY_TYPES = ok("""
            [{"PropName":"全部类别","PropValue":"ALL"}]""");
    private static final String OFFICES = ok("""
            [{"Description":"全部机构","DescriptionCode":""}]""");

    /**
     * Assigned at the start of every test and stopped after it, so a test that never starts the
     * server would fail in stop.
     */
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void statisticsOfThePeriodLeadToIncomeAndExpenseDetails() throws Exception {
        // GetCashDailyData answers 201 so the daily report opens empty; the count endpoint has
        // TOTALS only for date_type 2, so the range the statistics screen opens with gets the
        // empty fallback and only the month choice brings TOTALS.
        server = ErpStandIn.start("DepartmentApp.asmx/GetCashDailyData", reply("201", "无"),
                "DepartmentApp.asmx/GetCashDailyCountData", "[{\"params\":{\"date_type\":\"2\"},\"answer\":" + TOTALS
                        + "},{\"answer\":{\"code\":\"200\",\"result\":[]}}]",
                "FinanceApp.asmx/GetFACountAll", ok("""
                        {"amount_in_sum":"1000","amount_order_sum":"5000","amount_other_sum":"2000"}"""),
                "FinanceApp.asmx/GetFinancialAccountCount", """
                        [{"params":{"class_type":"2"},"answer":{"code":"200","result":[{"account_name":"教材","account_amount":"5000","account_amount_tb":"10"}]}},
                         {"params":{"class_type":"3"},"answer":{"code":"200","result":{"resultlist":[{"account_name":"租赁收入","account_amount":"2000"}]}}}]""",
                "FinanceApp.asmx/GetPaymentTypeApp", PAY_TYPES, "FinanceApp.asmx/GetCashDescriptionCodeApp", OFFICES,
                "FinanceApp.asmx/GetPaymentDetailCountApp", EXPENSES);
        // Starting from the daily report checks that its right button is the way into the
        // statistics screen.
        Activity report = Robolectric.buildActivity(Xianjinribaobiao.class).setup().get();
        report.findViewById(R.id.btn_right).performClick();
        ShujuTongJiActivity stats = open(started(report));
        // With the empty fallback result, tapping the income total yields the no-data message
        // instead of opening the detail.
        assertEquals("没有数据", tap(stats, R.id.lin_shouru));

        // Choosing the month range must set a start day ending in -01, send it as account_b_date
        // and hide the custom range row, and the date_type 2 entry then fills the totals.
        stats.findViewById(R.id.xiala_time).performClick();
        tap(stats, R.id.yue_tv);
        String start = text(stats, R.id.startDay);
        assertTrue(start.endsWith("-01"));
        assertEquals(start, server.last("/DepartmentApp.asmx/GetCashDailyCountData").params.get("account_b_date"));
        assertEquals(View.GONE, stats.findViewById(R.id.timeLinear).getVisibility());
        assertEquals("9,000.00", text(stats, R.id.tv_shouru));
        TextView yearOnYear = stats.findViewById(R.id.tv_shourutongbi);
        assertEquals("-120.50", yearOnYear.getText().toString());
        assertEquals(Color.BLUE, yearOnYear.getCurrentTextColor());
        assertEquals("-", text(stats, R.id.tv_shouruhuanbi));
        // Each '|' field is one text view of the office row in order; the ring and expense
        // comparison fields the row lacks show "-", and both "100" values show as "100.00%".
        assertEquals("济南分公司|9,000.00|-120.50|-|100.00%|4,000.00|-|-|100.00%|",
                texts(row(stats.findViewById(R.id.xrecyclerview), "济南分公司")));

        // The income intent carries date_type "2" from the month choice, so the detail covers the
        // same period.
        stats.findViewById(R.id.lin_shouru).performClick();
        Intent incomeIntent = started(stats);
        assertEquals("2", incomeIntent.getStringExtra("date_type"));
        ZijinshourumingxiActivity1 income = open(incomeIntent);
        // zongjine shows the period income 9000 without grouping, while nopay_money formats
        // amount_in_sum with a separator; the product rows come from the class_type 2 entry, and
        // others_ll switches to the class_type 3 entry, whose rows sit under resultlist.
        assertEquals("9000.00", text(income, R.id.zongjine));
        assertEquals("1,000.00", text(income, R.id.nopay_money));
        assertTrue(texts(row(income.findViewById(R.id.recyclerView), "教材")).contains("5,000.00|10.00|"));
        tap(income, R.id.others_ll);
        assertTrue(texts(row(income.findViewById(R.id.recyclerView), "租赁收入")).contains("2,000.00"));

        // An office row's expense cell opens the expense detail for that office: code 027 travels
        // in the intent, the office chooser line is hidden, and the row's CashEDate is sent as
        // payment_e_date.
        row(stats.findViewById(R.id.xrecyclerview), "济南分公司").findViewById(R.id.line_zhichu).performClick();
        Intent expenseIntent = started(stats);
        assertEquals("027", expenseIntent.getStringExtra("description_code"));
        ZijinzhichumingxiActivity1 expense = open(expenseIntent);
        assertEquals(View.INVISIBLE, expense.findViewById(R.id.jigou_line).getVisibility());
        assertEquals("2024-05-31", server.last("/FinanceApp.asmx/GetPaymentDetailCountApp").params.get("payment_e_date"));
        assertEquals("4000.0000", text(expense, R.id.jine));
        // Here the apply_type 7 row opens YufukuanApproval with the payment id as ApplyId.
        row(expense.findViewById(R.id.recyclerView), "教材预付").performClick();
        Intent prepay = started(expense, YufukuanApproval.class);
        assertEquals("YF5", prepay.getStringExtra("ApplyId"));
    }

    @Test
    public void statisticsListsAskForTheirNextPage() throws Exception {
        // Twenty identical office rows form a full page; the script answers page_index 2 with code
        // 201 and every other request with that page, and the same script serves both the office
        // and the staff endpoints.
        String office = "{\"Description\":\"济南分公司\",\"DescriptionCode\":\"027\",\"IncomeQf\":\"1\",\"PayMmoneyQf\":\"1\","
                + "\"income_sum_tb\":\"0\",\"income_sum_zb\":\"5\",\"payMmoney_sum_zb\":\"5\"}";
        String fullPage = "[{\"params\":{\"page_index\":\"2\"},\"answer\":{\"code\":\"201\",\"msg\":\"无\"}},"
                + "{\"answer\":{\"code\":\"200\",\"income_sum\":\"20\",\"payMmoney_sum\":\"20\",\"result\":["
                + String.join(",", java.util.Collections.nCopies(20, office)) + "]}}]";
        server = ErpStandIn.start("DepartmentApp.asmx/GetCashDailyCountData", fullPage, "DepartmentApp.asmx/GetCashDailyCountEmpData", fullPage);
        ShujuTongJiActivity stats = open(ShujuTongJiActivity.class, null);
        // Scrolling to the end must make the screen request page_index 2.
        scrollToEnd(stats.findViewById(R.id.xrecyclerview));
        assertEquals("2", server.last("/DepartmentApp.asmx/GetCashDailyCountData").params.get("page_index"));
        ShujuTongJiZongJianActivity staff = open(ShujuTongJiZongJianActivity.class, null);
        scrollToEnd(staff.findViewById(R.id.xrecyclerview));
        assertEquals("2", server.last("/DepartmentApp.asmx/GetCashDailyCountEmpData").params.get("page_index"));
    }

    @Test
    public void staffStatisticsFromTheWorkTabAreTheUsers() throws Exception {
        // With funs("8") the work tab entry opens the staff statistics rather than the daily
        // report opened under funs("1"); the counts answer only user_id 1001 with date_type 1, so
        // the screen must send that user and that default range.
        server = ErpStandIn.start(FUNS, funs("8"),
                "DepartmentApp.asmx/GetCashDailyCountEmpData", "[{\"params\":{\"user_id\":\"1001\",\"date_type\":\"1\"},\"answer\":" + TOTALS + "}]",
                "FinanceApp.asmx/GetFACountEmpAll", """
                        [{"params":{"user_id":"1001"},"answer":{"code":"200","result":{"amount_in_sum":"0","amount_order_sum":"9500","amount_other_sum":"0",
                          "amount_all_sum":"9500","amount_no_sum":"0"}}}]""",
                "FinanceApp.asmx/GetPaymentTypeApp", PAY_TYPES, "FinanceApp.asmx/GetCashDescriptionCodeApp", OFFICES,
                "FinanceApp.asmx/GetPaymentDetailCountEmpApp", EXPENSES, "FinanceApp.asmx/GetEvectionCostDetailApp", """
                        [{"params":{"payment_id":"YF5"},"answer":{"code":"200","result":[{"CostItem":"住宿费","Money":"450.00","Marks":"两晚"}]}}]""");
        ShujuTongJiZongJianActivity stats = open(fromWorkTab("资金日报"));
        // tv_zhichu shows payMmoney_sum 4000 from TOTALS with a separator.
        assertEquals("4,000.00", text(stats, R.id.tv_zhichu));

        stats.findViewById(R.id.lin_shouru).performClick();
        ZijinshourumingxiZongJianActivity income = open(started(stats));
        // The staff income total comes from GetFACountEmpAll for user 1001 and shows as 9,500.00.
        assertEquals("9,500.00", text(income, R.id.zongjine));

        stats.findViewById(R.id.lin_zhichu).performClick();
        ZijinzhichumingxiZongJianActivity expense = open(started(stats));
        assertEquals("1001", server.last("/FinanceApp.asmx/GetPaymentDetailCountEmpApp").params.get("user_id"));
        // On the staff screen the same apply_type 7 row opens TravelDetailsActivity with
        // payment_id, whose cost rows come from the YF5 entry of GetEvectionCostDetailApp.
        row(expense.findViewById(R.id.recyclerView), "教材预付").performClick();
        Intent travel = started(expense, TravelDetailsActivity.class);
        assertEquals("YF5", travel.getStringExtra("payment_id"));
        TravelDetailsActivity costs = open(travel);
        assertEquals("住宿费|450.00|两晚|", texts(row(costs.findViewById(R.id.recyclerView), "住宿费")));
    }
}
