/*
 * Maps a paged list response whose result holds page_max and rows that carry only a Name and a
 * photo string.
 */
package com.privaria.erp.bean.promotandpunish;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class PointPraiseBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String page_max;
        public List<ResultlistBean> resultlist;

        public static class ResultlistBean {

            public String Name;
            public String photo;
        }
    }
}
