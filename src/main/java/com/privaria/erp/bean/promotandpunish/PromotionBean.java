/*
 * Maps one page of promotion records: result pairs page_max with rows that give the department,
 * person, previous and new role names, date, reason, like count and like state, all kept as
 * strings.
 */
package com.privaria.erp.bean.promotandpunish;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PromotionBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String page_max;
        public List<ResultlistBean> resultlist;

        /**
         * Static and Serializable, so a row can be serialized alone; in the sample, values with no
         * content, such as PPrevRoleName, come as empty strings.
         */
        public static class ResultlistBean implements Serializable{
            /**
             * Pid : 35
             * DepartName : 营销部
             * user_name : 网管
             * PAfterRoleName : 手机销售助理
             * PPrevRoleName :
             * CreateDate : 2014年10月27日
             * EAccessReason :
             * user_num :
             * photo :
             * haveZan :
             */

            public String Pid;
            public String DepartName;
            public String user_name;
            public String PAfterRoleName;
            public String PPrevRoleName;
            public String CreateDate;
            public String EAccessReason;
            public String user_num;
            public String Name;
            public String photo;
            public String haveZan;
        }
    }
}
