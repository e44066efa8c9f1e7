/*
 * Holds a list of per-person rows, each with a Name, a RoleName and a set of pay-part fields,
 * every one kept as a String.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongzirenyuanBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String RoleName;
        /**
         * Nothing here links salary to the other parts, so any total is only whatever text was
         * stored.
         */
        public String salary;
        public String BaseSalary;
        public String BonusSalary;
        public String Housing;
        public String Fund;
        public String Integral;
        public String Tax;
        public String Withhold;
        public String Others;
        public String ContractWithhold;
        public String Name;
    }
}
