/*
 * Holds one invoice record as a single nested Result under the result field; every value,
 * including money amounts such as invoice_fmoney and cumstomer_money, is a String with no parsing
 * or checks.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

public class Bill extends BaseBean {
    public static class Result {
        public String invoice_name;
        public String invoice_fmoney;
        public String invoice_fname;
        public String invoice_fdate;
        public String cumstomer_name;
        public String tax_number;
        public String invoice_address;
        public String invoice_tel;
        public String invoice_zip;
        public String invoice_note;
        public String cumstomer_money;
    }

    public Result result;
}
