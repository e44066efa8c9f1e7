/*
 * Reuses AutoCompleteAdapter2 unchanged, fixing only the history file name to
 * MyDepartmentCustomer.txt; the list and maxMatch go straight to the parent.
 */
package com.privaria.erp.activity.work.clientManager;

import android.content.Context;

import com.privaria.erp.adapter.work.AutoCompleteAdapter2;

import java.util.List;

/**
 * 部门客户搜索框的历史提示，清除的记录写回部门客户搜索历史 MyDepartmentCustomer.txt。
 */
public class AutoCompleteAdapter5 extends AutoCompleteAdapter2 {

    public AutoCompleteAdapter5(Context context, List<String> objects, int maxMatch) {
        super(context, objects, maxMatch, "MyDepartmentCustomer.txt");
    }
}
