/*
 * Checks that the help screen titles its bar "常见问题" and loads the help page into its web view when
 * it is created.
 */
package com.privaria.erp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedBackActivityTest {

    @Test
    public void showsTheHelpPage() {
        HelpAndFeedBackActivity activity = Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup().get();
        assertEquals("常见问题", activity.barTitle.getText().toString());
        // getLastLoadedUrl reports the address passed to the web view's most recent load call.
        assertEquals("https://erpapp.example/Help/Help.html", shadowOf(activity.webview).getLastLoadedUrl());
    }
}
