/*
 * Holds one entry of a selectable image list: its path, its thumbnail and a selection flag, which
 * starts out unselected.
 */
package com.privaria.erp.bean.model;

import android.graphics.drawable.Drawable;

public class ImageModel {
    /**
     * 图片的路径
     */
    public String flag = null;
    /**
     * 缩略图
     */
    public Drawable icon = null;
    /**
     * 是否被选中
     */
    public boolean isSelected = false;
}
