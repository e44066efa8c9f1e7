/*
 * Exercises the stock reports reached from the report menu: goods in, out and balance for a
 * period, the stock list with its search and item records, and goods out by category with an issue
 * record. fromMenu builds the menu activity, taps one entry and opens whatever that entry started,
 * so every test begins from the menu. BRANCHES and CATEGORIES are the branch and category lists
 * shared by the last two tests. Each test starts a server with canned answers, and the @After
 * method stops it.
 */
package com.privaria.erp.activity.work.MrZhou;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.CEOInventoryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /**
     * Keyed on selectcode 31; the first branch, PropValue 01, is the one the later requests are
     * expected to carry.
     */
    private static final String BRANCHES = """
            [{"params":{"selectcode":"31"},"answer":{"code":"200","result":[{"PropName":"济南仓","PropValue":"01"},{"PropName":"淄博仓","PropValue":"05"}]}}]""";
    /**
     * 全部 comes first with an empty id; the four named categories line up with the four entries of
     * the out-by-category answer, so 物料制作 takes the second entry's out_count.
     */
    private static final String CATEGORIES = ok("""
            [{"AssetAName":"全部","AssetAID":""},{"AssetAName":"礼品","AssetAID":"A1"},
              {"AssetAName":"物料制作","AssetAID":"A2"},{"AssetAName":"固定资产","AssetAID":"A3"},{"AssetAName":"低值易耗","AssetAID":"A4"}]""");

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** The report menu, tapped on one entry: the screen it opens. */
    private static <T extends Activity> T fromMenu(int entry) {
        // setup runs the menu through create, start and resume, so its views are ready to click.
        Activity menu = Robolectric.buildActivity(BaobiaotongjiActivity.class).setup().get();
        menu.findViewById(entry).performClick();
        // T is inferred at the call site, so if the entry opens a different screen, the assignment
        // there fails with a ClassCastException.
        return open(started(menu));
    }

    @Test
    public void goodsInOutAndBalanceOfThePeriod() throws Exception {
        server = ErpStandIn.start("EmpApp.asmx/QueryManageAssetInData", ok("""
                        {"page_max":"1","resultlist":[{"AssetName":"签字笔","Spec":"0.5mm","ASource":"采购",
                          "CreateDate":"2024-05-06","MaterialCount":"200"}]}"""),
                "EmpApp.asmx/QueryManageAssetOutData", ok("""
                        {"page_max":"1","resultlist":[{"AssetName":"签字笔","Spec":"0.5mm","ApplyName":"李四",
                          "outdate":"2024-05-07","UseMethod":"办公","UseCount":"20"}]}"""),
                "EmpApp.asmx/QueryManageAssetData", ok("""
                        {"page_max":"1","resultlist":[{"AssetName":"签字笔","Spec":"0.5mm","ASource":"结余",
                          "MaterialCount":"180"}]}"""));
        CEOInventoryActivity stock = fromMenu(R.id.zongcai);

        // The period start shown must fall on a Monday and must also be the start_date sent.
        String start = text(stock, R.id.startDay);
        Calendar monday = Calendar.getInstance();
        monday.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        assertEquals(start, server.last("/EmpApp.asmx/QueryManageAssetInData").params.get("start_date"));
        assertTrue(texts(row(stock.findViewById(R.id.recyclerView), "签字笔")).contains("采购|"));

        // The goods-out tab retitles the screen 出库单 and shows ApplyName after 申请人:.
        tap(stock, R.id.chukudan);
        assertEquals("出库单", text(stock, R.id.bar_title));
        assertTrue(texts(row(stock.findViewById(R.id.recyclerView), "签字笔")).contains("申请人:李四|"));

        tap(stock, R.id.jieyukucun);
        // Opening the time drop-down and picking the month option moves start_date to the first
        // day of a month, ending in -01.
        stock.findViewById(R.id.xiala_time).performClick();
        tap(stock, R.id.yue_tv);
        assertTrue(server.last("/EmpApp.asmx/QueryManageAssetData").params.get("start_date").endsWith("-01"));
        assertTrue(texts(row(stock.findViewById(R.id.recyclerView), "签字笔")).contains("180"));
    }

    @Test
    public void stockListOpensAnItemsRecord() throws Exception {
        // The item query answers only asset_name 笔 in branch 01, and anything else gets 201, so
        // before searching the count shows 0.
        server = ErpStandIn.start("EmpApp.asmx/GetBranch", BRANCHES, "EmpApp.asmx/GetAssetCategory", CATEGORIES,
                "EmpApp.asmx/QueryAssetItemData", """
                        [{"params":{"asset_name":"笔","asset_branch":"01"},"answer":{"code":"200","result":{"page_max":"2","sum_allprice":"1250.00",
                          "sum_materialcount":"210","resultlist":[{"AssetId":"AS1 ","AssetName":"签字笔","BigType":"1","Price":"5","MaterialCount":"200",
                          "AllPrice":"1000.00","buyer":"王五"},{"AssetId":"AS2","AssetName":"钢笔","BigType":"2","MaterialCount":"10","AllPrice":"250.00"}]}}},
                         {"answer":{"code":"201","msg":"无"}}]""",
                "EmpApp.asmx/GetAssetListView", """
                        [{"params":{"asset_id":"AS1"},"answer":{"code":"200","result":{"asset_name":"签字笔","asset_allprice":"1000.00",
                          "asset_materialcount":"200","asset_keeper":"赵六","asset_suppliername":"晨光文具"}}}]""");
        KuCuntongjiActivity stock = fromMenu(R.id.kucuntongji);
        assertEquals("0", text(stock, R.id.kucun_num));

        type(stock, R.id.searchContent, "笔");
        // settle waits for the answer to the search that the typing sets off.
        ErpStandIn.settle();
        assertEquals("2", text(stock, R.id.wupinzhonglei));
        // 1250.00 and 210 are sum_allprice and sum_materialcount, which equal 1000 plus 250 and
        // 200 plus 10.
        assertEquals("1250.00", text(stock, R.id.kucun_all));
        assertEquals("210", text(stock, R.id.kucun_num));
        // The BigType 2 row opens nothing, while the BigType 1 row opens its record.
        row(stock.findViewById(R.id.recyclerView), "钢笔").performClick();
        assertNull(started(stock));
        // The row's AssetId is AS1 with a trailing space, while the record answer is keyed on AS1.
        row(stock.findViewById(R.id.recyclerView), "签字笔").performClick();
        RukuxiangqingActivity item = open(started(stock));
        assertEquals("1000.00", text(item, R.id.wupin_money));
        assertEquals("晨光文具", text(item, R.id.gonghuoshang));
    }

    @Test
    public void goodsOutByCategoryOpenAnIssuesRecord() throws Exception {
        // QueryAssetOutData returns four category entries per answer; the answer keyed on
        // asset_type A2 lists 易拉宝, and the fallback lists 保温杯.
        server = ErpStandIn.start("EmpApp.asmx/GetBranch", BRANCHES, "EmpApp.asmx/GetAssetCategory", CATEGORIES,
                "EmpApp.asmx/QueryAssetOutData", """
                        [{"params":{"asset_type":"A2"},"answer":{"code":"200","result":[{"out_count":"3","asset_list":[]},
                          {"out_count":"5","asset_list":[{"asset_name":"易拉宝","apply_id":"OUT7","out_date":"2024-05-06","depart_name":"市场部","out_count":"5"}]},
                          {"out_count":"0","asset_list":[]},{"out_count":"1","asset_list":[]}]}},
                         {"answer":{"code":"200","result":[{"out_count":"3","asset_list":[{"asset_name":"保温杯","apply_id":"OUT1","out_count":"3"}]},
                          {"out_count":"5","asset_list":[]},{"out_count":"0","asset_list":[]},{"out_count":"1","asset_list":[]}]}}]""",
                "EmpApp.asmx/GetAssetOutView", """
                        [{"params":{"apply_id":"OUT7"},"answer":{"code":"200","result":{"asset_name":"易拉宝","asset_outcount":"5",
                          "asset_applyname":"李四","asset_departname":"市场部","asset_usemethod":"展会"}}}]""");
        ChukutongjiActivity out = fromMenu(R.id.chukutongji);
        // 物料制作 shows the second entry's out_count of 5.
        assertEquals("物料制作", text(out, R.id.wuliaozhizuo));
        assertEquals("5", text(out, R.id.wuliaozhizuo_num));

        tap(out, R.id.linear_wuliao);
        // Tapping the category asks with asset_type A2 and the first branch, 01.
        assertEquals("01", server.last("/EmpApp.asmx/QueryAssetOutData").params.get("branch_id"));
        row(out.findViewById(R.id.recyclerView), "易拉宝").performClick();
        Intent record = started(out);
        // The issue record is opened by apply_id OUT7, which matches the keyed GetAssetOutView
        // answer.
        assertEquals("OUT7", record.getStringExtra("apply_id"));
        ChukuxiangqingActivity issue = open(record);
        assertEquals("展会", text(issue, R.id.yongtu));
        assertEquals("李四", text(issue, R.id.people));
    }
}
