/*
 * Only passes its data to MyGridAdapter, so its items bind the same "icon" and "name" keys to the
 * same views.
 */
package com.privaria.erp.view.gridview;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 销售应用格子（客户拜访、我的客户、订单管理），每项同MyGridAdapter："icon" + "name"
 */
public class XiaoshouGridViewAdpater extends MyGridAdapter {

    public XiaoshouGridViewAdpater(Context context, List<? extends Map<String, ?>> data) {
        super(context, data);
    }
}
