/*
 * Reuses AutoCompleteAdapter2 unchanged, fixing only the history file name to
 * User_SearchCache.txt; the list and maxMatch go to the parent.
 */
package com.privaria.erp.adapter.addresslist;

import android.content.Context;

import com.privaria.erp.adapter.work.AutoCompleteAdapter2;

import java.util.List;

/**
 * 选择联系人搜索框的历史提示，清除的记录写回联系人搜索历史 User_SearchCache.txt。
 */
public class AutoCompleteAdapter3 extends AutoCompleteAdapter2 {

    public AutoCompleteAdapter3(Context context, List<String> objects, int maxMatch) {
        super(context, objects, maxMatch, "User_SearchCache.txt");
    }
}
