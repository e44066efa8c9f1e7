/*
 * Drives the cash daily report's income and expense totals into their detail screens, checking the
 * figures shown, the screen each row opens and the values each request sends. Each test starts a
 * local ErpServer through ErpStandIn with endpoint paths paired with canned JSON answers, and
 * stores it in server for the @After method to stop. detailOf is the shared entry: it opens the
 * report, taps one total, checks the forwarded date and returns the detail screen. All three tests
 * therefore begin from the same report for day(1).
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.approval.BaoxiaoApproval;
import com.privaria.erp.activity.work.myApply.MyLeaveApplyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class IncomeExpenseTest {

    private static final String DAILY = "DepartmentApp.asmx/GetCashDailyData";
    /**
     * The answer gives an income total of 2500 and an expense total of 1200.5 with an empty result
     * list, so the report has only its totals to tap.
     */
    private static final String DAILY_ANSWER = """
            [{"answer":{"code":"200","initialBalance_sum":"1000","income_sum":"2500","payMmoney_sum":"1200.5","endingBalance_sum":"2299.5",
              "remark":"","result":[]}}]""";

    /**
     * Each test assigns this before doing anything else; stop dereferences it, so a test that
     * never starts the server ends in a NullPointerException.
     */
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** The daily report of yesterday, tapped on its income or expense total: the screen that opens. */
    private static Activity detailOf(int totalId, Class<? extends Activity> screen) {
        // No intent is passed, so the date the report forwards comes from its own default, and the
        // check below requires it to be day(1).
        Xianjinribaobiao report = open(Xianjinribaobiao.class, null);
        report.findViewById(totalId).performClick();
        Intent intent = started(report, screen);
        assertEquals(day(1), intent.getStringExtra("choosedate"));
        // The detail screen is launched from the captured intent so that it receives the same
        // extras.
        return open(intent);
    }

    @Test
    public void incomeItemsLeadToTheirFlowsAndAFlowsRecord() throws Exception {
        // GetFinancialAccount has two answers: one keyed on class_type 2 holding the product rows
        // 教材 and 押金, and one without params holding the department row 销售一部, which the department
        // tab must reach at the end of the test.
        server = ErpStandIn.start(DAILY, DAILY_ANSWER,
                "FinanceApp.asmx/GetFinancialAccountAll", ok("""
                        {"amount_in_sum":"200","amount_order_sum":"1800","amount_other_sum":"300.5",
                          "amount_all_sum":"2300","amount_no_sum":"9"}"""),
                "FinanceApp.asmx/GetFinancialAccount", """
                        [{"params":{"class_type":"2"},"answer":{"code":"200","result":[
                           {"account_name":"教材","account_amount":"1800","account_type":"CP1","class_type":"2","account_date":"2024-05-06"},
                           {"account_name":"押金","account_amount":"0","account_type":"CP2","class_type":"2","account_date":"2024-05-06"}]}},
                         {"answer":{"code":"200","result":[{"account_name":"销售一部","account_amount":"1800","account_type":"BM1","class_type":"1"}]}}]""",
                "DepartmentApp.asmx/GetFinancialAccountData", """
                        [{"params":{"account_type":"CP1","class_type":"2","account_date":"2024-05-06"},"answer":{"code":"200","result":[
                          {"customer_name":"王小明","Order_name":"教材","account_amount":"1800","finance_remark":"","account_id":"A77","Order_id":"DD77"}]}}]""",
                "DepartmentApp.asmx/GetFinancialAccountById", """
                        [{"params":{"account_id":"A77","order_id":"DD77"},"answer":{"code":"200","result":[{"AccountDate":"2024-05-06",
                          "AccountAmount":"1800","CustomerName":"王小明","OrderID":"DD77","OrderPrice":"2000","PracticalMoney":"1800",
                          "DepartName":"销售一部","salesmanName":"李四"}]}}]""");
        Activity income = detailOf(R.id.lin_shouru, ZijinshourumingxiActivity.class);

        // 2500.00 is the daily income_sum; the unpaid 199.50 is 2500 minus 200, 1800 and 300.5,
        // and the returned 1,800.00 is amount_order_sum.
        assertEquals("2500.00", text(income, R.id.zongjine));
        assertEquals("199.50", text(income, R.id.nopay_money));
        assertEquals("1,800.00", text(income, R.id.back_money));
        RecyclerView items = income.findViewById(R.id.recyclerView);
        // 押金 has an account_amount of 0 and is expected only to show a toast rather than open a
        // screen.
        row(items, "押金").performClick();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        // 教材 opens the flows; its account_type CP1, class_type 2 and account_date match the only
        // keyed answer of GetFinancialAccountData.
        row(items, "教材").performClick();
        LiushuiInfo flows = open(started(income));

        RecyclerView list = flows.findViewById(R.id.recyclerView);
        // The empty finance_remark is expected to read 备注:无, and the amount is grouped with a
        // comma and given two decimals.
        assertEquals("王小明|￥1,800.00|教材|备注:无|", texts(row(list, "王小明")));
        row(list, "王小明").performClick();
        // The record answer is keyed on account_id A77 and order_id DD77, both taken from the
        // tapped flow; OrderPrice 2000 is expected as 2,000.00.
        LiushuiDetails record = open(started(flows));
        assertEquals("1,800.00", text(record, R.id.daozhangjine));
        assertEquals("2,000.00", text(record, R.id.yingshou));
        assertEquals("李四", text(record, R.id.xiaoshou));

        // The department tab must ask with class_type 1, which falls through to the unkeyed
        // answer, so the list is then expected to hold 销售一部.
        tap(income, R.id.department);
        assertEquals("1", server.last("/FinanceApp.asmx/GetFinancialAccount").params.get("class_type"));
        row(items, "销售一部");
    }

    @Test
    public void incomeItemsPageOnToTheNextPage() throws Exception {
        // Twenty copies of this row make up the unkeyed answer, while 押金 appears only in the
        // answer keyed on page_index 2.
        String item = "{\"account_name\":\"教材\",\"account_amount\":\"90\",\"account_type\":\"CP1\",\"class_type\":\"2\"}";
        // substring(1) drops the leading bracket of ok's array, so its entry joins this array
        // after the page 2 entry.
        server = ErpStandIn.start(DAILY, DAILY_ANSWER,
                "FinanceApp.asmx/GetFinancialAccountAll", ok("{\"amount_in_sum\":\"0\",\"amount_order_sum\":\"1800\",\"amount_other_sum\":\"0\"}"),
                "FinanceApp.asmx/GetFinancialAccount", "[{\"params\":{\"page_index\":\"2\"},\"answer\":{\"code\":\"200\",\"result\":["
                        + item.replace("教材", "押金") + "]}}," + ok("[" + String.join(",", java.util.Collections.nCopies(20, item)) + "]").substring(1));
        Activity income = detailOf(R.id.lin_shouru, ZijinshourumingxiActivity.class);
        RecyclerView items = income.findViewById(R.id.recyclerView);
        // Scrolling to the end of a full first page must fetch page 2, whose 押金 row is then looked
        // for.
        scrollToEnd(items);
        row(items, "押金");
    }

    @Test
    public void expenseEntryOpensTheScreenOfItsKind() throws Exception {
        // GetPaymentDetailNewApp answers 201 for description_code 027 and a two-row list
        // otherwise; the apply_type 3 row is expected to open BaoxiaoApproval and the apply_type 2
        // row MyLeaveApplyDetailActivity.
        server = ErpStandIn.start(DAILY, DAILY_ANSWER,
                "FinanceApp.asmx/GetCashDescriptionCodeApp", ok("""
                        [{"Description":"全部机构","DescriptionCode":""},{"Description":"济南分公司","DescriptionCode":"027"}]"""),
                "FinanceApp.asmx/GetPaymentDetailNewApp", """
                        [{"params":{"description_code":"027"},"answer":{"code":"201","msg":"无"}},
                         {"answer":{"code":"200","result":{"sum_amount":"1200.5000","page_max":"1","resultlist":[
                          {"apply_type":"3","payment_id":"BX9","payment_name":"差旅报销","payment_type":"EVA","payment_amount":"1000.5000",
                           "apply_name":"李四","flow_name":"王总","description_name":"济南分公司","prop_name":"差旅费","payment_project":"北京出差"},
                          {"apply_type":"2","payment_id":"QJ3","payment_name":"请假","payment_type":"ORF","payment_amount":"200.0000",
                           "customer_name":"育才学校","apply_name":"张三","flow_name":"王总","payment_project":"退学费"}]}}}]""");
        Activity expense = detailOf(R.id.zhifu_ll, ZijinzhichumingxiActivity.class);

        // sum_amount is shown exactly as sent, with four decimals, unlike the income totals.
        assertEquals("1200.5000", text(expense, R.id.jine));
        RecyclerView list = expense.findViewById(R.id.recyclerView);
        // The refund row shows its payment_project as the reason and customer_name as the company.
        assertTrue(texts(row(list, "退学费")).contains("退款事由:|退学费|退款公司:|育才学校|"));
        // Opening the claim passes payment_id as ApplyId, together with flag apply.
        row(list, "北京出差").performClick();
        Intent claim = started(expense, BaoxiaoApproval.class);
        assertEquals("BX9", claim.getStringExtra("ApplyId"));
        assertEquals("apply", claim.getStringExtra("flag"));
        row(list, "退学费").performClick();
        Intent leave = started(expense, MyLeaveApplyDetailActivity.class);
        assertEquals("QJ3", leave.getStringExtra("ApplyId"));

        // Choosing the branch re-queries with its code 027 and keeps the report date as
        // payment_date; the 201 answer leaves the total at 0.
        tap(row(expense.findViewById(R.id.recyclerView_jigou), "济南分公司"));
        assertEquals(day(1), server.last("/FinanceApp.asmx/GetPaymentDetailNewApp").params.get("payment_date"));
        assertEquals("0", text(expense, R.id.jine));
    }
}
