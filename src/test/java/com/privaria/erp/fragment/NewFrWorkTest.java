package com.privaria.erp.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class NewFrWorkTest {
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void explore() throws Exception {
        server = ErpStandIn.start(
                "LoginApp.asmx/CheckAppFunsByUserId", "[{\"answer\":{\"code\":\"200\",\"msg\":\"\",\"result\":[{\"fun_type\":\"0\"},{\"fun_type\":\"9\"}]}}]",
                "CommonApp.asmx/GetApplyAuditCountByAdid", "[{\"answer\":{\"code\":\"200\",\"result\":{\"apply_num\":\"2\",\"audit_num\":\"0\"}}}]");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_id", "1001");
        MainActivity5 main = Robolectric.buildActivity(MainActivity5.class).setup().get();
        ErpStandIn.settle();
        System.out.println("LOG1 " + server.log);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        pager.setCurrentItem(1);
        ErpStandIn.settle();
        System.out.println("LOG2 " + server.log);
        GridView grid = main.findViewById(R.id.brainheroall);
        System.out.println("grid " + grid.getAdapter().getCount());
        GridView grid2 = main.findViewById(R.id.brainheroall2);
        System.out.println("grid2 " + grid2.getAdapter().getCount() + " vis " + main.findViewById(R.id.ll_xiaoshouyingyong).getVisibility());
        grid.performItemClick(null, 1, 1);
        Intent i = shadowOf(main).getNextStartedActivity();
        System.out.println(i + " " + i.getExtras());
        grid.performItemClick(null, 5, 5);
        i = shadowOf(main).getNextStartedActivity();
        System.out.println(i + " " + i.getExtras());
    }
}
