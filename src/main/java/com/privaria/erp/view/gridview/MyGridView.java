/*
 * Adds nothing to GridViewUnextend, so it too grows to the height of all its rows instead of
 * scrolling.
 */
package com.privaria.erp.view.gridview;

import android.content.Context;
import android.util.AttributeSet;

import com.privaria.erp.view.GridViewUnextend;

/**
 * 不滚动的GridView（工作页的应用格子），同com.privaria.erp.view.GridViewUnextend
 */
public class MyGridView extends GridViewUnextend {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
