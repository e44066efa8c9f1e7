/*
 * Maps a salary list grouped by department: result gives page_max and the sum_allprice and
 * sum_materialcount totals, and each row gives a status, department id and name, month, and
 * several salary amounts.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongzibumenliebiaoBean extends BaseBean {

    /**
     * result : {"resultlist":[{"salary_status":"年度奖金","depart_id":"-5","salary_titleDate":"年度奖金薪资表","salary_yf":0,"salary_pj":0,"salary_sf":2500,"depart_name":"普通员工"}],"sum_allprice":"2500.00","sum_materialcount":30}
     */

    public ResultBean result;

    /**
     * The totals are kept as strings; sum_allprice has two decimals in the sample, as in 2500.00,
     * so it needs parsing to a decimal type before it is added to anything.
     */
    public static class ResultBean {
        /**
         * resultlist : [{"salary_status":"年度奖金","depart_id":"-5","salary_titleDate":"年度奖金薪资表","salary_yf":0,"salary_pj":0,"salary_sf":2500,"depart_name":"普通员工"}]
         * sum_allprice : 2500.00
         * sum_materialcount : 30
         */

        public String page_max;
        public String sum_allprice;
        public String sum_materialcount;
        public List<ResultlistBean> resultlist;

        /**
         * depart_id can be negative, as -5 in the sample, so it cannot be used as a list index.
         */
        public static class ResultlistBean {
            /**
             * salary_status : 年度奖金
             * depart_id : -5
             * salary_titleDate : 年度奖金薪资表
             * salary_yf : 0
             * salary_pj : 0
             * salary_sf : 2500
             * depart_name : 普通员工
             */

            public String salary_status;
            public String depart_id;
            public String yyyy_mm;
            public String salary_yf;
            public String salary_pj;
            public String salary_sf;
            public String salary_sf_hb;
            public String salary_sf_tb;
            public String depart_name;
        }
    }
}
