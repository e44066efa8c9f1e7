/*
 * Holds an application message count in result as a string.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

public class MsgNum extends BaseBean {

    public MsgNumList result;

    public class MsgNumList {

        public String apply_num; // 申请消息

    }
}
