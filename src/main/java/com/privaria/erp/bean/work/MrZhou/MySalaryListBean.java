/*
 * Wraps one page of monthly salary rows keyed by user_id and yyyy_mm, with page_max alongside, and
 * every value is a String.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class MySalaryListBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {
        public String page_max;

        public List<ResultlistBean> resultlist;

        public static class ResultlistBean {
            public String salary_cq;
            public String salary_source;
            public String salary_sf;
            public String user_id;
            public String yyyy_mm;
            /**
             * flow_state and flow_confirm are text, so status checks compare strings.
             */
            public String flow_state;
            public String flow_confirm;
        }
    }
}
