/*
 * Covers the salary screens: the monthly home with its totals, the drill-down from company to
 * department to people, the department approval list with approve and refuse, and the month picker
 * and rights checks. month is last month as TimeUtil reports it, set when each test instance is
 * built; most requests are expected to carry it as yyyy_mm or date_month. answer, dept and person
 * build JSON pieces for the server, and fun_status from CheckFunsSalaryCheck decides whether the
 * approval entry is offered. Each test starts the server before use, and the @After method stops
 * it.
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.utils.TimeUtil;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class SalaryReportTest {

    /**
     * Fixtures embed this value so that their rows belong to the month the screens ask for by
     * default.
     */
    private final String month = TimeUtil.getLastMonth();
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** A 200 answer with these fields beside its code. */
    private static String answer(String fields) {
        // Builds a one-entry array without params, for example fields "salary_sum":"100" give
        // [{"answer":{"code":"200","salary_sum":"100"}}].
        return "[{\"answer\":{\"code\":\"200\"," + fields + "}}]";
    }

    @Test
    public void workTabOpensSalaryAndDrillsDownToPeople() throws Exception {
        // funs 6 makes the work tab's 工资 entry open the salary home.
        server = ErpStandIn.start(
                FUNS, funs("6"),
                "SalaryApp.asmx/GetSalaryAllData", answer("\"salary_sum\":\"1000000\",\"group_jn\":\"250000.5\",\"group_jn_h\":\"-1200.3\",\"group_jn_t\":\"800\""),
                "LoginApp.asmx/CheckFunsSalaryCheck", ok("{\"fun_status\":\"1\"}"),
                "SalaryApp.asmx/GetSalaryData", answer("\"salary_sum\":\"1000000\",\"group_jn\":\"250000.50\",\"result\":[{\"depart_id\":\"13\",\"depart_name\":\"行政部\",\"yyyy_mm\":\"" + month
                        + "\",\"salary_yf\":\"263145.00\",\"salary_sf\":\"250982.93\",\"salary_pj\":\"182302.80\",\"salary_sf_hb\":\"-3.5\"}]"),
                "SalaryApp.asmx/GetSalaryDepartData", ok("{\"page_max\":\"1\",\"resultlist\":[{\"depart_id\":\"31\",\"depart_name\":\"行政一组\",\"yyyy_mm\":\"" + month
                        + "\",\"salary_status\":\"已审核\",\"salary_yf\":\"9000\",\"salary_sf\":\"8000\",\"salary_pj\":\"4000\",\"salary_sf_hb\":\"2.1\"}]}"),
                "SalaryApp.asmx/GetEmpSalaryByDept", ok("[{\"Name\":\" 李四 \",\"RoleName\":\"文员\",\"salary\":\"4000.00\",\"salary_defer\":\"0\",\"salary_source\":\"0\",\"salary_cq\":\"\"}]"));
        GongzishouyeActivity home = open(fromWorkTab("工资"));
        assertEquals(month, server.last("/SalaryApp.asmx/GetSalaryAllData").params.get("yyyy_mm"));
        // group_jn 250000.5 shows as 250,000.50, and its share of salary_sum 1000000 is 25.0005%,
        // shown as 25%.
        assertEquals("250,000.50", text(home, R.id.jinanshifa));
        assertEquals("25%", text(home, R.id.jinanzhanbi));
        TextView change = home.findViewById(R.id.jn_huanbi);
        // The negative group_jn_h of -1200.3 is shown grouped and in blue.
        assertEquals("-1,200.30", change.getText().toString());
        assertEquals(Color.BLUE, change.getCurrentTextColor());
        // t_h_bi switches the change figure to group_jn_t, so 800 is shown as 800.00.
        home.findViewById(R.id.t_h_bi).performClick();
        assertEquals("800.00", change.getText().toString());

        home.findViewById(R.id.chakan).performClick();
        GongzizongeActivity total = open(started(home));
        assertEquals(month, server.last("/SalaryApp.asmx/GetSalaryData").params.get("yyyy_mm"));
        // salary_sf_hb -3.5 gets a percent sign; a positive value such as the 2.1 below is
        // prefixed with +.
        assertShows(total, "-3.5%");

        // The department row forwards its depart_id 13 and the month to GetSalaryDepartData.
        tapRow((RecyclerView) total.findViewById(R.id.recyclerView), 0);
        GongzibumenActivity depart = open(started(total));
        assertSent(server.last("/SalaryApp.asmx/GetSalaryDepartData"), "depart_id=13", "yyyy_mm=" + month);
        assertShows(depart, "+2.1%", "已审核");
        ((TextView) depart.findViewById(R.id.searchContent)).setText("一组");
        // Searching sends the typed text as depart_name.
        tap(depart, R.id.btn_search);
        assertEquals("一组", server.last("/SalaryApp.asmx/GetSalaryDepartData").params.get("depart_name"));

        // The group row passes depart_id 31 and the month as date_month, and its name becomes the
        // people screen's title.
        tapRow((RecyclerView) depart.findViewById(R.id.recyclerView), 0);
        GongzirenyuanActivity people = open(started(depart));
        assertSent(server.last("/SalaryApp.asmx/GetEmpSalaryByDept"), "depart_id=31", "date_month=" + month);
        assertEquals("行政一组", text(people, R.id.bar_title));
        // The empty salary_cq is expected to show as --.
        assertShows(people, "李四", "4000.00", "--");
    }

    @Test
    public void workTabOpensTheMonthsSalaryOfTheUsersDepartments() throws Exception {
        // funs 9 makes the same 工资 entry open SalaryZongjianActivity with the user's depart_id 12.
        server = ErpStandIn.start(
                FUNS, funs("9"),
                "SalaryApp.asmx/GetSalaryDepartEmpData", ok("{\"sum_materialcount\":\"12000.00\",\"sum_allprice\":\"工资总额\",\"resultlist\":[{\"depart_id\":\"31\",\"depart_name\":\"行政一组\",\"yyyy_mm\":\""
                        + month + "\",\"salary_status\":\"未审核\",\"salary_sf\":\"12000.00\",\"salary_sf_hb\":\"-1\"}]}"));
        Intent intent = fromWorkTab("工资");
        assertEquals("12", intent.getStringExtra("depart_id"));
        SalaryZongjianActivity salary = open(intent);
        assertSent(server.last("/SalaryApp.asmx/GetSalaryDepartEmpData"), "yyyy_mm=" + month, "user_id=1001");
        // shifazonge is filled from sum_materialcount and the title from sum_allprice, which is
        // why the fixture puts the title text in sum_allprice.
        assertEquals("12000.00", text(salary, R.id.shifazonge));
        assertEquals("工资总额", text(salary, R.id.bar_title));
        assertShows(salary, "行政一组", "未审核", "-1%");

        // The row hands depart_id 31, and the month as date_month, to the people screen.
        tapRow((RecyclerView) salary.findViewById(R.id.recyclerView), 0);
        Intent people = started(salary, GongzirenyuanActivity.class);
        assertEquals("31", people.getStringExtra("depart_id"));
        assertEquals(month, people.getStringExtra("date_month"));
    }

    /**
     * One department row awaiting approval; CreateUser is sent back as create_user when the
     * department is refused or approved, and as user_id when its people are listed.
     */
    private String dept(String name, String user) {
        return "{\"DepartName\":\"" + name + "\",\"CreateUser\":\"" + user + "\",\"YYYYMM\":\"" + month + "\",\"YF\":\"9000\",\"SF\":\"8000\",\"PJ\":\"4000\"}";
    }

    /**
     * One person awaiting approval; salary_defer is joined to user_id with a dash in the ad_id
     * sent on approval, so e8 with defer 1 gives e8-1.
     */
    private static String person(String id, String name, String defer) {
        return "{\"user_id\":\"" + id + "\",\"user_name\":\"" + name + "\",\"salary_defer\":\"" + defer + "\",\"salary_source\":\"0\",\"salary_cq\":\"22\",\"salary_sf\":\"5000\"}";
    }

    @Test
    public void reviewRefusesAChosenDepartmentAndPassesAPersonsSalary() throws Exception {
        // CheckDepartmentSalary answers 201 so that the refusal fails, while CheckEmployeeSalary
        // answers 200 so that the approval of people succeeds.
        server = ErpStandIn.start(
                "SalaryApp.asmx/GetSalaryAllData", answer("\"salary_sum\":\"\""),
                "LoginApp.asmx/CheckFunsSalaryCheck", ok("{\"fun_status\":\"1\"}"),
                "SalaryApp.asmx/GetSalaryCheckData", ok("{\"resultlist\":[" + dept("行政部", "u1") + "," + dept("网络部", "u2") + "]}"),
                "SalaryApp.asmx/CheckDepartmentSalary", reply("201", "本月已审核"),
                "SalaryApp.asmx/GetSalaryCheckDetialData", ok("[" + person("e7", "王五", "0") + "," + person("e8", "赵六", "1") + "]"),
                "SalaryApp.asmx/CheckEmployeeSalary", reply("200", ""));
        // The logged-in id 1001 is expected as user_id in the approval requests.
        login("1001");
        GongzishouyeActivity home = open(GongzishouyeActivity.class, null);
        // fun_status 1 makes the pending-approval marker visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_daishenhe).getVisibility());

        home.findViewById(R.id.textView3).performClick();
        GongZiShenHeDepartActivity departs = open(started(home));
        assertEquals(month, server.last("/SalaryApp.asmx/GetSalaryCheckData").params.get("yyyy_mm"));
        assertShows(departs, "行政部", "网络部");
        RecyclerView list = departs.findViewById(R.id.recyclerView);
        // Approving with no department checked must give only the 部门不能为空 toast.
        departs.findViewById(R.id.btn_right).performClick();
        assertEquals("部门不能为空", tap(departs, R.id.Tongyibtn));
        // Only the second row, created by u2, is checked, so the refusal carries create_user u2
        // and salary_flow 1.
        row(list, 1).findViewById(R.id.edit_check).performClick();
        departs.findViewById(R.id.Jujuebtn).performClick();
        tapInDialog("确定");
        assertSent(server.last("/SalaryApp.asmx/CheckDepartmentSalary"), "create_user=u2", "salary_flow=1", "yyyy_mm=" + month, "user_id=1001");
        // The 201 answer ends in the failure toast.
        assertEquals("部门工资审核失败", ShadowToast.getTextOfLatestToast());

        // Opening the first department lists its people by its CreateUser u1, sent as user_id.
        tapRow(list, 0);
        GongziPersonCheckActivity persons = open(started(departs));
        assertEquals("u1", server.last("/SalaryApp.asmx/GetSalaryCheckDetialData").params.get("user_id"));
        assertEquals("行政部", text(persons, R.id.bar_title));
        assertShows(persons, "王五", "赵六");
        persons.findViewById(R.id.Tongyibtn).performClick();
        tapInDialog("确定");
        // Approving everyone sends each user_id with its salary_defer, comma-joined as e7-0,e8-1,
        // with salary_flow 0; the 200 answer finishes the screen.
        assertSent(server.last("/SalaryApp.asmx/CheckEmployeeSalary"), "ad_id=e7-0,e8-1", "salary_flow=0", "create_user=u1", "user_id=1001");
        assertTrue(persons.isFinishing());
    }

    @Test
    public void aMonthOrSearchWithoutDepartmentsLeavesNothingToApprove() throws Exception {
        // Only a search for 部 gets rows; the opening request, which carries just the month, and
        // any other search get 201 无数据.
        server = ErpStandIn.start(
                "SalaryApp.asmx/GetSalaryCheckData", "[{\"params\":{\"depart_name\":\"部\"},\"answer\":{\"code\":\"200\",\"result\":{\"resultlist\":["
                        + dept("行政部", "u1") + "," + dept("网络部", "u2") + "]}}},{\"answer\":{\"code\":\"201\",\"msg\":\"无数据\"}}]");
        login("1001");
        GongZiShenHeDepartActivity departs = open(GongZiShenHeDepartActivity.class, new Intent().putExtra("yyyy_mm", month));
        // Opened straight with the month extra, the list is empty and shows the placeholder.
        assertShows(departs, "暂无动态信息!");
        departs.findViewById(R.id.btn_right).performClick();
        departs.findViewById(R.id.btn_right).performClick();

        type(departs, R.id.searchContent, "部");
        tap(departs, R.id.btn_search);
        assertShows(departs, "行政部", "网络部");
        // The 财务 search gets 201, and approval is attempted while that request is still
        // outstanding.
        type(departs, R.id.searchContent, "财务");
        departs.findViewById(R.id.btn_search).performClick();
        departs.findViewById(R.id.Tongyibtn).performClick(); // before the search answers
        tapInDialog("取消");
        // settle lets the pending search answer arrive, which empties the list.
        ErpStandIn.settle();
        assertShows(departs, "暂无动态信息!");

        // With the list emptied, confirming must send no CheckDepartmentSalary request, even
        // though two departments were listed before.
        departs.findViewById(R.id.Tongyibtn).performClick();
        tapInDialog("确定");
        assertNull(server.last("/SalaryApp.asmx/CheckDepartmentSalary"));
    }

    @Test
    public void withoutTheRightTheReviewStaysShutAndOnlyPastMonthsCanBeChosen() throws Exception {
        // fun_status 0 withholds approval, and GetSalaryData answers 201 for any month.
        server = ErpStandIn.start(
                "SalaryApp.asmx/GetSalaryAllData", answer("\"salary_sum\":\"100\""),
                "LoginApp.asmx/CheckFunsSalaryCheck", ok("{\"fun_status\":\"0\"}"),
                "SalaryApp.asmx/GetSalaryData", reply("201", "无数据"));
        login("1001");
        GongzishouyeActivity home = open(GongzishouyeActivity.class, null);
        assertEquals(View.GONE, home.findViewById(R.id.tv_daishenhe).getVisibility());
        // Without the right, the approval marker is hidden and textView3 is not clickable.
        assertFalse(home.findViewById(R.id.textView3).isClickable());

        // Calendar months count from 0, hence the + 1 passed to pick, which gets next month's year
        // and month number.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        home.findViewById(R.id.xuanzedate).performClick();
        pick(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
        // A month after the current one is refused with a toast and sent nowhere, so the last
        // yyyy_mm is still last month.
        assertEquals("不能选择晚于当月的时间，请重新选择！", ShadowToast.getTextOfLatestToast());
        assertEquals(month, server.last("/SalaryApp.asmx/GetSalaryAllData").params.get("yyyy_mm"));
        home.findViewById(R.id.xuanzedate).performClick();
        // A past month is sent zero-padded, so month 3 becomes 03, and it is carried on into the
        // total screen.
        pick(2025, 3);
        assertEquals("2025-03", server.last("/SalaryApp.asmx/GetSalaryAllData").params.get("yyyy_mm"));

        home.findViewById(R.id.chakan).performClick();
        GongzizongeActivity total = open(started(home));
        assertEquals("2025-03", server.last("/SalaryApp.asmx/GetSalaryData").params.get("yyyy_mm"));
        // The 201 answer leaves the total list showing the placeholder.
        assertShows(total, "暂无动态信息!");
    }
}
