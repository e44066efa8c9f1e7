/*
 * Wraps one page of rows under result: page_max plus a list of entries with start and end payment
 * dates, an amount and a prop name and value pair, all strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/*
* 行政支出类
* */

public class XingZhengZhiChuBean extends BaseBean {

    public XingzhengResult result;

    public static class XingzhengResult {
        /**
         * page_max
         * resultlist
         */
        public String page_max;
        public ArrayList<XingzhengResultBean> resultlist;

    }

    /**
     * Nested beside XingzhengResult rather than inside it, so it is referenced as
     * XingZhengZhiChuBean.XingzhengResultBean.
     */
    public static class XingzhengResultBean {
        /**
         * payment_sdate
         * payment_edate
         * payment_amount
         * prop_name
         * prop_value
         */
        public String payment_sdate;
        public String payment_edate;
        public String payment_amount;
        public String prop_name;
        public String prop_value;
    }
}
