/*
 * Maps one page of penalty records: page_max sits beside rows that give an id, department, penalty
 * text, date, reason, name and photo.
 */
package com.privaria.erp.bean.promotandpunish;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PunishmentBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String page_max;
        public List<ResultlistBean> resultlist;

        /**
         * Rows are static and Serializable, so each one can be serialized without the outer bean;
         * they carry no like fields, unlike the promotion rows.
         */
        public static class ResultlistBean implements Serializable{
            /**
             * Pid : 35
             * DepartName : 营销部
             * Penalty : 过迟到
             * CreateDate : 2014年10月27日
             * EAccessReason :
             * photo :
             */

            public String Pid;
            public String DepartName;
            public String Penalty;
            public String CreateDate;
            public String EAccessReason;
            public String Name;
            public String photo;
        }
    }
}
