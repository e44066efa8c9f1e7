/*
 * Lets a swipeable list row report how wide, in pixels, its revealed action area is.
 */
package com.privaria.erp.utils;

/**
 * 可侧滑的列表条目：给出滑开后露出的操作区宽度（像素）。
 */
public interface Extension {
    float getActionWidth();
}
