/*
 * Holds a list of rows, each carrying account_amount with account_amount_tb and account_amount_hb,
 * plus date-range text.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class ShouRu_FinancyCountBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * These are three separate strings, and no field here is derived from another.
         */
        public String account_amount_tb;
        public String account_date;
        public String account_b_date;
        public String account_type;
        public String account_e_date;
        public String class_type;
        public String account_amount_hb;
        public String account_amount;
        public String account_name;
    }
}
