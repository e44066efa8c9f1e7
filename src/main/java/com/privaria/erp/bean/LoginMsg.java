/*
 * Holds the login reply: result carries the signed-in user's identity, department, role, contact
 * fields, credentials and token, all as strings with no validation or conversion.
 */
package com.privaria.erp.bean;

import com.privaria.erp.base.BaseBean;

public class LoginMsg extends BaseBean{

    public LoginDetail result;

  public static class LoginDetail{

        public String user_id;
        public String user_name;
        public String user_branch;
        public String user_tel;
        public String user_job;
        public String user_role;
        public String user_accout;
        public String user_pwd;
        public String user_depid;
        public String user_token;
        public String user_unid;   //用户编号
        public String user_icon;
    }
}
