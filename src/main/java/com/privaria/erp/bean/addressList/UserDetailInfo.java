/*
 * Carries one person's profile under result: name, icon, department, company and several contact
 * fields, all strings that stay null when not set.
 */
package com.privaria.erp.bean.addressList;

import com.privaria.erp.base.BaseBean;

public class UserDetailInfo extends BaseBean {
    public UserInfoDetail result;

    public static class UserInfoDetail{

        public String staff_name;
        public String staff_icon;
        public String depart_name;
        public String depart_id;
        public String staff_hi;
        public String staff_company;
        public String user_email;
        public String user_tel;
        public String user_office_tel;
        public String user_postion;


    }
}
