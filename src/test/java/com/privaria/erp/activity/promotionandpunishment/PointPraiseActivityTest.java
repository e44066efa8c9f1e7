package com.privaria.erp.activity.promotionandpunishment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.fragment.MessageTab;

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
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class PointPraiseActivityTest {

    private ErpServer server;
    private File data;

    @After
    public void stop() {
        server.stop();
    }

    private void answer(String path, String answers) throws Exception {
        File file = new File(data, "CommonApp.asmx/" + path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), answers.getBytes(StandardCharsets.UTF_8));
    }

    /** The promotion notice of this month (one person, P1), opened from the message tab, its wish wall empty. */
    private PromotionActivity_1 openNotice(String wishAnswer) throws Exception {
        data = Files.createTempDirectory("erp-praise").toFile();
        answer("AddPersonnelBoardTip", "[{\"answer\":" + PromotionActivity_1Test.ok("\"\"") + "}]");
        answer("GetPersonnelJS", "[{\"answer\":" + PromotionActivity_1Test.ok("{\"page_max\":\"1\",\"resultlist\":["
                + PromotionActivity_1Test.promoted("P1", "李四", "赞(2)") + "]}") + "}]");
        answer("GetPersonnelWish", "[{\"answer\":{\"code\":\"201\",\"msg\":\"无数据\"}}]");
        answer("AddPersonnelWishNote", wishAnswer);
        answer("GetPersonnelZan", "[{\"params\":{\"p_id\":\"P1\",\"page_index\":\"1\"},\"answer\":" + PromotionActivity_1Test.ok(
                "{\"page_max\":\"2\",\"resultlist\":[{\"Name\":\"张三\",\"photo\":\"\"},{\"Name\":\"王五\",\"photo\":\"\"}]}") + "}]");
        server = ErpStandIn.startOn(data);
        PromotionActivity_1 notice = Robolectric.buildActivity(PromotionActivity_1.class,
                MessageTab.open(R.id.relative_promotion)).setup().get();
        waitForWishWall();
        return notice;
    }

    private static void waitForWishWall() throws InterruptedException {
        ErpStandIn.settle();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWishTypedWithEmojiGoesOnTheWallAndTheLikesOpen() throws Exception {
        PromotionActivity_1 notice = openNotice("[{\"params\":{\"user_id\":\"1001\",\"p_id\":\"P1\"},\"answer\":"
                + PromotionActivity_1Test.ok("\"\"") + "}]");
        assertEquals("祝福墙(0)", PromotionActivity_1Test.text(notice, R.id.wish_wall));
        EditText box = notice.findViewById(R.id.bar_edit_text);
        assertTrue(box.isShown());

        box.setText("恭喜");
        box.setSelection(2);
        notice.findViewById(R.id.emotion_button).performClick();
        GridView emoji = notice.findViewById(R.id.emotion_grid);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        emoji.performItemClick(null, 0, 0);
        assertEquals("恭喜[开心]", box.getText().toString());

        answer("GetPersonnelWish", "[{\"answer\":" + PromotionActivity_1Test.ok("{\"page_max\":\"1\",\"resultlist\":[{\"Name\":\"张三\","
                + "\"Departname\":\"行政部\",\"WishDate\":\"星期四(2026/12/17)\",\"WishesInfo\":\"恭喜[开心]\",\"photo\":\"\"}]}") + "}]");
        notice.findViewById(R.id.bar_btn_send).performClick();
        ErpStandIn.settle();
        assertEquals("恭喜[开心]", server.last("/CommonApp.asmx/AddPersonnelWishNote").params.get("wishes_info"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        waitForWishWall();
        assertEquals("祝福墙(1)", PromotionActivity_1Test.text(notice, R.id.wish_wall));
        TextView wish = MessageTab.row((RecyclerView) notice.findViewById(R.id.recyclerview), 0).findViewById(R.id.wish_info);
        assertEquals(1, ((Spanned) wish.getText()).getSpans(0, wish.length(), ImageSpan.class).length);

        notice.findViewById(R.id.good_num).performClick();
        Intent likes = shadowOf(notice).getNextStartedActivity();
        PointPraiseActivity praise = Robolectric.buildActivity(PointPraiseActivity.class, likes).setup().get();
        ErpStandIn.settle();
        assertEquals("2人觉得很赞", PromotionActivity_1Test.text(praise, R.id.bar_title));
        assertEquals("李四晋升通知", PromotionActivity_1Test.text(praise, R.id.text_name));
        View liker = MessageTab.row((RecyclerView) praise.findViewById(R.id.recyclerview), 1);
        assertEquals("王五", ((TextView) liker.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void anEmptyWishIsNotSentAndARefusedOneIsKept() throws Exception {
        PromotionActivity_1 notice = openNotice("[{\"answer\":{\"code\":\"500\",\"msg\":\"失败\"}}]");
        EditText box = notice.findViewById(R.id.bar_edit_text);
        box.setText("  ");
        notice.findViewById(R.id.bar_btn_send).performClick();
        ErpStandIn.settle();
        assertEquals("请输入祝福内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/CommonApp.asmx/AddPersonnelWishNote"));

        box.setText("恭喜");
        notice.findViewById(R.id.bar_btn_send).performClick();
        ErpStandIn.settle();
        assertEquals("发送失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("恭喜", box.getText().toString());
    }
}
