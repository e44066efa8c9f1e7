/*
 * Pairs one order summary in result with a list of Orderlist rows in resultlist; the two fields
 * are independent, and each stays null until assigned.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Dingdanxiangxi3in1 extends BaseBean {
    public static class Result {
        public String create_date;
        public String company_status;
        public String order_id;
        public String order_price;
        public String order_name;
        public String company_name;
        public String create_name;
        public String order_zengsong;
    }

    public ArrayList<Orderlist> resultlist;
    public Result result;
}
