/*
 * Wraps one page of rows with depart_id, yyyy_mm and several salary_ text fields, next to a
 * page_max string.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongziliebiaoBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {
        /**
         * Held as text, so paging code must parse it; a null here means it was never set.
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
