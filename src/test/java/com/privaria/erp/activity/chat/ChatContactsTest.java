/*
 * Drives the chat contact chooser, the department people list, group creation, the group list and
 * the chat's user and group lookups against ErpStandIn. Screens are chained by passing the Intent
 * one screen started into the next. A picked result is fed back with receiveResult. The chooser's
 * controller is kept so @After can destroy it before the server is stopped.
 */
package com.privaria.erp.activity.chat;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.server.SealUserInfoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import erpserver.ErpServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

@RunWith(RobolectricTestRunner.class)
public class ChatContactsTest {

    /**
     * The answer lists department 13 (users 2001 and 2004) before department 4 (user 2003). The
     * chooser shows them ordered as C then X, so list row 0 is department 4 and row 1 is
     * department 13.
     */
    private static final String DEPARTS = "RongApp.asmx/GetAllTokenDepartment";
    private static final String DEPARTS_ANSWER = ok("[{\"depart_id\":\"13\",\"depart_name\":\"行政部\",\"user_count\":\"2\",\"user_id\":\"2001,2004\"},"
            + "{\"depart_id\":\"4\",\"depart_name\":\"财务部\",\"user_count\":\"1\",\"user_id\":\"2003\"}]");
    private static final String PEOPLE = "RongApp.asmx/AddressBookStaffRong";
    /**
     * Holds a single entry whose params name depart_id 13, giving that department two people.
     * Every test that opens a department opens row 1, which is 13.
     */
    private static final String PEOPLE_ANSWER = "[{\"params\":{\"depart_id\":\"13\"},\"answer\":{\"code\":\"200\",\"result\":[{\"staff_id\":\"2001\",\"staff_name\":\"王五\"},{\"staff_id\":\"2004\",\"staff_name\":\"孙八\"}]}}]";

    private ErpServer server;
    private ActivityController<Chat_addressListActivity> chooser;

    @After
    public void stop() {
        if (chooser != null) {
            chooser.pause().stop().destroy(); // the screen keeps its picks in a static list until it is destroyed
        }
        server.stop();
    }

    /**
     * Sets the chooser up and waits until its texts include the department name from
     * DEPARTS_ANSWER, meaning the department list has loaded.
     */
    private Chat_addressListActivity choose(Intent intent) throws Exception {
        chooser = Robolectric.buildActivity(Chat_addressListActivity.class, intent).setup();
        await(() -> texts(chooser.get()).contains("行政部"));
        return chooser.get();
    }

