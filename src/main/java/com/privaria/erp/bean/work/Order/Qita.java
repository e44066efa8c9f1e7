/*
 * Holds one record of extra payment data in a nested Result; money amounts and flags such as
 * is_initorder and esp_approve are Strings, and other_remittance has a companion
 * other_remittance_url that is set separately.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

public class Qita extends BaseBean {
    public static class Result {
        public String other_bank;
        public String other_remark;
        public String ctrl_no;
        public String s_bianhao;
        public String other_money;
        public String ht_bianhao;
        public String other_remittance;
        public String other_remittance_url;
        public String prestore_money;
        public String is_initorder;
        public String practical_money;
        public String web_site;
        public String esp_approve;
    }

    public Result result;
}
