/*
 * Holds a list of rows that carry both snake_case and CamelCase spellings of similar values, all
 * as Strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class EmpNumByBranchBean extends BaseBean {


    public List<ResultBean> result;

    public static class ResultBean {
        public String emp_num;
        public String common_num;
        public String chan_num;
        public String entry_num;
        public String leave_num;
        public String depart_name;
        public String lead_num;
        public String DepartName;
        /**
         * DepartID here and DepartId below are two separate fields because Java names are case
         * sensitive; only the one whose spelling matches the source gets filled.
         */
        public String DepartID;
        public String EmpNum;
        public String ChanJia;
        public String CommonNum;
        public String stayleave_num;
        public String stayleave;
        public String DepartId;
        public String LeadNum;
        public String LeveNo;
        public String IsUse;
    }

}
