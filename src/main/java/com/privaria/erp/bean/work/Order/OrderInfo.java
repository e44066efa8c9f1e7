/*
 * Combines an order summary that has a time_limit field with a list of Orderlist rows in
 * resultlist.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class OrderInfo extends BaseBean {
    /**
     * Unlike the static Result classes elsewhere, this Result is non-static, so it can be created
     * only through an OrderInfo instance.
     */
    public class Result {
        public String time_limit;
        public String create_date;
        public String company_status;
        public String order_id;
        public String order_price;
        public String order_name;
        public String company_name;
        public String create_name;
    }

    public Result result;

    public ArrayList<Orderlist> resultlist;
}
