package com.privaria.erp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.activity.login.NewLoginActivity;
import com.privaria.erp.activity.login.NewLoginActivityTest;
import com.privaria.erp.utils.MD5Tools;
import com.privaria.erp.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.Map;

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
public class ChangePassActivityTest {

    private static final String MODIFY = "LoginApp.asmx/PwdModify";
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Nothing in the app opens this screen: it is opened directly, with the user kept as login keeps it. */
    private ChangePassActivity change(String old, String new1, String new2) {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user_id", "1001");
        ChangePassActivity activity = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        activity.oldPass.setText(old);
        activity.newPass.setText(new1);
        activity.newPassAgain.setText(new2);
        activity.btnRight.performClick();
        ErpStandIn.settle();
        return activity;
    }

    @Test
    public void sendsEncryptedPasswordsAndReturnsToLogin() throws Exception {
        server = ErpStandIn.start(MODIFY, "[{\"answer\":{\"code\":\"200\",\"msg\":\"修改成功\"}}]");
        ChangePassActivity activity = change("123456", "abc123", "abc123");
        Map<String, String> sent = server.last("/" + MODIFY).params;
        assertEquals("1001", sent.get("user_id"));
        assertEquals(MD5Tools.encryptDES("123456"), sent.get("user_pwd_old"));
        assertEquals(MD5Tools.encryptDES("abc123"), sent.get("user_pwd_new1"));
        assertEquals(MD5Tools.encryptDES("abc123"), sent.get("user_pwd_new2"));
        assertTrue(NewLoginActivityTest.dialogShows("修改成功"));

        Dialog done = ShadowDialog.getLatestDialog();
        ArrayList<View> confirm = new ArrayList<>();
        done.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        ((Button) confirm.get(0)).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrDifferingPasswordsAreRefusedAndOtherCodeShowsMessage() throws Exception {
        server = ErpStandIn.start(MODIFY, "[{\"answer\":{\"code\":\"201\",\"msg\":\"旧密码错误\"}}]");
        change("", "abc123", "abc123");
        assertEquals("旧密码不能为空!", ShadowToast.getTextOfLatestToast());
        change("123456", "abc123", "");
        assertEquals("确认新密码不能为空!", ShadowToast.getTextOfLatestToast());
        change("123456", "abc123", "abc124");
        assertEquals("新密码不一致!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.isEmpty());

        change("111111", "abc123", "abc123");
        assertTrue(NewLoginActivityTest.dialogShows("旧密码错误"));
    }
}
