/*
 * Holds one Result with amount_sum and two lists of the same row type, so rows from either list
 * can go through the same handling code.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Huikuanbaobiaoshuju extends BaseBean {

    public Result result;

    public static class Result {
        public String amount_sum;

        public ArrayList<resultlist> resultlistCP;

        public ArrayList<resultlist> resultlistBM;
    }

    /**
     * Declared beside Result rather than inside it, and shared by both resultlistCP and
     * resultlistBM.
     */
    public static class resultlist {
        public String account_date;
        public String class_type;
        public String account_amount;
        public String account_name;
        public String account_type;
    }
}
