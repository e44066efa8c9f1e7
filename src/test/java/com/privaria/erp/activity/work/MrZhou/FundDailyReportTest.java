/*
 * Tests the daily fund report, its backend figures and exception records, the test variant of the
 * report and the payment report tabs under Robolectric, each against an ErpStandIn script. DAILY
 * supplies one office with one cash item, so the header totals, the expandable office row and its
 * item row can all be checked. Scripts are keyed by parameters such as account_date and date_type,
 * and the tests read back the last parameters the server received to check what each screen sent.
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class FundDailyReportTest {

    /**
     * The header row is found by its remark text; every amount shows with a separator and two
     * decimals, so 1314.8 becomes 1,314.80 and 0 becomes 0.00.
     */
    private static final String DAILY = """
            {"code":"200","initialBalance_sum":"1314.8","income_sum":"2500","payMmoney_sum":"1200.5","endingBalance_sum":"2614.3",
             "remark":"现金销售(元)-工资(元)","result":[{"description_name":"济南门店","initialBalance_sum":"1314.8","income_sum":"2500",
             "payMmoney_sum":"1200.5","endingBalance_sum":"2614.3","daily_cash":[{"cash_itemname":"门店备用金","initialBalance_sum":"314.8",
             "income_sum":"500","payMmoney_sum":"0","endingBalance_sum":"814.8"}]}]}""";

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void dailyReportOfTheChosenDay() throws Exception {
        // Only account_date equal to day(1) gets DAILY; any other day gets code 201, whose msg the
        // screen shows as a toast.
        server = ErpStandIn.start(FUNS, funs("1"),
                "DepartmentApp.asmx/GetCashDailyData", "[{\"params\":{\"account_date\":\"" + day(1) + "\"},\"answer\":" + DAILY
                        + "},{\"answer\":{\"code\":\"201\",\"msg\":\"当日无资金数据\"}}]");
        Intent intent = fromWorkTab("资金日报");
        Xianjinribaobiao report = open(intent);

        // The report opens on day(1) and shows that date.
        assertEquals(day(1), text(report, R.id.chooseTime));
        RecyclerView list = report.findViewById(R.id.recycler_view);
        String header = texts(row(list, "现金销售"));
        assertTrue(header, header.contains("1,314.80|2,500.00|1,200.50|2,614.30|"));
        // Tapping the office row expands it to list its daily_cash items with the same formatting.
        row(list, "济南门店").performClick();
        assertTrue(texts(row(list, "门店备用金")).contains("314.80|500.00|0.00|814.80|"));

        // The income intent passes the chosen day and the already formatted income total as
        // strings.
        report.findViewById(R.id.lin_shouru).performClick();
        Intent income = started(report, ZijinshourumingxiActivity.class);
        assertEquals(day(1), income.getStringExtra("choosedate"));
        assertEquals("2,500.00", income.getStringExtra("sum"));

        // qianyitian moves the request from day(1) to day(2), which falls through to the 201
        // answer.
        tap(report, R.id.qianyitian);
        assertEquals(day(2), server.last("/DepartmentApp.asmx/GetCashDailyData").params.get("account_date"));
        assertEquals("当日无资金数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baiduBackendExceptionOpensItsRecord() throws Exception {
        // Every daily request gets DAILY; the backend figures are formatted unevenly, with
        // balances and cash_Kfsfzzk grouped to two decimals, a zero shown as "-", and
        // cash_sumtsmoney 35.5 shown as received; the exception script lists two orders for a
        // general request and gives detail only for order_id DD1002.
        server = ErpStandIn.start("DepartmentApp.asmx/GetCashDailyData", "[{\"answer\":" + DAILY + "}]",
                "DepartmentApp.asmx/GetBDCashDailyData", ok("""
                        {"cash_initialBalance":"10000","cash_EndingBalance":"12000.5",
                        "cash_newtsmoney":"0","cash_renewtsmoney":"0","cash_vtsmoney":"0","cash_qdtsmoney":"0","cash_sumtsmoney":"35.5",
                        "cash_Kfsfzzk":"88"}"""),
                "DepartmentApp.asmx/GetBDCashDailyYCData", """
                        [{"params":{"order_id":"DD1002"},"answer":{"code":"200","result":[{"OrderID":"DD1002","SFID":"SF9","YCDate":"2024-05-06",
                        "OrderMoney":"900","ZKMoney":"850","CMoney":"50","YCDetail":"少转50元"}]}},
                        {"answer":{"code":"200","result":[{"OrderID":"DD1001","ZKMoney":"100"},{"OrderID":"DD1002","ZKMoney":"850"}]}}]""");
        Xianjinribaobiao report = open(Xianjinribaobiao.class, null);
        tap(report, R.id.baiduhoutai_btn);

        assertEquals("10,000.00", text(report, R.id.cash_initialBalance));
        assertEquals("12,000.50", text(report, R.id.cash_EndingBalance));
        assertEquals("-", text(report, R.id.cash_newtsmoney));
        assertEquals("35.5", text(report, R.id.cash_sumtsmoney));
        assertEquals("88.00", text(report, R.id.cash_Kfsfzzk));

        // jinan_tv selects branch 01, which is sent as branch_data and then carried with the order
        // id and day(1) into the record intent.
        tap(report, R.id.jinan_tv);
        assertEquals("01", server.last("/DepartmentApp.asmx/GetBDCashDailyData").params.get("branch_data"));
        row(report.findViewById(R.id.recycler_view), "DD1002").performClick();
        Intent record = started(report);
        assertEquals("DD1002", record.getStringExtra("orderId"));
        assertEquals("01", record.getStringExtra("branch_data"));
        assertEquals(day(1), record.getStringExtra("choosedate"));

        huankuanyichangActivity detail = open(record);
        // The regex drops everything before and including "DD1002|", so only the record's fields
        // after the order id are compared.
        assertEquals("SF9|2024-05-06|900|850|50|少转50元|", texts(detail.findViewById(R.id.sfId).getRootView()).replaceAll(".*DD1002\\|", ""));
    }

    @Test
    public void fundTestScreenShowsToday() throws Exception {
        // With funs("10") the work tab entry opens XianjinribaobiaoTest, which reads
        // GetCashDailyNowData for day(0).
        server = ErpStandIn.start(FUNS, funs("10"), "DepartmentApp.asmx/GetCashDailyNowData",
                "[{\"params\":{\"account_date\":\"" + day(0) + "\"},\"answer\":" + DAILY + "}]");
        Intent intent = fromWorkTab("资金测试");
        XianjinribaobiaoTest report = open(intent);

        // On day(0) the next-day button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, report.findViewById(R.id.houyitian).getVisibility());
        assertTrue(texts(row(report.findViewById(R.id.recycler_view), "现金销售")).contains("1,314.80|2,500.00|1,200.50|2,614.30|"));
        report.findViewById(R.id.btn_right).performClick();
        assertEquals(ShujuTongJiActivity.class.getName(), started(report).getComponent().getClassName());
    }

    @Test
    public void paymentReportTabsAndTheirFlows() throws Exception {
        // Each tab asks with its own date_type: tab 0 with 3, tab 1 with 2, and the remaining tab
        // falls through to code 500, which shows the network error text.
        server = ErpStandIn.start("DepartmentApp.asmx/GetFinancialAccount", """
                [{"params":{"date_type":"3"},"answer":{"code":"200","result":{"amount_sum":"5000.00",
                  "resultlistCP":[{"account_name":"教材","account_amount":"3000","account_date":"2024-05-06","account_type":"CP1","class_type":"2"}],
                  "resultlistBM":[{"account_name":"销售一部","account_amount":"2000","account_date":"2024-05-06","account_type":"BM1","class_type":"1"}]}}},
                 {"params":{"date_type":"2"},"answer":{"code":"200","result":{"amount_sum":"800.00","resultlistCP":[],"resultlistBM":[]}}},
                 {"answer":{"code":"500","msg":"服务器忙"}}]""");
        // The payment report is reached from the main screen through its sales data entry and the
        // statistics menu, with user 1001 logged in before the main screen is built.
        login("1001");
        MainActivity5 main = main(1);
        tap(main, R.id.work_yingxiaoshuju);
        Activity menu = open(started(main, BaobiaotongjiActivity.class));
        tap(menu, R.id.huikuanbaobiao);
        Huikuanbaobiao report = open(started(menu, Huikuanbaobiao.class));

        java.util.List<android.support.v4.app.Fragment> tabs = report.getSupportFragmentManager().getFragments();
        assertEquals("￥5000.00元", text(tabs.get(0).getView(), R.id.zongji));
        assertEquals("￥800.00元", text(tabs.get(1).getView(), R.id.zongji));
        assertTrue(texts(tabs.get(2).getView()).contains("网络异常，请检查网络后再试!"));

        // A department row passes its own account_type, class_type and account_date to
        // LiushuiInfo.
        row(tabs.get(0).getView().findViewById(R.id.bumenLV), "销售一部").performClick();
        Intent flows = started(report, LiushuiInfo.class);
        assertEquals("BM1", flows.getStringExtra("account_type"));
        assertEquals("1", flows.getStringExtra("class_type"));
        assertEquals("2024-05-06", flows.getStringExtra("account_date"));
    }
}
