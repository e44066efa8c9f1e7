package com.privaria.erp.activity.msg;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.approval.Approval_LeaveDetailActivity;
import com.privaria.erp.activity.work.approval.ShichangjijinBaoxiaoApproval;
import com.privaria.erp.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class PendingActivityTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static String item(String type, String typeName, String name, String id, String flow) {
        return "{\"ApplyType\":\"" + type + "\",\"ApplyTypeName\":\"" + typeName + "\",\"Name\":\"" + name
                + "\",\"EvectionId\":\"" + id + "\",\"Applydate\":\"2026-12-01\",\"FlowID\":\"" + flow + "\"}";
    }

    @Test
    public void pendingItemOpensItsApprovalScreenWithTheRecord() throws Exception {
        server = ErpStandIn.start("ReimburseApp.asmx/MyDealtWorkFour",
                "[{\"params\":{\"user_id\":\"1001\",\"page_index\":\"1\"},\"answer\":{\"code\":\"200\",\"msg\":\"ok\",\"result\":"
                        + "{\"page_max\":\"1\",\"resultlist\":[" + item("2", "请假", "李四", "L77", "F1") + ","
                        + item("5", "市场费用", "王五", "M88", "F2") + "]}}}]");
        Intent open = fromMessageTab(R.id.relative_work_to_be_done);
        PendingActivity pending = open(PendingActivity.class, open);

        RecyclerView list = pending.findViewById(R.id.recyclerView);
        assertEquals("李四的请假", text(row(list, 0), R.id.pendingTitle));
        row(list, 0).performClick();
        Intent leave = started(pending);
        assertEquals(Approval_LeaveDetailActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals("L77", leave.getStringExtra("ApplyId"));
        assertEquals("F1", leave.getStringExtra("flow_id"));

        // the market-fund screen reads "flag" as soon as it opens
        row(list, 1).performClick();
        Intent fund = started(pending);
        assertEquals(ShichangjijinBaoxiaoApproval.class.getName(), fund.getComponent().getClassName());
        assertEquals("M88", fund.getStringExtra("ApplyId"));
        Robolectric.buildActivity(ShichangjijinBaoxiaoApproval.class, fund).setup();
    }

    @Test
    public void noPendingWorkShowsTheEmptyViewWhoseButtonGoesBack() throws Exception {
        server = ErpStandIn.start("ReimburseApp.asmx/MyDealtWorkFour", reply("201", "无数据"));
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_id", "1001");
        PendingActivity pending = open(PendingActivity.class, null);
        View root = pending.getWindow().getDecorView();
        assertTrue(texts(root).contains("暂无动态信息!"));
        tap(root, "点击返回");
        assertTrue(pending.isFinishing());
    }
}
