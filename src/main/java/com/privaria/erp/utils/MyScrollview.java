/*
 * A plain ScrollView exposing only the constructor used for XML inflation; scrolling and measuring
 * are the framework's own.
 */
package com.privaria.erp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 报表页外层的滚动容器，内部放全高的 RecyclerView。
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
