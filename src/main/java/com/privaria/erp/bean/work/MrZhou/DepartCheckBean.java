/*
 * Wraps one page of results: page_max travels beside the resultlist items, and every value is held
 * as a String.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class DepartCheckBean extends BaseBean {


    public ResultBean result;

    public static class ResultBean {

        /**
         * Kept as text, so a caller comparing it with a page index must parse it first and handle
         * null.
         */
        public String page_max;

        public List<ResultlistBean> resultlist;

        public static class ResultlistBean {

            public String Departid;
            public String DepartName;
            public String YYYYMM;
            public String YF;
            public String CreateDate;
            public String CreateUser;
            public String PJ;
            public String SF;
        }
    }
}
