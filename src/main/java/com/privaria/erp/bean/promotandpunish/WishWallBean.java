/*
 * Maps a paged wish list: page_max plus rows that hold a name, department, wish date text, wish
 * message and photo.
 */
package com.privaria.erp.bean.promotandpunish;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class WishWallBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String page_max;
        public List<ResultlistBean> resultlist;

        /**
         * WishDate comes already formatted for display, with the weekday and the date, as the
         * sample shows; it is text here, not a parsed date.
         */
        public static class ResultlistBean {
            /**
             * Departname : 总经理
             * WishDate : 星期二(2017/3/14)
             * photo :
             */

            public String Name;
            public String Departname;
            public String WishDate;
            public String WishesInfo;
            public String photo;
        }
    }
}
