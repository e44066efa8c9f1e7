/*
 * Represents one page of people in resultlist, each with a photo and a name, beside the page bound
 * in page_max.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class BirthYearZanBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String page_max;
        public List<ResultlistBean> resultlist;

        public static class ResultlistBean {

            public String photo;
            public String Name;

        }
    }
}
