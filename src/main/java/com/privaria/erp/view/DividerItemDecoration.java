/*
 * Passes the context and orientation to the support library's DividerItemDecoration, which accepts
 * only HORIZONTAL or VERTICAL.
 */
package com.privaria.erp.view;

import android.content.Context;

/**
 * 列表分割线：按LinearLayoutManager的方向在各子项之间画主题的listDivider
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
