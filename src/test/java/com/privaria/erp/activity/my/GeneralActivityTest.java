/*
 * Checks that clearing the cache first asks for confirmation and leaves the files in place. Only
 * after "确定" is the img folder under the cache directory deleted, followed by a success dialog.
 */
package com.privaria.erp.activity.my;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralActivityTest {

    @Test
    public void clearsTheCacheOnConfirm() throws Exception {
        GeneralActivity activity = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        // A single file under cacheDir/img makes the folder exist. The final check is that the
        // whole folder is gone, not just this file.
        File cached = new File(new File(activity.getCacheDir(), "img"), "a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        activity.clearCache.performClick();
        assertTrue(dialogText().contains("确定清除缓存吗？"));
        assertTrue(cached.exists());
        tapInDialog("确定");
        assertFalse(cached.getParentFile().exists());
        assertTrue(dialogText().contains("清除缓存成功!"));
    }
}
