/*
 * Holds one order's entry data in a single nested Result: customer details, contact, price, file
 * paths with matching _url fields, and mode and category identifiers.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

public class Order3in1 extends BaseBean {
    public static class Result {
        public String cumstomer_name;
        public String cumstomer_address;
        public String cumstomer_website;
        public String order_mode;
        public String zhizuo_zhouqi;
        public String file_pathzhi_url;
        public String card_id;
        public String file_pathcard;
        public String file_pathcard_url;
        public String contact_tel;
        public String c_mail;
        public String cum_address;
        public String cum_name;
        /**
         * order_price is a String like every other field, so a value such as "1200.00" must be
         * parsed by whoever uses it before any arithmetic.
         */
        public String order_price;
        public String kj_type;
        public String kj_years;
        public String kj_mold;
        public String file_pathzhi;
        public String pc_ck;
        public String order_category;
        public String mode_pcid;
        public String mode_id;
        public String mb_website;
        public String s_bianhao;
        public String order_bid;
        public String order_remark;
    }

    public Result result;
}
