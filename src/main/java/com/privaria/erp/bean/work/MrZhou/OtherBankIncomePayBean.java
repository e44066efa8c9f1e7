/*
 * Wraps one page of payment rows, together with page_max and sum_amount, with every value held as
 * text.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class OtherBankIncomePayBean extends BaseBean {

    public ResultBean result;

    /**
     * This inner ResultBean also extends BaseBean, so it carries whatever BaseBean declares in
     * addition to its own fields.
     */
    public static class ResultBean extends BaseBean {
        public String page_max;
        public String sum_amount;

        public List<ResultlistBean> resultlist;

        public static class ResultlistBean {
            public String description_name;
            public String apply_name;
            public String payment_project;
            public String payment_amount;
            public String payment_date;
            public String flow_name;
            public String prop_name;
        }
    }
}
