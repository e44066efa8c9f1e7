/*
 * Reuses AutoCompleteAdapter2 unchanged, fixing only the history file name to OrderManager.txt;
 * the list and maxMatch go to the parent.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Context;

import com.privaria.erp.adapter.work.AutoCompleteAdapter2;

import java.util.List;

/**
 * 订单搜索框的历史提示，清除的记录写回订单搜索历史 OrderManager.txt。
 */
public class AutoCompleteAdapter6 extends AutoCompleteAdapter2 {

    public AutoCompleteAdapter6(Context context, List<String> objects, int maxMatch) {
        super(context, objects, maxMatch, "OrderManager.txt");
    }
}
