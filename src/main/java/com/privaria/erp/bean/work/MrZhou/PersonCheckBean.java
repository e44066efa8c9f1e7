/*
 * Holds a list of per-person monthly rows: identity and date fields, many salary_ parts and
 * several order_ figures, all as Strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class PersonCheckBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String yyyy_mm;
        public String entry_date;
        public String user_name;
        public String salary_gw;
        /**
         * None of the salary_ or order_ fields is computed from the others here. Any total or
         * consistency check has to be done by the code that reads them.
         */
        public String salary_defer;
        public String salary_cq;
        public String role_name;
        public String salary_base;
        public String salary_bonus;
        public String salary_sf;
        public String salary_source;
        public String user_id;
        public String salary_others;
        public String salary_withhold;
        public String salary_fund;
        public String salary_tax;
        public String salary_contract;
        public String salary_other_withhold;
        public String salary_integral;
        public String salary_housing;
        public String salary_pf;
        public String order_bd;
        public String order_new;
        public String order_bonus;
        public String order_other;
        public String order_xf;
    }
}
