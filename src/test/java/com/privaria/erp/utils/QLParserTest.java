/*
 * Checks that QLParser fills a bean from the server's JSON: code and msg at the top, and result as
 * a nested object, an inner-class object or a list of them.
 */
package com.privaria.erp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privaria.erp.bean.LoginMsg;
import com.privaria.erp.bean.msg.MsgNum;
import com.privaria.erp.bean.work.CanSeeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QLParserTest {

    @Test
    public void fillsBeanWithCodeMessageAndNestedResult() {
        LoginMsg login = QLParser.parse("{\"code\":200,\"msg\":\"登录成功\",\"result\":{\"user_id\":\"1001\",\"user_name\":\"张三\",\"extra\":1}}", LoginMsg.class);
        // A numeric code of 200 arrives as the string "200".
        assertEquals("200", login.code);
        assertEquals("登录成功", login.msg);
        assertEquals("张三", login.result.user_name);
        // The unknown key "extra" is skipped, and a key missing from the JSON leaves its field
        // null.
        assertNull(login.result.user_icon);
    }

    @Test
    public void fillsInnerClassResultsAndLists() {
        assertEquals("3", QLParser.parse("{\"code\":\"200\",\"result\":{\"apply_num\":\"3\"}}", MsgNum.class).result.apply_num);
        CanSeeModel model = QLParser.parse("{\"code\":\"200\",\"result\":[{\"fun_type\":\"0\"},{\"fun_type\":\" 7 \"}]}", CanSeeModel.class);
        assertEquals(2, model.result.size());
        // String values are kept as sent, with no trimming.
        assertEquals(" 7 ", model.result.get(1).fun_type);
    }
}
