/*
 * Tests the birthday and anniversary reminder screen opened from the message tab, the greeting
 * screens its rows start, and the blessing web page. Each test starts a server with answers keyed
 * by service path. An answer is either a single ok(...) or reply(...) result, or a JSON array of
 * params/answer pairs that is selected by the request's parameters. server.last(path) then exposes
 * what the screen actually sent. The stop hook ends whichever server the test assigned to the
 * shared field.
 */
package com.privaria.erp.activity.msg;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.fragment.Fr_birthday_remind.Fr_anniversaryRemind;
import com.privaria.erp.fragment.Fr_birthday_remind.Fr_birthdayRemind;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class BirthdayAndAnninersaryActivityTest {

    /**
     * Each test assigns this field, and stop() ends the server after the test.
     */
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds one reminder record in which only the id, the name and havewish vary. The screen
     * shows havewish "0" as a "送祝福" button and "1" as "已祝福", and the row's time field shows the
     * fixed birthday.
     */
    private static String person(String id, String name, String havewish) {
        return "{\"depart_name\":\"财务部\",\"entry_date\":\"2016-12-05\",\"name\":\"" + name + "\",\"photo\":\"\","
                + "\"mobile\":\"13800000002\",\"ad_id\":\"" + id + "\",\"birthday\":\"12-20\",\"havewish\":\"" + havewish + "\"}";
    }

    @Test
    public void birthdaysAndAnniversariesOpenTheirGreetingsWithWishesAndLikes() throws Exception {
        // Fields shared by both GetBirthOrYearInfo answers. The like count starts as "赞(2)", and
        // the AddBirthZanNote answer later replaces it with "赞(3)".
        String details = "\"depart_name\":\"财务部\",\"photo\":\"\",\"birth_date\":\"12-20\",\"user_name\":\"赞(2)\","
                + "\"user_num\":\"2\",\"haveZan\":\"0\",\"entry_date\":\"2016-12-05\"";
        // GetBirthOrYearInfo answers per person and kind: empID 2002 with eType 1 is the birthday,
        // and 3003 with eType 2 is the anniversary. GetYearWish answers code 201, so the
        // anniversary wall has no wishes.
        server = ErpStandIn.start("CommonApp.asmx/AddWishesTip", ok("\"\""),
                "CommonApp.asmx/GetBirthdayRemind", ok("[" + person("2002", "王芳", "0") + "]"),
                "CommonApp.asmx/GetAnniversaryRemind", ok("[" + person("3003", "赵六", "1") + "]"),
                "CommonApp.asmx/GetBirthOrYearInfo", "[{\"params\":{\"empID\":\"2002\",\"eType\":\"1\",\"loginuser\":\"1001\"},"
                        + "\"answer\":{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"ad_id\":\"2002\",\"ad_name\":\"王芳\"," + details + "}}},"
                        + "{\"params\":{\"empID\":\"3003\",\"eType\":\"2\"},"
                        + "\"answer\":{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"ad_id\":\"3003\",\"ad_name\":\"赵六\"," + details + "}}}]",
                "CommonApp.asmx/GetBirthWish", ok("{\"page_max\":\"1\",\"resultlist\":[{\"Name\":\"张三\",\"Departname\":\"行政部\","
                        + "\"WishDate\":\"星期三(2026/12/16)\",\"WishesInfo\":\"生日快乐[开心]\",\"photo\":\"\"}]}"),
                "CommonApp.asmx/GetYearWish", reply("201", "无数据"),
                "CommonApp.asmx/AddBirthZanNote", ok("{\"haveZan\":\"1\",\"user_num\":\"3\",\"user_name\":\"赞(3)\"}"));
        BirthdayAndAnninersaryActivity remind = open(fromMessageTab(R.id.relative_reminder));
        // Opening the screen sends AddWishesTip with the current year and month under the key
        // "birdthday". The expected value is therefore formatted from today's date as yyyy-MM
        // rather than written as a constant.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()),
                server.last("/CommonApp.asmx/AddWishesTip").params.get("birdthday"));

        View row = row(fragment(remind, Fr_birthdayRemind.class).getView().findViewById(R.id.recyclerView), 0);
        assertEquals("王芳 财务部", text(row, R.id.userName));
        assertEquals("12-20", text(row, R.id.time));
        assertEquals("送祝福", text(row, R.id.submit));
        // The row's button starts the greeting screen with u_id set to the row's ad_id, which is
        // 2002 here.
        row.findViewById(R.id.submit).performClick();
        Intent greet = started(remind);
        assertEquals("2002", greet.getStringExtra("u_id"));

        BrithdayBonusActivity_1 birthday = open(greet);
        await(() -> text(birthday, R.id.wish_wall).startsWith("祝福墙")); // the wall is shown a second after its answer
        assertEquals("王芳", text(birthday, R.id.name));
        assertEquals("生日 :12-20", text(birthday, R.id.birthday));
        assertEquals("祝福墙(1)", text(birthday, R.id.wish_wall));
        View wish = row((RecyclerView) birthday.findViewById(R.id.recyclerview), 0);
        assertEquals("生日快乐[开心]", text(wish, R.id.wish_info));
        // The like posts AddBirthZanNote with the greeted person as user_id and the logged-in user
        // as send_id. The answer's user_name then becomes the shown count.
        tap(birthday, R.id.click_good);
        assertSent(server.last("/CommonApp.asmx/AddBirthZanNote"), "user_id=2002", "send_id=1001");
        assertEquals("成功点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("赞(3)", text(birthday, R.id.good_num));

        ((ViewPager) remind.findViewById(R.id.workviewpager)).setCurrentItem(1);
        // Page 1 of workviewpager holds the anniversary fragment, and settling lets that fragment
        // build its list.
        ErpStandIn.settle();
        row = row(fragment(remind, Fr_anniversaryRemind.class).getView().findViewById(R.id.recyclerView), 0);
        assertEquals("2016-12-05", text(row, R.id.time));
        // A row already marked "已祝福" still opens its greeting screen when its button is clicked.
        assertEquals("已祝福", text(row, R.id.submit));
        row.findViewById(R.id.submit).performClick();
        AnniversaryBonusActivity_1 anniversary = open(started(remind));
        await(() -> text(anniversary, R.id.wish_wall).startsWith("祝福墙"));
        assertEquals("入职日期 :2016-12-05", text(anniversary, R.id.birthday));
        // GetYearWish answered code 201, so the wall title counts zero wishes.
        assertEquals("祝福墙(0)", text(anniversary, R.id.wish_wall));
    }

    /** A full page of wishes: 20. */
    private static String wishes(String page) {
        // Every entry's WishesInfo names its page, so rows from different pages can be told apart.
        // page_max is 60, so more pages always remain during the test. The result is wrapped as a
        // params/answer pair selected by page_index.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            list.append(i == 0 ? "" : ",").append("{\"Name\":\"张三\",\"Departname\":\"行政部\",\"WishDate\":\"\",\"WishesInfo\":\"第").append(page)
                    .append("页\",\"photo\":\"\"}");
        }
        return "{\"params\":{\"page_index\":\"" + page + "\"},\"answer\":{\"code\":\"200\",\"result\":{\"page_max\":\"60\",\"resultlist\":[" + list + "]}}}";
    }

    @Test
    public void theWishWallPagesOnWhileFullPagesCome() throws Exception {
        // Three pages are registered, but the test only checks that the paging requests reach page
        // 3.
        server = ErpStandIn.start(
                "CommonApp.asmx/GetBirthOrYearInfo", ok("{\"ad_id\":\"2002\",\"ad_name\":\"王芳\",\"depart_name\":\"财务部\",\"photo\":\"\","
                        + "\"birth_date\":\"12-20\",\"user_name\":\"\",\"user_num\":\"0\",\"haveZan\":\"0\",\"entry_date\":\"\"}"),
                "CommonApp.asmx/GetBirthWish", "[" + wishes("1") + "," + wishes("2") + "," + wishes("3") + "]");
        login("1001");
        BrithdayBonusActivity_1 birthday = open(BrithdayBonusActivity_1.class, new Intent().putExtra("u_id", "2002"));
        await(() -> text(birthday, R.id.wish_wall).startsWith("祝福墙"));
        RecyclerView wall = birthday.findViewById(R.id.recyclerview);
        // The first scroll to the end must load page 2. Waiting until the adapter holds more than
        // 40 items means the second scroll-to-end starts from the longer list, and that scroll
        // must lead to a request for page 3.
        scrollToEnd(wall);
        await(() -> wall.getAdapter().getItemCount() > 40);
        scrollToEnd(wall);
        await(() -> "3".equals(server.last("/CommonApp.asmx/GetBirthWish").params.get("page_index")));
    }

    @Test
    public void theBlessingPictureOpensTheGreetingPage() throws Exception {
        // dog_display is "1" and emp_share_url is the address the blessing screen is expected to
        // load into wv_msg.
        server = ErpStandIn.start("CommonApp.asmx/GetIsDogDispaly", ok("{\"dog_url\":\"http://erp.example/dog.png\","
                + "\"emp_share_url\":\"http://erp.example/Bless.aspx?u=1001\",\"dog_display\":\"1\"}"));
        MsgWebActivity_bless bless = Robolectric.buildActivity(MsgWebActivity_bless.class, fromMessageTab(R.id.blessing)).setup().get();
        assertEquals("http://erp.example/Bless.aspx?u=1001", shadowOf((WebView) bless.findViewById(R.id.wv_msg)).getLastLoadedUrl());
    }
}
