/*
 * Checks the monthly performance assessment screens: the rows for each task kind with their counts
 * and ratios, the screen each kind leads to, the department drill-down and the pie chart's centre
 * text. ASSESSMENT and DEPARTS are shared fixtures, and chartCentre reads the chart label from a
 * screen's chart fragment. In these tests, funs 4 makes the work tab entry 业绩考核 open
 * YejikaoheActivity and funs 5 makes it open YeJiDetailActivity. Each test starts a server that
 * the @After method stops.
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;
import lecho.lib.hellocharts.view.PieChartView;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    /** Rows of the user's assessment: one per kind of task, each opening the screen of its kind. */
    private static final String ASSESSMENT = ok("""
            [
              {"leve_type":"3","Type":"1","class_type":"1","TypeName":"新签","YearMonth":"202412","Number":"40","AmountFinish":"30",
               "NumberFinish":"12","NumberFinishNow":"","NumberFinishQD":"5","NumberFinishKF":"3.0","NumberFinishXXL":"","NumberQ":"120","NumberFinishQ":"60"},
              {"leve_type":"2","Type":"7","class_type":"2","TypeName":"百度","depart_id":"D7","YearMonth":"202412","Number":"1000","NumberFinish":"250"},
              {"leve_type":"2","Type":"D","class_type":"2","TypeName":"消费","depart_id":"D8","YearMonth":"202412","Number":"500","NumberFinish":"100"},
              {"leve_type":"2","Type":"31","class_type":"2","TypeName":"渠道","depart_id":"D9","YearMonth":"202412","Number":"800","NumberFinish":"200"}]""");
    /**
     * 销售一部 has IsNext 1 and 销售二部 IsNext 0, which decides whether tapping a department opens a
     * further screen; the same list answers both the kind request and the department request.
     */
    private static final String DEPARTS = ok("""
            [
              {"depart_name":"销售一部","depart_id":"S1","YearMonth":"202412","IsNext":"1","Number":"30","AmountFinish":"24","NumberFinish":"10"},
              {"depart_name":"销售二部","depart_id":"S2","YearMonth":"202412","IsNext":"0","Number":"10","AmountFinish":"6","NumberFinish":"2"}]""");

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Finds the fragment registered under R.id.chart, then the PieChartView with the same id
     * inside that fragment's view; a screen without such a fragment fails here with a
     * NullPointerException.
     */
    private static String chartCentre(FragmentActivity screen) {
        PieChartView chart = screen.getSupportFragmentManager().findFragmentById(R.id.chart).getView().findViewById(R.id.chart);
        return chart.getPieChartData().getCenterText1();
    }

    @Test
    public void assessmentOfTheMonthDownToADepartment() throws Exception {
        server = ErpStandIn.start(FUNS, funs("4"),
                "FinanceApp.asmx/GetDepartTaskSumAllByUser", ASSESSMENT,
                "FinanceApp.asmx/GetDepartTaskSumTypeAll", DEPARTS,
                "FinanceApp.asmx/GetDepartTaskSumTypeDetail", DEPARTS);
        YejikaoheActivity assessment = open(fromWorkTab("业绩考核"));

        // The label reads 考核时间: followed by year, dash and month, and once the prefix and dash are
        // removed it must equal the year_month sent.
        String month = text(assessment, R.id.yejikaohe);
        assertEquals(month.replace("考核时间:", "").replace("-", ""),
                server.last("/FinanceApp.asmx/GetDepartTaskSumAllByUser").params.get("year_month"));
        assertEquals("1001", server.last("/FinanceApp.asmx/GetDepartTaskSumAllByUser").params.get("user_id"));
        RecyclerView rows = assessment.findViewById(R.id.recyclerView);
        // Worked from the 新签 fixture row: AmountFinish 30 of Number 40 is 75.00%, NumberFinishQ 60
        // of NumberQ 120 is 50.00%, the empty NumberFinishNow and NumberFinishXXL show as 0单, and
        // NumberFinishKF 3.0 shows as 3单.
        assertEquals("新签|40单|75.00%|12单|30单|120单|60单|50.00%|0单|5单|3单|0单|", texts(row(rows, "新签")));
        // NumberFinish 250 of Number 1000 gives 25.00%, and both amounts carry ￥.
        assertTrue(texts(row(rows, "百度")).contains("任务|￥1000|业绩完成|￥250|25.00%|"));

        row(rows, "新签").performClick();
        DepartmentyejiActivity kind = open(started(assessment));
        assertEquals("新签业绩考核", text(kind, R.id.bar_title));
        assertEquals("30单", text(kind, R.id.renwu_money));
        assertEquals("24单", text(kind, R.id.yiwancheng_money));
        // 80% is 24 of 30, the finished and task figures shown above.
        assertEquals("80%", chartCentre(kind));
        // 销售二部 has IsNext 0, so tapping it starts no screen.
        row(kind.findViewById(R.id.recyclerView), "销售二部").performClick();
        assertEquals(null, started(kind));

        row(kind.findViewById(R.id.recyclerView), "销售一部").performClick();
        DepartmentDetailActivity depart = open(started(kind));
        // The drill-down asks with the tapped department's depart_id S1.
        assertEquals("S1", server.last("/FinanceApp.asmx/GetDepartTaskSumTypeDetail").params.get("depart_id"));
        assertEquals("销售一部业绩考核", text(depart, R.id.bar_title));
        assertEquals("40单", text(depart, R.id.renwu_money));
        // 75% is 30 of 40, matching the 40单 task shown.
        assertEquals("75%", chartCentre(depart));
    }

    @Test
    public void eachKindOfTaskOpensItsOwnScreen() throws Exception {
        // The screen is opened directly, without funs; the detail answer is keyed on depart_id D7
        // and D9, with 消费一组 as the fallback for any other request.
        server = ErpStandIn.start("FinanceApp.asmx/GetDepartTaskSumAllByUser", ASSESSMENT,
                "FinanceApp.asmx/GetDepartTaskSumTypeDetail", """
                        [{"params":{"depart_id":"D7"},"answer":{"code":"200","result":[
                           {"depart_name":"百度推广","d_type":"X","Number":"600","NumberFinish":"150"},
                           {"depart_name":"百度回款","d_type":"H","Number":"400","NumberFinish":"100"}]}},
                         {"params":{"depart_id":"D9"},"answer":{"code":"200","result":[{"depart_name":"渠道一组","Number":"800","NumberFinish":"200"}]}},
                         {"answer":{"code":"200","result":[{"depart_name":"消费一组","Number":"500","NumberFinish":"100"}]}}]""",
                "FinanceApp.asmx/GetDepartTaskByType", ok("""
                        [{"Number":"500","NumberFinish":"100"}]"""));
        YejikaoheActivity assessment = open(YejikaoheActivity.class, null);
        RecyclerView rows = assessment.findViewById(R.id.recyclerView);

        // The Type 7 row opens BDYejikaoheActivity, whose first detail row gives 150 of 600, or
        // 25.00%.
        row(rows, "百度").performClick();
        BDYejikaoheActivity baidu = open(started(assessment));
        assertEquals("百度业绩考核", text(baidu, R.id.bar_title));
        assertTrue(texts(row(baidu.findViewById(R.id.recyclerView), "百度推广")).contains("￥600|￥150|25.00%|"));

        // The Type D row sends task_type D; 100 of 500 is the 20% shown in the chart centre.
        row(rows, "消费").performClick();
        YJ_XiaofeiDetailActivity spending = open(started(assessment));
        assertEquals("D", server.last("/FinanceApp.asmx/GetDepartTaskByType").params.get("task_type"));
        assertEquals("￥500", text(spending, R.id.renwu_money));
        assertEquals("20%", chartCentre(spending));
        row(spending.findViewById(R.id.recyclerView), "消费一组");

        // The Type 31 row opens the channel screen and sends task_type 31, and its list comes from
        // the answer keyed on D9.
        row(rows, "渠道").performClick();
        DepartmentDetail_QudaoActivity channel = open(started(assessment));
        assertEquals("31", server.last("/FinanceApp.asmx/GetDepartTaskSumTypeDetail").params.get("task_type"));
        row(channel.findViewById(R.id.recyclerView), "渠道一组");
    }

    @Test
    public void departmentAssessmentFromTheWorkTab() throws Exception {
        // The answer is keyed on depart_id 12, so the screen must ask for the user's department;
        // any other id gets 201.
        server = ErpStandIn.start(FUNS, funs("5"), "FinanceApp.asmx/GetDepartTaskSumDetail", """
                [{"params":{"depart_id":"12"},"answer":{"code":"200","result":[
                  {"depart_name":"新签","class_type":"1","Number":"40","NumberFinish":"12","AmountFinish":"30"}]}},
                 {"answer":{"code":"201","msg":"无"}}]""");
        YeJiDetailActivity depart = open(fromWorkTab("业绩考核"));
        assertTrue(texts(row(depart.findViewById(R.id.recyclerView), "新签")).contains("40单"));
        // 75.00% is AmountFinish 30 of Number 40.
        assertTrue(texts(row(depart.findViewById(R.id.recyclerView), "新签")).contains("75.00%"));
    }
}
