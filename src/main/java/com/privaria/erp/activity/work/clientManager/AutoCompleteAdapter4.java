/*
 * Reuses AutoCompleteAdapter2 unchanged, fixing only the history file name to CustomerManager.txt;
 * the list and maxMatch go straight to the parent.
 */
package com.privaria.erp.activity.work.clientManager;

import android.content.Context;

import com.privaria.erp.adapter.work.AutoCompleteAdapter2;

import java.util.List;

/**
 * 我的客户搜索框的历史提示，清除的记录写回搜索历史 CustomerManager.txt。
 */
public class AutoCompleteAdapter4 extends AutoCompleteAdapter2 {

    public AutoCompleteAdapter4(Context context, List<String> objects, int maxMatch) {
        super(context, objects, maxMatch, "CustomerManager.txt");
    }
}
