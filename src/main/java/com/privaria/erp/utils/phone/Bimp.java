/*
 * Process-wide static holder for the images picked for an application, shared across the screens
 * that add and remove them.
 */
package com.privaria.erp.utils.phone;

import java.util.ArrayList;

/**
 * 申请时选中的图片（最多3张），由拍照、ImageGridActivity加入，PhotoActivity删除
 */
public class Bimp {
    public static int max = 0;
    /**
     * Static, so its contents live until cleared or the process ends.
     */
    public static ArrayList<ImageItem> selectBitmap = new ArrayList<>();
}
