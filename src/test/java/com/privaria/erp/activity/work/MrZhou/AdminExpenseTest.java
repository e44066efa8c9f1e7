/*
 * Walks the administrative expense screens from the work tab: the period list, the per-category
 * totals, one category's records and one record's details, each opened from a row of the one
 * before. Answers are keyed by payment_type, prop_value, company code and r_id. The assertions
 * therefore hold only if each screen sends the values the previous one chose.
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.utils.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class AdminExpenseTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void expensesOfThePeriodDownToOneExpense() throws Exception {
        server = ErpStandIn.start(FUNS, funs("3"),
                "FinanceApp.asmx/GetCashDescriptionCodeApp", ok("""
                        [{"Description":"济南分公司","DescriptionCode":"027"},{"Description":"淄博分公司","DescriptionCode":"028"}]"""),
                "FinanceApp.asmx/GetPaymentDetailXZAll", """
                        [{"params":{"payment_type":"1"},"answer":{"code":"200","result":{"page_max":"3500.00",
                          "resultlist":[{"prop_name":"办公用品","prop_value":"BG","payment_amount":"3500.00"}]}}},
                         {"answer":{"code":"201","msg":"无"}}]""",
                "FinanceApp.asmx/GetPaymentDetailXZM", """
                        [{"params":{"prop_value":"BG","description_code":"027","payment_type":"1"},"answer":{"code":"200","result":{"page_max":"3500.00",
                          "resultlist":[{"r_id":"R1","prop_name":"办公用品","flow_name":"王总","company_name":"济南分公司","payment_date":"2024-05-06",
                          "payment_amount":"3500.00"}]}}}]""",
                "FinanceApp.asmx/GetPaymentDetailXZD", """
                        [{"params":{"r_id":"R1","payment_type":"1"},"answer":{"code":"200","result":{"payment_date":"2024-05-06","prop_name":"办公用品",
                          "payment_amount":"3500.00","reimburse_type":"行政","depart_name":"行政部","company_name":"济南分公司","payment_project":"打印纸"}}}]""");
        Activity menu = open(fromWorkTab("行政"));
        menu.findViewById(R.id.xingzhengzhichu).performClick();
        XingzhengzhichuActivity expenses = open(started(menu));

        // Nothing is fetched on opening; the totals wait until a period is chosen.
        assertNull(server.last("/FinanceApp.asmx/GetPaymentDetailXZAll"));
        expenses.findViewById(R.id.riqi).performClick();
        assertEquals(View.VISIBLE, expenses.findViewById(R.id.progress2).getVisibility());
        tap(row(expenses.findViewById(R.id.recyclerView_leibie), "本月"));
        // 本月 sends the first day of this month as payment_sdate, with the first company in the
        // code list, 027, as the default.
        assertSent(server.last("/FinanceApp.asmx/GetPaymentDetailXZAll"), "payment_sdate=" + TimeUtil.getFirstMonthDate(), "description_code=027");
        assertEquals("3500.00", text(expenses, R.id.zongjine));

        row(expenses.findViewById(R.id.recyclerView), "办公用品").performClick();
        ZhichuliebiaoActivity list = open(started(expenses));
        // The record list shows the period as the first day of the month and today joined by a
        // dash.
        assertEquals(TimeUtil.getFirstMonthDate() + "-" + TimeUtil.getNowDate(), text(list, R.id.shijian));
        assertEquals("3500.00", text(list, R.id.heji));
        row(list.findViewById(R.id.recyclerView), "审批人:王总").performClick();
        ZhichuxiangqingActivity one = open(started(list));
        // The detail puts a ￥ sign before the amount, and baoxiaoshiyou shows payment_project.
        assertEquals("￥3500.00", text(one, R.id.jine));
        assertEquals("打印纸", text(one, R.id.baoxiaoshiyou));

        tap(expenses, R.id.yufukuan);
        // The test expects the other tab's request to miss the payment_type 1 entry and get the
        // 201 answer, leaving 0.0 in place of the old total.
        assertEquals("0.0", text(expenses, R.id.zongjine));
    }
}
