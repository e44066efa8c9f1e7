/*
 * Gives the external directory for saved images, and builds a file Uri that a camera or crop app
 * can open.
 */
package com.privaria.erp.utils.phone;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FilesUtils {

    /** 图片保存目录 */
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/CtrlERP/";

    /**
     * 交给相机、裁剪的文件Uri：7.0及以上用FileProvider
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for this package name plus
            // ".fileprovider".
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
