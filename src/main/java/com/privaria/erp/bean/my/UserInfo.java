/*
 * Maps a user profile response: on top of the BaseBean fields, result holds birth date, phone,
 * icon, name, department, position, office phone, email, sex and company, all as strings.
 */
package com.privaria.erp.bean.my;

import com.privaria.erp.base.BaseBean;

public class UserInfo extends BaseBean {

    public UserInfoDetail result;

    public static class UserInfoDetail {

        public String user_birth;
        public String user_tel;
        public String user_icon;
        public String user_name;

        public String user_depart;
        public String user_postion;
        public String user_office_tel;
        public String user_email;
        public String user_sex;
        public String user_company;
    }

}
