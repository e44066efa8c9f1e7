/*
 * Carries one invoice record in a nested Result; flags such as is_need and is_post are Strings, so
 * any yes or no meaning is decided by the code that reads them.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

public class BillKA extends BaseBean {
    public static class Result {
        public String cumstomer_name;
        public String is_need;
        public String invoice_name;
        public String invoice_address;
        public String invoice_tel;
        public String invoice_zip;
        public String is_post;
    }

    public Result result;
}
