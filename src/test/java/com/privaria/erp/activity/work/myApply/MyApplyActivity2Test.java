package com.privaria.erp.activity.work.myApply;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class MyApplyActivity2Test {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsMyApplicationsOpensOneAndDeletesAReturnedOne() throws Exception {
        server = ErpStandIn.start("CommonApp.asmx/GetMyApplication", MyApplyActivityTest.LIST,
                "LeaveApp.asmx/DeleteLeave", "[{\"params\":{\"applyId\":\"B1\",\"d_type\":\"1\"},\"answer\":{\"code\":\"200\",\"msg\":\"成功\"}}]");
        login("1001");
        MyApplyActivity2 activity = Robolectric.buildActivity(MyApplyActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApplyActivity2.class)).setup().get();
        ErpStandIn.settle();
        String shown = texts(activity);
        assertTrue(shown, shown.contains("删除|病假|2026-12-01|被退回|删除|省外出差|2026-12-02|被退回|事假|2026-11-20|已通过|"));

        ListView list = activity.findViewById(R.id.recyclerView);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = started(activity);
        assertEquals(MyLeaveApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L1", detail.getStringExtra("ApplyId"));
        assertEquals("2", detail.getStringExtra("tag_ok"));

        list.getChildAt(2).findViewById(R.id.ll).performClick();
        ErpStandIn.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.log.stream().filter(r -> r.path.endsWith("/GetMyApplication")).count());
    }
}
