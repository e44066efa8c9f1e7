/*
 * Tests changing the password from the main screen's drawer. Empty or mismatched fields are
 * refused with a toast, and then nothing is sent. Otherwise PwdModify is posted with the user id
 * and each password passed through MD5Tools.encryptDES. The server's message then appears in a
 * dialog, and on code 200 confirming that dialog starts the login screen.
 */
package com.privaria.erp.activity.my;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.activity.login.NewLoginActivity;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.MD5Tools;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePassActivityTest {

    /**
     * The path is given without a leading slash when the server is started, while server.last is
     * queried with "/" in front of it.
     */
    private static final String MODIFY = "LoginApp.asmx/PwdModify";
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** The user opens 修改密码 from the main screen's drawer and types the passwords. */
    private ChangePassActivity change(String old, String new1, String new2) {
        // Each call logs in, builds a new main screen on tab 0 and a new form, so every attempt in
        // a test starts from empty fields against the same server.
        login("1001");
        MainActivity5 main = main(0);
        tap(main, R.id.linear_change_pass);
        ChangePassActivity activity = open(started(main, ChangePassActivity.class));
        activity.oldPass.setText(old);
        activity.newPass.setText(new1);
        activity.newPassAgain.setText(new2);
        tap(activity.btnRight);
        return activity;
    }

    @Test
    public void sendsEncryptedPasswordsAndReturnsToLogin() throws Exception {
        server = ErpStandIn.start(MODIFY, reply("200", "修改成功"));
        ChangePassActivity activity = change("123456", "abc123", "abc123");
        Map<String, String> sent = server.last("/" + MODIFY).params;
        assertEquals("1001", sent.get("user_id"));
        // The expected values use the same encryptDES as the screen, so the check only requires
        // the screen to send encrypted values and not plain text.
        assertEquals(MD5Tools.encryptDES("123456"), sent.get("user_pwd_old"));
        assertEquals(MD5Tools.encryptDES("abc123"), sent.get("user_pwd_new1"));
        assertEquals(MD5Tools.encryptDES("abc123"), sent.get("user_pwd_new2"));
        assertTrue(dialogText().contains("修改成功"));

        tapInDialog("确定");
        assertEquals(NewLoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void emptyOrDifferingPasswordsAreRefusedAndOtherCodeShowsMessage() throws Exception {
        server = ErpStandIn.start(MODIFY, reply("201", "旧密码错误"));
        change("", "abc123", "abc123");
        assertEquals("旧密码不能为空!", ShadowToast.getTextOfLatestToast());
        change("123456", "abc123", "");
        assertEquals("确认新密码不能为空!", ShadowToast.getTextOfLatestToast());
        change("123456", "abc123", "abc124");
        assertEquals("新密码不一致!", ShadowToast.getTextOfLatestToast());
        // All three refusals happened before any request, so the server never saw PwdModify.
        assertNull(server.last("/" + MODIFY));

        // Valid input reaches the server, and its code 201 message is shown in the dialog rather
        // than moving on to the login screen.
        change("111111", "abc123", "abc123");
        assertTrue(dialogText().contains("旧密码错误"));
    }
}
