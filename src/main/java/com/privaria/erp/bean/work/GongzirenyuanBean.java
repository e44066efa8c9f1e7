/*
 * Maps a list of per-person salary rows: name, role, entry date, base and bonus pay, deductions,
 * tax, fund, housing and amounts tied to orders, every one a string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongzirenyuanBean extends BaseBean {

    /**
     * salary : 0
     * salary_cq : 0
     * salary_gw : 0
     * salary_other_withhold : 0
     * entry_date : 2015年11月14日
     * salary_pf : 0
     * Housing : 0
     * ContractWithhold : 0
     * order_bonus : 0
     * Tax : 0
     * order_other : 0
     * salary_source :
     * RoleName : 网游事业部正在进行[HOT（18块高清武侠MMORPG）]项目尸检
     * salary_defer : 0
     * order_bd : 0
     * order_xf : 0
     * Others : 0
     * BonusSalary : 0
     * Integral : 0
     * BaseSalary : 0
     * Fund : 0
     * Withhold : 0
     * order_new : 0
     */

    public List<ResultBean> result;

    /**
     * In the sample most amounts are 0 and entry_date is a formatted text date, so the caller does
     * all parsing; salary_source may be an empty string, which is not the same as a missing field.
     */
    public static class ResultBean {
        public String salary;
        public String salary_cq;
        public String salary_gw;
        public String salary_other_withhold;
        public String entry_date;
        public String salary_pf;
        public String Housing;
        public String ContractWithhold;
        public String order_bonus;
        public String Tax;
        public String order_other;
        public String salary_source;
        public String RoleName;
        public String Name;
        public String salary_defer;
        public String order_bd;
        public String order_xf;
        public String Others;
        public String BonusSalary;
        public String Integral;
        public String BaseSalary;
        public String Fund;
        public String Withhold;
        public String order_new;
    }
}
