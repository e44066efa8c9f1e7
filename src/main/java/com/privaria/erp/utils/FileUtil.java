/*
 * Creates a directory path, with any missing parents, when it does not exist yet; the result of
 * mkdirs is ignored.
 */
package com.privaria.erp.utils;

import java.io.File;

public class FileUtil {

    /**
     * 目录不存在时创建
     */
    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
