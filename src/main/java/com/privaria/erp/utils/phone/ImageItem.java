/*
 * Keeps the path of one chosen image and decodes it into a smaller Bitmap on the first getBitmap
 * call, then returns the same cached Bitmap on later calls.
 */
package com.privaria.erp.utils.phone;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 选中的一张图片
 */
public class ImageItem {
    private String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * 第一次使用时从文件读取，按长边1000像素压缩
     */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight, so the sample size can be chosen
            // before any pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // The sample size is the longer side divided by 1000, rounded down, and at least 1. A
            // 4000x3000 file gets 4 and decodes to 1000x750. A side of 1800 gets 1 and is not
            // reduced.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1000);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }
        return bitmap;
    }
}
