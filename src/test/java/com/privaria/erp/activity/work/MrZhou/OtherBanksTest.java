package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class OtherBanksTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void banksAccountsOpenAndCloseAndLeadToIncomeAndPayments() throws Exception {
        server = ErpStandIn.start(FUNS, funs("2"),
                "DepartmentApp.asmx/GetCashDailyDataQTNew", "[{\"params\":{\"account_date\":\"" + day(1) + "\"},\"answer\":" + """
                        {"code":"200","initialBalance_sum":"50000","income_sum":"1500","payMmoney_sum":"700.5","endingBalance_sum":"50799.5",
                         "remark":"","result":[{"description_name":"工商银行","initialBalance_sum":"50000","income_sum":"1500",
                         "payMmoney_sum":"700.5","endingBalance_sum":"50799.5","daily_cash":[
                          {"cash_itemname":"工行基本户","initialBalance_sum":"30000","income_sum":"1500","payMmoney_sum":"0","endingBalance_sum":"31500"},
                          {"cash_itemname":"工行一般户","initialBalance_sum":"20000","income_sum":"0","payMmoney_sum":"700.5","endingBalance_sum":"19299.5"}]}]}}]""",
                "FinanceApp.asmx/GetCashDescriptionCodeQTApp", ok("""
                        [{"Description":"全部机构","DescriptionCode":""},{"Description":"工商银行","DescriptionCode":"102"}]"""),
                "FinanceApp.asmx/GetFinancialAccountQTApp", """
                        [{"params":{"payment_type":"1","description_code":"102"},"answer":{"code":"200","result":{"sum_amount":"300.00","page_max":"1",
                           "resultlist":[{"description_name":"工商银行","payment_amount":"300.00","flow_name":"王五","prop_name":"租赁收入","payment_project":"房租"}]}}},
                         {"params":{"payment_type":"1"},"answer":{"code":"200","result":{"sum_amount":"1500.00","page_max":"1",
                           "resultlist":[{"description_name":"工商银行","payment_amount":"1500.00","flow_name":"王五","prop_name":"学费收入","payment_project":"学费"}]}}},
                         {"params":{"payment_type":"2"},"answer":{"code":"200","result":{"sum_amount":"700.50","page_max":"1",
                           "resultlist":[{"description_name":"工商银行","payment_amount":"700.50","apply_name":"赵六","flow_name":"王五","prop_name":"办公费","payment_project":"打印纸"}]}}}]""");
        QiTaYinHang report = open(fromWorkTab("其他银行"));

        RecyclerView banks = report.findViewById(R.id.recycler_view);
        assertTrue(texts(row(banks, "暂无摘要")).startsWith("50,000.00|1,500.00|700.50|50,799.50|"));
        row(banks, "工商银行").performClick();
        assertTrue(texts(row(banks, "工行一般户")).contains("20,000.00|0.00|700.50|19,299.50|"));
        row(banks, "工商银行").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(banks, "工商银行");
        assertFalse(texts(banks).contains("工行基本户"));

        report.findViewById(R.id.lin_shouru).performClick();
        Intent incomeIntent = started(report);
        assertEquals(day(1), incomeIntent.getStringExtra("choosedate"));
        OtherBankIncomeActivity income = open(incomeIntent);
        assertEquals("1500.00", text(income, R.id.jine));
        assertTrue(texts(row(income.findViewById(R.id.recyclerView), "学费")).contains("学费收入"));
        income.findViewById(R.id.textView5).performClick();
        assertEquals(View.VISIBLE, income.findViewById(R.id.progress1).getVisibility());
        row(income.findViewById(R.id.recyclerView_jigou), "工商银行").performClick();
        ErpStandIn.settle();
        assertEquals(View.GONE, income.findViewById(R.id.progress1).getVisibility());
        assertEquals("102", server.last("/FinanceApp.asmx/GetFinancialAccountQTApp").params.get("description_code"));
        assertEquals("300.00", text(income, R.id.jine));
        assertTrue(texts(row(income.findViewById(R.id.recyclerView), "房租")).contains("审批人:王五"));

        report.findViewById(R.id.zhichubuju).performClick();
        OtherBankPayActivity pay = open(started(report));
        assertEquals(day(1), server.last("/FinanceApp.asmx/GetFinancialAccountQTApp").params.get("payment_date"));
        assertEquals("700.50", text(pay, R.id.jine));
        assertTrue(texts(row(pay.findViewById(R.id.recyclerView), "打印纸")).contains("报销人:赵六"));
    }
}
