/*
 * Holds a list of rows with mixed field casing, such as Order_name next to customer_name, all kept
 * as text.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Liushuixinxi extends BaseBean {

    public ArrayList<resultlist> result;

    public static class resultlist {
        public String Order_name;
        public String customer_name;
        public String account_id;
        public String Order_id;
        public String account_type;
        public String CreateUserId;
        public String finance_remark;
        public String class_type;
        public String account_date;
        /**
         * account_amount is a String, so sums or comparisons need parsing and a rule for null.
         */
        public String account_amount;
        public String account_name;
        public String account_remark;
    }
}
