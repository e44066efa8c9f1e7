/*
 * Frame layout whose last child is the content that slides over a menu; it can animate that
 * content back into place.
 */
package com.privaria.erp.view.addressList2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可左滑露出菜单的条目布局
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 带动画地把滑开的内容移回原位
     */
    public void closeWithAnim() {
        // The last child is the one drawn on top. Its translationX is animated back to 0. With no
        // children, getChildAt(-1) gives null and this call throws.
        getChildAt(getChildCount() - 1).animate().translationX(0);
    }
}
