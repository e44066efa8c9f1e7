/*
 * Holds one page of payment rows with page_max and sum_amount at the top level; each row carries
 * its own payment, apply and flow strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class Zhifuxiangqing_zijinBean extends BaseBean{

    /**
     * page_max : 2 0
     * sum_amount : 51136.8700
     */

    public String page_max;
    /**
     * Sample amounts such as 51136.8700 carry four decimals; parse with BigDecimal to keep them.
     */
    public String sum_amount;
    public List<ResultlistBean> resultlist;

    public static class ResultlistBean {
        /**
         * payment_amount : 100.0000
         * payment_type : 社保公积金
         * payment_date : 2020-08-28
         * prop_name : 司职人员专用
         * flow_name : 会计要素分类-审核退回
         * description_name : 专用前审核
         * payment_project :
         */

        public String customer_name;
        public String payment_amount;
        public String apply_name;
        public String payment_type;
        public String payment_date;
        public String prop_name;
        public String flow_name;
        public String description_name;
        public String payment_project;
        public String payment_name;
        public String apply_type;
        /**
         * Each row also declares page_max and sum_amount; nothing here fills them from, or checks
         * them against, the top-level values.
         */
        public String page_max;
        public String payment_id;
        public String sum_amount;
    }
}
