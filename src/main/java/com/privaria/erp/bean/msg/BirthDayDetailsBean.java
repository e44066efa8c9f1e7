/*
 * Holds one person's birthday details under result: department, photo, birth and entry dates, user
 * name and number, record id and name, and haveZan, all as strings.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

public class BirthDayDetailsBean extends BaseBean{

    public ResultBean result;

    public static class ResultBean {

        public String depart_name;
        public String photo;
        public String birth_date;
        public String user_name;
        public String ad_id;
        public String ad_name;
        public String user_num;
        public String haveZan;
        public String entry_date;

    }
}
