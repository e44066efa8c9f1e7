/*
 * Wraps one page of salary rows: page_max and the resultlist items sit together in one ResultBean,
 * and every value is a String.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongzibumenliebiaoBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {
        /**
         * This has the same shape as GongziliebiaoBean, but a change to one class does not carry
         * over to the other.
         */
        public String page_max;

        public List<ResultlistBean> resultlist;

        public static class ResultlistBean {
            public String salary_status;
            public String depart_name;
            public String depart_id;
            public String salary_yf;
            public String salary_sf;
            public String salary_pj;
            public String yyyy_mm;
        }
    }
}
