/*
 * Wraps one account record in result, holding the user id, account name and password as strings.
 */
package com.privaria.erp.bean;

import com.privaria.erp.base.BaseBean;

public class GetPwd extends BaseBean {
    public PwdInfo result;

    public static class PwdInfo{
        public String user_id;
        public String user_pwd;
        public String user_accout;
    }
}
