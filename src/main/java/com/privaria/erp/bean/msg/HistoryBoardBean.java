/*
 * Lists board entries, each with a date, an employee's number, photo and name, a share URL and its
 * own page bound, plus a nested board_list.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class HistoryBoardBean extends BaseBean {

    public ArrayList<ResultBean> result;

    /**
     * An inner, non-static class, so creating one needs an enclosing HistoryBoardBean.
     */
    public class ResultBean {

        public String max_page;
        public String board_date;
        public String create_date;
        public String emp_share_url;
        public String emp_num;
        public String emp_photo;
        public String emp_name;
        public ArrayList<BoardListBean> board_list;

        /**
         * Repeats the parent's fields one level down; its own board_list is untyped, so the typing
         * stops at this level.
         */
        public class BoardListBean {

            public String max_page;
            public String board_date;
            public String create_date;
            public String emp_num;
            public String emp_photo;
            public String emp_name;
            public ArrayList<?> board_list;
        }
    }


}
