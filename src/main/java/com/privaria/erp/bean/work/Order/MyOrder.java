/*
 * Models a page of orders: result holds page_max, kept as a String, and a resultlist of per-order
 * rows.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class MyOrder extends BaseBean {
    /**
     * MyOrderList and its ResultList are non-static inner classes, so creating one by hand needs
     * an enclosing MyOrder or MyOrderList instance.
     */
    public class MyOrderList {
        public class ResultList {
            public String company_icon;
            public String order_name;
            public String company_status;
            public String order_price;
            public String create_name;
            public String order_id;
            public String company_name;
        }

        public String page_max;
        public ArrayList<ResultList> resultlist;
    }

    public MyOrderList result;


}
