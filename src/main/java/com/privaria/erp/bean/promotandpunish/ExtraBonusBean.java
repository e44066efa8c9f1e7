/*
 * Maps one page of bonus records: result pairs page_max with rows that give a record id,
 * department, person, date, reason, award, photo, like count and like state, all as strings.
 */
package com.privaria.erp.bean.promotandpunish;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ExtraBonusBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String page_max;
        public List<ResultlistBean> resultlist;

        /**
         * Static and Serializable, so one row can be serialized on its own, without the bean that
         * encloses it.
         */
        public static class ResultlistBean implements Serializable{
            /**
             * Pid : 88
             * DepartName : 网络部
             * user_name : 寄存器
             * CreateDate : 2014年10月22日
             * EAccessReason :
             * user_num : 2
             * Name : 1
             * Award :
             * photo :
             * haveZan : 未赞
             */

            public String Pid;
            public String DepartName;
            public String user_name;
            public String CreateDate;
            public String EAccessReason;
            public String user_num;
            public String Name;
            public String Award;
            public String photo;
            public String haveZan;
        }
    }
}
