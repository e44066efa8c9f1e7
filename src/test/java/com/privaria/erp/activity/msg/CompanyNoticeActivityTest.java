/*
 * Tests the company notice screen opened from the message tab. It covers the notices tab paging,
 * opening a notice or a news story in MsgWebActivity, the filter screen whose result re-queries
 * the notices, and the filter's refusal of a future month. GetBulletinBoardNew has four answers
 * selected by request parameters, so each stage sees different rows (通知1–20, 21, 40, 30), and the
 * first row title shows which query the screen made. Screens started by clicks are built from the
 * intent that was recorded as started, and the filter's result is handed back by hand with
 * receiveResult.
 */
package com.privaria.erp.activity.msg;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.fragment.msg.Fr_ImportantInfo;
import com.privaria.erp.fragment.msg.Fr_companyNews;
import com.privaria.erp.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyNoticeActivityTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds one page of notices numbered from to to, inclusive. Each row is titled "通知i" and has
     * a notice_id that holds the page address ending in i, which the web screen later loads. For
     * example, notices("1", 1, 20) gives 20 rows, 通知1 to 通知20. page_max is fixed at 2, and the
     * caller sets sum_amount.
     */
    private static String notices(String sum, int from, int to) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i <= to; i++) {
            list.append(i > from ? "," : "").append("{\"notice_bianHao\":\"B").append(i)
                    .append("\",\"notice_createDate\":\"2026-12-01\",\"notice_departtypeName\":\"行政部\",\"notice_id\":")
                    .append("\"http://erp.example/Notice.aspx?id=").append(i).append("\",\"notice_title\":\"通知")
                    .append(i).append("\",\"see_date\":\"\"}");
        }
        return "{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"page_max\":\"2\",\"sum_amount\":\"" + sum
                + "\",\"resultlist\":[" + list + "]}}";
    }

    /**
     * Returns the recyclerView of the first attached fragment of the given class, or null if no
     * such fragment has been created yet. Callers therefore settle the pager on that tab before
     * asking for its list.
     */
    private static View list(CompanyNoticeActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void noticesAndNewsPageFilterAndOpenForReadingAndSharing() throws Exception {
        // The four notice answers serve four stages: the D2 department for the filtered query,
        // page_index 2 for the second page, user_id 1001 for the first page, and prop_value 000002
        // for the other notice type. GetDepartType lists D1 and then D2, so position 1 in the grid
        // is D2.
        server = ErpStandIn.start("CommonApp.asmx/GetBulletinBoardNew", "["
                        + "{\"params\":{\"prop_value\":\"000001\",\"depart_type\":\"D2\"},\"answer\":" + notices("0", 40, 40) + "},"
                        + "{\"params\":{\"prop_value\":\"000001\",\"page_index\":\"2\"},\"answer\":" + notices("1", 21, 21) + "},"
                        + "{\"params\":{\"prop_value\":\"000001\",\"user_id\":\"1001\"},\"answer\":" + notices("1", 1, 20) + "},"
                        + "{\"params\":{\"prop_value\":\"000002\"},\"answer\":" + notices("0", 30, 30) + "}]",
                "CommonApp.asmx/GetCtrlNews", "[{\"answer\":{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"page_max\":\"1\","
                        + "\"resultlist\":[{\"news_createDate\":\"2026-12-02\",\"news_id\":\"9\",\"news_title\":\"年会报道\","
                        + "\"news_url\":\"http://erp.example/News/9.html\"}]}}}]",
                "CommonApp.asmx/GetDepartType", "[{\"answer\":{\"code\":\"200\",\"msg\":\"ok\",\"result\":["
                        + "{\"PropValue\":\"D1\",\"PropName\":\"行政部\"},{\"PropValue\":\"D2\",\"PropName\":\"财务部\"}]}}]");
        Intent open = fromMessageTab(R.id.relative_company_notice);
        CompanyNoticeActivity notice = open(CompanyNoticeActivity.class, open);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.noticeRemaindNum).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.systemRemaindNum).getVisibility());

        // the notices tab pages on: scrolled to its end it asks for page 2
        RecyclerView notices = (RecyclerView) list(notice, Fr_ImportantInfo.class);
        assertEquals("通知1", text(row(notices, 0), R.id.infoTitle));
        // After scrolling to the last row and laying it out, the IDLE scroll state is delivered
        // directly, so the list's end-of-list check runs as it would after a scroll that came to
        // rest.
        notices.scrollToPosition(notices.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        notices.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ErpStandIn.settle();
        // Index 20 is the 21st row: page 2's single notice is appended after the first 20.
        assertEquals("通知21", text(row(notices, 20), R.id.infoTitle));

        // a notice opens for reading, without sharing
        row(notices, 0).performClick();
        // The click's intent carries the notice's notice_id address and its title.
        MsgWebActivity web = Robolectric.buildActivity(MsgWebActivity.class, started(notice)).setup().get();
        WebView page = web.findViewById(R.id.wv_msg);
        assertEquals("http://erp.example/Notice.aspx?id=1", shadowOf(page).getLastLoadedUrl());
        assertEquals("通知1", text(web, R.id.bar_title));
        // Progress 100 reports the page as fully loaded, which is when the share button's
        // visibility is decided. For a notice it stays GONE.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, web.findViewById(R.id.btn_right).getVisibility());

        // the filter: a department, a title and this month go back to the notices tab
        notice.findViewById(R.id.btn_right).performClick();
        Intent toFilter = started(notice);
        MSGFilterActivity filter = open(MSGFilterActivity.class, toFilter);
        GridView departs = filter.findViewById(R.id.gridview);
        // Position 1 picks D2, the second department that GetDepartType returned.
        departs.performItemClick(departs.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        type(filter, R.id.Filter_name, "年会");
        filter.findViewById(R.id.timepicker).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's default month was accepted, so the expected b_month is today's year and
        // month formatted as yyyy-MM.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        filter.findViewById(R.id.Tongyibtn).performClick();
        // The filter's result code and intent are delivered against the same intent that started
        // the filter, as onActivityResult would receive them.
        shadowOf(notice).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ErpStandIn.settle();
        // depart_type comes from the grid, b_title from the typed text and b_month from the
        // picker. This matches the D2 answer, so the first row becomes 通知40.
        assertSent(server.last("/CommonApp.asmx/GetBulletinBoardNew"), "depart_type=D2", "b_title=年会", "b_month=" + month);
        assertEquals("通知40", text(row(notices, 0), R.id.infoTitle));
        // a touch that moves the pager a little keeps the filter
        ViewPager pager = notice.findViewById(R.id.workviewpager);
        // A 5-pixel fake drag does not change the page. The query sent after it must still carry
        // the department and the title; the month is not checked here.
        pager.beginFakeDrag();
        pager.fakeDragBy(-5);
        pager.endFakeDrag();
        ErpStandIn.settle();
        assertSent(server.last("/CommonApp.asmx/GetBulletinBoardNew"), "depart_type=D2", "b_title=年会");
        assertEquals("通知40", text(row(notices, 0), R.id.infoTitle));

        // the news tab: a story opens and is shared with its link
        pager.setCurrentItem(2);
        // Settling after the move to page 2 lets the news fragment attach, so list() can find its
        // recyclerView.
        ErpStandIn.settle();
        RecyclerView news = (RecyclerView) list(notice, Fr_companyNews.class);
        row(news, 0).performClick();
        web = Robolectric.buildActivity(MsgWebActivity.class, started(notice)).setup().get();
        page = web.findViewById(R.id.wv_msg);
        assertEquals("http://erp.example/News/9.html", shadowOf(page).getLastLoadedUrl());
        // Once a news page has finished loading, the right button reads "分享". Clicking it starts a
        // chooser whose EXTRA_INTENT text must contain the story's address.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        TextView share = web.findViewById(R.id.btn_right);
        assertEquals("分享", share.getText().toString());
        share.performClick();
        Intent chooser = started(web);
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://erp.example/News/9.html"));
    }

    @Test
    public void theFilterRefusesAMonthAfterThisOne() throws Exception {
        server = ErpStandIn.start();
        // Only the user id is stored, because the filter is opened directly and not through the
        // main screen.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_id", "1001");
        MSGFilterActivity filter = Robolectric.buildActivity(MSGFilterActivity.class).setup().get();
        filter.findViewById(R.id.timepicker).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first child of the dialog's custom view holds the wheels, and wheel 0 is the year.
        // Adding one year makes the picked month later than the current one.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        year.setValue(year.getValue() + 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling twice also runs any work that the first round posts, before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不能选择晚于当月的时间，请重新选择！", ShadowToast.getTextOfLatestToast());
        // After the refusal the month field stays empty.
        assertEquals("", ((EditText) filter.findViewById(R.id.timepicker)).getText().toString());
    }
}
