/*
 * Makes a GridView take the full height of all its rows instead of scrolling, so that a scrolling
 * parent can hold it.
 */
package com.privaria.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView：测量出全部内容的高度，用于ScrollView中
 */
public class GridViewUnextend extends GridView {

    public GridViewUnextend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the grid measure every row. The size is shifted right by 2
        // because the top two bits of a measure spec hold the mode, so the size must fit in the
        // lower 30 bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
