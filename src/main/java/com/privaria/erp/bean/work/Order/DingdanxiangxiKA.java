/*
 * Has the same shape as the other order detail beans: one Result of order fields, which here
 * include customer_ranking, service_user and s_bianhao, plus a resultlist of Orderlist rows, both
 * null until assigned.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class DingdanxiangxiKA extends BaseBean {
    public static class Result {
        public String customer_ranking;
        public String create_date;
        public String service_user;
        public String company_status;
        public String s_bianhao;
        public String order_id;
        public String order_price;
        public String order_name;
        public String company_name;
        public String create_name;
    }

    public ArrayList<Orderlist> resultlist;
    public Result result;
}
