/*
 * Tests the address book tab (page 2 of MainActivity5) and the screens it opens. It covers
 * department ordering, the side-bar letter jump, person details with call, chat and record
 * buttons, department and keyword lists, and the department check that decides whether the record
 * button shows. addressList assembles the default answers plus any extra ones and logs in. It then
 * opens the tab and waits for a person from the department that sorts first.
 */
package com.privaria.erp.fragment;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.DepartUserListActivity;
import com.privaria.erp.activity.adresslist.NewUserDetailInfoActivity;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.activity.work.MrZhou.Renliziyuan_personActivity;
import com.privaria.erp.view.addressList2.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class NewFr_addressListTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Values are concatenated into the JSON unescaped, so ids, names and roles must not contain
     * quotes or backslashes.
     */
    private static String person(String id, String name, String role) {
        return "{\"staff_id\":\"" + id + "\",\"staff_name\":\"" + name + "\",\"staff_icon\":\"\",\"role_name\":\"" + role + "\"}";
    }

    private static String depart(String id, String name, String people) {
        return "{\"Departid\":\"" + id + "\",\"DepartName\":\"" + name + "\",\"ContactList\":[" + people + "]}";
    }

    private MainActivity5 addressList(String... more) throws Exception {
        // Departments arrive in the order 13, 16, 4. The department check grants fun_status 1 for
        // dept 13 and gives 0 for any other request, through the params-free second entry.
        List<String> answers = new ArrayList<>(java.util.Arrays.asList(
                "EmpApp.asmx/AddressList", ok("[" + depart("13", "行政部", person("2001", "王五", "文员")) + ","
                        + depart("16", "网络部", person("2002", "赵六", "工程师")) + "," + depart("4", "财务部", person("2003", "钱七", "会计")) + "]"),
                "EmpApp.asmx/AddressBookStaffDetail", ok("{\"staff_name\":\"王五\",\"staff_icon\":\"\",\"depart_id\":\"13\",\"staff_hi\":\"\","
                        + "\"staff_company\":\"山东公司\",\"user_tel\":\"13800000003\",\"user_office_tel\":\"0531-1234567\",\"user_postion\":\"文员\"}"),
                "LoginApp.asmx/CheckDepartByUser", "[{\"params\":{\"dept_id\":\"13\"},\"answer\":{\"code\":\"200\",\"result\":{\"fun_status\":\"1\"}}},"
                        + "{\"answer\":{\"code\":\"200\",\"result\":{\"fun_status\":\"0\"}}}]"));
        // Extra answers are appended after the defaults, so a test can add services the defaults
        // lack.
        answers.addAll(java.util.Arrays.asList(more));
        server = ErpStandIn.start(answers.toArray(new String[0]));
        login("1001");
        final MainActivity5 main = main(2);
        await(() -> texts(main).contains("钱七"));
        return main;
    }

    @Test
    public void addressListSortsDepartmentsAndOpensAPersonToCallOrChat() throws Exception {
        MainActivity5 main = addressList();
        // The listed order differs from the answer's order: 财务部, 网络部, 行政部. Each department row is
        // followed by its people.
        assertTrue(texts(main).contains("|财务部|钱七|会计|网络部|赵六|工程师|行政部|王五|文员|"));

        RecyclerView list = main.findViewById(R.id.ultimate_recycler_view);
        SideBar letters = main.findViewById(R.id.contact_sidebar);
        // Touching the middle of slot 23 of SideBar.letters: y = (23 + 0.5) * height /
        // letters.length, which must show X in the letter dialog.
        float x = letters.getWidth() / 2f, y = (23 + 0.5f) * letters.getHeight() / SideBar.letters.length;
        letters.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals("X", text(main, R.id.contact_dialog));
        // The list is laid out at 1080x10 so the layout manager has positions. After the jump, the
        // first visible row is 4: rows run 财务部 0, 钱七 1, 网络部 2, 赵六 3, 行政部 4, 王五 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Row 5 is 王五, so the detail must be opened for staff 2001.
        tapRow(list, 5);
        Intent intent = started(main);
        assertEquals("2001", intent.getStringExtra("staff_id"));
        final NewUserDetailInfoActivity detail = open(intent);
        await(() -> "王五".equals(text(detail, R.id.userName)));
        assertEquals("2001", server.last("/EmpApp.asmx/AddressBookStaffDetail").params.get("staff_id"));
        assertShows(detail, "王五", "文员", "13800000003", "0531-1234567", "山东公司", "无");

        // The call button dials the answer's user_tel.
        detail.findViewById(R.id.iv_mobile_phone_top).performClick();
        Intent call = started(detail);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
        // The chat intent carries the person's id and name as URI query parameters.
        detail.findViewById(R.id.startChat).performClick();
        Intent chat = started(detail);
        assertEquals("2001", chat.getData().getQueryParameter("targetId"));
        assertEquals("王五", chat.getData().getQueryParameter("title"));
        // The record button shows because 王五's department 13 is granted fun_status 1, and it
        // passes the staff id as ad_id.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_right1).getVisibility());
        detail.findViewById(R.id.btn_right1).performClick();
        Intent record = started(detail, Renliziyuan_personActivity.class);
        assertEquals("2001", record.getStringExtra("ad_id"));
    }

    @Test
    public void aDepartmentOrASearchListsItsPeople() throws Exception {
        // Staff are answered for depart_id 4 and for key_word 王; any other request falls through
        // to code 201 with 没有找到.
        MainActivity5 main = addressList(
                "EmpApp.asmx/AddressBookStaff", "[{\"params\":{\"depart_id\":\"4\"},\"answer\":{\"code\":\"200\",\"result\":[" + person("2003", "钱七", "会计") + "]}},"
                        + "{\"params\":{\"key_word\":\"王\"},\"answer\":{\"code\":\"200\",\"result\":[" + person("2001", "王五", "文员") + "]}},"
                        + "{\"answer\":{\"code\":\"201\",\"msg\":\"没有找到\"}}]");
        tapRow((RecyclerView) main.findViewById(R.id.ultimate_recycler_view), 0);
        DepartUserListActivity depart = open(started(main));
        assertEquals("财务部", text(depart, R.id.bar_title));
        assertShows(depart, "钱七", "会计");

        // An empty search is refused with this message and opens no list.
        assertEquals("查询内容不能为空", search(main, R.id.searchContent, ""));
        search(main, R.id.searchContent, "王");
        DepartUserListActivity found = open(started(main));
        // A keyword search sends an empty depart_id together with the key word.
        assertSent(server.last("/EmpApp.asmx/AddressBookStaff"), "depart_id=", "key_word=王");
        ListView people = found.findViewById(R.id.recyclerView);
        assertShows(found, "王五");
        people.performItemClick(null, 0, 0);
        assertEquals("2001", started(found).getStringExtra("staff_id"));

        // 孙 matches no answer, so the list screen toasts the 201 msg.
        search(main, R.id.searchContent, "孙");
        open(started(main));
        assertEquals("没有找到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPersonOutsideTheUsersReachShowsNoRecordButton() throws Exception {
        // Department 16 with fun_status 0 and an empty user_tel.
        server = ErpStandIn.start(
                "EmpApp.asmx/AddressBookStaffDetail", ok("{\"staff_name\":\"赵六\",\"staff_icon\":\"\",\"depart_id\":\"16\",\"staff_hi\":\"\","
                        + "\"staff_company\":\"\",\"user_tel\":\"\",\"user_office_tel\":\"\",\"user_postion\":\"工程师\"}"),
                "LoginApp.asmx/CheckDepartByUser", ok("{\"fun_status\":\"0\"}"));
        login("1001");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewUserDetailInfoActivity.class)
                .putExtra("staff_id", "2002").putExtra("staff_icon", "");
        final NewUserDetailInfoActivity detail = open(intent);
        // The wait covers both the check request and the hidden button, since the button changes
        // only after the answer is handled.
        await(() -> server.last("/LoginApp.asmx/CheckDepartByUser") != null && detail.findViewById(R.id.btn_right1).getVisibility() == View.GONE);
        assertEquals("16", server.last("/LoginApp.asmx/CheckDepartByUser").params.get("dept_id"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_right1).getVisibility());
        detail.findViewById(R.id.iv_mobile_phone_top).performClick();
        // An empty mobile number shows a dialog instead of dialling.
        assertTrue(dialogText().contains("|没有手机号码|"));
    }

    @Test
    public void aRefusedRecordCheckIsAskedOnce() throws Exception {
        server = ErpStandIn.start(
                "EmpApp.asmx/AddressBookStaffDetail", ok("{\"staff_name\":\"赵六\",\"staff_icon\":\"\",\"depart_id\":\"16\",\"staff_hi\":\"\","
                        + "\"staff_company\":\"\",\"user_tel\":\"\",\"user_office_tel\":\"\",\"user_postion\":\"工程师\"}"),
                "LoginApp.asmx/CheckDepartByUser", reply("201", "无数据"));
        login("1001");
        open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewUserDetailInfoActivity.class)
                .putExtra("staff_id", "2002").putExtra("staff_icon", ""));
        // After the first check, settle gives any repeat a chance to run; exactly one request must
        // be logged for a 201 answer.
        await(() -> server.last("/LoginApp.asmx/CheckDepartByUser") != null);
        ErpStandIn.settle();
        assertEquals(1, server.log.stream().filter(r -> r.path.endsWith("CheckDepartByUser")).count());
    }
}
