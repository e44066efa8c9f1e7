/*
 * No-op base for ZSwipeItem state callbacks, so subclasses override only the events they need.
 * ZSwipeItem fires the start events before its status changes and onOpen or onClose after it
 * changes.
 */
package com.privaria.erp.ZListView.listener;

import com.privaria.erp.ZListView.widget.ZSwipeItem;

/**
 * 滑动条目的状态回调，按需覆写
 */
public class SimpleSwipeListener {

    public void onStartOpen(ZSwipeItem item) {
    }

    public void onOpen(ZSwipeItem item) {
    }

    public void onStartClose(ZSwipeItem item) {
    }

    public void onClose(ZSwipeItem item) {
    }

    public void onUpdate(ZSwipeItem item, int leftOffset, int topOffset) {
    }

    public void onHandRelease(ZSwipeItem item, float xVelocity, float yVelocity) {
    }
}
