/*
 * Wraps one page of detail rows under result: page_max plus a list of entries, each carrying r_id,
 * amount, date, flow and company names and a prop name and value pair.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/*
* 行政支出明细类
*
* */

public class XingZhengZhiChuMingxiBean extends BaseBean {
    public XingzhengResult result;

    public static class XingzhengResult {
        /**
         * resultlist
         * page_max
         */
        public String page_max;
        public ArrayList<XingzhengMingXiResultBean> resultlist;

    }

    public static class XingzhengMingXiResultBean {
        /**
         * r_id
         * payment_amount
         * payment_date
         * flow_name
         * company_name
         * prop_value
         * prop_name
         */
        public String r_id;
        public String payment_amount;
        public String payment_date;
        public String flow_name;
        public String company_name;
        public String prop_value;
        public String prop_name;
    }
}
