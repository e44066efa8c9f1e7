/*
 * Stores one record of sales contacts and a payment (bank, bank name, amount, date, remark) in a
 * nested Result, with every value kept as a String.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

public class Qita3in1 extends BaseBean {
    public static class Result {
        public String sale_manager_manager;
        public String sale_tel;
        public String other_bank;
        public String sale_name;
        public String other_date;
        public String other_money;
        public String sale_manager;
        public String other_bank_name;
        public String other_remark;
    }

    public Result result;
}
