/*
 * Subclass that adds only the two-argument constructor, so it can be inflated from XML; all
 * drawing and measuring come from its parent class.
 */
package com.privaria.erp.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的GridView，同com.privaria.erp.view.GridViewUnextend
 */
public class GridViewUnextend extends com.privaria.erp.view.GridViewUnextend {

    public GridViewUnextend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
