package com.privaria.erp.activity.promotionandpunishment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.msg.HistoryBoardActivity;
import com.privaria.erp.activity.msg.RewardReasonActivity;
import com.privaria.erp.fragment.MessageTab;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionActivity_1Test {

    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    static String ok(String result) {
        return "{\"code\":\"200\",\"msg\":\"ok\",\"result\":" + result + "}";
    }

    static String promoted(String pid, String name, String likes) {
        return "{\"Pid\":\"" + pid + "\",\"DepartName\":\"营销部\",\"user_name\":\"" + likes + "\",\"PAfterRoleName\":\"销售经理\","
                + "\"PPrevRoleName\":\"\",\"CreateDate\":\"2026年12月01日\",\"EAccessReason\":\"<p>业绩第一</p>\",\"user_num\":\"\","
                + "\"Name\":\"" + name + "\",\"photo\":\"\",\"haveZan\":\"0\",\"Penalty\":\"警告\",\"Award\":\"奖金500元\"}";
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thisMonthsPromotionsWithLikesReasonsAndHistory() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/AddPersonnelBoardTip", "[{\"answer\":" + ok("\"\"") + "}]",
                "CommonApp.asmx/GetPersonnelJS", "[{\"params\":{\"board_date\":\"" + MONTH + "\",\"prop_value\":\"01\",\"user_id\":\"1001\"},"
                        + "\"answer\":" + ok("{\"page_max\":\"2\",\"resultlist\":[" + promoted("P1", "李四", "") + ","
                        + promoted("P2", "王五", "赞(4)") + "]}") + "},"
                        + "{\"params\":{\"board_date\":\"2025-06\"},\"answer\":" + ok("{\"page_max\":\"1\",\"resultlist\":["
                        + promoted("P9", "陈七", "") + "]}") + "}]",
                "CommonApp.asmx/GetPersonnelWish", "[{\"answer\":{\"code\":\"201\",\"msg\":\"无数据\"}}]",
                "CommonApp.asmx/AddPersonnelZanNote", "[{\"answer\":" + ok("{\"haveZan\":\"1\",\"user_num\":\"1\",\"user_name\":\"赞(1)\"}") + "}]",
                "CommonApp.asmx/GetHistoryBoard", "[{\"params\":{\"prop_value\":\"01\",\"page_index\":\"1\"},\"answer\":" + ok("[{\"max_page\":\"1\","
                        + "\"board_date\":\"2025年06月\",\"create_date\":\"\",\"emp_share_url\":\"http://erp.example/Share.aspx?d=2025-06\","
                        + "\"emp_num\":\"1\",\"emp_photo\":\"\",\"emp_name\":\"\",\"board_list\":[{\"emp_name\":\"陈七\",\"emp_photo\":\"\"}]}]") + "}]");
        PromotionActivity_1 promotion = Robolectric.buildActivity(PromotionActivity_1.class,
                MessageTab.open(R.id.relative_promotion)).setup().get();
        ErpStandIn.settle();
        assertEquals("01", server.last("/CommonApp.asmx/AddPersonnelBoardTip").params.get("prop_value"));
        assertEquals(MONTH.replace("-", "年") + "月共", text(promotion, R.id.month_num));
        assertEquals("2", text(promotion, R.id.prop_num));
        assertEquals("李四", text(promotion, R.id.name));
        assertEquals("销售经理", text(promotion, R.id.new_depart));

        promotion.findViewById(R.id.click_good).performClick();
        ErpStandIn.settle();
        ErpServer.Request like = server.last("/CommonApp.asmx/AddPersonnelZanNote");
        assertEquals("1001", like.params.get("user_id"));
        assertEquals("P1", like.params.get("p_id"));
        assertEquals("成功点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("赞(1)", text(promotion, R.id.good_num));

        promotion.findViewById(R.id.reason).performClick();
        RewardReasonActivity reason = Robolectric.buildActivity(RewardReasonActivity.class,
                shadowOf(promotion).getNextStartedActivity()).setup().get();
        assertEquals("晋升原由", text(reason, R.id.bar_title));
        assertEquals("<p>业绩第一</p>", shadowOf((WebView) reason.findViewById(R.id.wv_msg)).getLastLoadDataWithBaseURL().data);

        // the next person: their likes, and the wish wall asks for their wishes
        ((ViewPager) promotion.findViewById(R.id.workviewpager)).setCurrentItem(1);
        ErpStandIn.settle();
        assertEquals("赞(4)", text(promotion, R.id.good_num));
        assertEquals("P2", server.last("/CommonApp.asmx/GetPersonnelWish").params.get("p_id"));

        // earlier months: the history lists them; a month opens its promotions, already read
        promotion.findViewById(R.id.btn_right2).performClick();
        HistoryBoardActivity history = Robolectric.buildActivity(HistoryBoardActivity.class,
                shadowOf(promotion).getNextStartedActivity()).setup().get();
        ErpStandIn.settle();
        View month = MessageTab.row((RecyclerView) history.findViewById(R.id.recyclerView), 0);
        assertEquals("晋升人数", ((TextView) month.findViewById(R.id.type_text)).getText().toString());
        GridView people = month.findViewById(R.id.grid_view);
        assertEquals("陈七", ((TextView) people.getAdapter().getView(0, null, people).findViewById(R.id.mingzi)).getText().toString());
        month.findViewById(R.id.share).performClick();
        Intent shared = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("http://erp.example/Share.aspx?d=2025-06"));
        month.findViewById(R.id.time).performClick();
        int tips = server.log.size();
        PromotionActivity_1 june = Robolectric.buildActivity(PromotionActivity_1.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        ErpStandIn.settle();
        assertEquals("陈七", text(june, R.id.name));
        assertEquals("2025年06月共", text(june, R.id.month_num));
        for (ErpServer.Request r : server.log.subList(tips, server.log.size())) {
            assertTrue(!r.path.endsWith("AddPersonnelBoardTip"));
        }
    }

    @Test
    public void punishmentAndRewardNoticesShowThisMonthsPeople() throws Exception {
        String people = ok("{\"page_max\":\"1\",\"resultlist\":[" + promoted("P5", "周八", "") + "]}");
        server = ErpStandIn.start("CommonApp.asmx/AddPersonnelBoardTip", "[{\"answer\":" + ok("\"\"") + "}]",
                "CommonApp.asmx/GetPersonnelCF", "[{\"params\":{\"board_date\":\"" + MONTH + "\",\"prop_value\":\"03\"},\"answer\":" + people + "}]",
                "CommonApp.asmx/GetPersonnelJL", "[{\"params\":{\"board_date\":\"" + MONTH + "\",\"prop_value\":\"02\"},\"answer\":" + people + "}]",
                "CommonApp.asmx/GetPersonnelWish", "[{\"answer\":{\"code\":\"201\",\"msg\":\"无数据\"}}]");
        PunishmentActivity_1 punish = Robolectric.buildActivity(PunishmentActivity_1.class,
                MessageTab.open(R.id.relative_punish)).setup().get();
        ErpStandIn.settle();
        assertEquals("周八", text(punish, R.id.name));
        assertEquals("警告", text(punish, R.id.punish_text));
        ExtraBonusActivity_1 reward = Robolectric.buildActivity(ExtraBonusActivity_1.class,
                MessageTab.open(R.id.relative_notice_of_reward)).setup().get();
        ErpStandIn.settle();
        assertEquals("奖金500元", text(reward, R.id.punish_text));
        assertEquals("02", server.last("/CommonApp.asmx/AddPersonnelBoardTip").params.get("prop_value"));
    }

    @Test
    public void aMonthWithoutPromotionsSaysSoAndGoesBack() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetPersonnelJS", "[{\"answer\":{\"code\":\"201\",\"msg\":\"无数据\"}}]");
        Intent open = new Intent().putExtra("read", true).putExtra("historyicon", true).putExtra("board_date", MONTH);
        PromotionActivity_1 promotion = Robolectric.buildActivity(PromotionActivity_1.class, open).setup().get();
        ErpStandIn.settle();
        View root = promotion.getWindow().getDecorView();
        assertTrue(MessageTab.shown(root).contains("暂无动态信息!"));
        MessageTab.find(root, "点击返回").performClick();
        assertTrue(promotion.isFinishing());
    }
}
