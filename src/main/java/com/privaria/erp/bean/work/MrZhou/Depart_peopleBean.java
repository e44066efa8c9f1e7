/*
 * Holds a list of per-person records whose fields, including dates and the Months value, are all
 * Strings left for the caller to parse or display.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class Depart_peopleBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String Name;
        public String Gender;
        public String EntryDate;
        public String DepartName;
        public String OrganizationName;
        public String RoleJob;
        public String HighestEducation;
        public String ad_id;
        public String RoleName;
        public String Months;
    }
}
