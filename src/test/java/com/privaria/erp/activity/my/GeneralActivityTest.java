package com.privaria.erp.activity.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.privaria.erp.activity.login.NewLoginActivityTest;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneralActivityTest {

    @Test
    public void clearsTheCacheOnConfirm() throws Exception {
        GeneralActivity activity = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        File cached = new File(new File(activity.getCacheDir(), "img"), "a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        activity.clearCache.performClick();
        assertTrue(NewLoginActivityTest.dialogShows("确定清除缓存吗？"));
        assertTrue(cached.exists());
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(confirm.size() - 1).performClick();
        assertFalse(cached.getParentFile().exists());
        assertTrue(NewLoginActivityTest.dialogShows("清除缓存成功!"));
    }
}
