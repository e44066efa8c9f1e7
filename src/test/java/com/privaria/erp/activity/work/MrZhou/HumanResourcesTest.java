/*
 * Tests the human resources screens under Robolectric: the newer home opened from the work tab
 * with its company and management structures, people lists and person view, the analysis screen
 * with its pager of chart fragments, the older report screen, and the people search. hrHome starts
 * ErpStandIn with the answers every home needs plus the endpoints a test adds, then opens the
 * home. when builds parameter-keyed scripts with a fallback, and fragment and slices read the
 * analysis pages. Each test checks what the screens render and the parameters the server last
 * received.
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

@RunWith(RobolectricTestRunner.class)
public class HumanResourcesTest {

    /**
     * Formatted as yyyy-MM-dd, the form in which the screens send sys_date and end_date, so the
     * expected value follows the local clock.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Answers with the result when the request carries key=value, otherwise with the other result. */
    private static String when(String key, String value, String result, String otherwise) {
        // For dep_type, "2", result R and fallback F this yields a first entry answering R when
        // dep_type is 2, followed by the entry of ok(F); substring(1) drops the opening bracket of
        // ok's array so its entry continues the array opened here.
        return "[{\"params\":{\"" + key + "\":\"" + value + "\"},\"answer\":{\"code\":\"200\",\"result\":" + result + "}},"
                + ok(otherwise).substring(1);
    }

    /**
     * Company c1 is used by the structure home, the department analysis and the older report's
     * group list; its DepartID is what the screens send as company_type, companyType and
     * depart_type.
     */
    private static final String COMPANY = "{\"DepartID\":\"c1\",\"DepartName\":\"山东公司\",\"EmpNum\":\"120\",\"LeadNum\":\"10\",\"CommonNum\":\"100\",\"stayleave\":\"2\",\"ChanJia\":\"1\",\"IsUse\":\"1\"}";

    /** The HR home as the work tab opens it, on the company structure. */
    private Renliziyuan_newActivity hrHome(String... more) throws Exception {
        // With funs("7") the work tab entry opens Renliziyuan_newActivity; the structure list
        // answers the management department only for dep_type 2 and COMPANY for any other request.
        List<String> answers = new ArrayList<>(java.util.Arrays.asList(
                FUNS, funs("7"),
                "EmpApp.asmx/GetEmpNumFive", ok("{\"emp_allnum\":\"120\",\"dep_num\":\"8\",\"lead_num\":\"10\",\"common_num\":\"100\"}"),
                "EmpApp.asmx/GetAllEmpNumFive", when("dep_type", "2", "[{\"DepartID\":\"m1\",\"DepartName\":\"管理中心\",\"EmpNum\":\"9\"}]", "[" + COMPANY + "]")));
        // A test's extra endpoint pairs go after the shared ones, and the server starts before the
        // home opens, so the home's first requests are already answered.
        answers.addAll(java.util.Arrays.asList(more));
        server = ErpStandIn.start(answers.toArray(new String[0]));
        return open(fromWorkTab("人力资源"));
    }

    @Test
    public void workTabOpensHumanResourcesAndDrillsDownToAPerson() throws Exception {
        Renliziyuan_newActivity home = hrHome(
                "EmpApp.asmx/GetSubCompanyEmpNumFive", when("depart_id", "d1", "[{\"DepartID\":\"d11\",\"DepartName\":\"销售一部\",\"IsUse\":\"0\",\"LeveNo\":\"3\",\"EmpNum\":\"12\"}]",
                        "[{\"DepartID\":\"d1\",\"DepartName\":\"济南分公司\",\"IsUse\":\"1\",\"LeveNo\":\"2\",\"EmpNum\":\"50\"}]"),
                "EmpApp.asmx/GetEmpListFive", ok("[{\"ad_id\":\" 7001 \",\"Name\":\"李四\",\"Gender\":\"男\",\"Months\":\"26\",\"DepartName\":\"销售一部\"}]"),
                "EmpApp.asmx/GetEmployeeViewDate", ok("{\"head\":{\"emp_name\":\"李四\",\"emp_rolename\":\"销售\",\"emp_departname\":\"销售一部\",\"emp_photo\":\"\"},"
                        + "\"addbaseinfo\":{\"A_entrydate\":\"2024-01-01\",\"A_entrydate_name\":\"入职日期\"},\"baseinfo\":{\"F_gender\":\"男\",\"F_gender_name\":\"性别\"},"
                        + "\"contact_info\":{\"A_emp_mobile\":\"13800000002\",\"A_emp_mobile_name\":\"手机\"},\"dataView\":[],\"dataEduView\":[],\"dataWorkView\":[]}"));
        // The home sends today's date and user 1001 and opens on the company structure with
        // dep_type 1.
        assertSent(server.last("/EmpApp.asmx/GetEmpNumFive"), "sys_date=" + today, "user_id=1001");
        assertEquals("1", server.last("/EmpApp.asmx/GetAllEmpNumFive").params.get("dep_type"));
        assertEquals("120", text(home, R.id.zongrenshu));
        assertShows(home, "山东公司");

        // Without depart_id the subcompany script falls back to office d1, requested with
        // company_type c1 and leve_no 1; tapping that office asks again with depart_id d1 and
        // lists its child d11 under it.
        row((RecyclerView) home.findViewById(R.id.recyclerView), 0).findViewById(R.id.seechild_depart).performClick();
        Renliziyuanbumen_newComActivity company = open(started(home));
        assertSent(server.last("/EmpApp.asmx/GetSubCompanyEmpNumFive"), "company_type=c1", "leve_no=1");
        RecyclerView departs = company.findViewById(R.id.recycler_view);
        tapRow(departs, 0);
        assertEquals("d1", server.last("/EmpApp.asmx/GetSubCompanyEmpNumFive").params.get("depart_id"));
        assertShows(company, "济南分公司", "销售一部");

        // Tapping the nested d11 row opens the people list for that department within company c1.
        tapRow((RecyclerView) row(departs, 0).findViewById(R.id.recycler_item_view), 0);
        Renliziyuanbumen_peopleActivity people = open(started(company));
        assertSent(server.last("/EmpApp.asmx/GetEmpListFive"), "depart_id=d11", "company_type=c1");
        // Months 26 shows as "26月".
        assertShows(people, "李四", "26月");

        tapRow((RecyclerView) people.findViewById(R.id.recycler_view), 0);
        Renliziyuan_personActivity person = open(started(people));
        // The ad_id " 7001 " must arrive trimmed as user_id.
        assertEquals("7001", server.last("/EmpApp.asmx/GetEmployeeViewDate").params.get("user_id"));
        assertEquals("李四", text(person, R.id.staff_name));
        // Each label comes from the *_name key beside its value in the addbaseinfo, baseinfo and
        // contact_info groups.
        assertShows(person, "入职日期", "2024-01-01", "性别", "男", "13800000002");
    }

    @Test
    public void managementStructureOpensItsDepartmentsPeople() throws Exception {
        Renliziyuan_newActivity home = hrHome(
                "EmpApp.asmx/GetBranchEmpNumFive", ok("[{\"DepartID\":\"m7\",\"DepartName\":\"财务部\",\"IsUse\":\"0\",\"EmpNum\":\"6\"}]"),
                "EmpApp.asmx/GetEmpListFive", ok("[]"));
        // guanli switches the home to dep_type 2; its department m1 opens
        // Renliziyuanbumen_newActivity rather than the company screen, asks for its branches by
        // depart_id and is titled with the department name.
        tap(home, R.id.guanli);
        assertEquals("2", server.last("/EmpApp.asmx/GetAllEmpNumFive").params.get("dep_type"));
        row((RecyclerView) home.findViewById(R.id.recyclerView), 0).findViewById(R.id.seechild_depart).performClick();
        Renliziyuanbumen_newActivity departs = open(started(home));
        assertEquals("m1", server.last("/EmpApp.asmx/GetBranchEmpNumFive").params.get("depart_id"));
        assertEquals("管理中心", text(departs, R.id.bar_title));

        // The branch row opens the people list with departid m7 and dep_type 2, the structure it
        // came from.
        tapRow((RecyclerView) departs.findViewById(R.id.recycler_view), 0);
        Intent people = started(departs, Renliziyuanbumen_peopleActivity.class);
        assertEquals("m7", people.getStringExtra("departid"));
        assertEquals("2", people.getStringExtra("dep_type"));
    }

    /**
     * Returns the first fragment of the class among those the activity's manager holds, and fails
     * with AssertionError when that page has not been created.
     */
    private static <T extends Fragment> T fragment(RenliAnalysisActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    /**
     * Collects the pie slice labels in the chart's own order.
     */
    private static List<String> slices(View page) {
        List<String> labels = new ArrayList<>();
        for (SliceValue value : ((PieChartView) page.findViewById(R.id.chart)).getPieChartData().getValues()) {
            labels.add(new String(value.getLabelAsChars()));
        }
        return labels;
    }

    @Test
    public void analysisDrawsTheCompanysFiguresAndCharts() throws Exception {
        Renliziyuan_newActivity home = hrHome(
                "EmpApp.asmx/GetAgeNumFive", ok("[{\"Name\":\"1年以下\",\"EmpCount\":\"30\",\"EmpCountAll\":\"120\"}]"),
                "EmpApp.asmx/GetAgeNumFiveByType", ok("[]"),
                "EmpApp.asmx/GetLeaveNumFive", ok("[{\"newnum\":\"5\",\"leavenum\":\"3\",\"EmpNum\":\"115\"}]"),
                "EmpApp.asmx/GetEduNumFive", ok("[{\"edu_type\":\"本科\",\"emp_num\":\"3\"},{\"edu_type\":\"硕士\",\"emp_num\":\"1\"}]"),
                "EmpApp.asmx/GetGenderNumFive", ok("{\"all_num\":\"7\",\"boy_num\":\"4\",\"girl_num\":\"3\"}"));
        home.findViewById(R.id.analyze).performClick();
        RenliAnalysisActivity analysis = open(started(home));
        assertEquals(today, server.last("/EmpApp.asmx/GetAgeNumFive").params.get("end_date"));
        // 30 of 120 employees in the age band show as 25%; the expected leave rate 2.5% equals 3
        // leavers over 115 + 5 = 120.
        assertShows(analysis, "1年以下", "30人", "25%");
        View leave = fragment(analysis, com.privaria.erp.fragment.work.MrZhou.Fr_Rulizhifenxi.class).getView();
        assertEquals("5人", text(leave, R.id.xinrenshu_numb));
        assertEquals("2.5%", text(leave, R.id.lizhilv_numb));

        // Pages 2 and 3 are selected and settled before their fragments are looked up; education
        // counts 3 and 1 give 75% and 25%, and the gender labels match girl_num first, 3 of 7 =
        // 42.86%, then boy_num, 4 of 7 = 57.14%.
        ViewPager pages = analysis.findViewById(R.id.workviewpager);
        pages.setCurrentItem(2);
        ErpStandIn.settle();
        View edu = fragment(analysis, com.privaria.erp.fragment.work.EduNumFragment.class).getView();
        assertEquals(java.util.Arrays.asList("75%", "25%"), slices(edu));
        assertShows(analysis, "本科", "硕士");
        pages.setCurrentItem(3);
        ErpStandIn.settle();
        View gender = fragment(analysis, com.privaria.erp.fragment.work.GenderNumFragment.class).getView();
        assertEquals(java.util.Arrays.asList("42.86%", "57.14%"), slices(gender));

        // a department's analysis asks for that department only
        row((RecyclerView) home.findViewById(R.id.recyclerView), 0).findViewById(R.id.analyze).performClick();
        open(started(home));
        // The row's name and DepartID go out as departName and companyType, with etype 1.
        assertSent(server.last("/EmpApp.asmx/GetAgeNumFiveByType"), "etype=1", "departName=山东公司", "companyType=c1");
    }

    @Test
    public void analysisShowsAPeriodWithoutHiresOrLeaversAsZero() throws Exception {
        // Opened directly with type "1", so no home script is needed; with zero hires, leavers and
        // employees the rate shows 0% and both bars get weight 0.
        server = ErpStandIn.start("EmpApp.asmx/GetAgeNumFive", ok("[]"),
                "EmpApp.asmx/GetLeaveNumFive", ok("[{\"newnum\":\"0\",\"leavenum\":\"0\",\"EmpNum\":\"0\"}]"));
        RenliAnalysisActivity analysis = open(new Intent(RuntimeEnvironment.getApplication(), RenliAnalysisActivity.class).putExtra("type", "1"));
        View leave = fragment(analysis, com.privaria.erp.fragment.work.MrZhou.Fr_Rulizhifenxi.class).getView();
        assertEquals("0%", text(leave, R.id.lizhilv_numb));
        assertEquals(0f, ((LinearLayout.LayoutParams) leave.findViewById(R.id.xinrenshu).getLayoutParams()).weight, 0);
        assertEquals(0f, ((LinearLayout.LayoutParams) leave.findViewById(R.id.lizhirenshu).getLayoutParams()).weight, 0);
    }

    @Test
    public void analysisComesBackWhenTheSystemRecreatesIt() throws Exception {
        server = ErpStandIn.start("EmpApp.asmx/GetAgeNumFive", ok("[{\"Name\":\"1年以下\",\"EmpCount\":\"30\",\"EmpCountAll\":\"120\"}]"),
                "EmpApp.asmx/GetLeaveNumFive", ok("[{\"newnum\":\"5\",\"leavenum\":\"3\",\"EmpNum\":\"115\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenliAnalysisActivity.class).putExtra("type", "1");
        // Built through a controller so it can be recreated the way the system recreates it; the
        // age figures must show again afterwards, and after month_tv and a move to page 1 the
        // leave page must still show 2.5%.
        ActivityController<RenliAnalysisActivity> analysis = Robolectric.buildActivity(RenliAnalysisActivity.class, intent).setup();
        ErpStandIn.settle();
        analysis.recreate();
        ErpStandIn.settle();
        assertShows(analysis.get(), "1年以下", "30人");
        tap(analysis.get(), R.id.month_tv);
        ((ViewPager) analysis.get().findViewById(R.id.workviewpager)).setCurrentItem(1);
        ErpStandIn.settle();
        assertEquals("2.5%", text(fragment(analysis.get(), com.privaria.erp.fragment.work.MrZhou.Fr_Rulizhifenxi.class).getView(), R.id.lizhilv_numb));
    }

    @Test
    public void analysisTakesOnlyARangeThatEndsAfterItStarts() throws Exception {
        server = ErpStandIn.start("EmpApp.asmx/GetAgeNumFive", ok("[]"));
        // person_tv opens the custom range row line1; sure_tv rejects the range while a date is
        // missing and again when the end comes before the start.
        login("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenliAnalysisActivity.class).putExtra("type", "1");
        RenliAnalysisActivity analysis = open(intent);
        analysis.findViewById(R.id.xiala_time).performClick();
        analysis.findViewById(R.id.person_tv).performClick();
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.line1).getVisibility());
        assertEquals("请选择正确的时间范围", tap(analysis, R.id.sure_tv));

        analysis.findViewById(R.id.PersonstartDay).performClick();
        // pick's month 5 comes out as -05-, so its months count from 1.
        pick(2026, 5, 10);
        analysis.findViewById(R.id.PersonendDay).performClick();
        pick(2026, 5, 1);
        // Clearing the recorded toasts keeps the first rejection from satisfying the second check.
        ShadowToast.reset();
        assertEquals("请选择正确的时间范围", tap(analysis, R.id.sure_tv));

        analysis.findViewById(R.id.PersonendDay).performClick();
        pick(2026, 5, 31);
        // Once the range is valid, its end is sent as end_date and its start shows in startDay.
        tap(analysis, R.id.sure_tv);
        assertEquals("2026-05-31", server.last("/EmpApp.asmx/GetAgeNumFive").params.get("end_date"));
        assertEquals("2026-05-10", text(analysis, R.id.startDay));
    }

    @Test
    public void reportsHrScreenChartsEachMeasureAndOpensABranch() throws Exception {
        // The older report screen is opened directly after login, not from the work tab.
        server = ErpStandIn.start(
                "EmpApp.asmx/GetEmpNumFour", ok("{\"emp_allnum\":\"120\",\"dep_num\":\"8\",\"emp_newnum\":\"6\",\"emp_leavenum\":\"2\"}"),
                "EmpApp.asmx/GetAgeNumFour", ok("{\"one_age\":\"1\",\"four_age\":\"1\",\"seven_age\":\"1\",\"ten_age\":\"1\",\"onten_age\":\"0\"}"),
                "EmpApp.asmx/GetGroupNumFour", ok("[" + COMPANY + "]"),
                "EmpApp.asmx/GetLeaveNumFour", ok("[{\"depart_name\":\"行政部\",\"leave_num\":\"1\",\"all_leaveNum\":\"8\"}]"),
                "EmpApp.asmx/GetEmpNumByDepartTypeFour", ok("[{\"branch\":\"b1\",\"branch_name\":\"济南分公司\",\"emp_num\":\"12\",\"entry_num\":\"3\",\"leave_num\":\"1\"}]"),
                "EmpApp.asmx/GetEmpNumByBranchFour", ok("[{\"depart_name\":\"销售一部\",\"emp_num\":\"12\"}]"));
        login("1001");
        RenliziyuanActivity hr = open(RenliziyuanActivity.class, null);
        assertEquals("6", text(hr, R.id.xinrenshu));
        ColumnChartView chart = hr.findViewById(R.id.chart);
        List<String> bars = new ArrayList<>();
        for (Column column : chart.getColumnChartData().getColumns()) {
            bars.add(new String(column.getValues().get(0).getLabelAsChars()));
        }
        // Age counts 1, 1, 1, 1 and 0 out of 4 give bar labels of 25% four times and 0%.
        assertEquals(java.util.Arrays.asList("25%", "25%", "25%", "25%", "0%"), bars);

        tap(hr, R.id.lizhilv);
        chart = hr.findViewById(R.id.chart);
        // lizhilv switches the chart to leave rates: 1 leaver of 8 gives 12.5%.
        assertEquals("12.5%", new String(chart.getColumnChartData().getColumns().get(0).getValues().get(0).getLabelAsChars()));

        // Opening the company row sends its DepartID c1 as depart_type; tapping the b1 branch row
        // then lists that branch's departments.
        tapRow((RecyclerView) hr.findViewById(R.id.recyclerView), 0);
        RenliziyuanbumenActivity depart = open(started(hr));
        assertEquals("c1", server.last("/EmpApp.asmx/GetEmpNumByDepartTypeFour").params.get("depart_type"));
        tap(row((RecyclerView) depart.findViewById(R.id.recycler_view), 0).findViewById(R.id.item_renzilin));
        assertShows(depart, "济南分公司", "销售一部");

        // The gender and education endpoints have no script in this test, so only the end_date
        // they were sent is checked.
        hr.findViewById(R.id.nannvbili).performClick();
        tap(hr, R.id.xueli);
        assertEquals(today, server.last("/EmpApp.asmx/GetGenderNumFour").params.get("end_date"));
        assertEquals(today, server.last("/EmpApp.asmx/GetEduNumFour").params.get("end_date"));
    }

    @Test
    public void aPeopleSearchSendsTheNameAndSaysWhenNoneIsFound() throws Exception {
        Renliziyuan_newActivity home = hrHome(
                "EmpApp.asmx/GetEmpListFive", reply("201", "没有找到该员工"));
        // An empty query is refused with a message; a one-character name opens the people list
        // titled with it and sent as user_name, and the 201 answer gives both the empty-list text
        // and its msg as a toast.
        assertEquals("请输入搜索内容!", search(home, R.id.searchPerson, ""));
        search(home, R.id.searchPerson, "王");
        Renliziyuanbumen_peopleActivity people = open(started(home));
        assertEquals("王", server.last("/EmpApp.asmx/GetEmpListFive").params.get("user_name"));
        assertEquals("王", text(people, R.id.bar_title));
        assertShows(people, "暂无动态信息!");
        assertEquals("没有找到该员工", ShadowToast.getTextOfLatestToast());
    }
}
