/*
 * Holds a single attendance summary for one user under result; every field is a plain string with
 * no parsing or checks.
 */
package com.privaria.erp.bean;

import com.privaria.erp.base.BaseBean;

public class AffirmSalary extends BaseBean {

    public AffirmSalaryDetail result;

    public static class AffirmSalaryDetail{
        public String attendance_date;
        public String attendance_status;
        public String user_name;
        public String attendance_day;

    }

}
