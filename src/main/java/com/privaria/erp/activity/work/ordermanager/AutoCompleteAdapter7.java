/*
 * Adds nothing to AutoCompleteAdapter6, so it inherits the fixed OrderManager.txt file name and
 * the parent's behaviour.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Context;

import java.util.List;

/**
 * 本部门订单搜索框的历史提示，与我的订单共用 OrderManager.txt。
 */
public class AutoCompleteAdapter7 extends AutoCompleteAdapter6 {

    public AutoCompleteAdapter7(Context context, List<String> objects, int maxMatch) {
        super(context, objects, maxMatch);
    }
}
