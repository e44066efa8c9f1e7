/*
 * Department order list that inherits all of MyOrderAdapter's binding and click handling
 * unchanged.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;

import com.privaria.erp.bean.work.Order.MyOrder;

import java.util.List;

/**
 * 本部门订单列表，条目与我的订单相同。
 */
public class MyDepartOrderAdapter extends MyOrderAdapter {

    /**
     * Context and list go straight to MyOrderAdapter, which keeps only the list.
     */
    public MyDepartOrderAdapter(Context ct, List<MyOrder.MyOrderList.ResultList> list) {
        super(ct, list);
    }
}
