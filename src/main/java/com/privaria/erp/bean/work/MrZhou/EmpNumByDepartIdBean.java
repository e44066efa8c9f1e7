/*
 * Holds a list of String rows shaped like those of EmpNumByBranchBean, plus a departtype field and
 * a selection flag kept on each row.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class EmpNumByDepartIdBean extends BaseBean {


    public List<ResultBean> result;


    public static class ResultBean {
        public String branch;
        public String branch_name;
        public String emp_num;
        public String common_num;
        public String ChanJia;
        public String DepartName;
        public String CommonNum;
        public String LeadNum;
        public String LeveNo;
        public String IsUse;

        public String departtype;//部门类型
        public String stayleave;
        public String DepartID;
        public String stayleave_num;
        public String EmpNum;
        public String chan_num;
        public String entry_num;
        public String leave_num;
        public String lead_num;
        /**
         * This is the only non-String field. It starts false on every new row, so selection state
         * lives in the bean and is lost whenever rows are rebuilt.
         */
        public boolean flag = false;//false未选中，true选中
    }
}