    @Test
    public void theAddressListMakesAGroupOfAChosenDepartment() throws Exception {
        // The group_id g9 in the CreateRongGroup answer is what the chat Intent opened after
        // creation must carry.
        server = ErpStandIn.start(DEPARTS, DEPARTS_ANSWER,
                "RongApp.asmx/CreateRongGroup", "[{\"answer\":{\"code\":\"200\",\"msg\":\"创建成功\",\"result\":{\"group_id\":\"g9\"}}}]");
        login("1001");
        MainActivity5 main = main(2);
        main.findViewById(R.id.btn_right).performClick();
        Chat_addressListActivity choose = choose(started(main));
        ListView departs = choose.findViewById(R.id.contact_member);
        // Each row's texts include its section letter, which is why the joined string reads
        // C|财务部|X|行政部|.
        assertEquals("C|财务部|X|行政部|", texts(departs));

        // Confirming with nothing picked is refused with a message and opens nothing.
        assertEquals("请至少选择一位好友", tap(choose, R.id.btn_right));
        // Ticking row 1 picks both of department 13's users, so the button counts 2.
        departs.getChildAt(1).findViewById(R.id.edit_check).performClick();
        assertEquals("确定(2)", text(choose, R.id.btn_right));
        choose.findViewById(R.id.btn_right).performClick();
        assertTrue(choose.isFinishing());
        // Confirming finishes the chooser and opens CreateGroupActivity with the picks.
        CreateGroupActivity create = open(started(choose));

        // An empty group name is refused before any request is made.
        assertEquals("群组名称不能为空", tap(create, R.id.btn_create_group));
        type(create, R.id.group_name, "项目组");
        tap(create, R.id.btn_create_group);
        // user_id is the picked ids joined by commas, and create_user_id is the logged-in user.
        assertSent(server.last("/RongApp.asmx/CreateRongGroup"), "user_id=2001,2004", "group_name=项目组", "create_user_id=1001");
        Intent chat = started(create);
        // The group chat is opened through a conversation URI. targetId comes from the server's
        // answer and title from the typed name.
        assertEquals("/conversation/group", chat.getData().getPath());
        assertEquals("g9", chat.getData().getQueryParameter("targetId"));
        assertEquals("项目组", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void aPersonPickedInADepartmentJoinsTheChoice() throws Exception {
        server = ErpStandIn.start(DEPARTS, DEPARTS_ANSWER, PEOPLE, PEOPLE_ANSWER);
        login("1001");
        Chat_addressListActivity choose = choose(new Intent(RuntimeEnvironment.getApplication(), Chat_addressListActivity.class)
                .putExtra("createGroup", true).putExtra("GroupId", "").putExtra("type", 1));
        ListView departs = choose.findViewById(R.id.contact_member);
        // Clicking a row, rather than its tick box, opens that department's people list.
        departs.performItemClick(departs.getChildAt(1), 1, 1);
        Intent pick = started(choose);
        ChatDepartUserListActivity people = open(pick);
        assertEquals("13", server.last("/RongApp.asmx/AddressBookStaffRong").params.get("depart_id"));
        assertEquals("行政部", text(people, R.id.bar_title));
        ListView list = people.findViewById(R.id.recyclerView);
        texts(people);
        // Picking the first person, user 2001, makes the count 1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("确定(1)", text(people, R.id.btn_right));
        people.findViewById(R.id.btn_right).performClick();
        // The picked ids come back as a comma-terminated list, so one pick gives "2001,".
        assertEquals("2001,", shadowOf(people).getResultIntent().getStringExtra("targetId"));

        // Hands the people list's result back to the chooser as the answer to the Intent it
        // started.
        shadowOf(choose).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        texts(choose);
        assertEquals("确定(1)", text(choose, R.id.btn_right));
        choose.findViewById(R.id.btn_right).performClick();
        // The chooser drops the trailing comma, turning "2001," into "2001".
        assertEquals("2001", started(choose).getStringExtra("userid"));
    }

    @Test
    public void aPersonPickedInADepartmentStaysPickedWhenAnotherDepartmentIsTicked() throws Exception {
        server = ErpStandIn.start(DEPARTS, DEPARTS_ANSWER, PEOPLE, PEOPLE_ANSWER);
        login("1001");
        Chat_addressListActivity choose = choose(new Intent(RuntimeEnvironment.getApplication(), Chat_addressListActivity.class)
                .putExtra("createGroup", true).putExtra("GroupId", "").putExtra("type", 1));
        ListView departs = choose.findViewById(R.id.contact_member);
        departs.performItemClick(departs.getChildAt(1), 1, 1);
        Intent pick = started(choose);
        ChatDepartUserListActivity people = open(pick);
        ListView list = people.findViewById(R.id.recyclerView);
        texts(people);
        list.performItemClick(list.getChildAt(0), 0, 0);
        people.findViewById(R.id.btn_right).performClick();
        shadowOf(choose).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        texts(choose);

        // Ticking row 0 adds department 4's single user to the person already picked from
        // department 13, giving 2 rather than replacing the earlier pick.
        departs.getChildAt(0).findViewById(R.id.edit_check).performClick();
        assertEquals("确定(2)", text(choose, R.id.btn_right));
    }

    @Test
    public void aSinglePersonPickedStartsAPrivateChat() throws Exception {
        server = ErpStandIn.start(DEPARTS, DEPARTS_ANSWER, PEOPLE, PEOPLE_ANSWER);
        login("1001");
        // With type 2 the rows hide their tick boxes, so whole departments cannot be picked.
        Chat_addressListActivity choose = choose(new Intent(RuntimeEnvironment.getApplication(), Chat_addressListActivity.class).putExtra("type", 2));
        ListView departs = choose.findViewById(R.id.contact_member);
        assertEquals(View.GONE, departs.getChildAt(1).findViewById(R.id.edit_check).getVisibility());
        departs.performItemClick(departs.getChildAt(1), 1, 1);
        ChatDepartUserListActivity people = open(started(choose));
        // Confirming with nobody picked is refused.
        assertEquals("请至少选择一位联系人", tap(people, R.id.btn_right));
        ListView list = people.findViewById(R.id.recyclerView);
        texts(people);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Rows 0 then 1 are clicked. The private chat that opens is with 2004, so in this mode the
        // later click replaces the earlier one.
        list.performItemClick(list.getChildAt(1), 1, 1);
        people.findViewById(R.id.btn_right).performClick();
        Intent chat = started(people);
        assertEquals("/conversation/private", chat.getData().getPath());
        assertEquals("2004", chat.getData().getQueryParameter("targetId"));
        assertEquals("孙八", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void myGroupsListsTheUsersGroupsAndOpensTheirChat() throws Exception {
        server = ErpStandIn.start("RongApp.asmx/GetRongGroup", ok("[{\"group_id\":\"g1\",\"group_name\":\"项目组\"},{\"group_id\":\"g2\",\"group_name\":\"财务群\"}]"));
        login("1001");
        MainActivity5 main = main(2);
        main.findViewById(R.id.team).performClick();
        GroupListActivity groups = open(started(main));
        assertEquals("1001", server.last("/RongApp.asmx/GetRongGroup").params.get("user_id"));
        assertShows(groups, "项目组", "财务群");
        ((ListView) groups.findViewById(R.id.group_list)).performItemClick(null, 1, 1);
        assertEquals("g2", started(groups).getData().getQueryParameter("targetId"));
    }

    @Test
    public void theChatLearnsUsersAndGroupsFromTheServer() throws Exception {
        // The group answer carries the group's id, name and portrait in fields named
        // initialBalance_sum, income_sum and payMmoney_sum. The assertions below check that id and
        // name are read from them.
        server = ErpStandIn.start(
                "EmpApp.asmx/UserInfor", "[{\"params\":{\"user_id\":\"3001\"},\"answer\":{\"code\":\"200\",\"result\":{\"user_name\":\"周九\",\"user_icon\":\"http://img.example/9.png\"}}}]",
                "RongApp.asmx/GetRongGroupAll", "[{\"params\":{\"group_id\":\"g7\"},\"answer\":{\"code\":\"200\",\"initialBalance_sum\":\"g7\",\"income_sum\":\"销售群\",\"payMmoney_sum\":\"http://img.example/g7.png\","
                        + "\"result\":[{\"user_id\":\"2001\",\"user_name\":\"王五\",\"user_icon\":\"\"}]}}]");
        // The first lookup returns null while the user is fetched. Once settle lets the fetch
        // finish, the same call returns the user.
        assertNull(RongIM.getInstance().getUserInfo("3001"));
        ErpStandIn.settle();
        assertEquals("周九", RongIM.getInstance().getUserInfo("3001").name);
        assertEquals("http://img.example/9.png", RongIM.getInstance().getUserInfo("3001").portraitUri.toString());

        // This first call only starts the group fetch, and its result is ignored. The second call
        // after settle returns the group, and the members from the answer's result list are stored
        // in SealUserInfoManager.
        RongIM.getInstance().getGroupInfo("g7");
        ErpStandIn.settle();
        Group group = RongIM.getInstance().getGroupInfo("g7");
        assertEquals("g7", group.id);
        assertEquals("销售群", group.name);
        assertEquals("王五", SealUserInfoManager.getInstance().getGroupMembers("g7").get(0).getDisplayName());
    }
}
