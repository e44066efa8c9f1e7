package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongziliebiaoBean extends BaseBean {

    /**
     * Mirrors GongzibumenliebiaoBean's nested types field for field. A change to one shape does
     * not carry over to the other.
     */
    public static class ResultBean {
        private String page_max;
        private List<ResultlistBean> resultlist;

        public static class ResultlistBean {
            private String salary_status;
            private String depart_name;
            private String depart_id;
            private String salary_yf;
            private String salary_sf;
            private String salary_pj;
            private String yyyy_mm;
        }
    }
}
