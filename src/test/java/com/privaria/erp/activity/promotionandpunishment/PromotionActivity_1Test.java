/*
 * Exercises the promotion, punishment and reward notice screens and the history board they open.
 * The server comes from ErpStandIn, which is given either path and answer pairs or a folder of
 * JSON files written by serve. Every test sets the shared server field, and the @After method
 * stops it. openNotice also keeps the activity controller so a test can run the lifecycle to its
 * end. Person records come from promoted, wrapped by answer in a 200 envelope, and each answer
 * list keys its entries by the params a request should carry.
 */
package com.privaria.erp.activity.promotionandpunishment;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.msg.HistoryBoardActivity;
import com.privaria.erp.activity.msg.RewardReasonActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionActivity_1Test {

    /**
     * The current month as yyyy-MM, the board_date the notice screens ask for when opened from the
     * message tab. The screen shows it with the dash turned into 年 and 月共 appended.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    private ErpServer server;
    private File data;
    private ActivityController<PromotionActivity_1> screen;

    @After
    public void stop() {
        server.stop();
    }

    /** A 200 answer with this result. */
    private static String answer(String result) {
        return "{\"code\":\"200\",\"result\":" + result + "}";
    }

    /**
     * The likes label travels in the user_name field, which the screen shows in good_num, so an
     * empty label means nobody has liked that person yet. Penalty and Award feed the punishment
     * and reward screens.
     */
    private static String promoted(String pid, String name, String likes) {
        return "{\"Pid\":\"" + pid + "\",\"DepartName\":\"营销部\",\"user_name\":\"" + likes + "\",\"PAfterRoleName\":\"销售经理\","
                + "\"PPrevRoleName\":\"\",\"CreateDate\":\"2026年12月01日\",\"EAccessReason\":\"<p>业绩第一</p>\",\"user_num\":\"\","
                + "\"Name\":\"" + name + "\",\"photo\":\"\",\"haveZan\":\"0\",\"Penalty\":\"警告\",\"Award\":\"奖金500元\"}";
    }

    @Test
    public void thisMonthsPromotionsWithLikesReasonsAndHistory() throws Exception {
        // The current-month entry answers two people, and the board_date entry answers one person
        // for the month a history row points to. GetPersonnelWish answers 201, so every wish wall
        // starts empty.
        server = ErpStandIn.start("CommonApp.asmx/AddPersonnelBoardTip", ok("\"\""),
                "CommonApp.asmx/GetPersonnelJS", "[{\"params\":{\"board_date\":\"" + MONTH + "\",\"prop_value\":\"01\",\"user_id\":\"1001\"},"
                        + "\"answer\":" + answer("{\"page_max\":\"2\",\"resultlist\":[" + promoted("P1", "李四", "") + ","
                        + promoted("P2", "王五", "赞(4)") + "]}") + "},"
                        + "{\"params\":{\"board_date\":\"2025-06\"},\"answer\":" + answer("{\"page_max\":\"1\",\"resultlist\":["
                        + promoted("P9", "陈七", "") + "]}") + "}]",
                "CommonApp.asmx/GetPersonnelWish", reply("201", "无数据"),
                "CommonApp.asmx/AddPersonnelZanNote", "[{\"answer\":{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"haveZan\":\"1\",\"user_num\":\"1\",\"user_name\":\"赞(1)\"}}}]",
                "CommonApp.asmx/GetHistoryBoard", "[{\"params\":{\"prop_value\":\"01\",\"page_index\":\"1\"},\"answer\":" + answer("[{\"max_page\":\"1\","
                        + "\"board_date\":\"2025年06月\",\"create_date\":\"\",\"emp_share_url\":\"http://erp.example/Share.aspx?d=2025-06\","
                        + "\"emp_num\":\"1\",\"emp_photo\":\"\",\"emp_name\":\"\",\"board_list\":[{\"emp_name\":\"陈七\",\"emp_photo\":\"\"},{\"emp_name\":\"周八\",\"emp_photo\":\"\"}]}]") + "}]");
        PromotionActivity_1 promotion = open(fromMessageTab(R.id.relative_promotion));
        assertEquals("01", server.last("/CommonApp.asmx/AddPersonnelBoardTip").params.get("prop_value"));
        assertEquals(MONTH.replace("-", "年") + "月共", text(promotion, R.id.month_num));
        assertEquals("2", text(promotion, R.id.prop_num));
        assertEquals("李四", text(promotion, R.id.name));
        assertEquals("销售经理", text(promotion, R.id.new_depart));

        // The like is sent for the person on the current page, and the label shown afterwards is
        // the one in the like's answer.
        tap(promotion, R.id.click_good);
        assertSent(server.last("/CommonApp.asmx/AddPersonnelZanNote"), "user_id=1001", "p_id=P1");
        assertEquals("成功点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("赞(1)", text(promotion, R.id.good_num));

        promotion.findViewById(R.id.reason).performClick();
        RewardReasonActivity reason = open(started(promotion));
        assertEquals("晋升原由", text(reason, R.id.bar_title));
        assertEquals("<p>业绩第一</p>", shadowOf((WebView) reason.findViewById(R.id.wv_msg)).getLastLoadDataWithBaseURL().data);

        // the next person: their likes, and the wish wall asks for their wishes
        ((ViewPager) promotion.findViewById(R.id.workviewpager)).setCurrentItem(1);
        ErpStandIn.settle();
        assertEquals("赞(4)", text(promotion, R.id.good_num));
        assertEquals("P2", server.last("/CommonApp.asmx/GetPersonnelWish").params.get("p_id"));

        // earlier months: the history lists them; a month opens its promotions, already read
        promotion.findViewById(R.id.btn_right2).performClick();
        HistoryBoardActivity history = open(started(promotion));
        // Each history row holds one month's people in a grid built from its board_list, in list
        // order.
        View month = row((RecyclerView) history.findViewById(R.id.recyclerView), 0);
        assertEquals("晋升人数", text(month, R.id.type_text));
        GridView people = month.findViewById(R.id.grid_view);
        assertEquals("陈七", text(people.getAdapter().getView(0, null, people), R.id.mingzi));
        // a cell the grid hands back for reuse shows the next person
        assertEquals("周八", text(people.getAdapter().getView(1, people.getAdapter().getView(0, null, people), people), R.id.mingzi));
        month.findViewById(R.id.share).performClick();
        // The share tap starts an intent that wraps the share intent as EXTRA_INTENT, and that
        // inner intent's text must carry the row's emp_share_url.
        Intent shared = started(history).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("http://erp.example/Share.aspx?d=2025-06"));
        month.findViewById(R.id.time).performClick();
        // Requests logged from here on belong to the month opened from history, and none of them
        // may be a board tip, unlike the opening from the message tab.
        int tips = server.log.size();
        PromotionActivity_1 june = open(started(history));
        assertEquals("陈七", text(june, R.id.name));
        // The month is requested in dash form, matching the second GetPersonnelJS entry, and
        // titled with the row's 年月 text plus 共.
        assertEquals("2025年06月共", text(june, R.id.month_num));
        for (ErpServer.Request r : server.log.subList(tips, server.log.size())) {
            assertTrue(!r.path.endsWith("AddPersonnelBoardTip"));
        }
    }

    @Test
    public void punishmentAndRewardNoticesShowThisMonthsPeople() throws Exception {
        // One person serves both notices. The punishment screen asks GetPersonnelCF with
        // prop_value 03, and the reward screen asks GetPersonnelJL with 02, each for this month.
        String people = answer("{\"page_max\":\"1\",\"resultlist\":[" + promoted("P5", "周八", "") + "]}");
        server = ErpStandIn.start("CommonApp.asmx/AddPersonnelBoardTip", ok("\"\""),
                "CommonApp.asmx/GetPersonnelCF", "[{\"params\":{\"board_date\":\"" + MONTH + "\",\"prop_value\":\"03\"},\"answer\":" + people + "}]",
                "CommonApp.asmx/GetPersonnelJL", "[{\"params\":{\"board_date\":\"" + MONTH + "\",\"prop_value\":\"02\"},\"answer\":" + people + "}]",
                "CommonApp.asmx/GetPersonnelWish", reply("201", "无数据"));
        PunishmentActivity_1 punish = open(fromMessageTab(R.id.relative_punish));
        assertEquals("周八", text(punish, R.id.name));
        // Both screens use punish_text, showing Penalty on the punishment notice and Award on the
        // reward notice.
        assertEquals("警告", text(punish, R.id.punish_text));
        ExtraBonusActivity_1 reward = open(fromMessageTab(R.id.relative_notice_of_reward));
        assertEquals("奖金500元", text(reward, R.id.punish_text));
        // The reward screen was opened last, so the latest board tip carries its prop_value.
        assertEquals("02", server.last("/CommonApp.asmx/AddPersonnelBoardTip").params.get("prop_value"));
    }

    @Test
    public void theHistorySaysThereIsNothingWhenTheServerAnswersAnotherCode() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetHistoryBoard", reply("500", "服务器错误"));
        HistoryBoardActivity history = open(HistoryBoardActivity.class, new Intent().putExtra("prop_value", "01"));
        assertTrue(texts(history).contains("暂无动态信息!"));
    }

    @Test
    public void aMonthWithoutPromotionsSaysSoAndGoesBack() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetPersonnelJS", reply("201", "无数据"));
        // Opened directly with read, historyicon and board_date extras instead of from the message
        // tab. A 201 answer for the month replaces the page with the empty text and a link that
        // finishes the activity.
        Intent open = new Intent().putExtra("read", true).putExtra("historyicon", true).putExtra("board_date", MONTH);
        PromotionActivity_1 promotion = open(PromotionActivity_1.class, open);
        View root = promotion.getWindow().getDecorView();
        assertTrue(texts(root).contains("暂无动态信息!"));
        tap(root, "点击返回");
        assertTrue(promotion.isFinishing());
    }

    /**
     * Writes an answer list to CommonApp.asmx/<path>.json under data, the folder startOn serves.
     * The wish tests call it again after the server has started, to change what later requests
     * get.
     */
    private void serve(String path, String answers) throws Exception {
        File file = new File(data, "CommonApp.asmx/" + path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), answers.getBytes(StandardCharsets.UTF_8));
    }

    /** The promotion notice of this month (one person, P1), opened from the message tab, its wish wall empty. */
    private PromotionActivity_1 openNotice(String wishAnswer) throws Exception {
        // A fresh temporary folder on each call keeps one test's answer files out of another's.
        data = Files.createTempDirectory("erp-praise").toFile();
        serve("AddPersonnelBoardTip", ok("\"\""));
        serve("GetPersonnelJS", ok("{\"page_max\":\"1\",\"resultlist\":[" + promoted("P1", "李四", "赞(2)") + "]}"));
        serve("GetPersonnelWish", reply("201", "无数据"));
        serve("AddPersonnelWishNote", wishAnswer);
        serve("GetPersonnelZan", "[{\"params\":{\"p_id\":\"P1\",\"page_index\":\"1\"},\"answer\":" + answer(
                "{\"page_max\":\"2\",\"resultlist\":[{\"Name\":\"张三\",\"photo\":\"\"},{\"Name\":\"王五\",\"photo\":\"\"}]}") + "}]");
        server = ErpStandIn.startOn(data);
        // The controller is kept in screen so a test can pause, stop and destroy the activity
        // itself.
        screen = Robolectric.buildActivity(PromotionActivity_1.class, fromMessageTab(R.id.relative_promotion)).setup();
        PromotionActivity_1 notice = screen.get();
        await(() -> text(notice, R.id.wish_wall).startsWith("祝福墙")); // the wall is shown a second after its answer
        return notice;
    }

    @Test
    public void aWishTypedWithEmojiGoesOnTheWallAndTheLikesOpen() throws Exception {
        PromotionActivity_1 notice = openNotice("[{\"params\":{\"user_id\":\"1001\",\"p_id\":\"P1\"},\"answer\":"
                + answer("\"\"") + "}]");
        assertEquals("祝福墙(0)", text(notice, R.id.wish_wall));
        EditText box = notice.findViewById(R.id.bar_edit_text);
        assertTrue(box.isShown());

        box.setText("恭喜");
        // With the cursor after the two typed characters, the first emoji cell inserts its
        // bracketed code at that point.
        box.setSelection(2);
        notice.findViewById(R.id.emotion_button).performClick();
        GridView emoji = notice.findViewById(R.id.emotion_grid);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        emoji.performItemClick(null, 0, 0);
        assertEquals("恭喜[开心]", box.getText().toString());

        // Written before sending, so the wall reload after a successful send finds the new wish
        // and the count becomes 1.
        serve("GetPersonnelWish", ok("{\"page_max\":\"1\",\"resultlist\":[{\"Name\":\"张三\",\"Departname\":\"行政部\","
                + "\"WishDate\":\"星期四(2026/12/17)\",\"WishesInfo\":\"恭喜[开心]\",\"photo\":\"\"}]}"));
        tap(notice, R.id.bar_btn_send);
        assertEquals("恭喜[开心]", server.last("/CommonApp.asmx/AddPersonnelWishNote").params.get("wishes_info"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        await(() -> text(notice, R.id.wish_wall).equals("祝福墙(1)"));
        TextView wish = row((RecyclerView) notice.findViewById(R.id.recyclerview), 0).findViewById(R.id.wish_info);
        // The bracketed code travels as text in the request, but the wall row renders it as
        // exactly one ImageSpan.
        assertEquals(1, ((Spanned) wish.getText()).getSpans(0, wish.length(), ImageSpan.class).length);

        notice.findViewById(R.id.good_num).performClick();
        PointPraiseActivity praise = open(started(notice));
        // The praise screen reports two likers here, text_name joins the person's name with 晋升通知,
        // and its second row is the second liker from the GetPersonnelZan answer.
        assertEquals("2人觉得很赞", text(praise, R.id.bar_title));
        assertEquals("李四晋升通知", text(praise, R.id.text_name));
        View liker = row((RecyclerView) praise.findViewById(R.id.recyclerview), 1);
        assertEquals("王五", text(liker, R.id.name));
    }

    @Test
    public void anEmptyWishIsNotSentAndARefusedOneIsKept() throws Exception {
        PromotionActivity_1 notice = openNotice(reply("500", "失败"));
        EditText box = notice.findViewById(R.id.bar_edit_text);
        // Spaces alone count as empty: the send is refused with a toast and no request reaches the
        // server.
        box.setText("  ");
        tap(notice, R.id.bar_btn_send);
        assertEquals("请输入祝福内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/CommonApp.asmx/AddPersonnelWishNote"));

        box.setText("恭喜");
        tap(notice, R.id.bar_btn_send);
        // A 500 answer brings the failure toast and leaves the typed wish in the box for another
        // try.
        assertEquals("发送失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("恭喜", box.getText().toString());

        // the screen is left before a failing send answers
        serve("AddPersonnelWishNote", "[]");
        notice.findViewById(R.id.bar_btn_send).performClick();
        notice.onBackPressed();
        screen.pause().stop().destroy();
        ErpStandIn.settle();
        assertEquals("发送失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlainPunishmentNoticeHasAPageForEachDot() throws Exception {
        server = ErpStandIn.start();
        PunishmentActivity punish = open(PunishmentActivity.class, null);
        // The pager's page count and the dot row's child count must agree: two pages, two dots.
        assertEquals(2, ((ViewPager) punish.findViewById(R.id.workviewpager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) punish.findViewById(R.id.dot_layout)).getChildCount());
    }
}
