/*
 * Holds one order's details in a single nested Result: customer, contact, payment fields
 * (pay_date, pay_bank, pay_time) and store_id.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

public class OrderKA extends BaseBean {
    public static class Result {
        public String contact_tel;
        public String pay_date;
        public String order_product;
        public String cumstomer_name;
        public String cumstomer_address;
        public String customer_ranking;
        public String pay_bank;
        public String store_id;

        public String cumstomer_website;
        public String contact_name;
        public String buy_time;
        public String order_remark;
        /**
         * order_price and the date and time fields are unparsed text, so format checks and
         * conversion fall to the code reading them.
         */
        public String order_price;
        public String pay_time;
        public String s_bianhao;
        public String cum_address;
        public String cum_name;
        public String online_date;
    }

    public Result result;
}
