/*
 * Compresses a bitmap as JPEG at falling quality until it is about 100 KB or quality reaches 0,
 * then writes the bytes to a file in the app's image directory.
 */
package com.privaria.erp.utils.phone;

import android.graphics.Bitmap;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapCache {

    /**
     * 压缩图片到100KB以内，存为SDPATH下的文件
     */
    public static File compressBmpToFile(Bitmap bmp, String filename) {
        // Creates the directory first, or opening the output stream would fail.
        FileUtil.makeRootDirectory(FilesUtils.SDPATH);
        // SDPATH ends in "/", so the name is appended directly.
        File file = new File(FilesUtils.SDPATH + filename);
        LogUtils.d("result-CtrlERP", "filename:" + file.getAbsolutePath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Each step lowers quality by 10: if 100 gives 250 KB and 90 gives 120 KB, 80 is tried
        // next. Integer division lets up to 100 KB plus 1023 bytes pass.
        while (baos.toByteArray().length / 1024 > 100 && quality > 0) {
            // The buffer is cleared so each attempt's bytes replace the previous ones instead of
            // adding to them.
            baos.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            // A write error is only printed; the File is returned whether or not its content was
            // written.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success and the error path.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
