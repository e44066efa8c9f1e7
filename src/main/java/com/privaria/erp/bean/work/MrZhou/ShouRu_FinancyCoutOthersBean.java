/*
 * Wraps one page of rows with page_max, each row holding an account date range, type and amount as
 * Strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class ShouRu_FinancyCoutOthersBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {
        public String page_max;

        public List<ResultlistBean> resultlist;

        public static class ResultlistBean {
            public String account_b_date;
            public String account_e_date;
            public String class_type;
            /**
             * This amount is text, so parse it before any arithmetic and decide how to treat null.
             */
            public String account_amount;
            public String account_name;
            public String account_type;
        }
    }
}
