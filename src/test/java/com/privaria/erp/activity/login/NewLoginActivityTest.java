package com.privaria.erp.activity.login;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.activity.mainActivity.MainActivity5;
import com.privaria.erp.utils.MD5Tools;
import com.privaria.erp.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    private static final String LOGIN = "LoginApp.asmx/Login";
    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    private NewLoginActivity login(String name, String password) {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        activity.userName.setText(name);
        activity.password.setText(password);
        activity.Login.performClick();
        ErpStandIn.settle();
        return activity;
    }

    @Test
    public void passwordLoginKeepsUserConnectsChatAndOpensMainScreen() throws Exception {
        server = ErpStandIn.start(LOGIN, "[{\"params\":{\"user_accout\":\"zhangsan\",\"user_pwd\":\"" + MD5Tools.encryptDES("123456") + "\"},"
                + "\"answer\":{\"code\":\"200\",\"msg\":\"登录成功\",\"result\":{\"user_id\":\"1001\",\"user_name\":\"张三\","
                + "\"user_job\":\"销售经理\",\"user_depid\":\"12\",\"user_token\":\"1001\",\"user_icon\":\"\"}}}]");
        NewLoginActivity activity = login(" zhangsan ", "123456");

        assertEquals("zhangsan", server.last("/" + LOGIN).params.get("user_accout"));
        assertEquals("张三", SharePrefUtil.getString(activity, "user_name", ""));
        assertEquals("销售经理", SharePrefUtil.getString(activity, "user_job", ""));
        assertEquals("12", SharePrefUtil.getString(activity, "user_depid", ""));
        assertEquals("1001", activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("loginid", ""));
        assertEquals(MainActivity5.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequestAndFastLoginOpensQuickLogin() throws Exception {
        server = ErpStandIn.start(LOGIN, "[{\"answer\":{\"code\":\"200\"}}]");
        login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        NewLoginActivity activity = login("zhangsan", "  ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.isEmpty());

        activity.fastLogin.performClick();
        assertEquals(QuickLoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void otherCodeShowsServerMessageAndMissingServiceShowsErrorText() throws Exception {
        server = ErpStandIn.start(LOGIN, reply("201", "用户名或密码错误"));
        NewLoginActivity activity = login("zhangsan", "654321");
        assertTrue(dialogText().contains("用户名或密码错误"));
        assertFalse(activity.isFinishing());
        assertNull(started(activity));
        server.stop();

        server = ErpStandIn.start();
        login("zhangsan", "123456");
        assertEquals(1, server.log.size());
        assertTrue(dialogText().contains("服务器繁忙，请稍后再试！"));
    }
}
