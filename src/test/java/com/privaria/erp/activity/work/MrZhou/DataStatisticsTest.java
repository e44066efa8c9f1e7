package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.activity.work.MrZhou.Reports.row;
import static com.privaria.erp.activity.work.MrZhou.Reports.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class DataStatisticsTest {

    private static final String TOTALS = """
            {"code":"200","income_sum":"9000","payMmoney_sum":"4000","income_sum_tb":"-120.5","income_sum_hb":"0",
             "payMmoney_sum_tb":"300","result":[{"Description":"济南分公司","DescriptionCode":"027","CashBDate":"2024-05-01",
             "CashEDate":"2024-05-31","DateType":"2","IncomeQf":"9000","PayMmoneyQf":"4000","income_sum_tb":"-120.5",
             "income_sum_zb":"100","payMmoney_sum_zb":"100"}]}""";
    private static final String EXPENSES = """
            [{"answer":{"code":"200","result":{"sum_amount":"4000.0000","page_max":"1","resultlist":[{"apply_type":"7","payment_id":"YF5",
              "payment_name":"预付款","payment_type":"EVA","payment_amount":"4000.0000","apply_name":"李四","payment_project":"教材预付"}]}}}]""";
    private static final String PAY_TYPES = """
            [{"answer":{"code":"200","result":[{"PropName":"全部类别","PropValue":"ALL"}]}}]""";
    private static final String OFFICES = """
            [{"answer":{"code":"200","result":[{"Description":"全部机构","DescriptionCode":""}]}}]""";

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void statisticsOfThePeriodLeadToIncomeAndExpenseDetails() throws Exception {
        server = ErpStandIn.start("DepartmentApp.asmx/GetCashDailyData", "[{\"answer\":{\"code\":\"201\",\"msg\":\"无\"}}]",
                "DepartmentApp.asmx/GetCashDailyCountData", "[{\"params\":{\"date_type\":\"2\"},\"answer\":" + TOTALS
                        + "},{\"answer\":{\"code\":\"200\",\"result\":[]}}]",
                "FinanceApp.asmx/GetFACountAll", """
                        [{"answer":{"code":"200","result":{"amount_in_sum":"1000","amount_order_sum":"5000","amount_other_sum":"2000"}}}]""",
                "FinanceApp.asmx/GetFinancialAccountCount", """
                        [{"params":{"class_type":"2"},"answer":{"code":"200","result":[{"account_name":"教材","account_amount":"5000","account_amount_tb":"10"}]}},
                         {"params":{"class_type":"3"},"answer":{"code":"200","result":{"resultlist":[{"account_name":"租赁收入","account_amount":"2000"}]}}}]""",
                "FinanceApp.asmx/GetPaymentTypeApp", PAY_TYPES, "FinanceApp.asmx/GetCashDescriptionCodeApp", OFFICES,
                "FinanceApp.asmx/GetPaymentDetailCountApp", EXPENSES);
        Activity report = Robolectric.buildActivity(Xianjinribaobiao.class).setup().get();
        report.findViewById(R.id.btn_right).performClick();
        Activity stats = Robolectric.buildActivity(ShujuTongJiActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        ErpStandIn.settle();
        stats.findViewById(R.id.lin_shouru).performClick();
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());

        stats.findViewById(R.id.xiala_time).performClick();
        stats.findViewById(R.id.yue_tv).performClick();
        ErpStandIn.settle();
        String start = ((TextView) stats.findViewById(R.id.startDay)).getText().toString();
        assertTrue(start.endsWith("-01"));
        assertEquals(start, server.last("/DepartmentApp.asmx/GetCashDailyCountData").params.get("account_b_date"));
        assertEquals(View.GONE, stats.findViewById(R.id.timeLinear).getVisibility());
        assertEquals("9,000.00", ((TextView) stats.findViewById(R.id.tv_shouru)).getText().toString());
        TextView yearOnYear = stats.findViewById(R.id.tv_shourutongbi);
        assertEquals("-120.50", yearOnYear.getText().toString());
        assertEquals(Color.BLUE, yearOnYear.getCurrentTextColor());
        assertEquals("-", ((TextView) stats.findViewById(R.id.tv_shouruhuanbi)).getText().toString());
        assertEquals("济南分公司|9,000.00|-120.50|-|100.00%|4,000.00|-|-|100.00%|",
                texts(row(stats.findViewById(R.id.xrecyclerview), "济南分公司")));

        stats.findViewById(R.id.lin_shouru).performClick();
        Intent incomeIntent = shadowOf(stats).getNextStartedActivity();
        assertEquals("2", incomeIntent.getStringExtra("date_type"));
        Activity income = Robolectric.buildActivity(ZijinshourumingxiActivity1.class, incomeIntent).setup().get();
        ErpStandIn.settle();
        assertEquals("9000.00", ((TextView) income.findViewById(R.id.zongjine)).getText().toString());
        assertEquals("1,000.00", ((TextView) income.findViewById(R.id.nopay_money)).getText().toString());
        assertTrue(texts(row(income.findViewById(R.id.recyclerView), "教材")).contains("5,000.00|10.00|"));
        income.findViewById(R.id.others_ll).performClick();
        ErpStandIn.settle();
        assertTrue(texts(row(income.findViewById(R.id.recyclerView), "租赁收入")).contains("2,000.00"));

        row(stats.findViewById(R.id.xrecyclerview), "济南分公司").findViewById(R.id.line_zhichu).performClick();
        Intent expenseIntent = shadowOf(stats).getNextStartedActivity();
        assertEquals("027", expenseIntent.getStringExtra("description_code"));
        Activity expense = Robolectric.buildActivity(ZijinzhichumingxiActivity1.class, expenseIntent).setup().get();
        ErpStandIn.settle();
        assertEquals(View.INVISIBLE, expense.findViewById(R.id.jigou_line).getVisibility());
        assertEquals("2024-05-31", server.last("/FinanceApp.asmx/GetPaymentDetailCountApp").params.get("payment_e_date"));
        assertEquals("4000.0000", ((TextView) expense.findViewById(R.id.jine)).getText().toString());
        row(expense.findViewById(R.id.recyclerView), "教材预付").performClick();
        Intent prepay = shadowOf(expense).getNextStartedActivity();
        assertEquals(YufukuanApproval.class.getName(), prepay.getComponent().getClassName());
        assertEquals("YF5", prepay.getStringExtra("ApplyId"));
    }

    @Test
    public void staffStatisticsFromTheWorkTabAreTheUsers() throws Exception {
        server = ErpStandIn.start(Reports.FUNS, Reports.funs("8"),
                "DepartmentApp.asmx/GetCashDailyCountEmpData", "[{\"params\":{\"user_id\":\"1001\",\"date_type\":\"1\"},\"answer\":" + TOTALS + "}]",
                "FinanceApp.asmx/GetFACountEmpAll", """
                        [{"params":{"user_id":"1001"},"answer":{"code":"200","result":{"amount_in_sum":"0","amount_order_sum":"9500","amount_other_sum":"0",
                          "amount_all_sum":"9500","amount_no_sum":"0"}}}]""",
                "FinanceApp.asmx/GetPaymentTypeApp", PAY_TYPES, "FinanceApp.asmx/GetCashDescriptionCodeApp", OFFICES,
                "FinanceApp.asmx/GetPaymentDetailCountEmpApp", EXPENSES, "FinanceApp.asmx/GetEvectionCostDetailApp", """
                        [{"params":{"payment_id":"YF5"},"answer":{"code":"200","result":[{"CostItem":"住宿费","Money":"450.00","Marks":"两晚"}]}}]""");
        Activity stats = Robolectric.buildActivity(ShujuTongJiZongJianActivity.class, Reports.fromWorkTab("资金日报")).setup().get();
        ErpStandIn.settle();
        assertEquals("4,000.00", ((TextView) stats.findViewById(R.id.tv_zhichu)).getText().toString());

        stats.findViewById(R.id.lin_shouru).performClick();
        Activity income = Robolectric.buildActivity(ZijinshourumingxiZongJianActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        ErpStandIn.settle();
        assertEquals("9,500.00", ((TextView) income.findViewById(R.id.zongjine)).getText().toString());

        stats.findViewById(R.id.lin_zhichu).performClick();
        Activity expense = Robolectric.buildActivity(ZijinzhichumingxiZongJianActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        ErpStandIn.settle();
        assertEquals("1001", server.last("/FinanceApp.asmx/GetPaymentDetailCountEmpApp").params.get("user_id"));
        row(expense.findViewById(R.id.recyclerView), "教材预付").performClick();
        Intent travel = shadowOf(expense).getNextStartedActivity();
        assertEquals(TravelDetailsActivity.class.getName(), travel.getComponent().getClassName());
        assertEquals("YF5", travel.getStringExtra("payment_id"));
        Activity costs = Robolectric.buildActivity(TravelDetailsActivity.class, travel).setup().get();
        ErpStandIn.settle();
        assertEquals("住宿费|450.00|两晚|", texts(row(costs.findViewById(R.id.recyclerView), "住宿费")));
    }
}
