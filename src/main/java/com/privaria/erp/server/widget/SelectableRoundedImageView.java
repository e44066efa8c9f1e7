/*
 * An ImageView with only the context-and-attributes constructor that layout inflation uses; it
 * adds no drawing of its own.
 */
package com.privaria.erp.server.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像图片控件（好友请求列表中的头像）
 */
public class SelectableRoundedImageView extends ImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
