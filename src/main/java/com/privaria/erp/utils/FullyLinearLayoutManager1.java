/*
 * Adds nothing to FullyLinearLayoutManager but a constructor, so every list using it measures all
 * of its items in the same way.
 */
package com.privaria.erp.utils;

import android.content.Context;

/**
 * 与FullyLinearLayoutManager相同：测量全部子项，列表占满自身全部高度
 */
public class FullyLinearLayoutManager1 extends FullyLinearLayoutManager {

    public FullyLinearLayoutManager1(Context context) {
        super(context);
    }
}
