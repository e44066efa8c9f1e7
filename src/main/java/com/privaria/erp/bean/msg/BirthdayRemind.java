/*
 * Lists people with birthday details in result.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class BirthdayRemind extends BaseBean {

    public ArrayList<BirthdayRemindList> result;

    /**
     * Declared as an inner, non-static class, so creating one by hand needs an enclosing
     * BirthdayRemind instance.
     */
    public class BirthdayRemindList {

        public String depart_name;
        public String entry_date;
        public String name;
        public String photo;
        public String mobile;
        public String ad_id;
        public String birthday;
        public String havewish;

    }
}
