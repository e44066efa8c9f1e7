/*
 * Tests the department ring in DepartmentyejiActivity. ring opens the activity with a target
 * (Number) and a finished amount (NumberFinish), then returns the pie data of the chart inside the
 * fragment at R.id.chart. The test checks 30 of 40 and 50 of 40.0.
 */
package com.privaria.erp.fragment.work;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.DepartmentyejiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import erpserver.ErpServer;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.view.PieChartView;

@RunWith(RobolectricTestRunner.class)
public class PieChartDepartFragmentTest {

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    private PieChartData ring(String number, String finished) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentyejiActivity.class)
                .putExtra("type", "2").putExtra("YearMonth", "2026-11").putExtra("typeName", "百度")
                .putExtra("Number", number).putExtra("NumberFinish", finished);
        DepartmentyejiActivity activity = open(intent);
        // The fragment and the chart view inside it share the id R.id.chart.
        PieChartView chart = activity.getSupportFragmentManager().findFragmentById(R.id.chart).getView().findViewById(R.id.chart);
        return chart.getPieChartData();
    }

    @Test
    public void departmentRingShowsTheFinishedShareAndIsFullAtTheTarget() throws Exception {
        // No service answers are needed; the server is started so stop() has one to stop.
        server = ErpStandIn.start();
        login("1001");
        // 30 of 40 is 75%, so the ring holds 75 finished and 25 remaining.
        PieChartData part = ring("40", "30");
        assertEquals("75%", part.getCenterText1());
        assertEquals(75f, part.getValues().get(0).getValue(), 0.001f);
        assertEquals(25f, part.getValues().get(1).getValue(), 0.001f);
        // 50 of 40.0 is 125% in the centre text, while the ring is capped at 100 and 0; the 40.0
        // target also checks that a decimal target is parsed.
        PieChartData over = ring("40.0", "50");
        assertEquals("125%", over.getCenterText1());
        assertEquals(100f, over.getValues().get(0).getValue(), 0.001f);
        assertEquals(0f, over.getValues().get(1).getValue(), 0.001f);
    }
}
